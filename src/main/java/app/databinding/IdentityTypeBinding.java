/*
 * Gives typed access to an email-entry layout's submit button, icon and email field, plus the view
 * model bound to it, and inflates that layout through the data binding runtime. Only the getter
 * has a body for the view model; assigning it is left to a concrete subclass's setIdentityType.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import co.peldator.android.ui.dashboard.identity.idtg.IdtgViewModel;

public abstract class IdentityTypeBinding extends ViewDataBinding {

        public static final int INDEX_DEFAULT = 0;

        @NonNull
        public final AppCompatButton submitButton;
        @NonNull
        public final ImageView icon;
        @NonNull
        public final AppCompatEditText emailField;
        /**
         * Stays null until a subclass assigns it, because the constructor never touches it.
         */
        protected IdtgViewModel identityType;

        public IdentityTypeBinding(Object _bindingComponent,
                                      View _root,
                                      int _localFieldCount,
                                      AppCompatTextView description,
                                      AppCompatTextView title,
                                      AppCompatButton submit,
                                      ImageView icon,
                                      AppCompatEditText emailField) {
                // Passes the binding component, root view and tracked-field count on unchanged;
                // ViewDataBinding keeps them, and they must be set before any binding work runs.
                super(_bindingComponent, _root, _localFieldCount);
                this.submitButton = submit;
                this.icon = icon;
                this.emailField = emailField;
        }

        /**
         * Returns whatever a subclass last stored in the protected field, or null if nothing has
         * been stored yet.
         */
        public IdtgViewModel getIdentityType() {
            return identityType;
        }

        public abstract void setIdentityType(@Nullable IdtgViewModel identityType);

    /**
     * Delegates to inflateInternal with the fixed fragment_idtg_add_email layout and a null
     * binding component; the result's type is inferred from this method's return type, and
     * attachToRoot decides whether the inflated view is added to root.
     */
    public static IdentityTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, co.peldator.android.R.layout.fragment_idtg_add_email, root, attachToRoot, null);
    }
}
