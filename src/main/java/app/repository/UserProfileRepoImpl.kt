/*
 * Keeps the signed-in user's profile in three places: a field, a LiveData, and Gson JSON under the
 * "profile_cache" preference. It refreshes them from the account API through updateIfNeeded.
 * Construction restores the cached JSON and starts a collector that forces a fetch on each true
 * emission from the update observer. fetchStatus, observeStatus, observeTimestamp, setMuted and
 * verifyCode go through updateIfNeeded; the last two force it after a successful change. reset
 * clears all three copies.
 */
package app.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import app.breach.model.UserConsents
import app.breach.model.UserProfile
import app.common.UpdateProgramState
import app.net.AccountApi
import app.prefs.store.PrefFile
import app.util2.getStringPref
import app.util2.setLongPref
import app.util2.setStringPref
import co.peldator.android.data.net.model.EmailForDesktopRequest
import co.peldator.android.data.net.model.signup.AutoLoginLinkRequest
import co.peldator.android.data.net.model.user.ChangeConsentRequest
import co.peldator.android.data.net.model.user.ChangeUserNameRequest
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class UserProfileRepoImpl(
    private val api: AccountApi,
    private val context: Context,
    observer: UpdateProgramState,
) : SettingsRepo {

    private val profileLiveData = MutableLiveData<UserProfile?>()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * An empty or unparsable cache gives null. A restored profile is set synchronously with value,
     * so observers see it before any fetch.
     */
    private var profile: UserProfile? = context.getStringPref("profile_cache", "")
        .takeIf { it.isNotEmpty() }
        ?.let {
            try {
                Gson().fromJson(it, UserProfile::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        .also { if (it != null) profileLiveData.value = it }
    /**
     * Starts true, so the first read after construction fetches even when a cached profile was
     * restored.
     */
    private var needsRefresh = true

    init {
        // Runs on the IO scope for the object's whole life, and each true emission forces a
        // network fetch.
        scope.launch {
            observer.observeUpdateShown().collect { updateStatus ->
                if (updateStatus) {
                    fetchStatus(true)
                }
            }
        }
    }

    override fun isActive(): Boolean = profile != null

    override fun observeTimestamp(): Flow<Long> {
        // A null profile maps to the current time, so this emits "now" while signed out or before
        // the first load. createdAt is already in milliseconds here.
        return observeStatus(false).asFlow().map { it?.createdAt ?: System.currentTimeMillis() }
    }

    override suspend fun fetchStatus(refresh: Boolean): UserProfile? {
        updateIfNeeded(refresh)
        return profile
    }

    override fun setMuted(enabled: Boolean) {
        scope.launch {
            // Only the appStatistics consent is sent. On success the profile is refetched so the
            // cached consents match the server.
            val resp = api.changeConsents(ChangeConsentRequest(appStatistics = enabled))
            if (resp.isSuccessful) {
                updateIfNeeded(true)
            }
        }
    }

    override fun isSubscribed(): Boolean? =
        profile?.isEmailMasked

    override suspend fun resolveName(target: NavigationTarget): String? {
        val targetName = when (target) {
            NavigationTarget.HOME -> "home"
            NavigationTarget.DEVICE_MANAGEMENT -> "device_management"
        }
        val resp = api.requestAutoLoginLink(AutoLoginLinkRequest(targetName))
        // The link is returned only when the call succeeded and the link is not blank; otherwise
        // the result is null.
        return if (resp.isSuccessful &&
            (resp.body()?.link?.isNotBlank() == true)
        ) {
            resp.body()?.link
        } else {
            null
        }
    }

    override fun getToken(): String? =
        profile?.email

    override fun observeStatus(refresh: Boolean): LiveData<UserProfile?> {
        scope.launch {
            updateIfNeeded(refresh)
        }
        return profileLiveData
    }

    override suspend fun verifyCode(name: String, isMarketingEnabled: Boolean): Boolean {
        val resp = api.changeUserName(ChangeUserNameRequest(name))
        return if (resp.isSuccessful) {
            // The marketing flag fills the first three consent arguments and the fourth is always
            // true. If this call fails after the name change succeeded, false is returned and no
            // refresh happens.
            val consentsResponse = api.changeConsents(ChangeConsentRequest(isMarketingEnabled, isMarketingEnabled, isMarketingEnabled, true))
            if (consentsResponse.isSuccessful) {
                updateIfNeeded(true)
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    override suspend fun isWhitelisted(email: String): Boolean {
        // Sends the cached consents, or false for each when no profile is loaded, without fetching
        // first.
        val resp = api.subscribeDesktopEmail(
            EmailForDesktopRequest(
                profile?.userConsents?.marketingEmails ?: false,
                profile?.userConsents?.marketingName ?: false,
                email
            )
        )
        return resp.isSuccessful
    }

    override suspend fun reset() {
        // The LiveData is cleared with postValue, so observers see null later on the main thread.
        // needsRefresh is not touched, but a null profile alone forces the next fetch.
        profile = null
        profileLiveData.postValue(null)
        context.setStringPref("profile_cache", "")
    }

    private suspend fun updateIfNeeded(refresh: Boolean) {
        // Example: a restored profile read with refresh false still fetches once, because
        // needsRefresh is true. Later calls with refresh false return early. A failed response or
        // null body leaves every state unchanged, so the next call retries.
        if (profile != null && !refresh && !needsRefresh) return
        val resp = api.getUserProfile()
        if (resp.isSuccessful) {
            resp.body()?.let { body ->
                val consentsSource = body.consents
                val userConsents = UserConsents(
                    consentsSource?.marketingName ?: false,
                    consentsSource?.marketingEmails ?: false,
                    consentsSource?.appStatistics ?: false,
                    consentsSource?.marketingNotifications ?: false,
                )
                // A missing name or email becomes "" and a missing createdAt becomes 0. For
                // example, 1_700_000_000_000_000_000 ns becomes 1_700_000_000_000 ms.
                val profile = UserProfile(
                    nameSurname = body.name ?: "",
                    email = body.email ?: "",
                    userConsents = userConsents,
                    cbt = body.cbt ?: 0,
                    // the server reports the creation time in nanoseconds
                    createdAt = TimeUnit.NANOSECONDS.toMillis(body.createdAt ?: 0L),
                )
                // Overwritten on every successful fetch, not only the first.
                context.setLongPref("FIRST_LOGIN_SIGNUP_KEY", profile.createdAt, PrefFile.APP_PREF)
                this.profile = profile
                profileLiveData.postValue(profile)
                // The field was just set non-null, so the JSON cache is always rewritten here.
                this@UserProfileRepoImpl.profile?.let {
                    context.setStringPref("profile_cache", Gson().toJson(it))
                }
                needsRefresh = false
            }
        }
    }
}
