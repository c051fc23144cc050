/*
 * Holds the views of an identity entry layout and its bound values, an input string and an
 * IdtgViewModel, for Android data binding. The constructor hands data, view and index to
 * ViewDataBinding and keeps chosen views in final fields. The getters read protected fields, while
 * the abstract setters leave it to each subclass to store new values and push them into the
 * layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import co.peldator.android.ui.dashboard.identity.idtg.IdtgViewModel;

public abstract class IdentityEntryBinding extends ViewDataBinding {
    public static final int NO_ID = 0;

    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final ImageView iconImage;
    public final AppCompatTextView helpText;
    public final AppCompatEditText inputField;
    public final LottieAnimationView lottieView;
    public final TextView footerText;

    /**
     * Public and with no abstract setter here, so code assigns this field directly rather than
     * going through a subclass method as inputText does.
     */
    public String errorText;
    protected String inputText;
    protected IdtgViewModel identityViewModel;

    public IdentityEntryBinding(Object data, View view, int index, AppCompatTextView titleText, AppCompatTextView captionTxt, AppCompatTextView subtitleText, ImageView iconImage, AppCompatTextView helpText, AppCompatEditText inputField, LottieAnimationView lottieView, TextView footerText) {
        super(data, view, index);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.helpText = helpText;
        this.inputField = inputField;
        this.lottieView = lottieView;
        this.footerText = footerText;
    }

    /**
     * Returns whatever a subclass last stored in the protected field; it stays null until then, by
     * Java's default for object fields.
     */
    public IdtgViewModel getIdentityViewModel() {
        return identityViewModel;
    }

    public abstract void setIdentityViewModel(IdtgViewModel identityViewModel);

    /**
     * Like getIdentityViewModel, this returns null until a setter implementation assigns
     * inputText.
     */
    public String getInputText() {
        return inputText;
    }

    public abstract void setInputText(String inputText);
}
