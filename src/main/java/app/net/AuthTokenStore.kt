/*
 * Implements TokenStore by keeping the tokens in string preferences through the getStringPref and
 * setStringPref extensions, each read passing an empty default. The getters read preferences on
 * every access, so they reflect the latest save without caching. chatTokenKey exposes the same key
 * string that chatToken and saveChatToken use.
 */
package app.net

import android.content.Context
import app.util2.getStringPref
import app.util2.setStringPref

class AuthTokenStore(private val context: Context) : TokenStore {
    override val accessToken: String
        get() = context.getStringPref("ACCESS_TOKEN", "")

    override val refreshToken: String
        get() = context.getStringPref("REFRESH_TOKEN", "")

    override val chatToken: String
        get() = context.getStringPref("CHAT_TOKEN", "")

    override val chatTokenKey: String
        get() = "CHAT_TOKEN"

    override fun saveTokens(accessToken: String, refreshToken: String) {
        context.setStringPref("ACCESS_TOKEN", accessToken)
        context.setStringPref("REFRESH_TOKEN", refreshToken)
    }

    override fun saveChatToken(value: String) {
        context.setStringPref("CHAT_TOKEN", value)
    }

    override fun saveRefreshToken(value: String) {
        context.setStringPref("REFRESH_TOKEN", value)
    }

    /**
     * Clearing overwrites each token with an empty string instead of removing the key, which
     * hasAccessToken then reads as absent.
     */
    override fun clearTokens() {
        saveTokens("", "")
        saveChatToken("")
        saveRefreshToken("")
    }

    override fun hasAccessToken(): Boolean = accessToken.isNotEmpty()
}
