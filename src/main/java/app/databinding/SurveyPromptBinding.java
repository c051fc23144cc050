package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import co.peldator.android.R;

/**
 * No bindable variables: the three children are only captured, and k() just clears the dirty bits.
 */
public class SurveyPromptBinding extends SingleButtonBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    public SurveyPromptBinding(androidx.databinding.f bindingComponent, View root) {
        // Four views: the LinearLayoutCompat root at 0, and img_question, textView1 and
        // btn_start_survey at 1 to 3 via viewIds.
        Object[] objects = ViewDataBinding.B(bindingComponent, root, 4, null, viewIds);
        // Zero observable slots, so C always returns false.
        super(bindingComponent, root, 0, (AppCompatButton) objects[3], (ImageView) objects[1], (AppCompatTextView) objects[2]);
        this.dirtyFlags = -1;
        ((LinearLayoutCompat) objects[0]).setTag((Object) null);
        root.setTag(R.ViewIds.dataBinding, this);
        w();
    }

    @Override
    public void k() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean s() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void w() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        H();
    }

    @Override
    public boolean C(int index, Object observable, int fieldId) {
        return false;
    }

    static {
        viewIds.put(R.ViewIds.img_question, 1);
        viewIds.put(R.ViewIds.textView1, 2);
        viewIds.put(R.ViewIds.btn_start_survey, 3);
    }
}
