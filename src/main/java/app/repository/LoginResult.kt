/*
 * Outcomes of login, activateLicense, refreshLicense and linkDevice in AuthRepo.
 */
package app.repository

enum class LoginResult {
    OK,
    SERVER_ERROR,
    INVALID_EMAIL_OR_PASSWORD,
    PASSWORD_EXPIRED,
    DEVICE_LIMIT_EXCEEDED,
    CREATED_NEW_USER,
    CREATED_NEW_USER_WITH_MASKED_EMAIL
}
