/*
 * Routes values emitted to an androidx Observer to one of about thirty screen-specific reactions,
 * such as filling adapters, moving animations, navigating and sending analytics events. Each
 * constructor stores one target object and fixes the matching kind. onChanged switches on that
 * kind, casts the target and the emitted value to the types that branch expects, and acts on them.
 * The checklist reaction is long enough to sit in its own helper, updateChecklist, which onChanged
 * calls for kind 26. Apart from the two final fields, the only shared state touched is static: the
 * consent branch writes AnalyticsTracker and EventTrackingSettings fields that other code reads.
 */
package app.core;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.analytics.ChatEvents;
import app.analytics.EventTrackerHelperKt;
import app.analytics.EventTrackingSettings;
import app.antivirus.ui.ScanStatusAdapter;
import app.billing.repository.TaskDispatcher;
import app.breach.model.UserConsents;
import app.breach.model.UserProfile;
import app.browsing.BrowsingViewModel;
import app.browsing.CityListAdapter;
import app.browsing.LowercaseNameMapper;
import app.browsing.NotRestrictedPredicate;
import app.browsing.DescendingNameComparator;
import app.buy.BuyNowPricingFragment;
import app.buy.ItemForPurchaseUiDetails;
import app.callbacks.ActionRunnable;
import app.chat.list.ChatViewModel;
import app.checklist.ChecklistProgressRunnable;
import app.checklist.CompleteSetupAdapter;
import app.checklist.CompleteSetupHelper;
import app.cities.CityListItem;
import java.util.Objects;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import app.dashboard.CompleteSetupBlock;
import app.dashboard.SetupBlockType;
import app.databinding.CodeEntryBinding2;
import app.databinding.CounterBinding;
import app.databinding.LottieActionsBinding;
import app.databinding.ThemeBindingBase;
import app.event.ProductType;
import app.inst.InstViewModel;
import com.airbnb.lottie.TextDelegate;
import app.player.ProgressTaskRunner;
import app.repository.ChatRepoImpl;
import app.repository.ChatSendCoroutine;
import app.repository.SignUpResult;
import app.signup.SignUpNavigation;
import app.util2.AppUtilsKt;
import app.winback.WinBack7daysClickListener;
import app.winback.WinBackClickListener;

import antivirus.AntivirusAreaVM;
import antivirus.InfectedItemUI;
import antivirus.scan.LottieRepeatSetup;
import antivirus2.AntivirusInfoWrapper;
import antivirus3.ScanEvent;
import antivirus3.ScanItem;
import antivirus3.ScanResult2;
import feedback.survey.SurveyController;
import spyware.ui.InfectedAppItem;
import vpn.model.UsedVpnCountry;
import vpn.model.VpnCity;

import co.peldator.android.R;
import co.peldator.android.ui.MainActivity;
import co.peldator.android.ui.auth.signup.v3.SignUpEmailPasswordFragment;
import co.peldator.android.ui.auth.signup.v3.SignUpNameFragment;
import co.peldator.android.ui.buy.winback.BuyWinBack33percFragment;
import co.peldator.android.ui.buy.winback.BuyWinBack7daysFragment;
import co.peldator.android.ui.chat.ChatAgentProfileFragment;
import co.peldator.android.ui.dashboard.QuickActionsFragment;
import co.peldator.android.ui.dashboard.activation.ActivationPrivateBrowsingFragment;
import co.peldator.android.ui.dashboard.activation.ActivationPublicWifiFragment;
import co.peldator.android.ui.dashboard.browsing.BrowsingCountriesFragment;
import co.peldator.android.ui.dashboard.browsing.BrowsingStartFragment;
import co.peldator.android.ui.dashboard.device.antivirus.scan.AntivirusInitialScanFragment;
import co.peldator.android.ui.dashboard.device.antivirus.scan.AntivirusScanProcessFragment;
import co.peldator.android.ui.dashboard.device.antivirus.virusdetails.VirusDetailsFragment;
import co.peldator.android.ui.dashboard.device.spyware.details.SpyDetailsFragment;
import co.peldator.android.ui.dashboard.device.spyware.list.SpywareListFragment;
import co.peldator.android.ui.dashboard.device.spyware.scan.SpywareInitialScanFragment;
import co.peldator.android.ui.dashboard.device.viruslist.AntivirusListFragment;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgAddEmailFragment;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgViewModel;
import co.peldator.android.ui.dashboard.identity.inst.InstProtectionFragment;
import co.peldator.android.ui.mainpager.MainScreenPagerFragment;
import co.peldator.android.ui.recommendation.checklist.ChecklistFragment;
import co.peldator.android.ui.settings.SettingsGetDesktop;
import co.peldator.android.ui.settings.SettingsGetDesktopViewModel;
import co.peldator.android.ui.settings.SettingsImproveFragment;
import co.peldator.android.ui.utils.FragmentViewBindingDelegate;
import co.peldator.android.vpn.NetworkState;
import co.peldator.android.vpn.VpnState;

import com.airbnb.lottie.LottieAnimationView;
import com.appsflyer.AppsFlyerLib;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.analytics.FirebaseAnalytics;


import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;


/**
 * One observer shared by many screens: {@link #kind} selects the reaction,
 * {@link #target} holds the object that reaction works on.
 */
public final class TaggedObserver implements Observer {
    /**
     * Selects the branch in onChanged. Only the constructors set it. Values 0 to 28 have their own
     * case; 30, set by the FragmentViewBindingDelegate constructor, falls through to the default
     * branch.
     */
    public final int kind;
    /**
     * Object the selected branch works on; its runtime type always matches what the constructor
     * that set kind accepted, because each constructor takes exactly one parameter type and pairs
     * it with a fixed kind. onChanged casts it back to that type, so the pair must only be built
     * through these constructors.
     */
    public final Object target;

