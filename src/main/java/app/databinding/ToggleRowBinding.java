/*
 * Exposes a row's label, description and switch from an inflated layout, with no bound variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleRowBinding extends ViewDataBinding {
    public final AppCompatTextView description;
    public final AppCompatTextView label;
    public final SwitchCompat toggle;

    /**
     * Label comes from the first text view argument and description from the last one, which comes
     * after the switch.
     */
    public ToggleRowBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, SwitchCompat switchCompat, AppCompatTextView appCompatTextView3) {
        super(obj, view, i);
        this.description = appCompatTextView3;
        this.label = appCompatTextView;
        this.toggle = switchCompat;
    }
}
