/*
 * Routes click events for many screens through one View.OnClickListener. Each constructor stores a
 * fixed kind number and two objects, and onClick switches on that kind to cast the objects back to
 * the types that constructor accepted. The kind value and the object types must therefore always
 * stay paired. Most branches either forward a list item to an adapter's optional callback or
 * navigate with a NavController, often logging an analytics event first. The rest update
 * view-model state, show a bottom-sheet menu, check storage permissions, or reveal a view after
 * repeated taps. A new branch needs a new constructor with an unused kind and a matching case that
 * casts in the same order.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.breach.model.BreachItem;
import app.breach.model.ChatMessage;
import app.breach.ui.UILeakedItem;
import app.buy.BuyNowPricingFragment;
import app.cities.CityListItem;
import app.browsing.CityListAdapter;
import app.chat.list.ChatListAdapter;
import app.chat.list.ChatViewModel;
import app.databinding.ThemeBindingBase;
import app.identity.AddEmailToScanCoroutine;
import app.identity.ApproveMarkFixedDialogAction;
import app.identity.BreachInfoWrapper;
import app.identity.EmailListAdapter;
import app.identity.IdtgLeakHeaderAdapter;
import app.identity.OpenLeakDetailsAction;
import identity.RemoveEmailDialogArgs;
import app.inst.InstListAdapter;
import app.inst.InstViewModel;
import license.LicenseUiCallback;
import license.LicenseUiInfo;
import license.LicenseVm;
import app.mainpager.ScrollFadeViewModel;
import app.player.AppExtensionsKt;
import app.player.BottomSheetMenu;
import app.repository.SettingsRepo;
import app.selvaro.DashboardCard;
import app.selvaro.SelvaRoCardFragment;
import app.selvaro.SelvaRoDashboardCard;
import app.selvaro.SubscriptionExpiredDashboardCard;
import app.scan.ScanResultMapper;
import app.util.AppUtils;
import app.util.PreferenceKeys;

import antivirus.InfectedItemUI;
import antivirus2.AntivirusInfoWrapper;
import antivirus2.AntivirusListAdapter;
import breach.history.HistoryAdapter;
import spyware.ui.InfectedAppItem;

import co.peldator.android.R;
import co.peldator.android.ui.MainActivity;
import co.peldator.android.ui.chat.ChatFragment;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgAddEmailFragment;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgLeaksFragment;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgRemoveEmailDialogFragment;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgScanResultFragment;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgStartFragment;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgViewModel;
import co.peldator.android.ui.dashboard.identity.inst.AddAccountSurveyFragment;
import co.peldator.android.ui.mainpager.MainScreenPagerFragment;
import co.peldator.android.ui.selvaro.Severity;
import co.peldator.android.ui.settings.SettingsImproveFragment;
import co.peldator.android.ui.settings.SettingsStartFragment;
import co.peldator.android.ui.update.AntivirusUpdateFragment;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.KProperty;


import androidx.core.content.ContextCompat;

import spyware.SpywareAppAdapter;

public final class ClickHandler implements View.OnClickListener{

    /**
     * First captured object; its runtime type depends on kind and matches the constructor's first
     * parameter, for example a NavController for kinds 12 and 18 or a list adapter for the
     * item-forwarding kinds.
     */
    public final Object target;
    /**
     * Second captured object, such as the list item handed to an adapter callback or the fragment
     * used to find a NavController; onClick casts it according to kind.
     */
    public final Object argument;
    /**
     * Selects the onClick branch; only the constructors set it, to a value from 0 to 23, and 23 is
     * served by the default branch.
     */
    public final int kind;
    @Override
    public void onClick(View view) {
                // Every branch casts target and argument to fixed types, so a kind paired with
                // objects of other types would throw ClassCastException here; the typed
                // constructor parameters keep each pairing consistent.
                switch (this.kind) {
                    case 0: {
                        Dialog dialog = (Dialog) this.target;
                        MainActivity mainActivity = (MainActivity) this.argument;
                        MainActivity.Companion companion = MainActivity.Companion;
                        // These checks fail fast with an exception naming the parameter if either
                        // captured object is null, before any work is done.
                        Intrinsics.checkNotNullParameter(dialog, "$this_run");
                        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                        // The logout coroutine is launched in GlobalScope on the main dispatcher,
                        // so it is not tied to the dialog's or the activity's lifecycle and keeps
                        // running after the dialog closes.
                        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new PartnerLogoutCoroutine(mainActivity).run(continuation));
                        // The dialog is dismissed right away rather than after logout completes;
                        // launch returns without waiting for the coroutine.
                        dialog.dismiss();
                        return;
                    }
                    case 1: {
                        ChatListAdapter chatListAdapter = (ChatListAdapter) this.target;
                        ChatMessage chatMessage = (ChatMessage) this.argument;
                        Intrinsics.checkNotNullParameter(chatListAdapter, "this$0");
                        // The adapter's callback is optional; with no callback set, the click is
                        // ignored.
                        Function1<ChatMessage, Unit> function1 = chatListAdapter.getOnMessageClick();
                        if (function1 != null) {
                            function1.invoke(chatMessage);
                            return;
                        }
                        return;
                    }
                    case 2: {
                        ChatViewModel chatViewModel = (ChatViewModel) this.target;
                        ChatFragment chatFragment = (ChatFragment) this.argument;
                        Intrinsics.checkNotNullParameter(chatViewModel, "$vm");
                        Intrinsics.checkNotNullParameter(chatFragment, "this$0");
                        // Posts 3 to the chat view model's expandedEvent before logging, so the UI
                        // change does not depend on the analytics path below.
                        chatViewModel.expandedEvent.setValue(3);

                        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                        AnalyticsEvents.Companion companion2 = AnalyticsEvents.Companion;
                        AnalyticsEvents.Companion companion3 = AnalyticsEvents.Companion;
                        Pair<String, String> pair = AnalyticsEvents.Companion.getChatClicked();
                        Pair[] pairArr = new Pair[1];
                        FragmentActivity requireActivity = chatFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                        // Uses the NavController of the activity's main_container rather than the
                        // chat fragment's own, so the destination read is the current one of the
                        // main container's graph.
                        NavController findNavController2 = androidx.navigation.Navigation.findNavController(requireActivity, R.id.main_container);
                        NavDestination currentDestination = findNavController2.getCurrentDestination();
                        // A missing current destination yields a null id, which fails every
                        // comparison below and leaves the reported value empty.
                        Integer valueOf = currentDestination == null ? null : Integer.valueOf(currentDestination.getId());


                        // Screen the chat was opened from, reported with the event
                        String str = "";
                        // For example, if the main container is showing idtgStartFragment, the
                        // event carries From=AreaIdentity; any destination not listed here sends
                        // From with an empty string.
                        if (valueOf != null && valueOf.intValue() == R.id.mainScreenPager) {
                            str = "Dashboard";
                        } else if (valueOf != null && valueOf.intValue() == R.id.idtgStartFragment) {
                            str = "AreaIdentity";
                        } else if (valueOf != null && valueOf.intValue() == R.id.browsingStartFragment) {
                            str = "AreaBrowsing";
                        } else if (valueOf != null && valueOf.intValue() == R.id.networkingStartFragment) {
                            str = "AreaNetwork";
                        }
                        pairArr[0] = new Pair<>("From", str);
                        analyticsTracker.trackEvent(pair, AppUtils.toBundle(pairArr), false);
                        return;
                    }
                    case 3: {
                        CityListAdapter cityListAdapter = (CityListAdapter) this.target;
                        CityListItem cityListItem = (CityListItem) this.argument;
                        Intrinsics.checkNotNullParameter(cityListAdapter, "this$0");
                        Intrinsics.checkNotNullParameter(cityListItem, "$item");
                        // The callback receives only the item's city, not the whole CityListItem.
                        Function1 function12 = cityListAdapter.getOnCityClick();
                        if (function12 != null) {
                            function12.invoke(cityListItem.getCity());
                            return;
                        }
                        return;
                    }
                    case 4: {
                        AntivirusInfoWrapper antivirusInfoWrapper = (AntivirusInfoWrapper) this.target;
                        AntivirusListAdapter antivirusListAdapter = (AntivirusListAdapter) this.argument;
                        Intrinsics.checkNotNullParameter(antivirusInfoWrapper, "$item");
                        Intrinsics.checkNotNullParameter(antivirusListAdapter, "this$0");
                        // Rows whose wrapper holds no item ignore the click; otherwise the item
                        // goes to the adapter's optional callback.
                        InfectedItemUI infectedItemUI = antivirusInfoWrapper.getItem();
                        if (infectedItemUI != null) {
                            Function1<InfectedItemUI, Unit> function13 = antivirusListAdapter.getOnItemClick();
                            if (function13 != null) {
                                function13.invoke(infectedItemUI);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    case 5: {
                        SpywareAppAdapter spywareAppAdapter = (SpywareAppAdapter) this.target;
                        InfectedAppItem infectedAppItem = (InfectedAppItem) this.argument;
                        Intrinsics.checkNotNullParameter(spywareAppAdapter, "this$0");
                        Intrinsics.checkNotNullParameter(infectedAppItem, "$item");
                        // Reads the adapter's callback field directly; a null field means the
                        // click does nothing.
                        Function1<InfectedAppItem, Unit> function14 = spywareAppAdapter.onItemClick;
                        if (function14 != null) {
                            function14.invoke(infectedAppItem);
                            return;
                        }
                        return;
                    }
                    case 6: {
                        IdtgViewModel idtgViewModel = (IdtgViewModel) this.target;
                        Bundle bundle = (Bundle) this.argument;
                        int defaultSource = IdtgAddEmailFragment.DEFAULT_SOURCE;
                        Intrinsics.checkNotNullParameter(idtgViewModel, "$idtgVM");
                        Intrinsics.checkNotNullParameter(bundle, "$payload");
                        // The add-email scan starts first; the payload bundle captured at
                        // construction is then reused unchanged as the analytics event's
                        // parameters.
                        idtgViewModel.launchAddEmailToScan();
                        AnalyticsTracker analyticsTracker2 = AnalyticsTracker.INSTANCE;
                        AnalyticsEvents.Companion companion4 = AnalyticsEvents.Companion;
                        AnalyticsEvents.Companion companion5 = AnalyticsEvents.Companion;
                        AnalyticsTracker.trackEventWithDefaults(analyticsTracker2, AnalyticsEvents.addEmailScanForBreachedClicked, bundle, false, 4);
                        return;
                    }
                    case 7: {
                        EmailListAdapter emailListAdapter = (EmailListAdapter) this.target;
                        BreachItem breachItem = (BreachItem) this.argument;
                        Intrinsics.checkNotNullParameter(emailListAdapter, "this$0");
                        Intrinsics.checkNotNullParameter(breachItem, "$item");
                        Function1<BreachItem, Unit> function15 = emailListAdapter.getOnItemClick();
                        if (function15 != null) {
                            function15.invoke(breachItem);
                            return;
                        }
                        return;
                    }
                    case 8: {
                        BreachInfoWrapper breachInfoWrapper = (BreachInfoWrapper) this.target;
                        IdtgLeakHeaderAdapter idtgLeakHeaderAdapter = (IdtgLeakHeaderAdapter) this.argument;
                        Intrinsics.checkNotNullParameter(breachInfoWrapper, "$item");
                        Intrinsics.checkNotNullParameter(idtgLeakHeaderAdapter, "this$0");
                        // As with the antivirus list, a wrapper without an item is ignored, and
                        // only a present item reaches the optional callback.
                        UILeakedItem uILeakedItem = breachInfoWrapper.getItem();
                        if (uILeakedItem != null) {
                            Function1<UILeakedItem, Unit> function16 = idtgLeakHeaderAdapter.getOnItemClick();
                            if (function16 != null) {
                                function16.invoke(uILeakedItem);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    case 9: {
                        IdtgLeaksFragment idtgLeaksFragment = (IdtgLeaksFragment) this.target;
                        String str = (String) this.argument;
                        int defaultIndex = IdtgLeaksFragment.DEFAULT_INDEX;
                        Intrinsics.checkNotNullParameter(idtgLeaksFragment, "this$0");
                        Intrinsics.checkNotNullParameter(str, "$scanItemId");
                        Context requireContext = idtgLeaksFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        // A new menu is built on every click and holds two items, both bound to
                        // this fragment and the same scanItemId.
                        BottomSheetMenu bottomSheetMenu = new BottomSheetMenu(requireContext);
                        ApproveMarkFixedDialogAction approveMarkFixedDialogAction = new ApproveMarkFixedDialogAction(idtgLeaksFragment, str);
                        bottomSheetMenu.addItem(new BottomSheetMenu.Item(R.string.idtg_details_breach_list_markAsFixed_button_title, R.drawable.ic_mark_all_as_fixed, false, approveMarkFixedDialogAction));

                        // The second menu item runs OpenLeakDetailsAction for the same scan item
                        // id as the first.
                        OpenLeakDetailsAction openLeakDetailsAction = new OpenLeakDetailsAction(idtgLeaksFragment, str);
                        bottomSheetMenu.addItem(new BottomSheetMenu.Item(R.string.idtg_details_breach_list_ignore_all_button_title, R.drawable.ic_clear_32, false, openLeakDetailsAction));

                        // The menu's dialog is shown only after both items are added, so they
                        // appear in the order they were added.
                        bottomSheetMenu.getDialog().show();
                        return;
                    }
                    case 10: {
                        IdtgRemoveEmailDialogFragment idtgRemoveEmailDialogFragment = (IdtgRemoveEmailDialogFragment) this.target;
                        IdtgViewModel idtgViewModel2 = (IdtgViewModel) this.argument;
                        Intrinsics.checkNotNullParameter(idtgRemoveEmailDialogFragment, "this$0");
                        Intrinsics.checkNotNullParameter(idtgViewModel2, "$vm");
                        NavController findNavController = NavHostFragment.findNavController(idtgRemoveEmailDialogFragment);
                        Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
                        // The dialog's back-stack entry is popped before the deletion is
                        // requested, so the dialog closes whether or not the deletion later
                        // succeeds.
                        findNavController.popBackStack();
                        // The email id is read from the dialog fragment's own arguments;
                        // requireArguments throws IllegalStateException if the fragment has no
                        // arguments.
                        String emailId = RemoveEmailDialogArgs.fromBundle(idtgRemoveEmailDialogFragment.requireArguments()).getId();
                        Intrinsics.checkNotNullExpressionValue(emailId, "fromBundle(requireArguments()).id");
                        idtgViewModel2.getRepository().deleteEmail(emailId);
                        return;
                    }
                    case 11: {
                        IdtgViewModel idtgViewModel3 = (IdtgViewModel) this.target;
                        IdtgScanResultFragment idtgScanResultFragment = (IdtgScanResultFragment) this.argument;
                        int zero = IdtgScanResultFragment.ZERO;
                        Intrinsics.checkNotNullParameter(idtgViewModel3, "$idtgVM");
                        Intrinsics.checkNotNullParameter(idtgScanResultFragment, "this$0");

                        final AnalyticsTracker analyticsTracker3 = AnalyticsTracker.INSTANCE;
                        AnalyticsEvents.Companion companion6 = AnalyticsEvents.Companion;
                        AnalyticsEvents.Companion companion7 = AnalyticsEvents.Companion;
                        // The verification click is logged before any view-model state changes or
                        // navigation happen.
                        AnalyticsTracker.trackEventWithDefaults(analyticsTracker3, AnalyticsEvents.resultBadGetVerificationClicked, null, false, 6);


                        final ObservableField<String> codeInput = idtgViewModel3.codeInput;
                        BreachItem breachItem2 = idtgViewModel3.selectedItem.get();
                        // Prefills the code input with the selected item's email, or sets it to
                        // null when nothing is selected.
                        codeInput.set(breachItem2 == null ? null : breachItem2.email);

                        NavController findNavController2 = NavHostFragment.findNavController(idtgScanResultFragment);
                        Intrinsics.checkExpressionValueIsNotNull(findNavController2, "NavHostFragment.findNavController(this)");
                        BreachItem breachItem3 = idtgViewModel3.selectedItem.get();

                        String str2 = "";
                        // The id falls back to an empty string in two cases: when no item is
                        // selected, str2 keeps its initial value, and when the item's id is null,
                        // the assignment inside the condition is reset here.
                        if (breachItem3 != null && (str2 = breachItem3.id) == null) {
                            str2 = "";
                        }
                        HashMap hashMap = new HashMap();
                        hashMap.put("emailId", str2);

                        Bundle bundle2 = new Bundle();
                        // The key was just put into the map, so this check always passes and the
                        // bundle always carries emailId, possibly as an empty string.
                        if (hashMap.containsKey("emailId")) {
                            bundle2.putString("emailId", (String) hashMap.get("emailId"));
                        }
                        // The verification screen receives only the email id; the email itself
                        // reaches it through the shared codeInput field set above.
                        findNavController2.navigate(R.id.action_idtgScanResult_to_idtgEmailVerification, bundle2, null);
                        return;
                    }
                    case 12: {
                        NavController navController = (NavController) this.target;
                        InstViewModel instViewModel = (InstViewModel) this.argument;
                        int defaultFlag = IdtgStartFragment.DEFAULT_FLAG;
                        Intrinsics.checkNotNullParameter(navController, "$nav");
                        Intrinsics.checkNotNullParameter(instViewModel, "$instVm");
                        // Acts only while idtgStartFragment is the current destination, because
                        // the actions below start from that screen and would not resolve from any
                        // other destination.
                        if (AppExtensionsKt.isCurrentDestination(navController, R.id.idtgStartFragment)) {
                            // If the view model has not yet published any data, the click does
                            // nothing.
                            InstViewModel.ItemModel uiData = instViewModel.instUiData.getValue();
                            if (uiData != null) {
                                // Three outcomes: data that is ok and needs an account opens the
                                // add-account survey, data that is ok otherwise opens fix-issues,
                                // and data that is not ok opens add-account.
                                if (uiData.isOk()) {
                                    if (uiData.needsAccount()) {
                                        AnalyticsTracker analyticsTracker4 = AnalyticsTracker.INSTANCE;
                                        AnalyticsEvents.Companion companion8 = AnalyticsEvents.Companion;
                                        AnalyticsEvents.Companion companion9 = AnalyticsEvents.Companion;
                                        AnalyticsTracker.trackEventWithDefaults(analyticsTracker4, AnalyticsEvents.addAccountClicked, null, false, 6);
                                        navController.navigate(R.id.action_idtgStart_to_addAccountSurvey, null, null);
                                        return;
                                    }
                                    navController.navigate(R.id.action_idtgStart_to_instFixIssues, null, null);
                                    return;
                                }
                                // The not-ok path logs the same add-account event as the survey
                                // path, but navigates to the add-account screen instead of the
                                // survey.
                                AnalyticsTracker analyticsTracker5 = AnalyticsTracker.INSTANCE;
                                AnalyticsEvents.Companion companion10 = AnalyticsEvents.Companion;
                                AnalyticsEvents.Companion companion11 = AnalyticsEvents.Companion;
                                AnalyticsTracker.trackEventWithDefaults(analyticsTracker5, AnalyticsEvents.addAccountClicked, null, false, 6);
                                navController.navigate(R.id.action_idtgStart_to_instAddAccount, null, null);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    case 13: {
                        HistoryAdapter historyAdapter = (HistoryAdapter) this.target;
                        UILeakedItem uILeakedItem2 = (UILeakedItem) this.argument;
                        Intrinsics.checkNotNullParameter(historyAdapter, "this$0");
                        Intrinsics.checkNotNullParameter(uILeakedItem2, "$item");
                        Function1<UILeakedItem, Unit> function17 = historyAdapter.getOnItemClick();
                        if (function17 != null) {
                            function17.invoke(uILeakedItem2);
                            return;
                        }
                        return;
                    }
                    case 14: {
                        AddAccountSurveyFragment.AccountItemAdapter accountItemAdapter = (AddAccountSurveyFragment.AccountItemAdapter) this.target;
                        AddAccountSurveyFragment.AccountItemUiData accountItemUiData = (AddAccountSurveyFragment.AccountItemUiData) this.argument;
                        Intrinsics.checkNotNullParameter(accountItemAdapter, "this$0");
                        Intrinsics.checkNotNullParameter(accountItemUiData, "$item");
                        Function1<? super AddAccountSurveyFragment.AccountItemUiData, Unit> function18 = accountItemAdapter.onItemClick;
                        if (function18 != null) {
                            function18.invoke(accountItemUiData);
                            return;
                        }
                        return;
                    }
                    case 15: {
                        InstListAdapter instListAdapter = (InstListAdapter) this.target;
                        InstViewModel.ItemModel itemModel = (InstViewModel.ItemModel) this.argument;
                        Intrinsics.checkNotNullParameter(instListAdapter, "this$0");
                        Intrinsics.checkNotNullParameter(itemModel, "$item");
                        Function1<? super InstViewModel.ItemModel, Unit> function19 = instListAdapter.onItemClick;
                        if (function19 != null) {
                            function19.invoke(itemModel);
                            return;
                        }
                        return;
                    }
                    case 16: {
                        // The flag is read from a shared holder at click time, so changes made by
                        // the creating code after this listener was built are reflected in the
                        // logged state.
                        final Ref.BooleanRef booleanRef = (Ref.BooleanRef) this.target;
                        MainScreenPagerFragment mainScreenPagerFragment = (MainScreenPagerFragment) this.argument;
                        Intrinsics.checkNotNullParameter(booleanRef, "$specOfferButton");
                        Intrinsics.checkNotNullParameter(mainScreenPagerFragment, "this$0");
                        final AnalyticsTracker analyticsTracker6 = AnalyticsTracker.INSTANCE;
                        AnalyticsEvents.Companion companion12 = AnalyticsEvents.Companion;
                        AnalyticsEvents.Companion companion13 = AnalyticsEvents.Companion;
                        Pair<String, String> pair2 = AnalyticsEvents.Companion.getUpgradeButtonClicked();
                        Pair[] pairArr2 = new Pair[1];
                        // A true flag logs ButtonState as SpecialOffer; false logs the other
                        // label.
                        String str3 = booleanRef.element ? "SpecialOffer" : "Standart";
                        pairArr2[0] = new Pair<>("ButtonState", str3);
                        AnalyticsTracker.trackEventWithDefaults(analyticsTracker6, pair2, AppUtils.toBundle(pairArr2), false, 4);
                        NavController findNavController3 = NavHostFragment.findNavController(mainScreenPagerFragment);
                        Intrinsics.checkExpressionValueIsNotNull(findNavController3, "NavHostFragment.findNavController(this)");
                        Context requireContext2 = mainScreenPagerFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                        // The pricing destination is resolved from the context on each click, not
                        // fixed when the listener is created.
                        findNavController3.navigate(BuyNowPricingFragment.resolveDestinationId(requireContext2), null, null);
                        return;
                    }
                    case 17: {
                        MainScreenPagerFragment mainScreenPagerFragment2 = (MainScreenPagerFragment) this.target;
                        LicenseUiInfo licenseUiInfo = (LicenseUiInfo) this.argument;
                        Intrinsics.checkNotNullParameter(mainScreenPagerFragment2, "this$0");
                        Intrinsics.checkNotNullParameter(licenseUiInfo, "$license");
                        // The license click goes to the view model's active request; with no
                        // active request set, the click is dropped.
                        LicenseUiCallback licenseUiCallback = mainScreenPagerFragment2.getLicenseViewModel().activeRequest;
                        if (licenseUiCallback != null) {
                            licenseUiCallback.onLicenseClick(licenseUiInfo);
                            return;
                        }
                        return;
                    }
                    case 18: {
                        NavController navController2 = (NavController) this.target;
                        SelvaRoCardFragment selvaRoCardFragment = (SelvaRoCardFragment) this.argument;
                        Intrinsics.checkNotNullParameter(navController2, "$nav");
                        Intrinsics.checkNotNullParameter(selvaRoCardFragment, "this$0");
                        // Acts only while mainScreenPager is the current destination, so clicks
                        // arriving after navigation has left the dashboard do nothing.
                        if (AppExtensionsKt.isCurrentDestination(navController2, R.id.mainScreenPager)) {
                            DashboardCard card = selvaRoCardFragment.getViewModel().getCurrentDashboardCard().getValue();
                            // Throws if the view model currently holds no dashboard card.
                            Intrinsics.checkNotNullParameter(card, "card");
                            boolean isResolutionCard = card instanceof SelvaRoDashboardCard;
                            if (isResolutionCard) {
                                AnalyticsTracker analyticsTracker7 = AnalyticsTracker.INSTANCE;
                                Severity severity = ((SelvaRoDashboardCard) card).getSeverity();
                                Pair<String, String> pair3 = null;

                                // Each severity logs its own event: OK logs all-good, WARNING logs
                                // potential risk, and ALERT logs major risk; any other value
                                // throws, so a new Severity constant needs a branch here.
                                switch (severity) {
                                    case OK:
                                        AnalyticsEvents.Companion companion14 = AnalyticsEvents.Companion;
                                        pair3 = AnalyticsEvents.Companion.getResolutionCentreAllGoodClicked();
                                        break;
                                    case WARNING:
                                        AnalyticsEvents.Companion companion15 = AnalyticsEvents.Companion;
                                        pair3 = AnalyticsEvents.Companion.getResolutionCentrePotentialRiskFoundClicked();
                                        break;
                                    case ALERT:
                                        AnalyticsEvents.Companion companion16 = AnalyticsEvents.Companion;
                                        pair3 = AnalyticsEvents.Companion.getResolutionCentreMajorRiskFoundClicked();
                                        break;
                                    default:
                                        throw new kotlin.NoWhenBranchMatchedException();
                                }
                                AnalyticsTracker.trackEventWithDefaults(analyticsTracker7, pair3, null, false, 6);
                            } else {
                                boolean isExpiredCard = card instanceof SubscriptionExpiredDashboardCard;
                            }
                            // The card is checked again to choose the action, so logging and
                            // navigation stay separate steps for resolution cards.
                            if (isResolutionCard) {
                                Severity severity2 = ((SelvaRoDashboardCard) card).getSeverity();

                                if (severity2 == Severity.OK) {
                                    // An OK card does not navigate; it posts 1 to the shared view
                                    // model's events for another observer to handle.
                                    selvaRoCardFragment.getSharedViewModel().events.setValue(1);
                                } else if (severity2 == Severity.WARNING || severity2 == Severity.ALERT) {
                                    navController2.navigate(R.id.action_dashboard_to_resolution_center, null, null);
                                }
                            } else if (card instanceof SubscriptionExpiredDashboardCard) {
                                navController2.navigate(R.id.buyNowFragment, null, null);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    case 19: {
                        ThemeBindingBase themeBindingBase = (ThemeBindingBase) this.target;
                        SettingsImproveFragment settingsImproveFragment = (SettingsImproveFragment) this.argument;
                        SettingsImproveFragment.Companion companion17 = SettingsImproveFragment.Companion;
                        Intrinsics.checkNotNullParameter(settingsImproveFragment, "this$0");

                        // Comparing with Boolean.TRUE makes a null enabled state count as
                        // disabled, so the first tap always takes the enable branch.
                        if (Intrinsics.areEqual(themeBindingBase.getEnabled(), Boolean.TRUE)) {
                            NavController findNavController4 = NavHostFragment.findNavController(settingsImproveFragment);
                            Intrinsics.checkExpressionValueIsNotNull(findNavController4, "NavHostFragment.findNavController(this)");
                            findNavController4.navigate(R.id.action_settingsImprove_to_settingsConsent, null, null);
                            return;
                        } else {
                            // The first tap sets the binding's enabled state and calls
                            // setMuted(true) on the repository; a later tap, with enabled already
                            // true, opens the consent screen instead.
                            themeBindingBase.setEnabled(true);
                            SettingsRepo settingsRepo = settingsImproveFragment.userProfileRepo;
                            if (settingsRepo != null) {
                                settingsRepo.setMuted(true);
                                return;
                            } else {
                                // Reached when the fragment's repository was never assigned; it
                                // throws UninitializedPropertyAccessException naming the property.
                                Intrinsics.throwUninitializedPropertyAccessException("userProfileRepo");
                                throw null;
                            }
                        }
                    }
                    case 20: {
                        Ref.IntRef intRef = (Ref.IntRef) this.target;
                        SettingsStartFragment settingsStartFragment = (SettingsStartFragment) this.argument;
                        Intrinsics.checkNotNullParameter(intRef, "$userClicked");
                        Intrinsics.checkNotNullParameter(settingsStartFragment, "this$0");
                        // The hidden "send feedback logs" row is revealed after ten taps
                        int clicks = intRef.element + 1;
                        intRef.element = clicks;
                        // Using >= means every tap after the tenth sets the footer visible again,
                        // which has no further effect.
                        if (clicks >= 10) {
                            // Visibility 0 is View.VISIBLE.
                            settingsStartFragment.getBinding().footerText.setVisibility(0);
                            return;
                        }
                        return;
                    }
                    case 21: {
                        SettingsStartFragment settingsStartFragment2 = (SettingsStartFragment) this.target;
                        LicenseUiInfo licenseUiInfo2 = (LicenseUiInfo) this.argument;
                        Intrinsics.checkNotNullParameter(settingsStartFragment2, "this$0");
                        Intrinsics.checkNotNullParameter(licenseUiInfo2, "$license");
                        LicenseUiCallback licenseUiCallback2 = settingsStartFragment2.getLicenseViewModel().activeRequest;
                        if (licenseUiCallback2 != null) {
                            licenseUiCallback2.onLicenseClick(licenseUiInfo2);
                            return;
                        }
                        return;
                    }
                    case 22: {
                        AntivirusUpdateFragment antivirusUpdateFragment = (AntivirusUpdateFragment) this.target;
                        NavController navController3 = (NavController) this.argument;
                        Intrinsics.checkNotNullParameter(antivirusUpdateFragment, "this$0");
                        Intrinsics.checkNotNullParameter(navController3, "$navController");
                        // Only a value of exactly false counts as not expired; true or a missing
                        // value sends the user to purchase.
                        if (!Intrinsics.areEqual(antivirusUpdateFragment.getUpdateViewModel().isExpiredLive.getValue(), Boolean.FALSE)) {
                            // Pops back to mainScreenPager inclusively, removing the dashboard
                            // entry as well, before the pricing destination is pushed with its own
                            // nav options.
                            navController3.popBackStack(R.id.mainScreenPager, true);
                            Context requireContext3 = antivirusUpdateFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                            navController3.navigate(BuyNowPricingFragment.resolveDestinationId(requireContext3), null, BuyNowPricingFragment.createNavOptions());
                            return;
                        }
                        Context requireContext4 = antivirusUpdateFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
                        boolean hasStorageAccess = false;

                        // On API 30 and above, storage access means the all-files access granted
                        // to the app; below that, both read and write external storage permissions
                        // must be granted.
                        if (Build.VERSION.SDK_INT >= 30) {
                            hasStorageAccess = Environment.isExternalStorageManager();
                        } else if (ContextCompat.checkSelfPermission(requireContext4, "android.permission.READ_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(requireContext4, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                            hasStorageAccess = true;
                        }
                        if (hasStorageAccess) {
                            // The full scan is started before navigating, so the scan is already
                            // running when the scan-process screen opens.
                            antivirusUpdateFragment.getScanViewModel().startScanAll();
                            navController3.navigate(R.id.action_update_to_scanProcess, null, null);
                            return;
                        }
                        // Without storage access, no scan starts and the fragment shows its
                        // permission dialog instead.
                        antivirusUpdateFragment.showStoragePermissionDialog();
                        return;
                    }
                    default: {
                        // Serves kind 23, the only value set by a constructor that no numbered
                        // case matches.
                        BottomSheetMenu.Item item2 = (BottomSheetMenu.Item) this.target;
                        BottomSheetMenu bottomSheetMenu2 = (BottomSheetMenu) this.argument;
                        Intrinsics.checkNotNullParameter(item2, "$item");
                        Intrinsics.checkNotNullParameter(bottomSheetMenu2, "this$0");

                        // The menu item's callback is optional; a missing callback still lets the
                        // menu close.
                        Function0<Unit> clickListener = item2.onItemClick;
                        if (clickListener != null) {
                            clickListener.invoke();
                        }
                        // The dialog is dismissed after the callback runs, whether or not a
                        // callback was set.
                        bottomSheetMenu2.dialog.dismiss();
                        return;
                    }
                }

    }

    /**
     * Each constructor fixes kind for one pair of parameter types; overloads that share a first
     * parameter type are told apart by the second, such as NavController with SelvaRoCardFragment
     * (18) versus InstViewModel (12).
     */
    public ClickHandler(CityListAdapter target,  CityListItem item) {
        this.kind = 3;
        this.target = target;
        this.argument = item;
    }

    /**
     * Kind 0 closes the given dialog and starts a partner logout bound to the activity.
     */
    public ClickHandler(Dialog target, MainActivity argument) {
        this.kind = 0;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 18 handles dashboard card clicks using the given NavController.
     */
    public ClickHandler(NavController target, SelvaRoCardFragment argument) {
        this.kind = 18;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 12 routes the identity-start click according to the InstViewModel's current data.
     */
    public ClickHandler(NavController target, InstViewModel argument) {
        this.kind = 12;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 9 opens the bottom-sheet menu for the given scan item id.
     */
    public ClickHandler(IdtgLeaksFragment target, String argument) {
        this.kind = 9;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 10 closes the remove-email dialog and deletes the email through the view model's
     * repository.
     */
    public ClickHandler(IdtgRemoveEmailDialogFragment target, IdtgViewModel argument) {
        this.kind = 10;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 6 starts an add-email scan and logs the click with the given bundle as parameters.
     */
    public ClickHandler(IdtgViewModel target, Bundle argument) {
        this.kind = 6;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 11 opens email verification for the view model's selected item.
     */
    public ClickHandler(IdtgViewModel target, IdtgScanResultFragment argument) {
        this.kind = 11;
        this.target = target;
        this.argument = argument;
    }

    public ClickHandler(AddAccountSurveyFragment.AccountItemAdapter target, AddAccountSurveyFragment.AccountItemUiData argument) {
        this.kind = 14;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 17 forwards the license to the license view model's active request from the main pager.
     */
    public ClickHandler(MainScreenPagerFragment target, LicenseUiInfo argument) {
        this.kind = 17;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 21 does the same license forwarding as kind 17, but from the settings start screen.
     */
    public ClickHandler(SettingsStartFragment target, LicenseUiInfo argument) {
        this.kind = 21;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 22 either sends the user to purchase or starts a full scan, depending on expiry and
     * storage access.
     */
    public ClickHandler(AntivirusUpdateFragment target, NavController argument) {
        this.kind = 22;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 23 has no numbered case, so onClick handles it in the default branch.
     */
    public ClickHandler(BottomSheetMenu.Item target, BottomSheetMenu argument) {
        this.kind = 23;
        this.target = target;
        this.argument = argument;
    }

    public ClickHandler(AntivirusInfoWrapper target, AntivirusListAdapter argument) {
        this.kind = 4;
        this.target = target;
        this.argument = argument;
    }

    public ClickHandler(SpywareAppAdapter target, InfectedAppItem argument) {
        this.kind = 5;
        this.target = target;
        this.argument = argument;
    }

    /**
     * The BooleanRef is held by reference, so the creating code can change the special-offer flag
     * after this listener exists.
     */
    public ClickHandler(Ref.BooleanRef target, MainScreenPagerFragment argument) {
        this.kind = 16;
        this.target = target;
        this.argument = argument;
    }

    /**
     * The IntRef is held by reference, and its tap count keeps growing for as long as this
     * listener is attached.
     */
    public ClickHandler(Ref.IntRef target, SettingsStartFragment argument) {
        this.kind = 20;
        this.target = target;
        this.argument = argument;
    }

    public ClickHandler(BreachInfoWrapper target, IdtgLeakHeaderAdapter argument) {
        this.kind = 8;
        this.target = target;
        this.argument = argument;
    }

    public ClickHandler(EmailListAdapter target, BreachItem argument) {
        this.kind = 7;
        this.target = target;
        this.argument = argument;
    }

    public ClickHandler(HistoryAdapter target, UILeakedItem argument) {
        this.kind = 13;
        this.target = target;
        this.argument = argument;
    }

    public ClickHandler(InstListAdapter target, InstViewModel.ItemModel argument) {
        this.kind = 15;
        this.target = target;
        this.argument = argument;
    }

    public ClickHandler(ChatListAdapter target, ChatMessage argument) {
        this.kind = 1;
        this.target = target;
        this.argument = argument;
    }

    public ClickHandler(ChatViewModel target, ChatFragment argument) {
        this.kind = 2;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 19 toggles the improve setting through the binding, or opens consent once the setting
     * is enabled.
     */
    public ClickHandler(ThemeBindingBase  target, SettingsImproveFragment argument) {
        this.kind = 19;
        this.target = target;
        this.argument = argument;
    }
}
