/*
 * Static helpers for network state, random sampling, reflection, proxy and VPN detection, typed
 * preference storage, process identity, app-store and URL intents, compressed Base64 text, and a
 * plain HTTP POST. Most methods stand alone. The get/put methods share one lazily created
 * SharedPreferences instance. isMainProcess relies on getProcessName, whose result is cached in a
 * static field. The market helpers depend on two static strings: targetPackage and
 * marketUriPrefix. Almost every method catches its own exceptions and returns false, null, an
 * empty string or the caller's default instead of throwing.
 */
package app.util;

import app.report.DebugLog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterOutputStream;

import strings.StringDecoder;

import org.json.JSONObject;

/**
 * The annotation silences the lint warning about the put methods using commit(). commit() writes
 * to disk synchronously on the calling thread, so callers on the main thread block until the write
 * ends.
 */
@SuppressLint("ApplySharedPref")
public class AppUtils {

    /**
     * Built from whichever Context first reaches getSharedPreferences. Later calls reuse it even
     * if they pass a different Context.
     */
    private static SharedPreferences sharedPreferences;
    /**
     * Decoded once at class initialisation and used as the log tag in isSampled.
     */
    private static String TAG = StringDecoder.decode(new byte[] {}, "");

    /**
     * Package name that buildMarketIntent looks for among the activities able to handle the market
     * intent.
     */
    private static String targetPackage = StringDecoder.decode(new byte[] {}, "");

