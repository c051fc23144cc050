/*
 * Possible outcomes of verifying a code, including success and three failure cases.
 */
package app.repository

enum class VerificationResult {
    OK,
    SERVER_ERROR,
    ITEM_ALREADY_VERIFIED,
    WRONG_CODE;
}
