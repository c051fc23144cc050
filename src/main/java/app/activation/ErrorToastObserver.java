/*
 * Shows the general error title in a snackbar on the stored view whenever the observed Boolean is
 * true, and does nothing for false. Both type branches run the same code, so the type does not
 * change the behaviour.
 */
package app.activation;

import android.view.View;

import androidx.lifecycle.Observer;

import app.player.AppExtensionsKt;
import co.peldator.android.R;

public final class ErrorToastObserver implements Observer {
    public final int type;
    public final View view;

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                View view = this.view;
                Boolean showError = (Boolean) obj;
                if (showError) {
                    // The string is looked up from the view's context on each true value, so it
                    // follows the current configuration.
                    String string = view.getContext().getString(R.string.general_error_title);
                    AppExtensionsKt.showSnackbar(view, string);
                }
                break;
            }
            default: {
                View view = this.view;
                Boolean showError = (Boolean) obj;
                if (showError) {
                    String string = view.getContext().getString(R.string.general_error_title);
                    AppExtensionsKt.showSnackbar(view, string);
                }
                break;
            }
        }
    }

    public ErrorToastObserver(View view, int i) {
        this.type = i;
        this.view = view;
    }

}
