/*
 * Binds a SendLogsViewModel card to a chat message row. The message status and timestamp drive the
 * badge text, the visibility of the row parts, the card background, a not-delivered icon and the
 * caption time. setCard stores the model, sets dirty bit 0x1 and requests a rebind; invalidateAll
 * sets bit 0x2; executeBindings consumes the bits under the object lock. Two IndexedClickListener
 * instances route clicks from the action button (index 1) and the value text (index 2) into
 * onIndexedClick. That method launches a SendLogsCoroutine in the card's view-model scope.
 */
package app.databinding;

import app.player.ViewBindings;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.breach.model.MessageStatus;

public class ChatMessageBinding extends app.databinding.DetailCardBinding implements app.deferred.IndexedClickListener.IndexedClickHandler  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without binding tags are found by id and placed in slots 9 to 12 of the
        // mapBindings array. Slots 0 to 8 hold the tagged views.
        sViewsWithIds.put(co.peldator.android.R.id.caption, 9);
        sViewsWithIds.put(co.peldator.android.R.id.appCompatImageView2, 10);
        sViewsWithIds.put(co.peldator.android.R.id.icon, 11);
        sViewsWithIds.put(co.peldator.android.R.id.appCompatTextView11, 12);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView notDeliveredText;
    @NonNull
    public final android.view.View.OnClickListener secondClickListener;
    @NonNull
    public final android.view.View.OnClickListener firstClickListener;

    public ChatMessageBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover the root, eight tagged views and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ChatMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.badgeText.setTag(null);
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.actionButton = (androidx.appcompat.widget.AppCompatButton) bindings[2];
        this.actionButton.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.notDeliveredText = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.notDeliveredText.setTag(null);
        this.cardLayout.setTag(null);
        this.valueText.setTag(null);
        this.captionText.setTag(null);
        setRootTag(root);
        // Both listeners are created once with fixed indices. They are attached only on a full
        // rebind (bit 0x2), because they do not depend on the card.
        this.secondClickListener = new app.deferred.IndexedClickListener(this, 2);
        this.firstClickListener = new app.deferred.IndexedClickListener(this, 1);
        // This narrows the all-ones initial flags to 0x2, so the first pass writes every view and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 46 is accepted, and the value is cast to SendLogsViewModel. Other ids return
        // false and leave the card unchanged.
        if (46 == variableId) {
            setCard((app.chat.list.SendLogsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCard(@Nullable app.chat.list.SendLogsViewModel viewModel) {
        this.card = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void onIndexedClick(int index, android.view.View view) {
        // Both indices run the same action. The card field is copied into a local, so the null
        // check and the launch use the same reference. A null card makes the click do nothing.
        switch(index) {
            case 2: {
                app.chat.list.SendLogsViewModel nonnullCard = card;
                boolean cardNotNull = (nonnullCard) != (null);
                if (cardNotNull) {
                    // sends the logs in the view model's scope
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(nonnullCard), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new app.chat.list.SendLogsCoroutine(nonnullCard));
                }
                break;
            }
            case 1: {
                app.chat.list.SendLogsViewModel nonnullCard = card;
                boolean cardNotNull = (nonnullCard) != (null);
                if (cardNotNull) {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(nonnullCard), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new app.chat.list.SendLogsCoroutine(nonnullCard));
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared together, so a setCard arriving mid-pass sets its
        // bit again and triggers another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.chat.list.SendLogsViewModel card = this.card;
        MessageStatus cardMessageStatus = null;
        boolean cardMessageStatusERROR = false;
        boolean cardMessageStatusSENDING = false;
        boolean cardMessageStatusNONE = false;
        long cardMessageTimestamp = 0L;
        int valueTextVisibility = 0;
        android.graphics.drawable.Drawable cardLayoutBackground = null;
        android.graphics.drawable.Drawable notDeliveredDrawable = null;
        java.lang.String badgeTextString = null;
        boolean contentVisible = false;
        java.lang.String captionTextString = null;
        if((dirtyFlags & 0x3L) != 0) {
            // With no card, every status test stays false and the timestamp stays 0. The row then
            // gets the normal background, the "sent" subtitle, a false badge flag, a false
            // rootLayout flag, a true contentLayout flag and formatTime(0) as the caption.
            if(card != null) {
                // read card.message
                app.breach.model.ChatMessage cardMessage = card.message;
                // read card.message.status
                cardMessageStatus = cardMessage.status;
                cardMessageStatusERROR = (cardMessageStatus) == (MessageStatus.ERROR);
                cardMessageStatusSENDING = (cardMessageStatus) == (MessageStatus.SENDING);
                // read card.message.timestamp
                cardMessageTimestamp = cardMessage.timestamp;
                cardMessageStatusNONE = (cardMessageStatus) == (MessageStatus.NONE);
            }
            // Bits 0x4 to 0x800 record the branches taken. Only 0x100 (status not SENDING) is read
            // again, to decide the badge.
            if(cardMessageStatusERROR) {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x4L;
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x400L;
            }
            if(cardMessageStatusSENDING) {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
            }
            // valueText is VISIBLE only for ERROR. Otherwise it is INVISIBLE, so it still takes up
            // its layout space.
            valueTextVisibility = cardMessageStatusERROR ? View.VISIBLE : View.INVISIBLE;
            if (cardMessageStatusERROR) {
                cardLayoutBackground = AppCompatResources.getDrawable(cardLayout.getContext(), co.peldator.android.R.drawable.bg_income_message_error);
            } else {
                cardLayoutBackground = AppCompatResources.getDrawable(cardLayout.getContext(), co.peldator.android.R.drawable.bg_income_message);
            }
            // For any status but ERROR the drawable stays null, which clears the start drawable of
            // notDeliveredText.
            if (cardMessageStatusERROR) {
                notDeliveredDrawable = AppCompatResources.getDrawable(notDeliveredText.getContext(), co.peldator.android.R.drawable.ic_not_delivered);
            }
            if (cardMessageStatusSENDING) {
                badgeTextString = badgeText.getResources().getString(co.peldator.android.R.string.chat_send_logs_message_subtitle_sending);
            } else {
                badgeTextString = badgeText.getResources().getString(co.peldator.android.R.string.chat_send_logs_message_subtitle_sent);
            }
            java.lang.String formattedTime = app.player.AppExtensionsKt.formatTime(cardMessageTimestamp);
            // contentLayout and rootLayout get opposite flags: rootLayout is true only for NONE,
            // and contentLayout is true for every other status or when there is no card.
            contentVisible = !cardMessageStatusNONE;
            // The formatted time is lower-cased using the default locale, and a null result stays
            // null.
            captionTextString = formattedTime != null ? formattedTime.toLowerCase() : null;
        }
        // the badge shows while sending or once sent
        boolean cardCardMessageStatusSENT = (dirtyFlags & 0x100L) != 0 && card != null && card.message.status == MessageStatus.SENT;
        // Worked cases. SENDING gives true through the override below, even though 0x100 is clear.
        // SENT has 0x100 set and a SENT status, so it gives true. ERROR and NONE both give false.
        if ((dirtyFlags & 0x3L) != 0) {
                if(cardMessageStatusSENDING) {
                    cardCardMessageStatusSENT = true;
                }
        }
        else {
                cardCardMessageStatusSENT = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.badgeText, badgeTextString);
            ViewBindings.setVisible(this.badgeText, cardCardMessageStatusSENT);
            ViewBindings.setVisible(this.rootLayout, cardMessageStatusNONE);
            ViewBindings.setVisible(this.contentLayout, contentVisible);
            TextViewBindingAdapter.setDrawableStart(this.notDeliveredText, notDeliveredDrawable);
            ViewBindings.setMessageStatus(this.notDeliveredText, cardMessageStatus);
            // The background is replaced on every pass, with either the error or the normal
            // drawable, so it always matches the current status.
            this.cardLayout.setBackground(cardLayoutBackground);
            this.valueText.setVisibility(valueTextVisibility);
            TextViewBindingAdapter.setText(this.captionText, captionTextString);
        }
        // Only a full invalidation attaches the listeners. A plain setCard rebind leaves them as
        // they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(firstClickListener);
            this.valueText.setOnClickListener(secondClickListener);
        }
    }
    // bit flags of the bindings still to be executed
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
