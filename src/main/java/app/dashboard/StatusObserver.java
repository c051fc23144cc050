/*
 * Builds an OnboardingSnapshot from four sources, one field per observer instance chosen by kind.
 * Each instance publishes the shared snapshot on the MediatorLiveData once isComplete() returns
 * true, and later changes republish the same object.
 */
package app.dashboard;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;

import app.repository.LicenseInfo;

public final class StatusObserver implements Observer {
    // Selects which field of the snapshot the observed value fills in.
    public final int kind;
    public final MediatorLiveData liveData;
    public final OnboardingSnapshot snapshot;

    public StatusObserver(OnboardingSnapshot onboardingSnapshot, MediatorLiveData e0Var, int i) {
        this.kind = i;
        this.snapshot = onboardingSnapshot;
        this.liveData = e0Var;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        OnboardingSnapshot onboardingSnapshot = this.snapshot;
        MediatorLiveData e0Var = this.liveData;
        switch (i) {
            case 0:
                LicenseInfo licenseInfo = (LicenseInfo) obj;
                // scanReady mirrors isInactive() of the LicenseInfo, so this kind needs a non-null
                // value.
                onboardingSnapshot.scanReady = licenseInfo.isInactive();
                if (onboardingSnapshot.isComplete()) {
                    e0Var.setValue(onboardingSnapshot);
                    return;
                }
                return;
            case 1:
                Integer num = (Integer) obj;
                // breachReady is false only for an explicit zero: null gives true, 0 gives false
                // and 3 gives true.
                onboardingSnapshot.breachReady = num == null || num.intValue() != 0;
                if (onboardingSnapshot.isComplete()) {
                    e0Var.setValue(onboardingSnapshot);
                    return;
                }
                return;
            case 2:
                Integer num2 = (Integer) obj;
                // The count is stored unchanged, nulls included.
                onboardingSnapshot.scanCount = num2;
                if (onboardingSnapshot.isComplete()) {
                    e0Var.setValue(onboardingSnapshot);
                    return;
                }
                return;
            default:
                Integer num3 = (Integer) obj;
                // Any kind other than 0, 1 or 2 lands here and sets breachCount.
                onboardingSnapshot.breachCount = num3;
                if (onboardingSnapshot.isComplete()) {
                    e0Var.setValue(onboardingSnapshot);
                    return;
                }
                return;
        }
    }
}
