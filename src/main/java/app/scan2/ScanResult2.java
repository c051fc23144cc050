/*
 * Serializable verdict for one scanned package or file; ScanHandler reads lists of these back from
 * a result file, and a fresh instance stands for no verdict, with resultCode -1 and malicious
 * false.
 */
package app.scan2;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanResult2 implements Serializable {
    /**
     * A fixed serialVersionUID keeps stored results readable while the serialized fields stay
     * compatible.
     */
    private static final long serialVersionUID = 51492586140455990L;
    /**
     * Transient, so json is not written out and is null after an instance is read back.
     */
    public transient JSONObject json = null;
    public String packageName = null;
    public String threatName = null;
    public boolean malicious = false;
    public int resultCode = -1;
    public String md5 = null;

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("package", packageName);
            json.put("threatname", threatName);
            json.put("result", resultCode);
            // putOpt skips a null md5 instead of writing a key for it.
            json.putOpt("md5", md5);
        } catch (JSONException e) {
            // do nothing, the exception wouldn't make sense here
        }
        return json.toString();
    }
}
