/*
 * Handles completion callbacks for one of two owners, chosen by the constructor. Built from a
 * PurchaseRepository and a Purchase, a() reacts to a billing result. Built from a vf.b_2 and a
 * vf.c_2, l() returns the wrapped container and may also store it on the owner. Each method casts
 * owner and payload to its own pair of types, so calling the other method throws
 * ClassCastException.
 */
package app.billing.repository;

import com.android.billingclient.api.Purchase;

import app.core.Logger2;

public final class PurchaseAckCallback implements lc.h {
    public final Object owner;
    public final boolean acknowledge;
    public final Object payload;

    public void a(final y5.d_2 billingResult) {
        final PurchaseRepository repository = (PurchaseRepository) this.owner;
        final Purchase purchase = (Purchase) this.payload;
        final boolean notifyListener = this.acknowledge;
        v7.h.i(repository, "this$0");
        v7.h.i(purchase, "$purchase");
        // Only a response code of 0 is treated as success; any other code logs message b and
        // leaves the purchase unrecorded.
        if (billingResult.a == 0) {
            repository.onPurchaseAcknowledged(purchase);
            // The repository is updated before the listener sees the purchase.
            if (notifyListener) {
                final ki.l_2 listener = repository.purchaseAcknowledgedListener;
                if (listener != null) {
                    listener.b(purchase);
                }
            }
        } else {
            Logger2.log$default(Logger2.INSTANCE, v7.h.o("acknowledgeNonConsumablePurchasesAsync response is ", billingResult.b), false, 2);
        }
    }

    @Override
    public lc.i_2 l(final Object o) {
        final vf.b_2 this$0 = (vf.b_2) this.owner;
        final vf.c_2 container = (vf.c_2) this.payload;
        if (this.acknowledge) {
            // The write to c happens while holding the owner's monitor. The returned value is a
            // separate e() result, built whether or not c was set.
            synchronized (this$0) {
                this$0.c = lc.l_2.e(container);
            }
        }
        return lc.l_2.e(container);
    }

    public PurchaseAckCallback(final vf.b_2 owner, final boolean acknowledge, final vf.c_2 payload) {
        this.owner = owner;
        this.acknowledge = acknowledge;
        this.payload = payload;
    }

    public PurchaseAckCallback(final PurchaseRepository owner, final Purchase payload, final boolean acknowledge) {
        this.owner = owner;
        this.payload = payload;
        this.acknowledge = acknowledge;
    }
}
