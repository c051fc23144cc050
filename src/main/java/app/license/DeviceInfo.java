/*
 * Reads the app's version code and keeps a persistent device id in the shared settings.
 * getDeviceId returns the stored id, or makes a new one from a random UUID, stores it and returns
 * it, so later calls see the same value.
 */
package app.license;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public final class DeviceInfo {
	/**
	 * Returns -1 for a null context, a missing package manager or package info, or an unknown
	 * package name.
	 */
	public static int getVersionCode(Context context) {
		if (context == null) {
			return -1;
		}

		try {
			final PackageManager packageManager = context.getPackageManager();
			if (packageManager == null) {
				return -1;
			}
			final PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			if (packageInfo == null) {
				return -1;
			}
			return packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return -1;
		}
	}

	public static String getDeviceId(final Context context) {
		if (context == null) {
			return null;
		}
		final SettingsStore ss = SettingsStore.getInstance(context);
		// The older id key is removed so only DEVICE_ID_3 remains.
		if (ss.prefs.contains("DEVICE_ID_2")) {
			ss.prefs.edit().remove("DEVICE_ID_2").apply();
		}
		String deviceId = ss.prefs.getString("DEVICE_ID_3", null);
		// An id equal to the MD5 of an empty string is treated as missing.
		if (!TextUtils.isEmpty(deviceId) && !deviceId.equalsIgnoreCase("d41d8cd98f00b204e9800998ecf8427e")) {
			return deviceId;
		}
		String deviceIdP = UUID.randomUUID().toString();

		try {
			final MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(deviceIdP.getBytes("UTF-8"));
			// MD5 yields 16 bytes, so maxLength is 32 and the format is "%032x"; the positive
			// BigInteger is zero-padded to exactly 32 hex characters.
			final int maxLength = (digest.getDigestLength() * 2);
			byte[] messageDigest = digest.digest();
			BigInteger number = new BigInteger(1, messageDigest);
			deviceId = String.format("%0" + maxLength + "x", number);
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			Log.getStackTraceString(e);
			// An empty id is stored on failure, and the emptiness check makes the next call try
			// again.
			deviceId = "";
		}

		ss.prefs.edit().putString("DEVICE_ID_3", deviceId).apply();
		return deviceId;
	}
}
