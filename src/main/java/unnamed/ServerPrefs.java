/*
 * Reads a saved IKEv2 server and writes a virtual IP, both in the private "preferences"
 * SharedPreferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import ikev2.network.sdk.entities.IKEv2Server;

public final class ServerPrefs {

    public static IKEv2Server load(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("preferences", 0);
        String ip = sharedPreferences.getString("serverIP", null);
        // Returns null unless both serverIP and serverName are stored; the server is built with
        // the name first and the IP second.
        if (ip == null) {
            return null;
        } else {
            String name = sharedPreferences.getString("serverName", null);
            return name == null ? null : new IKEv2Server(name, ip);
        }
    }

    public static void saveVirtualIp(Context context, String ip) {
        SharedPreferences prefs = context.getSharedPreferences("preferences", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("virtualIP", ip);
        // apply() writes to disk asynchronously, but later reads of these preferences see the new
        // value at once.
        editor.apply();
    }
}
