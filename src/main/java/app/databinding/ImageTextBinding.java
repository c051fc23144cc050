/*
 * Binds a ChatMessage to a list row: the message text goes into nameView through
 * ViewBindings.setFormattedText, and the timestamp, formatted by AppExtensionsKt.formatTime and
 * lowercased, goes into statusText. setUser and invalidateAll set bits in mDirtyFlags under the
 * object's lock and request a rebind. executeBindings later takes and clears those bits together
 * and pushes the current values to the views.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import co.peldator.android.R;

import app.breach.model.ChatMessage;

import app.player.AppExtensionsKt;
import app.player.ViewBindings;

/**
 * Binds one chat message row: the sender into nameView and the formatted, lowercased time into
 * statusText. Dirty bits: 0x1 is user and 0x2 is a full rebind.
 */
public class ImageTextBinding extends UserItemBindingBase {
  /**
   * Maps the image view's id to index 3 of the array that mapBindings returns, which the private
   * constructor casts to the image view.
   */
  public static final SparseIntArray sViewIds;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(co.peldator.android.R.id.appCompatImageView2, 3);
  }

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView statusText;

  public ImageTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the length of the bindings array, covering indices 0 through 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewIds));
  }

  private ImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.nameView.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.statusText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.statusText.setTag(null);
    // Tagging the root with this instance lets later lookups on that view find this binding.
    root.setTag(R.id.dataBinding, this);
    // Starts with a full rebind so both views get values even if setUser is never called.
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
  public void setUser(@Nullable ChatMessage user) {
    this.mUser = user;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    long userTimestamp = 0L;
    synchronized(this) {
        // Copying and clearing under the lock means a setUser during binding sets a fresh bit and
        // causes another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String userSender = null;
    ChatMessage user = this.mUser;
    java.lang.String userFormatTime = null;
    java.lang.String userTimestampFormatTimeAndroidStringEmpty = null;

    // Either bit refreshes both views, e.g. 0x1 & 0x3 = 0x1, which is nonzero.
    if ((dirtyFlags & 0x3L) != 0) {


        if (user != null) {
            // nameView shows the message's text field.
            userSender = user.text;
            userTimestamp = user.timestamp;
        }


            // without a user the time is formatted from 0
            userTimestampFormatTimeAndroidStringEmpty = AppExtensionsKt.formatTime(userTimestamp);
        // If formatTime returns null, statusText is set to null.
        if(userTimestampFormatTimeAndroidStringEmpty != null) {
            userFormatTime = userTimestampFormatTimeAndroidStringEmpty.toLowerCase();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        ViewBindings.setFormattedText(this.nameView, userSender, false);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, userFormatTime);
    }
  }
  // -1 marks every binding dirty until invalidateAll() runs
  public  long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, so the user can only be set through setUser.
        return false;
    }
}
