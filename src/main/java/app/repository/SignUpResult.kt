/*
 * Outcomes of AuthRepo.registerUser, separating server and existing-user failures from each email
 * or password rule that is broken.
 */
package app.repository

enum class SignUpResult {
    OK,
    SERVER_ERROR,
    USER_ALREADY_EXISTS,
    INVALID_EMAIL,
    PASSWORD_IS_EMPTY,
    PASSWORD_IS_LESS_6_SYMBOLS,
    PASSWORD_DOES_NOT_CONTAIN_A_LETTER,
    PASSWORD_DOES_NOT_CONTAIN_A_NUMBER
}
