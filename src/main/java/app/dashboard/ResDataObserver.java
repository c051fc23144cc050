/*
 * Collects eleven separate LiveData results into one shared DashboardState and republishes it on
 * the MediatorLiveData once isReady() returns true. Each observer instance owns one slot picked by
 * kind and wraps its value in a OneShotFlag. It marks the slot signaled before storing the value,
 * and that mark, not the value, records that the source has delivered. Nothing is published until
 * isReady() passes, and after that each change republishes the same state object.
 */
package app.dashboard;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;

import app.breach.model.UserProfile;
import app.repository.LicenseInfo;

public final class ResDataObserver implements Observer {
    // Selects which flag of the dashboard state the observed value fills in.
    public final int kind;
    /**
     * Instances built with the same state and liveData write into one object and publish it
     * together.
     */
    public final MediatorLiveData liveData;
    public final DashboardState state;

    /**
     * Kinds 0 to 9 map to appStatus, deviceInfo, lastCheckTime, lastBreachTime, lastUpdateTime,
     * lastScanTime, subscription, scanCount, threatCount and breachCount, and any other kind sets
     * premium.
     */
    public ResDataObserver(DashboardState dashboardState, MediatorLiveData e0Var, int i) {
        this.kind = i;
        this.state = dashboardState;
        this.liveData = e0Var;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                DashboardState dashboardState = this.state;
                MediatorLiveData e0Var = this.liveData;
                AppStatus appStatus = (AppStatus) obj;
                OneShotFlag<AppStatus> oneShotFlag = dashboardState.appStatus;
                // signaled is set regardless of the value, so a null AppStatus still counts as
                // delivered. Casting null succeeds, so null passes straight through.
                oneShotFlag.signaled = true;
                oneShotFlag.value = appStatus;
                // Readiness is checked after every write, so whichever source arrives last
                // triggers the first publication.
                if (dashboardState.isReady()) {
                    e0Var.setValue(dashboardState);
                    return;
                }
                return;
            case 1:
                DashboardState dashboardState2 = this.state;
                MediatorLiveData e0Var2 = this.liveData;
                UserProfile userProfile = (UserProfile) obj;
                // A non-null value of a type other than UserProfile throws ClassCastException at
                // the cast, before anything is marked.
                OneShotFlag<UserProfile> oneShotFlag2 = dashboardState2.deviceInfo;
                oneShotFlag2.signaled = true;
                oneShotFlag2.value = userProfile;
                if (dashboardState2.isReady()) {
                    e0Var2.setValue(dashboardState2);
                    return;
                }
                return;
            case 2:
                DashboardState dashboardState3 = this.state;
                MediatorLiveData e0Var3 = this.liveData;
                Long l = (Long) obj;
                // Kinds 2 to 5 all take Long values, and only the kind decides which slot receives
                // them, so two swapped kinds would go unnoticed at runtime.
                OneShotFlag<Long> oneShotFlag3 = dashboardState3.lastCheckTime;
                oneShotFlag3.signaled = true;
                oneShotFlag3.value = l;
                if (dashboardState3.isReady()) {
                    e0Var3.setValue(dashboardState3);
                    return;
                }
                return;
            case 3:
                DashboardState dashboardState4 = this.state;
                MediatorLiveData e0Var4 = this.liveData;
                Long l2 = (Long) obj;
                OneShotFlag<Long> oneShotFlag4 = dashboardState4.lastBreachTime;
                oneShotFlag4.signaled = true;
                oneShotFlag4.value = l2;
                if (dashboardState4.isReady()) {
                    e0Var4.setValue(dashboardState4);
                    return;
                }
                return;
            case 4:
                DashboardState dashboardState5 = this.state;
                MediatorLiveData e0Var5 = this.liveData;
                Long l3 = (Long) obj;
                OneShotFlag<Long> oneShotFlag5 = dashboardState5.lastUpdateTime;
                oneShotFlag5.signaled = true;
                oneShotFlag5.value = l3;
                if (dashboardState5.isReady()) {
                    e0Var5.setValue(dashboardState5);
                    return;
                }
                return;
            case 5:
                DashboardState dashboardState6 = this.state;
                MediatorLiveData e0Var6 = this.liveData;
                Long l4 = (Long) obj;
                OneShotFlag<Long> oneShotFlag6 = dashboardState6.lastScanTime;
                oneShotFlag6.signaled = true;
                oneShotFlag6.value = l4;
                if (dashboardState6.isReady()) {
                    e0Var6.setValue(dashboardState6);
                    return;
                }
                return;
            case 6:
                DashboardState dashboardState7 = this.state;
                MediatorLiveData e0Var7 = this.liveData;
                LicenseInfo licenseInfo = (LicenseInfo) obj;
                // The subscription slot stores the LicenseInfo as received, without checking its
                // contents.
                OneShotFlag<LicenseInfo> oneShotFlag7 = dashboardState7.subscription;
                oneShotFlag7.signaled = true;
                oneShotFlag7.value = licenseInfo;
                if (dashboardState7.isReady()) {
                    e0Var7.setValue(dashboardState7);
                    return;
                }
                return;
            case 7:
                DashboardState dashboardState8 = this.state;
                MediatorLiveData e0Var8 = this.liveData;
                Integer num = (Integer) obj;
                // Kinds 7 to 9 store boxed Integers, so a null count is kept as null with signaled
                // still true.
                OneShotFlag<Integer> oneShotFlag8 = dashboardState8.scanCount;
                oneShotFlag8.signaled = true;
                oneShotFlag8.value = num;
                if (dashboardState8.isReady()) {
                    e0Var8.setValue(dashboardState8);
                    return;
                }
                return;
            case 8:
                DashboardState dashboardState9 = this.state;
                MediatorLiveData e0Var9 = this.liveData;
                Integer num2 = (Integer) obj;
                OneShotFlag<Integer> oneShotFlag9 = dashboardState9.threatCount;
                oneShotFlag9.signaled = true;
                oneShotFlag9.value = num2;
                if (dashboardState9.isReady()) {
                    e0Var9.setValue(dashboardState9);
                    return;
                }
                return;
            case 9:
                DashboardState dashboardState10 = this.state;
                MediatorLiveData e0Var10 = this.liveData;
                Integer num3 = (Integer) obj;
                OneShotFlag<Integer> oneShotFlag10 = dashboardState10.breachCount;
                oneShotFlag10.signaled = true;
                oneShotFlag10.value = num3;
                if (dashboardState10.isReady()) {
                    e0Var10.setValue(dashboardState10);
                    return;
                }
                return;
            default:
                DashboardState dashboardState11 = this.state;
                MediatorLiveData e0Var11 = this.liveData;
                Boolean bool = (Boolean) obj;
                // The default case also takes every kind from 10 upward and any negative kind, so
                // an out-of-range kind silently feeds the premium slot.
                OneShotFlag<Boolean> oneShotFlag11 = dashboardState11.premium;
                oneShotFlag11.signaled = true;
                oneShotFlag11.value = bool;
                if (dashboardState11.isReady()) {
                    e0Var11.setValue(dashboardState11);
                    return;
                }
                return;
        }
    }
}
