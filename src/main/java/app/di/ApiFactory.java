/*
 * Builds one object per call for a dependency graph, chosen by an integer index: nine fixed values
 * plus a default. Most indexes build a network API from a token store and a logout handler, and
 * three build a helper object instead. The constructor only stores its arguments. All the work
 * happens in get(), which queries both upstream providers, casts their values to the types its
 * branch needs, null-checks them and then constructs the result. Nothing is cached, so every call
 * builds anew.
 */
package app.di;

import co.peldator.android.App;

import app.common.AppMigrationHelperImpl;
import app.common.ForceUpdateManagerImpl;
import app.common.LogoutHandler;
import app.net.ChatApi;
import app.net.ChatMessagesApi;
import app.net.DeviceApi;
import app.net.EventApi;
import app.net.BreachScanApi;
import app.net.TokenStore;
import app.net.AccountApi;
import app.net.VpnApi;
import app.network.RetrofitBuilder;
import app.repository.SettingsRepo;
import app.repository.VpnRepoImpl;

import java.util.Objects;
import modules.AppModule;
import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

/**
 * The two provider slots change type with index. Index 0 takes App and UserProfileRepo. Indexes 1
 * to 4 and 6 to 8 take TokenStore and LogoutHandler. Index 5 takes App and AccountApi. Any other
 * index takes App and VpnApi.
 */
public final class ApiFactory implements Provider {
  public final AppModule module;

  /**
   * First upstream slot. get() casts it without a type check, so a provider of the wrong type
   * fails at call time with ClassCastException, not at construction.
   */
  public final Provider appProvider;

  /**
   * Second upstream slot, cast the same way. Despite its name, in most indexes it supplies a
   * LogoutHandler, an AccountApi or a VpnApi rather than a profile repo.
   */
  public final Provider userProfileProvider;

  /**
   * Picks the get() branch. Any value outside 0 to 8, negatives included, reaches the default
   * VpnRepoImpl branch.
   */
  public final int index;

  public ApiFactory(AppModule module, Provider appProvider,
      Provider userProfileProvider, int index) {
    this.index = index;
    // Every branch assigns the same three fields, because a final field must be set exactly once
    // on each path. The index changes nothing here, so behaviour differs only in get().
    switch (index) {
      case 0: {
        this.module = module;
        this.appProvider = appProvider;
        this.userProfileProvider = userProfileProvider;
        return;
      }
      case 1: {
        this.module = module;
        this.appProvider = appProvider;
        this.userProfileProvider = userProfileProvider;
        return;
      }
      case 2: {
        this.module = module;
        this.appProvider = appProvider;
        this.userProfileProvider = userProfileProvider;
        return;
      }
      case 3: {
        this.module = module;
        this.appProvider = appProvider;
        this.userProfileProvider = userProfileProvider;
        return;
      }
      case 4: {
        this.module = module;
        this.appProvider = appProvider;
        this.userProfileProvider = userProfileProvider;
        return;
      }
      case 5: {
        this.module = module;
        this.appProvider = appProvider;
        this.userProfileProvider = userProfileProvider;
        return;
      }
      case 6: {
        this.module = module;
        this.appProvider = appProvider;
        this.userProfileProvider = userProfileProvider;
        return;
      }
      case 7: {
        this.module = module;
        this.appProvider = appProvider;
        this.userProfileProvider = userProfileProvider;
        return;
      }
      case 8: {
        this.module = module;
        this.appProvider = appProvider;
        this.userProfileProvider = userProfileProvider;
        return;
      }
      case 9: {
        this.module = module;
        this.appProvider = appProvider;
        this.userProfileProvider = userProfileProvider;
        return;
      }
      default: {
        this.module = module;
        this.appProvider = appProvider;
        this.userProfileProvider = userProfileProvider;
        return;
      }
    }
  }

