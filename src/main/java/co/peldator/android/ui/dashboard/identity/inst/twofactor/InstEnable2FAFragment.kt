/*
 * Runs the screen for enabling two-factor login with a phone number, on top of a WebView-based
 * base fragment. In onViewCreated, the binding gets the view model first. The phone field is then
 * set up through the view model's repository: the country comes from the network's ISO code, and a
 * country picker is attached. The screen also wires buttons and collects two base-class event
 * flows in the view lifecycle scope. The repository must receive the input layout before a country
 * is selected or the picker is attached, because both go through repository.textInputLayout.
 */
package co.peldator.android.ui.dashboard.identity.inst.twofactor

import android.content.Context
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.InputType
import android.view.View
import android.webkit.WebView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate
import app.auth.ui.ClickHandler
import co.peldator.android.R
import co.peldator.android.ui.dashboard.identity.inst.InstFlowState
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.createBalloon
import countrypicker.CountryCatalog
import countrypicker.CountryInfo
import countrypicker.CountryPickerClickListener
import countrypicker.CountryPickerItem
import enable2fa.OnFocusChangeCountry
import enable2fa.TwoFactorArgs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import app.dashboard.listeners.NavClickListener
import unnamed.CountryPickerDialog
import app.player.installInsetsListener
import app.player.isCurrentDestination
import app.player.postLayout
import app.inst.InstagramWebViewFragment
import java.util.Locale
import javax.inject.Inject

class InstEnable2FAFragment :
    InstagramWebViewFragment(R.layout.fragment_instagram_enable_2fa, InstFlowState.ENABLE_2FA) {

    private val bindingDelegate = viewBindingDelegate(BindingInflater)

    val bind by bindingDelegate

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily by the injected factory and kept in this fragment's own ViewModelStore.
     * viewModelFactory must be injected before the first read, or the lateinit access throws.
     */
    val viewModel: TwoFactorViewModel by createViewModelLazy(
        TwoFactorViewModel::class,
        ViewModelStoreProvider(FragmentProvider(this))
    ) { viewModelFactory }

    /**
     * Parsed on first access from the fragment arguments, so reading it throws
     * IllegalStateException if the arguments are null.
     */
    private val navArgs: TwoFactorArgs by NavArgsLazy(TwoFactorArgs::class, ArgumentsProvider(this))

    override fun getWebView(): WebView = bind.webView

    override fun onPause() {
        super.onPause()
        view?.postLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Layout binding expressions read this view model and refresh only while the view
        // lifecycle, not the fragment, is active.
        bind.viewModel = viewModel
        bind.lifecycleOwner = viewLifecycleOwner

        navArgs.phoneNumber?.let {
            // A phone number handed to the screen, if any, starts the field.
            viewModel.phoneNumber.value = it
        }

        bind.cardButton.setOnClickListener(ClickHandler(this))

        val context = requireActivity()

        val telephonyManager: TelephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val countryCode = telephonyManager.networkCountryIso

        val repository = viewModel.repository
        val layout = bind.editPhoneNumber
        // The layout is set before selectCountry and the start-icon listener, which reach it
        // through the repository.
        repository.textInputLayout = layout
        layout.editText?.inputType = InputType.TYPE_CLASS_PHONE
        layout.editText?.addTextChangedListener(repository.textWatcher)
        layout.isStartIconVisible = true
        layout.isStartIconCheckable = true
        // A null tint list lets the start icon draw its own colors.
        layout.setStartIconTintList(null)

        // For example, " US " becomes "us" and then matches a catalog entry whose shortCode is
        // "us".
        val localCountryCode = countryCode.trim().lowercase(Locale.ENGLISH)

        // A blank or unknown code matches nothing and falls back to the first catalog entry, and
        // indexing throws if the catalog is empty.
        val initialCountry: CountryPickerItem =
            CountryCatalog.countryItems.firstOrNull {
                it.shortCode == localCountryCode
            } ?: CountryCatalog.countryItems[0]

        repository.selectCountry(initialCountry, updateInput = true)

        // The hosting activity must implement CountryPickerDialog.Host, or this cast throws
        // ClassCastException.
        val pickerHost = context as CountryPickerDialog.Host
        repository.textInputLayout?.setStartIconOnClickListener(
            CountryPickerClickListener(repository, R.layout.item_country_picker, true, pickerHost)
        )

        // This second lookup uses the raw, untrimmed network code. When it finds nothing, the
        // field gets neither the focus listener nor the localized hint.
        val countryFromCodeObj = repository.countries.findByIso(countryCode)?.let {
            CountryInfo(it.extension, it.shortCode, it.name, it.flag)
        }
        countryFromCodeObj?.let { item ->
            bind.editPhoneNumber.editText?.let { edit ->
                edit.setOnFocusChangeListener(
                    OnFocusChangeCountry(
                        fragment = this, selectedCountry = item
                    )
                )
                //Localizing placeholder number
                edit.hint = repository.buildPhoneNumber(
                    number = "+" + item.extension + item.shortCode,
                    countryShortCode = countryCode
                )
            }
        }

        val navController: NavController = findNavController()
        bind.noThanks.setOnClickListener(NavClickListener(navController, 7))

        installInsetsListener(view)

        // Each emission moves the view model to the verification-code state, then requests focus
        // on the code input 500 ms later on the main thread. Collection ends when the view is
        // destroyed.
        skipSuccess.flow.onEach {
            viewModel.setState(TwoFactorViewModel.TwoFactorState.VERIFICATION_CODE)
            delay(500L)
            withContext(Dispatchers.Main) {
                bind.verificationInput.requestFocus()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // True continues the flow through goNext(). False navigates to the enabled screen only
        // while instagram2FAFragment is current, since navigating an action from another
        // destination throws.
        twoFaEnabledEvent.flow.onEach {
            if (it) {
                goNext()
            } else {
                when {
                    navController.isCurrentDestination(R.id.instagram2FAFragment) -> {
                        navController.navigate(R.id.inst_2fa_to_2fa_enabled)
                    }
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Shows a fading tooltip at 90% width, below the anchor and tied to the view lifecycle, that
     * closes on click or when shown again. The font is applied only if the resource loads.
     */
    fun showBalloon(message: String, vw: View) {
        val context = bind.root.context
        val lifecycleOwner = viewLifecycleOwner
        createBalloon(context) {
            setHeight(60)
            setTextSize(14f)
            setCornerRadius(22f)
            ResourcesCompat.getFont(context, R.font.moderat_regular)?.let { setTextTypeface(it) }
            setArrowSize(8)
            setBackgroundColorResource(R.color.blue_dark_base)
            setBalloonAnimation(BalloonAnimation.FADE)
            setLifecycleOwner(lifecycleOwner)
            setDismissWhenClicked(true)
            setDismissWhenShowAgain(true)
            setTextColorResource(android.R.color.white)
            setWidthRatio(0.9f)
            setText(message)
            setArrowOrientation(ArrowOrientation.BOTTOM)
        }.showAlignBottom(anchor = vw)
    }
}
