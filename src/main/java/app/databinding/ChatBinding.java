package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.peldator.android.ui.chat.RatingViewModel;

/**
 * Binding for the chat layout. setChat must store the view model in chat and request a rebind.
 */
public abstract class ChatBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    protected RatingViewModel chat;

    public ChatBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public RatingViewModel getChat() {
        return chat;
    }

    public abstract void setChat(RatingViewModel item);

    public static ChatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, co.peldator.android.R.layout.item_chat_list_rate_agent, root, attachToRoot, null);
    }
}
