package crypto;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The cipher's algorithm, provider and charset names and the key store's names are hidden strings, read as "":
// every call ends in the error path that the code has.
@RunWith(RobolectricTestRunner.class)
public class CryptoTest {

    @Test
    public void aesCipherAnswersNullWhenItsCipherCannotBeHad() {
        assertNull(AesCipher.encrypt("coins=100", "secret"));
        assertNull(AesCipher.decrypt("Y29pbnM9MTAw", "secret"));
    }

    @Test
    public void secureStorageFailsWithoutItsKeySpec() {
        assertThrows(ExceptionInInitializerError.class,
                () -> SecureStorage.getInstance(RuntimeEnvironment.getApplication()));
    }
}
