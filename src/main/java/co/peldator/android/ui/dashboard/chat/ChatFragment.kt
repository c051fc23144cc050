/*
 * Runs the chat screen on top of two activity-scoped view models, ChatVM for the conversation and
 * ServicePromoVM for a first-run promo. onViewCreated sets up the message list and merges messages
 * and chatState into a chatItems source that is stored in ChatVM. It also merges chatState,
 * agentConnected and agent into a screen-state source that is rebuilt for each view. When the
 * promo preference is set, this view's widgets are handed to ServicePromoVM, and onDestroyView
 * takes them back, so onViewCreated must have run before onDestroyView.
 */
package co.peldator.android.ui.dashboard.chat

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import chat.ChatHeader
import chat.ChatMessageAdapter
import chat.ChatVM
import chat.ServicePromoVM
import co.peldator.android.R
import co.peldator.android.databinding.FragmentChatBinding
import com.skydoves.balloon.Balloon
import app.player.BaseInjectFragment as BaseFragment
import common.ListSpacingDecoration
import common.createTooltipBuilder
import common.dpToPx
import common.getString
import app.player.postLayout as hideKeyboard
import domain.BotState
import domain.ChatManager
import extensions.getBooleanPref
import co.peldator.android.ui.utils.viewBinding
import javax.inject.Inject
import model.ChatMessage
import model.MessageStatus

class ChatFragment : BaseFragment(R.layout.fragment_chat) {

    /**
     * Assigned in onViewCreated; onDestroyView reads it and would throw if the view had never been
     * created.
     */
    lateinit var servicePromoVm: ServicePromoVM
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var chatManager: ChatManager
    val bind by viewBinding(FragmentChatBinding::bind)

    /**
     * Created once per fragment instance, so the same adapter is attached to each new RecyclerView
     * when the view is recreated.
     */
    private val chatAdapter = ChatMessageAdapter()

    /**
     * Moves only the icon, text and badge by the same pixel offset; the header background stays in
     * place.
     */
    fun setHeaderTranslationX(offSet: Float) {
        for (view in arrayOf(bind.chatHeaderIcon, bind.chatHeaderText, bind.chatHeaderIconBadge)) {
            view.translationX = offSet
        }
    }
    override fun onPause() {
        super.onPause()
        // The safe call skips the step when the fragment has no view.
        view?.hideKeyboard()
    }

    override fun onDestroyView() {
        // The shared view model outlives this view, so it must not keep the view's widgets or a
        // callback that reaches this fragment.
        servicePromoVm.container = null
        servicePromoVm.promoFakeBg = null
        servicePromoVm.promoBtnSend = null
        servicePromoVm.showTooltip = {}
        super.onDestroyView()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val valViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(ChatVM::class.java)
        // Without a factory the default one is used; the activity store still makes this instance
        // shared.
        servicePromoVm = ViewModelProvider(requireActivity()).get(ServicePromoVM::class.java)

        bind.vm = valViewModel
        // Lets binding expressions on vm follow LiveData updates only while this view is alive.
        bind.lifecycleOwner = viewLifecycleOwner

        bind.RecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = chatAdapter
            // getDimension returns pixels as a float and toInt truncates, so 12.75 becomes 12.
            val spacing = resources.getDimension(R.dimen.space_list_item).toInt()
            addItemDecoration(ListSpacingDecoration(spacing))
        }

