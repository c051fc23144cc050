/*
 * Abstract data-binding base for a feature layout. It exposes two buttons and the price, hint,
 * title, subtitle, badge and save text views as public final fields. It also holds the
 * FeatureViewModel that concrete subclasses store through setViewModel and callers read back
 * through getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import feature.FeatureViewModel;

public abstract class BaseFeatureBinding extends ViewDataBinding {
    public final AppCompatTextView priceText;
    public final AppCompatTextView hintText;

    /**
     * Returns whatever a subclass's setViewModel last stored in the protected field, or null
     * before anything is stored.
     */
    public FeatureViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(FeatureViewModel viewModel);
    public final AppCompatButton primaryButton;
    /**
     * Set to 0 in the static block below; being final, it cannot change afterwards.
     */
    public static final int defaultId;
    public final AppCompatTextView subtitleText;
    protected FeatureViewModel viewModel;
    public final AppCompatTextView badgeText;
    public final AppCompatTextView saveText;
    public final AppCompatTextView titleText;
    public final AppCompatButton secondaryButton;

    static {
        defaultId = 0;
    }

    /**
     * Several parameters are kept under other field names: featureSubtitle becomes subtitleText,
     * hint becomes hintText, featureTitle becomes titleText and selectedRegion becomes badgeText.
     */
    public BaseFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView featureSubtitle, AppCompatTextView hint, AppCompatTextView priceText,
        AppCompatTextView saveText, AppCompatButton primaryButton, AppCompatButton secondaryButton,
        ImageView selectedStar, AppCompatTextView selectedRegion,
        AppCompatTextView featureTitle, AppCompatTextView notRecommended) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleText = featureSubtitle;
        this.hintText = hint;
        this.priceText = priceText;
        this.saveText = saveText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = featureTitle;
        this.badgeText = selectedRegion;
    }

}
