/*
 * Holds the maskedEmail navigation argument for the sign-up name screen in a map, filling it from
 * a Bundle and writing it back to one. fromBundle always stores the key and defaults it to false
 * when the bundle lacks it. toBundle always writes the key, so args read from an empty bundle
 * round-trip as maskedEmail false.
 */
package app.signup;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.auth.ui.BundleArgs;

import java.util.HashMap;

public class SignUpNameFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public SignUpNameFragmentArgs() {
    }

    public static SignUpNameFragmentArgs fromBundle(Bundle bundle) {
        SignUpNameFragmentArgs signUpNameFragmentArgs = new SignUpNameFragmentArgs();
        if (BundleArgs.hasArgument(SignUpNameFragmentArgs.class, bundle, "maskedEmail")) {
            signUpNameFragmentArgs.arguments.put("maskedEmail", Boolean.valueOf(bundle.getBoolean("maskedEmail")));
        } else {
            signUpNameFragmentArgs.arguments.put("maskedEmail", Boolean.FALSE);
        }
        return signUpNameFragmentArgs;
    }

    public boolean isMaskedEmail() {
        // Unboxes the stored Boolean, so the key must be present; every object made by fromBundle
        // has it.
        return ((Boolean) this.arguments.get("maskedEmail")).booleanValue();
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("maskedEmail")) {
            bundle.putBoolean("maskedEmail", ((Boolean) this.arguments.get("maskedEmail")).booleanValue());
        } else {
            bundle.putBoolean("maskedEmail", false);
        }
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && SignUpNameFragmentArgs.class == obj.getClass()) {
            SignUpNameFragmentArgs signUpNameFragmentArgs = (SignUpNameFragmentArgs) obj;
            // Two objects are unequal if only one of them holds the key, even before their values
            // are compared.
            if (this.arguments.containsKey("maskedEmail") != signUpNameFragmentArgs.arguments.containsKey("maskedEmail")) {
                return false;
            }
            return isMaskedEmail() == signUpNameFragmentArgs.isMaskedEmail();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Gives 32 when maskedEmail is true and 31 when it is false, so equal values always hash
        // alike.
        return (isMaskedEmail() ? 1 : 0) + 31;
    }

    @Override
    public String toString() {
        return "SignUpNameFragmentArgs{maskedEmail=" + isMaskedEmail() + "}";
    }

    public SignUpNameFragmentArgs(HashMap hashMap, Object builder) {
        this.arguments.putAll(hashMap);
    }
}
