/*
 * Runs one of eight deferred UI actions through a single Runnable. Each constructor fixes a kind
 * code from 0 to 7 from its parameter types and stores a target and an argument, and run()
 * switches on that code and casts both back to the types that constructor took. Kinds 0 and 1 turn
 * a deep-link host or a plain keyword into navigation or a chat message on the main activity.
 * Kinds 2, 3 and 5 scroll lists, kinds 4 and 6 play a header animation forward or backward, and
 * kind 7 hands a context and reporter to a fallback scan report.
 */
package app.callbacks;

import android.content.Context;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import co.peldator.android.R;
import co.peldator.android.ui.MainActivity;
import co.peldator.android.ui.chat.ChatFragment;
import co.peldator.android.ui.dashboard.device.DeviceAreaFragment;
import co.peldator.android.ui.dashboard.device.antivirus.scan.AntivirusScanProcessFragment;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgStartFragment;

import app.chat.list.ChatViewModel;
import app.scan.ScanReporter;
import app.scan2.ScanUtils;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Runs one of several deferred actions; the kind selects the action and the meaning of target and argument.
 */
public final class ActionRunnable implements Runnable {

  /**
   * Set only by the constructors; run() relies on it matching the runtime types of target and
   * argument.
   */
  public final int kind;
  /**
   * Object the action works on, such as a Uri for kind 0, a String for kind 1 or a fragment or
   * list for the UI kinds.
   */
  public final Object target;
  public final Object argument;

  public ActionRunnable(final Context target, final ScanReporter argument) {
    this.kind = 7;
    this.target = target;
    this.argument = argument;
  }

  public ActionRunnable(final IdtgStartFragment target, final Boolean argument) {
    this.kind = 6;
    this.target = target;
    this.argument = argument;
  }

  public ActionRunnable(final DeviceAreaFragment target, final Boolean argument) {
    this.kind = 4;
    this.target = target;
    this.argument = argument;
  }

  /**
   * The two ChatFragment overloads differ by argument. A list gives kind 2, a smooth scroll to the
   * list's last index. An adapter gives kind 3, an instant jump to the adapter's last item.
   */
  public ActionRunnable(final ChatFragment target, final ArrayList argument) {
    this.kind = 2;
    this.target = target;
    this.argument = argument;
  }

  public ActionRunnable(final ChatFragment target, final RecyclerView.Adapter argument) {
    this.kind = 3;
    this.target = target;
    this.argument = argument;
  }

  public ActionRunnable(final RecyclerView target, final Integer argument) {
    this.kind = 5;
    this.target = target;
    this.argument = argument;
  }

  public ActionRunnable(final Uri target, final MainActivity argument) {
    this.kind = 0;
    this.target = target;
    this.argument = argument;
  }

