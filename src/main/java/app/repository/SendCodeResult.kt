/*
 * Outcomes of AntivirusDao.verifyCode, covering success, server failure, an already verified item
 * and an already sent code.
 */
package app.repository

enum class SendCodeResult {
    OK,
    SERVER_ERROR,
    ITEM_ALREADY_VERIFIED,
    CODE_ALREADY_SENT
}
