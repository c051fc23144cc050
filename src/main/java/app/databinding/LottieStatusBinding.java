/*
 * Binds an antivirus status layout: title and subtitle texts, an action button, an icon, content
 * and footer containers, a Lottie animation view and two further texts. It also holds one
 * AntivirusAreaVM. The model goes in through setViewModel and comes out through getStatusModel, so
 * the two accessor names do not match.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import antivirus.AntivirusAreaVM;

public abstract class LottieStatusBinding extends ViewDataBinding {

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatButton actionButton;

    public final AppCompatImageView iconImage;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout footerLayout;

    public final LottieAnimationView lottieView;

    public final AppCompatTextView detailText;

    public final AppCompatTextView captionText;

    protected AntivirusAreaVM statusModel;


    /**
     * appCompatImageView11, the barrier and the plain TextView textDescription2 are not stored.
     * textDescription is kept as detailText and textStage as captionText.
     */
    public LottieStatusBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView appCompatImageView11
        , AppCompatTextView appCompatTextView16
        , AppCompatTextView appCompatTextView17
        , Barrier barrier
        , AppCompatButton btnAction
        , AppCompatImageView imagePermissionIcon
        , ConstraintLayout llContent
        , ConstraintLayout llFooter
        , LottieAnimationView lottieAnimationScanning
        , AppCompatTextView textDescription
        , TextView textDescription2
        , AppCompatTextView textStage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = appCompatTextView16;
        this.subtitleText = appCompatTextView17;
        this.actionButton = btnAction;
        this.iconImage = imagePermissionIcon;
        this.contentLayout = llContent;
        this.footerLayout = llFooter;
        this.lottieView = lottieAnimationScanning;
        this.detailText = textDescription;
        this.captionText = textStage;
    }

    /**
     * Returns the statusModel field, which starts as null.
     */
    public AntivirusAreaVM getStatusModel() {
        return statusModel;
    }

    /**
     * Takes the same type as statusModel even though it is named setViewModel. The matching getter
     * is getStatusModel, not getViewModel.
     */
    public abstract void setViewModel(AntivirusAreaVM StatusModel);
}
