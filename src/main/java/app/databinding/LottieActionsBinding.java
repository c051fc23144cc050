/*
 * Exposes two buttons, a Lottie animation view and two text views, and holds one String as its
 * bound variable, read by getText and written by a subclass's setText.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieActionsBinding extends ViewDataBinding
{
  public static final int UNUSED_FLAG = 0;
  public final AppCompatButton primaryButton;
  public final AppCompatButton secondaryButton;
  public final LottieAnimationView animationView;
  public final AppCompatTextView titleText;
  public final AppCompatTextView subtitleText;
  protected String text;

  /**
   * super hands the binding component, the root view and the count of locally observed fields to
   * ViewDataBinding; the five views are then stored in argument order.
   */
  public LottieActionsBinding(Object obj, View view, int i1,
      AppCompatButton appCompatButton, AppCompatButton appCompatButton2,
      LottieAnimationView lottieAnimationView,
      AppCompatTextView appCompatTextView,
      AppCompatTextView appCompatTextView2) {
    super(obj, view, i1);
    this.primaryButton = appCompatButton;
    this.secondaryButton = appCompatButton2;
    this.animationView = lottieAnimationView;
    this.titleText = appCompatTextView;
    this.subtitleText = appCompatTextView2;
  }

  public String getText() {
      return text;
  }

  /**
   * The implementation decides how the string reaches the views; getText reflects it only if that
   * implementation also assigns the protected text field.
   */
  public abstract void setText(String text);
}