  public ActionRunnable(final String target, final MainActivity argument) {
    this.kind = 1;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final void run() {
    final int kind = this.kind;
    switch (kind) {
      case 0: {
        final Uri $it = (Uri)this.target;
        final MainActivity this$0 = (MainActivity)this.argument;
        final MainActivity.Companion companion = MainActivity.Companion;
        Intrinsics.checkNotNullParameter($it, "$it");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A Uri without a host skips the switch, so the action does nothing.
        final String host = $it.getHost();
        if (host != null) {
          switch (host) {
            case "networking_area": {
              this$0.navigateSafely(R.id.networkingStartFragment);
              break;
            }
            case "chat": {
              final ChatViewModel chatVM = this$0.chatVM;
              // Throws UninitializedPropertyAccessException if the activity has not yet set up its
              // chat view model.
              if (chatVM == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chatVM");
                throw null;
              }
              // A link without a "message" query parameter sends an empty string rather than null.
              final String queryParameter = $it.getQueryParameter("message");
              chatVM.sendMessage(queryParameter == null ? "" : queryParameter, false);
              break;
            }
            case "identity_area": {
              this$0.navigateSafely(R.id.idtgStartFragment);
              break;
            }
            case "browsing_area": {
              this$0.navigateSafely(R.id.browsingStartFragment);
              break;
            }
            // Unrecognised hosts are ignored.
            default: {
              break;
            }
          }
        }
        break;
      }
      case 1: {
        final String $it = (String)this.target;
        final MainActivity this$0 = (MainActivity)this.argument;
        final MainActivity.Companion companion = MainActivity.Companion;
        Intrinsics.checkNotNullParameter($it, "$it");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The checkNotNullParameter calls above throw first for a null keyword, so this switch
        // never sees null. Unknown keywords fall to the empty default.
        switch ($it) {
          case "identity": {
            this$0.navigateSafely(R.id.idtgStartFragment);
            break;
          }
          case "hello": {
            this$0.expandChat();
            break;
          }
          case "browsing": {
            this$0.navigateSafely(R.id.browsingStartFragment);
            break;
          }
          case "network": {
            this$0.navigateSafely(R.id.networkingStartFragment);
            break;
          }
          default: {
            break;
          }
        }
        break;
      }
      case 2: {
        final ChatFragment fragment = (ChatFragment)this.target;
        final ArrayList $list = (ArrayList)this.argument;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter($list, "$list");
        // Skips the scroll once the fragment is detached, because its binding is then unusable.
        // Example: a 5-item list scrolls to index 4.
        if (fragment.isAdded()) {
          fragment.getBind().recyclerList.smoothScrollToPosition($list.size() - 1);
        }
        break;
      }
      case 3: {
        final ChatFragment fragment = (ChatFragment)this.target;
        final RecyclerView.Adapter $adapter = (RecyclerView.Adapter)this.argument;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter($adapter, "$adapter");
        // Jumps without animation, e.g. an adapter holding 12 items lands on index 11.
        fragment.getBind().recyclerList.scrollToPosition($adapter.getItemCount() - 1);
        break;
      }
      case 4: {
        final DeviceAreaFragment fragment = (DeviceAreaFragment)this.target;
        final Boolean virusFound = (Boolean)this.argument;
        final DeviceAreaFragment.Companion companion = DeviceAreaFragment.Companion;
        if (fragment.isAdded()) {
          final LottieAnimationView animation = fragment.getBind().headerSection.lottieView;
          // Stops any running play so the new direction starts from the current progress.
          if (animation.isAnimating()) {
            animation.cancelAnimation();
          }
          // True plays forward only from near the start, and false plays in reverse only from near
          // the end. Progress between 0.1 and 0.9 is left alone, so repeated calls with the same
          // state do not restart the animation.
          if (virusFound) {
            if (animation.getProgress() < 0.1f) {
              animation.setSpeed(1.0f);
              animation.playAnimation();
            }
          }
          else if (animation.getProgress() > 0.9f) {
            animation.setSpeed(-1.0f);
            animation.playAnimation();
          }
          break;
        }
        break;
      }
      case 5: {
        final RecyclerView $this_run = (RecyclerView)this.target;
        final Integer position = (Integer)this.argument;
        // Unboxes the stored Integer as the adapter position to scroll to.
        $this_run.smoothScrollToPosition(position);
        break;
      }
      case 6: {
        final IdtgStartFragment fragment = (IdtgStartFragment)this.target;
        final Boolean isOk = (Boolean)this.argument;
        final int defaultFlag = IdtgStartFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.isAdded()) {
          final LottieAnimationView animation = fragment.binding.animationView;
          if (animation.isAnimating()) {
            animation.cancelAnimation();
          }
          Intrinsics.checkNotNullExpressionValue(isOk, "isOk");
          // The reverse of kind 4: true plays backward from near the end, false plays forward from
          // near the start.
          if (isOk) {
            if (animation.getProgress() > 0.9f) {
              animation.setSpeed(-1.0f);
              animation.playAnimation();
            }
          }
          else if (animation.getProgress() < 0.1f) {
            animation.setSpeed(1.0f);
            animation.playAnimation();
          }
          break;
        }
        break;
      }
      case 7: {
        // Passes null for the three middle parameters, so only the context and reporter reach the
        // fallback report.
        ScanUtils.reportFallback((Context)this.target, null, null, null, (ScanReporter)this.argument);
        break;
      }
    }
  }
}
