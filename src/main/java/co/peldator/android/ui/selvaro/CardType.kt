package co.peldator.android.ui.selvaro

/**
 * Each value needs a branch in both when blocks of SelvaRoListFragment.
 */
enum class CardType {

    IDTG_BREACH_FOUND,
    IDTG_EMAIL_NOT_SCANNED,
    IDTG_ONLY_1_EMAIL_SCANNED,

    ANTIVIRUS_VIRUS_FOUND,
    ANTIVIRUS_NOT_SCANNED,

    ANTISPYWARE_SPY_FOUND,
    ANTISPYWARE_NOT_SCANNED,

    INSTAGRAM_AT_RISK,
    INSTAGRAM_ACCOUNT_NOT_ADDED,

    VPN_NOT_ACTIVATED,

}
