package app.scan;

/**
 * Remote log sink that the scan engine hands around (ScannerManager.callback, ClientSession,
 * the cloud reports). The app passes none, so it has no members of its own.
 */
public interface ScanReporter {
}
