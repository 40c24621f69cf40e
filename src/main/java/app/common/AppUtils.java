/*
 * Static Android helpers: network reachability checks, package lookups, hex digests of files,
 * strings and bytes, and builders for intents whose URI is a decoded base plus a path for a target
 * package. Each intent builder can first gate on isNetworkAvailable and return null when it fails.
 * It then builds the intent and asks PackageManager which activities resolve it, and pins the
 * component to the one in preferredPackage if there is one. All digest methods share the single
 * static messageDigest from the static initializer and emit hex through toHexString, bytesToHex
 * and appendHexByte. The two start helpers absorb null intents and launch exceptions.
 */
package app.common;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.tree.acnewtree.App;

import strings.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class AppUtils {
	/**
	 * Maps a nibble 0..15 to its lowercase hex character; appendHexByte indexes it twice per byte.
	 */
	protected static char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6',

			'7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
	/**
	 * Shared by getFileDigest and digestOfBytes; stays null if the algorithm named by the decoded
	 * string is unavailable, because the initializer only prints the exception.
	 */
	protected static MessageDigest messageDigest = null;
	static {
		try {
			messageDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, ""));
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Package whose activity wins when the built intents resolve to several handlers; also what
	 * isPreferredPackageInstalled checks.
	 */
	private static String preferredPackage = StringDecoder
			.decode(new byte[]{}, "");
	/**
	 * Prefix of invite URIs; the invite builders append a path derived from the target package.
	 */
	public static String inviteUriBase = StringDecoder
			.decode(new byte[]{}, "");
	/**
	 * Prefix of page URIs; buildPageIntent appends the target package name to it directly.
	 */
	private static String pageUriBase = StringDecoder
			.decode(new byte[]{}, "");

	/**
	 * Returns true as soon as any checked network is connected. Below API 21 only the Wi-Fi and
	 * mobile entries are inspected; from API 21 every network from getAllNetworks is walked. False
	 * when no ConnectivityManager is returned or nothing is connected.
	 */
	public static boolean isNetworkConnected(Context context) {
		if (Build.VERSION.SDK_INT < 21) {
			ConnectivityManager connectivityManager = (ConnectivityManager)
					context.getSystemService(StringDecoder.decode(new byte[]{}, ""));
			if (connectivityManager != null) {
				NetworkInfo wifiNetworkInfo = connectivityManager
						.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				NetworkInfo mobileNetworkInfo = connectivityManager
						.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				// Wi-Fi is checked first, so a connected Wi-Fi returns before mobile is consulted.
				if (wifiNetworkInfo.isConnected()) {
					return true;
				}
				// A device without a mobile radio can report no mobile entry, which counts as not
				// connected.
				if (mobileNetworkInfo == null) {
					return false;
				}
				if (mobileNetworkInfo.isConnected()) {
					return true;
				}

				if (wifiNetworkInfo.isConnected()
						&& mobileNetworkInfo.isConnected()) {
				} else if (wifiNetworkInfo.isConnected()
						&& !mobileNetworkInfo.isConnected()) {
				} else if (!wifiNetworkInfo.isConnected()
						&& mobileNetworkInfo.isConnected()) {
				} else if (!wifiNetworkInfo.isConnected()
						&& !mobileNetworkInfo.isConnected()) {
				}
			}
		} else {
			ConnectivityManager connectivityManager = (ConnectivityManager)
					context.getSystemService(StringDecoder.decode(new byte[]{}, ""));
			if (connectivityManager != null) {
				Network[] allNetworks = connectivityManager.getAllNetworks();
				NetworkInfo networkInfo;
				StringBuilder log = new StringBuilder();
				for (int i = 0; i < allNetworks.length; i++) {
					networkInfo = connectivityManager
							.getNetworkInfo(allNetworks[i]);
					if (networkInfo.isConnected()) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Stricter than isNetworkConnected: it needs an active network that is available. It then
	 * looks for a non-VPN network in state CONNECTED. Below Lollipop it falls back to
	 * getAllNetworkInfo with no VPN filter.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, ""));
		if (connectivity == null) return false;
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		if (info == null) {
			return false;
		}
		if (!info.isAvailable()) {
			return false;
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Network[] networks = connectivity.getAllNetworks();
			for (Network network : networks) {
				NetworkInfo networkInfo = connectivity.getNetworkInfo(network);
				// VPN entries are skipped, so a connected VPN alone does not make the network
				// count as available.
				if (null != networkInfo && (networkInfo.getType() != ConnectivityManager.TYPE_VPN)) {
					if (networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
						return true;
					}
				}
			}
		} else {
			NetworkInfo[] infoArr = connectivity.getAllNetworkInfo();
			if (infoArr == null) {
				return false;
			}
			for (NetworkInfo aInfoArr : infoArr) {
				if (aInfoArr.isConnected()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 获取应用首次安装的时间，未安装时返回 0
	 */
	public static long getFirstInstallTime(Context context, String packageName) {
		PackageInfo pkgInfo = null;
		try {
			pkgInfo = context.getPackageManager().getPackageInfo(
					packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return 0;
		}

		return pkgInfo.firstInstallTime;
	}

	/**
	 * Streams the file in 1024-byte chunks into the shared digest; digest() both yields the hash
	 * and resets the instance for the next caller. The result is lowercase hex, two characters per
	 * digest byte. IOExceptions from opening or reading propagate to the caller.
	 */
	public static String getFileDigest(File file) throws IOException {
		FileInputStream fileInputStream = new FileInputStream(file);
		byte[] buffer = new byte[1024];
		int length = -1;
		while ((length = fileInputStream.read(buffer)) > 0) {
			messageDigest.update(buffer, 0, length);
		}
		fileInputStream.close();
		return toHexString(messageDigest.digest());
	}

	/**
	 * Yields a Context for another installed package with security restrictions ignored, or null
	 * when the package is not found or one of the caught exceptions is thrown.
	 */
	public static Context getPackageContext(Context context, String pkgName) {
		Context pkgContext = null;
		try {
			pkgContext = context.createPackageContext(pkgName,
					Context.CONTEXT_IGNORE_SECURITY);
		} catch (NullPointerException e) {
		} catch (PackageManager.NameNotFoundException e) {
		} catch (Resources.NotFoundException e) {
		}

		return pkgContext;
	}

	private static String toHexString(byte[] b) {
		return bytesToHex(b, 0, b.length);
	}

	/**
	 * Converts length bytes from start into hex, with the buffer sized to exactly two characters
	 * per byte; e.g. bytes {0x0A, 0xFF} give "0aff".
	 */
	private static String bytesToHex(byte bytes[], int start, int length) {

		StringBuffer buffer = new StringBuffer(length * 2);

		int end = start + length;

		for (int i = start; i < end; i++) {

			appendHexByte(bytes[i], buffer);
		}
		return buffer.toString();
	}

	private static void appendHexByte(byte b, StringBuffer buffer) {

		// Masking before the shift strips the sign extension a negative byte gets when widened to
		// int: (byte)0xAB is -85, -85 & 0xf0 is 0xA0, shifted gives 10 ('a'), and -85 & 0xf is 11
		// ('b').
		char c0 = hexDigits[(b & 0xf0) >> 4];

		char c1 = hexDigits[b & 0xf];

		buffer.append(c0);

		buffer.append(c1);
	}

	public static boolean isPreferredPackageInstalled(Context context) {
		return isPackageInstalled(context, preferredPackage);
	}

	/**
	 * Always runs the network check, so the result is null when offline.
	 */
	public static Intent getInviteIntent(Context context, String targetPackage){
		return buildInviteIntent(context, targetPackage, true);
	}

	/**
	 * A null context or empty name counts as not installed; otherwise NameNotFoundException from
	 * getPackageInfo means absent.
	 */
	public static boolean isPackageInstalled(Context context, String packageName) {
		if (context == null || TextUtils.isEmpty(packageName)) {
			return false;
		}
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Builds an intent for pageUriBase + targetPackage, or returns null when isCheck is set and
	 * isNetworkAvailable fails. The flags start it in a new task, clear activities above an
	 * existing instance and reset the task if needed. If a resolving activity belongs to
	 * preferredPackage the intent is made explicit to it; otherwise it stays implicit and the
	 * system picks a handler.
	 */
	public static Intent buildPageIntent(Context context, String targetPackage, boolean isCheck){
		if(isCheck &&  !isNetworkAvailable(context)){
			return null;
		}
		Intent intent = new Intent(StringDecoder.decode(new byte[]{}, ""),
				Uri.parse(pageUriBase
						+ targetPackage));
		intent.setFlags(
				Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

		PackageManager pm = context.getPackageManager();
		List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
		// The first activity from preferredPackage wins; break ends the scan.
		for (ResolveInfo info : infos) {
			if (TextUtils.equals(info.activityInfo.applicationInfo.packageName,
					preferredPackage)) {
				intent.setComponent(new ComponentName(
						info.activityInfo.applicationInfo.packageName,
						info.activityInfo.name));
				break;
			}
		}
		return intent;
	}

	/**
	 * Like buildInviteIntent, but the caller supplies the invite code and no own-package segment
	 * is added. An empty target, or one equal to this app's package, makes the path just this
	 * app's package name, and the code is dropped.
	 */
	public static Intent buildInviteIntentWithCode(Context context, String targetPackage, String inviteCode, boolean isCheck) {
		if(isCheck &&  !isNetworkAvailable(context)){
			return null;
		}
		String uriPath = null;
		if (TextUtils.isEmpty(targetPackage)
				|| TextUtils.equals(targetPackage, context.getPackageName())) {
			uriPath = context.getPackageName();
		} else {
			uriPath = targetPackage
					+ StringDecoder
					.decode(new byte[]{}, "")
					+ inviteCode;
		}
		Intent intent = new Intent(StringDecoder.decode(new byte[]{}, ""),
				Uri.parse(inviteUriBase + uriPath));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

		PackageManager pm = context.getPackageManager();
		List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
		for (ResolveInfo info : infos) {
			if (TextUtils.equals(info.activityInfo.applicationInfo.packageName,
					preferredPackage)) {
				intent.setComponent(new ComponentName(
						info.activityInfo.applicationInfo.packageName,
						info.activityInfo.name));
				break;
			}
		}
		return intent;
	}

	/**
	 * For another target, the path is targetPackage, a decoded separator and the shortened own
	 * package name. When App.INVITE_CODE is non-empty, another decoded separator and that code
	 * follow. An empty target or this app's own package gives just this app's package name.
	 */
	public static Intent buildInviteIntent(Context context, String targetPackage, boolean isCheck) {
		if(isCheck &&  !isNetworkAvailable(context)){
			return null;
		}
		// Drop the first four characters of the own package name and turn dots into underscores
		String pName = context.getPackageName();
		// Names of four or fewer characters are kept whole; "com.foo.bar" becomes "foo.bar" and
		// then "foo_bar".
		if (pName.length() > 4) {
			pName = pName.substring(4, pName.length());
		}
		pName = pName.replace('.', '_');
		String uriPath = null;
		if (TextUtils.isEmpty(targetPackage)
				|| TextUtils.equals(targetPackage, context.getPackageName())) {
			uriPath = context.getPackageName();
		} else {
			uriPath = targetPackage
					+ StringDecoder.decode(new byte[]{}, "")
					+ pName;
			// Read at call time, so a code set before the call is included.
			String inviteCode = App.INVITE_CODE;
			if(!TextUtils.isEmpty(inviteCode)) {
				uriPath += StringDecoder
						.decode(new byte[]{}, "")
						+ inviteCode;
			}
		}
		Intent intent = new Intent(StringDecoder.decode(new byte[]{}, ""),
				Uri.parse(inviteUriBase + uriPath));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

		PackageManager pm = context.getPackageManager();
		List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
		for (ResolveInfo info : infos) {
			if (TextUtils.equals(info.activityInfo.applicationInfo.packageName,
					preferredPackage)) {
				intent.setComponent(new ComponentName(
						info.activityInfo.applicationInfo.packageName,
						info.activityInfo.name));
				break;
			}
		}
		return intent;
	}

	/**
	 * Reads the whole stream as text in the platform default charset, 1024 characters at a time. A
	 * read error ends reading quietly and returns what was collected so far. Closing the
	 * BufferedReader also closes the wrapped reader and stream.
	 */
	public static String readStreamToString(InputStream is) {
		InputStreamReader stringReader = new InputStreamReader(is);
		BufferedReader reader = new BufferedReader(stringReader);
		char[] contentBuffer = new char[1024];
		StringBuilder sb = new StringBuilder("");
		int length;
		try {
			while ((length = reader.read(contentBuffer)) > 0) {
				sb.append(contentBuffer, 0, length);
			}
		} catch (IOException e) {
		} finally {
			try {
				reader.close();
				stringReader.close();
			} catch (IOException e) {
			}
		}
		return sb.toString();
	}

	public static String digestOfString(String string) {
		// getBytes() uses the platform default charset, so the digest of non-ASCII text depends on
		// it.
		return digestOfBytes(string.getBytes());
	}

	/**
	 * update followed by digest hashes exactly these bytes and resets the shared instance; output
	 * is lowercase hex.
	 */
	public static String digestOfBytes(byte[] bytes) {
		messageDigest.update(bytes);
		byte[] b = messageDigest.digest();
		return toHexString(b);
	}
	
	public static boolean verifyDigest(String string, String digest) {
		// The expected digest must be lowercase hex to match; a null digest yields false.
		return AppUtils.digestOfString(string).equals(digest);
	}
	
	/**
	 * A null intent does nothing, and any exception from launching, such as no matching activity,
	 * is swallowed, so a failed launch is silent.
	 */
	public static void startActivityForResultSafe(Activity context, Intent intent, int requestCode) {
		if(intent == null) {
			return;
		}
		try {
			context.startActivityForResult(intent, requestCode);
		} catch (Exception e) {
		}
	}
	/**
	 * Same contract as startActivityForResultSafe for a plain start; pairs with the builders that
	 * return null when offline.
	 */
	public static void startActivitySafe(Context context, Intent intent) {
		if(intent == null) {
			return;
		}
		try {
			context.startActivity(intent);
		} catch (Exception e) {
		}
	}

}
