package antivirus.details;

import co.peldator.android.App;
import app.repository.AntivirusRepo;

/**
 * Stores both providers unresolved; nothing in this class reads them.
 */
public final class AppViewModelFactory implements f.a_2 {
  public final zh.a_2<App> appProvider;
  public final zh.a_2<AntivirusRepo> antivirusRepoProvider;

  public AppViewModelFactory(final zh.a_2<App> appProvider, final zh.a_2<AntivirusRepo> antivirusRepoProvider) {
    this.appProvider = appProvider;
    this.antivirusRepoProvider = antivirusRepoProvider;
  }
}
