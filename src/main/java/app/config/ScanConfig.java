package app.config;

import org.json.JSONObject;

/** Scan settings given to ScannerManager (the app gives none, and the defaults apply). */
public class ScanConfig {
    public final JSONObject values;

    public ScanConfig(JSONObject values) {
        this.values = values;
    }

    public long getLong(String key) {
        return values.optLong(key);
    }
}
