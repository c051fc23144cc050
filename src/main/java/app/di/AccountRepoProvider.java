/*
 * Builds a chat repository on demand from injected dependency providers. The constructor only
 * stores the providers and resolves nothing. Each get() call then pulls one value from every
 * provider, takes the chat DAO out of the database, and passes them all to the ChatRepoImpl
 * constructor. Each call returns a new ChatRepoImpl. Whether its dependencies are shared between
 * calls depends on the providers supplied.
 */
package app.di;

import javax.inject.Provider;

import app.callbacks.MessageSink;
import co.peldator.android.App;
import co.peldator.android.data.store.db.AppDatabase;
import app.common.UpdateProgramState;
import modules.AppModule;
import app.net.ChatApi;
import app.net.ChatMessagesApi;
import app.net.TokenStore;
import app.repository.ChatRepoImpl;
import app.repository.SettingsRepo;

public final class AccountRepoProvider implements Provider {
  public AccountRepoProvider(
      AppModule module,
      Provider<ChatApi> apiProvider,
      Provider<ChatMessagesApi> pollingApiProvider,
      Provider<TokenStore> tokenHandlerProvider,
      Provider<App> appProvider,
      Provider<AppDatabase> databaseProvider,
      Provider<MessageSink> notificationHandlerProvider,
      Provider<UpdateProgramState> sessionManagerProvider,
      Provider<SettingsRepo> userProfileRepoProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.pollingApiProvider = pollingApiProvider;
    this.tokenHandlerProvider = tokenHandlerProvider;
    this.appProvider = appProvider;
    this.databaseProvider = databaseProvider;
    this.notificationHandlerProvider = notificationHandlerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.userProfileRepoProvider = userProfileRepoProvider;
  }

  @Override
  public Object get() {
    // Values are fetched one by one, in this order, before the repository is built, so any
    // provider that throws stops construction before ChatRepoImpl is created.
    ChatApi api = apiProvider.get();
    ChatMessagesApi pollingApi = pollingApiProvider.get();
    TokenStore tokenHandler = tokenHandlerProvider.get();
    App app = appProvider.get();
    // The database is used only to reach chatDao(). The repository receives that DAO, not the
    // database itself.
    AppDatabase database = databaseProvider.get();
    MessageSink notificationHandler = notificationHandlerProvider.get();
    UpdateProgramState sessionManager = sessionManagerProvider.get();
    SettingsRepo userProfileRepo = userProfileRepoProvider.get();
    // Arguments are positional and must match the ChatRepoImpl constructor: chat API, messages
    // API, token store, chat DAO, app, message sink, program state, settings repo.
    return new ChatRepoImpl(
      api,
      pollingApi,
      tokenHandler,
      database.chatDao(),
      app,
      notificationHandler,
      sessionManager,
      userProfileRepo);
  }

  /**
   * All fields are public and final, and each is assigned exactly once in the constructor.
   */
  public final AppModule module;
  public final Provider<ChatApi> apiProvider;
  public final Provider<ChatMessagesApi> pollingApiProvider;
  public final Provider<TokenStore> tokenHandlerProvider;
  public final Provider<App> appProvider;
  public final Provider<SettingsRepo> userProfileRepoProvider;
  public final Provider<AppDatabase> databaseProvider;
  public final Provider<MessageSink> notificationHandlerProvider;
  public final Provider<UpdateProgramState> sessionManagerProvider;
}
