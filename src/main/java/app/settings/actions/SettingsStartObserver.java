/*
 * Receives lifecycle Observer updates for the settings start screen, with the kind fixed at
 * construction deciding how the value is cast and used. Kind 0 treats the value as a UserProfile
 * and writes a non-null email into the binding's subtitle. Other kinds treat it as a URL string
 * and open it in a custom tab, or show a Snackbar when it is null or blank.
 */
package app.settings.actions;

import android.net.Uri;

import androidx.lifecycle.Observer;

import co.peldator.android.R;
import co.peldator.android.ui.settings.SettingsStartFragment;

import com.google.android.material.snackbar.Snackbar;

import app.breach.model.UserProfile;

import kotlin.text.StringsKt;

import app.player.AppExtensionsKt;

import java.util.Objects;

// kind 0 shows the profile's email, the other kinds open the received URL or report an error
public final class SettingsStartObserver implements Observer {

  public final int kind;

  public final SettingsStartFragment fragment;

  public SettingsStartObserver(SettingsStartFragment fragment, int kind) {
    this.kind = kind;
    switch (this.kind) {
      default:
        this.fragment = fragment;
        return;
    }
  }

  @Override
  public final void onChanged(Object obj) {
    switch (kind) {
      case 0:
        final SettingsStartFragment fragment = this.fragment;
        // The cast throws ClassCastException if a kind-0 observer is attached to data of another
        // type.
        final UserProfile userProfile = (UserProfile) obj;
        Objects.requireNonNull(fragment, "this$0");
        // A null profile or a null email leaves the subtitle unchanged.
        final String email = userProfile == null ? null : userProfile.getEmail();
        if (email != null) {
          fragment.getBinding().setSubtitle(email);
          return;
        }
        return;
      case 1:
        final SettingsStartFragment fragment1 = this.fragment;
        final String url1 = (String) obj;
        Objects.requireNonNull(fragment1, "this$0");
        // Blank means empty or whitespace only, so "  " shows the error instead of being parsed
        // into a URI.
        if (url1 == null || StringsKt.isBlank(url1)) {
          // Duration 0 is Snackbar.LENGTH_LONG. Kind 1 shows the general error title, while the
          // default branch shows the no-connection message.
          Snackbar.make(fragment1.getBinding().getRoot(), R.string.general_error_title, 0).show();
          return;
        }
        AppExtensionsKt.openCustomTabFromFragment(fragment1, Uri.parse(url1));
        return;
      default:
        // This branch has no null check on the fragment, so a null fragment fails only when the
        // binding is read or the tab is opened.
        final SettingsStartFragment settingsFragment = this.fragment;
        final String url = (String) obj;
        if (url == null || StringsKt.isBlank(url)) {
          Snackbar.make(settingsFragment.getBinding().getRoot(), R.string.network_error_no_connection,
                      0).show();
          return;
        }
        AppExtensionsKt.openCustomTabFromFragment(settingsFragment, Uri.parse(url));
        return;
    }
  }
}
