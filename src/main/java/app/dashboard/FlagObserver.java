package app.dashboard;

import androidx.lifecycle.Observer;
import androidx.lifecycle.e0_2;

import app.breach.model.LinkInfo;

import java.util.List;

/**
 * Assembles StatusFlags from seven sources. Kind 0 sets protectionEnabled, 1 notificationsEnabled,
 * 2 scanning, 3 deviceLinked, 4 hasLinkInfo, 5 autoScanEnabled, and any other kind sets blocks.
 */
public final class FlagObserver implements Observer {
    // Selects which flag the observed value fills in.
    public final int kind;
    public final e0_2 liveData;
    public final StatusFlags flags;

    public FlagObserver(StatusFlags statusFlags, e0_2 e0Var, int i) {
        this.kind = i;
        this.flags = statusFlags;
        this.liveData = e0Var;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        StatusFlags statusFlags = this.flags;
        e0_2 e0Var = this.liveData;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) obj;
                v7.h.i(statusFlags, "$resData");
                v7.h.i(e0Var, "$this_apply");
                // Boolean values are stored boxed and unchanged, so a null from the source stays
                // null in StatusFlags.
                statusFlags.protectionEnabled = bool;
                // The flags reach liveData only while isComplete() holds, and the same instance is
                // passed each time.
                if (statusFlags.isComplete()) {
                    e0Var.l(statusFlags);
                    return;
                }
                return;
            case 1:
                Boolean bool2 = (Boolean) obj;
                v7.h.i(statusFlags, "$resData");
                v7.h.i(e0Var, "$this_apply");
                statusFlags.notificationsEnabled = bool2;
                if (statusFlags.isComplete()) {
                    e0Var.l(statusFlags);
                    return;
                }
                return;
            case 2:
                Boolean bool3 = (Boolean) obj;
                v7.h.i(statusFlags, "$resData");
                v7.h.i(e0Var, "$this_apply");
                statusFlags.scanning = bool3;
                if (statusFlags.isComplete()) {
                    e0Var.l(statusFlags);
                    return;
                }
                return;
            case 3:
                Boolean bool4 = (Boolean) obj;
                v7.h.i(statusFlags, "$resData");
                v7.h.i(e0Var, "$this_apply");
                statusFlags.deviceLinked = bool4;
                if (statusFlags.isComplete()) {
                    e0Var.l(statusFlags);
                    return;
                }
                return;
            case 4:
                LinkInfo linkInfo = (LinkInfo) obj;
                v7.h.i(statusFlags, "$resData");
                v7.h.i(e0Var, "$this_apply");
                // Only presence matters here: the LinkInfo itself is dropped, and any non-null
                // value sets hasLinkInfo to true.
                statusFlags.hasLinkInfo = linkInfo != null;
                if (statusFlags.isComplete()) {
                    e0Var.l(statusFlags);
                    return;
                }
                return;
            case 5:
                Boolean bool5 = (Boolean) obj;
                v7.h.i(statusFlags, "$resData");
                v7.h.i(e0Var, "$this_apply");
                statusFlags.autoScanEnabled = bool5;
                if (statusFlags.isComplete()) {
                    e0Var.l(statusFlags);
                    return;
                }
                return;
            default:
                List list = (List) obj;
                v7.h.i(statusFlags, "$resData");
                v7.h.i(e0Var, "$this_apply");
                statusFlags.blocks = list;
                if (statusFlags.isComplete()) {
                    e0Var.l(statusFlags);
                    return;
                }
                return;
        }
    }
}
