/*
 * Backs the identity breach-scan screens by turning the repository's scan list into LiveData
 * counts and reacting to user actions. It requests e-mail verification codes, checks entered
 * codes, and serves each scan's leaks as sorted lists. requestVerificationCode writes resendState
 * and countdownSeconds, and resendButtonTitle and resendLabel derive the resend texts from those
 * two values. The loading flag is raised only around some repository calls. From construction
 * until the scope is cancelled, the init block mirrors breach totals into usage statistics.
 */
package co.peldator.android.ui.dashboard.identity.idtg

import androidx.core.os.bundleOf
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.breach.model.BreachInfo
import app.breach.model.BreachItem
import app.breach.model.BreachStatus
import app.breach.ui.UILeakedItem
import app.di2.RemoteConfigManager
import app.identity.AddEmailToScanCoroutine
import app.player.ObservableString
import app.player.SingleLiveEvent
import app.player.getQuantityString2 as getQuantityStringDefaultFormat
import app.repository.AntivirusDao
import app.repository.SendCodeResult
import app.repository.VerificationResult
import app.storage.UsageStatsSource
import android.app.Application as App
import co.peldator.android.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/** The name the identity screens take this view model under. */
typealias IdtgVM = IdtgViewModel

class IdtgViewModel(
    app: App,
    val idtgRepo: AntivirusDao,
    private val featureUsageStatistics: UsageStatsSource,
    val remoteConfigManager:RemoteConfigManager
) : AndroidViewModel(app) {

    val repository get() = idtgRepo
    /**
     * Each asLiveData call below starts its own collection of this flow while that LiveData is
     * observed.
     */
    val itemsFlow = idtgRepo.observeScans()
    var navController: UILeakedItem? = null

    /** The history details screen's two section switches (credentials, details) as last set. */
    var includeEmails = false
    var includePhones = false

    @JvmField val loadState = ObservableString()

    val addEmailResult = SingleLiveEvent<AddEmailResult>()
    val verifyResult = SingleLiveEvent<VerifyCodeResult>()
    @JvmField val resendState = MutableLiveData<ResendState>()
    /**
     * Starts at 0. Only the countdown in requestVerificationCode changes it.
     */
    val countdownSeconds = MutableLiveData(0)

    @JvmField val codeInput = ObservableField("")
    @JvmField val selectedItem = ObservableField<BreachItem?>()

    @JvmField val loading = ObservableBoolean(false)

    /**
     * The size of the whole scan list, whatever each item's isVerified value is.
     */
    @JvmField val unverifiedCount: LiveData<Int> = itemsFlow.asLiveData().map { it.size }
    val unverifiedItems: LiveData<List<BreachItem>> = itemsFlow.asLiveData().map { list -> list.filterNot { it.isVerified } }
    @JvmField val firstItem: LiveData<BreachItem?> = itemsFlow.asLiveData().map { it.firstOrNull() }

    /**
     * Sums breachCount across all items, so items with 2 and 3 breaches give 5.
     */
    @JvmField val breachTotal: LiveData<Int> = itemsFlow.asLiveData().map { list -> list.sumOf { it.breachCount } }
    /**
     * True only when the scan list is empty.
     */
    val noItems: LiveData<Boolean> = unverifiedCount.map { it == 0 }

    /**
     * Each list the repository emits for this scan passes through LeaksFlow, so observers get it
     * already sorted.
     */
    fun getLeaks(emailId: String): LiveData<List<BreachInfo>> {
        return LeaksFlow(idtgRepo.observeThreatsByScan(emailId)).asLiveData()
    }

    fun isNoBreaches(): LiveData<Boolean> {
        return breachTotal.map { it == 0 }
    }

    /**
     * This is a second, separate collection of observeScans. On every emission it recomputes the
     * three totals over all items and stores them in usage statistics.
     */
    init {
        idtgRepo.observeScans().onEach { items ->
            featureUsageStatistics.setTotalBreaches(items.sumOf { it.totalBreaches })
            featureUsageStatistics.setArchivedBreaches(items.sumOf { it.archivedBreaches })
            featureUsageStatistics.setFixedBreaches(items.sumOf { it.fixedBreaches })
        }.launchIn(viewModelScope)
    }

    /**
     * Moves resendState through LOADING to one of three outcomes. Analytics is tracked as sent
     * only for OK, and every other result counts as not sent.
     */
    fun requestVerificationCode(email: String) {
        viewModelScope.launch {

            resendState.value = ResendState.LOADING

            val sendCodeResult = idtgRepo.verifyCode(email)
            when (sendCodeResult) {
                SendCodeResult.OK -> {
                    AnalyticsTracker.trackEvent(AnalyticsEvents.verificationCodeSent)
                }
                else -> {
                    AnalyticsTracker.trackEvent(AnalyticsEvents.verificationCodeNotSent)
                }
            }
            when (sendCodeResult) {
                SendCodeResult.OK -> {
                    resendState.value = ResendState.CODE_SENT_COUNTING_SECONDS

                    viewModelScope.launch {
                        // Sets countdownSeconds to 15, 14 and so on down to 1, one second apart.
                        // After the last delay, about 15 seconds in, the state becomes
                        // CAN_RESEND_CODE. The loop never writes 0, so the last value stays at 1.
                        repeat(15) {
                            countdownSeconds.value = 15 - it
                            delay(1000)
                        }
                        resendState.value = ResendState.CAN_RESEND_CODE
                    }
                }

                // These start no countdown and let the code be requested again right away.
                SendCodeResult.SERVER_ERROR, SendCodeResult.ITEM_ALREADY_VERIFIED -> {
                    resendState.value = ResendState.CAN_RESEND_CODE
                }

                // This case leaves the countdown untouched.
                SendCodeResult.CODE_ALREADY_SENT -> {
                    resendState.value = ResendState.CODE_ALREADY_SENT_ERROR
                }
            }
        }
    }

    /**
     * Stores the given breach ids for this address with status NEW.
     */
    fun addEmail(email: String, breachInfoIds: List<String>) {
        idtgRepo.saveResults(email, breachInfoIds, BreachStatus.NEW)
    }

    suspend fun addEmailToScan() = AddEmailToScanCoroutine(this).run()

    /** Runs addEmailToScan in the view model scope (the add-email button). */
    fun launchAddEmailToScan() = viewModelScope.launch { addEmailToScan() }

    fun removeEmail(emailId: String) = idtgRepo.deleteEmail(emailId)

    /**
     * The loading flag is held for the whole updateAutoScan(true) call.
     */
    fun updateScanItems() {
        viewModelScope.launch {
            loading.set(true)
            idtgRepo.updateAutoScan(true)
            loading.set(false)
        }
    }

    /**
     * Checks the code and then reports one VerifyCodeResult through verifyResult.
     */
    fun verifyEmailWithCode(code: String, emailId: String) {
        viewModelScope.launch {
            // An empty code is reported at once, without loading or any repository call.
            if (code.isEmpty()) {
                verifyResult.value = VerifyCodeResult.EMPTY_CODE
                return@launch
            }

            loading.set(true)
            val verificationResult = idtgRepo.getScanResult(emailId, code)
            loading.set(false)

            when (verificationResult) {
                VerificationResult.OK -> {
                    // The result is posted before the threats are loaded, so the screen can react
                    // while analytics is still being prepared.
                    verifyResult.value = VerifyCodeResult.OK
                    val emailThreats=idtgRepo.loadThreats(emailId)

                    // Each count is the number of threats with a non-empty field. One threat can
                    // add to several counts, so 3 threats with SSN filled in 2 of them give
                    // SSNFoundDataBreaches 2.
                    val ssnBreaches=emailThreats.filter { it.ssn.isNotEmpty() }.size
                    val ccBreaches=emailThreats.filter { it.creditCard.isNotEmpty() }.size
                    val phoneBreaches=emailThreats.filter { it.phone.isNotEmpty() }.size
                    val emailBreaches=emailThreats.filter { it.email.isNotEmpty() }.size
                    AnalyticsTracker.trackEvent(
                        AnalyticsEvents.emailVerified, bundleOf(
                            "EmailFoundDataBreaches" to emailBreaches
                            ,"SSNFoundDataBreaches" to ssnBreaches
                            ,"CCFoundDataBreaches" to ccBreaches
                            ,"PhoneFoundDataBreaches" to phoneBreaches
                        )
                    )
                }

                VerificationResult.SERVER_ERROR -> verifyResult.value = VerifyCodeResult.SERVER_ERROR
                VerificationResult.ITEM_ALREADY_VERIFIED -> verifyResult.value = VerifyCodeResult.ITEM_ALREADY_VERIFIED
                VerificationResult.WRONG_CODE -> verifyResult.value = VerifyCodeResult.WRONG_CODE
            }
        }
    }

    enum class AddEmailResult {
        OK,
        ALREADY_EXISTS,
        SERVER_ERROR,
        NOT_EMAIL,
        EMPTY_EMAIL
    }

    /**
     * Mirrors VerificationResult one to one, plus EMPTY_CODE, which only verifyEmailWithCode's
     * empty check produces.
     */
    enum class VerifyCodeResult {
        OK, SERVER_ERROR, ITEM_ALREADY_VERIFIED, WRONG_CODE,
        EMPTY_CODE
    }

    enum class ResendState {
        LOADING, CODE_SENT_COUNTING_SECONDS, CAN_RESEND_CODE, CODE_ALREADY_SENT_ERROR
    }

    /**
     * Only CAN_RESEND_CODE and CODE_ALREADY_SENT_ERROR give button text. LOADING, the counting
     * state and null all give an empty title, and null is the state before any request.
     */
    val resendButtonTitle: LiveData<String> = resendState.map {
        when (it) {
            ResendState.CAN_RESEND_CODE ->
                app.getString(R.string.idtg_emailVerification_resendCode_button_title)
            ResendState.CODE_SENT_COUNTING_SECONDS -> ""
            ResendState.CODE_ALREADY_SENT_ERROR ->
                app.getString(R.string.idtg_emailVerification_gethelpwithcode_button_title)

            ResendState.LOADING -> ""
            null -> ""
        }
    }

    val resendLabel: LiveData<String> = run {
        // Holds the last seen state and seconds. Each source replaces only its own half, and the
        // whole pair is emitted again each time.
        var resendPair = Pair(ResendState.CODE_SENT_COUNTING_SECONDS, 15)

        // Combines the resend state with the seconds left on the countdown
        MediatorLiveData<Pair<ResendState, Int>>().apply {
            addSource(resendState) {
                resendPair = resendPair.copy(first = it)
                value = resendPair
            }
            // countdownSeconds already holds 0 when the label is first observed, so
            // (CODE_SENT_COUNTING_SECONDS, 0) is emitted before any request is made.
            addSource(countdownSeconds) {
                resendPair = resendPair.copy(second = it)
                value = resendPair
            }
        }
    }.map { resendPair ->
        with(resendPair) {
            when (this.first) {
                ResendState.CAN_RESEND_CODE -> app
                    .getString(R.string.idtg_emailVerification_code_textfield_didnt_get)

                // The seconds are formatted into the string. The pair (CODE_SENT_COUNTING_SECONDS,
                // 12) shows the resend-in-seconds text with 12.
                ResendState.CODE_SENT_COUNTING_SECONDS -> app
                    .getString(
                        R.string.idtg_emailVerification_code_textfield_didnt_get_resend_in_sec,
                        resendPair.second
                    )

                ResendState.LOADING -> ""
                ResendState.CODE_ALREADY_SENT_ERROR -> app
                    .getString(R.string.idtg_emailVerification_code_textfield_didnt_get)
            }
        }
    }

    /**
     * A cold flow: each collection of it collects src again, through a LeaksFlowCollector that
     * wraps the caller's collector.
     */
    private class LeaksFlow(val src: Flow<List<BreachInfo>>) : Flow<List<BreachInfo>> {
        override suspend fun collect(collector: FlowCollector<List<BreachInfo>>) {
            src.collect(LeaksFlowCollector(collector))
        }
    }

    private class LeaksFlowCollector(private val collector: FlowCollector<List<BreachInfo>>) :
        FlowCollector<List<BreachInfo>> {
        /**
         * compareBy orders false before true. Leaks with an SSN come first, then those with a
         * credit card, then those with a phone number. Ties are broken by larger depth first,
         * because the depth is negated. So among leaks with no SSN, one with a card comes first,
         * and of two equal leaks, depth 5 comes before depth 2.
         */
        override suspend fun emit(value: List<BreachInfo>) {
            collector.emit(
                value.sortedWith(
                    compareBy(
                        { it.ssn.isBlank() },
                        { it.creditCard.isBlank() },
                        { it.phone.isBlank() },
                        { -it.depth })
                )
            )
        }
    }

    companion object {

        /**
         * Sets summary synchronously to one plural string, chosen by isEmailAdded. When it is
         * true, the e-mail-added plural uses emailCount. Otherwise the data-breaches plural uses
         * breachCount. The Ref holders are read only at call time, and JvmStatic lets Java callers
         * use it without the companion.
         */
        @JvmStatic
        fun formatBreachSummary(
            summary: MediatorLiveData<String>,
            isEmailAdded: Ref.BooleanRef,
            viewModel: IdtgViewModel,
            emailCount: Ref.IntRef,
            breachCount: Ref.IntRef
        ) {
            summary.value = if (isEmailAdded.element) {
                viewModel
                    .getQuantityStringDefaultFormat(
                        R.plurals.dashboard_identity_email_added,
                        emailCount.element
                    )
            } else {
                val count = breachCount.element
                viewModel
                    .getQuantityStringDefaultFormat(R.plurals.dashboard_identity_data_breaches, count)
            }
        }
    }
}
