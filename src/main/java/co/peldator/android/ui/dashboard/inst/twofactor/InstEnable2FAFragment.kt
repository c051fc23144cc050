package co.peldator.android.ui.dashboard.inst.twofactor

import android.content.Context
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.InputType
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import co.peldator.android.R
import co.peldator.android.ui.dashboard.inst.InstagramPage
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import countrypicker.CountryCodes
import countrypicker.CountryModel
import countrypicker.CountryPickerClickListener
import databinding.FragmentInstagramEnable2faBinding
import app.player.postLayout as hideKeyboard
import app.player.isCurrentDestination
import extensions.setupKeyboard
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import navargs.InstEnable2FAFragmentArgs
import co.peldator.android.ui.utils.viewBinding
import webinjector.InstagramWebInjectorFragment

class InstEnable2FAFragment :
    InstagramWebInjectorFragment(R.layout.fragment_instagram_enable_2fa, InstagramPage.ENABLE_2FA) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val bind by viewBinding { FragmentInstagramEnable2faBinding.bind(it) }
    private val viewModel by viewModels<Inst2FAViewModel> { viewModelFactory }
    private val args by navArgs<InstEnable2FAFragmentArgs>()

    override fun getWebView(): WebView {
        return bind.webView
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard so it is not left open once this screen stops being in front.
        view?.run { hideKeyboard(this) }
    }

    fun showTooltip(body: String, anchorView: View) {
        val ctx = bind.root.context
        val lifecycleOwner = viewLifecycleOwner
        Balloon.Builder(ctx).apply {
            setArrowSize(8)
            setCornerRadius(22f)
            setHeight(60)
            setTextSize(14f)
            ResourcesCompat.getFont(ctx, R.font.moderat_regular)?.let {
                setTextTypeface(it)
            }
            setBalloonAnimation(BalloonAnimation.FADE)
            // Tying the balloon to the view lifecycle lets it be dismissed when the view is
            // destroyed rather than outliving it.
            setLifecycleOwner(lifecycleOwner)
            setDismissWhenTouchOutside(true)
            setDismissWhenClicked(true)
            setBackgroundColorResource(R.color.blue_dark_base)
            setTextColorResource(android.R.color.white)
            setAlpha(0.9f)
            setText(body)
            setArrowOrientation(ArrowOrientation.BOTTOM)
        }.build().run { showAlignBottom(anchorView, 0, 0) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<InstagramWebInjectorFragment>.onViewCreated(view, savedInstanceState)

        bind.viewModel = viewModel
        bind.lifecycleOwner = viewLifecycleOwner

        // The argument is optional; the state manager keeps its URL when none is passed.
        args.googleAuthUrl?.let {
            viewModel.app2faStateManager.setGoogleAuthUrl(it)
        }

        bind.idbTwoFAVerifyOk.setOnClickListener { viewModel.onEnableClick() }
        val activity = requireActivity()
        val countryCodeValue =
            (activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkCountryIso

        viewModel.countryPicker.run {
            val layout = bind.editPhoneNumber
            textInputLayout = layout
            layout.editText?.inputType = InputType.TYPE_CLASS_PHONE
            layout.editText?.addTextChangedListener(phoneTextWatcher)
            layout.setStartIconVisible(true)
            layout.setStartIconCheckable(true)
            layout.setStartIconTintList(null)

            // Preselect the country of the mobile network, falling back to the first known one
            val isoCode = countryCodeValue.trim().toLowerCase(Locale.ENGLISH)
            // An ISO code that matches no known country falls back to the first list entry, so a
            // default is always set.
            val country = CountryCodes.langCodeToCountry.firstOrNull { it.isoCode == isoCode }
                ?: CountryCodes.langCodeToCountry[0]
            setDefaultWithPhoneCode(country, updateHint = true)
            textInputLayout?.setStartIconOnClickListener(
                CountryPickerClickListener(
                    this,
                    R.layout.item_country_picker,
                    true,
                    activity as AppCompatActivity
                )
            )

            // Unlike the lookup above, this gets the raw code. With no match, no prefix listener
            // and no formatted hint are added.
            val countryInfo = countryProvider.findByRegion(countryCodeValue)
            val countryModel = if (countryInfo != null) {
                CountryModel(countryInfo.isoCode, countryInfo.phoneCode, countryInfo.name, countryInfo.flag)
            } else {
                null
            }
            if (countryModel != null) {
                bind.editPhoneNumber.editText?.run {
                    setOnFocusChangeListener { _, hasFocus ->
                        val phoneEditText = bind.editPhoneNumber.editText
                        // The prefix is inserted only into an empty field, so refocusing never
                        // overwrites a typed number.
                        if (hasFocus && phoneEditText != null && phoneEditText.text.isNullOrEmpty()) {
                            phoneEditText.setText("+${countryModel.phonePrefix}")
                            // Puts the cursor after the prefix so typing continues the number.
                            phoneEditText.setSelection(phoneEditText.length())
                        }
                    }
                    hint = setPhoneFormat(
                        "+${countryModel.phonePrefix}${countryModel.isoCodeAlphaLow}",
                        countryCodeValue
                    )
                }
            }
        }

        val navController = NavHostFragment.findNavController(this)
        bind.idbTwoFACancel.setOnClickListener { navController.navigateUp() }
        setupKeyboard(view)

        // Switch to the verification code input and focus it
        googleAuthState.flow.onEach {
            viewModel.changePhoneOrAuthVisibility(Inst2FAViewModel.InputStep.VERIFICATION_CODE)
            // Gives the visibility change time to take effect. Focus cannot go to a view that is
            // not yet visible.
            delay(500)
            withContext(Dispatchers.Main) {
                bind.idetCode.requestFocus()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        stateEnable2fa.flow.onEach { isError ->
            if (isError) {
                showError()
            } else if (navController.isCurrentDestination(R.id.instagram2FAFragment)) {
                navController.navigate(R.id.inst_2fa_to_2fa_enabled)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
