/*
 * Holds the views of a prompt, an image, a text and a start button, found by id through viewIds;
 * it declares no variables and observes nothing, so a binding pass only clears its pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import co.peldator.android.R;

public class SurveyPromptBinding extends SingleButtonBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    public SurveyPromptBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 4-element array: slot 0 the root layout and slots 1 to 3 the views
        // listed in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private SurveyPromptBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Zero observable slots, since nothing here is watched; onFieldChange and setVariable
        // therefore always return false.
        super(bindingComponent, root, 0, (AppCompatButton) objects[3], (ImageView) objects[1], (AppCompatTextView) objects[2]);
        this.dirtyFlags = -1;
        ((LinearLayoutCompat) objects[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Clearing the flag is the whole pass, which makes hasPendingBindings false afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object observable, int fieldId) {
        return false;
    }

    static {
        viewIds.put(R.id.img_question, 1);
        viewIds.put(R.id.textView1, 2);
        viewIds.put(R.id.btn_start_survey, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
