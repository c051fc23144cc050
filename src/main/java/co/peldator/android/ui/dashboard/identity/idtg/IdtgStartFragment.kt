/*
 * Builds the identity dashboard screen. It inflates the binding, ties it to two activity-scoped
 * view models, and fills two swipeable lists: one of e-mail addresses, and one of entries from
 * InstViewModel. Each row tap or swipe is turned into a Bundle and handed to the NavController,
 * and the target screen depends on the row's state. Data comes in through observers bound to
 * viewLifecycleOwner, so they stop when the view is destroyed and are registered again on the next
 * onViewCreated. The binding must be inflated in onCreateView before onViewCreated reads it.
 */
package co.peldator.android.ui.dashboard.identity.idtg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.map
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.analytics.SectionType
import app.autoscan.DeviceAreaScrollListener
import co.peldator.android.ui.dashboard.identity.idtg.BundleHelper
import app.callbacks.ClickHandler
import app.callbacks.ResultObserver
import app.auth.ui.ClickHandler as PopBackClickListener
import app.core.MapUtils
import app.databinding.IdentityDashboardBinding
import app.dashboard.listeners.NavClickListener
import app.identity.ActionClickListener
import app.identity.EmailListAdapter
import app.identity.IdtgStartObserver
import app.identity.SortedBreachesMapper
import app.breach.model.BreachItem
import app.inst.InstListAdapter
import app.inst.InstViewModel
import app.player.SwipeActionCallback
import app.player.installInsetsListener
import app.player.isCurrentDestination
import co.peldator.android.R
import app.player.BaseInjectFragment as BaseFragment
import javax.inject.Inject

/**
 * The two adapters live as long as the fragment instance, while binding is replaced each time the
 * view is recreated.
 */
class IdtgStartFragment : BaseFragment() {

    companion object {
        /**
         * Passed to IdtgStartObserver for the e-mail list; the second list's observer gets 1
         * instead.
         */
        const val DEFAULT_FLAG = 0
    }


    /**
     * Supplies both IdtgViewModel and InstViewModel; it must be injected before onViewCreated
     * runs, or reading this lateinit property throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @JvmField val emailAdapter = EmailListAdapter()
    @JvmField val instAdapter = InstListAdapter()


    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: IdentityDashboardBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = IdentityDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Report the shown area to analytics
        when (SectionType.IDENTITY) {
            // The subject is the constant SectionType.IDENTITY, so this is the branch that runs
            // and IDENTITY_AREA_SHOWN is the one event reported here.
            SectionType.IDENTITY -> AnalyticsTracker.trackEvent(AnalyticsEvents.IDENTITY_AREA_SHOWN)
            SectionType.NETWORK -> AnalyticsTracker.trackEvent(AnalyticsEvents.NETWORK_AREA_SHOWN)
            SectionType.BROWSING -> AnalyticsTracker.trackEvent(AnalyticsEvents.BROWSING_AREA_SHOWN)
            SectionType.DEVICE -> AnalyticsTracker.trackEvent(AnalyticsEvents.DEVICE_AREA_SHOWN)
            else -> {
            }
        }


        // Scoped to the activity rather than the fragment, so other fragments of the same activity
        // that request IdtgViewModel share this instance and its state.
        val idtgViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(IdtgViewModel::class.java)

        binding.idtgVm = idtgViewModel

        val instViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(InstViewModel::class.java)
        binding.instVm = instViewModel

        // Lets the layout's binding expressions observe LiveData only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        val navController = NavHostFragment.findNavController(this)



        // clipToOutline makes each layout clip its children to its outline, such as the shape of a
        // rounded background.
        binding.headerLayout.clipToOutline = true
        binding.contentLayout.clipToOutline = true



        // ResultObserver gets both the root view and this fragment and receives every value
        // isNoBreaches emits while the view is alive.
        idtgViewModel.isNoBreaches()
            .observe(viewLifecycleOwner,
                ResultObserver(
                    view,
                    this
                )
            )

        /**
         * List of emaiLs
         */
        with(binding.listView) {
            layoutManager = LinearLayoutManager(context)

            val iconRes =  ContextCompat.getDrawable(context,R.drawable.ic_remove)
            val background =  ContextCompat.getDrawable(context,R.drawable.bg_swipe_to_remove)

            // On swipe, the row at the swiped position is read from the adapter's current list.
            // Its id and email must both be non-null; otherwise an IllegalArgumentException is
            // thrown before any navigation happens.
            val swipeCallback =
                SwipeActionCallback(
                    icon = iconRes,
                    background = background,
                    onSwipe = {
                        val item = emailAdapter.currentList[it]
                        val id = item.id
                        val email = item.email

                        val map = HashMap<String, Any?>()
                        if (id == null) {
                            throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                        }
                        map["id"] = id
                        if (email == null) {
                            throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                        }
                        val bundle = BundleHelper.putAndCreateBundle(map, "email", email)
                        if (map.containsKey("id")) {
                            // id was put into map just above, so this branch always runs. Whether
                            // the email branch below runs depends on what
                            // BundleHelper.putAndCreateBundle wrote into map.
                            bundle.putString("id", map["id"] as String?)
                        }
                        if (map.containsKey("email")) {
                            bundle.putString("email", map["email"] as String?)
                        }

                        navController.navigate(
                            R.id.action_idtgStartFragment_to_idtgRemoveEmailDialogFragment,
                            bundle
                        )
                        emailAdapter.notifyItemChanged(it)
                    }
                )

            // Attaching the helper makes this list's rows swipeable. ItemTouchHelper leaves a
            // swiped row moved out of view, so the notifyItemChanged call at the end of onSwipe
            // rebinds that position to bring the row back.
            ItemTouchHelper(swipeCallback).attachToRecyclerView(this)

            // Chooses among three cases in this order: a selected address opens the great-news
            // screen with the address; otherwise a pending one opens the leak review with its id;
            // otherwise the address is copied into codeInput and verification opens with its id.
            // For example, an entry that is both selected and pending takes the first branch. Each
            // navigation happens only when isCurrentDestination passes for idtgStartFragment.
            emailAdapter.onItemClick = { email ->
                if (email.isSelected()) {
                    if (isCurrentDestination(navController, R.id.idtgStartFragment)) {
                        val map = HashMap<String, Any?>()
                        val address = email.email
                        if (address == null) {
                            throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                        }
                        val bundle = BundleHelper.putAndCreateBundle(map, "email", address)
                        if (map.containsKey("email")) {
                            bundle.putString("email", map["email"] as String?)
                        }
                        navController.navigate(R.id.action_idtgStartFragment_to_idtgGreatNews,bundle)
                    }
                } else if (email.isPending) {
                    if (isCurrentDestination(navController, R.id.idtgStartFragment)) {
                        val map = HashMap<String, Any?>()
                        val emailId = email.id
                        if (emailId == null) {
                            throw IllegalArgumentException("Argument \"emailId\" is marked as non-null but was passed a null value.")
                        }
                        val bundle = BundleHelper.putAndCreateBundle(map, "emailId", emailId)
                        if (map.containsKey("emailId")) {
                            bundle.putString("emailId", map["emailId"] as String?)
                        }
                        navController.navigate(
                            R.id.action_idtgStartFragment_to_idtgReviewLeaksFragment,
                            bundle
                        )
                    }
                } else{
                    // Done before the destination check, so codeInput changes even when no
                    // navigation follows.
                    idtgViewModel.codeInput.set(email.email)
                    if (isCurrentDestination(navController, R.id.idtgStartFragment)) {
                        val map = HashMap<String, Any?>()
                        val emailId = email.id
                        if (emailId == null) {
                            throw IllegalArgumentException("Argument \"emailId\" is marked as non-null but was passed a null value.")
                        }
                        val bundle = BundleHelper.putAndCreateBundle(map, "emailId", emailId)
                        if (map.containsKey("emailId")) {
                            bundle.putString("emailId", map["emailId"] as String?)
                        }
                        navController.navigate(
                            R.id.action_idtgStartFragment_to_idtgEmailVerificationFragment,
                            bundle
                        )
                    }
                }

            }
            adapter = emailAdapter
        }


