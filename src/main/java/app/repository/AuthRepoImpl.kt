/*
 * Keeps the account tokens and the license state in step with the account backend. Sign-up and
 * each login path send a request, store the access/refresh pair only when both are non-empty, then
 * call fetchStatus and attachDevice and force a license fetch to pick a result. The license lives
 * in one field: init loads it from a preference, and updateLicense rewrites it, persists it, tags
 * analytics and posts it to licenseLive. Observers read licenseLiveData, which reports
 * NOT_VERIFIED while purchases wait in the sync table. isLoggedIn drains that table under a mutex,
 * and each sent receipt refreshes the license and tokens.
 */
package app.repository

import android.content.Context
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.asFlow
import app.analytics.AffidTrack
import app.analytics.EventTrackingSettings
import app.breach.dao.LicenseSyncDao
import app.breach.model.LicenseSyncItem
import app.common.retryIO
import app.core.Logger2
import app.net.AccountApi
import app.net.TokenStore
import app.player.parseApiError
import app.util2.getStringPref
import app.util2.setStringPref
import co.peldator.android.data.net.model.LogInRequest
import co.peldator.android.data.net.model.LoginWithGoogleRequest
import co.peldator.android.data.net.model.LoginWithTokenRequest
import co.peldator.android.data.net.model.ReceiptRequest
import co.peldator.android.data.net.model.reset.ForgotPasswordRequest
import co.peldator.android.data.net.model.reset.ResetPassRequest
import co.peldator.android.data.net.model.reset.VerifyCodeAuthRequest
import co.peldator.android.data.net.model.signup.ApiError
import co.peldator.android.data.net.model.user.Consents
import co.peldator.android.data.net.model.signup.SignUpRequest
import com.google.gson.Gson
import com.pushwoosh.Pushwoosh
import com.pushwoosh.tags.TagsBundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.io.IOException
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * Serves both AuthRepo and LicenseRepo, so the login paths and the license observers share one
 * token store and one cached license.
 */
