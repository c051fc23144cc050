/*
 * Outcomes of AuthRepo.verifyCode: success, a server failure, or a rejected code.
 */
package app.repository

enum class VerifyResult {
    OK,
    SERVER_ERROR,
    BAD_CODE
}
