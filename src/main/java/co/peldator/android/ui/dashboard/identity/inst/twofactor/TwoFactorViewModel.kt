/*
 * Drives a two-step phone verification screen: the user enters a phone number, then a verification
 * code, and each step also has a progress variant. One MutableStateFlow of TwoFactorState is the
 * shared source, and setState logs an analytics event before publishing a new state. Three nested
 * Flow classes each collect that state flow and map every state to a display string, and
 * asLiveData exposes these as title, cardTitle and cardButton. The phone number and code are held
 * in their own string flows, and the card title reads the phone number once the code step is
 * shown.
 */
package co.peldator.android.ui.dashboard.identity.inst.twofactor

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.player.getAppString
import app.player.getAppStringWithParams

import android.app.Application
import co.peldator.android.R
import co.peldator.android.ui.dashboard.identity.inst.twofactor.TwoFactorViewModel.TwoFactorState.PHONE_NUMBER
import co.peldator.android.ui.dashboard.identity.inst.twofactor.TwoFactorViewModel.TwoFactorState.PHONE_NUMBER_PROGRESS
import co.peldator.android.ui.dashboard.identity.inst.twofactor.TwoFactorViewModel.TwoFactorState.VERIFICATION_CODE
import co.peldator.android.ui.dashboard.identity.inst.twofactor.TwoFactorViewModel.TwoFactorState.VERIFICATION_CODE_PROGRESS

import validation.PhoneInputValidator

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow


class TwoFactorViewModel(app: Application) : AndroidViewModel(app) {
    @JvmField
    val repository = PhoneInputValidator(app)

    @JvmField
    val phoneNumber = MutableStateFlow("")

    @JvmField
    val verificationCode = MutableStateFlow("")

    /**
     * Four states in two pairs: each input step has a progress twin, and the flag getters below
     * let callers ask which step is shown, or whether work is pending, without listing states.
     */
    enum class TwoFactorState {
        PHONE_NUMBER,
        VERIFICATION_CODE,

        VERIFICATION_CODE_PROGRESS,
        PHONE_NUMBER_PROGRESS;

        val isPhoneNumber: Boolean
            get() = this == PHONE_NUMBER || this == PHONE_NUMBER_PROGRESS

        val isCode: Boolean
            get() = this == VERIFICATION_CODE || this == VERIFICATION_CODE_PROGRESS

        val isProgress: Boolean
            get() = this == VERIFICATION_CODE_PROGRESS || this == PHONE_NUMBER_PROGRESS
    }

    /**
     * Every derived LiveData below maps from this flow; StateFlow skips a value equal to the
     * current one, so setting the same state twice emits nothing new downstream.
     */
    @JvmField
    val state = MutableStateFlow(TwoFactorState.PHONE_NUMBER)

    /**
     * Runs after state is initialised above, so it always sees PHONE_NUMBER and logs the phone
     * screen as shown; the VERIFICATION_CODE branch cannot match at this point.
     */
    init {
        when (state.value) {
            PHONE_NUMBER -> AnalyticsTracker.trackEvent(AnalyticsEvents.addPhoneNumberScreenShown)
            VERIFICATION_CODE -> AnalyticsTracker.trackEvent(AnalyticsEvents.enterCodeScreenShown)
            else -> {}
        }
    }

    /**
     * Logs a screen-shown event only for the two non-progress states, and does so before
     * publishing; the event fires even when the new state equals the current one, though
     * collectors then see no change.
     */
    fun setState(state: TwoFactorState) {
        when (state) {
            PHONE_NUMBER -> AnalyticsTracker.trackEvent(AnalyticsEvents.addPhoneNumberScreenShown)
            VERIFICATION_CODE -> AnalyticsTracker.trackEvent(AnalyticsEvents.enterCodeScreenShown)
            else -> {}
        }
        this.state.value = state
    }


    @JvmField
    val title = TitleFlow(state, this).asLiveData()

    /**
     * Hand-written map: collecting it collects the source state flow and forwards one title per
     * state through TitleCollector, and asLiveData runs this only while the LiveData has active
     * observers.
     */
    class TitleFlow(
        private val source: Flow<TwoFactorState>,
        private val viewModel: TwoFactorViewModel,
    ) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            source.collect(TitleCollector(collector, viewModel))
        }

        class TitleCollector(
            private val downstream: FlowCollector<String>,
            private val viewModel: TwoFactorViewModel,
        ) : FlowCollector<TwoFactorState> {
            /**
             * The when covers all four states, so a new enum value fails to compile here until it
             * gets a string; progress states reuse their step's title.
             */
            override suspend fun emit(value: TwoFactorState) {
                downstream.emit(
                    when (value) {
                        PHONE_NUMBER, PHONE_NUMBER_PROGRESS -> viewModel.getAppString(R.string.inst_2fa_enable_phone_title)
                        VERIFICATION_CODE, VERIFICATION_CODE_PROGRESS -> viewModel.getAppString(R.string.inst_2fa_enable_code_title)
                    }
                )
            }
        }
    }


    @JvmField
     val cardTitle = CardTitleFlow(state, this).asLiveData()

     class CardTitleFlow(
        private val source: Flow<TwoFactorState>,
        private val viewModel: TwoFactorViewModel,
     ) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            source.collect(CardTitleCollector(collector, viewModel))
        }

        class CardTitleCollector(
            private val downstream: FlowCollector<String>,
            private val viewModel: TwoFactorViewModel,
        ) : FlowCollector<TwoFactorState> {
            /**
             * The code step reads phoneNumber at the moment state emits and passes its last three
             * characters, so "5551234567" gives "567" and a two-character value passes whole;
             * later edits to phoneNumber re-emit nothing until state changes.
             */
            override suspend fun emit(value: TwoFactorState) {
                downstream.emit(
                    when (value) {
                        PHONE_NUMBER, PHONE_NUMBER_PROGRESS -> viewModel.getAppString(R.string.inst_2fa_enable_phone_card_title)
                        VERIFICATION_CODE, VERIFICATION_CODE_PROGRESS -> viewModel.getAppStringWithParams(
                            R.string.inst_2fa_enable_code_card_title,
                            viewModel.phoneNumber.value.takeLast(3)
                        )
                    }
                )
            }
        }
    }


    @JvmField
     val cardButton = CardButtonFlow(state, this).asLiveData()

    class CardButtonFlow(
        private val source: Flow<TwoFactorState>,
        private val viewModel: TwoFactorViewModel,
    ) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            source.collect(CardButtonCollector(collector, viewModel))
        }

        class CardButtonCollector(
            private val downstream: FlowCollector<String>,
            private val viewModel: TwoFactorViewModel,
        ) : FlowCollector<TwoFactorState> {
            /**
             * Both states of a step share one button label, so entering progress leaves the text
             * unchanged.
             */
            override suspend fun emit(value: TwoFactorState) {
                downstream.emit(
                    when (value) {
                        PHONE_NUMBER, PHONE_NUMBER_PROGRESS -> viewModel.getAppString(R.string.inst_2fa_enable_phone_card_button)
                        VERIFICATION_CODE, VERIFICATION_CODE_PROGRESS -> viewModel.getAppString(R.string.inst_2fa_enable_code_card_button)
                    }
                )
            }
        }
    }
}
