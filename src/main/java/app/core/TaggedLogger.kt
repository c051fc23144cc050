/*
 * Sends each message under one optional tag to Timber, to app.logging.Logger2 at a fixed level,
 * and to Crashlytics when Logger2.enabled is true. The last two are skipped when
 * localOutputAllowed is false. format, logAtLevel and wtf instead write through android.util.Log
 * under the fixed TAG, and only when Log.isLoggable allows it.
 */
package app.core

import android.os.Process
import android.text.TextUtils
import android.util.Log

import java.util.IllegalFormatException
import java.util.Locale

import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.LogLevel

import org.json.JSONObject
import timber.log.Timber

// Mode 1 requires a non-empty tag, mode 2 prefixes the tag with the process ids.
class TaggedLogger(tag: String?, mode: Int = 0) {
	/**
	 * mode is read only here. Mode 1 throws IllegalArgumentException for a null or empty tag. In
	 * mode 2, a tag of Net gives "UID: [uid]  PID: [pid] Net", and a null tag becomes the text
	 * null.
	 */
	val tag: String? = when (mode) {
		1 -> {
			require(!tag.isNullOrEmpty()) { "Given String is empty or null" }
			tag
		}
		2 -> "UID: [${Process.myUid()}]  PID: [${Process.myPid()}] " + tag.toString()
		else -> tag
	}

	companion object {
		private const val TAG = "PlayCore"

		/**
		 * Formats only when args are given, so a template with a literal % and no args passes
		 * through unchanged. If formatting fails, the args are appended instead: "a %d" with "x"
		 * gives "a %d [x]". The result is "tag : msg", and a null tag prints as null.
		 */
		fun format(tag: String?, msgTemplate: String, vararg args: Any?): String {
			var msg = msgTemplate
			if (args.isNotEmpty()) {
				try {
					msg = String.format(Locale.US, msgTemplate, *args)
				} catch (e: IllegalFormatException) {
					Log.e(TAG, "Unable to format $msgTemplate", e)
					msg = "$msgTemplate [${TextUtils.join(", ", args)}]"
				}
			}
			return "$tag : $msg"
		}
	}

	/**
	 * The message is written at info level whatever level was checked. Returns the result of
	 * Log.i, or 0 when that level is not loggable for TAG.
	 */
	fun logAtLevel(level: Int, msgTemplate: String, vararg args: Any?): Int {
		if (Log.isLoggable(TAG, level)) {
			return Log.i(TAG, format(tag, msgTemplate, *args))
		}
		return 0
	}

	/**
	 * JSONObject.put with a null value removes the key, so a null tag yields an empty object.
	 */
	fun zza() = JSONObject().also { it.put("idToken", tag) }.toString()

	@JvmOverloads
	fun debug(msgTemplate: String, localOutputAllowed: Boolean = true) {
		if (tag != null) {
			Timber.tag(tag).d(msgTemplate)
		} else {
			Timber.d(msgTemplate)
		}
		// The local copy is stored at DEBUG level; Crashlytics gets only the message, without the
		// tag.
		if (localOutputAllowed) app.logging.Logger2.log(tag ?: "", msgTemplate, LogLevel.DEBUG)

		if (Logger2.enabled && localOutputAllowed) {
			FirebaseCrashlytics.getInstance().setUserId(Logger2.deviceId)
			FirebaseCrashlytics.getInstance().log(msgTemplate)
		}
	}

	@JvmOverloads
	fun log(message : String, localOutputAllowed : Boolean = true) {
		if (tag != null) {
			Timber.tag(tag).d(message)
		} else {
			Timber.d(message)
		}
		if (localOutputAllowed) {
			// Timber gets this message at debug level, but the local store records it as WARNING.
			app.logging.Logger2.log(tag ?: "", message, LogLevel.WARNING)
		}

		if (Logger2.enabled && localOutputAllowed) {
			FirebaseCrashlytics.getInstance().setUserId(Logger2.deviceId)
			FirebaseCrashlytics.getInstance().log(message)
		}
	}

	@JvmOverloads
	fun recordException(message: String, localOutputAllowed: Boolean = true) {
		if (localOutputAllowed) app.logging.Logger2.log(tag ?: "", message, LogLevel.ERROR)
		// Runs even when localOutputAllowed is false, so analytics, and Crashlytics if enabled,
		// still receive the message.
		Logger2.recordException(message)
	}

	@JvmOverloads
	fun error(msgTemplate: String, localOutputAllowed: Boolean = true) {
		if (tag != null) {
			Timber.tag(tag).e(msgTemplate)
		} else {
			Timber.e(msgTemplate)
		}
		if (localOutputAllowed) app.logging.Logger2.log(tag ?: "", msgTemplate, LogLevel.ERROR)

		if (Logger2.enabled && localOutputAllowed) {
			FirebaseCrashlytics.getInstance().setUserId(Logger2.deviceId)
			FirebaseCrashlytics.getInstance().log(msgTemplate)
		}
	}

	/**
	 * Unlike error, this writes only to android.util.Log, and only when ERROR is loggable for TAG.
	 */
	fun wtf(t : Throwable, msgTemplate : String, vararg args : Any?) {
		if (Log.isLoggable(TAG, Log.ERROR)) {
			Log.e(TAG, format(tag, msgTemplate, *args), t)
		}
	}
}
