/*
 * Builds a verified path by starting from the chain's first certificate and, at each step,
 * stopping at an issuer found in the trusted index or otherwise taking, from the remaining
 * certificates, one whose subject names the current issuer and whose key verifies its signature.
 */
package cert;

import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Orders a server's chain from its own certificate up to a trusted one, dropping the certificates that are not on
 * that path.
 */
public final class BasicCertificateCleaner extends CertificateCleaner {
  private static final int MAX_CHAIN_LENGTH = 9;

  private final TrustedCertificateIndex trustedIndex;

  public BasicCertificateCleaner(TrustedCertificateIndex trustedIndex) {
    this.trustedIndex = trustedIndex;
  }

  @Override
  public List<Certificate> clean(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
    List<Certificate> remaining = new ArrayList<>(chain);
    List<Certificate> result = new ArrayList<>();
    // An empty chain throws IndexOutOfBoundsException here.
    result.add(remaining.remove(0));
    // Each pass adds one certificate, so after nine passes without a trusted issuer the result
    // holds 10 and the loop exits into the too-long error.
    while (result.size() <= MAX_CHAIN_LENGTH) {
      X509Certificate current = (X509Certificate) result.get(result.size() - 1);
      X509Certificate trusted = trustedIndex.findIssuer(current);
      if (trusted != null) {
        // A trusted, self-signed certificate in the chain is its own issuer, so it is not added
        // twice.
        if (!trusted.equals(current)) {
          result.add(trusted);
        }
        return result;
      }
      X509Certificate next = null;
      for (Certificate candidate : remaining) {
        X509Certificate signer = (X509Certificate) candidate;
        if (signer.getSubjectX500Principal().equals(current.getIssuerX500Principal())
            && isSignedBy(current, signer.getPublicKey())) {
          next = signer;
          break;
        }
      }
      if (next == null) {
        throw new SSLPeerUnverifiedException("No trusted certificate found for " + hostname + ": " + current.getSubjectX500Principal());
      }
      // Removing it stops a certificate from being picked again, so a cycle of issuers cannot
      // repeat.
      remaining.remove(next);
      result.add(next);
    }
    throw new SSLPeerUnverifiedException("Certificate chain too long: " + result.size());
  }

  static boolean isSignedBy(X509Certificate certificate, PublicKey key) {
    try {
      certificate.verify(key);
      return true;
    } catch (Exception e) {
      return false;
    }
  }
}
