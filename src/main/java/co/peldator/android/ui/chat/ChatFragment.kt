/*
 * Builds the chat screen by binding the activity-scoped chat and promo view models to the layout,
 * then wiring the message list, header and promo intro through LiveData observers created here.
 * The merged chat list state is stored on the chat view model, so it is built only once across
 * view recreations. The header mediator is rebuilt each time the view is created. Views and a
 * callback handed to the promo view model in onViewCreated are cleared in onDestroyView, so the
 * activity-scoped model does not keep them after the view is gone.
 */
package co.peldator.android.ui.chat

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.list.AgentAvatarBinder
import app.chat.list.ChatFragmentColorUpdater
import app.chat.list.ChatLayoutChangeListener
import app.chat.list.ChatListAdapter
import app.chat.list.ChatViewModel as ChatVM
import app.chat.list.ChatPromoViewModel as ServicePromoVM
import app.chat.list.FocusChangeListener
import app.chat.list.HeaderStateObserver
import app.chat.list.ChatAnimationObserver
import app.chat.list.ChatStateObserver
import app.auth.ui.ClickHandler
import app.onboarding.ScreenObserver
import app.identity.ChatFragmentObserver
import app.player.BaseInjectFragment
import app.player.TopSpacingDecoration
import app.player.BalloonUtils
import app.player.getAppString
import app.player.postLayout as hideKeyboard
import app.repository.AgentStatus
import app.repository.ScanRepo
import app.breach.model.MessageStatus
import app.util2.getBoolPref
import co.peldator.android.R
import co.peldator.android.databinding.FragmentChatBinding
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate
import javax.inject.Inject

class ChatFragment : BaseInjectFragment(R.layout.fragment_chat) {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var chatRepository: ScanRepo
    lateinit var servicePromoVm: ServicePromoVM

    val bind by viewBindingDelegate(FragmentChatBinding::bind)
    val chatAdapter = ChatListAdapter()

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity()
        // Scoped to the activity, so the same chat view model instance survives this fragment's
        // view being destroyed and recreated.
        val viewModel: ChatVM = ViewModelProvider(activity, viewModelFactory).get(ChatVM::class.java)
        // Uses the default factory rather than the injected one. It is also activity-scoped, which
        // is why onDestroyView must null the views set on it.
        servicePromoVm = ViewModelProvider(requireActivity()).get(ServicePromoVM::class.java)

        bind.viewModel = viewModel
        // Lets binding expressions that read LiveData follow the view's lifecycle rather than the
        // fragment's.
        bind.lifecycleOwner = viewLifecycleOwner

