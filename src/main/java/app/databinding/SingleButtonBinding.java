/*
 * Holds a single-button layout and keeps only the button as a field, even though the image and
 * text views are also passed to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SingleButtonBinding extends ViewDataBinding {

        @NonNull
        public final AppCompatButton button;

        /**
         * Hands the first three arguments to ViewDataBinding and keeps only the button.
         */
        public SingleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton button, ImageView image, AppCompatTextView text) {
                super(_bindingComponent, _root, _localFieldCount);
                this.button = button;
        }
}
