/*
 * Lifecycle observer that handles one of two value streams for the main pager fragment, chosen by
 * the action code fixed at construction. For code 0 the value is a pair of a show flag and a
 * prompt type. A shown prompt is marked seen, and a completed checklist is reported to the
 * analytics trackers, optionally to a dated-event sender on a background coroutine, and then leads
 * to the checklist-done screen. For other codes the value is a URL string that is opened in a
 * custom tab, or an error snackbar appears when it is blank. The fragment fields superDedManager
 * and sessionManager must be initialized before a checklist prompt arrives.
 */
package app.mainpager;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.analytics.EventTrackingSettings;
import app.analytics.PushWooshDateEventSender;
import app.breach.model.UserProfile;
import app.checklist.ChecklistDoneFragmentArgs;
import app.dashboard.PromptType;
import app.dashboard.StatusNotifier;
import app.player.AppExtensionsKt;
import app.repository.SettingsRepo;

import kotlin.Pair;

import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import co.peldator.android.R;
import co.peldator.android.ui.mainpager.MainScreenPagerFragment;

import com.google.android.material.snackbar.Snackbar;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.HashMap;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

/*
 Observer of the main pager: action 0 handles a shown prompt, any other action
 opens the received URL or shows an error when it is missing.
 */
public final class MainPagerObserver implements Observer {
    public final MainScreenPagerFragment fragment;

    public MainPagerObserver(MainScreenPagerFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    public final int action;

    @Override
    public final void onChanged(Object it) {
        int currentAction = action;
        switch (currentAction) {
            case 0:
                // Unboxing a null first element, or switching on a null prompt type, throws
                // NullPointerException.
                Pair p = (Pair) it;
                boolean showPrompt = (Boolean) p.getFirst();
                if (showPrompt) {
                    StatusNotifier statusNotifier = fragment.superDedManager;
                    // A lateinit field that is still unset throws
                    // UninitializedPropertyAccessException, and the throw null after it is never
                    // reached.
                    if (statusNotifier == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("superDedManager");
                        throw null;
                    }
                    // The prompt is marked seen before its type is examined, so every shown prompt
                    // is marked, not only the checklist one.
                    statusNotifier.markSeen();
                    PromptType stat = (PromptType) p.getSecond();
                    switch (stat) {
                        case CHECK_LIST:
                            AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                            // the last argument is the default-argument mask
                            AnalyticsTracker.logEvent(analyticsTracker, AnalyticsEvents.allRecommendationsCompleted, null, false, 6);
                            analyticsTracker.trackFacebookEvent("fb_RecommendationsCompleted");
                            Pair<String, String> pair = AnalyticsEvents.recommendationsCompleted;
                            analyticsTracker.trackAppsFlyerEvent("RecommendationsCompleted", null);
                            analyticsTracker.trackFirebaseEvent(pair, null);
                            // The dated event is sent only when tracking is enabled; the other
                            // events above are logged regardless.
                            boolean trackingEnabled = EventTrackingSettings.enabled;
                            if (trackingEnabled){
                                String evnName = "ChecklistCompleted";
                                // GlobalScope is not tied to the fragment's lifecycle, so the send
                                // keeps running after the fragment is gone, and the navigation
                                // below does not wait for it.
                                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PushWooshDateEventSender.INSTANCE.trackEventWithDate(evnName, continuation));
                            }
                            NavController navController = NavHostFragment.findNavController(fragment);
                            // The action id is resolved from the current destination, so
                            // navigating from any other screen would fail; this check skips
                            // navigation when the pager is no longer showing.
                            if (AppExtensionsKt.isCurrentDestination(navController, R.id.mainScreenPager)) {
                                NavController navController1 = NavHostFragment.findNavController(fragment);
                                HashMap args = new HashMap();
                                SettingsRepo userProfileRepo = fragment.sessionManager;
                                if (userProfileRepo == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("userProfileRepo");
                                    throw null;
                                }
                                UserProfile userProfile = userProfileRepo.observeStatus(false).getValue();
                                String name;
                                // A missing profile or a null name becomes an empty string, so a
                                // non-null name is always passed on.
                                if (userProfile == null || (name = userProfile.getNameSurname()) == null) {
                                    name = "";
                                }
                                args.put("name", name);
                                ChecklistDoneFragmentArgs checklistDoneFragmentArgs = new ChecklistDoneFragmentArgs(args);
                                Bundle navArgs = new Bundle();
                                if (checklistDoneFragmentArgs.arguments.containsKey("name")) {
                                    CharSequence charSequence = (CharSequence) checklistDoneFragmentArgs.arguments.get("name");
                                    navArgs.putString("name", (String) charSequence);
                                } else {
                                    String noString = "";
                                    navArgs.putString("name", noString);
                                }
                                navController1.navigate(R.id.action_mainScreenPager_to_checklistDone, navArgs, null);
                            }
                            return;
                        // Other prompt types need nothing beyond being marked seen.
                        default:
                            return;
                    }
                }
                // A false flag does nothing, and the prompt is not marked seen.
                return;

            default:
                MainScreenPagerFragment frag = fragment;
                // The cast fails with ClassCastException for a non-string value; null passes and
                // is handled below.
                String tmpStr = (String) it;
                if (tmpStr != null && !StringsKt.isBlank((CharSequence) tmpStr)) {
                    AppExtensionsKt.openCustomTabFromFragment(frag, Uri.parse(tmpStr));
                } else {
                    // Null, empty or whitespace-only strings land here; the 0 is
                    // Snackbar.LENGTH_LONG.
                    Snackbar.make(frag.getBinding().getRoot(), R.string.general_error_title, 0).show();
                }
                return;
        }
    }
}
