/*
 * Android VPN service that drives the native IKEv2 engine and mirrors its state in a foreground
 * notification. onStartCommand stops the engine, then disconnects, marks the network unavailable
 * or calls connect(). connect() initializes the engine with a VpnBuilderHelper, starts the saved
 * configuration and retries every 15 seconds while initialization fails. The engine reports states
 * through updateStatus(), and applyStatus() refreshes the notification and calls
 * onStatusChanged(), where NO_NETWORK posts a ReconnectTask. onCreate() wires a NetworkMonitor
 * pipeline that re-probes connectivity.
 */
package ikev2.network.sdk.network.vpn;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Network;
import android.net.NetworkRequest;
import android.net.Uri;
import android.net.VpnService;
import android.os.Handler;
import android.os.Looper;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.EmptyDisposable;

import io.reactivex.functions.Consumer;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableCombineLatest;
import io.reactivex.internal.operators.observable.ObservableDebounceTimed;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.internal.operators.observable.ObservableInterval;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSkip;
import io.reactivex.internal.operators.observable.ObservableSwitchMap;
import io.reactivex.internal.operators.observable.ObservableTimer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import ikev2.network.sdk.entities.IKEv2Connection;
import ikev2.network.sdk.entities.IKEv2ConnectionStatus;
import ikev2.network.sdk.entities.IKEv2Server;
import ikev2.network.sdk.network.tools.VpnBuilderHelper;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import androidx.core.app.NotificationCompat;

import co.peldator.android.R;

import unnamed.NotificationFactory;
import unnamed.NetworkMonitor;
import unnamed.ConstantCombiner;
import unnamed.ProbeMapper;
import unnamed.UnavailablePredicate;
import unnamed.UnavailableServiceStarter;
import unnamed.IdGroups;
import unnamed.ServerPrefs;

