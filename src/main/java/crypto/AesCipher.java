/*
 * Encrypts and decrypts strings with a symmetric cipher whose key comes from a password cut or
 * extended to 16 characters, and carries the ciphertext as Base64 text. Both methods build the key
 * bytes, key spec and cipher instance from the same decoder calls. They differ only in the init
 * mode, 1 to encrypt and 2 to decrypt. Any failure is reported by returning null instead of
 * throwing.
 */
package crypto;

import android.text.TextUtils;

import com.google.crypto.tink.subtle.Base64;

import strings.StringDecoder;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    public static String decrypt(String data, String pass) {
        try {
            // A null pass throws here; the outer catch turns that into a null result.
            int keyLen = pass.length();
            String newKeys = pass;
            // Key is cut or padded to 16 characters
            if (keyLen != 16) {
                // A longer password keeps only its first 16 characters, so a 20-character one
                // drops its last 4.
                if (keyLen > 16) {
                    newKeys = newKeys.substring(0, 16);
                } else if (keyLen < 16) {
                    // The decoded string is appended once per missing character, so a 10-character
                    // password gets 6 appends.
                    int maxFillLen = 16 - keyLen;
                    for (int p = 0; p < maxFillLen; p++) {
                        newKeys = newKeys + StringDecoder.decode(new byte[]{}, "");
                    }
                }
            }
            byte[] raw = newKeys.getBytes(StringDecoder.decode(new byte[]{}, ""));
            SecretKeySpec skeySpec = new SecretKeySpec(raw, StringDecoder.decode(new byte[]{}, ""));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, skeySpec);
            // The input must be the Base64 text that encrypt returns.
            byte[] encrypted1 = Base64.decode(data);
            // A failing doFinal is caught separately and only printed with toString, not as a
            // stack trace; it still yields null.
            try {
                return new String(cipher.doFinal(encrypted1), StringDecoder.decode(new byte[]{}, ""));
            } catch (Exception e) {
                System.out.println(e.toString());
                return null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static String encrypt(String data, String pass) {
        try {
            // TextUtils.isEmpty covers both null and empty, so either one skips encryption, prints
            // a message and returns null.
            if (!TextUtils.isEmpty(pass)) {
                int keyLen = pass.length();
                String zeroKeys = pass;
                if (keyLen != 16) {
                    if (keyLen > 16) {
                        zeroKeys = zeroKeys.substring(0, 16);
                    } else if (keyLen < 16) {
                        int maxFillLen = 16 - keyLen;
                        for (int p = 0; p < maxFillLen; p++) {
                            zeroKeys = zeroKeys + StringDecoder.decode(new byte[]{}, "");
                        }
                    }
                }
                byte[] raw = zeroKeys.getBytes(StringDecoder.decode(new byte[]{}, ""));
                SecretKeySpec skeySpec = new SecretKeySpec(raw, StringDecoder.decode(new byte[]{}, ""));
                Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                // Mode 1 is Cipher.ENCRYPT_MODE.
                cipher.init(1, skeySpec);
                byte[] encrypted = cipher.doFinal(data.getBytes(StringDecoder.decode(new byte[]{}, "")));
                // The result is Base64-encoded so that decrypt can decode it back into bytes.
                return Base64.encode(encrypted);
            }
            System.out.print(StringDecoder.decode(new byte[]{}, ""));
            return null;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
