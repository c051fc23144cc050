package app.identity.inst;

import app.di2.RemoteConfigManagerImpl;

import android.app.Application;
import co.peldator.android.ui.dashboard.identity.inst.scanning.InstaScanningVm;
import co.peldator.android.ui.dashboard.identity.inst.twofactor.TwoFactorViewModel;

import javax.inject.Provider;

import java.util.Objects;

import modules.AppModule;

/**
 * Provider whose kind decides what get() builds. Each call returns a new instance.
 */
public final class InstFlowProvider implements Provider {

    // Selects what get() builds: 0 scanning view model, 1 two-factor view model, 2 remote config manager
    public final int kind;
    public final Object provider;

    public InstFlowProvider(AppModule instModule) {
        this.kind = 2;
        this.provider = instModule;
    }

    public InstFlowProvider(Provider provider, int kind) {
        this.kind = kind;
        // Both branches store the same provider, so kind only affects get().
        if (kind != 1) {
            this.provider = provider;
        } else {
            this.provider = provider;
        }
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                return new InstaScanningVm((Application) ((Provider) this.provider).get());
            case 1:
                return new TwoFactorViewModel((Application) ((Provider) this.provider).get());
            default:
                // Any kind other than 0 or 1 casts provider to AppModule. That cast throws
                // ClassCastException for a plain Provider.
                Objects.requireNonNull((AppModule) this.provider);
                return new RemoteConfigManagerImpl();
        }
    }
}
