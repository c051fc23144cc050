/*
 * Wraps a layout's root view for data binding without keeping any child view reference.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelinesBinding extends ViewDataBinding
{

  /**
   * The divider, both guidelines and all three text views are passed in but dropped, so nothing
   * beyond the base class state is retained.
   */
  public GuidelinesBinding ( Object obj, View view, int i1, View view2, Guideline guideline, Guideline guideline2,
      AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView22 )
  {
    super ( obj, view, i1 );
  }
}
