/*
 * Binds a layout holding a Lottie animation, a logo image and title and subtitle texts. It has no
 * data variables, so it only maps the views and clears its dirty flags. The four views are found
 * by id through sViewsWithIds and handed to LoadingOverlayBinding, and executeBindings has nothing
 * to write.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IntroBinding3 extends app.databinding.LoadingOverlayBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 to 4 of the mapBindings array. Slot 0 is the ConstraintLayout root,
        // whose tag is cleared in the constructor.
        sViewsWithIds.put(co.peldator.android.R.id.lottie_intro, 1);
        sViewsWithIds.put(co.peldator.android.R.id.img_logo, 2);
        sViewsWithIds.put(co.peldator.android.R.id.txt_title, 3);
        sViewsWithIds.put(co.peldator.android.R.id.txt_subtitle, 4);
    }

    public IntroBinding3(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are allocated: the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private IntroBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used. It just marks the binding as pending until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags under the lock is all a rebind does, and it makes hasPendingBindings
        // return false again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // bit flags of the bindings still to be executed
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
