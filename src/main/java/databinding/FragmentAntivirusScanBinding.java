package databinding;

import app.databinding.PopupBaseBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.peldator.android.R;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding with no variables: it maps views once and never writes data into them.
 */
public class FragmentAntivirusScanBinding extends PopupBaseBinding {
    public static final SparseIntArray viewIdMap;

    /**
     * Nonzero means a rebind is pending; the constructor sets it to 1 through invalidateAll.
     */
    public long dirtyFlags = -1;

    /**
     * Nothing is bound, so running the bindings only clears the dirty flag.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * No observable fields are registered, so a change never requests a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    static {
        // Maps view IDs to slots in the bindings array. Slot 0 holds the root ConstraintLayout and
        // has no entry here.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.lottie_animation, 1);
        sparseIntArray.put(R.id.appCompatTextView24, 2);
        sparseIntArray.put(R.id.appCompatTextView25, 3);
        sparseIntArray.put(R.id.appCompatTextView27, 4);
        sparseIntArray.put(R.id.appCompatTextView26, 5);
        sparseIntArray.put(R.id.appCompatTextView28, 6);
        sparseIntArray.put(R.id.btn_turn_start, 7);
    }

    public FragmentAntivirusScanBinding(DataBindingComponent bindingComponent, View view) {
        // 8 is the array size: slot 0 for the root plus slots 1 to 7 from the map.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIdMap));
    }

    // The views have to be mapped before they can be handed to the superclass constructor
    private FragmentAntivirusScanBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots go in as 2, 3, 5, 4, 6 so the text views reach the superclass in ID order 24 to
        // 28. Each cast must match the view's type in the layout or a ClassCastException is
        // thrown.
        super(bindingComponent, view, 0, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[6], (AppCompatButton) bindings[7], (LottieAnimationView) bindings[1], (ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        // Tagging the view with this binding lets it be looked up from the view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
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
        // The lock orders this write with executeBindings and hasPendingBindings; requestRebind
        // runs after the lock is released.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static FragmentAntivirusScanBinding bind(View view) {
        return (FragmentAntivirusScanBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_antivirus_scan);
    }
}
