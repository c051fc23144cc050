/*
 * Setup block kinds; renaming one breaks parsing of names already stored.
 */
package app.dashboard

enum class SetupBlockType
{
    CREATE_ACCOUNT,
    SCAN_VIRUSES,
    ADD_EMAIL,
    USE_ANTI_TRACKING,
    USE_PUBLIC_WIFI_SECURE,
    ADD_INST,
}
