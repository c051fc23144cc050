/*
 * Keeps references to two buttons and an icon from a dialog layout; there is no bound variable, so
 * the binding only exposes views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogActionsBinding2 extends ViewDataBinding
{
  public static final int UNUSED_FLAG = 0;
  public final AppCompatButton firstButton;
  public final ImageView iconView;
  public final AppCompatButton secondButton;

  /**
   * Only button2, imageView and button3 become fields; the five text views and view2 are accepted
   * but not stored, so callers can reach them only through the root view.
   */
  public DialogActionsBinding2 ( Object obj, View view, int i1, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView22, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView4, AppCompatButton button2, ImageView imageView,
      AppCompatButton button3, View view2 )
  {
    super ( obj, view, i1 );
    this.firstButton = button2;
    this.iconView = imageView;
    this.secondButton = button3;
  }
}
