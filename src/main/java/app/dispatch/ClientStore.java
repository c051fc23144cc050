/*
 * Holds app-wide client settings in a process-wide singleton. It keeps the Context, reads the
 * NIMBUS_TARGET string resource, and stores the client id, UUID and dispatch list in the private
 * shared-preferences file bd.connect. One of the Context-taking factories must run before
 * getInstance() is used, since the no-argument form only returns the current instance, which is
 * null until then.
 */
package app.dispatch;

import android.content.Context;
import android.content.SharedPreferences;

import co.peldator.android.R;

import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;

public class ClientStore {
    public static ClientStore instance;
    public Context context = null;
    public String nimbusTarget;
    public SharedPreferences prefs = null;


    public ClientStore(Context ctx) {
        this.context = ctx;
        this.prefs = ctx.getSharedPreferences("bd.connect", Context.MODE_PRIVATE);
        this.nimbusTarget = ctx.getString(R.string.NIMBUS_TARGET);

    }

    public static synchronized ClientStore getInstance() {
        return instance;
    }

    /**
     * Synchronized, so concurrent first calls create only one instance; once an instance exists,
     * ctx is ignored.
     */
    public static synchronized ClientStore getOrCreate(Context ctx) {
        if (instance == null) {
            instance = new ClientStore(ctx);
        }
        return instance;
    }

    /** The form App's ":scanner" process calls: the same as getOrCreate. */
    public static ClientStore getInstance(Context ctx) {
        return getOrCreate(ctx);
    }

    public String getNimbusTarget() {
        return nimbusTarget;
    }

    /**
     * Parses the stored JSON array, or an empty one when nothing is stored. An entry whose
     * getString fails is skipped, while a stored value that is not a JSON array yields null rather
     * than an empty list.
     */
    public List<String> getDispatchList() {
        try {
            JSONArray jsonArray = new JSONArray(prefs.getString("dispatch_list", "[]"));
            LinkedList<String> dispatchList = new LinkedList<>();

            for (int i = 0; i < jsonArray.length(); ++i) {
                try {
                    dispatchList.add(jsonArray.getString(i));
                }
                catch (JSONException e) {
                    String msg = e.getMessage();
                }

            }
            return dispatchList;
        }
        catch (JSONException e) {
            return null;
        }
    }

    public String getClientId() {
        return prefs.getString("client_id", null);
    }

    /**
     * Creates and saves a random UUID on the first call, so later calls and every HttpSender see
     * the same value. Synchronization keeps two first calls from saving different UUIDs.
     */
    public synchronized String getClientUuid() {
        if (!prefs.contains("client_uuid")) {
            String u = UUID.randomUUID().toString();
            prefs.edit().putString("client_uuid", u).apply();
        }

        return prefs.getString("client_uuid", null);
    }
}
