/*
 * Turns LiveData updates from login, sign-up, onboarding, purchase, identity-monitoring,
 * account-scanning and license-check screens into the UI reaction each screen needs, all through
 * one Observer class. Each constructor stores two screen objects in target and argument and fixes
 * an integer type. onChanged switches on that type and casts the two stored objects and the
 * emitted value back to what its branch expects. The branch then navigates, shows a dialog,
 * balloon or snackbar, starts a purchase or coroutine, or logs analytics. The only mutable state
 * is the swipe helper kept between calls for the leaks list, so an observer must only observe a
 * LiveData whose values match its constructor's branch.
 */
package app.callbacks;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.analytics.EventTrackerHelperKt;
import app.auth.LoginSignUpViewModel;
import app.auth.ui.LoginWithTokenFragmentArgs;
import app.onboarding.NavigateToSignUpEmail;
import app.breach.model.BreachInfo;
import app.breach.model.BreachItem;
import app.breach.model.LinkInfo;
import app.breach.model.UserProfile;
import app.buy.BuyViewModel;
import app.buy.ItemForPurchaseUiDetails;
import app.core.Logger2;
import kotlin.NoWhenBranchMatchedException;
import app.identity.AddEmailToMonitorJob;
import app.identity.BreachInfoWrapper;
import app.identity.EmptyStateVisibility;
import app.identity.LeakItemClickAction;
import app.inst.InstViewModel;
import license.LicenseUiInfo;
import app.mainpager.MainPagerClickListener;
import app.player.AppExtensionsKt;
import app.player.DialogBuilder;
import app.player.SwipeActionCallback;
import co.peldator.android.billing.localdb.AugmentedSkuDetails;
import app.dashboard.RecommendationFragment;
import app.repository.LoginResult;
import app.repository.TrialStartResult;
import app.settings.actions.SettingsStartClickListener;
import app.signup.NavigateAfterSignUp;
import app.util.AppInfoUtils;
import app.util.AppUtils;
import app.util.PreferenceKeys;
import app.util.StringUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.viewpager2.widget.ViewPager2;

import co.peldator.android.R;
import co.peldator.android.common.RatingPrompt;
import co.peldator.android.ui.MainActivity;
import co.peldator.android.ui.auth.login.v3.LoginWithTokenFragment;
import co.peldator.android.ui.auth.onboarding.OnboardingPagerFragment;
import co.peldator.android.ui.auth.signup.v3.SignUpEmailPasswordFragment;
import co.peldator.android.ui.buy.BuyNowFragment;
import co.peldator.android.ui.buy.offer.BuyOffer50PercFragment;
import co.peldator.android.ui.buy.winback.BuyWinBack33percFragment;
import co.peldator.android.ui.buy.winback.BuyWinBack7daysFragment;
import co.peldator.android.ui.dashboard.device.DeviceAreaFragment;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgEmailVerificationFragment;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgLeaksFragment;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgStartFragment;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgViewModel;
import co.peldator.android.ui.dashboard.identity.inst.scanning.InstAddAccountFragment;
import co.peldator.android.ui.dashboard.identity.inst.scanning.InstaScanningVm;
import co.peldator.android.ui.mainpager.MainScreenPagerFragment;
import co.peldator.android.ui.selvaro.SelvaRoListFragment;
import co.peldator.android.ui.settings.SettingsStartFragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Dispatches on a type tag instead of using subclasses, so one class serves eighteen observation
 * sites. The constructor signature is the only link between the stored objects and the branch that
 * reads them.
 */
public final class ResultObserver implements Observer {

    /**
     * First object captured at construction. Its concrete type depends on the constructor and is
     * recovered by a cast in the matching onChanged branch.
     */
    public final Object target;
    /**
     * Second captured object, cast back in onChanged alongside target. For types 10 and 11 it is
     * an id String that is passed on to navigation or to the leaks click action.
     */
    public final Object argument;
    // Selects which observer body runs in onChanged.
    public final int type;
    // The swipe helper attached by case 11, kept so the previous one can be detached.
    private ItemTouchHelper swipeHelper;

    /**
     * Type 0: the partner is compared with the account on the emitted profile, and the activity
     * both themes and hosts the resulting dialog.
     */
    public ResultObserver(RatingPrompt partner, MainActivity activity) {
        this.type = 0;
        this.target = partner;
        this.argument = activity;
    }

    /**
     * Type 1: the view anchors the error snackbar shown when a token login fails.
     */
    public ResultObserver(LoginWithTokenFragment fragment, View view) {
        this.type = 1;
        this.target = fragment;
        this.argument = view;
    }

