/*
 * Gives typed access to a dialog layout with two buttons and a text view, plus one bound String
 * variable, label, which getLabel reads and the subclass's setLabel writes.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;

    public final AppCompatButton buttonFreeTrial;

    public final AppCompatButton button;

    public final AppCompatTextView buttonUpgrade;

    protected String label;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Stores the three widgets in the order given; component, view and i pass unchanged to
     * ViewDataBinding.
     */
    public DialogBinding(Object component, View view, int i, AppCompatButton buttonFreeTrial, AppCompatButton button, AppCompatTextView buttonUpgrade, AppCompatTextView dataBreachItem) {
        super(component, view, i);
        this.buttonFreeTrial = buttonFreeTrial;
        this.button = button;
        this.buttonUpgrade = buttonUpgrade;
    }

    public String getLabel() {
        return label;
    }

    public abstract void setLabel(String str);
}
