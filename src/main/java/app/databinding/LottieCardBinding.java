/*
 * Keeps two buttons, a Lottie animation and the card's ConstraintLayout. It declares a String
 * setter with no matching field or getter here, so storing and showing the text is left entirely
 * to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieCardBinding extends ViewDataBinding
{
  public static final int UNUSED_FLAG = 0;
  public final AppCompatButton firstButton;
  public final AppCompatButton secondButton;
  public final LottieAnimationView animationView;
  public final ConstraintLayout cardLayout;

  /**
   * The three text views, view2 and the image view are accepted but dropped; only the buttons, the
   * animation and the card layout survive as fields.
   */
  public LottieCardBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView2,
      AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView22,
      AppCompatButton appCompatButton, AppCompatButton appCompatButton2, View view2,
      AppCompatImageView appCompatImageView5, LottieAnimationView lottieAnimationView,
      ConstraintLayout constraintLayout )
  {
    super ( obj, view, i );
    this.firstButton = appCompatButton;
    this.secondButton = appCompatButton2;
    this.animationView = lottieAnimationView;
    this.cardLayout = constraintLayout;
  }

  public abstract void setText ( String str );
}
