package com.appsflyer.ad.ctrl.admob;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Checks that AdmobAppOpenAd, after a show failure reported through AppOpenContentCallback, drops
 * its loaded ad and fetches a new one. Idling the main looper runs the posted load callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {

    @Test
    public void anAdThatFailsToShowIsDroppedAndAnotherFetched() {
        AdmobAppOpenAd ad = new AdmobAppOpenAd(RuntimeEnvironment.getApplication(), "app-open");
        ad.fetchAd();
        shadowOf(Looper.getMainLooper()).idle();
        // A reference to the first loaded ad is kept so the replacement can be told apart from it.
        AppOpenAd failed = ad.appOpenAd;
        assertNotNull(failed);

        new AppOpenContentCallback(ad).onAdFailedToShowFullScreenContent(new AdError(0, "not shown"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ad.appOpenAd);
        // assertNotSame proves a new ad was loaded, not merely that the field was set again.
        assertNotSame(failed, ad.appOpenAd);
    }
}
