/*
 * Reads the producer's ViewModelStore on each call, so createViewModelLazy stores the view model
 * with that owner.
 */
package co.peldator.android.ui.dashboard.identity.inst.twofactor

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