        bind.recyclerList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = chatAdapter
            val space = resources.getDimension(R.dimen.space_list_item).toInt()
            addItemDecoration(TopSpacingDecoration(space))
        }
        bind.recyclerList.addOnLayoutChangeListener(ChatLayoutChangeListener(this))

        // The mediator is kept on the view model, so a recreated view reuses the existing one and
        // its sources instead of building another.
        if (viewModel.chatListLive == null) {
            viewModel.chatListLive = MediatorLiveData<ChatVM.ChatListState>().apply {
                addSource(viewModel.messages, ChatStateObserver(viewModel, this, 2))
                addSource(viewModel.chatStatus, ChatStateObserver(viewModel, this, 3))
            }
        }

        val vm: LiveData<ChatVM.ChatListState>? = viewModel.chatListLive
        // The observer is tied to the view lifecycle owner, so it is removed with the view; if
        // chatListLive is still null, nothing is observed.
        vm?.observe(viewLifecycleOwner, ScreenObserver(this, viewModel, view))

        // Only a message whose status is ERROR reaches the repository; a null message or any other
        // status is ignored.
        chatAdapter.onMessageClick = { clickedMessage ->
            if (clickedMessage?.status == MessageStatus.ERROR) {
                viewModel.repository.addThreat(clickedMessage)
            }
        }

        // Let the focused message field scroll its own text instead of the parent
        bind.searchInput.setOnTouchListener { v, event ->
            if (bind.searchInput.hasFocus()) {
                // Sent on every touch while the field is focused, including down and move, so the
                // parent cannot take over the gesture partway through.
                v.parent.requestDisallowInterceptTouchEvent(true)
                // Lifting the finger hands interception back to the parent; every event returns
                // false so the field still handles it.
                if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                    return@setOnTouchListener false
                }
            }
            false
        }

        val white = ContextCompat.getColor(requireContext(), android.R.color.white)
        val purple = ContextCompat.getColor(requireContext(), R.color.purple_base)
        val green = ContextCompat.getColor(requireContext(), R.color.green_base)
        // Two colour animators: greenAnimator goes from white to green and whiteAnimator from dark
        // blue to white. Each feeds ChatFragmentColorUpdater, with a different integer argument.
        val greenAnimator = ValueAnimator.ofObject(ArgbEvaluator(), white, green).also { it.addUpdateListener(ChatFragmentColorUpdater(this, 0)) }
        val dark = ContextCompat.getColor(requireContext(), R.color.blue_dark_base)
        val white2 = ContextCompat.getColor(requireContext(), android.R.color.white)
        val whiteAnimator =  ValueAnimator.ofObject(ArgbEvaluator(), dark, white2).also { it.addUpdateListener(ChatFragmentColorUpdater(this, 1)) }
        // The header starts white with dark text and a hidden badge until header state arrives.
        bind.chatHeaderContainer.setBackgroundColor(white)
        bind.chatHeaderIcon.setImageResource(R.drawable.ic_chat)
        bind.chatHeaderIcon.clipToOutline = true
        bind.chatHeaderText.setText(R.string.chat_header_dashboard_title)
        bind.chatHeaderText.setTextColor(dark)
        bind.chatHeaderIconBadge.isVisible = false

        // Fallback state passed to every header observer: BottomSheetState(4, 0f),
        // AgentStatus.NONE and a null last value.
        val defaultState = ChatVM.ChatHeaderState(ChatVM.BottomSheetState(4, 0f), AgentStatus.NONE, null)
        val binder = AgentAvatarBinder(requireContext())
        // Merges chat status, bottom sheet state and agent profile into one header state. Unlike
        // chatListLive, it is created fresh for each view.
        val mediator = MediatorLiveData<ChatVM.ChatHeaderState>().apply {
            addSource(viewModel.chatStatus, HeaderStateObserver(defaultState, this, 0))
            addSource(viewModel.bottomSheetStateLive, HeaderStateObserver(defaultState, this, 1))
            addSource(viewModel.agentProfile, HeaderStateObserver(defaultState, this, 2))
        }
        mediator.observe(viewLifecycleOwner, ChatFragmentObserver(binder, this, greenAnimator, whiteAnimator, viewModel))

        // A second observer of chatStatus, alongside the header mediator, given the green animator
        // and the white, purple and green colours.
        viewModel.chatStatus.observe(
            viewLifecycleOwner, ChatAnimationObserver(greenAnimator, white, purple, green, this)
        )

        val container = bind.toolbar.root
        val promoFakeBG = bind.promoFakeBg
        val editText: EditText = bind.searchInput
        val promoBtnSend: ImageView = bind.btnFakeSend
        // The intro animation is shown until the user has seen it once
        if (servicePromoVm.appContext.getBoolPref("needToShowAgentAnimation", true)) {
            // The promo views are handed over only when the pref is true, but onDestroyView nulls
            // them in every case.
            servicePromoVm.container = container
            servicePromoVm.promoFakeBG = promoFakeBG
            servicePromoVm.promoBtnSend = promoBtnSend
            promoBtnSend.visibility = View.VISIBLE
            servicePromoVm.container?.setOnClickListener(ClickHandler(servicePromoVm))
            editText.onFocusChangeListener = FocusChangeListener(servicePromoVm)
        }
        // Set on every view creation, whatever the pref. When invoked, it shows a blue tooltip
        // above the message field with a horizontal offset of -40 dp.
        servicePromoVm.onHidden = {
            BalloonUtils.createBlueBalloonBuilder(requireContext(), viewLifecycleOwner).apply {
                // The arrow sits 15% along the balloon, and the balloon spans 70% of the screen
                // width.
                arrowPosition = 0.15f
                widthRatio = 0.7f
                setBackgroundColorResource(R.color.blue_base)
                setText(servicePromoVm.getAppString(R.string.service_promo_intro_tooltip))
                setArrowOrientation(com.skydoves.balloon.ArrowOrientation.BOTTOM)
            }.build().showAlignTop(bind.searchInput, BalloonUtils.dpToPx(-40F, requireContext()), 0)
        }
    }

    /**
     * The promo view model outlives the view, so without this it would keep the old views and a
     * lambda that captures this fragment.
     */
    override fun onDestroyView() {
        servicePromoVm.container = null
        servicePromoVm.promoFakeBG = null
        servicePromoVm.promoBtnSend = null
        servicePromoVm.onHidden = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        view?.hideKeyboard()
    }

    /**
     * Moves the header icon, text and badge by the same X offset while the container stays put, so
     * passing 0 puts them back at their laid-out position.
     */
    fun setHeaderTranslationX(newTransition: Float) {
        listOf(bind.chatHeaderIcon, bind.chatHeaderText, bind.chatHeaderIconBadge).forEach {
            it.translationX = newTransition
        }
    }
}
