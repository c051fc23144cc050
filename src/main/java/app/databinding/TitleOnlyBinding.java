/*
 * Base binding for a layout with a title view. It keeps no view fields or variables, so its layout
 * is reached through ViewDataBinding members such as getRoot.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleOnlyBinding extends ViewDataBinding {
    public TitleOnlyBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
    }
}
