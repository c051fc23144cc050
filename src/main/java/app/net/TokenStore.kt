/*
 * Abstracts token persistence as string accessors and setters; hasAccessToken reports presence so
 * callers need not test for emptiness themselves.
 */
package app.net

interface TokenStore {
    val accessToken: String
    val refreshToken: String
    val chatToken: String
    val chatTokenKey: String

    fun saveTokens(accessToken: String, refreshToken: String)
    fun saveChatToken(value: String)
    fun saveRefreshToken(value: String)
    fun clearTokens()
    fun hasAccessToken(): Boolean
}
