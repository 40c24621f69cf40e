/*
 * Groups trusted certificates by subject, so an issuer lookup checks signatures only against
 * certificates whose subject equals the given certificate's issuer name.
 */
package cert;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.security.auth.x500.X500Principal;

/**
 * The trusted certificates, indexed by subject.
 */
public final class TrustedCertificateIndex {
  private final Map<X500Principal, List<X509Certificate>> bySubject = new HashMap<>();

  public TrustedCertificateIndex(X509Certificate... trustedCertificates) {
    for (X509Certificate certificate : trustedCertificates) {
      // Certificates that share a subject are all kept under one key, in argument order.
      List<X509Certificate> list = bySubject.get(certificate.getSubjectX500Principal());
      if (list == null) {
        list = new ArrayList<>();
        bySubject.put(certificate.getSubjectX500Principal(), list);
      }
      list.add(certificate);
    }
  }

  /**
   * Returns the trusted certificate that issued and signed the given one, or null.
   */
  public X509Certificate findIssuer(X509Certificate certificate) {
    List<X509Certificate> candidates = bySubject.get(certificate.getIssuerX500Principal());
    if (candidates != null) {
      for (X509Certificate candidate : candidates) {
        // The first candidate whose public key verifies the signature is returned; a matching name
        // alone is not enough.
        if (BasicCertificateCleaner.isSignedBy(certificate, candidate.getPublicKey())) {
          return candidate;
        }
      }
    }
    return null;
  }
}
