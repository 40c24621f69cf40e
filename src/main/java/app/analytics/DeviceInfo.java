/*
 * Static helpers that read facts about the running app and device from the Context,
 * PackageManager, Build and the default Locale. getVersionCode and getVersionName both go through
 * getPackageInfo, which returns null when the package lookup fails. getApkComment opens the
 * installed APK as a ZIP archive to read its archive comment.
 */
package app.analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.zip.ZipFile;

import strings.StringDecoder;

class DeviceInfo {

    static public String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Reads the ZIP archive comment of the installed APK at getPackageCodePath. Below API 19, or
     * when opening the file throws IOException, it returns the decoded fallback string instead.
     */
    static public String getApkComment(Context context) {
        File apkFile = new File(context.getPackageCodePath());
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                try (ZipFile apk = new ZipFile(apkFile)) {
                    return apk.getComment();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return StringDecoder.decode(new byte[]{},"");
    }

    /*
     * 获取版本号
     */
    public static int getVersionCode(Context context) {
        // Stays 0 when anything fails. That includes a null PackageInfo, and a long version code
        // above Integer.MAX_VALUE, which makes parseInt throw.
        int versionCode = 0;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode =  Integer.parseInt(String.valueOf(getPackageInfo(context).getLongVersionCode()));
            } else {
                versionCode =  Integer.parseInt(String.valueOf( getPackageInfo(context).versionCode));
            }
        } catch (Exception e) {

        }
        return versionCode;
    }

    /**
     * Flags 0 requests no optional fields. The result is null when the package name cannot be
     * found.
     */
    public static PackageInfo getPackageInfo(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packInfo;
    }

    /*
     * 是否为debug包 true:debug包 false:非debug包
     */
    static public boolean isDebug(Context con) {
        ApplicationInfo info = con.getApplicationInfo();
        // Tests only the FLAG_DEBUGGABLE bit of the application flags.
        return ((info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo.versionName;
    }
}
