/*
 * Singleton that parses ad definitions from a JSON string into AdIcon objects keyed by ad id and
 * shows or removes them on request. It forwards their impression, click, reward and dismiss events
 * to Analytics.logAd and to an optional AdEventListener. loadAds must run before showIcon, because
 * showIcon only acts on ids already in the map and only when the ad's FrequencyCap allows it.
 * Icons call back through getInstance, so all of them share one map and one listener. The map is a
 * plain HashMap with no locking.
 */
package com.appsflyer.ad.newbyear.icon;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import ads2.AppContextHelper;
import app.analytics.Analytics;
import strings.StringDecoder;
import events.AdEventListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Android客户端广告管理器。
 */
public class AdManager {

    /**
     * Created eagerly when the class loads, and this is the only instance the private constructor
     * allows.
     */
    private static final AdManager INSTANCE = new AdManager();

    // 上报事件监听器
    private AdEventListener listener;

    // 广告
    private Map<String, AdIcon> icons = new HashMap<>();

    private AdManager() {
    }

    /**
     * Returns null for an unknown id, and every caller checks for that before use.
     */
    private AdIcon findIcon(String adId) {
        if (this.icons.containsKey(adId)) {
            return this.icons.get(adId);
        }
        return null;
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    private void logAd(String eventType, String adType, String adLocation,
                       String mediaSource, String campaign, double revenue,
                       String currency, String network, String adUnitId,
                       String adSetId) {
        Analytics.logAd(eventType, adType, adLocation, mediaSource, campaign, revenue, currency,
                network, adUnitId, adSetId);
    }

    public void showDialog(String adId) {
        AdIcon icon = findIcon(adId);
        if (icon != null) {
            icon.showDialog();
        }
    }

    /**
     * Updates entries in place. An id seen before keeps its AdIcon, AdInfo and FrequencyCap
     * objects and only has its fields overwritten, so an icon already on screen sees the new data.
     * A missing root object or array ends the method silently. Malformed JSON fails in the
     * JSONObject constructor before the map is touched, and the exception is printed.
     */
    public void loadAds(String json) {
        if (AppContextHelper.isDebug(AppContextHelper.getContext())) {
            Log.v(StringDecoder.decode(new byte[]{}, ""), json);
        }
        try {
            JSONObject rootJsonObject = new JSONObject(json);
            JSONObject datumJsonObject = rootJsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, ""));
            if (datumJsonObject == null) {
                return;
            }
            JSONArray items = datumJsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, ""));
            if (items == null) {
                return;
            }
            for (int i = 0; i < items.length(); i++) {
                JSONObject jsonObject = items.optJSONObject(i);
                // Items that are not objects, or that have an empty id, are skipped.
                if (jsonObject == null) {
                    continue;
                }

                String id = jsonObject.optString(StringDecoder.decode(new byte[]{}, ""));
                if (TextUtils.isEmpty(id)) {
                    continue;
                }
                // If an id repeats within one payload, both items share one AdIcon, so the later
                // item's fields win.
                AdIcon ad = findIcon(id);
                if (ad == null) {
                    ad = new AdIcon();
                    this.icons.put(id, ad);
                }
                String title = jsonObject.optString(StringDecoder.decode(new byte[]{}, ""), "");
                String image = jsonObject.optString(StringDecoder.decode(new byte[]{}, ""), "");
                String type = jsonObject.optString(StringDecoder.decode(new byte[]{}, ""));
                String style = jsonObject.optString(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                String url = jsonObject.optString(StringDecoder.decode(new byte[]{}, ""), "");
                // When style equals a given value and url is set, every occurrence of a given
                // token in url is replaced with Analytics.getDeviceId().
                if (TextUtils.equals(style, StringDecoder.decode(new byte[]{}, ""))
                        && !TextUtils.isEmpty(url)) {
                    url = url.replace(StringDecoder.decode(new byte[]{}, ""), Analytics.getDeviceId());
                }
                String category = jsonObject.optString(StringDecoder.decode(new byte[]{}, ""), "");
                // Absent numeric fields default to -1. FrequencyCap only applies limits above
                // zero, so -1 means no limit.
                long expires = jsonObject.optLong(StringDecoder.decode(new byte[]{}, ""), -1L);
                long delay = jsonObject.optLong(StringDecoder.decode(new byte[]{}, ""), -1L);
                int priority = jsonObject.optInt(StringDecoder.decode(new byte[]{}, ""), -1);

                if (ad.ad == null) {
                    ad.ad = new AdInfo();
                }
                ad.ad.id = id;
                ad.ad.title = title;
                ad.ad.iconUrl = image;
                ad.ad.type = type;
                ad.ad.style = style;
                ad.ad.url = url;
                ad.ad.category = category;
                ad.ad.duration = expires;
                ad.ad.delay = delay;
                ad.ad.priority = priority;

                if (ad.frequencyCap == null) {
                    ad.frequencyCap = new FrequencyCap(AppContextHelper.getContext(), id);
                }
                // While the app is in the foreground, a reload sets the stored show count to zero
                // and restarts the count cap. In the background, the persisted count carries over.
                if (AppContextHelper.isInForeground()) {
                    ad.frequencyCap.reset();
                }
                // priority becomes the maximum show count and delay the minimum gap in seconds
                // between shows. For example, priority 3 with delay 60 allows at most 3 shows,
                // each more than 60 seconds after the last one recorded in this process.
                ad.frequencyCap.setMaxCount(ad.ad.priority);
                ad.frequencyCap.setWindowSeconds((int) ad.ad.delay);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void showIcon(Activity activity, String adId, int width, int height, int left, int top) {
        AdIcon ad = findIcon(adId);
        // 展示
        if (ad != null) {
            // 频率检查，未超出展示间隔和次数上限时才能展示广告
            if (ad.frequencyCap != null && ad.frequencyCap.canShow()) {
                // The cap is checked even when the icon is already on screen. While the cap
                // blocks, a call neither shows nor repositions the icon, and it reports no event.
                ad.showIcon(activity, width, height, left, top);
            }
        }
    }

    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Clicks and impressions are logged to Analytics whenever the ad has data, and reach the
     * listener only if one was set. Rewards and dismisses only notify the listener.
     */
    public void reportClick(AdIcon ad) {
        if (ad != null && ad.ad != null) {
            // The ad id is passed both as the location and as the last argument. Revenue is 0, and
            // currency and network are empty.
            logAd(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), ad.ad.id, StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), 0, "", "", StringDecoder.decode(new byte[]{}, ""), ad.ad.id);
            if (this.listener != null) {
                this.listener.onAdClick(toJson(ad.ad, StringDecoder.decode(new byte[]{}, "")));
            }
        }
    }

    public void reportReward(AdIcon ad) {
        if (this.listener != null && ad != null && ad.ad != null) {
            this.listener.onAdReward(toJson(ad.ad, StringDecoder.decode(new byte[]{}, "")));
        }
    }

    public void hideDialogById(String adId) {
        AdIcon ad = findIcon(adId);
        if (ad != null) {
            ad.hideDialog();
        }
    }

    /**
     * Only the views are destroyed. The entry stays in the map with its ad data and cap, so a
     * later showIcon can display it again.
     */
    public void removeIcon(String id) {
        AdIcon icon = findIcon(id);
        if (icon != null) {
            icon.destroy();
        }
    }

    public void reportDismiss(AdIcon ad) {
        if (this.listener != null && ad != null && ad.ad != null) {
            this.listener.onAdDismiss(toJson(ad.ad, StringDecoder.decode(new byte[]{}, "")));
        }
    }
    public void reportImpression(AdIcon ad) {
        if (ad != null && ad.ad != null) {
            logAd(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), ad.ad.id, StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), 0, "", "", StringDecoder.decode(new byte[]{}, ""), ad.ad.id);
            if (this.listener != null) {
                this.listener.onAdImpression(toJson(ad.ad, StringDecoder.decode(new byte[]{}, "")));
            }
        }
    }

    /**
     * Builds a small JSON object holding the ad id, a fixed value, ad.type and the event type
     * given by the caller. putOpt skips null values, so a null id or type leaves that key out.
     */
    private String toJson(AdInfo ad, String type) {
        if (ad != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.putOpt(StringDecoder.decode(new byte[]{}, ""), ad.id);
                jsonObject.putOpt(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                jsonObject.putOpt(StringDecoder.decode(new byte[]{}, ""), ad.type);
                jsonObject.putOpt(StringDecoder.decode(new byte[]{}, ""), type);

                return jsonObject.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached when ad is null or building the JSON throws, so the listener receives this fixed
        // fallback string instead.
        return StringDecoder.decode(new byte[]{}, "");
    }
}
