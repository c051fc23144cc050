/*
 * Stand-in for the IKEv2 SDK's native engine, libandroidbridge (strongSwan's charon), and for the
 * loader that loads it. The engine is a device-level host that is not rebuilt here; this plain
 * stand-in lets the project's code run. loadLibrary binds it as loading the library binds the
 * native methods; the three static methods stand for BaseIKEv2VPNService's native
 * initializeCharon, initiate and deinitializeCharon. Like the engine, initiate reads the stored
 * configuration, makes the tunnel builder calls on the VpnBuilderHelper it was given and reports
 * through the service's updateStatus(int), both private and reached by reflection as native code
 * reaches them: 3 (authentication failed) without a user name or password, 5 (server lookup
 * failed) without a server, else 1 (connected). It negotiates with no server and sends nothing.
 */
package ikev2.network.sdk.network.vpn;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import ikev2.network.sdk.network.tools.VpnBuilderHelper;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AndroidBridge {
    private static final Pattern SETTING = Pattern.compile("(\\w+) = (?:\"((?:[^\"\\\\]|\\\\.)*)\"|(\\S+))");
    private static boolean loaded;
    private static VpnBuilderHelper builder;
    private static int tunnelFd = -1;

    public static void loadLibrary(Context context, String library) {
        if (!"androidbridge".equals(library)) {
            throw new UnsatisfiedLinkError("no " + library + " in this build");
        }
        loaded = true;
    }

    static boolean initializeCharon(BaseIKEv2VPNService service, VpnBuilderHelper helper, String logDir, String pluginPath) {
        requireLoaded();
        builder = helper;
        return true;
    }

    static void initiate(final BaseIKEv2VPNService service, String configuration) {
        requireLoaded();
        final Map<String, String> settings = new HashMap<>();
        Matcher matcher = SETTING.matcher(configuration);
        while (matcher.find()) {
            String quoted = matcher.group(2);
            settings.put(matcher.group(1), quoted != null ? quoted.replaceAll("\\\\(.)", "$1") : matcher.group(3));
        }
        final VpnBuilderHelper helper = builder;
        // The engine answers from its own thread, after initiate has returned.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (helper != builder) {
                    return;
                }
                if (isEmpty(settings.get("username")) || isEmpty(settings.get("password"))) {
                    call(service, BaseIKEv2VPNService.class, "updateStatus", 3);
                } else if (isEmpty(settings.get("server"))) {
                    call(service, BaseIKEv2VPNService.class, "updateStatus", 5);
                } else {
                    call(helper, VpnBuilderHelper.class, "setMtu", Integer.parseInt(settings.get("mtu")));
                    call(helper, VpnBuilderHelper.class, "addAddress", "10.0.0.2", 32);
                    call(helper, VpnBuilderHelper.class, "addRoute", "0.0.0.0", 0);
                    tunnelFd = (Integer) call(helper, VpnBuilderHelper.class, "establish");
                    call(service, BaseIKEv2VPNService.class, "updateStatus", 1);
                }
            }
        });
    }

    static void deinitializeCharon(BaseIKEv2VPNService service) {
        requireLoaded();
        builder = null;
        if (tunnelFd >= 0) {
            try {
                ParcelFileDescriptor.adoptFd(tunnelFd).close();
            } catch (IOException ignored) {
            }
            tunnelFd = -1;
        }
    }

    private static void requireLoaded() {
        if (!loaded) {
            throw new UnsatisfiedLinkError("libandroidbridge is not loaded");
        }
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static Object call(Object target, Class<?> type, String name, Object... args) {
        for (Method method : type.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                try {
                    method.setAccessible(true);
                    return method.invoke(target, args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new NoSuchMethodError(name);
    }
}
