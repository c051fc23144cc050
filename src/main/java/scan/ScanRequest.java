/*
 * Base for Bundle-serializable scan requests, with one shared id counter.
 */
package scan;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class ScanRequest {

    public int requestId;
    public static AtomicInteger nextId = new AtomicInteger();

    public abstract Bundle toBundle();

}
