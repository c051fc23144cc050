/*
 * Pairs a Lottie animation view with a message text view, both assigned once in the constructor,
 * with no bound variable or setter.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieTextBinding extends ViewDataBinding
{
  public final LottieAnimationView animationView;
  public final AppCompatTextView messageText;

  public LottieTextBinding ( Object obj, View view, int i1,
      LottieAnimationView lottieAnimationView,
      AppCompatTextView appCompatTextView2 )
  {
    super ( obj, view, i1 );
    this.animationView = lottieAnimationView;
    this.messageText = appCompatTextView2;
  }
}
