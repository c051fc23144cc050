/*
 * Holds typed references to the views of an antivirus scan screen and to the scan view model bound
 * to it. A concrete subclass receives these views from the inflated layout, implements both
 * setters and performs the actual binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import antivirus.AntivirusAreaVM;
import co.peldator.android.ui.dashboard.device.antivirus.scan.AntivirusScanVM;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AntivirusScanBinding extends ViewDataBinding {
  public static final int NONE = 0;

  protected AntivirusScanVM mViewModel;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatButton primaryButton;

  public final AppCompatButton secondaryButton;

  public final LinearLayout contentLayout;

  public final LottieAnimationView scanAnimation;

  public final LottieAnimationView shieldAnimation;

  public final LottieAnimationView successAnimation;

  public final ConstraintLayout rootLayout;

  public final RecyclerView resultsList;

  /**
   * Hands the binding component, root and count of observed local fields to ViewDataBinding. It
   * then keeps each view reference in a final field, so the views are fixed once the binding
   * exists and callers reach them without lookups.
   */
  public AntivirusScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatButton primaryButton, AppCompatButton secondaryButton, LinearLayout contentLayout,
      LottieAnimationView scanAnimation, LottieAnimationView shieldAnimation,
      LottieAnimationView successAnimation, ConstraintLayout rootLayout, RecyclerView resultsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.contentLayout = contentLayout;
    this.scanAnimation = scanAnimation;
    this.shieldAnimation = shieldAnimation;
    this.successAnimation = successAnimation;
    this.rootLayout = rootLayout;
    this.resultsList = resultsList;
  }

  /**
   * Has no matching field or getter in this class, so storing and binding the area model is left
   * to the implementing subclass.
   */
  public abstract void setAntivirusArea(AntivirusAreaVM antivirusArea);

  /**
   * Returns whatever mViewModel holds; this class never writes it, so it is null until something
   * assigns it.
   */
  public AntivirusScanVM getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(AntivirusScanVM viewModel);
}
