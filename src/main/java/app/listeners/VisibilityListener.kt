/*
 * Callback that reports whether the on-screen keyboard became shown or hidden.
 */
package app.listeners

interface VisibilityListener {
	fun onVisibilityChanged(isKeyboardVisible: Boolean)
}