    /**
     * Returns false unless an active network exists and is available. After that, the answer
     * depends on the API-level branch below. Any exception from the system service is printed and
     * yields false.
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager conn = (ConnectivityManager) context
                    .getSystemService(StringDecoder.decode(new byte[] {}, ""));
            if (conn == null)
                return false;
            NetworkInfo activeNetInfo = conn.getActiveNetworkInfo();
            if (activeNetInfo == null)
                return false;
            if (!activeNetInfo.isAvailable())
                return false;

            // On API 21+ VPN networks are skipped, so a VPN alone never makes this return true;
            // the first other network in CONNECTED state does.
            if (Build.VERSION.SDK_INT >= 21) {
                for (Network networkInfo : conn.getAllNetworks()) {
                    NetworkInfo info = conn.getNetworkInfo(networkInfo);
                    if (info == null) {
                        continue;
                    }

                    if (info.getType() == ConnectivityManager.TYPE_VPN) {
                        continue;
                    }

                    if (info.getState().equals(NetworkInfo.State.CONNECTED)) {
                        return true;
                    }
                }
            } else {
                // Older devices have no per-network API, so any connected entry counts here, VPN
                // types included.
                NetworkInfo[] netInfos = conn.getAllNetworkInfo();
                if (netInfos == null)
                    return false;
                for (int i = 0; i < netInfos.length; i++) {
                    if (netInfos[i].isConnected())
                        return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when no network qualified or an exception was caught.
        return false;
    }

    // Returns true with a probability of threshold percent.
    public static boolean isSampled(double threshold) {
        // The bounds return without drawing a number. Math.random() is in [0,1), so rand is in
        // [0,100). For example, threshold 25 with rand 30.0 gives false, and with rand 12.5 gives
        // true.
        if (threshold >= 100) {
            Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
            return true;
        }
        if (threshold <= 0) {
            Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
            return false;
        }
        double rand = Math.random() * 100;
        Log.v(TAG, StringDecoder.decode(new byte[] {}, "") + threshold + StringDecoder.decode(new byte[] {}, "") + rand);
        return threshold >= rand;
    }

    /**
     * Millisecond time divided by 1000 and cast to int. The cast wraps negative once the seconds
     * value exceeds Integer.MAX_VALUE.
     */
    public static int currentTimeSeconds() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    // Makes a private constructor accessible and sets a boolean field on an instance obtained through reflection.
    public static void unlockReflection() {
        // Each reflective step has its own try, so a failure in this block still lets the second
        // block run.
        try {
            Class.forName(StringDecoder.decode(new byte[] {}, ""))
                    .getDeclaredConstructor(String.class).setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[] {}, ""));
            Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[] {}, ""));
            method.setAccessible(true);
            // invoke with a null receiver requires the looked-up method to be static. If any
            // lookup here fails, the exception is printed and the field keeps its value.
            Object runtime = method.invoke(null);
            Field mHiddenApiWarningShown = clazz.getDeclaredField(StringDecoder.decode(new byte[] {}, ""));
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(runtime, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true if any of the four system properties is present. Values are not checked, so an
     * empty string still counts.
     */
    public static boolean isProxy() {
        Properties props = System.getProperties();
        String httpProxy = props.getProperty(StringDecoder.decode(new byte[] {}, ""));
        String httpProxyPort = props.getProperty(StringDecoder.decode(new byte[] {}, ""));
        String socksProxy = props.getProperty(StringDecoder.decode(new byte[] {}, ""));
        String socksProxyPort = props.getProperty(StringDecoder.decode(new byte[] {}, ""));
        return httpProxy != null || httpProxyPort != null || socksProxy != null || socksProxyPort != null;
    }

    public static boolean hasVpnInterface() {
        try {
            Enumeration<NetworkInterface> enumNetworkInterface = NetworkInterface.getNetworkInterfaces();
            while (enumNetworkInterface.hasMoreElements()) {
                NetworkInterface networkInterface = enumNetworkInterface.nextElement();
                String interfaceName = networkInterface.getName();
                // A null name becomes an empty string so the contains and equals checks below
                // cannot throw.
                interfaceName = interfaceName == null ? "" : interfaceName;
                // Two names are matched by substring and one by exact equality. The first
                // interface that matches ends the scan with true.
                if (interfaceName.contains(StringDecoder.decode(new byte[] {}, ""))
                        || interfaceName.equals(StringDecoder.decode(new byte[] {}, ""))
                        || interfaceName.contains(StringDecoder.decode(new byte[] {}, ""))) {
                    return true;
                }
            }
        } catch (SocketException e) {
            // A SocketException while listing interfaces is logged and treated the same as finding
            // no match.
            Log.e(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));
            return false;
        }
        return false;
    }

    /**
     * Synchronized so concurrent first calls create only one instance. The file name is the
     * package name plus a decoded suffix, opened in MODE_PRIVATE.
     */
    private static synchronized SharedPreferences getSharedPreferences(Context ctx) {
        if (sharedPreferences == null) {
            sharedPreferences = ctx.getSharedPreferences(ctx.getPackageName() + StringDecoder.decode(new byte[] {}, ""), Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    /**
     * The default process is named after the package, so secondary processes such as "pkg:remote"
     * give false. A null process name also gives false, because TextUtils.equals handles null.
     */
    public static boolean isMainProcess(Context ctx) {
        String processName = getProcessName(ctx);
        String mainProcessName = ctx.getPackageName();
        if (TextUtils.equals(mainProcessName, processName)) {
            return true;
        }
        return false;
    }

    /**
     * Each match of the decoded regex becomes one space and the ends are trimmed. Null or empty
     * input returns "" rather than null.
     */
    public static String normalizeSpaces(String str) {
        return TextUtils.isEmpty(str) ? "" : str.replaceAll(StringDecoder.decode(new byte[] {}, ""), " ").trim();
    }

    /**
     * All typed getters share one pattern: a null Context returns defValue without touching
     * storage. The matching putters make a null Context a silent no-op.
     */
    public static int getInt(Context context, String key, int defValue) {
        if (context == null) {
            return defValue;
        }
        return getSharedPreferences(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        if (context == null) {
            return;
        }
        // commit() returns whether the write succeeded, but that result is discarded here and in
        // every putter.
        getSharedPreferences(context).edit().putInt(key, value).commit();
    }

    /**
     * defValue is unboxed when passed to SharedPreferences.getBoolean, so it must be non-null.
     */
    public static Boolean getBoolean(Context context, String key, Boolean defValue) {
        if (context == null) {
            return defValue;
        }
        return getSharedPreferences(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putBoolean(key, value).commit();
    }

    public static long getLong(Context context, String key, long defValue) {
        if (context == null) {
            return defValue;
        }
        return getSharedPreferences(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putLong(key, value).commit();
    }

    public static String getString(Context context, String key, String defValue) {
        if (context == null) {
            return defValue;
        }
        return getSharedPreferences(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putString(key, value).commit();
    }

    /**
     * Empty input or unparsable JSON returns null. A valid object returns a map with every value
     * converted to text by getString. For example, {"a":1,"b":"x"} gives a="1", b="x"; nested
     * objects become their JSON text.
     */
    public static Map<String, String> parseJsonToMap(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        Map<String, String> body = null;
        try {
            JSONObject extraJson = new JSONObject(data);
            body = new HashMap<String, String>();
            Iterator<String> it = extraJson.keys();
            while (it.hasNext()) {
                String key = it.next();
                // Empty keys are dropped rather than stored.
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                body.put(key, extraJson.has(key) ? extraJson.getString(key) : "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return body;
    }

    /**
     * Multiplies by the screen density and rounds to the nearest integer. With density 2.75, 10 dp
     * gives 27.5, which rounds to 28 px.
     */
    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    public static void putFloat(Context context, String key, float value) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putFloat(key, value).commit();
    }

    public static float getFloat(Context context, String key, float defValue) {
        if (context == null) {
            return defValue;
        }
        return getSharedPreferences(context).getFloat(key, defValue);
    }

    /**
     * Starts the package's launcher intent. One specific decoded package gets an explicit
     * component instead. A missing launch intent and any exception from starting both end in a
     * short toast rather than a throw.
     */
    public static void launchApp(Context ctx, String appPkgName) {
        try {
            Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(appPkgName);
            if (intent != null) {
                if (appPkgName.equals(StringDecoder.decode(new byte[] {}, ""))) {
                    ComponentName cn = new ComponentName(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));
                    intent.setComponent(cn);
                }
                ctx.startActivity(intent);
            } else {
                Toast.makeText(ctx, StringDecoder.decode(new byte[] {}, ""), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(ctx, StringDecoder.decode(new byte[] {}, ""), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * With check true and no connectivity, returns null. Otherwise the result is never null. An
     * empty package, or the caller's own package, targets the caller's own package alone. Any
     * other package gets sourcePkgName appended after a decoded separator, so "com.x" and "com.y"
     * give "com.x" + separator + "com.y".
     */
    public static Intent buildMarketIntent(Context ctx, String packageName, String sourcePkgName, boolean check) {
        if (check && !isNetworkConnected(ctx)) {
            return null;
        }
        packageName = !TextUtils.isEmpty(packageName) && !TextUtils.equals(packageName, ctx.getPackageName()) ? packageName + StringDecoder.decode(new byte[] {}, "") + sourcePkgName : ctx.getPackageName();
        // marketUriPrefix is declared further down. It is read only at call time, after class
        // initialisation, so it is already assigned here.
        Intent intent = new Intent(StringDecoder.decode(new byte[] {}, ""), Uri.parse(marketUriPrefix + packageName));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        Iterator<ResolveInfo> iterator = ctx.getPackageManager().queryIntentActivities(intent, 0).iterator();

        // Prefer the target store app when it can handle the intent.
        while (iterator.hasNext()) {
            ResolveInfo resInfo = iterator.next();
            if (TextUtils.equals(resInfo.activityInfo.applicationInfo.packageName, targetPackage)) {
                ActivityInfo activity = resInfo.activityInfo;
                ComponentName cn = new ComponentName(activity.applicationInfo.packageName, activity.name);
                intent.setComponent(cn);
                break;
            }
        }

        return intent;
    }

    /**
     * Does nothing for a null or finishing Activity. Exceptions from startActivity, such as no
     * matching handler, are printed and swallowed.
     */
    public static void openUrl(Activity activity, String url) {
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.startActivity(new Intent(StringDecoder.decode(new byte[] {}, ""), Uri.parse(url)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openMarket(Activity activity, String packageName, String sourcePkgName) {
        try {
            // Passes check=false, so connectivity is never consulted before launching.
            Intent intent = buildMarketIntent(activity, packageName, sourcePkgName, false);
            if (intent != null) {
                activity.startActivity(intent);
            } else {
                activity.startActivity(new Intent(StringDecoder.decode(new byte[] {}, ""),
                        Uri.parse(StringDecoder.decode(new byte[] {}, "") + packageName + StringDecoder.decode(new byte[] {}, "") + sourcePkgName)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Public and non-final, so any caller can reassign it and change every URI that
     * buildMarketIntent builds afterwards.
     */
    public static String marketUriPrefix = StringDecoder.decode(new byte[] {}, "");

    /**
     * Only a non-empty value short-circuits later lookups. A null or empty result lets the next
     * call retry.
     */
    private static String cachedProcessName = null;

    // Resolves the current process name from /proc first, then from the running processes list.
    public static String getProcessName(Context ctx) {
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }
        int pid = android.os.Process.myPid();
        cachedProcessName = readProcCmdline(pid);
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }
        try {
            pid = android.os.Process.myPid();
            cachedProcessName = readProcCmdline(pid);
            if (!TextUtils.isEmpty(cachedProcessName)) {
                return cachedProcessName;
            }
            // Fallback that scans ActivityManager's running processes for this pid. Any exception
            // during the scan is printed, and the cached value, possibly null, is returned.
            ActivityManager activityManager = (ActivityManager) ctx
                    .getSystemService(StringDecoder.decode(new byte[] {}, ""));
            if (activityManager == null)
                return cachedProcessName;
            for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    cachedProcessName = appProcess.processName;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedProcessName;
    }

    /**
     * Reads only the first line of the per-pid file and trims it. trim() also strips NUL and other
     * control characters at or below space. Any read failure returns null, and the reader is
     * closed in finally on every path.
     */
    private static String readProcCmdline(int pid) {
        String processName = null;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(StringDecoder.decode(new byte[] {}, "") + pid + StringDecoder.decode(new byte[] {}, "")));
            processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return processName;
    }

    /** Whether every permission that the manifest asks for is granted. */
    public static boolean checkPermission(Context context) {
        try {
            // An app that requests no permissions gives true. The loop stops at the first
            // permission not granted.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    if (context.getPackageManager().checkPermission(permission, context.getPackageName())
                            != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                }
            }
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAppInstalled(Context context, String pkgName) {
        try {
            // Only packages with a launcher activity count as installed. Any lookup exception
            // yields false.
            return context.getPackageManager().getLaunchIntentForPackage(pkgName) != null;
        } catch (Exception ignored) {
        }
        return false;
    }

    public static String getMetaDataString(Context ctx, String name) {
        try {
            ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            // If the application has no meta-data bundle, the call throws and the method returns
            // "". A missing key in an existing bundle returns null instead.
            return info.metaData.getString(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Decodes Base64, then inflates the zlib data into memory. API 26+ uses java.util.Base64,
     * whose basic decoder rejects line breaks; earlier APIs use android.util.Base64 DEFAULT, which
     * accepts them. Below KitKat the platform default charset replaces UTF-8. Corrupt input is
     * printed and returns null.
     */
    public static String inflateBase64(String base64Result) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        InflaterOutputStream inflaterOutputStream = new InflaterOutputStream(baos);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                inflaterOutputStream.write(Base64.getDecoder().decode(base64Result.getBytes(StandardCharsets.UTF_8)));
                return new String(baos.toByteArray(), StandardCharsets.UTF_8);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                inflaterOutputStream.write(android.util.Base64.decode(base64Result.getBytes(StandardCharsets.UTF_8), android.util.Base64.DEFAULT));
                return new String(baos.toByteArray(), StandardCharsets.UTF_8);
            } else {
                inflaterOutputStream.write(android.util.Base64.decode(base64Result.getBytes(), android.util.Base64.DEFAULT));
                return new String(baos.toByteArray());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                inflaterOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Compresses the UTF-8 bytes of the input and Base64-encodes the result. finish() must run
     * before reading baos so the complete compressed stream, trailer included, is captured.
     */
    public static String deflateBase64(String deflatedResult) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(baos);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                deflaterOutputStream.write(deflatedResult.getBytes(StandardCharsets.UTF_8));
                deflaterOutputStream.finish();
                // java.util.Base64's basic encoder emits one unbroken line, while
                // android.util.Base64 DEFAULT below inserts line breaks. The text therefore
                // differs by API level but decodes to the same bytes.
                return new String(Base64.getEncoder().encode(baos.toByteArray()), StandardCharsets.UTF_8);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                deflaterOutputStream.write(deflatedResult.getBytes(StandardCharsets.UTF_8));
                deflaterOutputStream.finish();
                return new String(android.util.Base64.encode(baos.toByteArray(), android.util.Base64.DEFAULT), StandardCharsets.UTF_8);
            } else {
                deflaterOutputStream.write(deflatedResult.getBytes());
                deflaterOutputStream.finish();
                return new String(android.util.Base64.encode(baos.toByteArray(), android.util.Base64.DEFAULT));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                deflaterOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Sends content with 5-second connect and read timeouts, using the decoded request method. The
     * body is written in the platform default charset. On 200 the response text is returned; any
     * other status is logged and returns null, as does any IOException.
     */
    public static String postRequest(String urlStr, String content) {
        try {
            URL url = new URL(urlStr);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod(StringDecoder.decode(new byte[] {}, ""));
            conn.setReadTimeout(5000);
            conn.setConnectTimeout(5000);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            OutputStream outputStream = conn.getOutputStream();
            outputStream.write(content.getBytes());
            outputStream.flush();
            int responseCode = conn.getResponseCode();
            DebugLog.v(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, "") + responseCode);
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream fis = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
                StringBuilder sbf = new StringBuilder();
                String tmp;
                // readLine drops line terminators, so a multi-line body is joined without
                // separators: "a\nb" becomes "ab".
                while ((tmp = reader.readLine()) != null) {
                    sbf.append(tmp);
                }
                return sbf.toString();
            } else {
                DebugLog.v(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, "") + responseCode + StringDecoder.decode(new byte[] {}, "") + urlStr);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