  /**
   * Each branch calls a constructor or create() anew, so two calls return two distinct objects.
   */
  @Override
  public Object get() {
    switch (index) {
      case 0: {
        final AppModule module = this.module;
        // Both upstream get() calls run before any null check, so their side effects happen even
        // when a later check throws.
        final App app = (App) appProvider.get();
        final SettingsRepo userProfileRepo = (SettingsRepo) userProfileProvider.get();
        Objects.requireNonNull(module);
        // Throws NullPointerException carrying the given label when the value is null, so the
        // failure names the missing input.
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(userProfileRepo, "userProfileRepo");
        return new AppMigrationHelperImpl(app, userProfileRepo);
      }
      case 1: {
        final AppModule module = this.module;
        final TokenStore tokenHandler = (TokenStore) appProvider.get();
        final LogoutHandler logOutHandler = (LogoutHandler) userProfileProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(tokenHandler, "tokenHandler");
        Intrinsics.checkNotNullParameter(logOutHandler, "logOutHandler");
        // A fresh RetrofitBuilder is made for this call, and create(ChatApi.class) returns an
        // implementation of that interface.
        final Object api = new RetrofitBuilder(tokenHandler, logOutHandler).getRetrofit(false).create(ChatApi.class);
        // This message text only appears in the exception thrown if create() returned null. The
        // type names inside it do not affect which interface is built.
        Intrinsics.checkNotNullExpressionValue(api,
            "RetrofitBuilder(tokenHandler, logOutHandler).getRetrofit().create<ChatApi>(ChatApi::class.java)");
        return (ChatApi) api;
      }
      case 2: {
        final AppModule module = this.module;
        final TokenStore tokenHandler = (TokenStore) appProvider.get();
        final LogoutHandler logOutHandler = (LogoutHandler) userProfileProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(tokenHandler, "tokenHandler");
        Intrinsics.checkNotNullParameter(logOutHandler, "logOutHandler");
        // Only ChatMessagesApi is created with getRetrofit(true). Every other API here uses false.
        final Object api = new RetrofitBuilder(tokenHandler, logOutHandler).getRetrofit(true).create(ChatMessagesApi.class);
        // Same null guard as case 1. The ChatPollingApi wording in the message is only text.
        Intrinsics.checkNotNullExpressionValue(api,
            "RetrofitBuilder(tokenHandler, logOutHandler).getRetrofit(true)\n            .create<ChatPollingApi>(ChatPollingApi::class.java)");
        return (ChatMessagesApi) api;
      }
      case 3: {
        final AppModule module = this.module;
        final TokenStore tokenHandler = (TokenStore) appProvider.get();
        final LogoutHandler logOutHandler = (LogoutHandler) userProfileProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(tokenHandler, "tokenHandler");
        Intrinsics.checkNotNullParameter(logOutHandler, "logOutHandler");
        final Object api = new RetrofitBuilder(tokenHandler, logOutHandler).getRetrofit(false).create(DeviceApi.class);
        Intrinsics.checkNotNullExpressionValue(api,
            "RetrofitBuilder(tokenHandler, logOutHandler).getRetrofit()\n            .create<DeviceApi>(DeviceApi::class.java)");
        return (DeviceApi) api;
      }
      case 4: {
        final AppModule module = this.module;
        final TokenStore tokenHandler = (TokenStore) appProvider.get();
        final LogoutHandler logOutHandler = (LogoutHandler) userProfileProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(tokenHandler, "tokenHandler");
        Intrinsics.checkNotNullParameter(logOutHandler, "logOutHandler");
        final Object api = new RetrofitBuilder(tokenHandler, logOutHandler).getRetrofit(false).create(EventApi.class);
        Intrinsics.checkNotNullExpressionValue(api,
            "RetrofitBuilder(tokenHandler, logOutHandler).getRetrofit().create<EventsApi>(EventsApi::class.java)");
        return (EventApi) api;
      }
      case 5: {
        // One of three branches that build a helper object rather than an API. Here the first slot
        // must supply App, not a TokenStore.
        final AppModule module = this.module;
        final App app = (App) appProvider.get();
        // In this case userProfileProvider supplies a AccountApi, not a profile repo.
        final AccountApi userApi = (AccountApi) userProfileProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(userApi, "userApi");
        return new ForceUpdateManagerImpl(app, userApi);
      }
      case 6: {
        final AppModule module = this.module;
        final TokenStore tokenHandler = (TokenStore) appProvider.get();
        final LogoutHandler logOutHandler = (LogoutHandler) userProfileProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(tokenHandler, "tokenHandler");
        Intrinsics.checkNotNullParameter(logOutHandler, "logOutHandler");
        final Object api = new RetrofitBuilder(tokenHandler, logOutHandler).getRetrofit(false).create(BreachScanApi.class);
        Intrinsics.checkNotNullExpressionValue(api,
            "RetrofitBuilder(tokenHandler, logOutHandler).getRetrofit().create<IDTGApi>(IDTGApi::class.java)");
        return (BreachScanApi) api;
      }
      case 7: {
        final AppModule module = this.module;
        final TokenStore tokenHandler = (TokenStore) appProvider.get();
        final LogoutHandler logOutHandler = (LogoutHandler) userProfileProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(tokenHandler, "tokenHandler");
        Intrinsics.checkNotNullParameter(logOutHandler, "logOutHandler");
        // The AccountApi built here has the type a case-5 instance expects from its second slot,
        // so one instance of this class can feed another.
        final Object api = new RetrofitBuilder(tokenHandler, logOutHandler).getRetrofit(false).create(AccountApi.class);
        Intrinsics.checkNotNullExpressionValue(api,
            "RetrofitBuilder(tokenHandler, logOutHandler).getRetrofit().create<UserApi>(UserApi::class.java)");
        return (AccountApi) api;
      }
      case 8: {
        final AppModule module = this.module;
        final TokenStore tokenHandler = (TokenStore) appProvider.get();
        final LogoutHandler logOutHandler = (LogoutHandler) userProfileProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(tokenHandler, "tokenHandler");
        Intrinsics.checkNotNullParameter(logOutHandler, "logOutHandler");
        // Likewise, this VpnApi matches what the default branch casts its second slot to.
        final Object api = new RetrofitBuilder(tokenHandler, logOutHandler).getRetrofit(false).create(VpnApi.class);
        Intrinsics.checkNotNullExpressionValue(api,
            "RetrofitBuilder(tokenHandler, logOutHandler).getRetrofit().create<VpnApi>(VpnApi::class.java)");
        return (VpnApi) api;
      }
      // Reached for index 9 and for every value above 8 or below 0. It pairs App with a VpnApi.
      default: {
        final AppModule module = this.module;
        final App app = (App) appProvider.get();
        final VpnApi vpnApi = (VpnApi) userProfileProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(vpnApi, "vpnApi");
        return new VpnRepoImpl(app, vpnApi);
      }
    }
  }
}
