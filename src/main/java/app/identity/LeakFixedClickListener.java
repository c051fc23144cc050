/*
 * Marks a leaked item as fixed when its button is clicked. The repository status for all of the
 * item's ids is set to FIXED first. A stored flag then decides between showing a one-time
 * congratulation dialog and navigating back at once. Either way, an undo snackbar naming the item
 * is shown and two analytics events are logged.
 */
package app.identity;

import android.content.Context;
import java.util.Objects;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import co.peldator.android.R;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgLeakDetailsFragment;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgViewModel;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.breach.model.BreachStatus;
import app.breach.ui.UILeakedItem;
import app.dashboard.listeners.ActionClickListener;
import app.player.AppExtensionsKt;
import app.player.DialogBuilder;
import app.util.AppUtils;
import app.util2.AppUtilsKt;

public final class LeakFixedClickListener implements View.OnClickListener {
    public final String scanItemId;
    public final int slotNumber;
    public final IdtgLeakDetailsFragment fragment;
    public final UILeakedItem leakItem;
    public final IdtgViewModel viewModel;

    public LeakFixedClickListener(IdtgViewModel idtgViewModel, String str, UILeakedItem uILeakedItem, IdtgLeakDetailsFragment idtgLeakDetailsFragment, int i) {
        this.viewModel = idtgViewModel;
        this.scanItemId = str;
        this.leakItem = uILeakedItem;
        this.fragment = idtgLeakDetailsFragment;
        this.slotNumber = i;
    }

    public static void onClick$lambda$2(IdtgViewModel idtgViewModel, String str, UILeakedItem uILeakedItem, IdtgLeakDetailsFragment idtgLeakDetailsFragment, int i, View view) {
        Objects.requireNonNull(idtgViewModel, "$vm");
        Objects.requireNonNull(str, "$scanItemId");
        Objects.requireNonNull(idtgLeakDetailsFragment, "this$0");
        List<String> idList = uILeakedItem.getIdList();
        Objects.requireNonNull(str, "scanItemId");
        Objects.requireNonNull(idList, "breachInfoIds");
        // The status change is requested before any UI work, so the undo snackbar below acts on an
        // update already issued.
        idtgViewModel.getRepository().updateBreachStatus(str, idList, BreachStatus.FIXED, false);
        Context requireContext = idtgLeakDetailsFragment.requireContext();
        Objects.requireNonNull(requireContext, "requireContext()");
        // The flag defaults to true, so the dialog shows when the preference has never been
        // written. The flag is cleared before the dialog is built, so the dialog appears only
        // once.
        boolean boolPref = AppUtilsKt.getBoolPref(requireContext, "needToShowCongratulationPopup", true, null, 4);
        if (boolPref) {
            Context requireContext2 = idtgLeakDetailsFragment.requireContext();
            Objects.requireNonNull(requireContext2, "requireContext()");
            AppUtilsKt.setBoolPref(requireContext2, "needToShowCongratulationPopup", false, null, 4);
            FragmentActivity requireActivity = idtgLeakDetailsFragment.requireActivity();
            Objects.requireNonNull(requireActivity, "requireActivity()");
            DialogBuilder dialogBuilder = new DialogBuilder(requireActivity);
            dialogBuilder.titleView.setText(R.string.idtg_details_breach_info_congrat_popup_title);
            dialogBuilder.setSubtitle(R.string.idtg_details_breach_info_congrat_popup_subtitle);
            // The OK button listener gets the fragment and the slot number, and this method does
            // not navigate back when the dialog is shown.
            dialogBuilder.setTopButton(R.string.general_ok_button, new ActionClickListener(idtgLeakDetailsFragment, i));
            dialogBuilder.playAnimation("anim_boom.json", "images/anim_ok");
            dialogBuilder.dialog.show();
        }
        // Tests the value read before the flag was cleared, so each click does exactly one of
        // showing the dialog or calling navigateBack.
        if (!boolPref) {
            idtgLeakDetailsFragment.navigateBack(i);
        }
        View root = idtgLeakDetailsFragment.getBind().getRoot();
        Objects.requireNonNull(root, "bind.root");
        // Low-risk items are named with the generic unidentified-website string instead of their
        // title.
        String string = idtgLeakDetailsFragment.getString(R.string.idtg_details_breach_list_undo_fixed, uILeakedItem.lowRisk() ? idtgLeakDetailsFragment.getString(R.string.idtg_list_screen_unidentified_website_one) : uILeakedItem.getTitle());
        Objects.requireNonNull(string, "getString(\n                                R.string.idtg_details_breach_list_undo_fixed,\n                                if (currentUILeakedItem.lowRisk())\n                                    getString(R.string.idtg_list_screen_unidentified_website_one)\n                                else\n                                    currentUILeakedItem.getTitle()\n                            )");
        Snackbar makeSnackbar = AppExtensionsKt.makeSnackbar(root, string);
        // The undo action uses this package's ActionClickListener with the view model, scan id and
        // item. It is not the imported class built for the dialog button.
        makeSnackbar.setAction(R.string.general_undo_button, new app.identity.ActionClickListener(idtgViewModel, str, uILeakedItem));
        // A negative translation lifts the snackbar by the chat peek height.
        makeSnackbar.getView().setTranslationY(-idtgLeakDetailsFragment.getResources().getDimension(R.dimen.peek_height_chat_view));
        makeSnackbar.show();
        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
        AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
        // The undo-shown event is tagged Action=UndoFixed, the counterpart of UndoIgnore in
        // LeakActionClickListener. The mark-fixed event carries the data-found bundle.
        analyticsTracker.trackEvent(AnalyticsEvents.breachUndoShown, AppUtils.toBundle(new kotlin.Pair<>("Action", "UndoFixed")));
        analyticsTracker.trackEvent(AnalyticsEvents.reviewBreachesMarkAsFixedClicked, idtgLeakDetailsFragment.buildDataFoundBundle(uILeakedItem));
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        onClick$lambda$2(this.viewModel, this.scanItemId, this.leakItem, this.fragment, this.slotNumber, view);
    }
}
