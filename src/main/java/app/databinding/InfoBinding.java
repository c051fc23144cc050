/*
 * Declares the data binding base for the incoming chat-message list item. It exposes two text
 * views and holds a ChatMessage and a MessageStatus as bound variables. inflate builds the binding
 * from item_chat_list_income, and subclasses implement the two abstract setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.breach.model.ChatMessage;
import app.breach.model.MessageStatus;

public abstract class InfoBinding extends ViewDataBinding {
    public final AppCompatTextView subtitleView;

    public final AppCompatTextView titleView;
    protected ChatMessage info;
    protected MessageStatus viewModel;

    public InfoBinding(Object obj, View view, int i, AppCompatImageView iconView, AppCompatTextView timeTextView, AppCompatTextView typeTextView) {
        super(obj, view, i);
        // timeTextView becomes subtitleView and typeTextView becomes titleView; the icon view is
        // not stored.
        this.subtitleView = timeTextView;
        this.titleView = typeTextView;
    }

    public ChatMessage getInfo() {
        return info;
    }

    public abstract void setInfo(final ChatMessage info);

    public MessageStatus getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(final MessageStatus viewModel);

    public static final int NO_ID = 0;

    public static InfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater rules: true adds the new view to root, while false
        // uses root only for layout parameters.
        return ViewDataBinding.inflateInternal(inflater, co.peldator.android.R.layout.item_chat_list_income, root, attachToRoot, null);
    }
}