    /**
     * Type 2: the NavController drives both the token-login route and the email sign-up route.
     */
    public ResultObserver(NavController nav, OnboardingPagerFragment fragment) {
        this.type = 2;
        this.target = nav;
        this.argument = fragment;
    }

    /**
     * Type 3: like type 1, but for sign-up results, which can also report a newly created user.
     */
    public ResultObserver(SignUpEmailPasswordFragment fragment, View view) {
        this.type = 3;
        this.target = fragment;
        this.argument = view;
    }

    /**
     * Type 4: the pager anchors the snackbar shown when starting a trial fails.
     */
    public ResultObserver(BuyNowFragment fragment, ViewPager2 pager) {
        this.type = 4;
        this.target = fragment;
        this.argument = pager;
    }

    /**
     * Types 5 to 8 share one shape: the details carry the sku to look for in the emitted list, and
     * the fragment supplies the BuyViewModel and the activity for the purchase.
     */
    public ResultObserver(ItemForPurchaseUiDetails details, BuyNowFragment fragment) {
        this.type = 5;
        this.target = details;
        this.argument = fragment;
    }

    public ResultObserver(ItemForPurchaseUiDetails details, BuyOffer50PercFragment fragment) {
        this.type = 6;
        this.target = details;
        this.argument = fragment;
    }

    public ResultObserver(ItemForPurchaseUiDetails details, BuyWinBack33percFragment fragment) {
        this.type = 7;
        this.target = details;
        this.argument = fragment;
    }

    public ResultObserver(ItemForPurchaseUiDetails details, BuyWinBack7daysFragment fragment) {
        this.type = 8;
        this.target = details;
        this.argument = fragment;
    }

    /**
     * Types 9 and 12 only delay work, and the view supplies the handler used by postDelayed.
     */
    public ResultObserver(View view, DeviceAreaFragment fragment) {
        this.type = 9;
        this.target = view;
        this.argument = fragment;
    }

    /**
     * Type 10: emailId is forwarded as the navigation argument after a successful code
     * verification.
     */
    public ResultObserver(IdtgEmailVerificationFragment fragment, String emailId) {
        this.type = 10;
        this.target = fragment;
        this.argument = emailId;
    }

    /**
     * Type 11: scanItemId is passed to the click action of every swipe callback this observer
     * builds.
     */
    public ResultObserver(IdtgLeaksFragment fragment, String scanItemId) {
        this.type = 11;
        this.target = fragment;
        this.argument = scanItemId;
    }

    public ResultObserver(View view, IdtgStartFragment fragment) {
        this.type = 12;
        this.target = view;
        this.argument = fragment;
    }

    /**
     * Type 13: the BooleanRef is shared with the caller, so the one-time analytics flag it holds
     * survives across emissions and is visible outside this observer.
     */
    public ResultObserver(kotlin.jvm.internal.Ref.BooleanRef isAddAccountTracked, InstAddAccountFragment fragment) {
        this.type = 13;
        this.target = isAddAccountTracked;
        this.argument = fragment;
    }

    /**
     * Type 14: the license is handed to the confirm-button handler of the failure dialog.
     */
    public ResultObserver(MainScreenPagerFragment fragment, LicenseUiInfo license) {
        this.type = 14;
        this.target = fragment;
        this.argument = license;
    }

    /**
     * Types 15 and 16 route to identity screens through the given NavController. The fragment only
     * supplies the IdtgViewModel whose selected item may be set.
     */
    public ResultObserver(NavController nav, RecommendationFragment fragment) {
        this.type = 15;
        this.target = nav;
        this.argument = fragment;
    }

    public ResultObserver(NavController nav, SelvaRoListFragment fragment) {
        this.type = 16;
        this.target = nav;
        this.argument = fragment;
    }

