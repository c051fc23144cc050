/*
 * Holds typed references to three buttons of a bound layout. They are assigned once in the
 * constructor and are final afterwards. It declares no binding variables, so callers reach the
 * buttons directly through these fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final AppCompatButton secondaryButton;

    @NonNull
    public final AppCompatButton tertiaryButton;

    /**
     * Arguments map to fields by position: actionButton becomes primaryButton, subscribeButton
     * becomes secondaryButton and upgradeButton becomes tertiaryButton.
     */
    public ButtonBarBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull AppCompatButton actionButton, @NonNull AppCompatButton subscribeButton, @NonNull AppCompatButton upgradeButton, @NonNull AppCompatTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = actionButton;
        this.secondaryButton = subscribeButton;
        this.tertiaryButton = upgradeButton;
    }
}
