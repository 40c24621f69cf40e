/*
 * Keeps one process-wide set of configuration values that starts from built-in defaults and can
 * take cached values from app preferences. init reads a stored JSON object into remoteValues
 * through loadCachedConfig and parseJsonMap, then writes defaults into a ConfigState. If
 * hasValidCache passes, init replaces the install id, token, user id and extras with the cached
 * values. The getters read ConfigState, so until init has run they return null. storeConfigValue
 * and storeRawValue write strings to preferences and leave the in-memory state unchanged.
 */
package appconfig;

import app.report.Constants;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.independent.AppStateHolder;

import strings.StringDecoder;

import app.util.AppUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class RemoteConfig {
    private final String TAG = StringDecoder.decode(new byte[]{}, "");
    /**
     * prefName, eventName, sdkKey and appIdKey are lookup keys into remoteValues, used by
     * hasValidCache and init.
     */
    private final String prefName = StringDecoder.decode(new byte[]{}, "");
    private final String eventName = StringDecoder.decode(new byte[]{}, "");
    private final String sdkKey = StringDecoder.decode(new byte[]{}, "");
    private final String appIdKey = StringDecoder.decode(new byte[]{}, "");

    /**
     * Starts empty rather than null, so the get calls in hasValidCache work even when no cache was
     * ever loaded; only a non-empty parsed map replaces it.
     */
    private Map<String, String> remoteValues = new HashMap<>();
    private ConfigState state = new ConfigState();
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static final RemoteConfig instance = new RemoteConfig();

    private RemoteConfig() {
    }

    /**
     * Returns null for null or empty input or on any exception during parsing, which drops the
     * partly built map; otherwise it maps every non-empty key to its string value, e.g.
     * {"a":"1","":"x"} gives {a=1}.
     */
    private Map<String, String> parseJsonMap(String rawValue) {
        if (TextUtils.isEmpty(rawValue)) {
            return null;
        }

        Map<String, String> map;
        try {
            JSONObject jsonObject = new JSONObject(rawValue);

            Iterator<String> keysIterator = jsonObject.keys();
            map = new HashMap<>();

            while (keysIterator.hasNext()) {
                String key = keysIterator.next();

                if (!TextUtils.isEmpty(key)) {
                    String value = "";
                    if (jsonObject.has(key)) {
                        value = jsonObject.getString(key);
                    }
                    // Entries carrying the excluded marker value are skipped
                    if (!TextUtils.equals(value, StringDecoder.decode(new byte[]{}, ""))) {
                        map.put(key, value);
                    }
                }
            }
            return map;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Keeps the previous remoteValues when the stored text is empty, unparseable or an empty
     * object, so a bad cache never clears values loaded earlier.
     */
    private void loadCachedConfig() {
        try {
            String storedValue = AppUtils.getString(AppStateHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), "");

            if (TextUtils.isEmpty(storedValue)) {
                return;
            }

            Map<String, String> map = parseJsonMap(storedValue);

            if (map != null && !map.isEmpty()) {
                remoteValues = map;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The cache counts only when the stored entry exists and both required keys have values
    private boolean hasValidCache() {
        String json = AppUtils.getString(AppStateHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), "");

        if (TextUtils.isEmpty(json)) {
            return false;
        }

        // A missing key gives null from get, which TextUtils.isEmpty treats as empty, so it fails
        // the check.
        if (TextUtils.isEmpty(remoteValues.get(prefName))) {
            return false;
        }

        return !TextUtils.isEmpty(remoteValues.get(appIdKey));
    }

    /**
     * Reads the FLAG_DEBUGGABLE bit of the running app, which only gates the state dump in init.
     */
    private boolean isDebug() {
        return 0 != (AppStateHolder.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
    }


    public static RemoteConfig getInstance() {
        return instance;
    }

    /**
     * Order matters: the cache is loaded first, defaults are written next, and cached values
     * overwrite them only after validation. appId and sdkVersion always keep their defaults,
     * because appIdKey is only checked for being present.
     */
    public void init() {
        loadCachedConfig();
        // default
        state.setDomains(Constants.keyNames);
        state.setSdkVersion(StringDecoder.decode(new byte[]{}, ""));
        state.setAppId(StringDecoder.decode(new byte[]{}, ""));

        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        state.setInstallId(StringDecoder.decode(new byte[]{}, ""));
        state.setToken(StringDecoder.decode(new byte[]{}, ""));
        state.setUserId(StringDecoder.decode(new byte[]{}, ""));
        // If the default text is not parseable JSON, parseJsonMap returns null and extras stays
        // null unless the cache applies.
        state.setExtras(parseJsonMap(StringDecoder.decode(new byte[]{}, "")));

        if (hasValidCache()) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));

            state.setInstallId(remoteValues.get(prefName));
            state.setToken(remoteValues.get(sdkKey));
            state.setUserId(remoteValues.get(eventName));
            // Extras becomes the same map object as remoteValues, including the entries already
            // copied into the id fields, so changes made through getExtras also change
            // remoteValues.
            state.setExtras(remoteValues);
        }
        if (isDebug()) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "")+state.describe());
        }
    }

    public String getToken() {
        return state.getToken();
    }

    /**
     * Null or empty values are ignored here, unlike storeRawValue, which writes whatever it is
     * given unchecked.
     */
    public void storeConfigValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }

        AppUtils.putString(AppStateHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), value);
    }

    public void storeRawValue(String rawValue) {
        AppUtils.putString(AppStateHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), rawValue);
    }


    public String getInstallId() {
        return state.getInstallId();
    }

    public String getUserId() {
        return state.getUserId();
    }

    public String[] getDomains() {
        return state.getDomains();
    }

    public Map<String, String> getExtras() {
        return state.getExtras();
    }

    public String getAppId() {
        return state.getAppId();
    }

    public String getSdkVersion() {
        return state.getSdkVersion();
    }


    /**
     * Plain holder with no validation; every field stays null until init sets it, and the setters
     * store references without copying.
     */
    private class ConfigState {
        private String installId;
        private String token;
        private String userId;
        private Map<String, String> extras;
        private String[] domains;
        private String sdkVersion;
        private String appId;

        public void setExtras(Map<String, String> extras) {
            this.extras = extras;
        }

        public void setInstallId(String installId) {
            this.installId = installId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getToken() {
            return token;
        }

        /**
         * Used only for the debug log; null fields print as "null", and so does Arrays.toString on
         * a null domains array.
         */
        public String describe() {
            return StringDecoder.decode(new byte[]{}, "") +
                    installId +
                    "" +
                    StringDecoder.decode(new byte[]{}, "") +
                    token +
                    "" +
                    StringDecoder.decode(new byte[]{}, "") +
                    userId +
                    "" +
                    StringDecoder.decode(new byte[]{}, "") + extras +
                    StringDecoder.decode(new byte[]{}, "") + Arrays.toString(domains) +
                    StringDecoder.decode(new byte[]{}, "") +
                    sdkVersion +
                    "" +
                    StringDecoder.decode(new byte[]{}, "") +
                    appId +
                    "";
        }

        public String getInstallId() {
            return installId;
        }

        public String getUserId() {
            return userId;
        }

        /**
         * Returns the stored array itself, which init sets to Constants.keyNames, so a caller that
         * writes into it changes that shared array.
         */
        public String[] getDomains() {
            return domains;
        }

        public void setDomains(String[] domains) {
            this.domains = domains;
        }

        public Map<String, String> getExtras() {
            return extras;
        }

        public String getAppId() {
            return appId;
        }

        public String getSdkVersion() {
            return sdkVersion;
        }
    }
}
