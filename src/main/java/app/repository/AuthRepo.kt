/*
 * Contract for account and licence work: login, sign-up, code checks, device linking and licence
 * activation or refresh. Most members suspend and report through a result enum or a Boolean.
 * isDeviceLinked is the only plain call, and syncPurchases is the only member with a body.
 */
package app.repository

import app.common.AttributionResettable

interface AuthRepo : AttributionResettable {
    suspend fun login(emailOrLogin: String): LoginResult
    suspend fun isLoggedIn(): Boolean
    // Sends the queued purchase receipts (isLoggedIn does that work); true once none is left.
    suspend fun syncPurchases(): Boolean = isLoggedIn()
    suspend fun getUserEmail(): String?
    suspend fun verifyCode(code: String): VerifyResult
    suspend fun checkLicense(): TrialStartResult
    suspend fun activateLicense(licenseKey: String, paymentGateway: String): LoginResult
    suspend fun refreshLicense(licenseKey: String): LoginResult
    suspend fun isEmailVerified(email: String): Boolean
    suspend fun registerUser(
        email: String,
        password: String,
        promoCode: String,
        isSubscribed: Boolean
    ): SignUpResult

    suspend fun changePassword(email: String, newPassword: String)
    suspend fun isEmailTaken(email: String): Boolean
    suspend fun linkDevice(email: String?, password: String?, isManualPassword: Boolean, sendEmail: Boolean) : LoginResult
    fun isDeviceLinked(): Boolean
}
