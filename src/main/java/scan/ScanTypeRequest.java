/*
 * Describes a scan by type, flags and optional targets, and round-trips these with the request id
 * through a Bundle.
 */
package scan;

import android.os.Bundle;

import java.util.ArrayList;

public class ScanTypeRequest extends ScanRequest {

    public int scanType;
    public int scanFlags;
    public ArrayList<String> targets;  // may be null

    public ScanTypeRequest(int type, int flags, ArrayList<String> tgs) {
        super();

        // incrementAndGet gives ids starting at 1, unique across threads within the process.
        this.requestId = nextId.incrementAndGet();
        this.scanType = type;
        this.scanFlags = flags;
        this.targets = tgs;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("request_id", requestId);
        bundle.putInt("scan_type", scanType);
        bundle.putInt("scan_flags", scanFlags);
        bundle.putStringArrayList("target", targets);

        return bundle;
    }

    public ScanTypeRequest(Bundle bundle) {
        requestId = bundle.getInt("request_id");
        scanType = bundle.getInt("scan_type");
        scanFlags = bundle.getInt("scan_flags");
        // A null targets list comes back as null.
        targets = bundle.getStringArrayList("target");
    }
}
