/*
 * A callback for AppLovin SDK initialization that writes only one verbose log line when the SDK
 * finishes. It does not read the configuration argument.
 */
package app.report;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import strings.StringDecoder;

final class SdkInitListener implements AppLovinSdk.SdkInitializationListener
{
    @Override
    public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
    {
        Log.v(StringDecoder.decode(new byte[]{}, ""),StringDecoder.decode(new byte[]{}, ""));
    }
}