    /**
     * Turns the emitted list of CompleteSetupBlock values into adapter rows, records how many are
     * done, and then either closes the checklist or updates its header. Every row's texts and
     * image are looked up by block type, with completion and ignore flags changing only the
     * subtitle. An empty list submits no rows, reports "0/0" and pops the screen because nothing
     * is left unfinished.
     */
    private final void updateChecklist(Object obj) {
        // The target is guaranteed to be a ChecklistFragment because only the ChecklistFragment
        // constructor sets kind 26.
        ChecklistFragment checklistFragment = (ChecklistFragment) this.target;
        ArrayList arrayList = (ArrayList) obj;
        CompleteSetupAdapter adapter = checklistFragment.getAdapter();
        // Sized to the input so one row is built per block, in the same order as the emitted list.
        ArrayList arrayList2 = new ArrayList(arrayList.size());
        int i2 = 0;
        for (Object obj2 : arrayList) {
            // i4 is the 1-based position of the current block; for the third block i2 is 2 and i4
            // is 3, and that number is passed into the row.
            int i4 = i2 + 1;
            // Guard against the index wrapping past Integer.MAX_VALUE; it throws before any row is
            // built for that element.
            if (i2 < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            CompleteSetupBlock completeSetupBlock = (CompleteSetupBlock) obj2;
            // requireContext throws if the fragment is no longer attached, so this branch expects
            // to run only while the checklist is on screen.
            Context requireContext = checklistFragment.requireContext();
            SetupBlockType type = completeSetupBlock.type;
            // Maps each SetupBlockType ordinal to a case label: ordinal 0 gives 1 and ordinal 5
            // gives 6. Every switch below uses the same table, so labels 1 to 6 mean the same type
            // throughout.
            int[] mapping = {1, 2, 3, 4, 5, 6}; // by SetupBlockType ordinal
            int titleRes;
            // The title depends only on the type, never on whether the block is done or ignored.
            switch (mapping[type.ordinal()]) {
                case 1:
                    titleRes = R.string.checklist_item_title_create_account;
                    break;
                case 2:
                    titleRes = R.string.checklist_item_title_scan_viruses;
                    break;
                case 3:
                    titleRes = R.string.checklist_item_title_add_email;
                    break;
                case 4:
                    titleRes = R.string.checklist_item_title_vpn;
                    break;
                case 5:
                    titleRes = R.string.checklist_item_title_wifi;
                    break;
                case 6:
                    titleRes = R.string.checklist_item_title_inst;
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            String string = requireContext.getString(titleRes);
            int subtitleRes;
            // Completed wins over ignored: a block with both flags set shows the done subtitle,
            // and only a block with neither flag gets its type-specific subtitle.
            if (completeSetupBlock.isCompleted) {
                subtitleRes = R.string.checklist_item_subtitle_done;
            } else if (completeSetupBlock.isIgnored) {
                subtitleRes = R.string.checklist_item_subtitle_ignored;
            } else {
                switch (mapping[completeSetupBlock.type.ordinal()]) {
                    case 1:
                        subtitleRes = R.string.checklist_item_subtitle_create_account;
                        break;
                    case 2:
                        subtitleRes = R.string.checklist_item_subtitle_scan_viruses;
                        break;
                    case 3:
                        subtitleRes = R.string.checklist_item_subtitle_add_email;
                        break;
                    case 4:
                        subtitleRes = R.string.checklist_item_subtitle_vpn;
                        break;
                    case 5:
                        subtitleRes = R.string.checklist_item_subtitle_wifi;
                        break;
                    case 6:
                        subtitleRes = R.string.checklist_item_subtitle_inst;
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
            }
            String string2 = requireContext.getString(subtitleRes);
            int typeIndex = mapping[completeSetupBlock.type.ordinal()];
            // Starts as the shared empty string so the first type, whose button case sets nothing,
            // still yields a valid resource for getString.
            int buttonRes = R.string.general_empty_string;
            int descriptionRes;
            // The first type has no description and uses the empty string; the other five each
            // have their own text.
            switch (typeIndex) {
                case 1:
                    descriptionRes = R.string.general_empty_string;
                    break;
                case 2:
                    descriptionRes = R.string.checklist_item_description_scan_viruses;
                    break;
                case 3:
                    descriptionRes = R.string.checklist_item_description_add_email;
                    break;
                case 4:
                    descriptionRes = R.string.checklist_item_description_vpn;
                    break;
                case 5:
                    descriptionRes = R.string.checklist_item_description_wifi;
                    break;
                case 6:
                    descriptionRes = R.string.checklist_item_description_inst;
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            String string3 = requireContext.getString(descriptionRes);
            // Case 1 leaves buttonRes at the empty string set above, so the first type gets a
            // blank button label.
            switch (mapping[completeSetupBlock.type.ordinal()]) {
                case 1:
                    break;
                case 2:
                    buttonRes = R.string.checklist_item_button_scan_viruses;
                    break;
                case 3:
                    buttonRes = R.string.checklist_item_button_add_email;
                    break;
                case 4:
                    buttonRes = R.string.checklist_item_button_vpn;
                    break;
                case 5:
                    buttonRes = R.string.checklist_item_button_wifi;
                    break;
                case 6:
                    buttonRes = R.string.checklist_item_button_inst;
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            String string4 = requireContext.getString(buttonRes);
            int imageRes;
            // The first type gets an empty 8dp drawable instead of an illustration; the others get
            // their own image.
            switch (mapping[completeSetupBlock.type.ordinal()]) {
                case 1:
                    imageRes = R.drawable.empty_drawable_8dp;
                    break;
                case 2:
                    imageRes = R.drawable.img_checklist_scan_viruses;
                    break;
                case 3:
                    imageRes = R.drawable.img_checklist_email;
                    break;
                case 4:
                    imageRes = R.drawable.img_checklist_vpn;
                    break;
                case 5:
                    imageRes = R.drawable.img_checklist_wifi;
                    break;
                case 6:
                    imageRes = R.drawable.ic_inst;
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            // Marks the row as supported only when its type appears in the helper's
            // supported-types array; unsupported blocks are still listed.
            boolean isSupported = kotlin.collections.ArraysKt.contains(CompleteSetupHelper.INSTANCE.getSupportedTypes(), completeSetupBlock.type);
            // Each row carries the type, both flags, the support result, its 1-based position and
            // the four resolved texts plus the image resource.
            arrayList2.add(new CompleteSetupAdapter.CompleteSetupItem(completeSetupBlock.type, completeSetupBlock.isCompleted, completeSetupBlock.isIgnored, isSupported, i4, string, string2, string3, imageRes, string4));
            i2 = i4;
        }
        // Rows are handed to the adapter before any counting, so the list updates even when the
        // screen then closes below.
        adapter.submitList(arrayList2);
        // Blocks still to be done
        int i5 = 0;
        // Counts blocks whose isFinished flag is false. This uses isFinished, not the isCompleted
        // and isIgnored flags that chose the subtitle above; the overflow check throws if the
        // count wraps negative.
        if (!arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            int i7 = 0;
            while (it.hasNext()) {
                if (!((CompleteSetupBlock) it.next()).isFinished && (i7 = i7 + 1) < 0) {
                    kotlin.collections.CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
            i5 = i7;
        }
        // Blocks already finished
        int i8 = 0;
        // Counts blocks with isFinished true in a second pass; together with the previous count it
        // equals the list size.
        if (!arrayList.isEmpty()) {
            Iterator it2 = arrayList.iterator();
            int i9 = 0;
            while (it2.hasNext()) {
                if (((CompleteSetupBlock) it2.next()).isFinished && (i9 = i9 + 1) < 0) {
                    kotlin.collections.CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
            i8 = i9;
        }
        int size2 = arrayList.size();
        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
        kotlin.Pair<String, String> shownChecklist = AnalyticsEvents.Companion.getShownChecklist();
        // The tracked Status value is built from the finished count and the total with the pattern
        // "%d/%d completed"; two finished of six gives "2/6 completed".
        String format = StringFormatter.format(new Object[]{Integer.valueOf(i8), Integer.valueOf(size2)}, 2, "%d/%d completed", "java.lang.String.format(format, *args)");
        analyticsTracker.trackEvent(shownChecklist, app.util.AppUtils.toBundle(new kotlin.Pair<>("Status", format)), false);
        // With nothing left unfinished, including an empty list, the checklist leaves the back
        // stack instead of updating its header.
        if (i5 == 0) {
            NavController controller = NavHostFragment.findNavController(checklistFragment);
            controller.popBackStack();
        } else {
            // Done count shown in the subtitle, derived as total minus unfinished: six blocks with
            // four unfinished gives 2 and the text "2/6".
            int i10 = size2 - i5;
            // The plural form is chosen by the unfinished count and that same count fills the
            // placeholder, so four open blocks select the plural for 4.
            checklistFragment.getBind().titleText.setText(checklistFragment.getResources().getQuantityString(R.plurals.checklist_header_title, i5, Integer.valueOf(i5)));
            checklistFragment.getBind().subtitleText.setText(i10 + "/" + size2);
            // The progress runnable is posted to the fragment's root view and runs 600 ms later
            // with the list, the done count and the total; requireView throws if the view is
            // already gone.
            checklistFragment.requireView().postDelayed(new ChecklistProgressRunnable(checklistFragment, arrayList, i10, size2), 600L);
        }
    }

    /**
     * Called once per emitted value. Each branch casts both target and value to fixed types, so a
     * value of another type makes the cast throw ClassCastException. Every branch returns
     * directly, and none falls into another.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            // Applies the user's consent choices from the emitted profile to the static analytics
            // switches and to the event repository owned by the app components.
            case 0: {
                AppComponents appComponents = (AppComponents) this.target;
                UserProfile userProfile = (UserProfile) obj;
                // Both the profile and its consent object may be null; either null leaves every
                // analytics setting as it was.
                if (userProfile != null) {
                    UserConsents userConsent = userProfile.getUserConsents();
                    if (userConsent != null) {
                        // The marketing-notifications flag is copied whenever a consent object
                        // exists. A null profile or null consent changes nothing in this branch.
                        EventTrackingSettings.enabled = userConsent.getMarketingNotifications();
                        // When app statistics are allowed, queued sending resumes, Firebase
                        // collection is switched on if Firebase is enabled, and the shared
                        // trackingEnabled flag is set.
                        if (userConsent.getAppStatistics()) {
                            appComponents.getEventRepo().resumeSending();
                            AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                            Boolean firebaseEnabled = AnalyticsTracker.FIREBASE_ENABLED;
                            // firebaseAnalytics must already be initialised when FIREBASE_ENABLED
                            // is true; otherwise this throws an uninitialised-property exception
                            // instead of continuing.
                            if (firebaseEnabled) {
                                FirebaseAnalytics firebaseAnalytics = AnalyticsTracker.firebaseAnalytics;
                                if (firebaseAnalytics == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                                    throw null;
                                }
                                firebaseAnalytics.setAnalyticsCollectionEnabled(true);
                            }
                            AnalyticsTracker.trackingEnabled = true;
                        } else {
                            // When statistics are refused, cached events are cleared before
                            // sending is paused, so nothing queued earlier is sent later.
                            timber.log.Timber.tag("EVENT").d("remove all ");
                            appComponents.getEventRepo().clearCachedEvents();
                            appComponents.getEventRepo().pauseSending();
                            AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                            Boolean firebaseEnabled = AnalyticsTracker.FIREBASE_ENABLED;
                            if (firebaseEnabled) {
                                FirebaseAnalytics firebaseAnalytics = AnalyticsTracker.firebaseAnalytics;
                                if (firebaseAnalytics == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                                    throw null;
                                }
                                firebaseAnalytics.setAnalyticsCollectionEnabled(false);
                            }
                            // AppsFlyer is stopped only when its flag is on, and both the library
                            // instance and the context must already be set or the call throws.
                            Boolean appsFlyerEnabled = AnalyticsTracker.APPS_FLYER_ENABLED;
                            if (appsFlyerEnabled) {
                                AppsFlyerLib appsFlyerLib = AnalyticsTracker.appsFlyerLib;
                                if (appsFlyerLib == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appsFlyerLib");
                                    throw null;
                                }
                                Context ctx = AnalyticsTracker.ctx;
                                if (ctx == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ctx");
                                    throw null;
                                }
                                appsFlyerLib.stopTracking(true, ctx);
                            }
                            // trackingEnabled is written last in both paths, after the SDK calls
                            // have succeeded.
                            AnalyticsTracker.trackingEnabled = false;
                        }
                    }
                }
                return;
            }
            // A non-empty list starts a new coroutine in the repository's own scope that runs
            // ChatSendCoroutine; an empty list does nothing. Each non-empty emission starts
            // another coroutine.
            case 1: {
                ChatRepoImpl chatRepoImpl = (ChatRepoImpl) this.target;
                Collection list = (List) obj;
                if (!list.isEmpty()) {
                    kotlinx.coroutines.BuildersKt.launch(chatRepoImpl.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ChatSendCoroutine(chatRepoImpl).invoke(continuation));
                }
                return;
            }
            // Maps the sign-up result to either the next step or an inline password error plus an
            // analytics event naming the error.
            case 2: {
                SignUpEmailPasswordFragment signUpEmailPasswordFragment = (SignUpEmailPasswordFragment) this.target;
                SignUpResult signUpResult = (SignUpResult) obj;
                // The label is the enum ordinal plus one, with null mapped to -1: ordinal 0
                // becomes case 1 and continues, ordinal 1 gives case 2, and null falls to the
                // default branch.
                switch (signUpResult == null ? -1 : signUpResult.ordinal() + 1) {
                    case 1:
                        signUpEmailPasswordFragment.playEntranceAnimation(new SignUpNavigation(signUpEmailPasswordFragment));
                        break;
                    case 2: {
                        signUpEmailPasswordFragment.showPasswordError(R.string.general_error_title);
                        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                        AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
                        analyticsTracker.trackEvent(AnalyticsEvents.Companion.getCreateAccountPasswordError(), app.util.AppUtils.toBundle(new kotlin.Pair<>("Error", "api_error")), false);
                        break;
                    }
                    case 3: {
                        signUpEmailPasswordFragment.showPasswordError(R.string.signup_screen_error_account_exists);
                        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                        AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
                        analyticsTracker.trackEvent(AnalyticsEvents.Companion.getCreateAccountPasswordError(), app.util.AppUtils.toBundle(new kotlin.Pair<>("Error", "userExists")), false);
                        break;
                    }
                    case 4: {
                        signUpEmailPasswordFragment.showPasswordError(R.string.signup_screen_error_wrong_email);
                        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                        AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
                        analyticsTracker.trackEvent(AnalyticsEvents.Companion.getCreateAccountPasswordError(), app.util.AppUtils.toBundle(new kotlin.Pair<>("Error", "emptyEmail")), false);
                        break;
                    }
                    // Ordinals 4 to 7 all share the wrong-password message and the "emptyPassword"
                    // error value.
                    case 5:
                    case 6:
                    case 7:
                    case 8: {
                        signUpEmailPasswordFragment.showPasswordError(R.string.signup_screen_error_wrong_password);
                        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                        AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
                        analyticsTracker.trackEvent(AnalyticsEvents.Companion.getCreateAccountPasswordError(), app.util.AppUtils.toBundle(new kotlin.Pair<>("Error", "emptyPassword")), false);
                        break;
                    }
                    // Null and any ordinal above 7 land here and are reported like case 2, as a
                    // general error with "api_error".
                    default: {
                        signUpEmailPasswordFragment.showPasswordError(R.string.general_error_title);
                        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                        AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
                        analyticsTracker.trackEvent(AnalyticsEvents.Companion.getCreateAccountPasswordError(), app.util.AppUtils.toBundle(new kotlin.Pair<>("Error", "api_error")), false);
                        break;
                    }
                }
                return;
            }
            // The emitted Boolean is never read: every emission, false or null included, launches
            // MainActivity from the fragment's activity with the same fixed arguments.
            case 3: {
                SignUpNameFragment signUpNameFragment = (SignUpNameFragment) this.target;
                Boolean bool = (Boolean) obj;
                MainActivity.Companion companion = MainActivity.Companion;
                FragmentActivity requireActivity = signUpNameFragment.requireActivity();
                companion.launch(requireActivity, false, true, null);
                return;
            }
            // Builds the two-page price pager for the first win-back screen from the emitted
            // purchase items.
            case 4: {
                BuyWinBack33percFragment buyWinBack33percFragment = (BuyWinBack33percFragment) this.target;
                // The list is filtered twice, once per flag; an item with both flags set lands in
                // both lists, and an item with neither is dropped.
                Iterable list = (List) obj;
                ArrayList winBackOffers = new ArrayList();
                for (Object item : list) {
                    if (((ItemForPurchaseUiDetails) item).isWinBackOffer()) {
                        winBackOffers.add(item);
                    }
                }
                ArrayList regularOffers = new ArrayList();
                for (Object item : list) {
                    if (((ItemForPurchaseUiDetails) item).isRegularOffer()) {
                        regularOffers.add(item);
                    }
                }
                // Always exactly two pages: index 0 for monthly, index 1 for yearly.
                BuyNowPricingFragment.WinBackPrices[] prices = new BuyNowPricingFragment.WinBackPrices[2];
                ItemForPurchaseUiDetails monthlyWinBack = null;
                for (Object item : winBackOffers) {
                    if (((ItemForPurchaseUiDetails) item).isMonthly()) {
                        monthlyWinBack = (ItemForPurchaseUiDetails) item;
                        break;
                    }
                }
                ItemForPurchaseUiDetails monthlyRegular = null;
                for (Object item : regularOffers) {
                    if (((ItemForPurchaseUiDetails) item).isMonthly()) {
                        monthlyRegular = (ItemForPurchaseUiDetails) item;
                        break;
                    }
                }
                // Each page pairs the first monthly win-back item with the first monthly regular
                // item; either side is null when no match exists.
                prices[0] = new BuyNowPricingFragment.WinBackPrices(monthlyWinBack, monthlyRegular);
                ItemForPurchaseUiDetails yearlyWinBack = null;
                for (Object item : winBackOffers) {
                    if (((ItemForPurchaseUiDetails) item).isYearly()) {
                        yearlyWinBack = (ItemForPurchaseUiDetails) item;
                        break;
                    }
                }
                ItemForPurchaseUiDetails yearlyRegular = null;
                for (Object item : regularOffers) {
                    if (((ItemForPurchaseUiDetails) item).isYearly()) {
                        yearlyRegular = (ItemForPurchaseUiDetails) item;
                        break;
                    }
                }
                prices[1] = new BuyNowPricingFragment.WinBackPrices(yearlyWinBack, yearlyRegular);
                // Arrays.asList gives a fixed-size list backed by the array, which is all
                // submitList needs here.
                List pages = java.util.Arrays.asList(prices);
                ViewPager2 viewPager2 = buyWinBack33percFragment.getBind().tabPager;
                BuyWinBack33percFragment.PriceAdapter priceAdapter = new BuyWinBack33percFragment.PriceAdapter();
                priceAdapter.submitList(pages);
                priceAdapter.setOnItemClick(new WinBackClickListener(buyWinBack33percFragment));
                // The adapter must be set before the mediator is attached, because
                // TabLayoutMediator.attach throws if the ViewPager2 has no adapter yet.
                viewPager2.setAdapter(priceAdapter);
                TabLayout tabLayout = buyWinBack33percFragment.getBind().tabLayout;
                TaskDispatcher tabConfiguration = new TaskDispatcher(buyWinBack33percFragment);
                new TabLayoutMediator(tabLayout, viewPager2, tabConfiguration).attach();
                return;
            }
            // Same page building as case 4 for the 7-day win-back screen; only the pager field,
            // adapter class and click-listener setter differ.
            case 5: {
                BuyWinBack7daysFragment buyWinBack7daysFragment = (BuyWinBack7daysFragment) this.target;
                Iterable list = (List) obj;
                ArrayList winBackOffers = new ArrayList();
                for (Object item : list) {
                    if (((ItemForPurchaseUiDetails) item).isWinBackOffer()) {
                        winBackOffers.add(item);
                    }
                }
                ArrayList regularOffers = new ArrayList();
                for (Object item : list) {
                    if (((ItemForPurchaseUiDetails) item).isRegularOffer()) {
                        regularOffers.add(item);
                    }
                }
                BuyNowPricingFragment.WinBackPrices[] prices = new BuyNowPricingFragment.WinBackPrices[2];
                ItemForPurchaseUiDetails monthlyWinBack = null;
                for (Object item : winBackOffers) {
                    if (((ItemForPurchaseUiDetails) item).isMonthly()) {
                        monthlyWinBack = (ItemForPurchaseUiDetails) item;
                        break;
                    }
                }
                ItemForPurchaseUiDetails monthlyRegular = null;
                for (Object item : regularOffers) {
                    if (((ItemForPurchaseUiDetails) item).isMonthly()) {
                        monthlyRegular = (ItemForPurchaseUiDetails) item;
                        break;
                    }
                }
                prices[0] = new BuyNowPricingFragment.WinBackPrices(monthlyWinBack, monthlyRegular);
                ItemForPurchaseUiDetails yearlyWinBack = null;
                for (Object item : winBackOffers) {
                    if (((ItemForPurchaseUiDetails) item).isYearly()) {
                        yearlyWinBack = (ItemForPurchaseUiDetails) item;
                        break;
                    }
                }
                ItemForPurchaseUiDetails yearlyRegular = null;
                for (Object item : regularOffers) {
                    if (((ItemForPurchaseUiDetails) item).isYearly()) {
                        yearlyRegular = (ItemForPurchaseUiDetails) item;
                        break;
                    }
                }
                prices[1] = new BuyNowPricingFragment.WinBackPrices(yearlyWinBack, yearlyRegular);
                List pages = java.util.Arrays.asList(prices);
                ViewPager2 viewPager22 = buyWinBack7daysFragment.getBind().viewPager;
                BuyWinBack7daysFragment.PriceAdapter priceAdapter2 = new BuyWinBack7daysFragment.PriceAdapter();
                priceAdapter2.submitList(pages);
                priceAdapter2.setItemClickListener(new WinBack7daysClickListener(buyWinBack7daysFragment));
                viewPager22.setAdapter(priceAdapter2);
                TabLayout tabLayout = buyWinBack7daysFragment.getBind().tabLayout;
                TaskDispatcher tabConfiguration = new TaskDispatcher(buyWinBack7daysFragment);
                new TabLayoutMediator(tabLayout, viewPager22, tabConfiguration).attach();
                return;
            }
            // Drives the animator from the chat bottom sheet's reported state, so the animation
            // follows the sheet's position.
            case 6: {
                ValueAnimator valueAnimator = (ValueAnimator) this.target;
                ChatViewModel.BottomSheetState bottomSheetState = (ChatViewModel.BottomSheetState) obj;
                int state = bottomSheetState.state;
                // States 1 and 2 copy the slide offset straight into the animator's fraction, 3
                // pins it at 1.0, 4 resets it to 0.0, and any other state leaves the fraction
                // untouched.
                if (state != 1 && state != 2) {
                    if (state != 3) {
                        if (state == 4) {
                            valueAnimator.setCurrentFraction(0.0f);
                        }
                    } else {
                        valueAnimator.setCurrentFraction(1.0f);
                    }
                } else {
                    valueAnimator.setCurrentFraction(bottomSheetState.slideOffset);
                }
                return;
            }
            // Sends one analytics event per emission: state is "FixNow" when a virus was found and
            // "Scan" otherwise, with the status text resolved against the fragment's context.
            case 7: {
                QuickActionsFragment quickActionsFragment = (QuickActionsFragment) this.target;
                AntivirusAreaVM.AntivirusTrackingData antivirusTrackingData = (AntivirusAreaVM.AntivirusTrackingData) obj;
                String str = antivirusTrackingData.getVirusFound() ? "FixNow" : "Scan";
                Context requireContext = quickActionsFragment.requireContext();
                String statusText = antivirusTrackingData.getStatusText(requireContext);
                AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
                analyticsTracker.trackEvent(AnalyticsEvents.Companion.getQuickActionsAntivirusBlockClicked(), app.util.AppUtils.toBundle(new kotlin.Pair<>("state", str), new kotlin.Pair<>("ScanDetails", statusText)), false);
                return;
            }
            // Reacts to network state on the private-browsing activation screen by playing its
            // animation and remembering that the screen has been used.
            case 8: {
                ActivationPrivateBrowsingFragment activationPrivateBrowsingFragment = (ActivationPrivateBrowsingFragment) this.target;
                NetworkState networkState = (NetworkState) obj;
                ActivationPrivateBrowsingFragment.Companion companion = ActivationPrivateBrowsingFragment.Companion;
                if (networkState.isEnabled()) {
                    LottieAnimationView lottieAnimationView = activationPrivateBrowsingFragment.getBinding().animationView;
                    // Limits playback to the second half of the animation, from progress 0.5 to
                    // 1.0.
                    lottieAnimationView.setMinAndMaxProgress(0.5f, 1.0f);
                    lottieAnimationView.playAnimation();
                }
                // The shown flag is stored once a connection was attempted, whether or not it is
                // enabled yet; it is a separate test from the isEnabled check above.
                if (networkState.triedToConnect()) {
                    ActivationPrivateBrowsingFragment.Companion companion2 = ActivationPrivateBrowsingFragment.Companion;
                    Context requireContext = activationPrivateBrowsingFragment.requireContext();
                    AppUtilsKt.setBoolPref(requireContext, "ActivationPrivateBrowsingFragmentShown", true, null, 4);
                }
                return;
            }
            // Same as case 8 for the public Wi-Fi screen, except both the animation and the stored
            // flag depend on the VPN being enabled.
            case 9: {
                ActivationPublicWifiFragment activationPublicWifiFragment = (ActivationPublicWifiFragment) this.target;
                VpnState vpnState = (VpnState) obj;
                ActivationPublicWifiFragment.Companion companion = ActivationPublicWifiFragment.Companion;
                if (vpnState.isEnabled()) {
                    LottieAnimationView lottieAnimationView = activationPublicWifiFragment.getBind().animationView;
                    lottieAnimationView.setMinAndMaxProgress(0.5f, 1.0f);
                    lottieAnimationView.playAnimation();
                }
                if (vpnState.isEnabled()) {
                    ActivationPublicWifiFragment.Companion companion2 = ActivationPublicWifiFragment.Companion;
                    Context requireContext = activationPublicWifiFragment.requireContext();
                    AppUtilsKt.setBoolPref(requireContext, "ActivationPublicWifiFragmentShown", true, null, 4);
                }
                return;
            }
            // Rebuilds the city list: an optional "recently" section followed by an "all" section,
            // each headed by a title row with no city.
            case 10: {
                BrowsingCountriesFragment browsingCountriesFragment = (BrowsingCountriesFragment) this.target;
                BrowsingViewModel.CountriesListData countriesListData = (BrowsingViewModel.CountriesListData) obj;
                // Capacity allows every city plus the two header rows.
                ArrayList arrayList3 = new ArrayList(countriesListData.getCities().size() + 2);
                Collection recentCodes = countriesListData.getRecentCountriesCodes();
                kotlin.Pair pair;
                // The recent section is built only when the list of recent country codes is
                // non-null and non-empty; otherwise every city goes to the "all" section.
                if (recentCodes != null && !recentCodes.isEmpty()) {
                    // Split the cities into recently used ones and the rest
                    ArrayList recentCities = new ArrayList();
                    ArrayList otherCities = new ArrayList();
                    for (Object city : countriesListData.getCities()) {
                        VpnCity vpnCity = (VpnCity) city;
                        Iterable recent = countriesListData.getRecentCountriesCodes();
                        boolean isRecent;
                        if (recent == null) {
                            isRecent = false;
                        } else {
                            // A city counts as recent when its code equals a recent entry's code.
                            // Example: cities A, B and C with recent code B put B into
                            // recentCities and A and C into otherCities.
                            ArrayList codes = new ArrayList(CollectionsKt.collectionSizeOrDefault(recent, 10));
                            for (UsedVpnCountry usedVpnCountry : (Iterable<UsedVpnCountry>) recent) {
                                codes.add(usedVpnCountry.getCode());
                            }
                            isRecent = codes.contains(vpnCity.getCode());
                        }
                        if (isRecent) {
                            recentCities.add(city);
                            continue;
                        }
                        otherCities.add(city);
                    }
                    pair = new kotlin.Pair<>(recentCities, otherCities);
                    String string = browsingCountriesFragment.getString(R.string.browsing_restrFreeContent_feature_countries_category_recently);
                    arrayList3.add(new CityListItem(string, null, false, 0L));
                    ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(recentCities, 10));
                    // Recent rows carry the timestamp of their matching recent entry and are
                    // marked connected when their code matches the connected city's code.
                    for (VpnCity vpnCity : (ArrayList<VpnCity>) recentCities) {
                        VpnCity connectedCity = countriesListData.getConnectedCity();
                        boolean isConnected = Objects.equals(vpnCity.getCode(), connectedCity == null ? null : connectedCity.getCode());
                        Iterable recent = countriesListData.getRecentCountriesCodes();
                        long timeStamp = 0L;
                        if (recent != null) {
                            Iterator it = recent.iterator();
                            UsedVpnCountry usedVpnCountry;
                            // Finds the first recent entry with the city's code. A match always
                            // exists here, because the city was put into recentCities only after
                            // its code was found in this same list.
                            do {
                                if (!it.hasNext()) {
                                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                }
                                usedVpnCountry = (UsedVpnCountry) it.next();
                            } while (!Objects.equals(usedVpnCountry.getCode(), vpnCity.getCode()));
                            timeStamp = usedVpnCountry.getTimeStamp();
                        }
                        arrayList4.add(new CityListItem(null, vpnCity, isConnected, timeStamp));
                    }
                    // Recent rows are ordered with DescendingNameComparator before being added
                    // after the "recently" header.
                    arrayList3.addAll(CollectionsKt.sortedWith(arrayList4, new DescendingNameComparator<>()));
                } else {
                    // Without recent codes the first half of the pair is empty and all cities fall
                    // to the "all" section.
                    pair = new kotlin.Pair<>(CollectionsKt.emptyList(), countriesListData.getCities());
                }
                String allTitle = browsingCountriesFragment.getString(R.string.browsing_restrFreeContent_feature_countries_category_all);
                arrayList3.add(new CityListItem(allTitle, null, false, 0L));
                // Remaining cities are ordered by the value NotRestrictedPredicate yields, and
                // ties are broken by the value LowercaseNameMapper yields; these rows always get
                // timestamp 0.
                Iterable sortedCities = CollectionsKt.sortedWith((Iterable) pair.getSecond(), ComparisonsKt.compareBy(NotRestrictedPredicate.INSTANCE, LowercaseNameMapper.INSTANCE));
                ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedCities, 10));
                for (VpnCity vpnCity : (Iterable<VpnCity>) sortedCities) {
                    VpnCity connectedCity = countriesListData.getConnectedCity();
                    boolean isConnected = Objects.equals(vpnCity.getCode(), connectedCity == null ? null : connectedCity.getCode());
                    arrayList5.add(new CityListItem(null, vpnCity, isConnected, 0L));
                }
                arrayList3.addAll(arrayList5);
                CityListAdapter cityListAdapter = browsingCountriesFragment.getAdapter();
                // The same list is given to setItems and submitList, so the adapter's own copy and
                // the diffed list stay in step.
                cityListAdapter.setItems(arrayList3);
                cityListAdapter.submitList(arrayList3);
                // The runnable is posted to the list view so it runs after the submitted items
                // reach the view.
                browsingCountriesFragment.getBind().resultList.post(new app.dispatch2.ActionRunnable(browsingCountriesFragment));
                return;
            }
            // Plays the footer animation toward the state's side: backward at 1.5x speed when
            // disabled, forward at 1.5x when enabled.
            case 11: {
                BrowsingStartFragment browsingStartFragment = (BrowsingStartFragment) this.target;
                NetworkState networkState = (NetworkState) obj;
                if (networkState.isDisabled()) {
                    LottieAnimationView animation = browsingStartFragment.getBind().footer.animationView;
                    // Only an animation parked near its far end is reversed, and only one near its
                    // start is played forward; one caught in the middle is left alone.
                    if (animation.getProgress() > 0.9f) {
                        animation.setSpeed(-1.5f);
                        animation.playAnimation();
                    }
                } else if (networkState.isEnabled()) {
                    LottieAnimationView animation = browsingStartFragment.getBind().footer.animationView;
                    if (animation.getProgress() < 0.1f) {
                        animation.setSpeed(1.5f);
                        animation.playAnimation();
                    }
                }
                return;
            }
            // Shows the user's full name; a null profile sets null text.
            case 12: {
                AntivirusInitialScanFragment antivirusInitialScanFragment = (AntivirusInitialScanFragment) this.target;
                UserProfile userProfile = (UserProfile) obj;
                LottieActionsBinding binding = antivirusInitialScanFragment.getBind();
                binding.setText(userProfile != null ? userProfile.getNameSurname() : null);
                return;
            }
            // Shows the scan outcome once the event is a ScanResult2; any other ScanEvent is
            // ignored.
            case 13: {
                AntivirusScanProcessFragment antivirusScanProcessFragment = (AntivirusScanProcessFragment) this.target;
                ScanEvent scanEvent = (ScanEvent) obj;
                // With infected items the shield animation fades in and plays, with found items
                // listed below; with none the success animation plays instead.
                if (scanEvent instanceof ScanResult2) {
                    ArrayList<ScanItem> infectedItems = (ArrayList) ((ScanResult2) scanEvent).getInfectedItems();
                    if (!infectedItems.isEmpty()) {
                        LottieAnimationView lottieAnimationView = antivirusScanProcessFragment.getBind().shieldAnimation;
                        lottieAnimationView.animate().alpha(1.0f).start();
                        lottieAnimationView.playAnimation();
                        ProgressTaskRunner progressTaskRunner = new ProgressTaskRunner();
                        // Registers a task at progress 0.7 on the shield animation, run through
                        // the update listener added on the next line.
                        progressTaskRunner.addTask(0.7f, new LottieRepeatSetup(lottieAnimationView));
                        lottieAnimationView.addAnimatorUpdateListener(progressTaskRunner);
                        // More than three items show the first two plus a counter of the rest;
                        // five items show two views and a counter of 3. Three or fewer are all
                        // shown in full.
                        if (infectedItems.size() > 3) {
                            antivirusScanProcessFragment.getBind().contentLayout.addView(antivirusScanProcessFragment.createInfectedItemView(infectedItems.get(0)));
                            antivirusScanProcessFragment.getBind().contentLayout.addView(antivirusScanProcessFragment.createInfectedItemView(infectedItems.get(1)));
                            LinearLayout linearLayout = antivirusScanProcessFragment.getBind().contentLayout;
                            int itemsLeft = infectedItems.size() - 2;
                            LayoutInflater from = LayoutInflater.from(antivirusScanProcessFragment.requireContext());
                            CounterBinding counterBinding = CounterBinding.inflate(from);
                            counterBinding.setCount(itemsLeft);
                            View view = counterBinding.getRoot();
                            linearLayout.addView(view);
                        } else {
                            for (ScanItem scanItem : infectedItems) {
                                antivirusScanProcessFragment.getBind().contentLayout.addView(antivirusScanProcessFragment.createInfectedItemView(scanItem));
                            }
                        }
                        // Each outcome sends its own analytics event, with no parameters.
                        AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getAntivirusResultBadShown(), null, false);
                    } else {
                        LottieAnimationView lottieAnimationView = antivirusScanProcessFragment.getBind().successAnimation;
                        lottieAnimationView.animate().alpha(1.0f).start();
                        lottieAnimationView.playAnimation();
                        AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getAntivirusResultGoodShown(), null, false);
                    }
                }
                return;
            }
            // Passes the emitted list straight to the adapter.
            case 14: {
                ScanStatusAdapter scanStatusAdapter = (ScanStatusAdapter) this.target;
                List list = (List) obj;
                scanStatusAdapter.submitList(list);
                return;
            }
            // Posts a runnable holding the recycler view and the emitted number, so it runs on the
            // view's next message cycle rather than inside this callback.
            case 15: {
                RecyclerView recyclerView = (RecyclerView) this.target;
                Integer num = (Integer) obj;
                recyclerView.post(new ActionRunnable(recyclerView, num));
                return;
            }
            // A null item pops the details screen off the back stack; any non-null item is ignored
            // here.
            case 16: {
                VirusDetailsFragment virusDetailsFragment = (VirusDetailsFragment) this.target;
                InfectedItemUI infectedItemUI = (InfectedItemUI) obj;
                if (infectedItemUI == null) {
                    NavController controller = NavHostFragment.findNavController(virusDetailsFragment);
                    controller.popBackStack();
                }
                return;
            }
            // A null item navigates up from the spyware details screen; any non-null item is
            // ignored here.
            case 17: {
                SpyDetailsFragment spyDetailsFragment = (SpyDetailsFragment) this.target;
                InfectedAppItem infectedAppItem = (InfectedAppItem) obj;
                if (infectedAppItem == null) {
                    NavController controller = NavHostFragment.findNavController(spyDetailsFragment);
                    controller.navigateUp();
                }
                return;
            }
            // Shows the spyware list, or leaves for the main screen once the list is empty.
            case 18: {
                SpywareListFragment spywareListFragment = (SpywareListFragment) this.target;
                List list = (List) obj;
                // An empty list leaves the screen without submitting it, so the adapter keeps
                // whatever it held before.
                if (list.isEmpty()) {
                    spywareListFragment.navigateToMainScreen();
                } else {
                    spywareListFragment.getAdapter().submitList(list);
                }
                return;
            }
            // Binds the user's email into the screen; a null profile binds null.
            case 19: {
                SpywareInitialScanFragment spywareInitialScanFragment = (SpywareInitialScanFragment) this.target;
                UserProfile userProfile = (UserProfile) obj;
                CodeEntryBinding2 binding = spywareInitialScanFragment.getBind();
                binding.setEmail(userProfile != null ? userProfile.getEmail() : null);
                return;
            }
            // Shows infected items split into an apps section and a files section, or leaves for
            // the main screen when the list is empty.
            case 20: {
                AntivirusListFragment antivirusListFragment = (AntivirusListFragment) this.target;
                List list = (List) obj;
                if (list.isEmpty()) {
                    antivirusListFragment.navigateToMainScreen();
                } else {
                    ArrayList items = new ArrayList();
                    ArrayList apps = new ArrayList();
                    ArrayList files = new ArrayList();
                    // Items whose isApp is true go to apps, all others to files, keeping their
                    // emitted order inside each group.
                    for (Object next : list) {
                        if (((InfectedItemUI) next).isApp()) {
                            apps.add(next);
                            continue;
                        }
                        files.add(next);
                    }
                    // A section's header row (null item plus the localized title) is added only
                    // when that group has items. Example: one app and two files give header, app,
                    // header, file, file.
                    if (!apps.isEmpty()) {
                        String string = antivirusListFragment.getString(R.string.antivirus_list_header_apps);
                        items.add(new AntivirusInfoWrapper(null, string));
                        ArrayList appItems = new ArrayList(apps.size());
                        for (InfectedItemUI infectedItemUI : (ArrayList<InfectedItemUI>) apps) {
                            appItems.add(new AntivirusInfoWrapper(infectedItemUI, ""));
                        }
                        items.addAll(appItems);
                    }
                    if (!files.isEmpty()) {
                        String string = antivirusListFragment.getString(R.string.antivirus_list_header_files);
                        items.add(new AntivirusInfoWrapper(null, string));
                        ArrayList fileItems = new ArrayList(files.size());
                        for (InfectedItemUI infectedItemUI : (ArrayList<InfectedItemUI>) files) {
                            fileItems.add(new AntivirusInfoWrapper(infectedItemUI, ""));
                        }
                        items.addAll(fileItems);
                    }
                    // Rows are submitted as one list, apps section first.
                    antivirusListFragment.getAdapter().submitList(items);
                }
                return;
            }
            // Handles the add-email result: success moves on to the scan result, each failure
            // shows a tooltip and logs the reason.
            case 21: {
                IdtgAddEmailFragment idtgAddEmailFragment = (IdtgAddEmailFragment) this.target;
                IdtgViewModel.AddEmailResult addEmailResult = (IdtgViewModel.AddEmailResult) obj;
                int defaultSource = IdtgAddEmailFragment.DEFAULT_SOURCE;
                // A null result does nothing.
                if (addEmailResult != null) {
                    switch (addEmailResult) {
                        case OK: {
                            // The journal field must be set before a success arrives, or this
                            // throws an uninitialised-property exception before navigation.
                            SurveyController scenarioJournal = idtgAddEmailFragment.analytics;
                            if (scenarioJournal == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("scenarioJournal");
                                throw null;
                            }
                            scenarioJournal.onStop();
                            NavController controller = NavHostFragment.findNavController(idtgAddEmailFragment);
                            controller.navigate(R.id.action_idtgEnterEmail_to_idtgScanResult, null, null);
                            // The chat event's bundle holds one entry, keyed by the IDTG product
                            // name with the value "email_added".
                            kotlin.Pair[] pairArr = new kotlin.Pair[1];
                            String name = ProductType.IDTG.getName();
                            pairArr[0] = new kotlin.Pair<>(name, "email_added");
                            Bundle bundle = androidx.core.os.BundleKt.bundleOf(pairArr);
                            ChatEvents.sendChatEvent(new ChatEvents.ChatEvent("feature_activity", bundle));
                            break;
                        }
                        // Each failure logs emailNotAdded with the same localized text the tooltip
                        // showed, so the logged value follows the device language.
                        case ALREADY_EXISTS: {
                            String string = idtgAddEmailFragment.getString(R.string.idtg_addEmail_screen_firstStep_email_already_added);
                            idtgAddEmailFragment.showTooltip(string);
                            AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                            AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
                            AnalyticsTracker.logEvent(analyticsTracker, AnalyticsEvents.emailNotAdded, androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("Error", string)), false, 4);
                            break;
                        }
                        case SERVER_ERROR: {
                            String string = idtgAddEmailFragment.getString(R.string.general_error_title);
                            idtgAddEmailFragment.showTooltip(string);
                            AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                            AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
                            AnalyticsTracker.logEvent(analyticsTracker, AnalyticsEvents.emailNotAdded, androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("Error", string)), false, 4);
                            break;
                        }
                        case NOT_EMAIL: {
                            String string = idtgAddEmailFragment.getString(R.string.idtg_addEmail_screen_firstStep_email_not_valid);
                            idtgAddEmailFragment.showTooltip(string);
                            AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                            AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
                            AnalyticsTracker.logEvent(analyticsTracker, AnalyticsEvents.emailNotAdded, androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("Error", string)), false, 4);
                            break;
                        }
                        case EMPTY_EMAIL: {
                            String string = idtgAddEmailFragment.getString(R.string.idtg_addEmail_screen_firstStep_email_empty);
                            idtgAddEmailFragment.showTooltip(string);
                            AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                            AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
                            AnalyticsTracker.logEvent(analyticsTracker, AnalyticsEvents.emailNotAdded, androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("Error", string)), false, 4);
                            break;
                        }
                        default:
                            break;
                    }
                }
                return;
            }
            // Every emission logs the screen-shown event with the account status built from the
            // profile, and an OK state then pops the back stack.
            case 22: {
                NavController navController = (NavController) this.target;
                InstViewModel.ItemModel state = (InstViewModel.ItemModel) obj;
                app.breach.model.LinkInfo account = state.profile;
                AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
                // The event is sent before the isOk check, so it is logged even when the screen
                // then closes.
                analyticsTracker.trackEvent(companion.getInstagramProtectionScreenShown(), EventTrackerHelperKt.buildAccountStatusBundle(account), false);
                if (state.isOk()) {
                    navController.popBackStack();
                }
                return;
            }
            case 23: {
                ViewPager viewPager = (ViewPager) this.target;
                Integer num = (Integer) obj;
                // The index is bounded by the adapter's page count. An index at or above that
                // count, or a pager without an adapter, is ignored.
                if (viewPager.getAdapter() != null && num.intValue() < viewPager.getAdapter().getCount()) {
                    // The true argument makes the pager scroll smoothly to the page instead of
                    // jumping.
                    viewPager.setCurrentItem(num, true);
                }
                return;
            }
            // Replaces the text "UPGRADE" in the Lottie animation with the emitted string.
            case 24: {
                TextDelegate bindingDelegateHolder = (TextDelegate) this.target;
                String str = (String) obj;
                bindingDelegateHolder.setText("UPGRADE", str);
                return;
            }
            // True shows the animation view (0, View.VISIBLE) and false removes it from layout (8,
            // View.GONE); a null value throws when unboxed.
            case 25: {
                LottieAnimationView lottieAnimationView = (LottieAnimationView) this.target;
                Boolean bool = (Boolean) obj;
                lottieAnimationView.setVisibility(bool.booleanValue() ? 0 : 8);
                return;
            }
            // The checklist reaction lives in updateChecklist.
            case 26:
                updateChecklist(obj);
                return;
            // Shows a send-status message for the desktop email request, or navigates to the done
            // screen on success.
            case 27: {
                SettingsGetDesktop settingsGetDesktop = (SettingsGetDesktop) this.target;
                SettingsGetDesktopViewModel.SendStatus sendStatus = (SettingsGetDesktopViewModel.SendStatus) obj;
                int ordinal;
                if (sendStatus == null) {
                    ordinal = -1;
                } else {
                    // EMPTY_EMAIL to OK follow NONE and PROGRESS, so they map to 1 to 4.
                    ordinal = sendStatus.ordinal() - 1;
                }
                // Only values 1 to 4 act: 1 shows the empty-email balloon, 2 the invalid-email
                // one, 3 a general error, and 4 navigates. A null status gives -1, and enum
                // ordinals 0 and 1 give -1 and 0, so none of them does anything.
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal == 4) {
                                NavController controller = NavHostFragment.findNavController(settingsGetDesktop);
                                // The email is read from the view model's field at the moment of
                                // success and passed on as the "email" argument.
                                String email = settingsGetDesktop.getViewModel().email.get();
                                HashMap map = new HashMap();
                                map.put("email", email);
                                Bundle bundle = new Bundle();
                                // The key was put into the map just above, so this check always
                                // passes and the bundle always carries the email, even a null one.
                                if (map.containsKey("email")) {
                                    bundle.putString("email", (String) map.get("email"));
                                }
                                controller.navigate(R.id.action_settingsDesktop_to_settingsDesktopDone, bundle, null);
                            }
                        } else {
                            String string = settingsGetDesktop.getString(R.string.general_error_title);
                            settingsGetDesktop.showEmailBalloon(string);
                        }
                    } else {
                        String string = settingsGetDesktop.getString(R.string.settings_get_desktop_error_invalid_email);
                        settingsGetDesktop.showEmailBalloon(string);
                    }
                } else {
                    String string = settingsGetDesktop.getString(R.string.settings_get_desktop_error_empty_email);
                    settingsGetDesktop.showEmailBalloon(string);
                }
                return;
            }
            // Sets the binding's enabled value from the app-statistics consent, or null when the
            // profile or its consent is missing.
            case 28: {
                ThemeBindingBase themeBindingBase = (ThemeBindingBase) this.target;
                UserProfile userProfile = (UserProfile) obj;
                SettingsImproveFragment.Companion companion = SettingsImproveFragment.Companion;
                Boolean accepted = null;
                if (userProfile != null) {
                    UserConsents userConsent = userProfile.getUserConsents();
                    if (userConsent != null) {
                        accepted = userConsent.getAppStatistics();
                    }
                }
                themeBindingBase.setEnabled(accepted);
                return;
            }
            // Any kind without its own case ends here, so the target must be a
            // FragmentViewBindingDelegate and the value a LifecycleOwner, or the casts throw.
            default: {
                FragmentViewBindingDelegate fragmentViewBindingDelegate = (FragmentViewBindingDelegate) this.target;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) obj;
                // Reached for kind 30. It adds an observer, built from the delegate, to the
                // emitted owner's lifecycle on each emission.
                fragmentViewBindingDelegate.clearOnDestroy(lifecycleOwner);
                return;
            }
        }
    }

    /**
     * Builds the kind 6 observer that moves this animator with the chat bottom sheet.
     */
    public TaggedObserver(ValueAnimator valueAnimator) {
        this.kind = 6;
        this.target = valueAnimator;
    }

    /**
     * Builds the kind 22 observer that logs the Instagram protection screen and pops this
     * controller's back stack when the state is OK.
     */
    public TaggedObserver(NavController navController) {
        this.kind = 22;
        this.target = navController;
    }

    /**
     * Builds the kind 15 observer that posts work for each emitted number onto this recycler view.
     */
    public TaggedObserver(RecyclerView recyclerView) {
        this.kind = 15;
        this.target = recyclerView;
    }

    /**
     * Builds the kind 23 observer that smoothly scrolls this pager to each valid emitted index.
     */
    public TaggedObserver(ViewPager viewPager) {
        this.kind = 23;
        this.target = viewPager;
    }

    /**
     * Builds the kind 2 observer that handles sign-up results on the email and password screen.
     */
    public TaggedObserver(SignUpEmailPasswordFragment signUpEmailPasswordFragment) {
        this.kind = 2;
        this.target = signUpEmailPasswordFragment;
    }

    /**
     * Builds the kind 3 observer that opens the main activity on each emission.
     */
    public TaggedObserver(SignUpNameFragment signUpNameFragment) {
        this.kind = 3;
        this.target = signUpNameFragment;
    }

    /**
     * Builds the kind 4 observer that fills the win-back price pager on this screen.
     */
    public TaggedObserver(BuyWinBack33percFragment buyWinBack33percFragment) {
        this.kind = 4;
        this.target = buyWinBack33percFragment;
    }

    /**
     * Builds the kind 5 observer that fills the 7-day win-back price pager.
     */
    public TaggedObserver(BuyWinBack7daysFragment buyWinBack7daysFragment) {
        this.kind = 5;
        this.target = buyWinBack7daysFragment;
    }

    /**
     * Builds the kind 7 observer that logs antivirus quick-action clicks.
     */
    public TaggedObserver(QuickActionsFragment quickActionsFragment) {
        this.kind = 7;
        this.target = quickActionsFragment;
    }

    /**
     * Builds the kind 8 observer for the private-browsing activation screen.
     */
    public TaggedObserver(ActivationPrivateBrowsingFragment activationPrivateBrowsingFragment) {
        this.kind = 8;
        this.target = activationPrivateBrowsingFragment;
    }

    /**
     * Builds the kind 9 observer for the public Wi-Fi activation screen.
     */
    public TaggedObserver(ActivationPublicWifiFragment activationPublicWifiFragment) {
        this.kind = 9;
        this.target = activationPublicWifiFragment;
    }

    /**
     * Builds the kind 10 observer that rebuilds the recent and all city sections.
     */
    public TaggedObserver(BrowsingCountriesFragment browsingCountriesFragment) {
        this.kind = 10;
        this.target = browsingCountriesFragment;
    }

    /**
     * Builds the kind 11 observer that plays the footer animation toward the current network
     * state.
     */
    public TaggedObserver(BrowsingStartFragment browsingStartFragment) {
        this.kind = 11;
        this.target = browsingStartFragment;
    }

    /**
     * Builds the kind 12 observer that binds the user's name.
     */
    public TaggedObserver(AntivirusInitialScanFragment antivirusInitialScanFragment) {
        this.kind = 12;
        this.target = antivirusInitialScanFragment;
    }

    /**
     * Builds the kind 13 observer that shows the finished scan's outcome.
     */
    public TaggedObserver(AntivirusScanProcessFragment antivirusScanProcessFragment) {
        this.kind = 13;
        this.target = antivirusScanProcessFragment;
    }

    /**
     * Builds the kind 16 observer that closes the virus details screen when its item disappears.
     */
    public TaggedObserver(VirusDetailsFragment virusDetailsFragment) {
        this.kind = 16;
        this.target = virusDetailsFragment;
    }

    /**
     * Builds the kind 17 observer that navigates up when the spyware item disappears.
     */
    public TaggedObserver(SpyDetailsFragment spyDetailsFragment) {
        this.kind = 17;
        this.target = spyDetailsFragment;
    }

    /**
     * Builds the kind 18 observer that fills or leaves the spyware list.
     */
    public TaggedObserver(SpywareListFragment spywareListFragment) {
        this.kind = 18;
        this.target = spywareListFragment;
    }

    /**
     * Builds the kind 19 observer that binds the user's email.
     */
    public TaggedObserver(SpywareInitialScanFragment spywareInitialScanFragment) {
        this.kind = 19;
        this.target = spywareInitialScanFragment;
    }

    /**
     * Builds the kind 20 observer that groups infected items into app and file sections.
     */
    public TaggedObserver(AntivirusListFragment antivirusListFragment) {
        this.kind = 20;
        this.target = antivirusListFragment;
    }

    /**
     * Builds the kind 21 observer that reacts to add-email results.
     */
    public TaggedObserver(IdtgAddEmailFragment idtgAddEmailFragment) {
        this.kind = 21;
        this.target = idtgAddEmailFragment;
    }

    /**
     * Builds the kind 26 observer whose emissions go to updateChecklist.
     */
    public TaggedObserver(ChecklistFragment checklistFragment) {
        this.kind = 26;
        this.target = checklistFragment;
    }

    /**
     * Builds the kind 27 observer that reacts to the desktop email send status.
     */
    public TaggedObserver(SettingsGetDesktop settingsGetDesktop) {
        this.kind = 27;
        this.target = settingsGetDesktop;
    }

    /**
     * Kind 30 has no case of its own and is handled by the default branch in onChanged.
     */
    public TaggedObserver(FragmentViewBindingDelegate fragmentViewBindingDelegate) {
        this.kind = 30;
        this.target = fragmentViewBindingDelegate;
    }

    /**
     * Builds the kind 25 observer that toggles this animation view between visible and gone.
     */
    public TaggedObserver(LottieAnimationView lottieAnimationView) {
        this.kind = 25;
        this.target = lottieAnimationView;
    }

    /**
     * Builds the kind 14 observer that submits each emitted list to this adapter.
     */
    public TaggedObserver(ScanStatusAdapter scanStatusAdapter) {
        this.kind = 14;
        this.target = scanStatusAdapter;
    }

    /**
     * Builds the kind 0 observer that applies consent flags to analytics through these components.
     */
    public TaggedObserver(AppComponents appComponents) {
        this.kind = 0;
        this.target = appComponents;
    }

    /**
     * Builds the kind 24 observer that swaps the "UPGRADE" text in the animation.
     */
    public TaggedObserver(TextDelegate bindingDelegateHolder) {
        this.kind = 24;
        this.target = bindingDelegateHolder;
    }

    /**
     * Builds the kind 1 observer that starts a send coroutine for each non-empty list.
     */
    public TaggedObserver(ChatRepoImpl chatRepoImpl) {
        this.kind = 1;
        this.target = chatRepoImpl;
    }

    /**
     * Builds the kind 28 observer that binds the statistics-consent value.
     */
    public TaggedObserver(ThemeBindingBase themeBindingBase) {
        this.kind = 28;
        this.target = themeBindingBase;
    }
}
