/*
 * Dispatches clicks for the spyware details screen's buttons by action: 0 closes, 1 handles
 * ignore, 2 opens the system app details screen and any other value offers expert help. Every
 * branch first logs its own analytics event and then acts through the fragment it was built with,
 * using its navigation controller, context, activity or view model.
 */
package app.spyware;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import co.peldator.android.R;
import co.peldator.android.ui.dashboard.device.spyware.details.SpyDetailsFragment;
import app.dashboard.listeners.DoneClickListener;
import spyware.ui.InfectedAppItem;
import app.player.BottomSheetMenu;
import app.player.DialogBuilder;
import app.util2.AppUtilsKt;

public final class SpyDetailsClickListener implements View.OnClickListener{

    /**
     * Fixed at construction; values other than 0, 1 and 2 all take the expert-help branch.
     */
    public final int action;
    public final SpyDetailsFragment fragment;

    public SpyDetailsClickListener(SpyDetailsFragment spyDetailsFragment, int i){
        this.action = i;
        this.fragment = spyDetailsFragment;
    }


    @Override
    public final void onClick(View view){
        switch(action){
            // Logs the close event, then navigates up from the details screen.
            case 0: {
                SpyDetailsFragment spyDetailsFragment = fragment;
                AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
                tracker.trackEvent(companion.getSpywareDetailsClosed(), null, false);
                NavController controller = NavHostFragment.findNavController(spyDetailsFragment);
                controller.navigateUp();
                return;
            }

            case 1: {
                SpyDetailsFragment spyDetailsFragment2 = fragment;
                AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
                tracker.trackEvent(companion.getSpywareDetailsShownIgnoreClicked(), null, false);
                // The ignore listener is built up front so both paths below, the dialog's top
                // button and the direct call, run the same listener.
                SpyIgnorePopupListener ignorePopupListener = new SpyIgnorePopupListener(spyDetailsFragment2);
                Context context = spyDetailsFragment2.requireContext();
                // The preference defaults to true and is set to false before the dialog is shown,
                // so the warning appears on the first ignore click only; after that, clicks run
                // the ignore listener directly.
                if(AppUtilsKt.getBoolPref(context, "needToShowSpyIgnorePopup", true, null, 4)){
                    Context context2 = spyDetailsFragment2.requireContext();
                    AppUtilsKt.setBoolPref(context2, "needToShowSpyIgnorePopup", false, null, 4);
                    FragmentActivity activity = spyDetailsFragment2.requireActivity();
                    DialogBuilder alert = new DialogBuilder(activity);
                    alert.titleView.setText(R.string.antivirus_ignore_warning_title);
                    alert.setSubtitle(R.string.antivirus_ignore_warning_subtitle);
                    // Only the top button is tied to the ignore listener; the bottom button gets a
                    // null listener and the dialog is cancelable, so those paths don't run the
                    // ignore listener from this code.
                    alert.setTopButton(R.string.antivirus_ignore_warning_btn_top, new DoneClickListener(ignorePopupListener, 2));
                    alert.setBottomButton(R.string.antivirus_ignore_warning_btn_bottom, null);
                    alert.setAnimationIcon(R.drawable.img_virus);
                    Dialog dialog = alert.dialog;
                    dialog.setCancelable(true);
                    dialog.show();
                }
                else{
                    ignorePopupListener.invoke();
                    return;
                }
                return;
            }

            case 2: {
                SpyDetailsFragment spyDetailsFragment3 = fragment;
                AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
                tracker.trackEvent(companion.getSpywareDetailsShownUninstallClicked(), null, false);
                NavController controller2 = NavHostFragment.findNavController(spyDetailsFragment3);
                // Navigates up before reading the view model, so the screen closes even when no
                // infected app is loaded.
                controller2.navigateUp();
                InfectedAppItem appItem = spyDetailsFragment3.getViewModel().infectedApp.getValue();
                // With no app item or no package name the click only logs and closes.
                if(appItem != null){
                    String str = appItem.packageName;
                    if(str != null){
                        // Opens the system app details screen for the package, with data such as
                        // package:x.y, where the app can be uninstalled.
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.parse("package:" + str));
                        spyDetailsFragment3.startActivity(intent);
                        return;
                    }
                    return;
                }
                return;
            }

            default: {
                SpyDetailsFragment spyDetailsFragment4 = fragment;
                AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
                tracker.trackEvent(companion.getSpywareDetailsShownExpertHelpClicked(), null, false);
                Context context3 = spyDetailsFragment4.requireContext();
                BottomSheetMenu bottomSheetMenu = new BottomSheetMenu(context3);
                SpyHelpListener helpListener = new SpyHelpListener(spyDetailsFragment4);
                // Builds a one-item sheet whose entry is handled by SpyHelpListener.
                bottomSheetMenu.addItem(new BottomSheetMenu.Item(R.string.spyware_details_get_help_button_title, R.drawable.ic_get_help, true, helpListener));
                bottomSheetMenu.dialog.show();
            }
        }
    }
}
