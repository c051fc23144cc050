package app.dispatch;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/** Parameters of a file-upload request ("katastif/manager" add): the upload kind and the file. */
public final class CloudFileBody {
    public static JSONObject create(String kind, File file) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("type", kind);
        body.put("name", file.getName());
        body.put("size", file.length());
        return body;
    }
}
