/*
 * Checks whether the backend host is reachable by opening a raw TCP socket to the host and port of
 * Backend's base URL, with a five-second connect timeout. It emits one Boolean to the RxJava
 * subscriber: false only when the connect times out, true on success or on any other failure. The
 * socket is closed in every case.
 */
package unnamed;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import okhttp3.HttpUrl;

import app.network.Backend;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

/**
 * Tries to open a connection to the app's backend (Backend.baseUrl); only a timeout is reported as
 * unavailable.
 */
public final class ConnectivityProbe implements ObservableOnSubscribe<Boolean> {

    @Override
    public final void subscribe(ObservableEmitter<Boolean> emitter) throws IOException {
        Socket socket = new Socket();

        try {
            HttpUrl backend = HttpUrl.get(Backend.INSTANCE.getBaseUrl());
            // HttpUrl supplies the scheme's default port when the URL gives none, e.g. 443 for
            // https.
            socket.connect(new InetSocketAddress(backend.host(), backend.port()), 5000);
            emitter.onNext(true);

        } catch (SocketTimeoutException e) {
            emitter.onNext(false);
        } catch (Throwable e) {
            // Any other error, including an unparsable base URL from HttpUrl.get, still reports
            // true.
            emitter.onNext(true);
        } finally {
            socket.close();
        }
    }

    /**
     * Shared stateless instance that ProbeMapper wraps in each probe Observable.
     */
    public static final ConnectivityProbe INSTANCE;

    static {
        ConnectivityProbe instance = new ConnectivityProbe();
        INSTANCE = instance;
    }
}
