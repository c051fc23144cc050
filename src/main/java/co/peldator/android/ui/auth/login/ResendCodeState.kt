/*
 * States of the resend-code control during password reset, including error and support cases.
 */
package co.peldator.android.ui.auth.login

enum class ResendCodeState {
    LOADING, CODE_SENT_COUNTING_SECONDS, CAN_RESEND_CODE, CODE_ALREADY_SENT_ERROR, CONTACT_SUPPORT
}
