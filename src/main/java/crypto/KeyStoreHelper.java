package crypto;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import strings.StringDecoder;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

/**
 * Provides access to the master key in the key store. Exports the key spec
 * object for getting access to the master key, if necessary.
 */
@RequiresApi(api = 23)
public final class KeyStoreHelper {

	// key store provider used for alias lookups and key generation
	private static String keyStoreProvider = "";

	static final String keyAlgorithm;

	@NonNull static String keyAlias = "";

	private static final int KEY_SIZE_BITS = 256;

	@NonNull
	public final static KeyGenParameterSpec keySpec;

	static {
		keyStoreProvider = StringDecoder.decode(new byte[]{},  "");
		keyAlgorithm = StringDecoder.decode(new byte[]{},  "");
		keyAlias = StringDecoder.decode(new byte[]{},  "");
		keySpec = buildKeySpec(StringDecoder.decode(new byte[]{},  ""));
	}
	@NonNull
	private static KeyGenParameterSpec buildKeySpec(@NonNull final String key_value) {
		return new KeyGenParameterSpec.Builder(key_value,
				KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
				.setBlockModes(StringDecoder.decode(new byte[]{},  ""))
				.setEncryptionPaddings(StringDecoder.decode(new byte[]{},  ""))
				.setKeySize(KEY_SIZE_BITS).build();
	}

	/**
	 * Determine whether an alias exists.
	 * @param alias The alias in question.
	 * @return Returns a boolean indicating whether the parameter alias was found or not.
	 * @throws GeneralSecurityException
	 * @throws IOException
	 */
	private static boolean hasKeyAlias(@NonNull final String alias) throws GeneralSecurityException, IOException {
		KeyStore ks = KeyStore.getInstance(keyStoreProvider);

		// Before the keystore can be accessed, it must be loaded.
		ks.load(null);

		return ks.containsAlias(alias);
	}

	@NonNull
	private static KeyGenParameterSpec defaultKeySpec() {
		return buildKeySpec(keyAlias);
	}

	/**
	 * Validates the key specification and generates its key if the alias does not exist yet.
	 * @return The key store alias of the specification.
	 * @throws GeneralSecurityException
	 * @throws IOException
	 */
	@NonNull
	public static String ensureKey(
			@NonNull KeyGenParameterSpec spec) throws GeneralSecurityException, IOException {
		validateSpec(spec);
		if (!hasKeyAlias(spec.getKeystoreAlias())) {
			generateKey(spec);
		}

		return spec.getKeystoreAlias();
	}

	/**
	 * @param spec A key specification to be validated.
	 */
	private static void validateSpec(KeyGenParameterSpec spec) {
		if (spec.getKeySize() != KEY_SIZE_BITS) {
			throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},  "") + spec.getKeySize() + StringDecoder.decode(new byte[]{},  ""));
		}
		if (!Arrays.equals(spec.getBlockModes(), new String[]{StringDecoder.decode(new byte[]{},  "")})) {
			throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},  "") + Arrays.toString(spec.getBlockModes()));
		}
		if (spec.getPurposes() != (KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)) {
			throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},  "") + spec.getPurposes());
		}
		if (!Arrays.equals(spec.getEncryptionPaddings(), new String[]{StringDecoder.decode(new byte[]{},  "")})) {
			throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},  "") + Arrays.toString(spec.getEncryptionPaddings()));
		}
	}

	/**
	 * Generate a key for the given specification.
	 *
	 * @param spec
	 * @throws GeneralSecurityException
	 */
	private static void generateKey(@NonNull KeyGenParameterSpec spec) throws GeneralSecurityException {
		KeyGenerator keyGenerator = KeyGenerator.getInstance(StringDecoder.decode(new byte[]{},  ""), keyStoreProvider);
		keyGenerator.init(spec);
		keyGenerator.generateKey();
	}

}
