/*
 * Holds one storage name, decoded once when the class initializes.
 */
package app.report;

import strings.StringDecoder;

public class StorageKeys {
    public static final String storageName = StringDecoder.decode(new byte[]{}, "");
}
