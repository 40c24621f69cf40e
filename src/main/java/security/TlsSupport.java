package security;

import cert.BasicCertificateCleaner;
import cert.CertificateCleaner;
import cert.TrustedCertificateIndex;

import javax.net.ssl.X509TrustManager;

/**
 * The platform's TLS support: builds what cleans a chain against a trust manager's accepted issuers.
 */
public class TlsSupport {
  private static final TlsSupport INSTANCE = new TlsSupport();

  public static TlsSupport get() {
    return INSTANCE;
  }

  public CertificateCleaner buildCertificateCleaner(X509TrustManager trustManager) {
    return new BasicCertificateCleaner(new TrustedCertificateIndex(trustManager.getAcceptedIssuers()));
  }
}
