package events;

/** Posted when a Falx scan failed and its targets go back to the legacy scanner. */
public class ScanErrorEvent {
    public final Throwable exception;
    public final String lastFileMd5;

    public ScanErrorEvent(Throwable exception, String lastFileMd5) {
        this.exception = exception;
        this.lastFileMd5 = lastFileMd5;
    }
}
