/*
 * Binds a chat message's delivery state to a row of text views. The message text goes to the
 * title, its formatted timestamp in lower case to the subtitle, and the status to a status view
 * that gets a not-delivered icon on error. Each setter stores its variable, sets its own dirty bit
 * and requests a rebind. executeBindings later takes and clears the bits under the lock and
 * refreshes only the views whose inputs changed.
 */
package app.databinding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.breach.model.ChatMessage;
import app.breach.model.MessageStatus;
import app.player.AppExtensionsKt;
import app.player.ViewBindings;
import co.peldator.android.R;

public class DeliveryStatusBinding extends InfoBinding  {

    /**
     * Maps a view id that has no binding expression to its slot in the array built by mapBindings,
     * so the constructor can still pick the image view out at index 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appCompatImageView2, 4);
    }
    public final AppCompatTextView statusText;

    public DeliveryStatusBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0, title, subtitle and status views at 1 to 3, and the id-mapped
        // image view at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DeliveryStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[2]);
        // Resets view tags once the views are mapped and tags the root with this binding so it can
        // be fetched from the view later; invalidateAll then schedules a first full bind.
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.statusText = (AppCompatTextView) bindings[3];
        this.statusText.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; the single invalidate bit satisfies both masks in
                // executeBindings (0x5 and 0x6 each include 0x4), so every view is bound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(MessageStatus MessageStatus) {
        this.viewModel = MessageStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setInfo(ChatMessage ChatMessage) {
        this.info = ChatMessage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageStatus messageStatus = this.viewModel;
        boolean messageStatusError = false;
        ChatMessage chatMessage = this.info;
        String chatMessageText = null;
        Drawable androidxAppCompatWidgetAppCompatTextViewAndroidDrawableNotDelivered = null;
        String messageTextToLowerCase = null;
        long chatMessageTimestamp = 0;

        // 0x5 means the status or invalidate bit is set. For example, after setInfo alone the
        // flags are 0x2, so the status update is skipped while the two text views refresh.
        if ((dirtyFlags & 0x5L) != 0) {
            messageStatusError = messageStatus == MessageStatus.ERROR;
            if ((dirtyFlags & 0x5L) != 0) {
                if(messageStatusError) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if(messageStatusError) {
                    // Only the error status gets the icon; for any other status the drawable stays
                    // null, which clears a previously set start drawable.
                    androidxAppCompatWidgetAppCompatTextViewAndroidDrawableNotDelivered = AppCompatResources.getDrawable(this.statusText.getContext(), R.drawable.ic_not_delivered);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (chatMessage != null) {
                    chatMessageText = chatMessage.text;
                    chatMessageTimestamp = chatMessage.timestamp;
                }

                // With a null message the text stays null and the timestamp stays 0, which is
                // still formatted and shown.
                messageTextToLowerCase = AppExtensionsKt.formatTime(chatMessageTimestamp);

                if ((messageTextToLowerCase) != (null)) {
                    messageTextToLowerCase = messageTextToLowerCase.toLowerCase();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, chatMessageText);
            TextViewBindingAdapter.setText(this.subtitleView, messageTextToLowerCase);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.statusText, androidxAppCompatWidgetAppCompatTextViewAndroidDrawableNotDelivered);
            ViewBindings.setMessageStatus(this.statusText, messageStatus);
        }
    }

    // bit 0: messageStatus, bit 1: chatMessage, bit 2: invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this binding does not own so the caller can tell the variable was
        // not taken; a value of the wrong type throws ClassCastException.
        if (variableId == 47) {
            setViewModel((MessageStatus) variable);
        } else if (variableId == 32) {
            setInfo((ChatMessage) variable);
        } else {
            return false;
        }
        return true;
    }
}
