package app.dispatch;

import android.util.Log;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import signals.SignalEvent;

/**
 * A dispatch server's reply: statusCode is the HTTP code or a negative client-side code, and
 * rawBody the body text. (The Play Core roles that the decompiled class also held are in
 * PlayCoreTask.)
 */
public class NetworkResponse {
    public int mode;
    public Object payload;

    /**
     * The HTTP status code of a response; other modes use it as a variant or a depth limit.
     */
    public int statusCode;
    /**
     * Raw body of the response from the server; other modes keep their source object here.
     */
    public Object rawBody;


    /**
     * Mode 0 wraps an HTTP result. statusCode is the HTTP code or one of the negative client-side
     * codes, and rawBody is the body text. payload only tags the instance.
     */
    public NetworkResponse(int statusCode, String rawBody) {
        this.mode = 0;
        this.payload = "cloudcomm";
        this.statusCode = statusCode;
        this.rawBody = rawBody;

        // Parsing runs in the constructor, so every mode 0 instance whose error object carries
        // code 32004 raises SignalEvent(1) as soon as it is built.
        JSONObject error = parseErrorBody();
        if (error!= null && error.optInt("code") == 32004) {
            EventBus.getDefault().post(new SignalEvent(1));
        }
    }
    /**
     * Returns the object under "error". Returns null when rawBody is null, has no "error" member,
     * or is not JSON. rawBody is cast to String, so only modes 0 and 1 may call this.
     */
    public JSONObject parseErrorBody() {
        if ((String) this.rawBody == null) {
            return null;
        }
        JSONObject jSONObject = null;
        try {
            jSONObject = new JSONObject((String) this.rawBody);
            if (!jSONObject.has("error")) {
                return null;
            }
            return jSONObject.getJSONObject("error");
        } catch (JSONException e) {
            // the "error" member may hold a JSON object serialized as a string
            if (jSONObject != null ) {
                try {
                    String errorObjString = jSONObject.getString("error");
                    return new JSONObject(errorObjString);
                } catch (JSONException parseError) {
                    Log.getStackTraceString(parseError);
                }
            }
            String str = (String) this.payload;
            e.toString();
            return null;
        }
    }

    /**
     * The body as a JSON object, or null when it is not one.
     */
    public JSONObject toJson() {
        try {
            return new JSONObject((String) this.rawBody);
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }
}
