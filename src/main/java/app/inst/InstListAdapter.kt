/*
 * Shows a list of item models, each holding an optional profile, by inflating one profile binding
 * per row and giving it the item. Two comparison objects feed the diff callback. Rows count as the
 * same item when their emails match. They count as unchanged only when the email and both flags
 * match too. Row clicks go to a click handler built from this adapter and the row's item.
 */
package app.inst

import android.view.LayoutInflater
import android.view.ViewGroup
import app.callbacks.ClickHandler
import app.databinding.ProfileBinding
import app.player.BackgroundExecutor
import app.player.BaseBindingAdapter
import app.player.DiffCallback

class InstListAdapter : BaseBindingAdapter<InstViewModel.ItemModel, ProfileBinding>(
    BackgroundExecutor.executor,
    DiffCallback(ItemsSameCheck, ContentsSameCheck)
) {
    /**
     * Nullable callback for item clicks. Nothing in this class assigns it.
     */
    @JvmField
    var onItemClick: ((InstViewModel.ItemModel) -> Unit)? = null

    override fun createBinding(parent: ViewGroup): ProfileBinding {
        val inflater = LayoutInflater.from(parent.context)
        return ProfileBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ProfileBinding, item: InstViewModel.ItemModel) {
        binding.setProfile(item)
        binding.root.setOnClickListener(ClickHandler(this, item))
    }

    private object ItemsSameCheck : (InstViewModel.ItemModel, InstViewModel.ItemModel) -> Boolean {
        override fun invoke(old: InstViewModel.ItemModel, new: InstViewModel.ItemModel): Boolean {
            // Two items whose profiles are both null compare as the same item, because null equals
            // null.
            return old.profile?.email == new.profile?.email
        }
    }

    private object ContentsSameCheck : (InstViewModel.ItemModel, InstViewModel.ItemModel) -> Boolean {
        override fun invoke(old: InstViewModel.ItemModel, new: InstViewModel.ItemModel): Boolean {
            return old.profile?.email == new.profile?.email &&
                    old.profile?.activityStatusEnabled == new.profile?.activityStatusEnabled &&
                    old.profile?.twoFaEnabled == new.profile?.twoFaEnabled
        }
    }
}
