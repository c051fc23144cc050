package app.auth.ui;

import android.os.Bundle;

public final class BundleArgs {

    // Sets the bundle's class loader to that of the args class and
    // reports whether the key is present.
    public static boolean hasArgument(Class fragmentArgsClass,
                                      Bundle bundle, String key) {
        // The class loader is set before the key lookup, so values of the args class can be
        // unparcelled when the bundle is read.
        bundle.setClassLoader(fragmentArgsClass.getClassLoader());
        return bundle.containsKey(key);
    }
}
