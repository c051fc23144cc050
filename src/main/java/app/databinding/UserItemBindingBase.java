/*
 * Abstract data-binding base for a row of the item_chat_list_outcome layout bound to a
 * ChatMessage. The constructor stores the name text view. The static inflate builds a binding from
 * that layout through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.breach.model.ChatMessage;

public abstract class UserItemBindingBase extends ViewDataBinding {

    public static final int CLASS_INIT;

    /**
     * Null until setUser runs; getUser returns it as stored.
     */
    protected ChatMessage mUser;

    public final AppCompatTextView nameView;

    static {
        CLASS_INIT = 0;
    }

    public UserItemBindingBase(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        AppCompatImageView imageView,
        AppCompatTextView nameView
    ) {

        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
    }

    public ChatMessage getUser() {
        return mUser;
    }

    public abstract void setUser(ChatMessage user);

    /**
     * Passes null as the binding component. With attachToRoot true the inflated view is added to
     * root; otherwise root only supplies layout parameters.
     */
    public static UserItemBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, co.peldator.android.R.layout.item_chat_list_outcome, root, attachToRoot, null);
    }
}
