package app.billing.repository;

import ac.l4_2;

import android.content.Context;
import android.util.SparseArray;

import antivirus.AutoscanPeriodDialog;

import co.peldator.android.R;

import com.android.billingclient.api.Purchase;
import com.google.android.material.tabs.TabLayout;

import d9.s0_2;

import dc.h8_2;

import e9.r_2;
import e9.s_2;

import i9.y_2;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import logging.Logger;

import pe.b0_2;

import sa.n_2;

import scan.AutoscanPeriod;

import ui.c0_2;
import ui.k1_2;
import ui.o0_2;
import ui.v_2;

/**
 * One class serves several unrelated callbacks. Each method casts owner and payload, so only the
 * method matching the constructor used works; any other throws ClassCastException.
 */
/**
 * Members merged into DeferredCallback that serve library internals (Firebase Remote Config fetch
 * status, Pushwoosh, ExoPlayer analytics, task completion) and the billing consume callback.
 */
final class DeferredCallbackLibraryParts {
    public final Object owner;
    public final Object payload;

    public DeferredCallback(com.google.firebase.remoteconfig.internal.a_2 owner, Date payload) {
        this.owner = owner;
        this.payload = payload;
    }

    public DeferredCallback(com.pushwoosh.internal.platform.utils.a_2.g_2 owner,
            com.pushwoosh.internal.platform.utils.b_2 payload) {
        this.owner = owner;
        this.payload = payload;
    }

    public DeferredCallback(r_2 owner, s0_2 payload) {
        this.owner = owner;
        this.payload = payload;
    }

    public DeferredCallback(kf.a_2.a_3 owner, kf.a_2.a_3 payload) {
        this.owner = owner;
        this.payload = payload;
    }

    public DeferredCallback(lc.j_2 owner, b0_2 payload) {
        this.owner = owner;
        this.payload = payload;
    }

    public DeferredCallback(BillingRepositoryImpl owner, Purchase payload) {
        this.owner = owner;
        this.payload = payload;
    }

    public DeferredCallback(y8.f owner, u8.i_2 payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void c(Object listener, sa.j_2 flags) {
        r_2 collector = (r_2) owner;
        s0_2 player = (s0_2) payload;
        s_2 analyticsListener = (s_2) listener;
        // Every key in flags must have an event time in collector.e, or requireNonNull throws
        // before the listener is called.
        SparseArray<s_2.a_2> eventTimes = collector.e;
        SparseArray array = new SparseArray<>(flags.b());
        for (int i = 0; i < flags.b(); i++) {
            sa.a_2.c(i, 0, flags.b());
            int keyAt = flags.a.keyAt(i);
            s_2.a_2 eventTime = eventTimes.get(keyAt);
            Objects.requireNonNull(eventTime);
            array.append(keyAt, eventTime);
        }
        analyticsListener.k();
    }

    @Override
    public Object d() {
        y8.f source = (y8.f) owner;
        u8.i_2 context = (u8.i_2) payload;
        return source.c.k0(context);
    }

    @Override
    public Object g(lc.i_2 task) {
        com.google.firebase.remoteconfig.internal.a_2 handler = (com.google.firebase.remoteconfig.internal.a_2) owner;
        Date fetchTime = (Date) payload;
        Objects.requireNonNull(handler);
        // Status written: -1 plus the fetch time on success, 2 for uf.f, 1 for any other failure.
        // A failed task with no exception writes nothing. Each write holds metadata.b's lock, and
        // the task is returned unchanged.
        if (task.r()) {
            com.google.firebase.remoteconfig.internal.b_2 metadata = handler.g;
            synchronized (metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1)
                        .putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
            }
        } else {
            Exception exception = task.m();
            if (exception != null) {
                if (exception instanceof uf.f) {
                    com.google.firebase.remoteconfig.internal.b_2 metadata = handler.g;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    com.google.firebase.remoteconfig.internal.b_2 metadata = handler.g;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        return task;
    }

    @Override
    public void a(String s) {
        com.pushwoosh.internal.platform.utils.a_2.g_2.a((com.pushwoosh.internal.platform.utils.a_2.g_2) owner,
                (com.pushwoosh.internal.platform.utils.b_2) payload, s);
    }

    @Override
    public void h(kf.b_2 provider) {
        // The provider is passed to first before second.
        kf.a_2.a_3 first = (kf.a_2.a_3) owner;
        kf.a_2.a_3 second = (kf.a_2.a_3) payload;
        first.h(provider);
        second.h(provider);
    }

    @Override
    public void i(Exception exception) {
        lc.j_2 completion = (lc.j_2) owner;
        b0_2 result = (b0_2) payload;
        // Exactly one of completion.a or completion.b runs: the exception if present, otherwise
        // result.
        if (exception != null) {
            completion.a(exception);
        } else {
            completion.b(result);
        }
    }

    public void onBillingResult(y5.d_2 billingResult, String purchaseToken) {
        BillingRepositoryImpl repository = (BillingRepositoryImpl) owner;
        Purchase purchase = (Purchase) payload;
        // Response code 0 means the purchase was consumed
        if (billingResult.a == 0) {
            v_2 job = y_2.a(null, 1, null);
            c0_2 dispatcher = o0_2.b;
            y_2.x(l4_2.a(di.f.a_2.a_3.d((k1_2) job, dispatcher)), null, null,
                    new PurchaseConsumedBlock(repository, purchase, null), 3, null);
        } else {
            // Any other code is only logged with the result's debug message, and
            // PurchaseConsumedBlock is not started.
            Logger logger = Logger.INSTANCE;
            String debugMessage = billingResult.b;
            Logger.log$default(logger, debugMessage, false, 2);
        }
    }
}
