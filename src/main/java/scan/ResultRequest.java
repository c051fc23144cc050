/*
 * Carries a scan result with a caller-chosen id, round-tripped through a Bundle under "request_id"
 * and "result".
 */
package scan;

import android.os.Bundle;

import app.scan2.ScanResult2;

public class ResultRequest extends ScanRequest {

    public ScanResult2 result;

    /**
     * The id comes from the caller, not from nextId.
     */
    public ResultRequest(int id, ScanResult2 result) {
        super();

        this.requestId = id;
        this.result = result;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("request_id", requestId);
        bundle.putSerializable("result", result);

        return bundle;
    }

    public ResultRequest(Bundle bundle) {
        requestId = bundle.getInt("request_id");
        result = (ScanResult2) bundle.getSerializable("result");
    }

}
