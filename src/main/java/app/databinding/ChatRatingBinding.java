/*
 * Binds a RatingViewModel to a chat rating panel made of a title, a rating bar, a rate button and
 * a skip button inside a container. Setting the view model, or a change to its ratingState field
 * or its chatScore, sets bits in mDirtyFlags; executeBindings reads them and derives visibility,
 * title text, the bar's read-only state and button enablement. Rating bar moves flow back into
 * chatScore through an inverse binding listener, and button clicks reach onIndexedClick, which
 * logs an analytics event and launches a coroutine in the view model's scope.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import java.util.Objects;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.deferred.IndexedClickListener;
import co.peldator.android.ui.chat.RatingViewModel;
import androidx.databinding.ObservableInt;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.chat.list.RateAgentCoroutine;
import app.chat.list.SkipRatingCoroutine;
import kotlin.Pair;
import app.player.ViewBindings;
import app.util.AppUtils;

public class ChatRatingBinding extends ChatBinding implements IndexedClickListener.IndexedClickHandler {

    // Writes rating bar changes back into the view model's score
    public InverseBindingListener ratingBarratingAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            float rating = ChatRatingBinding.this.mboundView2.getRating();
            RatingViewModel chat = ChatRatingBinding.this.chat;
            if (chat != null) {
                ObservableInt chatScore = chat.chatScore;
                if (chatScore != null) {
                    // The float is cast down, so a rating of 3.5 stores 3; nothing is written
                    // while chat or its chatScore is null.
                    chatScore.set((int) rating);
                }
            }
        }
    };
    /**
     * Bit 0x1 marks a ratingState change, 0x2 a chatScore change, 0x4 a new view model and 0x8 a
     * full invalidation; 0x10 and 0x20 record whether a rating is still needed and pick which
     * title string to build.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayoutCompat mboundView0;
    public final AppCompatTextView mboundView1;
    public final AppCompatRatingBar mboundView2;
    public final AppCompatButton mboundView3;
    public final AppCompatButton mboundView4;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;

    public ChatRatingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ChatRatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: ratingState at id 0 and chatScore at id 1, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 2);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatRatingBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        root.setTag(co.peldator.android.R.id.dataBinding, this);
        // Index 2 routes to the skip branch of onIndexedClick and index 1 to the rate branch;
        // mCallback1 goes to the rate button and mCallback2 to the skip button.
        this.mCallback2 = new IndexedClickListener(this, 2);
        this.mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is set, but both the 0xd and 0xe masks include it, so a full invalidation
            // recomputes every view property and reattaches the listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeChatRatingState((androidx.databinding.ObservableField) object, fieldId);
            case 1:
                return onChangeChatScore((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeChatRatingState(androidx.databinding.ObservableField chatRatingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChatScore(ObservableInt chatScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setChat(RatingViewModel chat) {
        this.chat = chat;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // 40 matches the id handled in setVariable.
        notifyPropertyChanged(40);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared inside the lock so changes that arrive mid-bind set new
        // bits and trigger another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RatingViewModel chat = this.chat;
        boolean needRating;
        int containerVisibility;
        boolean isIndicator;
        int chatScoreValue;
        boolean hasScore;
        if ((0xfL & dirtyFlags) != 0L) {
            // 0xd covers ratingState changes, a new view model and full invalidation; a chatScore
            // change alone (0x2) skips this block and leaves the title and button visibility
            // untouched.
            long stateDirty = dirtyFlags & 0xdL;
            if (stateDirty != 0L) {
                androidx.databinding.ObservableField chatRatingState;
                if (chat != null) {
                    chatRatingState = chat.ratingState;
                } else {
                    chatRatingState = null;
                }
                // Re-registering at id 0 moves observation to the current view model's field, so a
                // replaced view model no longer drives this binding.
                updateRegistration(0, chatRatingState);
                RatingViewModel.RatingState state;
                if (chatRatingState != null) {
                    state = (RatingViewModel.RatingState) chatRatingState.get();
                } else {
                    state = null;
                }
                boolean skipped;
                if (state != null) {
                    skipped = state.skipped();
                    needRating = state.needRating();
                } else {
                    // With no state the panel stays visible, neither button is shown and the
                    // rating bar becomes read-only.
                    needRating = false;
                    skipped = false;
                }
                if (stateDirty != 0L) {
                    dirtyFlags |= skipped ? 128L : 64L;
                }
                if ((dirtyFlags & 0xdL) != 0L) {
                    if (needRating) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // 8 is View.GONE, so a skipped rating hides the whole panel; the bar accepts input
                // only while a rating is needed.
                containerVisibility = skipped ? 8 : 0;
                isIndicator = !needRating;
            } else {
                containerVisibility = 0;
                needRating = false;
                isIndicator = false;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                ObservableInt chatScore;
                if (chat != null) {
                    chatScore = chat.chatScore;
                } else {
                    chatScore = null;
                }
                updateRegistration(1, chatScore);
                if (chatScore != null) {
                    chatScoreValue = chatScore.get();
                } else {
                    chatScoreValue = 0;
                }
                // The rate button is enabled only for a score above zero, so the default 0 keeps
                // it disabled until at least one star is picked.
                hasScore = chatScoreValue > 0;
            } else {
                chatScoreValue = 0;
                hasScore = false;
            }
        } else {
            containerVisibility = 0;
            needRating = false;
            isIndicator = false;
            chatScoreValue = 0;
            hasScore = false;
        }
        String rateTitle;
        String title;
        if ((dirtyFlags & 0x30L) != 0L) {
            String agentName;
            if (chat != null) {
                agentName = chat.agentName;
            } else {
                agentName = null;
            }
            // Each string is formatted with the agent name only when its flag was set: 0x20
            // (rating needed) builds the rate prompt, 0x10 the already-rated title.
            rateTitle = (0x20L & dirtyFlags) != 0L
                    ? mboundView1.getResources().getString(co.peldator.android.R.string.chat_rate_agent_title_text, agentName)
                    : null;
            title = (0x10L & dirtyFlags) != 0L
                    ? mboundView1.getResources().getString(co.peldator.android.R.string.chat_agent_rated_title, agentName)
                    : null;
        } else {
            title = null;
            rateTitle = null;
        }
        long titleDirty = 0xdL & dirtyFlags;
        if (titleDirty != 0L) {
            // Example: needRating true sets 0x20, so rateTitle is filled and chosen; false sets
            // 0x10 and the rated title stays.
            if (needRating) {
                title = rateTitle;
            }
        } else {
            title = null;
        }
        if (titleDirty != 0L) {
            this.mboundView0.setVisibility(containerVisibility);
            TextViewBindingAdapter.setText(this.mboundView1, title);
            this.mboundView2.setIsIndicator(isIndicator);
            ViewBindings.setVisible(this.mboundView3, needRating);
            ViewBindings.setVisible(this.mboundView4, needRating);
        }
        if ((0xeL & dirtyFlags) != 0L) {
            RatingBar ratingBar = this.mboundView2;
            float rating = chatScoreValue;
            // Setting the rating only when it differs keeps the bar's listener, which writes back
            // into chatScore, from firing again for the value it just produced.
            if (ratingBar.getRating() != rating) {
                ratingBar.setRating(rating);
            }
            this.mboundView3.setEnabled(hasScore);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            RatingBar ratingBar = this.mboundView2;
            InverseBindingListener listener = this.ratingBarratingAttrChanged;
            if (listener == null) {
                ratingBar.setOnRatingBarChangeListener(null);
            } else {
                // The bar's own listener is wrapped so every change, whether by the user or by
                // code, calls the inverse listener.
                ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> listener.onChange());
            }
            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onIndexedClick(int id, View v) {
        switch (id) {
            case 2: {
                // skip button
                RatingViewModel chat = this.chat;
                if (chat != null) {
                    Objects.requireNonNull(chat);
                    AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                    // Skipping logs the rating-cancelled event with no parameters, then
                    // SkipRatingCoroutine runs in the view model's scope, which ties the work to
                    // the view model's lifetime.
                    tracker.trackEvent(AnalyticsEvents.Companion.getRatingCancelled(), null, false);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(chat), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new SkipRatingCoroutine(chat));
                }
                break;
            }
            case 1: {
                // rate button
                RatingViewModel chat = this.chat;
                if (chat != null) {
                    Objects.requireNonNull(chat);
                    AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                    Pair<String, String> event = AnalyticsEvents.Companion.getRatingSent();
                    Pair[] params = new Pair[1];
                    // The current score is attached as the "ChatScore" analytics parameter before
                    // RateAgentCoroutine is launched in the view model's scope.
                    Integer score = chat.chatScore.get();
                    params[0] = new Pair<>("ChatScore", score);
                    tracker.trackEvent(event, AppUtils.toBundle(params), false);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(chat), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new RateAgentCoroutine(chat));
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 40) {
            setChat((RatingViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
