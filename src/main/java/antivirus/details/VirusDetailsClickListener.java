/*
 * Handles the buttons of the virus details screen, with action picking one of four behaviours:
 * leave the screen, ignore the threat, remove it, or open a help menu. Ignore and remove report an
 * analytics event first. Ignore may pass through a one-time warning dialog, and remove branches on
 * whether the threat is an installed app or a file.
 */
package antivirus.details;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import antivirus.InfectedItemUI;
import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.dashboard.listeners.DoneClickListener;
import app.player.BottomSheetMenu;
import app.player.DialogBuilder;
import app.util2.AppUtilsKt;
import co.peldator.android.R;
import co.peldator.android.ui.dashboard.device.antivirus.virusdetails.VirusDetailsFragment;

public final class VirusDetailsClickListener implements View.OnClickListener {
  // 0: back, 1: ignore, 2: remove, other: get help
  public final int action;
  public final VirusDetailsFragment fragment;

  @Override
  public final void onClick(final View view) {
    switch (action) {
      case 0: {
        NavController controller = NavHostFragment.findNavController(fragment);
        controller.f();
        return;
      }
      case 1: {
        AnalyticsTracker.trackEvent(AnalyticsTracker.INSTANCE, AnalyticsEvents.VIRUS_IGNORE, null, false, 6);
        IgnoreVirusAction ignoreAction = new IgnoreVirusAction(fragment);
        Context context = fragment.requireContext();
        // The preference defaults to true, so the first ignore shows the warning. It is set to
        // false before the dialog opens, so later taps go straight to ignoreAction even if this
        // dialog was closed without confirming.
        if (AppUtilsKt.getBooleanPref(context, "needToShowVirusIgnorePopup", true, null, 4)) {
          Context context1 = fragment.requireContext();
          AppUtilsKt.putBooleanPref(context1, "needToShowVirusIgnorePopup", false, null, 4);
          FragmentActivity activity = fragment.requireActivity();
          DialogBuilder dialogBuilder = new DialogBuilder(activity);
          dialogBuilder.titleView.setText(R.string.antivirus_ignore_warning_title);
          dialogBuilder.setSubtitle(R.string.antivirus_ignore_warning_subtitle);
          // Only the top button is wired to the ignore action; the bottom button is given no
          // listener.
          dialogBuilder.setTopButton(R.string.antivirus_ignore_warning_btn_top, new DoneClickListener(ignoreAction, 1));
          dialogBuilder.setBottomButton(R.string.antivirus_ignore_warning_btn_bottom, null);
          dialogBuilder.setImage(R.drawable.img_virus);
          Dialog dialog = dialogBuilder.dialog;
          dialog.setCancelable(true);
          dialog.show();
        } else {
          ignoreAction.invoke();
        }
        return;
      }
      case 2: {
        InfectedItemUI item = fragment.getViewModel().infectedItem.d();
        // If there is no current item, the click does nothing.
        if (item != null) {
          if (item.isApp()) {
            NavController controller = NavHostFragment.findNavController(fragment);
            controller.f();
            AnalyticsTracker.trackEvent(AnalyticsTracker.INSTANCE, AnalyticsEvents.VIRUS_REMOVE_APP, null, false, 6);
            // For an app, the screen is left and the system's app details settings page is opened,
            // addressed by a "package:" URI built from item.packageName.
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.parse("package:" + item.packageName));
            fragment.startActivity(intent);
          } else {
            AnalyticsTracker.trackEvent(AnalyticsTracker.INSTANCE, AnalyticsEvents.VIRUS_REMOVE_FILE, null, false, 6);
            VirusDetailsViewModel viewModel = fragment.getViewModel();
            // A file threat is removed through the repository, using the path the view model was
            // created with.
            viewModel.repository.removeThreat(viewModel.path);
          }
        }
        return;
      }
      default: {
        Context context = fragment.requireContext();
        // The sheet holds a single get-help item whose action is a GetHelpAction bound to this
        // fragment.
        BottomSheetMenu menu = new BottomSheetMenu(context);
        GetHelpAction helpAction = new GetHelpAction(fragment);
        menu.addItem(new BottomSheetMenu.Item(R.string.virus_details_get_help_button_title, R.drawable.ic_get_help, true, helpAction));
        menu.dialog.show();
        return;
      }
    }
  }

  public VirusDetailsClickListener(final VirusDetailsFragment fragment, final int action) {
    this.action = action;
    this.fragment = fragment;
  }
}
