/*
 * Keeps a submit button, an image view and an edit text from a settings layout, plus a
 * SettingsGetDesktopViewModel whose setter a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import co.peldator.android.ui.settings.SettingsGetDesktopViewModel;

public abstract class SettingsEditBinding extends ViewDataBinding {

    public final AppCompatButton btnSubmit;

    public final ImageView icon;

    public final AppCompatEditText inputEmail;

    /**
     * Returned by getSettingsState and null until assigned.
     */
    protected SettingsGetDesktopViewModel settingsState;

    public static final int DEFAULT_STATE = 0;

    public SettingsEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               AppCompatTextView icon, AppCompatTextView txtTitle,
                               AppCompatButton btnSubmit, ImageView inputEmail, AppCompatEditText main) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        // Fields follow argument types, not parameter names: icon takes the ImageView passed as
        // inputEmail, and inputEmail takes the AppCompatEditText passed as main.
        this.icon = inputEmail;
        this.inputEmail = main;
    }

    public SettingsGetDesktopViewModel getSettingsState() {
        return settingsState;
    }

    public abstract void setSettingsState(SettingsGetDesktopViewModel settingsState);
}
