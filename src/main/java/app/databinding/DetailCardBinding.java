/*
 * Binds the item_chat_send_logs layout to one nullable SendLogsViewModel held in card, and exposes
 * four of its views as final fields. Callers get an instance from inflate, hand it a model through
 * the subclass's setCard and read it back with getCard. The views are fixed at construction, while
 * card can change afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.chat.list.SendLogsViewModel;

public abstract class DetailCardBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView badgeText;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView captionText;

    /**
     * Null until a subclass assigns it; getCard returns this field directly.
     */
    protected SendLogsViewModel card;

    public DetailCardBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull AppCompatImageView infoIcon, @NonNull AppCompatTextView warningText, @NonNull AppCompatTextView actionLabel, @NonNull AppCompatTextView actionCaption, @NonNull AppCompatImageView actionIcon, @NonNull ConstraintLayout cardLayout, @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView captionText) {
        super(bindingComponent, root, localFieldCount);
        // badgeText keeps the view passed as warningText; the other stored views keep the names of
        // their arguments.
        this.badgeText = warningText;
        this.cardLayout = cardLayout;
        this.valueText = valueText;
        this.captionText = captionText;
    }

    public SendLogsViewModel getCard() {
        return card;
    }

    public abstract void setCard(@Nullable SendLogsViewModel card);

    /**
     * Inflates with no binding component. With attachToRoot true the new view is added to root;
     * with false, root only supplies layout parameters and the caller must add the view itself.
     */
    public static DetailCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, co.peldator.android.R.layout.item_chat_send_logs, root, attachToRoot, null);
    }
}
