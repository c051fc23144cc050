/*
 * Supplies one callback object for two framework hooks. As a TabLayoutMediator strategy it labels
 * pricing tabs for four purchase fragments. As a task success listener it either acts on a dynamic
 * link in MainActivity or launches the One Tap sign-in intent. Both methods switch on kind and
 * cast target to the type that kind was built with. An instance therefore works only through the
 * interface its constructor matches: a kind 2 instance used as a tab strategy falls to the default
 * branch, and its cast to BuyWinBack7daysFragment throws.
 */
package app.billing.repository;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import co.peldator.android.R;
import co.peldator.android.ui.MainActivity;
import co.peldator.android.ui.buy.BuyNowFragment;
import co.peldator.android.ui.buy.offer.BuyOffer50PercFragment;
import co.peldator.android.ui.buy.winback.BuyWinBack33percFragment;
import co.peldator.android.ui.buy.winback.BuyWinBack7daysFragment;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import app.callbacks.ActionRunnable;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import kotlin.jvm.internal.Intrinsics;
import app.core.Logger2;
import app.auth.ui.GoogleSignInFragmentBase;
import com.google.android.gms.auth.api.identity.BeginSignInResult;

// One callback object whose behaviour is selected by kind; target holds the captured value.
public final class TaskDispatcher implements com.google.android.gms.tasks.OnSuccessListener, TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Typed only as Object; each branch casts it back to the class that its constructor stored.
     */
    public final Object target;
    /**
     * Set to 1, 2, 4, 5, 6 or 7. Kinds 2 and 7 have no case of their own and are served by the
     * default branches.
     */
    public final int kind;

    @Override
    public void onConfigureTab(final TabLayout.Tab tab, final int position) {
        switch (this.kind) {
            case 4: {
                final Fragment fragment = (BuyNowFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Returns before touching resources, because requireContext and getString need an
                // attached fragment; a detached fragment leaves the tab unconfigured.
                if (!fragment.isAdded()) {
                    return;
                }
                // Only the first tab gets the icon; later tabs get text alone.
                if (position == 0) {
                    final Context context = fragment.requireContext();
                    tab.setIcon(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_all_devices));
                }
                // Position 0 and any position from 2 upward get the all-devices label, and
                // position 1 gets one device. For example, position 2 gets the all-devices label
                // with no icon.
                tab.setText((position != 0) ? ((position != 1) ? fragment.getString(R.string.monetization_pricing_screen_tab_all_devices) : fragment.getString(R.string.monetization_pricing_screen_tab_one_device)) : fragment.getString(R.string.monetization_pricing_screen_tab_all_devices));
                return;
            }

            case 5: {
                final Fragment fragment = (BuyOffer50PercFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Uses the same tab layout as kind 4 but has no attachment check, so the fragment
                // must be attached when the mediator configures tabs.
                if (position == 0) {
                    final Context context = fragment.requireContext();
                    tab.setIcon(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_all_devices));
                }
                tab.setText((position != 0) ? ((position != 1) ? fragment.getString(R.string.monetization_pricing_screen_tab_all_devices) : fragment.getString(R.string.monetization_pricing_screen_tab_one_device)) : fragment.getString(R.string.monetization_pricing_screen_tab_all_devices));
                return;
            }

            case 6: {
                final Fragment fragment = (BuyWinBack33percFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (position == 0) {
                    final Context context = fragment.requireContext();
                    tab.setIcon(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_all_devices));
                }
                tab.setText((position != 0) ? ((position != 1) ? fragment.getString(R.string.monetization_pricing_screen_tab_all_devices) : fragment.getString(R.string.monetization_pricing_screen_tab_one_device)) : fragment.getString(R.string.monetization_pricing_screen_tab_all_devices));
                return;
            }

            default: {
                final Fragment fragment = (BuyWinBack7daysFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (position == 0) {
                    final Context context = fragment.requireContext();
                    tab.setIcon(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_all_devices));
                }
                tab.setText((position != 0) ? ((position != 1) ? fragment.getString(R.string.monetization_pricing_screen_tab_all_devices) : fragment.getString(R.string.monetization_pricing_screen_tab_one_device)) : fragment.getString(R.string.monetization_pricing_screen_tab_all_devices));
                return;
            }
        }
    }

    @Override
    public void onSuccess(final Object o) {
        switch (this.kind) {
            case 1: {
                final MainActivity activity = (MainActivity) this.target;
                final PendingDynamicLinkData linkData = (PendingDynamicLinkData) o;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Uri uri;
                // A null result means no pending link: uri stays null, and nothing is scheduled,
                // logged or shown.
                if (linkData != null) {
                    final Uri dynamicLink = linkData.getLink();
                    String link;
                    // The link is turned into a string and parsed again into a new Uri; a null
                    // link also leaves uri null.
                    if (dynamicLink != null && (link = dynamicLink.toString()) != null) {
                        uri = Uri.parse(link);
                    } else {
                        uri = null;
                    }
                    if (uri != null) {
                        final String lastPathSegment = uri.getLastPathSegment();
                        // The last path segment (b for a path /a/b) is handed to ActionRunnable
                        // together with the activity. A link with no path segments skips this step
                        // but is still logged and shown below.
                        if (lastPathSegment != null) {
                            final ViewDataBinding binding = activity.bind;
                            // bind must be set before the task succeeds; otherwise the Kotlin
                            // uninitialized-property exception is thrown, and the throw null is
                            // never reached.
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bind");
                                throw null;
                            }
                            // The action is queued on the root view and runs 1000 ms later, not
                            // immediately.
                            binding.getRoot().postDelayed(new ActionRunnable(lastPathSegment, activity), 1000L);
                        }
                    }
                } else {
                    uri = null;
                }
                if (uri != null) {
                    final Logger2 logger = Logger2.INSTANCE;
                    final String deepLink = uri.toString();
                    Intrinsics.checkNotNullExpressionValue(deepLink, "deepLink.toString()");
                    logger.log(deepLink, true);
                    final ViewDataBinding binding = activity.bind;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                    // Duration 0 is Snackbar.LENGTH_LONG, so the full link string stays on screen
                    // for the long interval.
                    Snackbar.make(binding.getRoot(), uri.toString(), 0).show();
                }
                return;
            }

            default: {
                final GoogleSignInFragmentBase fragment = (GoogleSignInFragmentBase) this.target;
                final BeginSignInResult signInResult = (BeginSignInResult) o;
                // A detached fragment ignores the result and launches nothing.
                if (fragment.isAdded()) {
                    // Any exception while reading the pending intent or starting it is caught and
                    // only logged, including the one from a null result, so the sign-in flow just
                    // stops.
                    try {
                        // The fragment's getOneTapRequestCode value marks the reply in its
                        // activity result. The remaining arguments pass no fill-in intent, no
                        // flags and no options.
                        fragment.startIntentSenderForResult(signInResult.getPendingIntent().getIntentSender(), fragment.getOneTapRequestCode(), null, 0, 0, 0, null);
                    } catch (Exception ex) {
                        Log.e("SignInWithGoolgeFragment", "Couldn't start One Tap UI: " + ex.getLocalizedMessage());
                    }
                }
                return;
            }
        }
    }

    /**
     * All fields are final, so kind and target stay paired for the object's whole life.
     */
    public TaskDispatcher(final MainActivity target) {
        this.kind = 1;
        this.target = target;
    }

    public TaskDispatcher(final BuyNowFragment target) {
        this.kind = 4;
        this.target = target;
    }

    public TaskDispatcher(final BuyOffer50PercFragment target) {
        this.kind = 5;
        this.target = target;
    }

    public TaskDispatcher(final BuyWinBack33percFragment target) {
        this.kind = 6;
        this.target = target;
    }

    public TaskDispatcher(final BuyWinBack7daysFragment target) {
        this.kind = 7;
        this.target = target;
    }

    public TaskDispatcher(final GoogleSignInFragmentBase target) {
        this.kind = 2;
        this.target = target;
    }

}
