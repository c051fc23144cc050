/*
 * Callbacks a dialog reports: confirm, cancel, or an item chosen by index.
 */
package app.player

interface DialogCallback {
    fun onConfirm()
    fun onCancel()
    fun onSelect(index: Int)
}
