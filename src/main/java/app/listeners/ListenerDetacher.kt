/*
 * Removes a previously registered global layout listener from an activity's root view tree
 * observer, serving as the Unregistrar for keyboard visibility events. Both the activity and the
 * listener are held weakly, so this object does not keep either alive.
 */
package app.listeners

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

class ListenerDetacher(
		activity: Activity,
		listener: ViewTreeObserver.OnGlobalLayoutListener
): Unregistrar {

	private val activityRef = WeakReference(activity)
	private val listenerRef = WeakReference(listener)


	override fun unregister() {
		activityRef.get()?.run {
			// If the activity or listener has already been collected, removal is skipped and only
			// the clearing below runs.
			val listener = listenerRef.get() ?: return@run
			(findViewById<View>(android.R.id.content) as ViewGroup)
					.rootView
					.viewTreeObserver
					.removeOnGlobalLayoutListener(listener)
		}
		// Both references are cleared even if nothing was removed, so a later unregister does nothing.
		activityRef.clear()
		listenerRef.clear()
	}
}