        bind.RecyclerView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        }

        // The chat items source is created once and kept in the shared view model
        if (valViewModel.chatItems == null) {
            // Because it is stored in ChatVM, a later view finds it non-null and reuses the same
            // sources and last value instead of building them again.
            val chatItems = MediatorLiveData<ChatVM.State>()
            chatItems.addSource(valViewModel.messages) {
            }
            chatItems.addSource(valViewModel.chatState) {
            }
            valViewModel.chatItems = chatItems
        }

        valViewModel.chatItems?.observe(viewLifecycleOwner) {
        }

        // Only taps on messages whose status is ERROR lead to a resend request; null and other
        // statuses do nothing.
        chatAdapter.onMessageClick = ErrorMessageHandler(valViewModel)

        // While the field has focus the parent may not intercept, so drags inside the field stay
        // with it. ACTION_MASK strips the pointer-index bits before comparing. Returning false
        // lets the EditText still handle the event.
        bind.editMessage.setOnTouchListener { v, event ->
            if (bind.editMessage.hasFocus()) {
                v.parent.requestDisallowInterceptTouchEvent(true)

                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_UP -> {
                        // Lifting the finger hands interception back to the parent.
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }

            false
        }

        val defaultHeaderBackgroundColor = ContextCompat.getColor(requireContext(), android.R.color.white)
        val purpleText = ContextCompat.getColor(requireContext(), R.color.purple_base)
        val specialHeaderBackgroundColor = ContextCompat.getColor(requireContext(), R.color.green_base)

        val colorAnimation =
            ValueAnimator.ofObject(ArgbEvaluator(), defaultHeaderBackgroundColor, specialHeaderBackgroundColor)
        colorAnimation.addUpdateListener { animator ->
        }

        val defaultHeaderTextColor = ContextCompat.getColor(requireContext(), R.color.blue_dark_base)
        val specialHeaderTextColor = ContextCompat.getColor(requireContext(), android.R.color.white)

        val textColorAnimation =
            ValueAnimator.ofObject(ArgbEvaluator(), defaultHeaderTextColor, specialHeaderTextColor)
        textColorAnimation.addUpdateListener { animator ->
        }

        // Sets the default look directly, so the header is styled before any state arrives.
        bind.chatHeader.setBackgroundColor(defaultHeaderBackgroundColor)
        bind.chatHeaderIcon.setImageResource(R.drawable.ic_chat)
        bind.chatHeaderIcon.clipToOutline = true
        bind.chatHeaderText.setText(R.string.chat_header_dashboard_title)
        bind.chatHeaderText.setTextColor(defaultHeaderTextColor)
        bind.chatHeaderIconBadge.visibility = View.GONE

        val defaultHeader = ChatVM.HeaderState(4, 0.0f)
        val defaultState = ChatVM.ScreenState(defaultHeader, BotState.NONE, null)

        val header = ChatHeader(requireContext())

        // Emits whenever any of the three sources changes. It is rebuilt for every view, unlike
        // chatItems.
        val mediator = MediatorLiveData<ChatVM.ScreenState>().apply {
            this.addSource(valViewModel.chatState) {
            }
            this.addSource(valViewModel.agentConnected) {
            }
            this.addSource(valViewModel.agent) {
            }
        }

        mediator.observe(viewLifecycleOwner) {
        }

        valViewModel.chatState.observe(viewLifecycleOwner) {
        }

        val introTapContainerView = bind.layoutChatIntro.root
        val rippleBgView = bind.promoFakeBg
        val inputFieldView = bind.editMessage
        val fakeButton = bind.btnFakeSend

        // Defaults to true, so the promo runs when the key has never been written.
        val needToShowPromo = getBooleanPref(servicePromoVm.context, "needToShowAgentAnimation", true)

        if (needToShowPromo) {
            // These views are only handed over on the promo path, and onDestroyView clears them so
            // the shared view model does not hold a dead view.
            servicePromoVm.container = introTapContainerView
            servicePromoVm.promoFakeBg = rippleBgView
            servicePromoVm.promoBtnSend = fakeButton

            // Outside the promo path the button keeps the visibility set in the layout.
            fakeButton.visibility = View.VISIBLE

            servicePromoVm.container?.setOnClickListener {
            }

            inputFieldView.setOnFocusChangeListener { _, hasFocus ->
            }
        }

        // Assigned whatever the promo flag says. It captures bind and requireContext(), so it is
        // only valid while the view exists, which is why onDestroyView resets it.
        servicePromoVm.showTooltip = {
            val tooltip = createTooltip()
            tooltip.o(bind.editMessage, (-40f).dpToPx(requireContext()), 0)
        }
    }


    /**
     * Builds a new Balloon on each call. Its use of viewLifecycleOwner means it throws if the
     * fragment has no view.
     */
    private fun createTooltip(): Balloon {
        val balloonWidth = 0.7f

        return createTooltipBuilder(requireContext(), viewLifecycleOwner).apply {
            h_3 = 0.15f
            b = balloonWidth
            c(R.color.blue_base)
            d(servicePromoVm.getString(R.string.service_promo_intro_tooltip))

            b(com.skydoves.balloon.a_2.BOTTOM)
        }.build()
    }
}

/**
 * Implementing Function1 lets an instance be assigned to onMessageClick, which takes a
 * (ChatMessage?) -> Unit.
 */
private class ErrorMessageHandler(private val valViewModel: ChatVM) : Function1<ChatMessage?, Unit> {
    override fun invoke(chatMessage: ChatMessage?) {
        if (chatMessage?.status == MessageStatus.ERROR) {
            // postValue may be called from any thread; if several posts land before the main
            // thread runs, only the last one is delivered.
            valViewModel.messageToResend.postValue(chatMessage)
        }
    }
}
