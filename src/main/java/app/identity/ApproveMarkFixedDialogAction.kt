/*
 * Shows a confirmation dialog after logging the click to analytics. The dialog's top button gets
 * an ActionClickListener built from the fragment, the scan id and the dialog. Its bottom button
 * gets a DismissDialogClickListener.
 */
package app.identity

import android.app.Dialog
import android.view.View
import android.view.Window
import androidx.appcompat.view.ContextThemeWrapper
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.callbacks.DismissDialogClickListener
import co.peldator.android.R
import co.peldator.android.ui.dashboard.identity.idtg.IdtgLeaksFragment

/**
 * Shows the dialog that asks to confirm marking all leaks as fixed
 */
internal class ApproveMarkFixedDialogAction(
    private val fragment: IdtgLeaksFragment,
    private val scanItemId: String
) :
    () -> Unit {
    override fun invoke() {
        AnalyticsTracker.trackEvent(AnalyticsEvents.reviewBreachesMarkAllAsFixedClicked)
        val count = fragment.pendingCount
        val dialog = Dialog(
            ContextThemeWrapper(
                fragment.requireContext(),
                android.R.style.Theme_Material_Dialog_MinWidth,
            )
        ).apply {
            // Android requires window features to be requested before setContentView, so this call
            // must stay first.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(co.peldator.android.R.layout.dialog_approve_mark_as_fixed)
            // The !! means the layout must hold views with ids btnTop and btnBottom, or showing
            // the dialog throws.
            findViewById<View>(R.id.btnTop)!!
                .setOnClickListener(
                    ActionClickListener(fragment, scanItemId, this)
                )
            findViewById<View>(R.id.btnBottom)!!
                .setOnClickListener(DismissDialogClickListener(this, 1))
        }
        // Nothing is drawn until show.
        dialog.show()
    }
}