    /**
     * Type 17 lands in the default branch of onChanged, so that branch also runs for any type
     * value not matched earlier.
     */
    public ResultObserver(SettingsStartFragment fragment, LicenseUiInfo license) {
        this.type = 17;
        this.target = fragment;
        this.argument = license;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Object found = null;
        // Each case casts target and argument to the types its constructor stored. A pairing that
        // does not match fails with ClassCastException at the first cast.
        switch (type) {
            case 0: {
                RatingPrompt partner = (RatingPrompt) this.target;
                MainActivity activity = (MainActivity) this.argument;
                UserProfile userProfile = (UserProfile) obj;
                // A null profile, or one whose account already equals the partner, shows nothing.
                // Only a mismatch prompts the user to switch accounts.
                if (userProfile != null && userProfile.getCbtAccount() != partner) {
                    ContextThemeWrapper themeWrapper = new ContextThemeWrapper(activity, android.R.style.Theme_Material_Dialog_MinWidth);
                    Dialog dialog = new Dialog(themeWrapper);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_login_to_waoo);
                    // The top button's handler receives both the dialog and the activity, while
                    // the bottom button only dismisses the dialog.
                    dialog.findViewById(R.id.btnTop).setOnClickListener(new ClickHandler(dialog, activity));
                    TextView tv = (TextView) dialog.findViewById(R.id.textViewSubtitle);
                    int subtitle;
                    // NO and RA share one subtitle. Any other partner value throws
                    // NoWhenBranchMatchedException after the dialog was built but before it is
                    // shown.
                    switch (partner) {
                        case WAOO:
                            subtitle = R.string.dashboard_login_to_waoo_subtitle;
                            break;
                        case NO:
                        case RA:
                            subtitle = R.string.dashboard_login_to_ra_subtitle;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    tv.setText(subtitle);
                    dialog.findViewById(R.id.btnBottom).setOnClickListener(new DismissDialogClickListener(dialog, 0));
                    dialog.show();
                    AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                    // Logged only after show, so the event counts prompts that were actually
                    // displayed.
                    AnalyticsTracker.logEvent(tracker, AnalyticsEvents.Companion.getSwitchYourAcccountShown(), null, false, 6);
                }
                return;
            }
            case 1: {
                LoginWithTokenFragment fragment = (LoginWithTokenFragment) this.target;
                View view = (View) this.argument;
                LoginResult result = (LoginResult) obj;
                // A null result is ignored. OK and DEVICE_LIMIT_EXCEEDED both count as a
                // successful login and open MainActivity.
                if (result != null) {
                    switch (result) {
                        case OK:
                        case DEVICE_LIMIT_EXCEEDED: {
                            MainActivity.Companion companion = MainActivity.Companion;
                            FragmentActivity fragmentActivity = fragment.requireActivity();
                            companion.launch(fragmentActivity, true, false, null);
                            break;
                        }
                        default: {
                            LoginSignUpViewModel loginVm = fragment.getLoginVm();
                            // Every other result launches the attribution cleanup in the login
                            // view model's scope without waiting for it. It then returns to the
                            // login start screen and shows a generic error.
                            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(loginVm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> app.auth.CleanAttributionSuspendKt.cleanApsFlyerAttribution(loginVm, continuation));
                            NavController nav = NavHostFragment.findNavController(fragment);
                            nav.navigate(R.id.action_loginWithToken_to_loginStart, null, null);
                            String error = fragment.getString(R.string.general_error_title);
                            AppExtensionsKt.showSnackbar(view, error);
                            break;
                        }
                    }
                }
                return;
            }
            case 2: {
                NavController nav = (NavController) this.target;
                OnboardingPagerFragment fragment = (OnboardingPagerFragment) this.argument;
                Boolean hasToken = (Boolean) obj;
                // hasToken is unboxed directly, so the emitted value must not be null. With a
                // token the user goes straight to token login; without one the pager animates and
                // then navigates to email sign-up.
                if (hasToken) {
                    String token = fragment.getLoginVm().getApsFlyerAttributionManager().getToken();
                    HashMap map = new HashMap<>();
                    // The token is read again from the attribution manager rather than taken from
                    // the emitted value. If it is null, IllegalArgumentException is thrown before
                    // any navigation or analytics.
                    if (token == null) {
                        throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
                    }
                    map.put("token", token);
                    // The token travels to LoginWithTokenFragment through its generated args
                    // bundle under the key token.
                    nav.navigate(R.id.loginWithTokenFragment, new LoginWithTokenFragmentArgs(map, null).toBundle(), null);
                    AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                    tracker.trackEvent(AnalyticsEvents.Companion.getWelcomeLetsGoClicked(), null, false);
                } else {
                    fragment.animateScaleIn(new NavigateToSignUpEmail(nav));
                }
                return;
            }
            case 3: {
                SignUpEmailPasswordFragment fragment = (SignUpEmailPasswordFragment) this.target;
                View view = (View) this.argument;
                LoginResult result = (LoginResult) obj;
                if (result != null) {
                    // The same two results as type 1 count as a login. Each success fires the
                    // internal, AppsFlyer, Firebase and Facebook events before MainActivity
                    // launches.
                    switch (result) {
                        case OK:
                        case DEVICE_LIMIT_EXCEEDED: {
                            AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                            kotlin.Pair<String, String> event = AnalyticsEvents.Companion.getUserLoggedIn();
                            tracker.trackEvent(event, null, false);
                            tracker.trackAppsFlyerEvent("af_login", null);
                            tracker.trackFirebaseEvent(event, null);
                            tracker.trackFacebookEvent("fb_mobile_login");
                            MainActivity.Companion companion = MainActivity.Companion;
                            FragmentActivity fragmentActivity = fragment.requireActivity();
                            companion.launch(fragmentActivity, true, false, null);
                            break;
                        }
                        // Both new-user results go through NavigateAfterSignUp, which receives the
                        // exact result. The sign-up analytics are sent after the animation is
                        // started.
                        case CREATED_NEW_USER:
                        case CREATED_NEW_USER_WITH_MASKED_EMAIL: {
                            fragment.playEntranceAnimation(new NavigateAfterSignUp(fragment, result));
                            AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                            kotlin.Pair<String, String> event = AnalyticsEvents.Companion.getUserSignedUp();
                            tracker.trackEvent(event, null, false);
                            tracker.trackAppsFlyerEvent("af_complete_registration", null);
                            tracker.trackFirebaseEvent(event, null);
                            tracker.trackFacebookEvent("fb_mobile_complete_registration");
                            break;
                        }
                        // Any remaining result only shows the generic error snackbar; no
                        // navigation happens.
                        default: {
                            String error = fragment.getString(R.string.general_error_title);
                            AppExtensionsKt.showSnackbar(view, error);
                            break;
                        }
                    }
                }
                return;
            }
            case 4: {
                BuyNowFragment fragment = (BuyNowFragment) this.target;
                ViewPager2 pager = (ViewPager2) this.argument;
                TrialStartResult result = (TrialStartResult) obj;
                // Only OK counts as success. Null and every other result fall through to the error
                // snackbar.
                if (result == TrialStartResult.OK) {
                    AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                    kotlin.Pair<String, String> event = AnalyticsEvents.Companion.getTrialStart();
                    // The trial start is recorded in the internal tracker, AppsFlyer and Firebase
                    // before leaving for the main screen.
                    tracker.trackEvent(event);
                    tracker.trackAppsFlyerEvent("af_start_trial", null);
                    tracker.trackFirebaseEvent(event, null);
                    fragment.navigateToMainScreen();
                } else {
                    String error = fragment.getString(R.string.general_error_title);
                    Snackbar snackbar = AppExtensionsKt.makeSnackbar(pager, error);
                    // The snackbar's background tint and message color are overridden with fixed
                    // color ints. The message view is reached as the first child of the snackbar
                    // view.
                    ColorStateList backgroundTint = ColorStateList.valueOf(-1);
                    snackbar.getView().setBackgroundTintList(backgroundTint);
                    ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getMessageView().setTextColor(-16777216);
                    snackbar.show();
                }
                return;
            }
            case 5: {
                ItemForPurchaseUiDetails details = (ItemForPurchaseUiDetails) this.target;
                BuyNowFragment fragment = (BuyNowFragment) this.argument;
                List list = (List) obj;
                // Linear search for the first list entry whose sku equals the wanted one; for
                // example, a wanted sku b in entries a, b, b picks the first b. An empty list or
                // no match leaves found null, and nothing is purchased. The list itself must be
                // non-null.
                for (Object item : list) {
                    if (Objects.equals(((AugmentedSkuDetails) item).sku, details.sku)) {
                        found = item;
                        break;
                    }
                }
                AugmentedSkuDetails plan = (AugmentedSkuDetails) found;
                if (plan != null) {
                    BuyViewModel buyViewModel = fragment.getBuyViewModel();
                    FragmentActivity fragmentActivity = fragment.requireActivity();
                    buyViewModel.launchPurchase(fragmentActivity, plan);
                }
                return;
            }
            case 6: {
                ItemForPurchaseUiDetails details = (ItemForPurchaseUiDetails) this.target;
                BuyOffer50PercFragment fragment = (BuyOffer50PercFragment) this.argument;
                List list = (List) obj;
                for (Object item : list) {
                    // A null details makes the wanted sku null, and Objects.equals then matches
                    // the first entry whose own sku is null.
                    if (Objects.equals(((AugmentedSkuDetails) item).sku, details == null ? null : details.sku)) {
                        found = item;
                        break;
                    }
                }
                AugmentedSkuDetails plan = (AugmentedSkuDetails) found;
                if (plan != null) {
                    BuyViewModel buyViewModel = fragment.getBuyViewModel();
                    FragmentActivity fragmentActivity = fragment.requireActivity();
                    buyViewModel.launchPurchase(fragmentActivity, plan);
                }
                return;
            }
            case 7: {
                ItemForPurchaseUiDetails details = (ItemForPurchaseUiDetails) this.target;
                BuyWinBack33percFragment fragment = (BuyWinBack33percFragment) this.argument;
                List list = (List) obj;
                for (Object item : list) {
                    // Same search and purchase as type 6, carried out for
                    // BuyWinBack33percFragment.
                    if (Objects.equals(((AugmentedSkuDetails) item).sku, details == null ? null : details.sku)) {
                        found = item;
                        break;
                    }
                }
                AugmentedSkuDetails plan = (AugmentedSkuDetails) found;
                if (plan != null) {
                    BuyViewModel buyViewModel = fragment.getBuyViewModel();
                    FragmentActivity fragmentActivity = fragment.requireActivity();
                    buyViewModel.launchPurchase(fragmentActivity, plan);
                }
                return;
            }
            case 8: {
                ItemForPurchaseUiDetails details = (ItemForPurchaseUiDetails) this.target;
                BuyWinBack7daysFragment fragment = (BuyWinBack7daysFragment) this.argument;
                List list = (List) obj;
                for (Object item : list) {
                    // Same search and purchase as type 6, carried out for BuyWinBack7daysFragment.
                    if (Objects.equals(((AugmentedSkuDetails) item).sku, details == null ? null : details.sku)) {
                        found = item;
                        break;
                    }
                }
                AugmentedSkuDetails plan = (AugmentedSkuDetails) found;
                if (plan != null) {
                    BuyViewModel buyViewModel = fragment.getBuyViewModel();
                    FragmentActivity fragmentActivity = fragment.requireActivity();
                    buyViewModel.launchPurchase(fragmentActivity, plan);
                }
                return;
            }
            case 9: {
                View view = (View) this.target;
                DeviceAreaFragment fragment = (DeviceAreaFragment) this.argument;
                Boolean finished = (Boolean) obj;
                // The Boolean is passed on unchanged, even when null, and the runnable runs 500 ms
                // later through the view's handler.
                view.postDelayed(new ActionRunnable(fragment, finished), 500L);
                return;
            }
            case 10: {
                IdtgEmailVerificationFragment fragment = (IdtgEmailVerificationFragment) this.target;
                String emailId = (String) this.argument;
                IdtgViewModel.VerifyCodeResult verifyCodeResult = (IdtgViewModel.VerifyCodeResult) obj;
                int branch;
                // A null result maps to -1 and so reaches the default branch.
                if (verifyCodeResult == null) {
                    branch = -1;
                } else {
                    // Table lookup from the enum ordinal to a branch: ordinals 0 to 4 give
                    // branches 1, 3, 2, 4, 5. So ordinal 2 also navigates, while ordinal 1 shows
                    // the generic error, and an ordinal of 5 or more would throw
                    // ArrayIndexOutOfBoundsException.
                    branch = new int[]{1, 3, 2, 4, 5}[verifyCodeResult.ordinal()];
                }
                switch (branch) {
                    case 1:
                    case 2: {
                        NavController nav = NavHostFragment.findNavController(fragment);
                        HashMap map = new HashMap<>();
                        map.put("emailId", emailId);
                        Bundle bundle = new Bundle();
                        // The key was just put, so containsKey is always true and the bundle
                        // always carries emailId.
                        if (map.containsKey("emailId")) {
                            bundle.putString("emailId", (String) map.get("emailId"));
                        }
                        nav.navigate(R.id.action_idtgEmailVerificationFragment_to_idtgReviewLeaksFragment, bundle, null);
                        break;
                    }
                    case 3: {
                        String error = fragment.getString(R.string.general_error_title);
                        fragment.showBalloon(error);
                        kotlin.Pair[] params = new kotlin.Pair[1];
                        // Each failure branch tags the event with the same server_error prefix
                        // followed by the localized message shown to the user, so the logged text
                        // depends on the device language.
                        params[0] = new kotlin.Pair<>("error", "server_error : " + error);
                        AnalyticsTracker.logEvent(AnalyticsTracker.INSTANCE, AnalyticsEvents.Companion.getVerificationFailed(), AppUtils.toBundle(params), false, 4);
                        break;
                    }
                    case 4: {
                        String error = fragment.getString(R.string.idtg_emailVerification_code_verification_error);
                        fragment.showBalloon(error);
                        kotlin.Pair[] params = new kotlin.Pair[1];
                        params[0] = new kotlin.Pair<>("error", "server_error : " + error);
                        AnalyticsTracker.logEvent(AnalyticsTracker.INSTANCE, AnalyticsEvents.Companion.getVerificationFailed(), AppUtils.toBundle(params), false, 4);
                        break;
                    }
                    case 5: {
                        String error = fragment.getString(R.string.idtg_emailVerification_code_empty_error);
                        fragment.showBalloon(error);
                        kotlin.Pair[] params = new kotlin.Pair[1];
                        params[0] = new kotlin.Pair<>("error", "server_error : " + error);
                        AnalyticsTracker.logEvent(AnalyticsTracker.INSTANCE, AnalyticsEvents.Companion.getVerificationFailed(), AppUtils.toBundle(params), false, 4);
                        break;
                    }
                    // Reached for a null result. It repeats the generic error handling of branch
                    // 3.
                    default: {
                        String error = fragment.getString(R.string.general_error_title);
                        fragment.showBalloon(error);
                        kotlin.Pair[] params = new kotlin.Pair[1];
                        params[0] = new kotlin.Pair<>("error", "server_error : " + error);
                        AnalyticsTracker.logEvent(AnalyticsTracker.INSTANCE, AnalyticsEvents.Companion.getVerificationFailed(), AppUtils.toBundle(params), false, 4);
                        break;
                    }
                }
                return;
            }
            case 11: {
                IdtgLeaksFragment fragment = (IdtgLeaksFragment) this.target;
                String scanItemId = (String) this.argument;
                List breaches = (List) obj;
                // pendingCount holds the raw breach count and selectedIndex the number of breaches
                // that are not high risk. For example, 5 breaches of which 2 are high risk give 5
                // and 3.
                fragment.pendingCount = breaches.size();
                // Records the size under the fragment's log tag through recordException; nothing
                // is thrown here.
                Logger2.INSTANCE.withTag(AppExtensionsKt.getLogTag(fragment)).recordException("breaches size = " + breaches.size(), true);
                ArrayList selected = new ArrayList<>();
                Iterator iterator = breaches.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (!((BreachInfo) next).isHighRisk()) {
                        selected.add(next);
                    }
                }
                fragment.selectedIndex = selected.size();
                Context context = fragment.requireContext();
                // The wrapped list can contain header rows in addition to one row per breach.
                ArrayList<BreachInfoWrapper> items = AppInfoUtils.buildBreachListItems(breaches, context, true);
                int count;
                if (items.isEmpty()) {
                    count = 0;
                } else {
                    count = 0;
                    for (BreachInfoWrapper item : items) {
                        // Counts only non-header rows, and the negative check catches int overflow
                        // of the counter through throwCountOverflow. For example, header, item,
                        // item, header, item gives 3.
                        if (!item.isHeader() && ++count < 0) {
                            kotlin.collections.CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                // itemsCount excludes headers, so it can differ from pendingCount.
                fragment.itemsCount = count;
                Logger2.INSTANCE.withTag(AppExtensionsKt.getLogTag(fragment)).recordException("breachesWrappersCount = " + fragment.itemsCount, true);
                // The adapter receives the full list, headers included.
                fragment.adapter.submitList(items);
                String swipeText = fragment.getString(R.string.idtg_details_breach_list_swipe_text);
                Context swipeContext = fragment.requireContext();
                Drawable swipeBackground = androidx.core.content.ContextCompat.getDrawable(swipeContext, R.drawable.bg_swipe_to_remove_rounded_blue_dark);
                EmptyStateVisibility emptyStateVisibility = new EmptyStateVisibility(fragment);
                LeakItemClickAction leakItemClickAction = new LeakItemClickAction(fragment, scanItemId);
                // A fresh callback is built on each emission from the current swipe text,
                // background, empty-state action and click action.
                SwipeActionCallback swipeActionCallback = new SwipeActionCallback(null, swipeText, swipeBackground, emptyStateVisibility, leakItemClickAction);
                // Detaching the previous helper first keeps a single swipe handler on the list.
                // Without it, each emission would stack another helper on the same RecyclerView.
                if (swipeHelper != null) {
                    swipeHelper.attachToRecyclerView(null);
                }
                swipeHelper = new ItemTouchHelper(swipeActionCallback);
                swipeHelper.attachToRecyclerView(fragment.bind.recyclerView);
                return;
            }
            case 12: {
                View view = (View) this.target;
                IdtgStartFragment fragment = (IdtgStartFragment) this.argument;
                Boolean finished = (Boolean) obj;
                view.postDelayed(new ActionRunnable(fragment, finished), 500L);
                return;
            }
            case 13: {
                kotlin.jvm.internal.Ref.BooleanRef isAddAccountTracked = (kotlin.jvm.internal.Ref.BooleanRef) this.target;
                InstAddAccountFragment fragment = (InstAddAccountFragment) this.argument;
                InstViewModel.ItemModel value = (InstViewModel.ItemModel) obj;
                // Emissions without a profile change nothing, including the tracking flag.
                if (value.hasProfile()) {
                    // The flag is checked before each event and set only at the end. So the first
                    // emission with a profile logs both the account-added event and a result
                    // event, and later emissions log neither.
                    if (!isAddAccountTracked.element) {
                        LinkInfo link = value.profile;
                        AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getAccountAdded(), EventTrackerHelperKt.buildAccountStatusBundle(link), false);
                    }
                    // Monitoring is requested only if the agreement checkbox is ticked at the
                    // moment the value arrives.
                    if (fragment.getBind().agreeCheckbox.isChecked()) {
                        LinkInfo link = value.profile;
                        String url = "";
                        String linkUrl;
                        // A missing profile or email becomes an empty string, and a blank email
                        // skips monitoring entirely.
                        if (link == null || (linkUrl = link.email) == null) {
                            linkUrl = "";
                        }
                        if (!kotlin.text.StringsKt.isBlank(linkUrl)) {
                            IdtgViewModel idtgVm = (IdtgViewModel) fragment.getIdtgViewModelLazy().getValue();
                            LinkInfo linkInfo = value.profile;
                            if (linkInfo != null) {
                                String currentUrl = linkInfo.email;
                                if (currentUrl != null) {
                                    url = currentUrl;
                                }
                            }
                            // The job runs in the IdtgViewModel's scope, so it continues after
                            // this callback returns and is cancelled when that view model is
                            // cleared.
                            Objects.requireNonNull(idtgVm);
                            AddEmailToMonitorJob job = new AddEmailToMonitorJob(idtgVm, url);
                            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(idtgVm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> job.invoke(continuation));
                        }
                    }
                    if (value.isOk()) {
                        InstaScanningVm scanViewModel = fragment.getScanViewModel();
                        // A success resets failCount to 0. A failure stores the number of issues
                        // found there, which the fail title counts.
                        scanViewModel.setFailCount(0);
                        scanViewModel.setState(InstaScanningVm.ScanState.RESULT_SUCCESS);
                        if (!isAddAccountTracked.element) {
                            AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getAddAccountGoodResultShown(), null, false);
                        }
                    } else {
                        InstaScanningVm scanViewModel = fragment.getScanViewModel();
                        scanViewModel.setFailCount(value.getStatus());
                        scanViewModel.setState(InstaScanningVm.ScanState.RESULT_FAIL);
                        if (!isAddAccountTracked.element) {
                            LinkInfo link = value.profile;
                            AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getAddAccountBadResultShown(), EventTrackerHelperKt.buildAccountStatusBundle(link), false);
                        }
                    }
                    isAddAccountTracked.element = true;
                }
                return;
            }
            case 14: {
                MainScreenPagerFragment fragment = (MainScreenPagerFragment) this.target;
                LicenseUiInfo license = (LicenseUiInfo) this.argument;
                Boolean passed = (Boolean) obj;
                // passed is unboxed, so the value must not be null, and true shows nothing. On
                // false, a warning dialog appears whose confirm button gets the fragment and
                // stored license, and whose cancel button uses MainPagerClickListener with 1.
                if (!passed) {
                    Context context = fragment.requireContext();
                    DialogBuilder dialogBuilder = new DialogBuilder(context);
                    dialogBuilder.titleView.setText(R.string.monetization_pricing_screen_fail_dialog_title);
                    dialogBuilder.setSubtitle(R.string.monetization_pricing_screen_fail_dialog_message);
                    dialogBuilder.setTopButton(R.string.monetization_pricing_screen_fail_dialog_btn_ok, new ClickHandler(fragment, license));
                    dialogBuilder.setBottomButton(R.string.monetization_pricing_screen_fail_dialog_btn_cancel, new MainPagerClickListener(fragment, 1));
                    dialogBuilder.setIcon(R.drawable.ic_info_warning);
                    dialogBuilder.dialog.show();
                }
                return;
            }
            case 15: {
                NavController nav = (NavController) this.target;
                RecommendationFragment fragment = (RecommendationFragment) this.argument;
                BreachItem breachItem = (BreachItem) obj;
                // A null item skips both email routes and opens the identity start screen.
                if (breachItem != null) {
                    // Verified emails open the leaks review directly. Unverified ones are first
                    // stored as the view model's selected item and then open verification.
                    if (breachItem.isVerified) {
                        String emailId = breachItem.emailId;
                        HashMap map = new HashMap<>();
                        // A null emailId throws before any navigation.
                        if (emailId == null) {
                            throw new IllegalArgumentException("Argument \"emailId\" is marked as non-null but was passed a null value.");
                        }
                        map.put("emailId", emailId);
                        Bundle bundle = new Bundle();
                        if (map.containsKey("emailId")) {
                            bundle.putString("emailId", (String) map.get("emailId"));
                        }
                        nav.navigate(R.id.action_recommendation_to_idtgReviewLeaksFragment, bundle, null);
                    } else {
                        // selectedItem is set before the emailId null check below, so it stays set
                        // even if that check throws.
                        fragment.getIdtgViewModel().selectedItem.set(breachItem);
                        String emailId = breachItem.emailId;
                        HashMap map = new HashMap<>();
                        if (emailId == null) {
                            throw new IllegalArgumentException("Argument \"emailId\" is marked as non-null but was passed a null value.");
                        }
                        map.put("emailId", emailId);
                        Bundle bundle = new Bundle();
                        if (map.containsKey("emailId")) {
                            bundle.putString("emailId", (String) map.get("emailId"));
                        }
                        nav.navigate(R.id.action_recommendation_to_idtgEmailVerificationFragment, bundle, null);
                    }
                } else {
                    nav.navigate(R.id.action_dashboard_to_idtgStart, null, null);
                }
                return;
            }
            case 16: {
                NavController nav = (NavController) this.target;
                SelvaRoListFragment fragment = (SelvaRoListFragment) this.argument;
                List emails = (List) obj;
                // Only a list of exactly one email routes to that email. Null, empty or longer
                // lists go to the start screen with an empty bundle.
                if (emails != null && emails.size() == 1) {
                    BreachItem breachItem = (BreachItem) emails.get(0);
                    // Same verified and unverified split as type 15, using this screen's own
                    // navigation actions.
                    if (breachItem.isVerified) {
                        String emailId = breachItem.emailId;
                        HashMap map = new HashMap<>();
                        if (emailId == null) {
                            throw new IllegalArgumentException("Argument \"emailId\" is marked as non-null but was passed a null value.");
                        }
                        map.put("emailId", emailId);
                        Bundle bundle = new Bundle();
                        if (map.containsKey("emailId")) {
                            bundle.putString("emailId", (String) map.get("emailId"));
                        }
                        nav.navigate(R.id.action_selvaRo_to_idtgReviewLeaksFragment, bundle, null);
                    } else {
                        // selectedItem is set before the null check on emailId, so it stays set
                        // even if that check throws.
                        fragment.getIdtgViewModel().selectedItem.set(breachItem);
                        String emailId = breachItem.emailId;
                        HashMap map = new HashMap<>();
                        if (emailId == null) {
                            throw new IllegalArgumentException("Argument \"emailId\" is marked as non-null but was passed a null value.");
                        }
                        map.put("emailId", emailId);
                        Bundle bundle = new Bundle();
                        if (map.containsKey("emailId")) {
                            bundle.putString("emailId", (String) map.get("emailId"));
                        }
                        nav.navigate(R.id.action_selvaRo_to_idtgEmailVerificationFragment, bundle, null);
                    }
                } else {
                    nav.navigate(R.id.action_selvaRo_to_idtgStart, new Bundle(), null);
                }
                return;
            }
            default: {
                SettingsStartFragment fragment = (SettingsStartFragment) this.target;
                LicenseUiInfo license = (LicenseUiInfo) this.argument;
                Boolean passed = (Boolean) obj;
                // Same failed-license dialog as type 14, but the cancel button uses
                // SettingsStartClickListener with 11.
                if (!passed) {
                    Context context = fragment.requireContext();
                    DialogBuilder dialogBuilder = new DialogBuilder(context);
                    dialogBuilder.titleView.setText(R.string.monetization_pricing_screen_fail_dialog_title);
                    dialogBuilder.setSubtitle(R.string.monetization_pricing_screen_fail_dialog_message);
                    dialogBuilder.setTopButton(R.string.monetization_pricing_screen_fail_dialog_btn_ok, new ClickHandler(fragment, license));
                    dialogBuilder.setBottomButton(R.string.monetization_pricing_screen_fail_dialog_btn_cancel, new SettingsStartClickListener(fragment, 11));
                    dialogBuilder.setIcon(R.drawable.ic_info_warning);
                    dialogBuilder.dialog.show();
                }
                return;
            }
        }
    }
}
