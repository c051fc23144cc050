/*
 * Names five trial kinds; the buy screen checks TRIAL and NO_CC_TRIAL.
 */
package co.peldator.android.ui.buy

enum class TrialType {
    NO_CC_TRIAL,
    TRIAL,
    TRIAL_COPY,
    TRIAL_PROMO,
    PROMO
}
