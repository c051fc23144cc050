/*
 * Holds a user's profile data and consent flags, and turns the numeric cbt into a RatingPrompt
 * through AppUtils.parseCategory on each read.
 */
package app.breach.model

import app.util.AppUtils
import co.peldator.android.common.RatingPrompt

data class UserProfile(
    val nameSurname: String,
    val email: String,
    var userConsents: UserConsents = UserConsents(false, false, false, false),
    val cbt: Int,
    val isEmailMasked: Boolean = false,
    val createdAt: Long
) {
    val cbtAccount: RatingPrompt
        get() {
            return AppUtils.parseCategory(cbt.toString())
        }
}