class AuthRepoImpl(
    private val authApi: AccountApi,
    private val tokenStore: TokenStore,
    private val app: Context,
    private val connectionChecker: DeviceRepo,
    private val licenseRepo: SettingsRepo,
    private val licenseSyncDao: LicenseSyncDao
) : AuthRepo, LicenseRepo {

    companion object {
        /**
         * Preference key that updateLicense writes the license to as Gson JSON and that init reads
         * back.
         */
        private const val LICENSE_STORE_KEY = "LICENSE_STORE_KEY"
    }

    /**
     * Raw license before the pending-sync overlay; only init and updateLicense write it.
     */
    private val licenseLive = MutableLiveData<LicenseInfo>()

    /**
     * Background work for init, observeLicense and registerUser runs on IO; the SupervisorJob
     * keeps one failed child from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Serialises isLoggedIn, so overlapping calls (such as the one launched from init and one from
     * a caller) don't read the same queued items and send them twice.
     */
    private val mutex = Mutex()
    /**
     * Assigned in init before anything reads it; fetchLicense and observeLicense check its status
     * to decide whether to refresh.
     */
    private var license: LicenseInfo
    /**
     * Combines the license with a queue-not-empty flag. Example: licenseLive holds OK and the
     * table has one row, so observers get NOT_VERIFIED; once that row is deleted, the table emits
     * an empty list and observers get OK.
     */
    private val licenseLiveData: LiveData<LicenseInfo> = run {
        val combined = MediatorLiveData<Pair<LicenseInfo, Boolean>>()
        // latest value of each source; emitted once both are known
        var latest = Pair<LicenseInfo?, Boolean?>(null, null)
        // Nothing is emitted until both sources have delivered once, so no observer sees a
        // half-known pair.
        fun emitLatest() {
            val (info, syncPending) = latest
            if (info != null && syncPending != null) combined.value = Pair(info, syncPending)
        }
        combined.addSource(licenseLive) {
            latest = Pair(it, latest.second)
            emitLatest()
        }
        combined.addSource(licenseSyncDao.getAll().map { it.isNotEmpty() }) {
            latest = Pair(latest.first, it)
            emitLatest()
        }
        // while purchases wait to be synced the license is not verified yet
        combined.map { (info, syncPending) ->
            if (syncPending) LicenseInfo(LicenseStatus.NOT_VERIFIED) else info
        }
    }
    /**
     * A blank or unparsable stored value becomes NONE, which makes the first fetchLicense or
     * observeLicense call go to the server.
     */
    init {
        val licenseStr = app.getStringPref(LICENSE_STORE_KEY, "")
        license = if (licenseStr.isBlank()) {
            LicenseInfo(LicenseStatus.NONE)
        } else {
            try {
                Gson().fromJson(licenseStr, LicenseInfo::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                LicenseInfo(LicenseStatus.NONE)
            }

        }
        // setValue must run on the main thread, so this class has to be built there.
        licenseLive.value = license
        // Starts draining queued receipts at construction; the result is discarded.
        scope.launch { isLoggedIn() }

    }

    /**
     * Returns the redirect URL from the login-URL endpoint. It returns null when updateDeviceInfo
     * fails or the response has no body.
     */
    override suspend fun getUserEmail(): String? {
        return if (connectionChecker.updateDeviceInfo()) {
            val androidId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
            authApi.getAppleLoginUrl(androidId, AffidTrack.affid).body()?.redirectUrl
        } else {
            null
        }
    }


    /**
     * Also handles success paths that fail later. Example: a 200 response with an empty refresh
     * token reaches this with code 200 and gives SERVER_ERROR.
     */
    private fun Response<*>.mapLoginError(): LoginResult {
        return when (code()) {
            401 -> LoginResult.INVALID_EMAIL_OR_PASSWORD
            403 -> LoginResult.PASSWORD_EXPIRED
            else -> LoginResult.SERVER_ERROR
        }
    }

    /**
     * The one marketing flag fills three consent fields, while appStatistics is sent as true.
     */
    override suspend fun registerUser(
        email: String,
        password: String,
        name: String,
        marketingConsent: Boolean
    ): SignUpResult {
        if (!connectionChecker.updateDeviceInfo()) {
            return SignUpResult.SERVER_ERROR
        }
        val androidId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
        val result = authApi.signUp(
            SignUpRequest(
                password = password,
                deviceUid = androidId,
                name = name,
                consents = Consents(
                    marketingName = marketingConsent,
                    marketingEmails = marketingConsent,
                    appStatistics = true,
                    marketingNotifications = marketingConsent
                ),
                email = email
            )
        )
        // Evaluates the outcome, including token saving and attachDevice, on the scope's IO
        // dispatcher.
        return withContext(scope.coroutineContext) {
            when {
                // The checks short-circuit: if the tokens aren't saved, attachDevice isn't called
                // and control falls to the code checks, where a 200 ends in SERVER_ERROR.
                result.isSuccessful &&
                    result.body()?.accessToken.saveTokens(result.body()?.refreshToken) &&
                    connectionChecker.attachDevice() -> SignUpResult.OK
                result.code() == 409 -> SignUpResult.USER_ALREADY_EXISTS
                // Reads the server's message from the error body; an unreadable body or an unknown
                // message gives SERVER_ERROR.
                result.code() == 400 -> {
                    val error = try {
                        result.errorBody()?.string()?.let {
                            Gson().fromJson(it, ApiError::class.java)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    when (error?.message) {
                        "password_does_not_contain_a_letter" -> SignUpResult.PASSWORD_DOES_NOT_CONTAIN_A_LETTER
                        "password_does_not_contain_a_number" -> SignUpResult.PASSWORD_DOES_NOT_CONTAIN_A_NUMBER
                        "invalid_password" -> SignUpResult.PASSWORD_IS_EMPTY
                        "invalid_email" -> SignUpResult.INVALID_EMAIL
                        "password_is_less_6_symbols" -> SignUpResult.PASSWORD_IS_LESS_6_SYMBOLS
                        else -> SignUpResult.SERVER_ERROR
                    }
                }
                else -> SignUpResult.SERVER_ERROR
            }
        }
    }

    /**
     * The receiver is the access token. Both tokens must be non-empty; otherwise nothing is stored
     * and false is returned.
     */
    private fun String?.saveTokens(refreshToken: String?) : Boolean {
        if (!isNullOrEmpty() && !refreshToken.isNullOrEmpty()) {
            tokenStore.saveTokens(this, refreshToken)
            return true
        }
        return false
    }

    /**
     * Tries to send every queued purchase and returns true only if the table is empty afterwards.
     * Only IOException is caught, and sendReceipt throws one on any non-success reply, so rejected
     * receipts stay queued for a later call.
     */
    override suspend fun isLoggedIn(): Boolean = withContext(Dispatchers.IO)  {
        mutex.withLock {
            val requests = licenseSyncDao.getItems()
            requests.forEach {
                try {
                    retryIO(4, 500, 2000, 2.0) { sendReceipt(it) }
                    licenseSyncDao.deleteItem(it)
                } catch (e: IOException) {
                    // the item stays queued for the next sync
                }

            }
            // Re-reads the table instead of counting successes, so items inserted by
            // changePassword during the pass make the result false.
            return@withLock licenseSyncDao.getItems().isEmpty()
        }

    }


    /**
     * Refreshes when forced or when nothing is known yet. If the request fails with a code other
     * than 404, updateLicense changes nothing and the cached value comes back.
     */
    override suspend fun fetchLicense(force: Boolean): LicenseInfo {
        if (force || license.status == LicenseStatus.NONE) {
            updateLicense()
        }
        return license
    }

    /**
     * A 409 means a trial was already started.
     */
    override suspend fun checkLicense(): TrialStartResult {
        val r = authApi.uploadNexusAsset()

        return when {
            r.isSuccessful ->
                TrialStartResult.OK

            r.code() == 409 ->
                TrialStartResult.CANT_START_TRIAL_ALREADY_STARTED

            else ->
                TrialStartResult.SERVER_ERROR
        }
    }

    /**
     * Stores the returned access token through saveRefreshToken. An empty token on success gives
     * SERVER_ERROR, and a 401 gives BAD_CODE.
     */
    override suspend fun verifyCode(code: String): VerifyResult {
        val androidId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
        val verify = authApi.verifyAuthCode(
            VerifyCodeAuthRequest(
                code,
                androidId
            )
        )
        val token = verify.body()?.accessToken
        return if (verify.isSuccessful && !token.isNullOrEmpty()) {
            tokenStore.saveRefreshToken(token)
            VerifyResult.OK
        } else if (verify.code() == 401)
            VerifyResult.BAD_CODE
        else
            VerifyResult.SERVER_ERROR
    }

    /**
     * Logs in with an external token and then follows the same steps as the other login paths.
     */
    override suspend fun login(token: String): LoginResult {
        if (!connectionChecker.updateDeviceInfo()) {
            return LoginResult.SERVER_ERROR
        }
        val androidId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
        val verify = authApi.loginWithToken(
            LoginWithTokenRequest(
                deviceId = androidId,
                token = token
            )
        )
        return when {
            verify.isSuccessful -> {
                if (verify.body()?.accessToken.saveTokens(verify.body()?.refreshToken)) {
                    // The account status must load and the device must attach; only then does the
                    // forced license fetch separate DEVICE_LIMIT_EXCEEDED from OK.
                    if (licenseRepo.fetchStatus(true) != null &&
                        connectionChecker.attachDevice()
                    ) {
                        if (fetchLicense(true).status == LicenseStatus.DEVICE_LIMIT_EXCEEDED)
                            LoginResult.DEVICE_LIMIT_EXCEEDED
                        else
                            LoginResult.OK
                    } else {
                        verify.mapLoginError()
                    }
                } else {
                    verify.mapLoginError()
                }
            }
            else -> verify.mapLoginError()
        }
    }

    /**
     * Returns at once; a refresh, when needed, runs in the background and arrives through
     * postValue.
     */
    override fun observeLicense(force: Boolean): LiveData<LicenseInfo> {
        if (force || license.status == LicenseStatus.NONE) {
            scope.launch {
                updateLicense()
            }
        }
        return licenseLiveData
    }

    /**
     * Tokens are cleared only after logOut returns; an exception from it leaves them in place.
     */
    override suspend fun reset() {
        authApi.logOut()
        tokenStore.clearTokens()
    }

    /**
     * A device counts as linked whenever an access token is stored.
     */
    override fun isDeviceLinked(): Boolean = tokenStore.hasAccessToken()

    /**
     * Queues the purchase token and subscription id in the sync table. A non-empty table turns
     * observers to NOT_VERIFIED until isLoggedIn sends the item.
     */
    override suspend fun changePassword(purchaseToken: String, subscriptionId: String) {
        withContext(Dispatchers.IO) {
            licenseSyncDao.insertItem(LicenseSyncItem(purchaseToken, subscriptionId))
        }
    }

    /**
     * Uses tokens supplied by the caller. Example: isNewUser true, hasMaskedEmail false and a
     * license not at the device limit give CREATED_NEW_USER.
     */
    override suspend fun linkDevice(
        accessToken: String?,
        refreshToken: String?,
        isNewUser: Boolean,
        hasMaskedEmail: Boolean
    ): LoginResult {
        if (!connectionChecker.updateDeviceInfo()) {
            return LoginResult.SERVER_ERROR
        }
        if (accessToken.saveTokens(refreshToken)) {
            return if (licenseRepo.fetchStatus(true) != null &&
                connectionChecker.attachDevice()
            ) {
                if (fetchLicense(true).status == LicenseStatus.DEVICE_LIMIT_EXCEEDED)
                    LoginResult.DEVICE_LIMIT_EXCEEDED
                else if (isNewUser)
                    if (hasMaskedEmail)
                        LoginResult.CREATED_NEW_USER_WITH_MASKED_EMAIL
                    else
                        LoginResult.CREATED_NEW_USER
                else
                    LoginResult.OK
            } else {
                LoginResult.SERVER_ERROR
            }
        }
        return LoginResult.SERVER_ERROR
    }

    /**
     * Email and password login, with the same steps after it as login.
     */
    override suspend fun activateLicense(email: String, password: String): LoginResult {
        if (!connectionChecker.updateDeviceInfo()) {
            return LoginResult.SERVER_ERROR
        }
        val androidId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
        val resp = authApi.logIn(
            LogInRequest(
                password = password,
                deviceId = androidId,
                email = email
            )
        )
        return when {
            resp.isSuccessful -> {
                if (resp.body()?.accessToken.saveTokens(resp.body()?.refreshToken)) {
                    return if (licenseRepo.fetchStatus(true) != null &&
                        connectionChecker.attachDevice()
                    ) {
                        if (fetchLicense(true).status == LicenseStatus.DEVICE_LIMIT_EXCEEDED)
                            LoginResult.DEVICE_LIMIT_EXCEEDED
                        else
                            LoginResult.OK
                    } else {
                        resp.mapLoginError()
                    }
                }
                // Reached only when saveTokens fails, because the branch above returns; the 200
                // code then maps to SERVER_ERROR.
                resp.mapLoginError()
            }
            else -> resp.mapLoginError()
        }
    }

    /**
     * Same combined stream as observeLicense, but it starts no refresh.
     */
    override fun licenseFlow(): Flow<LicenseInfo> {
        return licenseLiveData.asFlow()

    }

    /**
     * Google token login; the affid is sent too, and a created flag in the body turns OK into
     * CREATED_NEW_USER.
     */
    override suspend fun refreshLicense(token: String): LoginResult {

        if (!connectionChecker.updateDeviceInfo()){
            return LoginResult.SERVER_ERROR
        }
        val androidId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
        val resp = authApi.loginWithGoogle(
            LoginWithGoogleRequest(
                deviceId = androidId,
                token = token,
                affid = AffidTrack.affid
            )
        )
        return when {
            resp.isSuccessful -> {
                if (resp.body()?.accessToken.saveTokens(resp.body()?.refreshToken)) {
                    if (licenseRepo.fetchStatus(true) != null &&
                        connectionChecker.attachDevice()
                    ) {
                        if (fetchLicense(true).status == LicenseStatus.DEVICE_LIMIT_EXCEEDED)
                            LoginResult.DEVICE_LIMIT_EXCEEDED
                        else {
                            val body = resp.body()
                            if (body?.created == true)
                                    LoginResult.CREATED_NEW_USER
                                else
                                    LoginResult.OK
                        }
                    } else {
                        resp.mapLoginError()
                    }
                } else {
                    resp.mapLoginError()
                }
            }
            else -> resp.mapLoginError()
        }
    }

    /**
     * Returns true when the forgot-password request is accepted, or on a 409 whose message is
     * request_is_already_processing. Any other failure gives false.
     */
    override suspend fun isEmailTaken(email: String): Boolean {
        val androidId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
        val resp = authApi.forgotPassword(
            ForgotPasswordRequest(
                androidId,
                email
            )
        )
        if (resp.isSuccessful) return true
        if (resp.code() != 409) return false
        val body = resp.parseApiError(null)
        return body?.message == "request_is_already_processing"
    }



    /**
     * fetchStatus and attachDevice run even when the reset fails, and their results are ignored.
     * Only success together with saved tokens gives true.
     */
    override suspend fun isEmailVerified(token: String): Boolean {
        if (!connectionChecker.updateDeviceInfo()){
            return false
        }
        val resp = authApi.resetPassword(
            ResetPassRequest(
                token
            )
        )

        val tokenSaved = resp.body()?.accessToken.saveTokens(resp.body()?.refreshToken)
        licenseRepo.fetchStatus(true)
        connectionChecker.attachDevice()
        return resp.isSuccessful && tokenSaved
    }

    /**
     * On success it refreshes the license and tokens. On failure it throws IOException, so retryIO
     * retries and isLoggedIn keeps the item queued.
     */
    private suspend fun sendReceipt(purchase: LicenseSyncItem): Boolean {

        val json = JSONObject().apply {
            put("packageName", "co.peldator.android")
            put("subscriptionID", purchase.subscriptionId)
            put("purchaseToken", purchase.purchaseToken)
        }

        val resp = authApi.sendReceipt(ReceiptRequest(json.toString(), 81))
        if (resp.isSuccessful) {
            updateLicense()
            refreshToken()
            return true
        } else {
            throw IOException()
        }

    }

    /**
     * A failed call, or one missing either token, leaves the stored tokens unchanged.
     */
    private suspend fun refreshToken() {
        val resp = authApi.refreshToken()
        resp.body()?.accessToken.saveTokens(resp.body()?.refreshToken)
    }

    /**
     * A 200 with a body gives OK, with expiresAt turned from seconds to milliseconds (1000 becomes
     * 1000000). On a 404, device_not_covered gives DEVICE_LIMIT_EXCEEDED and any other message
     * gives NONE. Any other code leaves everything unchanged.
     */
    private suspend fun updateLicense() {
        var localLicense : LicenseInfo? = null
        val resp = authApi.getCurrentLicense()
        val body = resp.body()
        if (resp.isSuccessful && body != null) {
            localLicense = LicenseInfo(
                LicenseStatus.OK,
                body.licenseId,
                TimeUnit.SECONDS.toMillis(body.expiresAt?: 0),
                body.isActive,
                body.asset?.id,
                body.asset?.paymentGateway,
                body.asset?.isTrial
            )
        } else if (resp.code() == 404) {
            val errorResp = try {
                resp.errorBody()?.string()?.let {
                    Gson().fromJson(it, ApiError::class.java)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            localLicense = if (errorResp?.message == "device_not_covered") {
                LicenseInfo(LicenseStatus.DEVICE_LIMIT_EXCEEDED)
            } else {
                LicenseInfo(LicenseStatus.NONE, canStartTrial = true)
            }

        }
        localLicense?.let {
            // Going from a known license to the device limit is shown as DEVICE_UNLINKED. Example:
            // previous OK and new DEVICE_LIMIT_EXCEEDED give DEVICE_UNLINKED, while previous NONE
            // keeps DEVICE_LIMIT_EXCEEDED.
            if (it.status == LicenseStatus.DEVICE_LIMIT_EXCEEDED && license.status != LicenseStatus.DEVICE_LIMIT_EXCEEDED &&
                license.status != LicenseStatus.NONE
            ) {
                license = LicenseInfo(LicenseStatus.DEVICE_UNLINKED)
            } else {
                license = it
            }
            if (license.status == LicenseStatus.NONE) {
                license.canStartTrial = false
            }
            // Persisted before posting, so the next init starts from the same state.
            app.setStringPref(LICENSE_STORE_KEY, Gson().toJson(license))
            if (EventTrackingSettings.enabled) {
                // Only OK licenses get a real label; every other status is tagged unknown.
                val state = if (license.status == LicenseStatus.OK)
                    when {
                        license.isActive == true && license.isTrial == true -> "trial_active"
                        license.isActive == true -> "subscription_active"
                        license.isTrial == true -> "trial_expired"
                        else -> "subscription_expired"
                    }
                else "unknown"
                // Whole days to expiry, cut toward zero. Example: 2.5 days ahead gives 2. A null
                // expireAt counts from zero and so gives a large negative number.
                val period = TimeUnit.MILLISECONDS.toDays((license.expireAt ?: 0) - System.currentTimeMillis())
                val tagsBundle = TagsBundle.Builder()
                    .putString("License state", state)
                    .putLong("Days to license trial expire", period)
                    .build()
                Pushwoosh.getInstance().setTags(tagsBundle)
                Logger2.withTag("PushWooshEventTracker").log("tag License state = $state , Days to license trial expire = $period", true)
            }
            // Compared with equals, so an unchanged license wakes no observer; postValue is needed
            // because this runs off the main thread.
            if (license != licenseLive.value) {
                licenseLive.postValue(license)
            }
        }

    }

}
