/*
 * Holds the navigation arguments of the desktop-done screen in a map keyed by argument name, with
 * one optional email entry. fromBundle copies the email from a Bundle when BundleArgs reports it
 * present and otherwise stores null. equals, hashCode and toString all read the value through
 * getEmail.
 */
package app.settings.actions;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.auth.ui.BundleArgs;

// Navigation arguments of SettingsGetDesktopDone
public class SettingsGetDesktopDoneArgs implements NavArgs {

  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static SettingsGetDesktopDoneArgs fromBundle(Bundle bundle) {
    SettingsGetDesktopDoneArgs __result = new SettingsGetDesktopDoneArgs();
    if (BundleArgs.hasArgument(SettingsGetDesktopDoneArgs.class, bundle, "email")) {
      String email;
      email = bundle.getString("email");
      __result.arguments.put("email", email);
    } else {
      // The key is stored even when the argument is missing, so every instance from fromBundle has
      // an "email" key.
      __result.arguments.put("email", null);
    }
    return __result;
  }

  public String getEmail() {
    return (String) arguments.get("email");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    SettingsGetDesktopDoneArgs that = (SettingsGetDesktopDoneArgs) object;
    // An instance made with the plain constructor has an empty map. It is therefore unequal to one
    // from fromBundle holding a null email, although getEmail returns null for both.
    if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
      return false;
    }
    if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null email gives 31 * 1 + 0 = 31; otherwise the string's hash is added to 31.
    result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SettingsGetDesktopDoneArgs{"
        + "email=" + getEmail()
        + "}";
  }
}
