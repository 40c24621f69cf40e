package app.report;

import android.text.TextUtils;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;

import app.analytics.UserIdentity;

import strings.StringDecoder;
import com.appsflyer.independent.AppStateHolder;

/*
    Exists to obtain and set the user ID in the ad network's system (AppLovin).
 */
final class UserIdRetryTask implements Runnable
{
	@Override
	public void run()
	{
		AdSdkInitializer.initAttempts++;

		if (AdSdkInitializer.initAttempts >= 8) return;

		String appLovinUid = UserIdentity.getUid();

		if (!TextUtils.isEmpty(appLovinUid))
		{
			Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));

			AppLovinSdk.getInstance(AppStateHolder.getContext()).setUserIdentifier(appLovinUid);
		}
		// not yet available, try again later
		else
		{
			AppStateHolder.getHandler().postDelayed(AdSdkInitializer.retryInit, 2000);
		}
	}

}
