package app.util2

import android.content.Context
import app.prefs.store.PrefFile

// The preference helpers of AppUtilsKt as the Kotlin extensions that Kotlin callers use (mask 0:
// the given default and file count).

fun Context.getBoolPref(key: String, defValue: Boolean = false, name: PrefFile = PrefFile.USER_PREF): Boolean =
    AppUtilsKt.getBoolPref(this, key, defValue, name, 0)

fun Context.setBoolPref(key: String, value: Boolean, name: PrefFile = PrefFile.USER_PREF) =
    AppUtilsKt.setBoolPref(this, key, value, name, 0)

fun Context.getStringPref(key: String, defVal: String = "", name: PrefFile = PrefFile.USER_PREF): String =
    AppUtilsKt.getStringPref(this, key, defVal, name, 0)

fun Context.setStringPref(key: String, value: String, name: PrefFile = PrefFile.USER_PREF) =
    AppUtilsKt.setStringPref(this, key, value, name, 0)

fun Context.getIntPref(key: String, defVal: Int = 0, name: PrefFile = PrefFile.USER_PREF): Int =
    AppUtilsKt.getIntPref(this, key, defVal, name, 0)

fun Context.setIntPref(key: String, value: Int, name: PrefFile = PrefFile.USER_PREF) =
    AppUtilsKt.setIntPref(this, key, value, name, 0)

fun Context.getLongPref(key: String, defVal: Long, name: PrefFile): Long =
    AppUtilsKt.getLongPref(this, key, defVal, name)

fun Context.setLongPref(key: String, value: Long, name: PrefFile) =
    AppUtilsKt.setLongPref(this, key, value, name)

fun Context.getLongPrefWithDefault(key: String, defVal: Long = 0, name: PrefFile = PrefFile.USER_PREF): Long =
    AppUtilsKt.getLongPrefWithDefault(this, key, defVal, name, 0)

fun Context.setLongPrefWithDefault(key: String, value: Long, name: PrefFile = PrefFile.USER_PREF) =
    AppUtilsKt.setLongPrefWithDefault(this, key, value, name, 0)
