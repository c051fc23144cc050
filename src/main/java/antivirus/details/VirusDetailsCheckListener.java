/*
 * Reacts to one of two check boxes on the virus details screen. It stores the checked state in the
 * fragment's binding and, when the box becomes checked, scrolls the fragment's scroll container.
 * The kind field picks which box is updated and how far the container scrolls.
 */
package antivirus.details;

import android.content.Context;
import android.util.TypedValue;
import android.widget.CompoundButton;

import androidx.core.widget.NestedScrollView;

import app.player.AppExtensionsKt;
import co.peldator.android.ui.dashboard.device.antivirus.virusdetails.VirusDetailsFragment;

public final class VirusDetailsCheckListener implements CompoundButton.OnCheckedChangeListener {
  /**
   * 0 selects the first box and a 64dp scroll; any other value selects the second box and a 120dp
   * scroll.
   */
  public final int kind;
  public final VirusDetailsFragment fragment;

  @Override
  public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
    switch (kind) {
      case 0: {
        fragment.getBind().setCheckedFirst(isChecked);
        // Unchecking only updates the binding; nothing scrolls back.
        if (isChecked) {
          NestedScrollView view = fragment.getBind().scrollContainer;
          Context context = fragment.requireContext();
          // scroll by 64dp
          AppExtensionsKt.scrollToYDelayed(view,
              (int) TypedValue.applyDimension(1, 64.0F, context.getResources().getDisplayMetrics()));
        }
        return;
      }
      default: {
        fragment.getBind().setCheckedSecond(isChecked);
        if (isChecked) {
          NestedScrollView view = fragment.getBind().scrollContainer;
          Context context = fragment.requireContext();
          // scroll by 120dp
          AppExtensionsKt.scrollToYDelayed(view,
              (int) TypedValue.applyDimension(1, 120.0F, context.getResources().getDisplayMetrics()));
        }
        return;
      }
    }
  }

  public VirusDetailsCheckListener(final VirusDetailsFragment fragment, final int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }
}
