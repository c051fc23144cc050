package co.peldator.android.databinding;

import androidx.databinding.ViewDataBinding;
import app.databinding.WebViewBinding4;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;

import app.breach.model.LinkInfo;
import app.inst.InstViewModel;
import app.inst.InstViewModel.ItemModel;
import app.player.ViewBindings;
import co.peldator.android.R;

/**
 * Drives only the visibility of headerLayout and footerLayout from the view state's instUiData
 * LiveData. The other mapped views are looked up but never bound here.
 */
public class FragmentInstagramProtectionBinding extends WebViewBinding4 {
    public static final SparseIntArray viewIds;
    /**
     * Dirty bits: 1 means the instUiData value changed, 2 means the view state was replaced, 4
     * means a full invalidate. The constructor's invalidateAll overwrites the starting -1 with 4.
     */
    public long dirtyFlags = -1;


    public FragmentInstagramProtectionBinding(DataBindingComponent component, View root) {
        // 17 is the number of binding slots. Indices 0 to 16 must agree with the casts in the
        // private constructor and with the viewIds table.
        this(component, root, mapBindings(component, root, 17, null, viewIds));
    }

    private FragmentInstagramProtectionBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The local field count of 1 means only observer slot 0 (instUiData) is tracked.
        super(component, root, 1, (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[9], (AppCompatButton) bindings[11], (AppCompatButton) bindings[7], (ImageView) bindings[14], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[2], (NestedScrollView) bindings[4], (ImageView) bindings[12], (ImageView) bindings[8], (LottieAnimationView) bindings[13], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[6], (WebView) bindings[3]);
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets later lookups on the root return this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // app.databinding.WebViewBinding4
    public void setViewState(InstViewModel viewState) {
        this.viewState = viewState;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(64);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        boolean showIntro;
        boolean showCard;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        InstViewModel data = this.viewState;
        // Any of the three dirty bits triggers a rebind of both visibilities.
        long j = dirtyFlags & 7;
        if (j != 0) {
            LiveData<ItemModel> instScan = null;
            if (data != null) {
                instScan = data.instUiData;
            }
            // Registering again on every rebind moves the observer off the LiveData of a replaced
            // view state. A null view state leaves slot 0 with nothing to observe.
            updateLiveDataRegistration(0, instScan);
            ItemModel modelInstScan = instScan != null ? (ItemModel) instScan.getValue() : null;
            if (modelInstScan != null) {
                LinkInfo cardInfo = modelInstScan.profile;
                // The two-factor card hides once two-factor is on; the activity card shows while the
                // activity status does. With no profile the first shows and the second is hidden.
                boolean cardHidden = cardInfo == null ? false : cardInfo.twoFaEnabled;
                LinkInfo cardInfo2 = modelInstScan.profile;
                showCard = cardInfo2 == null ? false : cardInfo2.activityStatusEnabled;
                showIntro = cardHidden;
            } else {
                showIntro = false;
                showCard = false;
            }
            // The header shows unless the link is hidden, so it also shows while instUiData holds
            // no value yet.
            showIntro = !showIntro;
        } else {
            showIntro = false;
            showCard = false;
        }
        if (j != 0) {
            ViewBindings.setVisible(this.headerLayout, showIntro);
            ViewBindings.setVisible(this.footerLayout, showCard);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0 is observed, and field id 0 means the LiveData value itself changed.
        if (localFieldId != 0) {
            return false;
        }
        LiveData liveData = (LiveData) object;
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Each value is a slot index. Slots 0, 1 and 2 are absent because those views are found by
        // their layout tags.
        sparseIntArray.put(R.id.webView, 3);
        viewIds.put(R.id.content_scroll, 4);
        viewIds.put(R.id.appCompatTextView2, 5);
        viewIds.put(android.R.id.text2, 6);
        viewIds.put(R.id.btnEnable2FA, 7);
        viewIds.put(R.id.img_inst_card_state, 8);
        viewIds.put(R.id.appCompatTextView22, 9);
        viewIds.put(android.R.id.text1, 10);
        viewIds.put(R.id.btnActivity, 11);
        viewIds.put(R.id.img_activity_card_state, 12);
        viewIds.put(R.id.progress, 13);
        viewIds.put(R.id.btnPopBack, 14);
        viewIds.put(R.id.appCompatTextView16, 15);
        viewIds.put(R.id.appCompatTextView17, 16);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 64) {
            setViewState((InstViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentInstagramProtectionBinding bind(View view) {
        return (FragmentInstagramProtectionBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_instagram_protection);
    }
}
