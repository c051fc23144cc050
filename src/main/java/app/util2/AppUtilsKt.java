/*
 * Static helpers that read and write typed values in SharedPreferences files chosen by a PrefFile,
 * turn a chat response into a ChatMessage, map a string to a CardCategory, and expose a lifecycle
 * owner's coroutine scope. Every preference getter and setter opens its file through getPrefs, and
 * setters store with apply, which writes in the background. Many take a mask: bit 4 swaps the file
 * for USER_PREF, and in getters bit 2 swaps the default for false, 0 or an empty string. So mask 6
 * reads the user file with the zero default whatever file and default were passed.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.breach.model.BodyKind;
import app.breach.model.ChatMessage;
import app.breach.model.MessageStatus;
import app.breach.model.MessageType;

import co.peldator.android.data.net.model.chat.ChatMassageResp;
import co.peldator.android.ui.selvaro.CardCategory;

import app.prefs.store.PrefFile;

import java.util.Locale;
import java.util.Objects;

import kotlin.text.StringsKt;

public class AppUtilsKt {

    // Bit 4 of the mask selects the user preference file; without it the given file is used.
    public static void setIntPref(Context context, String key, int value, PrefFile pref, int mask) {
        if ((mask & 4) != 0) {
            pref = PrefFile.USER_PREF;
        }
        Objects.requireNonNull(context, "<this>");
        Objects.requireNonNull(pref, "name");
        SharedPreferences.Editor edit = getPrefs(context, pref).edit();
        edit.putInt(key, value).apply();
    }

    public static final void setLongPref(Context context, String key, long value, PrefFile prefFile) {
        Objects.requireNonNull(context, "<this>");
        Objects.requireNonNull(key, "key");
        Objects.requireNonNull(prefFile, "name");
        SharedPreferences prefs = getPrefs(context, prefFile);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putLong(key, value).apply();
    }

    /**
     * Only bit 4 of the mask is checked here; the rest is handled by setLongPref, which also
     * requires a non-null key.
     */
    public static void setLongPrefWithDefault(Context context, String key, long value, PrefFile pref, int mask) {
        if ((mask & 4) != 0) {
            pref = PrefFile.USER_PREF;
        }
        setLongPref(context, key, value, pref);
    }

    public static void setStringPref(Context context, String key, String value, PrefFile pref, int mask) {
        if ((mask & 4) != 0) {
            pref = PrefFile.USER_PREF;
        }
        Objects.requireNonNull(context, "<this>");
        Objects.requireNonNull(value, "value");
        Objects.requireNonNull(pref, "name");
        SharedPreferences.Editor edit = getPrefs(context, pref).edit();
        edit.putString(key, value).apply();
    }

    public static final ChatMessage toChatMessage(ChatMassageResp chatMassageResp) {
        MessageType messageType;
        Objects.requireNonNull(chatMassageResp, "<this>");
        String body = chatMassageResp.getBody();
        BodyKind bodyKind = null;
        if (body != null) {
            // Matching ignores case, so a body holding "Send_Logs" anywhere is classed as
            // SEND_LOGS; a null body falls through to UNKNOWN below.
            if (StringsKt.contains(body, "send_logs", true)) {
                bodyKind = BodyKind.SEND_LOGS;
            } else {
                bodyKind = BodyKind.UNKNOWN;
            }
        }
        if (bodyKind == null) {
            bodyKind = BodyKind.UNKNOWN;
        }
        BodyKind bodyType2 = bodyKind;
        String text = null;
        if (bodyType2 == BodyKind.SEND_LOGS) {
            String sendLogsBody = chatMassageResp.getBody();
            if (sendLogsBody != null) {
                // Removal is case-sensitive and needs the "//" prefix, so "please send_logs" and
                // "//SEND_LOGS" are SEND_LOGS bodies whose text stays unchanged, while
                // "//send_logs hi" becomes " hi".
                text = StringsKt.replace(sendLogsBody, "//send_logs", "", false);
            }
        } else {
            text = chatMassageResp.getBody();
        }
        // Null text and uid both become empty strings, so the ChatMessage never receives null for
        // them.
        String empty = "";
        if (text == null) {
            text = empty;
        }
        String uid = chatMassageResp.getUid();
        if (uid == null) {
            uid = empty;
        }
        String type = chatMassageResp.getType();
        if (type != null) {
            // The match is exact and case-sensitive: "Incoming" or an unlisted value gives
            // UNKNOWN, and "outgoing"/"incoming" map to OUTCOME/INCOME.
            switch (type) {
                case "system":
                    messageType = MessageType.SYSTEM;
                    break;
                case "outgoing":
                    messageType = MessageType.OUTCOME;
                    break;
                case "incoming":
                    messageType = MessageType.INCOME;
                    break;
                case "comment":
                    messageType = MessageType.COMMENT;
                    break;
                case "agent_untyping":
                    messageType = MessageType.AGENT_UNTYPING;
                    break;
                case "agent_typing":
                    messageType = MessageType.AGENT_TYPING;
                    break;
                case "xaction":
                    messageType = MessageType.XACTION;
                    break;
                default:
                    messageType = MessageType.UNKNOWN;
                    break;
            }
        } else {
            messageType = MessageType.UNKNOWN;
        }
        Long timestamp = chatMassageResp.getTimestamp();
        // The timestamp is multiplied by 1000, so 5 becomes 5000 and a missing one becomes 0;
        // every result starts with status NONE and a null sixth argument.
        return new ChatMessage(uid, messageType, text, 1000 * (timestamp != null ? timestamp.longValue() : 0L), MessageStatus.NONE, null, bodyType2);
    }

    public static final CardCategory toResolutionCategory(final String value) {
        Objects.requireNonNull(value, "<this>");
        Locale locale = Locale.ROOT;
        // Locale.ROOT keeps lower-casing independent of the device language, so "VPN" and "Vpn"
        // both match "vpn".
        String lowerCase = value.toLowerCase(locale);
        Objects.requireNonNull(lowerCase, "(this as java.lang.Strin\u2026.toLowerCase(Locale.ROOT)");
        switch (lowerCase) {
            case "antivirus":
                return CardCategory.ANTIVIRUS;
            case "antispyware":
                return CardCategory.ANTISPYWARE;
            case "vpn":
                return CardCategory.VPN;
            case "idtg":
                return CardCategory.IDTG;
            case "instagram":
                return CardCategory.INSTAGRAM;
            // Any unmatched value, such as "other", falls back to VPN, the same result as "vpn".
            default:
                break;
        }
        return CardCategory.VPN;
    }

    public static final LifecycleCoroutineScope getLifecycleScope(LifecycleOwner lifecycleOwner) {
        return LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
    }

    /**
     * Context is not null-checked here; the public getters and setters check it before calling.
     */
    public static final SharedPreferences getPrefs(Context context, PrefFile prefFile) {
        Objects.requireNonNull(prefFile, "name");
        // Mode 0 is Context.MODE_PRIVATE, so the file is private to the app.
        SharedPreferences prefs = context.getSharedPreferences(prefFile.getFileName(), 0);
        Objects.requireNonNull(prefs, "getSharedPreferences(name.fileName, 0)");
        return prefs;
    }


    public static boolean getBoolPref(Context context, String key, boolean defaultValue, PrefFile pref, int mask) {
        // Bit 2 overrides the passed default, so mask 2 returns false for a missing key even when
        // true was given.
        if ((mask & 2) != 0) {
            defaultValue = false;
        }
        if ((mask & 4) != 0) {
            pref = PrefFile.USER_PREF;
        }
        Objects.requireNonNull(context, "<this>");
        Objects.requireNonNull(pref, "name");
        return getPrefs(context, pref).getBoolean(key, defaultValue);
    }

    public static int getIntPref(Context context, String key, int defaultValue, PrefFile pref, int mask) {
        // Bit 2 forces a default of 0 for a missing key; bit 4 then reads from USER_PREF.
        if ((mask & 2) != 0) {
            defaultValue = 0;
        }
        if ((mask & 4) != 0) {
            pref = PrefFile.USER_PREF;
        }
        Objects.requireNonNull(context, "<this>");
        Objects.requireNonNull(pref, "name");
        return getPrefs(context, pref).getInt(key, defaultValue);
    }

    public static final long getLongPref(Context context, String key, long defaultValue, PrefFile prefFile) {
        Objects.requireNonNull(context, "<this>");
        Objects.requireNonNull(key, "key");
        Objects.requireNonNull(prefFile, "name");
        return getPrefs(context, prefFile).getLong(key, defaultValue);
    }

    /**
     * Applies both mask bits, then delegates to getLongPref, which also rejects a null key.
     */
    public static long getLongPrefWithDefault(Context context, String key, long defaultValue, PrefFile pref, int mask) {
        if ((mask & 2) != 0) {
            defaultValue = 0;
        }
        if ((mask & 4) != 0) {
            pref = PrefFile.USER_PREF;
        }
        return getLongPref(context, key, defaultValue, pref);
    }

    public static String getStringPref(Context context, String key, String defaultValue, PrefFile pref, int mask) {
        if ((mask & 2) != 0) {
            // Bit 2 forces an empty-string default, which also satisfies the non-null check on
            // defaultValue below.
            defaultValue = "";
        }
        if ((mask & 4) != 0) {
            pref = PrefFile.USER_PREF;
        }
        Objects.requireNonNull(context, "<this>");
        Objects.requireNonNull(defaultValue, "defVal");
        Objects.requireNonNull(pref, "name");
        String string = getPrefs(context, pref).getString(key, defaultValue);
        // The platform getter is declared nullable, so a null result is replaced by the default
        // and this method never returns null.
        return string == null ? defaultValue : string;
    }

    /**
     * Same pattern as the other setters: bit 4 chooses USER_PREF, and apply stores the value
     * without waiting for the write.
     */
    public static void setBoolPref(Context context, String key, boolean value, PrefFile pref, int mask) {
        if ((mask & 4) != 0) {
            pref = PrefFile.USER_PREF;
        }
        Objects.requireNonNull(context, "<this>");
        Objects.requireNonNull(pref, "name");
        SharedPreferences.Editor edit = getPrefs(context, pref).edit();
        edit.putBoolean(key, value).apply();
    }

}
