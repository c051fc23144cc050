/*
 * Shows one leak from a scan and lets the user go back. On view creation the scan's leaks are
 * loaded from the activity-scoped IdtgVM and narrowed by FindLeakByTitleMapper to the item named
 * in the arguments. The result is handed to LeakDetailsObserver together with the chat ViewModel,
 * the clipboard and the item count. The public methods showResult, buildDataFoundBundle and
 * navigateBack use bind, the context or the NavController, so they only work while the fragment is
 * attached and its view exists.
 */
package co.peldator.android.ui.dashboard.identity.idtg

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.map
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.player.BaseInjectFragment as BaseFragment
import app.breach.ui.UILeakedItem
import app.chat.list.ChatViewModel as ChatVM
import app.databinding.OptionsPanelBinding
import app.dispatch2.ActionRunnable
import app.identity.FindLeakByTitleMapper
import app.identity.LeakDetailsArgs
import app.identity.LeakDetailsClickListener
import app.identity.LeakDetailsObserver
import app.storage.UsageStatsSource
import co.peldator.android.R
import javax.inject.Inject

class IdtgLeakDetailsFragment : BaseFragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var helper: UsageStatsSource

    lateinit var bind: OptionsPanelBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        bind = DataBindingUtil.inflate(inflater, R.layout.fragment_idtg_leak_details, container, false)
        return bind.root
    }

    /**
     * This is the same instance as identityViewModel in onViewCreated, because both use the
     * activity's store, the IdtgVM class and the same factory.
     */
    val viewModel: IdtgVM by activityViewModels { viewModelFactory }

    /**
     * Sets the title and shows loading at once, then after 2.5 seconds posts ActionRunnable on the
     * root view's UI thread.
     */
    fun showResult(title: String) {
        bind.titleText = title
        bind.loadingVisible = true
        bind.root.postDelayed(ActionRunnable(this), 2500L)
    }

    /**
     * Adds one label for each non-empty value in the fixed order date, data classes, details. It
     * returns null instead of an empty bundle when all three values are empty.
     */
    fun buildDataFoundBundle(leak: UILeakedItem): Bundle? {
        val context = requireContext()
        val date = leak.formatDate(context)
        val details = leak.formattedDetail
        val dataClasses = leak.dataClassesText
        val items = ArrayList<String>()
        if (date.isNotEmpty()) items.add("PhoneNumber")
        if (dataClasses.isNotEmpty()) items.add("CC")
        if (details.isNotEmpty()) items.add("SSN")
        return if (items.isNotEmpty()) Bundle().apply {
            putStringArrayList("DataFound", items)
        } else null
    }

    /**
     * With popupTo 1 it pops to the first of three destinations found on the back stack, checked
     * in order. popBackStack returns false when a destination is absent, so with no start fragment
     * it tries the checklist next. Any other value just navigates up.
     */
    fun navigateBack(popupTo: Int) {
        val navController = NavHostFragment.findNavController(this)
        if (popupTo == 1) {
            if (navController.popBackStack(R.id.idtgStartFragment, false)) return
            if (navController.popBackStack(R.id.checklistFragment, false)) return
            navController.popBackStack(R.id.mainScreenPager, false)
        } else {
            navController.navigateUp()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val identityViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(IdtgVM::class.java)
        val chatViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(ChatVM::class.java)
        val systemService = requireContext().getSystemService(Context.CLIPBOARD_SERVICE)
        val clipboardManager = systemService as ClipboardManager
        bind.backButton.setOnClickListener(LeakDetailsClickListener(this, DEFAULT_INDEX))
        arguments?.let { args ->
            val leakDetailsArgs = LeakDetailsArgs.fromBundle(args)
            val scan = leakDetailsArgs.scanItemId
            val itemsCount = leakDetailsArgs.itemsCount
            val itemId = leakDetailsArgs.leakItemId
            // map applies the mapper on the main thread to each emitted leak list, and observing
            // with viewLifecycleOwner stops delivery once the view is destroyed.
            identityViewModel.getLeaks(scan).map(FindLeakByTitleMapper(identityViewModel, itemId)::apply)
                .observe(
                    viewLifecycleOwner,
                    LeakDetailsObserver(
                        this,
                        identityViewModel,
                        chatViewModel,
                        clipboardManager,
                        scan,
                        itemsCount
                    )
                )
        }
    }
}
