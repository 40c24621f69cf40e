package crypto;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;
import com.google.crypto.tink.subtle.Base64;

import strings.StringDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

@RequiresApi(api = 23)
public class SecureStorage {

    private final Aead aead;
    private final String packageName;
    private static SecureStorage instance;

    private static final String prefName = StringDecoder.decode(new byte[]{},  "");
    private static final String keysetName = StringDecoder.decode(new byte[]{},  "");


    private SecureStorage(@NonNull final Context appContext) throws GeneralSecurityException, IOException {

        AeadConfig.register();

        packageName = appContext.getPackageName();

        String masterKeyAlias = KeyStoreHelper.ensureKey(KeyStoreHelper.keySpec);
        EncryptionSchemes.KeyScheme keyScheme = EncryptionSchemes.KeyScheme.PRIMARY;

        // keyset stored in shared preferences, wrapped by the keystore master key
        final AndroidKeysetManager kmgr = new AndroidKeysetManager.Builder()
                .withKeyTemplate(EncryptionSchemes.ValueScheme.PRIMARY.getKeyTemplate())
                .withSharedPref(appContext, StringDecoder.decode(new byte[]{},  "") + packageName, StringDecoder.decode(new byte[]{},  "") + packageName)
                .withMasterKeyUri(StringDecoder.decode(new byte[]{},  "") + masterKeyAlias)
                .build();

        aead = kmgr.getKeysetHandle().getPrimitive(Aead.class);
    }

    /**
     * Retrieve a secure store interface that may be used for encrypting string data.
     *
     * @param appContext The application context
     * @return SecureStorage interface class
     * @throws GeneralSecurityException
     * @throws IOException
     */
    public synchronized static SecureStorage getInstance(@NonNull final Context appContext) throws GeneralSecurityException, IOException {

        if (instance == null) {
            instance = new SecureStorage(appContext);
        }

        return instance;
    }

    /**
     * Encrypts a string value from input with optional Associated Data
     *
     * @param in                   String to be encrypted
     * @param associatedData       String of optional data to be bound by the encryption
     * @return The Base64 String representation of the encrypted data
     * @throws GeneralSecurityException
     */
    public String encryptString(@NonNull final String in, final String associatedData) throws GeneralSecurityException {

        byte[] pt = in.getBytes(StandardCharsets.UTF_8);
        byte[] ad = TextUtils.isEmpty(associatedData) ? null : associatedData.getBytes(StandardCharsets.UTF_8);
        byte[] out = aead.encrypt(pt, ad);
        return Base64.encode(out);
    }

    /**
     * Decrypts a string value from input with optional Associated Data
     *
     * @param in                   Base64 String representation of the encrypted data
     * @param associatedData       String of optional data to be bound by the encryption
     * @return Decrypted String data
     * @throws GeneralSecurityException
     */
    public String decryptString(@NonNull final String in, final String associatedData) throws GeneralSecurityException {

        byte[] ct = Base64.decode(in, android.util.Base64.DEFAULT);
        byte[] ad = TextUtils.isEmpty(associatedData) ? null : associatedData.getBytes(StandardCharsets.UTF_8);
        byte[] out = aead.decrypt(ct, ad);
        ByteBuffer buf = ByteBuffer.wrap(out);
        return StandardCharsets.UTF_8.decode(buf).toString();
    }
}
