package cert;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

import security.TlsSupport;

/**
 * Cleans up a certificate chain.
 */
public abstract class CertificateCleaner {

  /**
   * Creates a cleaner using a trust manager.
   *
   * @param trustManager the trust manager to build the cleaner from.
   */
  public static CertificateCleaner ofTrustManager(X509TrustManager trustManager) {
    return TlsSupport.get().buildCertificateCleaner(trustManager);
  }

  /**
   * Creates a cleaner using a set of trusted certificates.
   *
   * @param trustedCertificates the list of trusted certificates.
   */
  public static CertificateCleaner ofCertificates(X509Certificate... trustedCertificates) {
    return new BasicCertificateCleaner(new TrustedCertificateIndex(trustedCertificates));
  }

  /**
   * Returns a list of clean certificates.
   *
   * @param chain    the certificate chain.
   * @param hostname the host name of the certificate chain.
   * @return a clean list of certificates.
   * @throws SSLPeerUnverifiedException if the chain cannot be cleaned.
   */
  public abstract List<Certificate> clean(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException;
}
