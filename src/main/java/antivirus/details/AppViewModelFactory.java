/*
 * Builds a VirusDetailsVM for a given path. It pairs the path with an Application and an
 * AntivirusRepo taken from injected providers at the moment create runs.
 */
package antivirus.details;

import android.app.Application;
import app.repository.AntivirusRepo;
import javax.inject.Provider;

/**
 * Stores both providers unresolved; create reads them for each new view model.
 */
public final class AppViewModelFactory implements VirusDetailsVM.Factory {
  public final Provider<? extends Application> appProvider;
  public final Provider<AntivirusRepo> antivirusRepoProvider;

  public AppViewModelFactory(final Provider<? extends Application> appProvider, final Provider<AntivirusRepo> antivirusRepoProvider) {
    this.appProvider = appProvider;
    this.antivirusRepoProvider = antivirusRepoProvider;
  }

  @Override
  public VirusDetailsVM create(String path) {
    // Arguments follow the constructor order: application, path, repository. Each call returns a
    // new instance.
    return new VirusDetailsVM(appProvider.get(), path, antivirusRepoProvider.get());
  }
}
