/*
 * An abstract data-binding class for a layout with one image view, which it exposes as a final
 * field. It also holds an AppStatusUI model that a concrete subclass supplies through setModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.dashboard.RecommendationFragment.AppStatusUI;

public abstract class ItemImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  protected AppStatusUI model;

  public ItemImageBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public AppStatusUI getModel() {
      return model;
  }

  /**
   * getModel returns only what the subclass stored here.
   */
  public abstract void setModel(@Nullable final AppStatusUI model);
}
