package app.scan2;

import java.util.ArrayList;

/**
 * Receives scan progress and final results. onCountChanged is optional and does nothing by
 * default.
 */
public interface ScanCallback {
    default void onCountChanged(int scanned, int total) {

    }

    /**
     * Called whenever the scanner completes analysis of a package
     * @param action actionType, should probably be taken as an int
     * @param pkgName name of the package that was analyzed
     * @param i progress of the scan
     */
    void onPackageProgress(int action, String pkgName, int i);

    /**
     *
     * @param scanResults array of scanresults
     */
    void onScanFinished(ArrayList<ScanResult2> scanResults);
}
