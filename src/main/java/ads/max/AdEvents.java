/*
 * Routes MAX ad lifecycle events to several reporting sinks. logAdEvent first maps the ad's
 * network name to a canonical form through normalizeNetworkName and sends a full ad record to
 * Analytics. It then calls track, which builds an event name from the ad type and event and
 * forwards it to AdjustTracker and CrashReporter. Each of those two calls has its own try, so a
 * failure in one does not stop the other. For one particular event, it also passes a small JSON of
 * ad type and revenue to AdSdkInitializer.notifyCallback. All literal text comes from
 * StringDecoder at run time.
 */
package ads.max;

import app.report.AdSdkInitializer;
import app.report.AdjustTracker;
import app.report.CrashReporter;
import app.analytics.Analytics;
import strings.StringDecoder;
import com.appsflyer.independent.AppStateHolder;

import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;

import org.json.JSONObject;

public class AdEvents {

    /**
     * Assigned by the static block during class initialisation, so it is already set when
     * normalizeNetworkName logs with it.
     */
    private static String TAG = "";

    static {
        TAG = StringDecoder.decode(new byte[]{}, "");
    }
    /**
     * The event name is adType, then a decoded middle string, then event, so the same event under
     * two ad types gives two distinct names. Exceptions from either sink are printed and
     * swallowed, never rethrown to the ad listener that started the chain.
     */
    private static void track(String adType, String event, String networkName) {
        ignore(event, adType);

        String eventName = adType + StringDecoder.decode(new byte[]{}, "") + event;

        try {
            AdjustTracker.trackEvent(eventName);
        } catch(Exception ex) {
            ex.printStackTrace();
        }

        try {
            // The context is fetched from AppStateHolder on every call; if that lookup throws, the
            // catch below handles it like any reporter failure.
            CrashReporter.onEvent(AppStateHolder.getContext(), eventName, networkName);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Maps a raw mediation network name to one of 30 canonical names in two steps. The hashCode
     * switch picks a candidate, and equals against the decoded literal confirms it, because two
     * different strings can share a hash. The result is an index from 0 to 29, or -1. The second
     * switch returns the canonical string for that index. A null name throws NullPointerException
     * at hashCode. For example, a name hashing to 2336756 that equals its literal gets index 10
     * and returns case 10's string; another name with the same hash falls to -1.
     */
    public static String normalizeNetworkName(String name) {
        // Match on the hash first, then confirm with equals
        int index;
        switch (name.hashCode()) {
            case -2118473762:
                index = name.equals(StringDecoder.decode(new byte[]{}, "")) ? 7 : -1;
                break;
            case -2101398755:
                index = name.equals(StringDecoder.decode(new byte[]{}, "")) ? 1 : -1;
                break;
            case -2101048242:
                index = name.equals(StringDecoder.decode(new byte[]{}, "")) ? 8 : -1;
                break;
            case -1911674237:
                index = name.equals(StringDecoder.decode(new byte[]{}, "")) ? 16 : -1;
                break;
            case -1841273621:
                index = name.equals(StringDecoder.decode(new byte[]{}, "")) ? 29 : -1;
                break;
            case -1815097323:
                index = name.equals(StringDecoder.decode(new byte[]{}, "")) ? 17 : -1;
                break;
            case -1797095055:
                index = name.equals(StringDecoder.decode(new byte[]{}, "")) ? 19 : -1;
                break;
            case -1721428911:
                index = name.equals(StringDecoder.decode(new byte[]{}, "")) ? 22 : -1;
                break;
            case -1654014959:
                index = name.equals(StringDecoder.decode(new byte[]{}, "")) ? 23 : -1;
                break;
            case -1483680708:
                index = name.equals(StringDecoder.decode(new byte[]{}, "")) ? 27 : -1;
                break;
            case -1207509743:
                index = name.equals(StringDecoder.decode(new byte[]{}, "")) ? 26 : -1;
                break;
            case -1164953351:
                index = name.equals(StringDecoder.decode(new byte[]{}, "")) ? 12 : -1;
                break;
            case -885611305:
                index = name.equals(StringDecoder.decode(new byte[]{}, "")) ? 5 : -1;
                break;
            case -795510179:
                index = name.equals(StringDecoder.decode(new byte[]{}, "")) ? 13 : -1;
                break;
            case -792031545:
                index = name.equals(StringDecoder.decode(new byte[]{}, "")) ? 4 : -1;
                break;
            case -513187163:
                index = name.equals(StringDecoder.decode(new byte[]{}, "")) ? 2 : -1;
                break;
            case 2336756:
                index = name.equals(StringDecoder.decode(new byte[]{}, "")) ? 10 : -1;
                break;
            case 2390490:
                index = name.equals(StringDecoder.decode(new byte[]{}, "")) ? 11 : -1;
                break;
            case 2424269:
                index = name.equals(StringDecoder.decode(new byte[]{}, "")) ? 14 : -1;
                break;
            case 2581482:
                index = name.equals(StringDecoder.decode(new byte[]{}, "")) ? 18 : -1;
                break;
            case 63078704:
                index = name.equals(StringDecoder.decode(new byte[]{}, "")) ? 24 : -1;
                break;
            case 82545010:
                index = name.equals(StringDecoder.decode(new byte[]{}, "")) ? 25 : -1;
                break;
            case 149942051:
                index = name.equals(StringDecoder.decode(new byte[]{}, "")) ? 9 : -1;
                break;
            case 561774310:
                index = name.equals(StringDecoder.decode(new byte[]{}, "")) ? 3 : -1;
                break;
            case 822154038:
                index = name.equals(StringDecoder.decode(new byte[]{}, "")) ? 6 : -1;
                break;
            case 1214795319:
                index = name.equals(StringDecoder.decode(new byte[]{}, "")) ? 0 : -1;
                break;
            case 1536087374:
                index = name.equals(StringDecoder.decode(new byte[]{}, "")) ? 15 : -1;
                break;
            case 1550256801:
                index = name.equals(StringDecoder.decode(new byte[]{}, "")) ? 28 : -1;
                break;
            case 1553154373:
                index = name.equals(StringDecoder.decode(new byte[]{}, "")) ? 20 : -1;
                break;
            case 2015979731:
                index = name.equals(StringDecoder.decode(new byte[]{}, "")) ? 21 : -1;
                break;
            default:
                index = -1;
                break;
        }
        // The indices only link the two switches. Adding a network needs a hash case using the
        // exact String.hashCode of the raw name, plus a return case with a free index.
        switch (index) {
            case 0:
                return StringDecoder.decode(new byte[]{}, "");
            case 1:
                return StringDecoder.decode(new byte[]{}, "");
            case 2:
                return StringDecoder.decode(new byte[]{}, "");
            case 3:
                return StringDecoder.decode(new byte[]{}, "");
            case 4:
                return StringDecoder.decode(new byte[]{}, "");
            case 5:
                return StringDecoder.decode(new byte[]{}, "");
            case 6:
                return StringDecoder.decode(new byte[]{}, "");
            case 7:
                return StringDecoder.decode(new byte[]{}, "");
            case 8:
                return StringDecoder.decode(new byte[]{}, "");
            case 9:
                return StringDecoder.decode(new byte[]{}, "");
            case 10:
                return StringDecoder.decode(new byte[]{}, "");
            case 11:
                return StringDecoder.decode(new byte[]{}, "");
            case 12:
                return StringDecoder.decode(new byte[]{}, "");
            case 13:
                return StringDecoder.decode(new byte[]{}, "");
            case 14:
                return StringDecoder.decode(new byte[]{}, "");
            case 15:
                return StringDecoder.decode(new byte[]{}, "");
            case 16:
                return StringDecoder.decode(new byte[]{}, "");
            case 17:
                return StringDecoder.decode(new byte[]{}, "");
            case 18:
                return StringDecoder.decode(new byte[]{}, "");
            case 19:
                return StringDecoder.decode(new byte[]{}, "");
            case 20:
                return StringDecoder.decode(new byte[]{}, "");
            case 21:
                return StringDecoder.decode(new byte[]{}, "");
            case 22:
                return StringDecoder.decode(new byte[]{}, "");
            case 23:
                return StringDecoder.decode(new byte[]{}, "");
            case 24:
                return StringDecoder.decode(new byte[]{}, "");
            case 25:
                return StringDecoder.decode(new byte[]{}, "");
            case 26:
                return StringDecoder.decode(new byte[]{}, "");
            case 27:
                return StringDecoder.decode(new byte[]{}, "");
            case 28:
                return StringDecoder.decode(new byte[]{}, "");
            case 29:
                return StringDecoder.decode(new byte[]{}, "");
            default:
                // Reached for any unmatched name. The name is logged as an error and returned
                // unchanged, so callers still get a usable value instead of null.
                Log.e(TAG, StringDecoder.decode(new byte[]{}, "") + name);
                return name;
        }
    }

    private static void ignore(String event, String adType) {
    }

    /**
     * ad must be non-null because getNetworkName is called before anything else. The steps run in
     * a fixed order: normalise, log to Analytics, track, then the optional callback. The
     * normalised name is reused by both Analytics and track, and the ad unit id is passed to
     * Analytics in two positions.
     */
    public static void logAdEvent(String event, String adType, MaxAd ad) {
        String nname = normalizeNetworkName(ad.getNetworkName());

        Analytics.logAd(StringDecoder.decode(new byte[]{}, ""), adType, ad.getAdUnitId(),
                StringDecoder.decode(new byte[]{}, ""), event, ad.getRevenue(),
                StringDecoder.decode(new byte[]{}, ""), ad.getAdUnitId(), nname, ad.getNetworkPlacement());

        track(adType, event, nname);
        try {
            // TextUtils.equals tolerates a null event. Any exception while building or sending the
            // JSON is discarded. That includes the JSONException that JSONObject.put throws for
            // NaN or infinite revenue, so a bad revenue value silently skips the callback.
            if (TextUtils.equals(event, StringDecoder.decode(new byte[]{}, ""))) {
                JSONObject data = new JSONObject();
                data.put(StringDecoder.decode(new byte[]{}, ""), adType);
                data.put(StringDecoder.decode(new byte[]{}, ""), ad.getRevenue());
                AdSdkInitializer.notifyCallback(data.toString());
            }
        } catch(Exception ignore) {}
    }

    /**
     * Accepts a plain Object so callers without the MaxAd type can reach logAdEvent. A non-MaxAd
     * argument throws ClassCastException here; a null passes the cast and fails inside logAdEvent.
     */
    public static void logAdEventBridge(String event, String adType, Object ad) {
        logAdEvent(event, adType, (MaxAd)ad);
    }
}
