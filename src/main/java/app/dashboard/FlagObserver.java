/*
 * Fills one field of a shared StatusFlags per observer instance and publishes the object on the
 * MediatorLiveData only once isComplete() reports true, so partial results are held back.
 * Instances built with the same flags and liveData write into one object. After completion, every
 * later change republishes that same instance.
 */
package app.dashboard;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;

import app.breach.model.LinkInfo;

import java.util.List;

/**
 * Assembles StatusFlags from seven sources. Kind 0 sets antiTrackingUsed, 1 publicWifiSecured,
 * 2 emailAdded, 3 virusesScanned, 4 instAdded, 5 instEnabled, and any other kind sets ignoredBlocks.
 */
public final class FlagObserver implements Observer {
    // Selects which flag the observed value fills in.
    public final int kind;
    /**
     * Receives the shared flags object itself on each publication, not a copy.
     */
    public final MediatorLiveData liveData;
    public final StatusFlags flags;

    /**
     * The kind is not validated here; any value outside 0 to 5 is treated as the ignoredBlocks
     * source.
     */
    public FlagObserver(StatusFlags statusFlags, MediatorLiveData e0Var, int i) {
        this.kind = i;
        this.flags = statusFlags;
        this.liveData = e0Var;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        StatusFlags statusFlags = this.flags;
        MediatorLiveData e0Var = this.liveData;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) obj;
                statusFlags.antiTrackingUsed = bool;
                if (statusFlags.isComplete()) {
                    e0Var.setValue(statusFlags);
                    return;
                }
                return;
            case 1:
                Boolean bool2 = (Boolean) obj;
                statusFlags.publicWifiSecured = bool2;
                if (statusFlags.isComplete()) {
                    e0Var.setValue(statusFlags);
                    return;
                }
                return;
            case 2:
                Boolean bool3 = (Boolean) obj;
                statusFlags.emailAdded = bool3;
                if (statusFlags.isComplete()) {
                    e0Var.setValue(statusFlags);
                    return;
                }
                return;
            case 3:
                Boolean bool4 = (Boolean) obj;
                statusFlags.virusesScanned = bool4;
                if (statusFlags.isComplete()) {
                    e0Var.setValue(statusFlags);
                    return;
                }
                return;
            case 4:
                LinkInfo linkInfo = (LinkInfo) obj;
                // instAdded comes from whether a LinkInfo exists, not from a Boolean: a null
                // emission gives false and any object gives true.
                statusFlags.instAdded = linkInfo != null;
                if (statusFlags.isComplete()) {
                    e0Var.setValue(statusFlags);
                    return;
                }
                return;
            case 5:
                Boolean bool5 = (Boolean) obj;
                statusFlags.instEnabled = bool5;
                if (statusFlags.isComplete()) {
                    e0Var.setValue(statusFlags);
                    return;
                }
                return;
            default:
                List list = (List) obj;
                // The list is stored by reference as received.
                statusFlags.ignoredBlocks = list;
                if (statusFlags.isComplete()) {
                    e0Var.setValue(statusFlags);
                    return;
                }
                return;
        }
    }
}
