package databinding;

import app.databinding.ToggleTextBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.peldator.android.R;

/**
 * Binds a title, a subtitle and an enabled flag onto the toggle layout. The animation and the done
 * button carry no bound values.
 */
public class FragmentBrowsingVpnConnectedBinding extends ToggleTextBinding {

    /**
     * Maps view ids to slots in the bindings array. Slots 4 and 5 hold views that are found by id
     * rather than by a binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 0x1 subtitle, 0x2 enabled flag, 0x4 title, 0x8 full rebind. Stays -1 until
     * invalidateAll narrows it to 0x8.
     */
    public long reload;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lottie_animation, 4);
        sViewsWithIds.put(R.id.btnDone, 5);
    }

    public FragmentBrowsingVpnConnectedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root layout, 1 title, 2 subtitle, 3 content layout, 4 animation, 5 button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentBrowsingVpnConnectedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatButton) bindings[5],
                (android.widget.LinearLayout) bindings[3],
                (com.airbnb.lottie.LottieAnimationView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
        reload = -1L;
        layoutRoot.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        textSubtitle.setTag(null);
        textTitle.setTag(null);
        // Registers this binding on the root view so it can be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        // Marks every value dirty so the first executeBindings applies all of them.
        invalidateAll();
    }

    @Override
    public void setEnabledFlag(@Nullable Boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
        synchronized (this) {
            reload |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setTitleText(@Nullable String titleText) {
        this.titleText = titleText;
        synchronized (this) {
            reload |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setSubtitleText(@Nullable String subtitleText) {
        this.subtitleText = subtitleText;
        synchronized (this) {
            reload |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are taken and cleared under the lock, so a setter that runs during binding
            // schedules a fresh pass instead of being lost.
            dirtyFlags = reload;
            reload = 0;
        }
        String subtitleText = this.subtitleText;
        Boolean enabledFlag = this.enabledFlag;
        String titleText = this.titleText;
        boolean enabledFlag1 = false;
        int enabledFlag1Int = 0;
        // 0xa is the enabled flag (0x2) or a full rebind (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            // A null flag unboxes to false, which hides the content layout.
            enabledFlag1 = ViewDataBinding.safeUnbox(enabledFlag);
            if ((dirtyFlags & 0xaL) != 0) {
                if (enabledFlag1) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE.
            enabledFlag1Int = enabledFlag1 ? 0 : 8;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            layoutRoot.setVisibility(enabledFlag1Int);
        }
        // 0x9 is the subtitle or a full rebind. 0xc further down is the title or a full rebind.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(textSubtitle, subtitleText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(textTitle, titleText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return reload != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone is enough, because every mask in executeBindings includes it.
            reload = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object object, int fieldId) {
        // There are no observable fields, so a field change never triggers a rebind.
        switch (i) {
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 41) {
            setEnabledFlag((Boolean) variable);
        } else if (variableId == 56) {
            setTitleText((String) variable);
        } else if (variableId == 59) {
            setSubtitleText((String) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentBrowsingVpnConnectedBinding bind(View view) {
        return (FragmentBrowsingVpnConnectedBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_browsing_vpn_connected);
    }
}