public abstract class BaseIKEv2VPNService extends VpnService {
    /**
     * True between a successful engine initialization and stopCharon(); connect() returns early
     * while it is set.
     */
    private boolean charonInitialized;
    /**
     * Holds the pending 15-second retry of connect(), or EmptyDisposable when no retry is
     * scheduled.
     */
    private Disposable connectionDisposable;
    /**
     * Stopping and reconnecting are posted here so that they run on the main thread.
     */
    private final Handler mainHandler;
    /**
     * Both helpers are created on first use, not when the service is constructed.
     */
    private final Lazy notificationBuilderLazy$delegate = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            return new NotificationFactory(BaseIKEv2VPNService.this);
        }
    });
    private final Lazy networkStateObserverLazy$delegate = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            return new NetworkMonitor(BaseIKEv2VPNService.this);
        }
    });
    /**
     * Starts as DISCONNECTED, which makes getConnection() report an empty connection.
     */
    private IKEv2ConnectionStatus connectionStatus = IKEv2ConnectionStatus.DISCONNECTED;
    /**
     * Set by onStartCommand when the notification's disconnect action started the service; it is
     * reported only while disconnected.
     */
    private boolean disconnectRequested;

    public BaseIKEv2VPNService() {
        Disposable disposed = EmptyDisposable.INSTANCE;
        this.connectionDisposable = disposed;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    // The native engine's three entry points; AndroidBridge binds them to the engine that initialize() loaded.
    private final void deinitializeCharon() { AndroidBridge.deinitializeCharon(this); }

    private final boolean initializeCharon(VpnBuilderHelper helper, String logDir, String pluginPath) { return AndroidBridge.initializeCharon(this, helper, logDir, pluginPath); }

    private final void initiate(String configJson) { AndroidBridge.initiate(this, configJson); }

    /**
     * Deinitializes only once per initialization, so calling it when the engine is not running
     * does nothing.
     */
    private final void stopCharon() {
        if (this.charonInitialized) {
            deinitializeCharon();
            this.charonInitialized = false;
        }
    }

    /**
     * Stops the engine before the status is published, then removes the notification and stops the
     * service. Posting runs these steps on the main thread even when called from a native
     * callback.
     */
    private final void notifyStatusAndStop(final IKEv2ConnectionStatus status) {
        this.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                BaseIKEv2VPNService.this.stopCharon();
                BaseIKEv2VPNService.this.connectionStatus = status;
                BaseIKEv2VPNService.this.onStatusChanged(status);
                BaseIKEv2VPNService.this.stopForeground(true);
                BaseIKEv2VPNService.this.stopSelf();
            }
        });
    }

    private final void applyStatus(IKEv2ConnectionStatus status) {
        this.connectionStatus = status;
        updateNotification();
        onStatusChanged(status);
    }

    // Called from native code with the state reported by charon.
    private final void updateStatus(int state) {
        IKEv2ConnectionStatus status;
        if (state == 1) {
            status = IKEv2ConnectionStatus.CONNECTED;
        } else if (IdGroups.groupTwo.contains(state)) {
            status = IKEv2ConnectionStatus.NO_NETWORK;
        } else if (IdGroups.groupThree.contains(state)) {
            status = IKEv2ConnectionStatus.UNAUTHORIZED;
        } else if (IdGroups.groupOne.contains(state)) {
            status = IKEv2ConnectionStatus.DISCONNECTED;
        } else {
            throw new IllegalArgumentException("Unknown status");
        }
        if (status != IKEv2ConnectionStatus.DISCONNECTED) {
            if (status == IKEv2ConnectionStatus.UNAUTHORIZED) {
                notifyStatusAndStop(IKEv2ConnectionStatus.UNAUTHORIZED);
            } else {
                applyStatus(status);
            }
        }
    }

    /**
     * Builds the notification from getConnection() and posts it with startForeground under id 420
     * on channel 8787, so each call replaces the previous one. The title is the stored title or
     * the application label, then " - ", then the server name or, without a server, the status
     * label. For example, label "App" and server "nl1" give "App - nl1".
     */
    private final void updateNotification() {
        NotificationFactory notificationFactory = getNotificationBuilder();
        IKEv2Connection connection = getConnection();
        IKEv2ConnectionStatus status = connection.getConnectionStatus();
        Context context = notificationFactory.context;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "8787");
        IKEv2Server server = connection.getServer();
        String serverName = server != null ? server.getServerName() : null;
        // A title stored in the preferences takes precedence over the application label
        String customTitle = context.getSharedPreferences("preferences", 0).getString("notificationTitle", null);
        // Falls back to the template string when the application has no label resource.
        String applicationName = context.getString(context.getApplicationInfo().labelRes == 0
                ? R.string.notification_title_template : context.getApplicationInfo().labelRes);
        String subtitle = serverName == null ? NotificationFactory.Labels.forStatus(context, status) : serverName;
        builder.setContentTitle((customTitle == null ? applicationName : customTitle) + " - " + subtitle);
        // Small icon resource stored per connection status
        builder.setSmallIcon(context.getSharedPreferences("preferences", 0).getInt(status.toString(), 0));
        builder.setContentText(NotificationFactory.Labels.forStatus(context, status));
        String schemeHost = context.getSharedPreferences("preferences", 0).getString("schemeHost", "content");
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                new Intent("android.intent.action.VIEW", Uri.parse("ikev2-network-sdk://".concat(schemeHost))), PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(contentIntent);
        builder.setCategory("service");
        // -1 is the low priority level.
        builder.setPriority(-1);
        builder.setOnlyAlertOnce(true);
        builder.setLocalOnly(true);
        builder.setOngoing(true);
        builder.setSound(null);
        String disconnectLabel = context.getString(R.string.notification_disconnect_label);
        // The disconnect button restarts this service with the DisconnectFromNotification action,
        // which onStartCommand handles.
        Intent disconnectIntent = new Intent(context, IKEv2VPNService.class);
        disconnectIntent.setAction("DisconnectFromNotification");
        PendingIntent disconnectAction = PendingIntent.getService(context, 0, disconnectIntent, PendingIntent.FLAG_IMMUTABLE);
        builder.addAction(android.R.drawable.ic_menu_close_clear_cancel, disconnectLabel, disconnectAction);
        Notification notification = builder.build();
        startForeground(420, notification);
    }

    private final NotificationFactory getNotificationBuilder() {
        return (NotificationFactory) this.notificationBuilderLazy$delegate.getValue();
    }

    /**
     * Cancels any pending retry first, so at most one retry timer exists. When the engine is
     * already initialized it only sets CONNECTING and starts nothing, which is why ReconnectTask
     * stops the engine before calling here.
     */
    private final void connect() {
        this.connectionDisposable.dispose();
        Disposable disposed = EmptyDisposable.INSTANCE;
        this.connectionDisposable = disposed;
        applyStatus(IKEv2ConnectionStatus.CONNECTING);
        if (this.charonInitialized) {
            return;
        }
        File filesDir = getFilesDir();
        String path = filesDir.getAbsolutePath();
        // Logs go to "/" and the files directory is passed as the plugin path.
        boolean initializeCharon = initializeCharon(new VpnBuilderHelper(this), "/", path);
        this.charonInitialized = initializeCharon;
        if (initializeCharon) {
            // A missing configuration throws IllegalStateException while the engine stays
            // initialized.
            String string = getSharedPreferences("preferences", 0).getString("connectionConfiguration", null);
            if (string != null) {
                initiate(string);
                return;
            }
            throw new IllegalStateException("Unable to query connection configuration from preferences");
        }
        // Initialization failed: try again in 15 seconds
        TimeUnit unit = TimeUnit.SECONDS;
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        Objects.requireNonNull(mainScheduler, "scheduler == null");
        Objects.requireNonNull(unit, "unit is null");
        // The timer fires once on the main thread and calls connect() again; the status stays
        // CONNECTING in between.
        this.connectionDisposable = new ObservableTimer(Math.max(15L, 0L), unit, mainScheduler).subscribe(new Consumer() {
            @Override
            public final void accept(Object o) {
                BaseIKEv2VPNService.this.connect();
            }
        });
    }

    /**
     * Uses the same stop path whether the user, the system or a missing server triggered it.
     */
    private static void disconnect(BaseIKEv2VPNService service) {
        service.notifyStatusAndStop(IKEv2ConnectionStatus.DISCONNECTED);
    }

    /**
     * Static bridges used by ReconnectTask.
     */
    public static final void access$connect(BaseIKEv2VPNService service) {
        service.connect();
    }

    public static final void access$stopCharon(BaseIKEv2VPNService service) {
        service.stopCharon();
    }

    /**
     * While disconnected, only the status and the disconnectRequested flag are reported. Otherwise
     * the server, source and virtual IP are read from preferences and disconnectRequested is
     * reported as false.
     */
    public final IKEv2Connection getConnection() {
        if (this.connectionStatus == IKEv2ConnectionStatus.DISCONNECTED) {
            IKEv2ConnectionStatus status = this.connectionStatus;
            boolean disconnectRequested = this.disconnectRequested;
            return new IKEv2Connection(null, null, null, status, disconnectRequested);
        }
        IKEv2ConnectionStatus status = this.connectionStatus;
        IKEv2Server server = ServerPrefs.load(this);
        String connectionSource = getSharedPreferences("preferences", 0).getString("connectionSource", null);
        String virtualIp = getSharedPreferences("preferences", 0).getString("virtualIP", null);
        return new IKEv2Connection(connectionSource, server, virtualIp, status, false);
    }

    private final NetworkMonitor getNetworkStateObserver() {
        return (NetworkMonitor) this.networkStateObserverLazy$delegate.getValue();
    }

    @Override
    public void onRevoke() {
        disconnect(this);
    }

    /**
     * Overrides keep the NO_NETWORK reconnect only if they call super. Posting the task makes the
     * reconnect run after the current status handling finishes.
     */
    public void onStatusChanged(IKEv2ConnectionStatus connectionStatus) {
        if (connectionStatus == IKEv2ConnectionStatus.NO_NETWORK) {
            this.mainHandler.post(new ReconnectTask(this));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Releases any earlier monitor subscription before building a new one.
        getNetworkStateObserver().release();
        NetworkMonitor monitor = getNetworkStateObserver();
        // Re-evaluate connectivity on network changes, every five minutes and when the screen turns on
        PublishSubject<Network> networkChanges = monitor.networkSubject;
        TimeUnit unit = TimeUnit.MINUTES;
        Scheduler computation = Schedulers.computation();
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(computation, "scheduler is null");
        // Emits immediately and then every five minutes on the computation scheduler.
        ObservableInterval interval = new ObservableInterval(Math.max(0L, 0L), Math.max(0L, 5L), unit, computation);
        BehaviorSubject screenOnEvents = monitor.receiver.screenOnEvents;
        ConstantCombiner combiner = ConstantCombiner.INSTANCE;
        Objects.requireNonNull(networkChanges, "source1 is null");
        Objects.requireNonNull(screenOnEvents, "source3 is null");
        io.reactivex.functions.Function arrayCombiner = Functions.toFunction(combiner);
        int bufferSize = Observable.bufferSize();
        ObservableSource[] sources = {networkChanges, interval, screenOnEvents};
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // combineLatest emits nothing until every source has emitted once, then emits on each new
        // value from any source.
        ObservableCombineLatest combined = new ObservableCombineLatest<>(sources, null, arrayCombiner, bufferSize << 1, false);
        TimeUnit debounceUnit = TimeUnit.MILLISECONDS;
        Objects.requireNonNull(debounceUnit, "unit is null");
        // Events arriving within 500 ms of each other collapse into one evaluation.
        ObservableDebounceTimed debounced = new ObservableDebounceTimed<>(combined, 500L, debounceUnit, computation);
        Scheduler io = Schedulers.io();
        Objects.requireNonNull(io, "scheduler is null");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        ObservableObserveOn observed = new ObservableObserveOn<>(debounced, io, false, bufferSize);
        // The first combined emission is dropped, so the starting state of the sources does not
        // trigger a probe.
        ObservableSkip skipped = new ObservableSkip<>(observed, 1L);
        ProbeMapper mapper = new ProbeMapper<>(monitor);
        // switchMap discards the inner stream of an earlier event as soon as a newer event
        // arrives.
        ObservableSwitchMap probed = new ObservableSwitchMap<>(skipped, mapper, bufferSize, false);
        UnavailablePredicate predicate = UnavailablePredicate.INSTANCE;
        // Only results that pass UnavailablePredicate reach UnavailableServiceStarter.
        monitor.connectivityDisposable = new ObservableFilter<>(probed, predicate).subscribe(new UnavailableServiceStarter<>(monitor));
        // The receiver and the network callback are registered after the subscription, so their
        // first events already have a subscriber.
        monitor.context.registerReceiver(monitor.receiver, new IntentFilter("android.intent.action.SCREEN_ON"));
        monitor.connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), monitor);
    }

    @Override
    public void onDestroy() {
        // Ends the monitor pipeline and cancels any pending connect retry.
        getNetworkStateObserver().release();
        this.connectionDisposable.dispose();
        Disposable disposed = EmptyDisposable.INSTANCE;
        this.connectionDisposable = disposed;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Posting the notification first keeps the service in the foreground whatever the action
        // is. The engine is then stopped, so every start begins from a stopped engine.
        updateNotification();
        stopCharon();
        this.disconnectRequested = Objects.equals(intent != null ? intent.getAction() : null, "DisconnectFromNotification");
        boolean hasServer = ServerPrefs.load(this) != null;
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            // Each hash is confirmed with equals. An unmatched action, like a missing one, falls
            // through to the saved-server check.
            int hashCode = action.hashCode();
            if (hashCode != -1937295185) {
                if (hashCode != -582116030) {
                    if (hashCode == -233290095 && action.equals("DisconnectFromNotification")) {
                        disconnect(this);
                        // 2 is START_NOT_STICKY, so the system does not restart the stopped
                        // service.
                        return 2;
                    }
                } else if (action.equals("networkUnavailable")) {
                    // NO_NETWORK reaches onStatusChanged, which posts a ReconnectTask to stop the
                    // engine and connect again.
                    applyStatus(IKEv2ConnectionStatus.NO_NETWORK);
                    // 1 is START_STICKY.
                    return 1;
                }
            } else if (action.equals("DisconnectManually")) {
                disconnect(this);
                return 2;
            }
        }
        // Connects when a server is saved; otherwise the service stops.
        if (hasServer) {
            connect();
            return 1;
        }
        disconnect(this);
        return 2;
    }
}
