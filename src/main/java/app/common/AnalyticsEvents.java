/*
 * Holds string constants, each produced by a StringDecoder.decode call when the class is first
 * initialized. The event fields are final, while the three tag fields at the end are plain static
 * fields that any code can reassign. The values come from a method call, so they are not
 * compile-time constants and are not inlined into the classes that read them.
 */
package app.common;

import strings.StringDecoder;

/**
 * Analytics event definitions
 */
public class AnalyticsEvents {
    /**
     * Each value is fixed once class initialization runs, and the first access to any field runs
     * every decode call in declaration order.
     */
    public static final String initLauncherPageEvent = StringDecoder.decode(new byte[]{}, "");
    public static final String newUserInitPageEvent = StringDecoder.decode(new byte[]{}, "");
    public static final String launcherTimeEvent = StringDecoder.decode(new byte[]{}, "");
    public static final String newUserLauncherTimeEvent = StringDecoder.decode(new byte[]{}, "");
    public static final String newUserResumeEvent = StringDecoder.decode(new byte[]{}, "");
    public static final String pushClickEvent = StringDecoder.decode(new byte[]{}, "");
    public static final String pushReceiverEvent = StringDecoder.decode(new byte[]{}, "");
    public static final String emptyEvent = StringDecoder.decode(new byte[]{}, "");
    public static final String videoSdkRequestEvent = StringDecoder.decode(new byte[]{}, "");
    public static final String videoSdkImpressionEvent = StringDecoder.decode(new byte[]{}, "");
    public static final String videoSdkRewardedEvent = StringDecoder.decode(new byte[]{}, "");
    public static final String videoSdkClickEvent = StringDecoder.decode(new byte[]{}, "");
    public static final String interstitialSdkRequestEvent = StringDecoder.decode(new byte[]{}, "");
    public static final String interstitialSdkImpressionEvent = StringDecoder.decode(new byte[]{}, "");
    public static final String interstitialSdkClickEvent = StringDecoder.decode(new byte[]{}, "");
    public static final String bannerSdkRequestEvent = StringDecoder.decode(new byte[]{}, "");
    public static final String bannerSdkImpressionEvent = StringDecoder.decode(new byte[]{}, "");
    public static final String bannerSdkClickEvent = StringDecoder.decode(new byte[]{}, "");
    public static final String osArchEvent = StringDecoder.decode(new byte[]{}, "");
    public static final String userLauncherStepEvent = StringDecoder.decode(new byte[]{}, "");
    public static final String userLauncherAppStartEvent = StringDecoder.decode(new byte[]{}, "");
    public static final String userLauncherAppGameStartEvent = StringDecoder.decode(new byte[]{}, "");
    /**
     * sessionTag, deviceTag and userTag are not final, so readers see whatever value was last
     * assigned. With no synchronization, another thread may not see a write right away.
     */
    public static String sessionTag = StringDecoder.decode(new byte[]{}, "");
    public static String deviceTag = StringDecoder.decode(new byte[]{}, "");
    public static String userTag = StringDecoder.decode(new byte[]{}, "");
}
