/*
 * Holds view references for a detail layout that shows one UILeakedItem. The constructor stores a
 * divider, an icon and seven text views handed in by whoever inflates the layout. The item itself
 * arrives through the abstract setter, so the subclass decides how it reaches those views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.breach.ui.UILeakedItem;

public abstract class DetailBinding2 extends ViewDataBinding
{
  public static final int UNUSED_FLAG = 0;
  public final View divider;
  public final AppCompatTextView titleText;
  public final AppCompatTextView valueText;
  public final AppCompatTextView subtitleText;
  public final AppCompatTextView captionText;
  public final AppCompatImageView iconView;
  public final AppCompatTextView footerText;
  public final AppCompatTextView badgeText;
  public final AppCompatTextView actionText;
  protected UILeakedItem detailItem;

  /**
   * Arguments are matched to fields by the assignments below, not by position or suffix: the first
   * text argument fills titleText, the second is not stored, and the third fills valueText.
   */
  public DetailBinding2 ( Object obj, View view, int i1, View view2, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView,
      AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView22,
      AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView5,
      AppCompatTextView appCompatTextView6 )
  {
    super ( obj, view, i1 );
    this.divider = view2;
    this.titleText = appCompatTextView2;
    this.valueText = appCompatTextView4;
    this.subtitleText = appCompatTextView3;
    this.captionText = appCompatTextView22;
    this.iconView = appCompatImageView2;
    this.footerText = appCompatTextView7;
    this.badgeText = appCompatTextView5;
    this.actionText = appCompatTextView6;
  }

  /**
   * Reads the protected field as is, so it stays null until a setDetailItem implementation assigns
   * it.
   */
  public UILeakedItem getDetailItem() {
      return detailItem;
  }

  public abstract void setDetailItem ( UILeakedItem uILeakedItem );
}
