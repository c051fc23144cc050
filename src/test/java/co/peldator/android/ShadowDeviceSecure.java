package co.peldator.android;

import android.content.ContentResolver;
import android.provider.Settings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

/**
 * A device has an ANDROID_ID from its first boot; Robolectric's secure settings start without one,
 * and App reads it in onCreate, before a test could put it. This gives the emulated device its id
 * when nothing else was put.
 */
@Implements(Settings.Secure.class)
public class ShadowDeviceSecure extends ShadowSettings.ShadowSecure {
    public static final String DEVICE_ID = "5eed0000a1b2c3d4";

    @Implementation
    protected static String getString(ContentResolver cr, String name) {
        return withDeviceId(name, ShadowSettings.ShadowSecure.getString(cr, name));
    }

    @Implementation
    protected static String getStringForUser(ContentResolver cr, String name, int userHandle) {
        return withDeviceId(name, ShadowSettings.ShadowSecure.getStringForUser(cr, name, userHandle));
    }

    private static String withDeviceId(String name, String value) {
        return value == null && Settings.Secure.ANDROID_ID.equals(name) ? DEVICE_ID : value;
    }
}
