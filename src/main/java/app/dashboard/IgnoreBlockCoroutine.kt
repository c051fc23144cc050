/*
 * Marks a setup block as ignored by adding its name to the stored ignored set.
 */
package app.dashboard

import android.content.Context
import app.player.getAppContext
import app.prefs.store.observeValue
import app.prefs.store.saveValue
import kotlinx.coroutines.flow.first

suspend fun ignoreBlockCoroutine(viewModel: AppStatusVM, block: SetupBlockType)
{
    val context: Context = viewModel.getAppContext()

    // first() reads just the current stored value, or an empty set if none is saved yet.
    val previous = context.observeValue(AppStatusVM.ignoredBlocks, emptySet()).first()

    val ignoredBlocks = previous.toMutableSet().apply { add(block.toString()) }

    context.saveValue(AppStatusVM.ignoredBlocks, ignoredBlocks)
}
