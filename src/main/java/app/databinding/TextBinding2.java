/*
 * Abstract binding with a single String variable and no view fields, plus a static helper that
 * inflates its layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    protected String mText;

    public TextBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public String getText() {
        return mText;
    }

    public abstract void setText(String text);

    /**
     * Inflates item_city_header through inflateInternal with no binding component. The result is
     * returned as this type, so that layout's generated binding must be a TextBinding2 subclass.
     */
    public static TextBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, co.peldator.android.R.layout.item_city_header, root, attachToRoot, null);
    }
}
