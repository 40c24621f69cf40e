/*
 * Keeps process-wide static state: the Application, a mutable set of ignored keys handed out by
 * reference, and a remote config map whose non-empty assignments drive session counting.
 */
package app.tracking;

import android.app.Application;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import strings.StringDecoder;

public class AppState {
    private static Application application;
    private static Set<String> ignoredKeys = new HashSet<>();
    private static Map<String, String> remoteConfig = new HashMap<>();

    public static Set<String> getIgnoredKeys() {
        return ignoredKeys;
    }

    public static void setApplication(Application application) {
        AppState.application = application;
    }

    public static Application getContext(){
        return application;
    }

    public static void setRemoteConfig(Map<String, String> map) {
        // A null map is ignored and the previous config stays; each non-empty map calls
        // countSession again, so repeated updates keep raising the session count.
        if (map == null) return;
        remoteConfig = map;
        if (!remoteConfig.isEmpty()) {
            SessionTracker.getInstance().countSession();
        }
    }

    public static Map<String, String> getRemoteConfig() {
        return remoteConfig;
    }

    /**
     * Removes every occurrence of a decoded substring from str, which must not be null.
     */
    public static String stripPrefix(String str) {
        return str.replace(StringDecoder.decode(new byte[] {}, ""), "");
    }
}
