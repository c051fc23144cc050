/*
 * Binds a layout with an action button, a root linear layout, a Lottie animation view and title
 * and subtitle texts. It also holds three variables: the title text, the subtitle text and an
 * enabled flag. Each variable has a getter over its protected field and an abstract setter
 * implemented by the concrete binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ToggleTextBinding extends ViewDataBinding {

    public final AppCompatButton actionButton;

    public final LinearLayout layoutRoot;

    public final LottieAnimationView lottieView;

    public final AppCompatTextView textTitle;

    public final AppCompatTextView textSubtitle;

    protected String titleText;

    protected String subtitleText;

    /**
     * A boxed Boolean, so it can be null as well as true or false. Code that reads getEnabledFlag
     * should handle null before unboxing.
     */
    protected Boolean enabledFlag;


    public ToggleTextBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatButton btnAction
        , LinearLayout layoutRoot
        , LottieAnimationView lottieContentPlanScanning
        , AppCompatTextView textTitle
        , AppCompatTextView textSubtitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = btnAction;
        this.layoutRoot = layoutRoot;
        // lottieContentPlanScanning is kept under the shorter name lottieView.
        this.lottieView = lottieContentPlanScanning;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
    }

    public Boolean getEnabledFlag() {
        return enabledFlag;
    }

    public abstract void setEnabledFlag(Boolean EnabledFlag);

    public String getTitleText() {
        return titleText;
    }

    public abstract void setTitleText(String TitleText);

    public String getSubtitleText() {
        return subtitleText;
    }

    public abstract void setSubtitleText(String SubtitleText);
}
