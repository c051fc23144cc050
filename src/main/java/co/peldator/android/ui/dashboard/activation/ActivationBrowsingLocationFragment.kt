/*
 * Shows a searchable city list for choosing a browsing location. Picking a city stores it on the
 * network view model and starts the connection when VPN permission is already granted. The search
 * text reaches the adapter's filter through a property callback that is added in onViewCreated and
 * removed in onDestroyView. While the screen is started the window resizes for the keyboard, and
 * the app bar collapses whenever the keyboard opens.
 */
package co.peldator.android.ui.dashboard.activation

import android.graphics.Outline
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.core.os.bundleOf
import androidx.databinding.Observable
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.activation.AppBarOffsetListener
import app.activation.ActivationStateObserver
import app.activation.BrowsingLocationClickListener
import app.activation.BrowsingLocationFragmentArgs
import app.activation.ErrorToastObserver
import app.dashboard.listeners.PermissionFragment
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.browsing.CityListAdapter
import app.player.postLayout
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate
import co.peldator.android.R
import co.peldator.android.databinding.FragmentActivationBrowsingLocationBinding
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

class ActivationBrowsingLocationFragment :
    PermissionFragment(R.layout.fragment_activation_browsing_location) {

    val binding by viewBindingDelegate(FragmentActivationBrowsingLocationBinding::bind)

    val adapter = CityListAdapter()

    val args by navArgs<BrowsingLocationFragmentArgs>()

    /**
     * Any property change re-filters the whole adapter with the current query, including a null
     * query.
     */
    private val searchQueryCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            adapter.cityFilter.filter(getNetworkViewModel().searchQuery.get())
        }
    }

    /**
     * Resizing shrinks the window above the keyboard so the list stays reachable; onStop sets pan
     * back for later screens.
     */
    override fun onStart() {
        super.onStart()
        requireActivity().window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onStop() {
        super.onStop()
        requireActivity().window.setSoftInputMode(SOFT_INPUT_ADJUST_PAN)
    }

    /**
     * Removed before super because the view model outlives the view; the callback would otherwise
     * keep this fragment's adapter reachable. Each new view adds it again, so there is one
     * registration per view.
     */
    override fun onDestroyView() {
        getNetworkViewModel().searchQuery.removeOnPropertyChangedCallback(searchQueryCallback)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            item = getNetworkViewModel()

            val bottomLimit = resources.getDimensionPixelOffset(R.dimen.corners_regular)
            // The rectangle reaches bottomLimit pixels below the view, so only the top corners
            // show rounded. With a height of 400 and a bottomLimit of 16, the rectangle spans 0 to
            // 416 and the bottom corners fall outside the clip.
            contentLayout.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline?) {
                    outline?.setRoundRect(
                        0, 0,
                        view.width, view.height + bottomLimit,
                        bottomLimit.toFloat()
                    )
                }
            }
            contentLayout.clipToOutline = true
            // With the cap at 0.5 the animation plays only its first half.
            lottieAnimationView.setMaxProgress(ACTIVATION_FOREGROUND_LOTTIE_MAX_PROGRESS)

            securityRecyclerView.also {
                it.adapter = adapter
                it.layoutManager = LinearLayoutManager(it.context)
            }


            // Null clicks are ignored. The city is stored before the permission request, so it is
            // already set if permission is granted later. A false return from requestVpnPermission
            // starts no connection here.
            adapter.onCityClick = { city ->
                if (city != null) {
                    val locationData = getNetworkViewModel().selectedCity
                    locationData.set(city)
                    view.postLayout()
                    if (requestVpnPermission(VPN_CONNECTION_PERMISSION_REQUEST, city)) {
                        getNetworkViewModel().connectRestrictedContent(city)
                    }
                }
            }


            (containerButtons.layoutParams as? ViewGroup.MarginLayoutParams)?.also {
                // The buttons are pushed below the stacked animation and pin views; heights of 200
                // and 48 give a top margin of 248. Layout params that are not margin params skip
                // this block.
                val lottieHeight = resources.getDimensionPixelOffset(
                    R.dimen.height_activation_lottie_view
                )
                val pinHeight = resources.getDimensionPixelOffset(
                    R.dimen.height_activation_pin_view
                )

                it.topMargin = lottieHeight + pinHeight
            }


            KeyboardVisibilityEvent.setEventListener(
                requireActivity(),
                viewLifecycleOwner,
                object : KeyboardVisibilityEventListener {
                    // Expands the app bar with animation when the keyboard closes and collapses it
                    // when the keyboard opens.
                    override fun onVisibilityChanged(isOpen: Boolean) {
                        binding.appBarLayout.setExpanded(isOpen.not(), true)
                    }
                }
            )

            tvStatusDetails.setOnClickListener(
                BrowsingLocationClickListener(this@ActivationBrowsingLocationFragment, 0)
            )

            clearAllButton.setOnClickListener(
                BrowsingLocationClickListener(this@ActivationBrowsingLocationFragment, 1)
            )

            // If getCountriesData returns null, nothing is observed and the country state never
            // reaches the screen.
            getNetworkViewModel().getCountriesData()?.observe(
                viewLifecycleOwner,
                ActivationStateObserver(this@ActivationBrowsingLocationFragment, 0)
            )

            getNetworkViewModel().vpnStatus.observe(
                viewLifecycleOwner,
                ActivationStateObserver(this@ActivationBrowsingLocationFragment, 1)
            )

            getNetworkViewModel().restrictionNotice.observe(
                viewLifecycleOwner, ErrorToastObserver(view, 0)
            )

            getNetworkViewModel().searchQuery.addOnPropertyChangedCallback(searchQueryCallback)

            appBarLayout.addOnOffsetChangedListener(
                AppBarOffsetListener(
                    this@ActivationBrowsingLocationFragment
                )
            )
            // Logged on every onViewCreated, so a recreated view logs the event again.
            val launchers = AnalyticsEvents.turnOnPrivateLocationShown
            val param = bundleOf("From" to args.from)
            AnalyticsTracker.trackEvent(launchers, param)
        }
    }

    override fun getScreenName(): String = ""

    companion object {
        private const val VPN_CONNECTION_PERMISSION_REQUEST = 234
        private const val ACTIVATION_FOREGROUND_LOTTIE_MAX_PROGRESS = 0.5F
    }

}
