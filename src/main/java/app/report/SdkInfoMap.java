/*
 * A map filled at construction with two entries: one fixed pair and one holding the Adjust SDK
 * version string. AdjustTracker.init logs it as event parameters.
 */
package app.report;

import com.adjust.sdk.Adjust;

import strings.StringDecoder;

import java.util.HashMap;

final class SdkInfoMap extends HashMap<String, Object> {

    SdkInfoMap() {
        put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        put(StringDecoder.decode(new byte[]{}, ""), Adjust.getSdkVersion());
    }
}
