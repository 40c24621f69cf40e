/*
 * Static helpers that collect device and install identifiers, build report payloads, launch
 * intents and queue tasks onto the UI thread. Most calls read the foreground activity from
 * AppState.currentActivity, and preferences through App.instance. getDeviceId tries the Adjust id
 * first, then a stored preference id, then the secure Android id. buildDeviceJson chooses which of
 * these go into a JSON payload based on the server code. Two lazily filled statics,
 * firstLaunchFlag and cachedProcessName, keep their values for the life of the process. The
 * polling getters can block the calling thread for about three seconds each.
 */
package com.tree.acnewtree;

import strings.StringDecoder;

import app.common.AppUtils;
import app.common.RootUtils;

import model.InviteInfo;
import model.LaunchInfo;

import app.state.AppState;

import analytics.AnalyticsBridge;

import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.adjust.sdk.Adjust;
import com.google.gson.Gson;
import com.ut.device.UTDevice;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class DeviceUtils {

	private static String TAG = StringDecoder.decode(new byte[] {}, "");
	/**
	 * Lowercase lookup table used by toHex, indexed by a four-bit nibble value from 0 to 15.
	 */
	protected static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5',
			'6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
	/**
	 * Stays null until isFirstLaunch first runs, then holds that first answer for the rest of the
	 * process.
	 */
	private static Boolean firstLaunchFlag = null;

	/**
	 * Filled by getProcessName; only a non-empty value short-circuits later calls, so null or
	 * empty results are looked up again each time.
	 */
	private static String cachedProcessName = null;

	/**
	 * Polls Adjust.getAdid up to 30 times, 100 ms apart, so the worst case is about 3 seconds
	 * before it returns "". The first non-empty id is returned at once. An interrupt ends polling
	 * with one last direct read, which may itself be empty.
	 */
	public static String getAdidWithRetry() {
		int retryCount = 0;
		while (retryCount < 30) {
			try {
				String adId = Adjust.getAdid();
				if (!TextUtils.isEmpty(adId)) {
					return adId;
				}

				// The sleep is reached only after an empty result, so a ready id returns without
				// any delay.
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
				return Adjust.getAdid();
			}
			retryCount++;
		}

		return "";
	}

	/**
	 * Passes the event to EventSender with the current activity and prints any exception instead
	 * of throwing it, so callers never see a failure.
	 */
	public static void reportEvent(String eventName, String eventData) {
		try {
			EventSender.send(AppState.currentActivity, eventName, eventData);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Falls through three sources in order. When the first two are both empty, the caller waits
	 * roughly 3 seconds for each before the secure id is read.
	 */
	public static String getDeviceId() {
		String adjustId = getAdidWithRetry();
		if (!TextUtils.isEmpty(adjustId)) {
			return adjustId;
		}

		String androidId = getStoredId();
		// The stored id is used only if it is non-empty and differs from a decoded comparison
		// value.
		if (!TextUtils.isEmpty(androidId)
				&& !TextUtils.equals(androidId, StringDecoder.decode(new byte[] {}, ""))) {
			return androidId;
		}
		return getSecureAndroidId();
	}

	/**
	 * Reads Settings.Secure under a decoded key through the current activity's resolver. An empty
	 * result becomes a decoded default. Any exception, including a NullPointerException when no
	 * activity is set, returns a decoded fallback instead.
	 */
	public static String getSecureAndroidId() {
		try {
			String id = Settings.Secure.getString(
					AppState.currentActivity.getContentResolver(),
					StringDecoder.decode(new byte[] {}, ""));
			if (TextUtils.isEmpty(id)) {
				id = StringDecoder.decode(new byte[] {}, "");
			}
			return id;
		} catch (Exception e) {
			return StringDecoder.decode(new byte[] {}, "");
		}
	}

	public static String digestHex(byte[] data) {
		return toHex(digest(data));
	}

	/**
	 * Returns a persisted one-character value. On first use it hex-digests the secure Android id,
	 * keeps the last character lowercased and saves it, so later calls return that character even
	 * if the id changes. For example, a digest ending in "3f" yields "f". An empty digest returns
	 * "" and stores nothing.
	 */
	public static String getStoredIdSuffix() {
		String storedId = app.util.AppUtils
				.getString(App.instance, StringDecoder.decode(new byte[] {}, ""), "");
		if (TextUtils.isEmpty(storedId)) {
			storedId = md5Text(getSecureAndroidId());
			if (TextUtils.isEmpty(storedId)) {
				return "";
			}
			storedId = storedId.substring(storedId.length() - 1).toLowerCase();
			app.util.AppUtils.putString(App.instance, StringDecoder.decode(new byte[] {}, ""), storedId);
		}
		return storedId;
	}

	/**
	 * isDebugBuild returns true in this class, so this returns false. The isChannelMatch result is
	 * reached only if that changes.
	 */
	public static boolean isDebugEnv() {
		if (isDebugBuild())
			return false;

		if (isChannelMatch()) {
			return true;
		}

		return false;
	}

	public static String getManufacturer() {
		return app.util.AppUtils.normalizeSpaces(Build.MANUFACTURER);
	}

	public static String getModel() {
		return app.util.AppUtils.normalizeSpaces(Build.MODEL);
	}

	/**
	 * Uses the same 30 tries at 100 ms polling as getAdidWithRetry, but reads the stored
	 * preference id, with a final direct read on interrupt.
	 */
	public static String getStoredId() {
		int retryCount = 0;
		while (retryCount < 30) {
			try {
				String storedId = readStoredId();
				if (!TextUtils.isEmpty(storedId)) {
					return storedId;
				}

				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
				return readStoredId();
			}
			retryCount++;
		}

		return "";
	}

	/**
	 * The Adjust id is fetched before the branch, so both payload shapes pay its wait. The
	 * non-matching branch also waits on getStoredId and adds the utdid, giving four fields instead
	 * of two. Any exception returns null, so callers must handle a null payload.
	 */
	public static String buildDeviceJson() {
		try {
			JSONObject json = new JSONObject();
			String adjustId = getAdidWithRetry();
			String androidId = getSecureIdForReport();

			if (isServerCodeMatch()) {
				json.put(StringDecoder.decode(new byte[] {}, ""), adjustId);
				json.put(StringDecoder.decode(new byte[] {}, ""), androidId);
			} else {
				String clipboardId = getStoredId();
				String utdid = getUtdid();
				json.put(StringDecoder.decode(new byte[] {}, ""), clipboardId);
				json.put(StringDecoder.decode(new byte[] {}, ""), androidId);
				json.put(StringDecoder.decode(new byte[] {}, ""), adjustId);
				json.put(StringDecoder.decode(new byte[] {}, ""), utdid);
			}
			return json.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Compares two decoded constants, so the result is the same on every call.
	 */
	public static boolean isChannelMatch() {
		return TextUtils.equals(StringDecoder.decode(new byte[] {}, ""),
				StringDecoder.decode(new byte[] {}, ""));
	}

	/**
	 * Since isDebugBuild returns true, this always returns false.
	 */
	public static boolean isOtherMode() {
		return !isDebugBuild() && !isChannelMatch();
	}

	/**
	 * Substring test: true when the configured server code contains the decoded marker anywhere.
	 */
	public static boolean isServerCodeMatch() {
		return AppConfig.serverCode.contains(StringDecoder.decode(new byte[] {}, ""));
	}

	/**
	 * The first call reads the preference, defaulting to true when absent. If the value is true,
	 * it writes false so later processes see false. The cached flag keeps returning true for the
	 * rest of this process.
	 */
	public static Boolean isFirstLaunch() {
		if (firstLaunchFlag == null) {
			firstLaunchFlag = app.util.AppUtils.getBoolean(App.instance,
					StringDecoder.decode(new byte[] {}, ""), Boolean.valueOf(true));
			if (firstLaunchFlag) {
				app.util.AppUtils.putBoolean(App.instance, StringDecoder.decode(new byte[] {}, ""), false);
			}
		}
		return firstLaunchFlag;
	}

	public static boolean hasPermission() {
		return app.util.AppUtils.checkPermission(App.instance);
	}

	/**
	 * Locale.toString form, such as a language plus region joined by an underscore.
	 */
	public static String getLocaleString() {
		return AppState.currentActivity.getResources().getConfiguration().locale
				.toString();
	}

	private static String readStoredId() {
		return app.util.AppUtils.getString(App.instance, StringDecoder.decode(new byte[] {}, ""), "");
	}

	/**
	 * Prefers the intent built by AppUtils. When that is null, it falls back to a decoded action
	 * on a URI made of a decoded prefix, the package name, a decoded separator and the referral.
	 * Every exception, including no activity or no handler, is swallowed silently.
	 */
	public static void openAppOrUrl(String packageName, String referral) {
		try {
			Intent intent = AppUtils.buildInviteIntentWithCode(
					AppState.currentActivity, packageName, referral, false);
			if (intent != null) {
				AppState.currentActivity.startActivity(intent);
			} else {
				AppState.currentActivity.startActivity(new Intent(
						StringDecoder.decode(new byte[] {}, ""),
						Uri.parse(StringDecoder.decode(new byte[] {}, "")
								+ packageName + StringDecoder.decode(new byte[] {}, "")
								+ referral)));
			}
		} catch (Exception e) {
		}
	}

	public static String getAppKey() {
		return AppConfig.appId;
	}

	/**
	 * Gathers device and app details into an email body and opens a mail chooser. The version name
	 * stays "" if the package lookup fails.
	 */
	public static void sendFeedbackEmail(Context context, String email,
			int level, String nickname, String roleId, String serverName) {
		String versionName = "";
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			versionName = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}

		String subject = context.getString(R.string.feedback_subject);
		String body = nickname + "\n\n";
		// The server line is added only when a server name is given; every other field is always
		// appended after its decoded label.
		if (!TextUtils.isEmpty(serverName)) {
			body += StringDecoder.decode(new byte[] {}, "") + serverName;
		}
		body += StringDecoder.decode(new byte[] {}, "") + roleId;
		body += StringDecoder.decode(new byte[] {}, "") + Build.MANUFACTURER + " "
				+ Build.MODEL;
		body += StringDecoder.decode(new byte[] {}, "") + Build.VERSION.RELEASE;
		body += StringDecoder.decode(new byte[] {}, "") + context.getPackageName();
		body += StringDecoder.decode(new byte[] {}, "") + versionName;
		body += StringDecoder.decode(new byte[] {}, "")
				+ context.getResources().getConfiguration().locale.toString();

		body += "\n\n";
		Intent intent = new Intent(StringDecoder.decode(new byte[] {}, ""));
		// Recipient, subject and body are each passed through Uri.encode, so spaces and newlines
		// survive inside the URI.
		intent.setData(Uri.parse(StringDecoder.decode(new byte[] {}, "")
				+ Uri.encode(email)
				+ StringDecoder.decode(new byte[] {}, "")
				+ Uri.encode(subject + " " + versionName)
				+ StringDecoder.decode(new byte[] {}, "")
				+ Uri.encode(body)));
		// Checking for a resolving activity first avoids ActivityNotFoundException; with no
		// handler, a toast is shown instead.
		if (intent.resolveActivity(context.getPackageManager()) != null) {
			context.startActivity(Intent.createChooser(
					intent,
					StringDecoder.decode(new byte[] {}, "")));
		} else {
			Toast.makeText(
					context,
					StringDecoder.decode(new byte[] {}, ""),
					Toast.LENGTH_SHORT).show();
		}
	}

	private static String getSecureIdForReport() {
		return getSecureAndroidId();
	}

	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	public static int getSdkInt() {
		return Build.VERSION.SDK_INT;
	}

	public static Boolean isPackageInstalled(String packageName) {
		return AppUtils.isPackageInstalled(AppState.currentActivity, packageName);
	}

	/**
	 * Writes two characters per byte, high nibble first. The >>> operates on the sign-extended
	 * int, and & 0xF keeps just four bits. For example, byte -1 becomes "ff" and 10 becomes "0a".
	 */
	private static String toHex(byte[] data) {
		char[] output = new char[data.length * 2];
		int outIndex = 0;
		for (byte value : data) {
			output[outIndex++] = HEX_DIGITS[(value >>> 4) & 0xF];
			output[outIndex++] = HEX_DIGITS[value & 0xF];
		}
		return new String(output);
	}

	public static String getUtdid() {
		return UTDevice.getUtdid(AppState.currentActivity);
	}

	public static String md5Text(String text) {
		// getBytes uses the platform default charset, so non-ASCII text hashes according to that
		// charset.
		return digestHex(text.getBytes());
	}

	private static byte[] digest(String text) {
		return digest(text.getBytes());
	}

	// Falls back to the input bytes when the algorithm is unavailable
	private static byte[] digest(byte[] data) {
		byte[] result = data;
		try {
			MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[] {}, ""));
			digest.update(data);
			// When getInstance throws, this assignment is skipped and result still holds the
			// original input.
			result = digest.digest();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Parses the JSON into an InviteInfo with a fresh Gson, then queues InviteLogTask onto the UI
	 * thread of the current activity.
	 */
	public static void dispatchActionJson(String json) {
		InviteInfo invite = new Gson().fromJson(json, InviteInfo.class);
		AppState.currentActivity.runOnUiThread(new InviteLogTask(invite));
	}

	/**
	 * Queuing through runOnUiThread lets background threads trigger the message display.
	 */
	public static void postMessageToUi(String message) {
		AppState.currentActivity.runOnUiThread(new MessageTask(message));
	}

	/**
	 * Same fallback pattern as openAppOrUrl, without a referral: an AppUtils intent first, else a
	 * decoded action on a decoded prefix plus the package name, with errors swallowed.
	 */
	public static void openPackage(String packageName) {
		try {
			Intent intent = AppUtils.buildInviteIntent(AppState.currentActivity, packageName, false);
			if (intent != null) {
				AppState.currentActivity.startActivity(intent);
			} else {
				AppState.currentActivity.startActivity(new Intent(
						StringDecoder.decode(new byte[] {}, ""),
						Uri.parse(StringDecoder.decode(new byte[] {}, "") + packageName)));
			}
		} catch (Exception e) {
		}
	}

	public static void openUri(String uri) {
		try {
			// The action is decoded; the URI is parsed as given, and a failure is printed rather
			// than thrown.
			Intent intent = new Intent(StringDecoder.decode(new byte[] {}, ""), Uri.parse(uri));
			AppState.currentActivity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Base64 digest of the app's signing certificate
	public static String hash() {
		ContextWrapper activity = AppState.currentActivity;
		if (activity == null) {
			// Without a current activity there is no package manager to ask, so "" is returned.
			return "";
		}
		PackageManager packageManager = activity.getPackageManager();
		String packageName = activity.getPackageName();
		PackageInfo packageInfo = null;
		try {
			packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Only the first signature entry is hashed.
		byte[] certBytes = packageInfo.signatures[0].toByteArray();
		ByteArrayInputStream certStream = new ByteArrayInputStream(certBytes);
		CertificateFactory factory = null;
		try {
			factory = CertificateFactory.getInstance(StringDecoder.decode(new byte[] {}, ""));
		} catch (CertificateException e) {
			e.printStackTrace();
		}
		X509Certificate cert = null;
		try {
			cert = (X509Certificate) factory.generateCertificate(certStream);
		} catch (CertificateException e) {
			e.printStackTrace();
		}
		String certHash = null;
		try {
			MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[] {}, ""));
			byte[] publicKey = digest.digest(cert.getEncoded());
			// NO_WRAP keeps the Base64 text on one line with no trailing newline; if digesting
			// fails, certHash stays null.
			certHash = Base64.encodeToString(publicKey, Base64.NO_WRAP);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (CertificateEncodingException e) {
			e.printStackTrace();
		}
		return certHash;
	}

	/**
	 * Expects an outer map of keys to inner string maps. For each outer key, it keeps only the
	 * inner value under one decoded key and hands the flat map to AnalyticsBridge. For example, an
	 * outer key "a" whose inner map holds that key as "t1" becomes "a" to "t1"; a missing inner
	 * key becomes a null value. Any parse error logs and drops the whole update.
	 */
	public static void reportNestedMap(String json) {
		try {
			Map map = (Map) App
					.getGson().fromJson(json, new NestedMapTypeToken().getType());
			if (map == null || map.isEmpty()) {
				return;
			}
			Iterator it = map.entrySet().iterator();
			Map newMap = new HashMap();
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				newMap.put(entry.getKey(),
						((Map) entry.getValue()).get(StringDecoder.decode(new byte[] {}, "")));
			}
			if (!newMap.isEmpty()) {
				AnalyticsBridge.getInstance().setTrackEventTokenMap(newMap);
			}
		} catch (Exception e) {
			Log.e(TAG, StringDecoder.decode(new byte[] {}, ""));
		}
	}

	public static String channel() {
		return "";
	}

	public static boolean isDebugBuild() {
		return true;
	}

	public static int getDefaultLevel() {
		return 5;
	}

	/**
	 * Queues ToastTask on the current activity's UI thread so the message can come from any
	 * thread.
	 */
	public static void showToastOnUi(String msg){
		AppState.currentActivity.runOnUiThread( new ToastTask(msg));
	}
	public static boolean isProxy(){
		return app.util.AppUtils.isProxy();
	}

	public static boolean isRoot(){
		return RootUtils.isRooted();
	}

	/**
	 * Parses a LaunchInfo with the shared AppState.GSON and runs LaunchAppOrStoreTask on the UI
	 * thread.
	 */
	public static void showDialogJson(String message){
		LaunchInfo launchInfo = AppState.GSON.fromJson(message, LaunchInfo.class);
		AppState.currentActivity.runOnUiThread(new LaunchAppOrStoreTask(launchInfo));
	}


	/**
	 * Returns the cached name when it is non-empty. Otherwise it reads a per-pid file twice, then
	 * scans ActivityManager's running processes for a matching pid. Exceptions are printed, and
	 * whatever name has been cached so far is returned, possibly null.
	 */
	public static String getProcessName(Context context) {
		if (!TextUtils.isEmpty(cachedProcessName)) {
			return cachedProcessName;
		}
		cachedProcessName = readProcessName(android.os.Process.myPid());
		if (!TextUtils.isEmpty(cachedProcessName)) {
			return cachedProcessName;
		}
		try {
			int pid = android.os.Process.myPid();
			cachedProcessName = readProcessName(pid);
			if (!TextUtils.isEmpty(cachedProcessName)) {
				return cachedProcessName;
			}
			ActivityManager activityManager = (ActivityManager) context
					.getSystemService(StringDecoder.decode(new byte[] {}, ""));
			if (activityManager == null) {
				return cachedProcessName;
			}
			for (ActivityManager.RunningAppProcessInfo process : activityManager.getRunningAppProcesses()) {
				if (process.pid == pid) {
					cachedProcessName = process.processName;
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cachedProcessName;
	}
	/**
	 * True only when the process name equals the package name exactly, so a null name or one with
	 * an extra suffix counts as a secondary process.
	 */
	public static boolean isMainProcess(Context context){
		String name = getProcessName(context);
		if(TextUtils.equals(context.getPackageName(), name)){
			return true;
		}
		else{
			return false;
		}
	}
	/**
	 * Reads just the first line of a decoded path built around the pid and trims it. Any error
	 * returns null, and the finally block closes the reader in every case.
	 */
	private static String readProcessName(int pid) {
		String processName;
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new FileReader(StringDecoder.decode(new byte[] {}, "")
					+ pid + StringDecoder.decode(new byte[] {}, "")));
			processName = reader.readLine();
			if (!TextUtils.isEmpty(processName)) {
				processName = processName.trim();
			}
			return processName;
		} catch (Exception e) {
			e.printStackTrace();

		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	public static String getDefaultString() {
		return StringDecoder.decode(new byte[] {}, "");
	}
}
