package crypto;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.KeyTemplates;

import java.security.GeneralSecurityException;

// The encryption schemes of the secure storage: its values are sealed with AES-256-GCM.
public final class EncryptionSchemes {

    public enum KeyScheme {
        PRIMARY
    }

    public enum ValueScheme {
        PRIMARY;

        public KeyTemplate getKeyTemplate() throws GeneralSecurityException {
            return KeyTemplates.get("AES256_GCM");
        }
    }
}