        // The repository's e-mail Flow becomes LiveData that is collected while the view is
        // active. Each emitted list passes through SortedBreachesMapper.apply, and the result goes
        // to IdtgStartObserver with DEFAULT_FLAG.
        idtgViewModel.repository.observeEmails().asLiveData().map(
            SortedBreachesMapper<List<BreachItem>, List<BreachItem>>()::apply
        ).observe(viewLifecycleOwner,IdtgStartObserver(this,DEFAULT_FLAG))



        binding.primaryButton.setOnClickListener(
            ActionClickListener(
                navController,
                idtgViewModel,
                this
            )
        )



        /**
         * Instagram data
         */
        with(binding.secondaryListView) {
            layoutManager = LinearLayoutManager(context)

            val iconRes =  ContextCompat.getDrawable(context,R.drawable.ic_remove)
            val background =  ContextCompat.getDrawable(context,R.drawable.bg_swipe_to_remove)

            // This swipe has no null checks: a missing link or url falls back to an empty
            // userName, which is still sent to the removal dialog.
            val swipeCallback =
                SwipeActionCallback(
                    icon = iconRes,
                    background = background,
                    onSwipe = { pos ->
                        val item = instAdapter.items.list[pos]
                        val userName = item.link?.url ?: ""
                        val map = MapUtils.mapOf("userName", userName)
                        val bundle = Bundle()
                        if (map.containsKey("userName")) {
                            bundle.putString("userName", map["userName"] as String?)
                        }

                        navController.navigate(
                            R.id.action_idtgStartFragment_to_instRemoveEmailDialogFragment,
                            bundle
                        )
                        instAdapter.notifyItemChanged(pos)
                    }
                )

            ItemTouchHelper(swipeCallback).attachToRecyclerView(this)

            // Only entries whose isFixed is false open the fix-issues screen; taps on fixed
            // entries do nothing.
            instAdapter.onItemClick = { instItem->

                if(!instItem.isFixed){
                    navController.navigate(
                        R.id.action_idtgStart_to_instFixIssues,
                    )
                }

            }

            adapter = instAdapter
        }

        // Uses the same observer class as the e-mail list but with flag 1, so one observer type
        // serves both data sources.
        instViewModel.instUiData.observe(
            viewLifecycleOwner,
            IdtgStartObserver(
                this,
            1
            )
        )

        binding.secondaryButton.setOnClickListener(
            ClickHandler(
                navController, instViewModel
            )
        )

        // NavClickListener receives a number for each button, 3 here and 4 for btnHistory, along
        // with the shared controller.
        binding.actionButton.setOnClickListener(NavClickListener(
            navController,
            3
        ))

        binding.btnHistory.setOnClickListener(
            NavClickListener(
                navController,
                4
            )
        )

        binding.btnPopBack.setOnClickListener(
            PopBackClickListener(this)
        )


        // Runs on every onViewCreated, after all the observers and listeners above are registered.
        idtgViewModel.updateScanItems()

        installInsetsListener(view)

        // The listener receives the two header text views and two header buttons plus the value 1,
        // and is called on every scroll change of contentScroll.
        binding.contentScroll.setOnScrollChangeListener(
            DeviceAreaScrollListener(arrayOf<View>(
                binding.appCompatTextView17,binding.appCompatTextView16,binding.btnPopBack,binding.btnHistory
            ), 1)
        )
    }


}
