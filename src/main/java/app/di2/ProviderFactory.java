/*
 * Implements javax.inject Provider by building a new view model on every get(), with no caching.
 * type picks the class, and both constructor arguments come from the two wrapped providers. Types
 * 0 to 8 map to specific classes, and any other value builds the settings view model. The type
 * each wrapped provider must supply depends on type, and a mismatch fails with ClassCastException
 * inside get().
 */
package app.di2;

import co.peldator.android.App;
import co.peldator.android.ui.dashboard.device.antivirus.scan.AntivirusScanVM;
import co.peldator.android.ui.settings.SettingsGetDesktopViewModel;

import antivirus.AntivirusAreaVM;
import app.browsing.BrowsingViewModel;
import app.buy2.BuyConfigVM;
import app.chat.list.ChatViewModel;
import spyware.scan.DetailViewModel;
import javax.inject.Provider;
import app.networking.NetworkingVM;
import app.repository.AntivirusRepo;
import app.repository.IgnoredThreatsRepo;
import app.repository.ScanRepo;
import app.repository.SettingsRepo;
import spyware.ui.SpywareAreaViewModel;
import app.vpn.VpnManager;

public final class ProviderFactory implements Provider {

    // selects which object get() builds
    public final int type;
    /**
     * Both providers are queried on every get() call, first then second, matching each
     * constructor's parameter order.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;

    public ProviderFactory(Provider firstProvider, Provider secondProvider, int type) {
        this.type = type;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public Object get() {
        switch (type) {
            case 0:
                // Type 0 is the only case with the config manager first; here firstProvider must
                // yield a RemoteConfigManager and secondProvider the App.
                return new ChecklistTypeViewModel((RemoteConfigManager) firstProvider.get(), (App) secondProvider.get());
            case 1:
                return new BuyConfigVM((App) firstProvider.get(), (RemoteConfigManager) secondProvider.get());
            case 2:
                return new ChatViewModel((App) firstProvider.get(), (ScanRepo) secondProvider.get());
            case 3:
                return new BrowsingViewModel((App) firstProvider.get(), (VpnManager) secondProvider.get());
            case 4:
                return new AntivirusAreaVM((App) firstProvider.get(), (AntivirusRepo) secondProvider.get());
            case 5:
                return new AntivirusScanVM((App) firstProvider.get(), (AntivirusRepo) secondProvider.get());
            case 6:
                return new SpywareAreaViewModel((App) firstProvider.get(), (IgnoredThreatsRepo) secondProvider.get());
            case 7:
                return new DetailViewModel((App) firstProvider.get(), (IgnoredThreatsRepo) secondProvider.get());
            case 8:
                return new NetworkingVM((App) firstProvider.get(), (VpnManager) secondProvider.get());
            // Reached for type 9 and for any other value, including negatives.
            default:
                return new SettingsGetDesktopViewModel((App) firstProvider.get(), (SettingsRepo) secondProvider.get());
        }
    }
}
