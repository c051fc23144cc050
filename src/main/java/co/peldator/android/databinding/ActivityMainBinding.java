package co.peldator.android.databinding;

import app.databinding.AbstractPlayerBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Has no variables and no observed fields. It only exposes the player layout views through its
 * base class.
 */
public class ActivityMainBinding extends AbstractPlayerBinding {

    /**
     * Each id maps to the bindings index used by the casts in the constructor. Both must stay in
     * step when the layout changes.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    // The chat sheet's header texts: the agent's status and the unread-message badge.
    public final TextView chatStatus;
    public final TextView unreadChatCount;

    static {
        sViewsWithIds.put(co.peldator.android.R.id.player_view_container, 1);
        sViewsWithIds.put(co.peldator.android.R.id.player_view_cover, 2);
        sViewsWithIds.put(co.peldator.android.R.id.player_view, 3);
        sViewsWithIds.put(co.peldator.android.R.id.player_view_stroke, 4);
        sViewsWithIds.put(co.peldator.android.R.id.main_container, 5);
        sViewsWithIds.put(co.peldator.android.R.id.bottom_sheet, 6);
        sViewsWithIds.put(co.peldator.android.R.id.chat_container, 7);
        sViewsWithIds.put(co.peldator.android.R.id.chat_status, 8);
        sViewsWithIds.put(co.peldator.android.R.id.unread_chat_count, 9);
    }

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root at 0 and the nine ids above at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[6]
                , (FragmentContainerView) bindings[7]
                , (FragmentContainerView) bindings[5]
                , (PlayerView) bindings[3]
                , (AspectRatioFrameLayout) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (FrameLayout) bindings[4]
        );
        this.chatStatus = (TextView) bindings[8];
        this.unreadChatCount = (TextView) bindings[9];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        root.setTag(co.peldator.android.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only bit, used solely to report pending bindings.
            mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound. Clearing the flags lets hasPendingBindings return false after the
        // first pass.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
