/*
 * Holds typed references to the views of one screen layout, plus the ChatViewModel bound to it, as
 * an abstract class extending ViewDataBinding. The constructor receives each view already inflated
 * and stores it in a final public field, so callers reach views without lookups. A concrete
 * subclass must implement setViewModel, which is where the viewModel field gets its value;
 * getViewModel only reads that field back.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.chat.list.ChatViewModel;

public abstract class DetailBinding extends ViewDataBinding {
  public static final int defaultIndex = 0;

  @NonNull
  public final AppCompatImageView chatHeaderIconBadge;

  @NonNull
  public final AppCompatImageView btnFakeSend;

  @NonNull
  public final ConstraintLayout chatHeaderContainer;

  @NonNull
  public final View promoFakeBg;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatImageView chatHeaderIcon;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final AppCompatImageView menuButton;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final AppCompatEditText searchInput;

  /**
   * This class never assigns this field, so only a subclass can give it a value.
   */
  protected ChatViewModel viewModel;

  @NonNull
  public final AppCompatTextView chatHeaderText;

  @NonNull
  public final AppCompatTextView chatHeaderRating;

  @NonNull
  public final LoadingOverlayBinding toolbar;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final AppCompatTextView summaryText;

  @NonNull
  public final AppCompatTextView actionText;

  public DetailBinding(@NonNull final Object _bindingComponent, @NonNull final View _root,
      final int _localFieldCount,
      final LottieAnimationView lottieView,
      final Barrier barrier,
      final AppCompatImageView closeButton,
      final AppCompatImageView menuButton,
      final ConstraintLayout contentLayout,
      final AppCompatImageView iconView,
      final AppCompatImageView backButton,
      final AppCompatTextView titleText,
      final AppCompatTextView subtitleText,
      final AppCompatEditText searchInput,
      final View placeholder,
      final LoadingOverlayBinding toolbar,
      final View divider,
      final RecyclerView recyclerList,
      final AppCompatTextView headerText, final AppCompatTextView captionText,
      final AppCompatTextView summaryText, final AppCompatTextView actionText) {
    // Hands the binding component, the root view and the count of locally observed fields to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieView = lottieView;
    // Field and parameter names differ here: closeButton fills btnFakeSend and backButton fills
    // chatHeaderIconBadge. Further down, titleText fills chatHeaderRating, subtitleText fills
    // chatHeaderText and divider fills promoFakeBg.
    this.btnFakeSend = closeButton;
    this.menuButton = menuButton;
    this.chatHeaderContainer = contentLayout;
    this.chatHeaderIcon = iconView;
    this.chatHeaderIconBadge = backButton;
    this.chatHeaderRating = titleText;
    this.chatHeaderText = subtitleText;
    this.searchInput = searchInput;
    // Holds a LoadingOverlayBinding instance rather than a View.
    this.toolbar = toolbar;
    this.promoFakeBg = divider;
    this.recyclerList = recyclerList;
    this.headerText = headerText;
    this.captionText = captionText;
    this.summaryText = summaryText;
    this.actionText = actionText;
  }

  public ChatViewModel getViewModel() {
      return viewModel;
  }

  /**
   * The model may be null. For getViewModel to return it, the subclass must store it in viewModel.
   */
  public abstract void setViewModel(@Nullable final ChatViewModel viewModel);
}
