/*
 * Binds a row with an icon, an action button, and title and subtitle labels, plus two String
 * variables for the title and subtitle text. Getters read the protected fields. The abstract
 * setters leave storing and showing new text to the concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {

    public final ImageView iconImage;

    public final AppCompatButton actionButton;

    public final AppCompatTextView titleLabel;

    public final AppCompatTextView subtitleLabel;

    protected String titleText;

    protected String subtitleText;


    /**
     * Keeps all four views. icon is renamed iconImage and btnAction is renamed actionButton, while
     * the two labels keep their names.
     */
    public ImageTextBinding2(Object bindingComponent, View root, int localFieldCount
        , ImageView icon
        , AppCompatButton btnAction
        , AppCompatTextView titleLabel
        , AppCompatTextView subtitleLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = icon;
        this.actionButton = btnAction;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
    }

    public String getTitleText() {
        return titleText;
    }

    public abstract void setTitleText(String TitleText);

    public String getSubtitleText() {
        return subtitleText;
    }

    public abstract void setSubtitleText(String SubtitleText);
}
