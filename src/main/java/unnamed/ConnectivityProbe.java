package unnamed;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

/**
 * Tries to open a connection to a public DNS server; only a timeout is reported as unavailable.
 */
public final class ConnectivityProbe implements ObservableOnSubscribe<Boolean> {

    @Override
    public final void subscribe(ObservableEmitter<Boolean> emitter) throws IOException {
        Socket socket = new Socket();

        try {
            // Any failure other than the 5000 ms timeout, such as a refused connection, still
            // emits true.
            socket.connect(new InetSocketAddress("8.8.8.8", 53), 5000);
            emitter.onNext(true);

        } catch (SocketTimeoutException e) {
            emitter.onNext(false);
        } catch (Throwable e) {
            emitter.onNext(true);
        } finally {
            // Closed on every path, including after a timeout.
            socket.close();
        }
    }

    public static final ConnectivityProbe INSTANCE;

    static {
        ConnectivityProbe instance = new ConnectivityProbe();
        INSTANCE = instance;
    }
}
