// The scan result screen's first "get protected" handler, moved out of IdtgScanResultFragment
// verbatim: its "leaked plan" target has no screen in the app, and the third button uses the
// shared app.callbacks.ClickHandler (kind 11, on to e-mail verification) instead. Not compiled.
package co.peldator.android.ui.dashboard.identity.idtg

class IdtgScanResultFragment {
    private inner class ClickHandler(
        private val viewModel: IdtgVM
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            with(findNavController()) {
                val action = IdtgScanResultFragmentDirections.fromScanResultToLeakedPlan(
                    viewModel.startDate.get(), viewModel.sumFoundDataBreaches.get() ?: ZERO
                )
                // Navigates only while this screen is current, so a repeated tap after leaving
                // does not fire the action again.
                if (this.isCurrentDestination(R.id.idtgScanResultFragment)) {
                    this.navigate(action)
                    AnalyticsTracker.trackEvent(AnalyticsEvents.breachGetProtectedClicked)
                }
            }
        }
    }

}
