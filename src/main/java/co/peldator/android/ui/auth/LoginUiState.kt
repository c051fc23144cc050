/*
 * Login screen states: the button shows when idle or after an error, and progress shows only while
 * loading.
 */
package co.peldator.android.ui.auth

enum class LoginUiState {
    NONE, LOADING, ERROR, SUCCESS;
    fun shouldShowButton() = this == NONE || this == ERROR
    fun shouldShowProgress() = this == LOADING
}
