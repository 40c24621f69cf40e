package cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.junit.Test;

/**
 * Loads PEM certificates from the /cert/ test resources and checks CertificateCleaner. Given
 * trusted roots, either as certificates or as an X509TrustManager's accepted issuers, it turns a
 * peer chain into an ordered chain from the leaf to a trusted root for the host "game.example". A
 * chain that reaches no trusted root throws SSLPeerUnverifiedException.
 */
public class CertificateCleanerTest {

  private static X509Certificate load(String name) throws Exception {
    // The stream is closed by try-with-resources, and a missing resource makes generateCertificate
    // fail rather than return null.
    try (InputStream in = CertificateCleanerTest.class.getResourceAsStream("/cert/" + name + ".pem")) {
      return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
    }
  }

  @Test
  public void cleansTheChainUpToATrustedRoot() throws Exception {
    X509Certificate root = load("root"), inter = load("inter"), leaf = load("leaf"), stray = load("impostor");
    // The unrelated cert is dropped and the input order is repaired, so leaf, stray, inter becomes
    // leaf, inter, root. The root is added even though the peer did not send it.
    List<Certificate> clean = CertificateCleaner.ofCertificates(root)
        .clean(Arrays.asList(leaf, stray, inter), "game.example");
    assertEquals(Arrays.asList(leaf, inter, root), clean);
  }

  @Test
  public void aTrustManagersIssuersServeAsTheTrustedRoots() throws Exception {
    KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
    // Loading with a null stream creates an empty store; a KeyStore must be loaded before
    // setCertificateEntry accepts entries.
    store.load(null, null);
    store.setCertificateEntry("root", load("root"));
    TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    factory.init(store);
    // The default algorithm's first trust manager is an X509TrustManager whose accepted issuers
    // are the store's single root.
    X509TrustManager trustManager = (X509TrustManager) factory.getTrustManagers()[0];
    List<Certificate> clean = CertificateCleaner.ofTrustManager(trustManager)
        .clean(Arrays.asList(load("leaf"), load("inter")), "game.example");
    // Freshly loaded copies compare equal because X509Certificate equality is based on the encoded
    // bytes.
    assertEquals(Arrays.asList(load("leaf"), load("inter"), load("root")), clean);
  }

  @Test
  public void aChainWithoutATrustedRootFailsToClean() throws Exception {
    // The impostor has the root's name but not its key.
    CertificateCleaner cleaner = CertificateCleaner.ofCertificates(load("impostor"));
    // The names chain, but no signature in the chain verifies against the impostor's key, so
    // cleaning fails.
    assertThrows(SSLPeerUnverifiedException.class,
        () -> cleaner.clean(Arrays.asList(load("leaf"), load("inter")), "game.example"));
  }
}
