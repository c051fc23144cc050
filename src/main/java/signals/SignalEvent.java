package signals;

/** Posted on the app's event bus when a dispatch server reply signals a condition (1: error 32004). */
public class SignalEvent {
    public final int signal;

    public SignalEvent(int signal) {
        this.signal = signal;
    }
}
