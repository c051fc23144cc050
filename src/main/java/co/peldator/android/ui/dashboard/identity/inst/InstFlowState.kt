/*
 * Lists the flow states; the add-account screen passes GET_SETTINGS to its base class.
 */
package co.peldator.android.ui.dashboard.identity.inst

enum class InstFlowState {

    IDLE,

    GET_SETTINGS,

    DISABLE_ACTIVITY_STATUS,

    ENABLE_2FA,

    VERIFY_PHONE,

    WAITING_FOR_FA_RESULT,

    WAITING_FOR_RESULT_ACTIVITY_STATUS,

}
