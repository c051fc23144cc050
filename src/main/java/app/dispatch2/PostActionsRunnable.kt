package app.dispatch2

import androidx.navigation.NavController
import app.dashboard.listeners.QuickActionClickListener
import co.peldator.android.databinding.FragmentQuickActionsBinding
import co.peldator.android.ui.dashboard.QuickActionsFragment

/**
 * Posted once the quick-action blocks are bound: the identity block (the binding's
 * antivirusActionBinding, layout_action_identity) opens through QuickActionClickListener kind 0,
 * the antivirus block (restrictionFreeContentBinding, layout_action_antivirus) through kind 1.
 */
class PostActionsRunnable(
    private val binding: FragmentQuickActionsBinding,
    private val owner: QuickActionsFragment,
    private val controller: NavController
) : Runnable {
    override fun run() {
        binding.antivirusActionBinding.root.setOnClickListener(QuickActionClickListener(controller, owner, 0))
        binding.restrictionFreeContentBinding.root.setOnClickListener(QuickActionClickListener(controller, owner, 1))
    }
}
