package co.peldator.android.databinding;

import app.databinding.VideoPlayerBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import co.peldator.android.R;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Shows a title built from the value given to setVideoUrl. The player views are looked up but
 * nothing here binds to them.
 */
public class FragmentChecklistDoneBinding extends VideoPlayerBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        final SparseIntArray sViewsWithIds1 = new SparseIntArray();
        sViewsWithIds = sViewsWithIds1;
        // Slots 2 to 5 are untagged. Slot 0 is the root and slot 1 the title label, hence array
        // size 6.
        sViewsWithIds1.put(R.id.player_view_container, 2);
        sViewsWithIds.put(R.id.player_view, 3);
        sViewsWithIds.put(R.id.guideline_video, 4);
        sViewsWithIds.put(R.id.guideline_text, 5);
    }


    public FragmentChecklistDoneBinding(androidx.databinding.DataBindingComponent rt, View view) {
        this(rt, view, ViewDataBinding.mapBindings(rt, view, 6, null, sViewsWithIds));
    }

    private FragmentChecklistDoneBinding(androidx.databinding.DataBindingComponent rt, View view, Object[] objArr) {
        super(rt, view, 0, (Guideline) objArr[5], (Guideline) objArr[4], (PlayerView) objArr[3], (AspectRatioFrameLayout) objArr[2], (AppCompatTextView) objArr[1]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.txtBody.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    /**
     * Bit 1 marks the new value. The title is rebuilt on the next pass.
     */
    @Override
    public void setVideoUrl(String str) {
        this.videoUrl = str;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }


    /**
     * 3 = 1|2, so the title is refreshed when the value changes or on the first pass.
     */
    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String str = this.videoUrl;
        String str2 = null;
        if ((j & 3) != 0) {
            // The stored value is the format argument of the title string. It is not loaded into
            // the player here.
            str2 = this.txtBody.getResources().getString(R.string.for_you_screen_recommendation_done, str);
        }
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.txtBody, str2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }


    /**
     * Always false, since the value is a plain variable and not observed.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 33) {
            setVideoUrl((String) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentChecklistDoneBinding bind(View view) {
        return (FragmentChecklistDoneBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_checklist_done);
    }
}
