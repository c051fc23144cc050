package app.di;

import app.callbacks.MessageSink;
import co.peldator.android.App;
import co.peldator.android.data.store.db.AppDatabase;
import app.common.UpdateProgramState;
import modules.AppModule;
import app.net.ChatApi;
import app.net.ChatMessagesApi;
import app.net.TokenStore;
import repository.ChatRepoImpl;
import app.repository.SettingsRepo;

/**
 * Each get() reads all eight providers and builds a new ChatRepoImpl; nothing is cached.
 */
public final class AccountRepoProvider implements zh.a_2 {
  public AccountRepoProvider(
      AppModule module,
      zh.a_2<ChatApi> apiProvider,
      zh.a_2<ChatMessagesApi> pollingApiProvider,
      zh.a_2<TokenStore> tokenHandlerProvider,
      zh.a_2<App> appProvider,
      zh.a_2<AppDatabase> databaseProvider,
      zh.a_2<MessageSink> notificationHandlerProvider,
      zh.a_2<UpdateProgramState> sessionManagerProvider,
      zh.a_2<SettingsRepo> userProfileRepoProvider) {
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
    // Providers are read in this order before construction; if one throws, no repository is built.
    ChatApi api = apiProvider.get();
    ChatMessagesApi pollingApi = pollingApiProvider.get();
    TokenStore tokenHandler = tokenHandlerProvider.get();
    App app = appProvider.get();
    // Only the chat DAO from the database reaches the repository, not the database itself.
    AppDatabase database = databaseProvider.get();
    MessageSink notificationHandler = notificationHandlerProvider.get();
    UpdateProgramState sessionManager = sessionManagerProvider.get();
    SettingsRepo userProfileRepo = userProfileRepoProvider.get();
    // Argument order must match ChatRepoImpl's constructor, with the chat DAO fourth, after
    // tokenHandler and before app.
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
   * Field order differs from constructor parameter order; only the assignments pair them up.
   */
  public final AppModule module;
  public final zh.a_2<ChatApi> apiProvider;
  public final zh.a_2<ChatMessagesApi> pollingApiProvider;
  public final zh.a_2<TokenStore> tokenHandlerProvider;
  public final zh.a_2<App> appProvider;
  public final zh.a_2<SettingsRepo> userProfileRepoProvider;
  public final zh.a_2<AppDatabase> databaseProvider;
  public final zh.a_2<MessageSink> notificationHandlerProvider;
  public final zh.a_2<UpdateProgramState> sessionManagerProvider;
}
