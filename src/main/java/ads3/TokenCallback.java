/*
 * Single-method callback that receives a token string from AdSdk.getToken.
 */
package ads3;

public interface TokenCallback {
    void onToken(String token);
}
