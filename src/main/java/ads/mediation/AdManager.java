/*
 * Keeps one lazily created instance that holds ordered lists of rewarded and interstitial ad
 * adapters, each adapter given a listener built from this instance in the constructor. init fills
 * each list with one default adapter, and the load methods rebuild a list from a JSON array or a
 * list of maps: each entry picks an adapter class by its network string and sets a total limit and
 * loop count. Empty or failing input leaves one default adapter. Show calls try the first showable
 * adapter, then the first loaded one, then the InterstitialManager or RewardedVideoManager
 * singleton, and record whether loop counts were reset. While a list is empty, the has and show
 * calls for that ad type defer to those managers.
 */
package ads.mediation;

import android.text.TextUtils;
import android.util.Log;

import ads.InterstitialAd;
import ads.InterstitialAdListener;
import ads.RewardedAd;
import ads.RewardedAdListener;
import ads2.AppContextHelper;
import ads2.InterstitialManager;
import ads2.RewardedVideoManager;
import strings.StringDecoder;
import adapters.InterstitialAdAdapter;
import adapters.InterstitialAdAdapterAlt;
import adapters.RewardedVideoAdapter;
import adapters.RewardedVideoAdapterAlt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdManager {

    /**
     * Log tag used by the verbose logging in the load methods.
     */
    private final String TAG = StringDecoder.decode(new byte[]{}, "");

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static AdManager instance = null;

    private List<RewardedAd> rewardedVideos = null;
    private RewardedAdListener rewardedAdListener;
    /**
     * Set by showRewardedVideo when its pass asked for a reload; reloadRewardedVideos acts only
     * while it is true.
     */
    private boolean rewardedReloadNeeded = false;

    private List<InterstitialAd> interstitials = null;
    private InterstitialAdListener interstitialAdListener;
    private boolean interstitialReloadNeeded = false;

    /**
     * Listener supplied from outside through setRewardedListener; it is separate from
     * rewardedAdListener, which is the one the adapters receive.
     */
    private RewardedAdListener rewardedListener;

    private InterstitialAdListener interstitialListener;

    /**
     * Both lists start empty, so until init or a load method runs, the has and show calls defer to
     * the manager singletons.
     */
    private AdManager() {
        rewardedVideos = new ArrayList<>();
        rewardedAdListener = new SecondaryEventRelay(this);

        interstitials = new ArrayList<>();
        interstitialAdListener = new PrimaryEventRelay(this);
    }

    public static AdManager getInstance() {
        if (null == instance) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Resets each interstitial's loop count, but only if the last showInterstitialAd pass set the
     * flag. The flag is not cleared here, so every call repeats the reset until the next show
     * call.
     */
    final void reloadInterstitials() {
        if (interstitialReloadNeeded && interstitials != null && interstitials.size() > 0) {
            for (int i = 0; i < interstitials.size(); i++) {
                interstitials.get(i).resetLoopCount();
            }
        }
    }

    final void reloadRewardedVideos() {
        if (rewardedReloadNeeded && rewardedVideos != null && rewardedVideos.size() > 0) {
            for (int i = 0; i < rewardedVideos.size(); i++) {
                rewardedVideos.get(i).resetLoopCount();
            }
        }
    }

    /**
     * While the list has adapters, placement is ignored and the result is true if any adapter is
     * loaded. The loop does not stop early, so isLoaded runs on each adapter; for example, states
     * false, true, false give true.
     */
    public boolean hasInterstitialAd(String placement) {
        boolean result = false;
        if (interstitials != null && interstitials.size() > 0) {
            for (int i = 0; i < interstitials.size(); i++) {
                InterstitialAd ad = interstitials.get(i);
                boolean loaded = ad.isLoaded();
                result = loaded || result;
            }
        } else {
            result = InterstitialManager.getInstance().hasInterstitialAd(placement);
        }
        return result;
    }

    public boolean hasRewardedVideo(String placement) {
        boolean result = false;
        if (rewardedVideos != null && rewardedVideos.size() > 0) {
            for (int i = 0; i < rewardedVideos.size(); i++) {
                RewardedAd ad = rewardedVideos.get(i);
                boolean loaded = ad.isLoaded();
                result = loaded || result;
            }
        } else {
            result = RewardedVideoManager.getInstance().hasRewardedVideo(placement);
        }
        return result;
    }

    /**
     * Replaces both lists with a single default adapter each, wired to the matching relay
     * listener, so earlier configured adapters are dropped.
     */
    public void init() {
        rewardedVideos.clear();
        final RewardedAd rewardedVideo = new RewardedVideoAdapter(AppContextHelper.getContext(), StringDecoder.decode(new byte[]{}, ""));
        rewardedVideo.setListener(rewardedAdListener);
        rewardedVideos.add(rewardedVideo);

        interstitials.clear();
        final InterstitialAd interstitial = new InterstitialAdAdapter(AppContextHelper.getContext(), StringDecoder.decode(new byte[]{}, ""));
        interstitial.setListener(interstitialAdListener);
        interstitials.add(interstitial);
    }

    /**
     * Rebuilds the rewarded list from config entries, one adapter per entry, in array order. A
     * null or empty array, or an exception escaping the loop, leaves a single default adapter
     * instead.
     */
    public void loadRewardedVideosFromJson(JSONArray rewards) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        try {
            if (rewards != null && rewards.length() > 0) {
                rewardedVideos.clear();
                for (int i = 0; i < rewards.length(); i++) {
                    // optJSONObject gives null for an entry that is not an object. The opt call
                    // below then throws inside the inner try, so the entry still yields an adapter
                    // with the default network and limits of -1.
                    JSONObject reward = rewards.optJSONObject(i);
                    String network = StringDecoder.decode(new byte[]{}, "");
                    // -1 is kept for a limit whose key is absent or whose value does not parse.
                    int tl = -1;
                    int lc = -1;
                    try {
                        // If the value is not a String, the cast throws and is caught below. The
                        // network and both limits then keep their defaults, because the limits are
                        // read after this line.
                        network = (String) reward.opt(StringDecoder.decode(new byte[]{}, ""));
                        String tLimit = StringDecoder.decode(new byte[]{}, "");
                        Object tlimit = reward.opt(tLimit);
                        if (tlimit != null) {
                            String value = tlimit.toString();
                            try {
                                // Parsing through Double accepts numbers and numeric strings alike
                                // and truncates toward zero: "5" gives 5, 3.7 gives 3, and -2.9
                                // gives -2.
                                tl = (int) Double.parseDouble(value);
                            } catch (Exception ignored) {
                                // a malformed number keeps the default
                            }
                        }
                        String loopCount = StringDecoder.decode(new byte[]{}, "");
                        Object lcount = reward.opt(loopCount);
                        if (lcount != null) {
                            String value = lcount.toString();
                            try {
                                lc = (int) Double.parseDouble(value);
                            } catch (Exception ignored) {
                                // a malformed number keeps the default
                            }
                        }
                        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + network + StringDecoder.decode(new byte[]{}, "") + tl + StringDecoder.decode(new byte[]{}, "") + lc);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The first two branches select the adapter class by exact network match. Any
                    // other value, null included, gets the same class as the first branch, built
                    // with that network value.
                    if (TextUtils.equals(network, StringDecoder.decode(new byte[]{}, ""))) {
                        final RewardedVideoAdapter rewarded = new RewardedVideoAdapter(AppContextHelper.getContext(), network);
                        rewarded.setTotalLimit(tl);
                        rewarded.setLoopCount(lc);
                        rewarded.setListener(rewardedAdListener);
                        rewardedVideos.add(rewarded);
                    } else if (TextUtils.equals(network, StringDecoder.decode(new byte[]{}, ""))) {
                        final RewardedVideoAdapterAlt rewarded = new RewardedVideoAdapterAlt(AppContextHelper.getContext(), network);
                        rewarded.setTotalLimit(tl);
                        rewarded.setLoopCount(lc);
                        rewarded.setListener(rewardedAdListener);
                        rewardedVideos.add(rewarded);
                    } else {
                        final RewardedVideoAdapter rewarded = new RewardedVideoAdapter(AppContextHelper.getContext(), network);
                        rewarded.setTotalLimit(tl);
                        rewarded.setLoopCount(lc);
                        rewarded.setListener(rewardedAdListener);
                        rewardedVideos.add(rewarded);
                    }
                }
            } else {
                rewardedVideos.clear();
                final RewardedAd rewarded = new RewardedVideoAdapter(AppContextHelper.getContext(), StringDecoder.decode(new byte[]{}, ""));
                rewarded.setListener(rewardedAdListener);
                rewardedVideos.add(rewarded);
            }
        } catch (Exception e1) {
            rewardedVideos.clear();
            final RewardedAd rewarded = new RewardedVideoAdapter(AppContextHelper.getContext(), StringDecoder.decode(new byte[]{}, ""));
            rewarded.setListener(rewardedAdListener);
            rewardedVideos.add(rewarded);
        }
        // While the app is in the foreground, every adapter's counters are reset after each load.
        if (isDebugMode()) {
            if (rewardedVideos != null && rewardedVideos.size() > 0) {
                for (int i = 0; i < rewardedVideos.size(); i++) {
                    rewardedVideos.get(i).resetCounts();
                }
            }
        }
    }

    private boolean isDebugMode() {
        return AppContextHelper.isInForeground();
    }

    /**
     * Same steps as loadRewardedVideosFromJson, reading map entries. A missing key gives null from
     * get and keeps the default. A null map in the list throws in the inner try and yields a
     * default adapter.
     */
    public void loadRewardedVideosFromMap(List<Map<String, Object>> rewards) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        try {
            if (rewards != null && rewards.size() > 0) {
                rewardedVideos.clear();
                for (int i = 0; i < rewards.size(); i++) {
                    Map<String, Object> reward = rewards.get(i);
                    String network = StringDecoder.decode(new byte[]{}, "");
                    int tl = -1;
                    int lc = -1;
                    try {
                        network = (String) reward.get(StringDecoder.decode(new byte[]{}, ""));
                        String tLimit = StringDecoder.decode(new byte[]{}, "");
                        // Any value whose toString parses as a number is accepted here, for
                        // example an Integer, a Double or a numeric String.
                        Object tlimit = reward.get(tLimit);
                        if (tlimit != null) {
                            String value = tlimit.toString();
                            try {
                                tl = (int) Double.parseDouble(value);
                            } catch (Exception ignored) {
                                // a malformed number keeps the default
                            }
                        }
                        String loopCount = StringDecoder.decode(new byte[]{}, "");
                        Object lcount = reward.get(loopCount);
                        if (lcount != null) {
                            String value = lcount.toString();
                            try {
                                lc = (int) Double.parseDouble(value);
                            } catch (Exception ignored) {
                                // a malformed number keeps the default
                            }
                        }
                        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + network + StringDecoder.decode(new byte[]{}, "") + tl + StringDecoder.decode(new byte[]{}, "") + lc);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (TextUtils.equals(network, StringDecoder.decode(new byte[]{}, ""))) {
                        final RewardedVideoAdapter rewarded = new RewardedVideoAdapter(AppContextHelper.getContext(), network);
                        rewarded.setTotalLimit(tl);
                        rewarded.setLoopCount(lc);
                        rewarded.setListener(rewardedAdListener);
                        rewardedVideos.add(rewarded);
                    } else if (TextUtils.equals(network, StringDecoder.decode(new byte[]{}, ""))) {
                        final RewardedVideoAdapterAlt rewarded = new RewardedVideoAdapterAlt(AppContextHelper.getContext(), network);
                        rewarded.setTotalLimit(tl);
                        rewarded.setLoopCount(lc);
                        rewarded.setListener(rewardedAdListener);
                        rewardedVideos.add(rewarded);
                    } else {
                        final RewardedVideoAdapter rewarded = new RewardedVideoAdapter(AppContextHelper.getContext(), network);
                        rewarded.setTotalLimit(tl);
                        rewarded.setLoopCount(lc);
                        rewarded.setListener(rewardedAdListener);
                        rewardedVideos.add(rewarded);
                    }
                }
            } else {
                rewardedVideos.clear();
                final RewardedAd rewarded = new RewardedVideoAdapter(AppContextHelper.getContext(), StringDecoder.decode(new byte[]{}, ""));
                rewarded.setListener(rewardedAdListener);
                rewardedVideos.add(rewarded);
            }
        } catch (Exception e1) {
            rewardedVideos.clear();
            final RewardedAd rewarded = new RewardedVideoAdapter(AppContextHelper.getContext(), StringDecoder.decode(new byte[]{}, ""));
            rewarded.setListener(rewardedAdListener);
            rewardedVideos.add(rewarded);
        }
        if (isDebugMode()) {
            if (rewardedVideos != null && rewardedVideos.size() > 0) {
                for (int i = 0; i < rewardedVideos.size(); i++) {
                    rewardedVideos.get(i).resetCounts();
                }
            }
        }
    }

    /**
     * Same steps as the rewarded loaders, applied to the interstitial list. The parameter shadows
     * the field, so the list is reached through this.interstitials.
     */
    public void loadInterstitialsFromJson(JSONArray interstitials) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        try {
            if (interstitials != null && interstitials.length() > 0) {
                this.interstitials.clear();
                for (int i = 0; i < interstitials.length(); i++) {
                    JSONObject interstitial = interstitials.optJSONObject(i);
                    String network = StringDecoder.decode(new byte[]{}, "");
                    int tl = -1;
                    int lc = -1;
                    try {
                        // Like the rewarded loader, a null entry or a non-String network value is
                        // caught below and leaves the defaults.
                        network = (String) interstitial.opt(StringDecoder.decode(new byte[]{}, ""));
                        String tLimit = StringDecoder.decode(new byte[]{}, "");
                        Object tlimit = interstitial.opt(tLimit);
                        if (tlimit != null) {
                            String value = tlimit.toString();
                            try {
                                tl = (int) Double.parseDouble(value);
                            } catch (Exception ignored) {
                                // a malformed number keeps the default
                            }
                        }
                        String loopCount = StringDecoder.decode(new byte[]{}, "");
                        Object lcount = interstitial.opt(loopCount);
                        if (lcount != null) {
                            String value = lcount.toString();
                            try {
                                lc = (int) Double.parseDouble(value);
                            } catch (Exception ignored) {
                                // a malformed number keeps the default
                            }
                        }
                        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + network + StringDecoder.decode(new byte[]{}, "") + tl + StringDecoder.decode(new byte[]{}, "") + lc);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Unmatched network values fall through to the same adapter class as the first
                    // branch.
                    if (TextUtils.equals(network, StringDecoder.decode(new byte[]{}, ""))) {
                        final InterstitialAdAdapter interstitialAd = new InterstitialAdAdapter(AppContextHelper.getContext(), network);
                        interstitialAd.setTotalLimit(tl);
                        interstitialAd.setLoopCount(lc);
                        interstitialAd.setListener(interstitialAdListener);
                        this.interstitials.add(interstitialAd);
                    } else if (TextUtils.equals(network, StringDecoder.decode(new byte[]{}, ""))) {
                        final InterstitialAdAdapterAlt interstitialAd = new InterstitialAdAdapterAlt(AppContextHelper.getContext(), network);
                        interstitialAd.setTotalLimit(tl);
                        interstitialAd.setLoopCount(lc);
                        interstitialAd.setListener(interstitialAdListener);
                        this.interstitials.add(interstitialAd);
                    } else {
                        final InterstitialAdAdapter interstitialAd = new InterstitialAdAdapter(AppContextHelper.getContext(), network);
                        interstitialAd.setTotalLimit(tl);
                        interstitialAd.setLoopCount(lc);
                        interstitialAd.setListener(interstitialAdListener);
                        this.interstitials.add(interstitialAd);
                    }
                }
            } else {
                this.interstitials.clear();
                final InterstitialAd interstitialAd = new InterstitialAdAdapter(AppContextHelper.getContext(), StringDecoder.decode(new byte[]{}, ""));
                interstitialAd.setListener(interstitialAdListener);
                this.interstitials.add(interstitialAd);
            }
        } catch (Exception e1) {
            this.interstitials.clear();
            final InterstitialAd interstitialAd = new InterstitialAdAdapter(AppContextHelper.getContext(), StringDecoder.decode(new byte[]{}, ""));
            interstitialAd.setListener(interstitialAdListener);
            this.interstitials.add(interstitialAd);
        }
        if (isDebugMode()) {
            if (this.interstitials != null && this.interstitials.size() > 0) {
                for (int i = 0; i < this.interstitials.size(); i++) {
                    this.interstitials.get(i).resetCounts();
                }
            }
        }
    }

    /**
     * With one adapter, it is shown if loaded and a reload is always requested. With several, the
     * first showable adapter is shown; a reload is requested if that adapter is the last one and
     * near its limit, or if a skipped adapter was not limited, or if the pass reached the last
     * adapter. Example with three adapters: the first is limited and not showable, the second is
     * not limited and not showable, and the third is showable. The third is shown, and the second
     * already requested a reload.
     */
    public void showRewardedVideo(String placement) {
        if (rewardedVideos != null && rewardedVideos.size() > 0) {
            int size = rewardedVideos.size();
            boolean shown = false;
            boolean reload = false;
            if (size == 1) {
                RewardedAd ad = rewardedVideos.get(0);
                boolean loaded = ad.isLoaded();
                if (loaded) {
                    shown = true;
                    ad.showAd(placement);
                }
                reload = true;
            } else {
                for (int i = 0; i < size; i++) {
                    RewardedAd ad = rewardedVideos.get(i);
                    boolean showable = ad.isShowable();
                    if (showable) {
                        shown = true;
                        boolean isNearLimit = ad.isNearLimit();
                        // Only the last adapter's near-limit state matters, since no later adapter
                        // could take over.
                        if (isNearLimit && i == size - 1) {
                            reload = true;
                        }
                        ad.showAd(placement);
                        break;
                    }

                    // once set, the reload request stays for the rest of the pass
                    boolean isLimited = ad.isLimited();
                    if (!isLimited || i == size - 1) {
                        reload = true;
                    }
                }
            }
            // Runs only when the main pass showed nothing, including the single-adapter case with
            // nothing loaded.
            if (!shown) {
                showRewardedFallback(placement);
            }
            // The flag reflects only the latest pass. When a reload is needed, the loop counts of
            // all adapters are reset here.
            rewardedReloadNeeded = false;
            if (reload) {
                rewardedReloadNeeded = true;
                for (int i = 0; i < rewardedVideos.size(); i++) {
                    rewardedVideos.get(i).resetLoopCount();
                }
            }
        } else {
            RewardedVideoManager.getInstance().showRewardedVideo(placement);
        }
    }

    /**
     * Tests isLoaded rather than isShowable, so an adapter skipped in the main pass can still be
     * shown if it is loaded. If none is loaded, RewardedVideoManager handles the placement.
     */
    private void showRewardedFallback(String placement) {
        boolean shown = false;
        if (rewardedVideos != null && rewardedVideos.size() > 0) {
            for (int i = 0; i < rewardedVideos.size(); i++) {
                RewardedAd ad = rewardedVideos.get(i);
                boolean loaded = ad.isLoaded();
                if (loaded) {
                    ad.showAd(placement);
                    shown = true;
                    break;
                }
            }
        }
        if (!shown) {
            // final fallback
            RewardedVideoManager.getInstance().showRewardedVideo(placement);
        }
    }

    public void setRewardedListener(RewardedAdListener rewardedListener) {
        this.rewardedListener = rewardedListener;
    }

    public RewardedAdListener getRewardedListener() {
        return rewardedListener;
    }

    /**
     * Same selection and reload rules as showRewardedVideo, applied to the interstitial list and
     * the interstitial flag.
     */
    public void showInterstitialAd(String placement) {
        if (interstitials != null && interstitials.size() > 0) {
            int size = interstitials.size();
            boolean shown = false;
            boolean reload = false;

            if (size == 1) {
                InterstitialAd ad = interstitials.get(0);
                boolean loaded = ad.isLoaded();
                if (loaded) {
                    shown = true;
                    ad.showAd(placement);
                }
                reload = true;
            } else {
                for (int i = 0; i < size; i++) {
                    InterstitialAd ad = interstitials.get(i);
                    boolean showable = ad.isShowable();
                    if (showable) {
                        shown = true;
                        boolean isNearLimit = ad.isNearLimit();
                        // As in the rewarded path, a near-limit showable adapter requests a reload
                        // only when it is the last in the list.
                        if (isNearLimit && i == size - 1) {
                            reload = true;
                        }
                        ad.showAd(placement);
                        break;
                    }

                    // once set, the reload request stays for the rest of the pass
                    boolean isLimited = ad.isLimited();
                    if (!isLimited || i == size - 1) {
                        reload = true;
                    }
                }
            }

            if (!shown) {
                showInterstitialFallback(placement);
            }
            // Cleared before the check so that a pass without a reload leaves reloadInterstitials
            // doing nothing.
            interstitialReloadNeeded = false;
            if (reload) {
                interstitialReloadNeeded = true;
                for (int i = 0; i < interstitials.size(); i++) {
                    interstitials.get(i).resetLoopCount();
                }
            }
        } else {
            InterstitialManager.getInstance().showInterstitialAd(placement);
        }
    }

    /**
     * Shows the first loaded interstitial; if none is loaded, InterstitialManager shows for this
     * placement instead.
     */
    private void showInterstitialFallback(String placement) {
        boolean shown = false;
        if (interstitials != null && interstitials.size() > 0) {
            for (int i = 0; i < interstitials.size(); i++) {
                InterstitialAd ad = interstitials.get(i);
                boolean loaded = ad.isLoaded();
                if (loaded) {
                    ad.showAd(placement);
                    shown = true;
                    break;
                }
            }
        }
        if (!shown) {
            InterstitialManager.getInstance().showInterstitialAd(placement);
        }
    }

    /**
     * Stored separately from interstitialAdListener, which is the listener the adapters receive.
     */
    public void setInterstitialListener(InterstitialAdListener interstitialListener) {
        this.interstitialListener = interstitialListener;
    }

    public InterstitialAdListener getInterstitialListener() {
        return interstitialListener;
    }
}
