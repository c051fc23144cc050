/*
 * Keeps references to a settings screen's views along with the app status model it shows. These
 * include the close and apply buttons, top and bottom panels, top and bottom fragment containers,
 * an options row and two scroll containers. A concrete subclass supplies the views and implements
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.dashboard.AppStatusVM;

public abstract class SettingsBinding extends ViewDataBinding {
  public static final int NONE = 0;

  protected AppStatusVM viewModel;

  public final AppCompatButton closeButton;

  public final ConstraintLayout panelTop;

  public final ConstraintLayout panelBottom;

  public final AppCompatButton applyButton;

  public final LinearLayout optionsRow;

  public final FragmentContainerView fragmentTop;

  public final FragmentContainerView fragmentBottom;

  public final NestedScrollView scrollContainer;

  public final HorizontalScrollView horizontalScroll;

  /**
   * Passes the binding component, root and local field count up, then assigns each final view
   * field once.
   */
  public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton closeButton, ConstraintLayout panelTop, ConstraintLayout panelBottom,
      AppCompatButton applyButton, LinearLayout optionsRow, FragmentContainerView fragmentTop,
      FragmentContainerView fragmentBottom, AppCompatImageView verticalLine,
      AppCompatImageView horizontalLine, NestedScrollView scrollContainer,
      HorizontalScrollView horizontalScroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.panelTop = panelTop;
    this.panelBottom = panelBottom;
    this.applyButton = applyButton;
    this.optionsRow = optionsRow;
    this.fragmentTop = fragmentTop;
    this.fragmentBottom = fragmentBottom;
    this.scrollContainer = scrollContainer;
    this.horizontalScroll = horizontalScroll;
  }

  /**
   * Returns the protected viewModel field; nothing in this class assigns it, so it is null until a
   * subclass does.
   */
  public AppStatusVM getSettings() {
      return viewModel;
  }

  public abstract void setViewModel(AppStatusVM viewModel);
}
