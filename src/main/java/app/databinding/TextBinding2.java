package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base with a single String variable and no view fields.
 */
public abstract class TextBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    public String mText;

    public TextBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setText(String text);
}
