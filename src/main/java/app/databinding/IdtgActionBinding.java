/*
 * Abstract binding for an action row with a button, an image and two text views. It is bound to an
 * IdtgViewModel held as the state variable, whose setter a subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import co.peldator.android.ui.dashboard.identity.idtg.IdtgViewModel;

public abstract class IdtgActionBinding extends ViewDataBinding {
    protected IdtgViewModel mState;

    public final AppCompatButton appCompatButton;
    public final AppCompatImageView imgView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView valueView;

    /**
     * All four view arguments are kept as public fields; nothing else is set up here.
     */
    public IdtgActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton appCompatButton, AppCompatImageView imgView,
        AppCompatTextView titleView, AppCompatTextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatButton = appCompatButton;
        this.imgView = imgView;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    /**
     * Returns mState as last stored, null until it is set.
     */
    public IdtgViewModel getState() {
        return mState;
    }

    public abstract void setState(IdtgViewModel state);
}
