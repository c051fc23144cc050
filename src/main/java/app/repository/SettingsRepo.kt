/*
 * Contract for account and settings state, offering suspend lookups, LiveData and Flow observers
 * and plain getters, and inheriting attribution reset.
 */
package app.repository

import androidx.lifecycle.LiveData
import app.breach.model.UserProfile
import app.common.AttributionResettable
import kotlinx.coroutines.flow.Flow

interface SettingsRepo : AttributionResettable {
    suspend fun fetchStatus(forRefresh: Boolean = false): UserProfile?
    fun isSubscribed(): Boolean?
    fun isActive(): Boolean
    suspend fun verifyCode(code: String, debug: Boolean): Boolean
    fun observeStatus(forRefresh: Boolean = false): LiveData<UserProfile?>
    suspend fun resolveName(dp: NavigationTarget): String?
    fun observeTimestamp(): Flow<Long>
    fun setMuted(muted: Boolean)
    fun getToken(): String?
    suspend fun isWhitelisted(packageName: String): Boolean
}
