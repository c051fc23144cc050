/*
 * Concrete binding for a scan-status layout with an image, a Lottie animation, two texts and two
 * buttons, with no variables to bind. The constructor maps the root's views into a seven-slot
 * array and hands six of them to VpnStatusBaseBinding. It then tags the root with this binding and
 * marks everything dirty. mDirtyFlags is the only state: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reports whether it is non-zero, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.peldator.android.R;

import com.airbnb.lottie.LottieAnimationView;

public class ScanLottieBinding extends VpnStatusBaseBinding {
    //region View-vars-and-bindings
        public long mDirtyFlags = -1L;
    //endregion
    //region Constructor-and-class-instatiation
        public static final SparseIntArray viewIdMap = new SparseIntArray();

        static {
            // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the
            // root, which is why mapBindings asks for seven slots for six ids.
            viewIdMap.put(R.id.imageView, 1);
            viewIdMap.put(R.id.lottie_animation, 2);
            viewIdMap.put(R.id.txt_update_title, 3);
            viewIdMap.put(R.id.txt_update_subtitle, 4);
            viewIdMap.put(R.id.btnContactSupport, 5);
            viewIdMap.put(R.id.btnViewDetails, 6);
        }

        public ScanLottieBinding(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
        }

        /**
         * Slots are cast in the order VpnStatusBaseBinding's constructor expects: both buttons (5,
         * 6), the image (1), the animation (2), then txt_update_subtitle (4) before
         * txt_update_title (3).
         */
        private ScanLottieBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
            , (AppCompatButton) bindings[5]
            , (AppCompatButton) bindings[6]
            , (ImageView) bindings[1]
            , (LottieAnimationView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            );
            ((ConstraintLayout) bindings[0]).setTag(null);
            // Stores this binding on the root under R.id.dataBinding so it can later be looked up
            // from the view.
            root.setTag(R.id.dataBinding, this);
            // Sets the dirty flag and requests a rebind, so the first binding pass is scheduled
            // right after construction.
            invalidateAll();
        }
    //endregion
    //region Lifecycle-callbacks
        @Override
        public void executeBindings() {
            synchronized (this) {
                // Nothing is bound, so a pass only resets the dirty bits to zero.
                this.mDirtyFlags = 0L;
            }
        }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                this.mDirtyFlags = 1L;
            }

            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                if (this.mDirtyFlags != 0L) {
                    return true;
                }
                return false;
            }
        }

        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // No observable fields are registered, since the local field count passed up is 0, so
            // a field change never triggers a rebind.
            return false;
        }
    //endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, meaning this binding accepts no variables.
        return false;
    }
}
