package app.scan;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper to store pending scan requests
 */
public class PendingScan {

    public final String path;
    public final String md5;
    public final String packageName;

    public PendingScan(String path, String md5, String[] categories, String scanEngines, String packageName) {
        this.path = path;
        this.md5 = md5;
        TextUtils.isEmpty(scanEngines);
        this.packageName = packageName;
    }

    /**
     * Parses the input string from which to generate the PendingScan object
     *
     * @param input the input string in JSON format
     * @return the resulting PendingScan object, or null if the format is wrong
     */
    public static PendingScan parse(String input) {
        // Expected shape: {"p": path, "h": {"m": md5, "c": [strings], "e": engines}, "m": {"p":
        // package}}. Only "e" is optional; any other missing or wrongly typed key returns null.
        try {
            JSONObject json = new JSONObject(input);
            String path = json.getString("p");
            JSONObject header = json.getJSONObject("h");
            String md5 = header.getString("m");
            JSONArray categoriesJson = header.getJSONArray("c");
            String[] categories = new String[categoriesJson.length()];
            for (int i = 0; i < categories.length; ++i) {
                categories[i] = categoriesJson.getString(i);
            }
            String scanEngines = header.optString("e");
            String packageName = json.getJSONObject("m").getString("p");
            return new PendingScan(path, md5, categories, scanEngines, packageName);
        } catch (JSONException e) {
            return null;
        }
    }
}
