package co.peldator.android.databinding;

import app.databinding.ImageTextBinding2;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.peldator.android.R;

/**
 * Binds a header and one text value onto the survey start screen.
 */
public class FragmentFeedbackStartBinding extends ImageTextBinding2 {

    /**
     * The back button (slot 3) and the start button (slot 4) are found by id and carry no bound
     * values.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 0x1 text, 0x2 header, 0x4 full rebind.
     */
    public long reload;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnPopBack, 3);
        sViewsWithIds.put(R.id.btn_start_survey, 4);
    }

    public FragmentFeedbackStartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentFeedbackStartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout, slot 1 the title view and slot 2 the header view.
        super(bindingComponent, root, 0,
                (ImageView) bindings[3],
                (androidx.appcompat.widget.AppCompatButton) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        reload = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        titleLabel.setTag(null);
        subtitleLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setTitleText(@Nullable String header) {
        this.titleText = header;
        synchronized (this) {
            reload |= 0x2L;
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
            dirtyFlags = reload;
            reload = 0;
        }
        String subtitleText = this.subtitleText;
        String headerTextView = titleText;
        // 0x6 is the header or a full rebind. 0x5 is the text or a full rebind.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(titleLabel, headerTextView);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(subtitleLabel, subtitleText);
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
            // 0x4 alone is enough, because both masks include it.
            reload = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object object, int fieldId) {
        switch (i) {
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 56) {
            setTitleText((String) variable);
        } else if (variableId == 59) {
            setSubtitleText((String) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentFeedbackStartBinding bind(View view) {
        return (FragmentFeedbackStartBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_feedback_start);
    }
}
