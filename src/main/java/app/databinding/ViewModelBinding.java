/*
 * Abstract binding base for a layout driven by a NetworkingVM, holding an image view and a nested
 * ToggleLottieBinding. The constructor forwards its first three arguments to ViewDataBinding and
 * stores the image and the nested binding. getViewModel returns the protected field, which only
 * subclasses assign through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.networking.NetworkingVM;

public abstract class ViewModelBinding extends ViewDataBinding {
    public static final int NONE;
    public final ToggleLottieBinding bindingHolder;

    public final ImageView imageView;
    protected NetworkingVM viewModel;

    static {
        NONE = 0;
    }

    public ViewModelBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, ImageView imageView2, ToggleLottieBinding toggleLottieBinding) {
        super(obj, view, i);
        this.imageView = imageView2;
        this.bindingHolder = toggleLottieBinding;
    }

    public NetworkingVM getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(NetworkingVM NetworkingVM);
}
