package winback

// The end actions of app/dispatch2/ActionRunnable kinds 4 and 5: once the win-back screens' content
// has faded in, the tab indicator line follows (as BuyOffer50PercFadeIn does for the 50% offer).

import co.peldator.android.ui.buy.winback.BuyWinBack33percFragment
import co.peldator.android.ui.buy.winback.BuyWinBack7daysFragment

class WinBack33PercFadeIn(private val fragment: BuyWinBack33percFragment) : Function0<Unit> {
    override fun invoke() {
        // The fade is skipped if the fragment is no longer attached.
        if (fragment.isAdded) fragment.bind.tabsContainer.animate().alpha(1.0f).start()
    }
}

internal class WinBack7DaysFadeIn(private val fragment: BuyWinBack7daysFragment) : Function0<Unit> {
    override fun invoke() {
        if (fragment.isAdded) fragment.bind.divider.animate().alpha(1.0f).start()
    }
}
