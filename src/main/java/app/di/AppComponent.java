/*
 * Builds the app-wide dependency graph by hand and hands its objects to Android components through
 * member injection. The constructor creates every app-level binding in dependency order and stores
 * each one as a Provider field. Every field set there except app is wrapped in a CachedProvider,
 * and all later code reads those fields instead of building anything new. The application gets a
 * class-keyed map of five injector providers for its activities and receivers. The activity
 * injectors fill an activity's fields and give it a larger map that adds its fragments. Fragment
 * injectors are inner classes of their activity injector, so they reuse its map builder and
 * view-model factory and reach app-level bindings through the enclosing component.
 */
package app.di;

import android.content.Context;

import antivirus.AntivirusAreaVM;
import app.auth.LoginSignUpViewModel;
import app.browsing.BrowsingViewModel;
import app.buy.BuyNowPricingFragment;
import app.buy.BuyViewModel;
import app.buy2.BuyConfigVM;
import app.chat.list.ChatViewModel;
import co.peldator.android.App;
import co.peldator.android.bd.AntivirusScanWorker;
import co.peldator.android.bd.OnInstallReceiver;
import co.peldator.android.data.store.db.AppDatabase;
import co.peldator.android.data.store.db.InMemoryDb;
import co.peldator.android.fcm.MyFirebaseMessagingService;
import co.peldator.android.journal.TickTimeAfterSignUpWorker;
import co.peldator.android.spyware.ShowSpyNotificationWorker;
import co.peldator.android.ui.MainActivity;
import co.peldator.android.ui.auth.LoginSignupActivity;
import co.peldator.android.ui.auth.login.ForgotPassFragment;
import co.peldator.android.ui.auth.login.v3.LoginEmailPassFragment;
import co.peldator.android.ui.auth.login.v3.LoginWithAppleFragment;
import co.peldator.android.ui.auth.login.v3.LoginWithTokenFragment;
import co.peldator.android.ui.auth.onboarding.OnboardingPagerFragment;
import co.peldator.android.ui.auth.signup.v3.SignUpEmailPasswordFragment;
import co.peldator.android.ui.auth.signup.v3.SignUpNameFragment;
import co.peldator.android.ui.buy.BuyNowFragment;
import co.peldator.android.ui.buy.TrialStartedFragment;
import co.peldator.android.ui.buy.offer.BuyOffer50PercFragment;
import co.peldator.android.ui.buy.winback.BuyWinBack33percFragment;
import co.peldator.android.ui.buy.winback.BuyWinBack7daysFragment;
import co.peldator.android.ui.chat.ChatAgentProfileFragment;
import co.peldator.android.ui.chat.ChatFragment;
import co.peldator.android.ui.dashboard.QuickActionsFragment;
import co.peldator.android.ui.dashboard.activation.ActivationBrowsingLocationFragment;
import co.peldator.android.ui.dashboard.activation.ActivationPrivateBrowsingFragment;
import co.peldator.android.ui.dashboard.activation.ActivationPublicWifiFragment;
import co.peldator.android.ui.dashboard.browsing.BrowsingCountriesFragment;
import co.peldator.android.ui.dashboard.browsing.BrowsingStartFragment;
import co.peldator.android.ui.dashboard.browsing.alert.BrowsingDisconnectSafeWebDialogFragment;
import co.peldator.android.ui.dashboard.browsing.alert.BrowsingVpnConnectedFragment;
import co.peldator.android.ui.dashboard.device.DeviceAreaFragment;
import co.peldator.android.ui.dashboard.device.antivirus.scan.AntivirusInitialScanFragment;
import co.peldator.android.ui.dashboard.device.antivirus.scan.AntivirusScanFragment;
import co.peldator.android.ui.dashboard.device.antivirus.scan.AntivirusScanProcessFragment;
import co.peldator.android.ui.dashboard.device.antivirus.scan.AntivirusScanVM;
import co.peldator.android.ui.dashboard.device.antivirus.virusdetails.VirusDetailsFragment;
import co.peldator.android.ui.dashboard.device.spyware.details.SpyDetailsFragment;
import co.peldator.android.ui.dashboard.device.spyware.list.SpywareListFragment;
import co.peldator.android.ui.dashboard.device.spyware.scan.SpywareInitialScanFragment;
import co.peldator.android.ui.dashboard.device.spyware.scan.SpywareScanProcessFragment;
import co.peldator.android.ui.dashboard.device.viruslist.AntivirusListFragment;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgAddEmailFragment;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgEmailVerificationFragment;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgLeakDetailsFragment;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgLeaksFragment;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgRemoveEmailDialogFragment;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgScanResultFragment;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgStartFragment;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgViewModel;
import co.peldator.android.ui.dashboard.identity.idtg.history.IdtgHistoryBreachDetailsFragment;
import co.peldator.android.ui.dashboard.identity.idtg.history.IdtgHistoryPagerFragment;
import co.peldator.android.ui.dashboard.identity.inst.InstProtectionFragment;
import co.peldator.android.ui.dashboard.identity.inst.InstRemoveEmailDialogFragment;
import co.peldator.android.ui.dashboard.identity.inst.scanning.InstAddAccountFragment;
import co.peldator.android.ui.dashboard.identity.inst.scanning.InstaScanningVm;
import co.peldator.android.ui.dashboard.identity.inst.twofactor.InstEnable2FAFragment;
import co.peldator.android.ui.dashboard.identity.inst.twofactor.TwoFactorViewModel;
import co.peldator.android.ui.dashboard.networking.NetworkingStartFragment;
import co.peldator.android.ui.feedback.FeedbackActivity;
import co.peldator.android.ui.feedback.FeedbackStartFragment;
import co.peldator.android.ui.feedback.FeedbackWebViewFragment;
import co.peldator.android.ui.mainpager.MainScreenPagerFragment;
import co.peldator.android.ui.managedevice.DeviceDeletedFragment;
import co.peldator.android.ui.managedevice.DeviceLimitFragment;
import co.peldator.android.ui.recommendation.checklist.ChecklistFragment;
import co.peldator.android.ui.selvaro.SelvaRoListFragment;
import co.peldator.android.ui.settings.SettingsClearCacheFragment;
import co.peldator.android.ui.settings.SettingsConsentFragment;
import co.peldator.android.ui.settings.SettingsGetDesktop;
import co.peldator.android.ui.settings.SettingsGetDesktopViewModel;
import co.peldator.android.ui.settings.SettingsImproveFragment;
import co.peldator.android.ui.settings.SettingsStartFragment;
import co.peldator.android.ui.update.AntivirusUpdateFragment;
import co.peldator.android.ui.update.IdtgUpdateFragment;
import co.peldator.android.vpn.NotificationActionReceiver;
import co.peldator.android.vpn.StartVpnWorker;
import com.google.common.collect.ImmutableMap;
import spyware.scan.DetailViewModel;
import feature.FeatureViewModel;
import app.auth.forgotpass.ForgotPasswordViewModel;
import injection.InjectorMap;
import injection.MembersInjector;
import app.inst.InstViewModel;
import app.inst.InstagramWebViewFragment;
import license.LicenseFragment;
import license.LicenseVm;
import app.dashboard.listeners.DashboardFragment;
import app.dashboard.listeners.PermissionFragment;
import model.QuadViewModelProvider;
import modules.AppModule;
import app.networking.NetworkingVM;
import providers.CachedProvider;
import providers.InstanceProvider;
import rateus.RateUsState;
import app.selvaro.SelvaRoCardFragment;
import app.selvaro.SelvaRoVM;
import app.auth.ui.GoogleSignInFragmentBase;
import app.spyware.SpyDetailsFactory;
import spyware.ui.SpywareAreaViewModel;
import stats.PersonalStatsFragment;
import stats.PersonalStatsViewModel;
import app.dashboard.AppStatusVM;
import app.identity.inst.InstFlowProvider;
import app.selvaro.DependencyFactory;
import app.dashboard.RecommendationFragment;
import antivirus.scan.StoragePermissionFragment;
import app.di2.ChecklistTypeViewModel;
import antivirus.details.AppViewModelFactory;
import app.vpn.VpnManager;

import antivirus3.AntivirusControllerImpl;
import app.breach.dao.StatusDao;
import app.callbacks.ChatNotificationPublisher;
import app.common.AppMigrationHelperImpl;
import app.common.ApsFlyerAttributionManagerImpl;
import app.common.ForceUpdateManagerImpl;
import app.common.LogoutHandlerImpl;
import app.common.PushWooshManagerImpl;
import app.common.SecurityWorkScheduler;
import app.core.AppComponents;
import app.dashboard.StatusNotifierImpl;
import app.di2.RemoteConfigManagerImpl;
import app.net.AccountApi;
import app.net.AuthTokenStore;
import app.net.BreachScanApi;
import app.net.ChatApi;
import app.net.ChatMessagesApi;
import app.net.DeviceApi;
import app.net.EventApi;
import app.net.VpnApi;
import app.repository.AntivirusRepoImpl;
import app.repository.AuthRepoImpl;
import app.repository.ChatRepoImpl;
import app.repository.DeviceRepoImpl;
import app.repository.SpywareRepoImpl;
import app.repository.UserProfileRepoImpl;
import app.repository.VpnRepoImpl;
import app.storage.UsageStats;
import co.peldator.android.common.AppSessionManagerImpl;
import co.peldator.android.data.repository.IDTGRepoImpl;
import feedback.survey.ScenarioJournalImpl;
import javax.inject.Provider;

import java.util.Objects;

/**
 * This is the app-wide graph. The constructor builds each binding once, and activities, receivers,
 * workers and services are filled from those fields. Activities and receivers are reached through
 * the class-keyed map installed on the application. Workers, the messaging service and AppComponents
 * have no map entry and are filled by their own inject methods.
 */
public final class AppComponent implements AppMembersInjector {
    /**
     * Field initializers run before the constructor body, so this provider and the next four are
     * created while every binding field below is still null. Each is handed the component itself.
     * Anything one of them read from the component during its own construction would see those
     * nulls.
     */
    public Provider<Object> mainActivityInjectorFactory = new MainActivityInjectorProvider(this);
    /**
     * Stored under LoginSignupActivity.class in the application map and copied again into each
     * activity injector's map, so every map built in this class carries the login activity's
     * entry.
     */
    public Provider<Object> loginSignupActivityInjectorFactory = new LoginSignupActivityInjectorProvider(this);
    /**
     * Like the other four top-level entries, this one is put into the application map and repeated
     * in the maps built by the Main, LoginSignup and Feedback activity injectors.
     */
    public Provider<Object> feedbackActivityInjectorFactory = new FeedbackActivityInjectorProvider(this);
    /**
     * Receivers get no child map of their own. NotificationActionReceiverInjector below only sets
     * a field and installs no androidInjector.
     */
    public Provider<Object> notificationActionReceiverInjectorFactory = new NotificationActionReceiverInjectorProvider(this);
    /**
     * OnInstallReceiverInjector below sets that receiver's antivirusRepo and spywareRepo directly
     * from the component's fields.
     */
    public Provider<Object> onInstallReceiverInjectorFactory = new OnInstallReceiverInjectorProvider(this);
    /**
     * Set first in the constructor to an InstanceProvider over the application that was passed in.
     * It is the only binding field left without a CachedProvider wrapper, and most factories and
     * view-model providers take it as an input.
     */
    public Provider<App> app;
    /**
     * Built by AppServiceFactory from app with number 2. Only tokenStore and
     * chatNotificationPublisher are built over it.
     */
    public Provider<Context> context;
    /**
     * Built from context with number 8. Seven ApiFactory bindings take it together with
     * logoutHandler, and vpnSessionRepository, deviceRepository and chatRepo also read it.
     */
    public Provider<AuthTokenStore> tokenStore;
    /**
     * Declared as LogoutHandlerImpl and built from app with number 4. Besides feeding seven
     * ApiFactory bindings, it is handed to screens under the field names navigator, apiService,
     * pushManager and logOutHandler.
     */
    public Provider<LogoutHandlerImpl> logoutHandler;
    /**
     * Built by ApiFactory number 3. In this class, only vpnSessionRepository's ServiceProvider
     * reads it.
     */
    public Provider<DeviceApi> deviceApi;
    /**
     * Holds a DeviceRepoImpl. The messaging service gets it as vpnRepo and AppComponents gets it
     * as deviceRepo. It is also one of the six providers behind deviceRepository and one of the
     * twelve behind the AppStatusVM provider.
     */
    public Provider<DeviceRepoImpl> vpnSessionRepository;
    /**
     * ApiFactory number 7 over tokenStore and logoutHandler. It feeds userRepository,
     * deviceRepository and forceUpdateManager. MainActivityInjector passes it to the BuyViewModel
     * and RateUsState providers.
     */
    public Provider<AccountApi> accountApi;
    /**
     * Built from app with number 15, the highest number passed to AppServiceFactory.
     * userRepository, chatRepo, scenarioJournal, antivirusRepo and spywareRepo all take it, and
     * AppComponents receives it as sessionManager.
     */
    public Provider<AppSessionManagerImpl> appSessionManager;
    /**
     * During construction it feeds deviceRepository, appMigrationHelper and chatRepo. At injection
     * time the messaging service, AppComponents, the login view models and many MainActivity
     * screens read it.
     */
    public Provider<UserProfileRepoImpl> userRepository;
    /**
     * Built from app with number 10. Eight constructor bindings take it, statusDao among them, and
     * AppComponents receives it as appDb.
     */
    public Provider<AppDatabase> appDatabase;
    /**
     * Declared as AuthRepoImpl, like deviceSyncManager and subscriptionRepository, yet each of the
     * three is a separate binding. This one is read only inside the constructor, to build those
     * other two; no injector reads it.
     */
    public Provider<AuthRepoImpl> deviceRepository;
    /**
     * AppServiceFactory number 14 over deviceRepository's wrapper. It feeds vpnManager and four
     * MainActivity view-model providers. The messaging service receives it as accountRepo and
     * MainActivity as navHostFactory.
     */
    public Provider<AuthRepoImpl> deviceSyncManager;
    /**
     * ApiFactory number 0 over app and userRepository. It is one of three ApiFactory bindings that
     * do not take the tokenStore and logoutHandler pair; vpnRepo and forceUpdateManager are the
     * other two.
     */
    public Provider<AppMigrationHelperImpl> appMigrationHelper;
    /**
     * ApiFactory number 1. Its only reader is the chatRepo binding.
     */
    public Provider<ChatApi> chatApi;
    /**
     * ApiFactory number 2. Like chatApi, only chatRepo reads it.
     */
    public Provider<ChatMessagesApi> chatMessagesApi;
    /**
     * Built from app with number 5. The AppStatusVM and SelvaRoVM providers take it, and
     * MainScreenPagerFragment receives it as superDedManager.
     */
    public Provider<StatusNotifierImpl> statusNotifier;
    /**
     * Built by AccountRepoProvider from eight providers. The messaging service, AppComponents,
     * ChatFragment, SettingsClearCacheFragment and the ChatViewModel provider read it.
     */
    public Provider<ChatRepoImpl> chatRepo;
    /**
     * ApiFactory number 6. Only idtgRepo reads it.
     */
    public Provider<BreachScanApi> breachScanApi;
    /**
     * Built from app with number 11. idtgRepo and AppComponents are its only readers.
     */
    public Provider<InMemoryDb> inMemoryDb;
    /**
     * Read by the messaging service, by both login view-model providers and by five MainActivity
     * view-model providers.
     */
    public Provider<IDTGRepoImpl> idtgRepo;
    /**
     * AppServiceFactory number 12 over deviceRepository. MainActivity and AppComponents receive it
     * as authRepo, and the login, LicenseVm and AppStatusVM providers take it.
     */
    public Provider<AuthRepoImpl> subscriptionRepository;
    /**
     * ApiFactory number 4. Only AppComponents reads it, into its apiService field.
     */
    public Provider<EventApi> eventApi;
    /**
     * Built by ServiceProvider number 0 from app, appDatabase and appSessionManager. Injectors
     * hand it out under the field names scenarioJournal, featureFlags, uiFactory and analytics.
     */
    public Provider<ScenarioJournalImpl> scenarioJournal;
    /**
     * Built from app with number 3. vpnManager, antivirusRepo and spywareRepo take it, and screens
     * receive it as featureUsageStatistics, helper or analyticsTracker.
     */
    public Provider<UsageStats> usageStats;
    /**
     * Built from app with number 1. It is handed to the login view models, AppComponents and
     * MainActivity.
     */
    public Provider<ApsFlyerAttributionManagerImpl> attributionManager;
    /**
     * ApiFactory number 8. Only vpnRepo reads it, through the wrapped local kept in the
     * constructor.
     */
    public Provider<VpnApi> vpnApi;
    /**
     * ApiFactory number 9 over app and vpnApi. Its only reader is vpnManager.
     */
    public Provider<VpnRepoImpl> vpnRepo;
    /**
     * Built from app with number 9. vpnManager, antivirusRepo and spywareRepo take it, and
     * DeviceAreaFragment receives it as deviceAreaRepository.
     */
    public Provider<SecurityWorkScheduler> securityWorkScheduler;
    /**
     * RepositoryFactory number 3. Read by AppComponents, StartVpnWorker,
     * NotificationActionReceiver, SettingsClearCacheFragment and the BrowsingViewModel and
     * NetworkingVM providers.
     */
    public Provider<VpnManager> vpnManager;
    /**
     * Built from app with number 6. Nothing in this class reads it except injectAppComponents.
     */
    public Provider<PushWooshManagerImpl> pushwooshManager;
    /**
     * Built from app with number 0. Only antivirusRepo's factory reads it.
     */
    public Provider<AntivirusControllerImpl> antivirusController;
    /**
     * RepositoryFactory number 0. Read by AppComponents, AntivirusScanWorker, OnInstallReceiver,
     * the assisted factory built for VirusDetailsFragment and five MainActivity view-model
     * providers.
     */
    public Provider<AntivirusRepoImpl> antivirusRepo;
    /**
     * This binding comes from the one-argument InstFlowProvider, the only binding here not
     * built by a numbered factory or a multi-provider class.
     */
    public Provider<RemoteConfigManagerImpl> remoteConfigManager;
    /**
     * RepositoryFactory number 1. Read by the spy notification worker, OnInstallReceiver, each
     * SpyDetailsFactory and four MainActivity view-model providers.
     */
    public Provider<SpywareRepoImpl> spywareRepo;
    /**
     * The only AppServiceFactory binding built over appDatabase rather than app, with number 13.
     * It goes to the AppStatusVM, SelvaRoVM and InstViewModel providers, and four fragments
     * receive it as analyticsEventLogger.
     */
    public Provider<StatusDao> statusDao;
    /**
     * Built from the context field with number 7. chatRepo is its only reader.
     */
    public Provider<ChatNotificationPublisher> chatNotificationPublisher;
    /**
     * ApiFactory number 5 over app and accountApi, and the last binding the constructor builds.
     * Only MainActivity reads it.
     */
    public Provider<ForceUpdateManagerImpl> forceUpdateManager;

    /**
     * Each statement may pass on only providers assigned above it. A field not yet assigned is
     * still null, and a factory given it would hold that null. The chain tokenStore, deviceApi,
     * vpnSessionRepository, deviceRepository, deviceSyncManager, vpnManager shows why the order is
     * fixed: each needs the one before it. Every factory built here takes appModule, except the
     * InstanceProvider behind app.
     */
    public AppComponent(AppModule appModule, App application, MainActivityInjectorProvider unused) {
        // A null application fails here with a NullPointerException carrying that message, before
        // any binding field is assigned.
        Objects.requireNonNull(application, "instance cannot be null");
        // The assignment expression yields the new InstanceProvider, which is both stored in app
        // and kept as a local for the context factory. It is never wrapped.
        InstanceProvider instanceProvider = (InstanceProvider) (app = new InstanceProvider<>(application));
        // The constructor only creates provider objects and calls no get() itself. Values are
        // drawn from these providers in the inject methods further down.
        Provider contextProvider = new AppServiceFactory(appModule, instanceProvider, 2);
        Object uninitialized = CachedProvider.UNINITIALIZED;
        // every binding is wrapped in a caching provider unless it already is one
        if (!(contextProvider instanceof CachedProvider)) {
            contextProvider = new CachedProvider<>(contextProvider);
        }
        // Later bindings that read context, such as tokenStore and chatNotificationPublisher, get the
        // wrapped provider stored here.
        context = contextProvider;
        // Built over the wrapped contextProvider, which is the same object stored in context.
        Provider preferencesProvider = new AppServiceFactory(appModule, contextProvider, 8);
        // The conditional expression and the if blocks apply one rule. The if form reassigns the
        // local and is used wherever the local goes to a later factory, so that factory and the
        // field share one wrapper. tokenStore is read back through its field instead, so only the
        // field needs the wrapper.
        tokenStore = !(preferencesProvider instanceof CachedProvider) ? new CachedProvider<>(preferencesProvider) : preferencesProvider;
        // This is built from app directly, unlike tokenStore, which goes through context.
        Provider apiServiceProvider = new AppServiceFactory(appModule, app, 4);
        if (!(apiServiceProvider instanceof CachedProvider)) {
            apiServiceProvider = new CachedProvider<>(apiServiceProvider);
        }
        logoutHandler = apiServiceProvider;
        // apiServiceProvider at this point is already the wrapped provider stored in logoutHandler.
        // Both it and tokenStore must be assigned before this statement.
        Provider accountPreferencesProvider = new ApiFactory(appModule, tokenStore, apiServiceProvider, 3);
        // Wrapped in place because the local goes straight into vpnSessionRepository's factory on
        // the next line.
        if (!(accountPreferencesProvider instanceof CachedProvider)) {
            accountPreferencesProvider = new CachedProvider<>(accountPreferencesProvider);
        }
        deviceApi = accountPreferencesProvider;
        // This needs deviceApi, tokenStore and app, all assigned above.
        Provider vpnSessionProvider = new ServiceProvider(appModule, accountPreferencesProvider, tokenStore, app, 1);
        // ServiceProvider is unqualified and not imported here, so it is the app.di class, not the
        // app.auth.ServiceProvider named in full further down.
        vpnSessionRepository = !(vpnSessionProvider instanceof CachedProvider) ? new CachedProvider<>(vpnSessionProvider) : vpnSessionProvider;
        // This uses the logoutHandler field, which the statements above have already assigned.
        Provider vpnConfigProvider = new ApiFactory(appModule, tokenStore, logoutHandler, 7);
        // The factory received the logoutHandler field, which holds the same wrapper that
        // deviceApi's factory got through apiServiceProvider. So both API bindings share one
        // logout-handler provider.
        accountApi = !(vpnConfigProvider instanceof CachedProvider) ? new CachedProvider<>(vpnConfigProvider) : vpnConfigProvider;
        Provider locationProvider = new AppServiceFactory(appModule, app, 15);
        // The local keeps the wrapper because userRepository's factory is built over it.
        // appSessionManager and that factory then hold the same object.
        if (!(locationProvider instanceof CachedProvider)) {
            locationProvider = new CachedProvider<>(locationProvider);
        }
        appSessionManager = locationProvider;
        // This depends on accountApi and the wrapped location provider. userRepository in
        // turn feeds deviceRepository, appMigrationHelper and chatRepo below, so it must
        // stay ahead of them.
        Provider userProvider = new ServiceProvider(appModule, accountApi, app, locationProvider, 2);
        // Only the field is wrapped here. deviceRepository, appMigrationHelper and chatRepo read
        // userRepository rather than the local.
        userRepository = !(userProvider instanceof CachedProvider) ? new CachedProvider<>(userProvider) : userProvider;
        // The local is reused for deviceRepository. Later factories take the appDatabase field,
        // which holds the same wrapper.
        Provider databaseProvider = new AppServiceFactory(appModule, app, 10);
        if (!(databaseProvider instanceof CachedProvider)) {
            databaseProvider = new CachedProvider<>(databaseProvider);
        }
        appDatabase = databaseProvider;
        // RepositoryFactory number 2 over six providers. userRepository, assigned just above, is
        // the latest of them, so this statement cannot move above it.
        Provider deviceProvider = new RepositoryFactory(appModule, accountApi, tokenStore, app, vpnSessionRepository,
                userRepository, databaseProvider, 2);
        if (!(deviceProvider instanceof CachedProvider)) {
            deviceProvider = new CachedProvider<>(deviceProvider);
        }
        deviceRepository = deviceProvider;
        // Built over the wrapped local. subscriptionRepository reads the deviceRepository field,
        // so both bindings rest on one deviceRepository wrapper.
        Provider deviceSyncProvider = new AppServiceFactory(appModule, deviceProvider, 14);
        deviceSyncManager = !(deviceSyncProvider instanceof CachedProvider) ? new CachedProvider<>(deviceSyncProvider) : deviceSyncProvider;
        // Takes app and userRepository rather than the tokenStore and logoutHandler pair, so it
        // could sit anywhere after userRepository.
        Provider analyticsTrackerProvider = new ApiFactory(appModule, app, userRepository, 0);
        appMigrationHelper = !(analyticsTrackerProvider instanceof CachedProvider) ? new CachedProvider<>(analyticsTrackerProvider) : analyticsTrackerProvider;
        // First of the two chat API bindings, both of which must exist before chatRepo's
        // eight-provider factory.
        Provider antivirusProvider = new ApiFactory(appModule, tokenStore, logoutHandler, 1);
        chatApi = !(antivirusProvider instanceof CachedProvider) ? new CachedProvider<>(antivirusProvider) : antivirusProvider;
        Provider spywareProvider = new ApiFactory(appModule, tokenStore, logoutHandler, 2);
        chatMessagesApi = !(spywareProvider instanceof CachedProvider) ? new CachedProvider<>(spywareProvider) : spywareProvider;
        // Nothing later in the constructor reads this local, yet it uses the if form. The field
        // gets the same wrapper either way.
        Provider workProvider = new AppServiceFactory(appModule, app, 5);
        if (!(workProvider instanceof CachedProvider)) {
            workProvider = new CachedProvider<>(workProvider);
        }
        statusNotifier = workProvider;
        // Reads the context field, not app. So it depends on the first wrapper built in the
        // constructor.
        Provider inAppMessageProvider = new AppServiceFactory(appModule, context, 7);
        chatNotificationPublisher = !(inAppMessageProvider instanceof CachedProvider) ? new CachedProvider<>(inAppMessageProvider) : inAppMessageProvider;
        // This takes eight providers and no trailing number. The chat's message sink is the chat
        // notification publisher, assigned just before.
        Provider notificationProvider = new AccountRepoProvider(appModule, chatApi, chatMessagesApi, (Provider) tokenStore, app,
                appDatabase, (Provider) chatNotificationPublisher, (Provider) appSessionManager, (Provider) userRepository);
        // Only chatRepo is wrapped here. Its inputs are passed as raw Provider casts, so the
        // compiler does not check their element types against what the factory expects.
        chatRepo = !(notificationProvider instanceof CachedProvider) ? new CachedProvider<>(notificationProvider) : notificationProvider;
        // Its only reader is idtgRepo, a few statements below.
        Provider identityProvider = new ApiFactory(appModule, tokenStore, logoutHandler, 6);
        breachScanApi = !(identityProvider instanceof CachedProvider) ? new CachedProvider<>(identityProvider) : identityProvider;
        // The local is reused for idtgRepo, so it is wrapped in place.
        Provider inMemoryDbProvider = new AppServiceFactory(appModule, app, 11);
        if (!(inMemoryDbProvider instanceof CachedProvider)) {
            inMemoryDbProvider = new CachedProvider<>(inMemoryDbProvider);
        }
        inMemoryDb = inMemoryDbProvider;
        // Here app.auth.ServiceProvider takes appModule and four providers with no number. The login
        // injector builds it with a different argument list and a trailing number.
        Provider chatProvider = new app.auth.ServiceProvider(appModule, breachScanApi, app, appDatabase, inMemoryDbProvider);
        // The result is wrapped like the rest. idtgRepo is later read by the login activity
        // injector as well as by MainActivityInjector.
        idtgRepo = !(chatProvider instanceof CachedProvider) ? new CachedProvider<>(chatProvider) : chatProvider;
        // Second binding built over the deviceRepository field, next to deviceSyncManager's number
        // 14.
        Provider subscriptionProvider = new AppServiceFactory(appModule, deviceRepository, 12);
        subscriptionRepository = !(subscriptionProvider instanceof CachedProvider) ? new CachedProvider<>(subscriptionProvider) : subscriptionProvider;
        // Built here, but read only by injectAppComponents.
        Provider idtgProvider = new ApiFactory(appModule, tokenStore, logoutHandler, 4);
        eventApi = !(idtgProvider instanceof CachedProvider) ? new CachedProvider<>(idtgProvider) : idtgProvider;
        // This depends on app, appDatabase and appSessionManager.
        Provider featureFlagsProvider = new ServiceProvider(appModule, app, appDatabase, appSessionManager, 0);
        // Built late, but the first injector that reads it runs only after the whole constructor
        // has finished.
        scenarioJournal = !(featureFlagsProvider instanceof CachedProvider) ? new CachedProvider<>(featureFlagsProvider) : featureFlagsProvider;
        // Must come before vpnManager, antivirusRepo and spywareRepo, which each take usageStats.
        Provider resolutionProvider = new AppServiceFactory(appModule, app, 3);
        usageStats = !(resolutionProvider instanceof CachedProvider) ? new CachedProvider<>(resolutionProvider) : resolutionProvider;
        // No other binding in the constructor takes it.
        Provider sessionProvider = new AppServiceFactory(appModule, app, 1);
        attributionManager = !(sessionProvider instanceof CachedProvider) ? new CachedProvider<>(sessionProvider) : sessionProvider;
        // The local is reused for vpnRepo, so it is wrapped in place.
        Provider configProvider = new ApiFactory(appModule, tokenStore, logoutHandler, 8);
        if (!(configProvider instanceof CachedProvider)) {
            configProvider = new CachedProvider<>(configProvider);
        }
        vpnApi = configProvider;
        // This is built over the wrapped config provider, so vpnApi must be assigned
        // first.
        Provider offerProvider = new ApiFactory(appModule, app, configProvider, 9);
        // Its only reader is vpnManager, built a few statements below.
        vpnRepo = !(offerProvider instanceof CachedProvider) ? new CachedProvider<>(offerProvider) : offerProvider;
        // The local is reused for vpnManager, so it is wrapped in place; antivirusRepo and
        // spywareRepo later read the field.
        Provider deviceAreaProvider = new AppServiceFactory(appModule, app, 9);
        if (!(deviceAreaProvider instanceof CachedProvider)) {
            deviceAreaProvider = new CachedProvider<>(deviceAreaProvider);
        }
        securityWorkScheduler = deviceAreaProvider;
        // This needs vpnRepo, usageStats, deviceSyncManager and the wrapped
        // device-area provider. All of them are assigned above.
        Provider vpnManagerProvider = new RepositoryFactory(appModule, app, vpnRepo, appDatabase, usageStats,
                deviceSyncManager, deviceAreaProvider, 3);
        // One of four RepositoryFactory bindings, each with its own number from 0 to 3.
        vpnManager = !(vpnManagerProvider instanceof CachedProvider) ? new CachedProvider<>(vpnManagerProvider) : vpnManagerProvider;
        // No later statement reads this binding.
        Provider settingsProvider = new AppServiceFactory(appModule, app, 6);
        pushwooshManager = !(settingsProvider instanceof CachedProvider) ? new CachedProvider<>(settingsProvider) : settingsProvider;
        // Must come before antivirusRepo, whose factory takes this wrapped local.
        Provider permissionProvider = new AppServiceFactory(appModule, app, 0);
        if (!(permissionProvider instanceof CachedProvider)) {
            permissionProvider = new CachedProvider<>(permissionProvider);
        }
        antivirusController = permissionProvider;
        // This depends on the wrapped permission provider built just before, and on
        // securityWorkScheduler, appSessionManager and usageStats.
        Provider scannerProvider = new RepositoryFactory(appModule, app, permissionProvider, appDatabase, securityWorkScheduler,
                appSessionManager, usageStats, 0);
        // Wrapped only in the field. AppComponents, the worker, OnInstallReceiver and the
        // view-model providers read that field.
        antivirusRepo = !(scannerProvider instanceof CachedProvider) ? new CachedProvider<>(scannerProvider) : scannerProvider;
        // The engine must exist before spywareRepo, which takes it as an argument.
        Provider engineProvider = new InstFlowProvider(appModule);
        // Wrapped in place because the local goes into spywareRepo's factory; MainActivityInjector
        // reads the remoteConfigManager field.
        if (!(engineProvider instanceof CachedProvider)) {
            engineProvider = new CachedProvider<>(engineProvider);
        }
        remoteConfigManager = engineProvider;
        // Shares appDatabase, securityWorkScheduler, appSessionManager and usageStats with
        // antivirusRepo. It takes the engine where antivirusRepo takes the controller, and the two
        // pass them in different positions.
        Provider detectorProvider = new RepositoryFactory(appModule, app, appDatabase, securityWorkScheduler, appSessionManager,
                usageStats, engineProvider, 1);
        spywareRepo = !(detectorProvider instanceof CachedProvider) ? new CachedProvider<>(detectorProvider) : detectorProvider;
        // Built over the appDatabase field, which holds the same wrapper that databaseProvider
        // gave deviceRepository.
        Provider eventLoggerProvider = new AppServiceFactory(appModule, appDatabase, 13);
        statusDao = !(eventLoggerProvider instanceof CachedProvider) ? new CachedProvider<>(eventLoggerProvider) : eventLoggerProvider;
        // Nothing after this statement depends on it, so new bindings that take forceUpdateManager
        // must be added below it.
        Provider checklistProvider = new ApiFactory(appModule, app, accountApi, 5);
        forceUpdateManager = !(checklistProvider instanceof CachedProvider) ? new CachedProvider<>(checklistProvider) : checklistProvider;
    }

    /**
     * Fills six fields of the messaging service, calling get() on each binding in the order
     * written. An exception from one provider stops the method and leaves the later fields unset.
     */
    @Override
    public void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService) {
        // vpnRepo receives the DeviceRepoImpl held by vpnSessionRepository.
        myFirebaseMessagingService.vpnRepo = vpnSessionRepository.get();
        myFirebaseMessagingService.userProfileRepo = userRepository.get();
        // accountRepo receives deviceSyncManager's object, not deviceRepository's.
        myFirebaseMessagingService.accountRepo = deviceSyncManager.get();
        myFirebaseMessagingService.appMigrationHelper = appMigrationHelper.get();
        myFirebaseMessagingService.chatRepo = chatRepo.get();
        // idtgRepo is set last. Its binding needs breachScanApi, appDatabase and inMemoryDb, all
        // built during construction.
        myFirebaseMessagingService.idtgRepo = idtgRepo.get();
    }

    /**
     * AppComponents has no map entry and is filled directly. Its fifteen fields are set from the
     * same app-level provider fields that the screen injectors read.
     */
    @Override
    public void injectAppComponents(AppComponents appServices) {
        // deviceRepo receives vpnSessionRepository's DeviceRepoImpl.
        appServices.deviceRepo = vpnSessionRepository.get();
        appServices.sessionManager = appSessionManager.get();
        appServices.chatRepo = chatRepo.get();
        appServices.userProfileRepo = userRepository.get();
        // authRepo comes from subscriptionRepository, one of the three AuthRepoImpl bindings.
        appServices.authRepo = subscriptionRepository.get();
        appServices.appDb = appDatabase.get();
        appServices.inMemoryDb = inMemoryDb.get();
        // apiService comes from eventApi, whose only reader is this line.
        appServices.apiService = eventApi.get();
        appServices.scenarioJournal = scenarioJournal.get();
        appServices.featureUsageStatistics = usageStats.get();
        appServices.attributionManager = attributionManager.get();
        appServices.vpnManager = vpnManager.get();
        appServices.pushWooshManager = pushwooshManager.get();
        appServices.appMigrationHelper = appMigrationHelper.get();
        // antivirusRepo is set last. Its binding rests on antivirusController,
        // securityWorkScheduler, appSessionManager and usageStats.
        appServices.antivirusRepo = antivirusRepo.get();
    }

    /**
     * Installs the top-level injector map on the application. It holds only the five activity and
     * receiver entries; fragments are reached through each activity injector's own map.
     */
    @Override
    public void injectMembers(Object instance) {
        // Any instance that is not an App throws ClassCastException here, before any map is built.
        App holder = (App) instance;
        Provider<Object> mainActivity = mainActivityInjectorFactory;
        Provider<Object> loginSignupActivity = loginSignupActivityInjectorFactory;
        Provider<Object> feedbackActivity = feedbackActivityInjectorFactory;
        Provider<Object> notificationActionReceiver = notificationActionReceiverInjectorFactory;
        Provider<Object> onInstallReceiver = onInstallReceiverInjectorFactory;
        // Guava's ImmutableMap.of rejects duplicate keys with IllegalArgumentException, so each
        // class can appear only once.
        ImmutableMap injectors = ImmutableMap.of(MainActivity.class, mainActivity, LoginSignupActivity.class, loginSignupActivity,
                FeedbackActivity.class, feedbackActivity, NotificationActionReceiver.class, notificationActionReceiver,
                OnInstallReceiver.class, onInstallReceiver);
        // Every InjectorMap built in this class gets an empty map as its second argument.
        ImmutableMap empty = ImmutableMap.of();
        // Each call replaces the application's androidInjector with a new InjectorMap over the
        // same five provider objects.
        holder.androidInjector = new InjectorMap<>(injectors, empty);
    }

    /**
     * The tick worker gets only scenarioJournal, drawn when this method runs.
     */
    @Override
    public void injectTickTimeWorker(TickTimeAfterSignUpWorker tickTimeAfterSignUpWorker) {
        tickTimeAfterSignUpWorker.scenarioJournal = scenarioJournal.get();
    }

    /**
     * This sets only one field, from the spywareRepo binding.
     */
    @Override
    public void injectSpyNotificationWorker(ShowSpyNotificationWorker showSpyNotificationWorker) {
        showSpyNotificationWorker.spyRepo = spywareRepo.get();
    }

    /**
     * This sets only the VpnManager field, from vpnManager.
     */
    @Override
    public void injectStartVpnWorker(StartVpnWorker startVpnWorker) {
        startVpnWorker.vpnManager = vpnManager.get();
    }

    /**
     * This sets only one field, from the antivirusRepo binding.
     */
    @Override
    public void injectAntivirusScanWorker(AntivirusScanWorker antivirusScanWorker) {
        antivirusScanWorker.antivirusRepo = antivirusRepo.get();
    }

    /**
     * An inner class, so antivirusRepo and spywareRepo below are the component's fields. The
     * receiver is given no injector map.
     */
    public final class OnInstallReceiverInjector implements MembersInjector {
        public OnInstallReceiverInjector(OnInstallReceiver receiver) {}

        /**
         * Sets antivirusRepo before spywareRepo. A failing get() on the first leaves the second
         * unset.
         */
        @Override
        public void injectMembers(Object instance) {
            OnInstallReceiver onInstallReceiver = (OnInstallReceiver) instance;
            onInstallReceiver.antivirusRepo = antivirusRepo.get();
            onInstallReceiver.spywareRepo = spywareRepo.get();
        }
    }

    /**
     * Each create call yields a new injector; nothing is cached between receivers.
     */
    public final class OnInstallReceiverInjectorFactory implements MembersInjector.Factory {
        public OnInstallReceiverInjectorFactory(MainActivityInjectorProvider unused) {}

        /**
         * The cast runs first, so a wrong type throws ClassCastException. A null passes the cast
         * and then fails the requireNonNull check.
         */
        @Override
        public MembersInjector create(Object instance) {
            OnInstallReceiver onInstallReceiver = (OnInstallReceiver) instance;
            Objects.requireNonNull(onInstallReceiver);
            return new OnInstallReceiverInjector(onInstallReceiver);
        }
    }

    /**
     * This fills a NotificationActionReceiver. Its only field is the VpnManager from
     * vpnManager.
     */
    public final class NotificationActionReceiverInjector implements MembersInjector {
        /**
         * The receiver argument is not kept; injectMembers works only on the object passed to it.
         */
        public NotificationActionReceiverInjector(NotificationActionReceiver receiver) {}

        /**
         * A non-NotificationActionReceiver instance throws ClassCastException in the inline cast
         * before vpnManager is drawn.
         */
        @Override
        public void injectMembers(Object instance) {
            ((NotificationActionReceiver) instance).vpnManager = vpnManager.get();
        }
    }

    /**
     * Returns a new NotificationActionReceiverInjector for each receiver passed in.
     */
    public final class NotificationActionReceiverInjectorFactory implements MembersInjector.Factory {
        public NotificationActionReceiverInjectorFactory(MainActivityInjectorProvider unused) {}

        /**
         * A null receiver fails requireNonNull with a NullPointerException.
         */
        @Override
        public MembersInjector create(Object instance) {
            NotificationActionReceiver notificationActionReceiver = (NotificationActionReceiver) instance;
            Objects.requireNonNull(notificationActionReceiver);
            return new NotificationActionReceiverInjector(notificationActionReceiver);
        }
    }

    /**
     * Fills FeedbackActivity and its two fragments. The map it installs has the five top-level
     * entries plus those two fragment entries.
     */
    public final class FeedbackActivityInjector implements MembersInjector {
        /**
         * Here this is the FeedbackActivityInjector, so each injector of this class owns its own
         * pair of fragment providers.
         */
        public Provider<Object> startFragmentFactory = new FeedbackStartFragmentInjectorProvider(this);
        public Provider<Object> webViewFragmentFactory = new FeedbackWebViewFragmentInjectorProvider(this);

        public FeedbackActivityInjector(FeedbackActivity activity, MainActivityInjectorProvider unused) {}

        /**
         * The activity's only injected field is its injector map; it receives no view-model
         * factory.
         */
        @Override
        public void injectMembers(Object instance) {
            ((FeedbackActivity) instance).androidInjector = fragmentInjectorMap();
        }

        /**
         * Builds a new seven-entry map on every call, once for the activity and once for each
         * feedback fragment injection.
         */
        public final InjectorMap<Object> fragmentInjectorMap() {
            // The expected size only presizes the builder. Adding an eighth entry without changing
            // it still works.
            ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(7);
            builder.put(MainActivity.class, mainActivityInjectorFactory);
            builder.put(LoginSignupActivity.class, loginSignupActivityInjectorFactory);
            builder.put(FeedbackActivity.class, feedbackActivityInjectorFactory);
            builder.put(NotificationActionReceiver.class, notificationActionReceiverInjectorFactory);
            builder.put(OnInstallReceiver.class, onInstallReceiverInjectorFactory);
            // The two fragment keys added here are what set this map apart from the application's.
            builder.put(FeedbackStartFragment.class, startFragmentFactory);
            builder.put(FeedbackWebViewFragment.class, webViewFragmentFactory);
            // build() throws IllegalArgumentException if any class was put twice.
            ImmutableMap injectors = builder.build();
            ImmutableMap empty = ImmutableMap.of();
            return new InjectorMap<>(injectors, empty);
        }

        /**
         * This fills the feedback web view fragment with the activity's injector map and
         * scenarioJournal.
         */
        public final class FeedbackWebViewFragmentInjector implements MembersInjector {
            public FeedbackWebViewFragmentInjector(FeedbackWebViewFragment fragment) {}

            /**
             * Calls fragmentInjectorMap() of the enclosing FeedbackActivityInjector, so the
             * fragment gets a map equal in content to the activity's, but a separate object.
             */
            @Override
            public void injectMembers(Object instance) {
                FeedbackWebViewFragment feedbackWebViewFragment = (FeedbackWebViewFragment) instance;
                feedbackWebViewFragment.androidInjector = fragmentInjectorMap();
                // scenarioJournal is the only app-level binding the web view fragment receives.
                feedbackWebViewFragment.scenarioJournal = scenarioJournal.get();
            }
        }

        /**
         * One of two factories inside FeedbackActivityInjector. Both produce inner injectors tied
         * to the enclosing activity injector.
         */
        public final class FeedbackWebViewFragmentInjectorFactory implements MembersInjector.Factory {
            public FeedbackWebViewFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                // The cast comes before the null check, so a wrong type throws ClassCastException
                // rather than NullPointerException.
                FeedbackWebViewFragment feedbackWebViewFragment = (FeedbackWebViewFragment) instance;
                Objects.requireNonNull(feedbackWebViewFragment);
                return new FeedbackWebViewFragmentInjector(feedbackWebViewFragment);
            }
        }

        /**
         * Same two fields as the web view fragment: the feedback map and scenarioJournal.
         */
        public final class FeedbackStartFragmentInjector implements MembersInjector {
            public FeedbackStartFragmentInjector(FeedbackStartFragment fragment) {}

            /**
             * The map is set before scenarioJournal is drawn. If that get() throws, the fragment
             * keeps the new map and has no journal.
             */
            @Override
            public void injectMembers(Object instance) {
                FeedbackStartFragment feedbackStartFragment = (FeedbackStartFragment) instance;
                feedbackStartFragment.androidInjector = fragmentInjectorMap();
                feedbackStartFragment.scenarioJournal = scenarioJournal.get();
            }
        }

        /**
         * Yields a new FeedbackStartFragmentInjector for each fragment instance.
         */
        public final class FeedbackStartFragmentInjectorFactory implements MembersInjector.Factory {
            public FeedbackStartFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                FeedbackStartFragment feedbackStartFragment = (FeedbackStartFragment) instance;
                Objects.requireNonNull(feedbackStartFragment);
                return new FeedbackStartFragmentInjector(feedbackStartFragment);
            }
        }
    }

    /**
     * Creates a new FeedbackActivityInjector, with fresh fragment providers, for each activity
     * instance passed in.
     */
    public final class FeedbackActivityInjectorFactory implements MembersInjector.Factory {
        public FeedbackActivityInjectorFactory(MainActivityInjectorProvider unused) {}

        @Override
        public MembersInjector create(Object instance) {
            FeedbackActivity feedbackActivity = (FeedbackActivity) instance;
            Objects.requireNonNull(feedbackActivity);
            // The second argument is passed as null; the constructor stores neither of its
            // arguments.
            return new FeedbackActivityInjector(feedbackActivity, null);
        }
    }

    /**
     * Covers the login and sign-up flow. It owns eight fragment providers and two view-model
     * providers, and every fragment in this flow shares both view models' providers.
     */
    public final class LoginSignupActivityInjector implements MembersInjector {
        /**
         * As with the other activity injectors, this refers to the LoginSignupActivityInjector
         * itself.
         */
        public Provider<Object> loginStartFragmentInjectorFactory = new LoginStartFragmentInjectorProvider(this);
        public Provider<Object> forgotPassFragmentInjectorFactory = new ForgotPassFragmentInjectorProvider(this);
        public Provider<Object> loginWithTokenFragmentInjectorFactory = new LoginWithTokenFragmentInjectorProvider(this);
        public Provider<Object> onboardingPagerFragmentInjectorFactory = new OnboardingPagerFragmentInjectorProvider(this);
        public Provider<Object> signUpEmailPasswordFragmentInjectorFactory = new SignUpEmailPasswordFragmentInjectorProvider(this);
        public Provider<Object> loginEmailPassFragmentInjectorFactory = new LoginEmailPassFragmentInjectorProvider(this);
        public Provider<Object> signUpNameFragmentInjectorFactory = new SignUpNameFragmentInjectorProvider(this);
        public Provider<Object> loginWithAppleFragmentInjectorFactory = new LoginWithAppleFragmentInjectorProvider(this);
        /**
         * Set in the constructor, so it is null while the field initializers above run.
         */
        public Provider<LoginSignUpViewModel> loginSignUpViewModelProvider;
        /**
         * Built from the same five providers as loginSignUpViewModelProvider, with number 1
         * instead of 0.
         */
        public Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

        /**
         * Both view-model providers take app, subscriptionRepository, userRepository,
         * attributionManager and idtgRepo in that order. They differ only in the trailing number.
         */
        public LoginSignupActivityInjector(LoginSignupActivity activity, MainActivityInjectorProvider unused) {
            Provider<App> appProvider = app;
            Provider<AuthRepoImpl> subscriptions = subscriptionRepository;
            Provider<UserProfileRepoImpl> users = userRepository;
            Provider<ApsFlyerAttributionManagerImpl> sessions = attributionManager;
            Provider<IDTGRepoImpl> chats = idtgRepo;
            // This app.auth.ServiceProvider constructor takes five providers and a number, with no
            // appModule. The call in AppComponent's constructor takes appModule and four
            // providers.
            loginSignUpViewModelProvider = new app.auth.ServiceProvider(appProvider, subscriptions, users, sessions, chats, 0);
            forgotPasswordViewModelProvider = new app.auth.ServiceProvider(appProvider, subscriptions, users, sessions, chats, 1);
        }

        /**
         * Static, so fragment injectors pass their enclosing LoginSignupActivityInjector
         * explicitly. Each call wraps that injector's two providers in a new two-entry
         * ViewModelFactory.
         */
        public static ViewModelFactory createViewModelFactory(LoginSignupActivityInjector injector) {
            Provider<LoginSignUpViewModel> loginSignUpViewModel = injector.loginSignUpViewModelProvider;
            Provider<ForgotPasswordViewModel> forgotPasswordViewModel = injector.forgotPasswordViewModelProvider;
            // Only these two view-model classes can be looked up from the login screens; the
            // MainActivity view models are not in this map.
            ImmutableMap viewModels = ImmutableMap.of(LoginSignUpViewModel.class, loginSignUpViewModel,
                    ForgotPasswordViewModel.class, forgotPasswordViewModel);
            // ViewModelFactory is unqualified and not imported, so it is the app.di class, not the
            // app.dashboard.ViewModelFactory used by MainActivityInjector.
            return new ViewModelFactory(viewModels);
        }

        /**
         * The activity gets its injector map and nothing else; its fragments receive the
         * view-model factory.
         */
        @Override
        public void injectMembers(Object instance) {
            ((LoginSignupActivity) instance).androidInjector = injectorMap();
        }

        /**
         * Builds a new 13-entry map on every call: the five top-level entries plus the eight login
         * fragment providers.
         */
        public final InjectorMap<Object> injectorMap() {
            ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(13);
            builder.put(MainActivity.class, mainActivityInjectorFactory);
            builder.put(LoginSignupActivity.class, loginSignupActivityInjectorFactory);
            builder.put(FeedbackActivity.class, feedbackActivityInjectorFactory);
            builder.put(NotificationActionReceiver.class, notificationActionReceiverInjectorFactory);
            builder.put(OnInstallReceiver.class, onInstallReceiverInjectorFactory);
            // The key is GoogleSignInFragmentBase, a base class, while the other keys here are
            // concrete fragment classes.
            builder.put(GoogleSignInFragmentBase.class, loginStartFragmentInjectorFactory);
            builder.put(ForgotPassFragment.class, forgotPassFragmentInjectorFactory);
            builder.put(LoginWithTokenFragment.class, loginWithTokenFragmentInjectorFactory);
            builder.put(OnboardingPagerFragment.class, onboardingPagerFragmentInjectorFactory);
            builder.put(SignUpEmailPasswordFragment.class, signUpEmailPasswordFragmentInjectorFactory);
            builder.put(LoginEmailPassFragment.class, loginEmailPassFragmentInjectorFactory);
            builder.put(SignUpNameFragment.class, signUpNameFragmentInjectorFactory);
            builder.put(LoginWithAppleFragment.class, loginWithAppleFragmentInjectorFactory);
            // Duplicate keys would make build() throw, so each login fragment class must be put
            // once.
            ImmutableMap injectors = builder.build();
            ImmutableMap empty = ImmutableMap.of();
            return new InjectorMap<>(injectors, empty);
        }

        /**
         * Sets the login map and the shared two-entry view-model factory on this fragment.
         */
        public final class LoginWithAppleFragmentInjector implements MembersInjector {
            public LoginWithAppleFragmentInjector(LoginWithAppleFragment fragment) {}

            /**
             * injectorMap() and createViewModelFactory both refer to the enclosing
             * LoginSignupActivityInjector, not to the component.
             */
            @Override
            public void injectMembers(Object instance) {
                LoginWithAppleFragment loginWithAppleFragment = (LoginWithAppleFragment) instance;
                loginWithAppleFragment.androidInjector = injectorMap();
                loginWithAppleFragment.viewModelFactory = createViewModelFactory(LoginSignupActivityInjector.this);
            }
        }

        /**
         * Each create call wraps one fragment in a new injector.
         */
        public final class LoginWithAppleFragmentInjectorFactory implements MembersInjector.Factory {
            public LoginWithAppleFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            /**
             * A null fragment passes the cast and then fails requireNonNull with a
             * NullPointerException.
             */
            @Override
            public MembersInjector create(Object instance) {
                LoginWithAppleFragment loginWithAppleFragment = (LoginWithAppleFragment) instance;
                Objects.requireNonNull(loginWithAppleFragment);
                return new LoginWithAppleFragmentInjector(loginWithAppleFragment);
            }
        }

        /**
         * Unlike the other login fragments, this one also receives a navigator, taken from the
         * logoutHandler binding.
         */
        public final class SignUpNameFragmentInjector implements MembersInjector {
            /**
             * The fragment argument is not kept. The fragment is filled only when injectMembers
             * receives it.
             */
            public SignUpNameFragmentInjector(SignUpNameFragment fragment) {}

            /**
             * navigator is drawn from logoutHandler between the map and the view-model factory. A
             * failing get() there leaves viewModelFactory unset.
             */
            @Override
            public void injectMembers(Object instance) {
                SignUpNameFragment signUpNameFragment = (SignUpNameFragment) instance;
                signUpNameFragment.androidInjector = injectorMap();
                signUpNameFragment.navigator = logoutHandler.get();
                signUpNameFragment.viewModelFactory = createViewModelFactory(LoginSignupActivityInjector.this);
            }
        }

        /**
         * Builds one SignUpNameFragmentInjector per fragment passed in.
         */
        public final class SignUpNameFragmentInjectorFactory implements MembersInjector.Factory {
            public SignUpNameFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                SignUpNameFragment signUpNameFragment = (SignUpNameFragment) instance;
                Objects.requireNonNull(signUpNameFragment);
                return new SignUpNameFragmentInjector(signUpNameFragment);
            }
        }

        /**
         * Same two fields as the other plain login fragments: the map and the view-model factory.
         */
        public final class LoginEmailPassFragmentInjector implements MembersInjector {
            public LoginEmailPassFragmentInjector(LoginEmailPassFragment fragment) {}

            /**
             * LoginSignupActivityInjector.this is passed explicitly because createViewModelFactory
             * is static.
             */
            @Override
            public void injectMembers(Object instance) {
                LoginEmailPassFragment loginEmailPassFragment = (LoginEmailPassFragment) instance;
                loginEmailPassFragment.androidInjector = injectorMap();
                loginEmailPassFragment.viewModelFactory = createViewModelFactory(LoginSignupActivityInjector.this);
            }
        }

        /**
         * The cast comes first, so passing another fragment type throws ClassCastException.
         */
        public final class LoginEmailPassFragmentInjectorFactory implements MembersInjector.Factory {
            public LoginEmailPassFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                LoginEmailPassFragment loginEmailPassFragment = (LoginEmailPassFragment) instance;
                Objects.requireNonNull(loginEmailPassFragment);
                return new LoginEmailPassFragmentInjector(loginEmailPassFragment);
            }
        }

        /**
         * Fills the email and password sign-up fragment with the login map and the two-entry
         * view-model factory.
         */
        public final class SignUpEmailPasswordFragmentInjector implements MembersInjector {
            public SignUpEmailPasswordFragmentInjector(SignUpEmailPasswordFragment fragment) {}

            /**
             * No app-level binding is drawn here. Both fields come from the enclosing activity
             * injector.
             */
            @Override
            public void injectMembers(Object instance) {
                SignUpEmailPasswordFragment signUpEmailPasswordFragment = (SignUpEmailPasswordFragment) instance;
                signUpEmailPasswordFragment.androidInjector = injectorMap();
                signUpEmailPasswordFragment.viewModelFactory = createViewModelFactory(LoginSignupActivityInjector.this);
            }
        }

        /**
         * Yields a fresh injector for each SignUpEmailPasswordFragment.
         */
        public final class SignUpEmailPasswordFragmentInjectorFactory implements MembersInjector.Factory {
            public SignUpEmailPasswordFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                SignUpEmailPasswordFragment signUpEmailPasswordFragment = (SignUpEmailPasswordFragment) instance;
                Objects.requireNonNull(signUpEmailPasswordFragment);
                return new SignUpEmailPasswordFragmentInjector(signUpEmailPasswordFragment);
            }
        }

        /**
         * The onboarding pager is keyed in the login map, so it receives the login view models,
         * not the MainActivity ones.
         */
        public final class OnboardingPagerFragmentInjector implements MembersInjector {
            public OnboardingPagerFragmentInjector(OnboardingPagerFragment fragment) {}

            /**
             * Sets the map before the view-model factory, the same order as the other login
             * fragments.
             */
            @Override
            public void injectMembers(Object instance) {
                OnboardingPagerFragment onboardingPagerFragment = (OnboardingPagerFragment) instance;
                onboardingPagerFragment.androidInjector = injectorMap();
                onboardingPagerFragment.viewModelFactory = createViewModelFactory(LoginSignupActivityInjector.this);
            }
        }

        /**
         * Each call checks for null, then returns a new injector.
         */
        public final class OnboardingPagerFragmentInjectorFactory implements MembersInjector.Factory {
            public OnboardingPagerFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                OnboardingPagerFragment onboardingPagerFragment = (OnboardingPagerFragment) instance;
                Objects.requireNonNull(onboardingPagerFragment);
                return new OnboardingPagerFragmentInjector(onboardingPagerFragment);
            }
        }

        /**
         * Receives the login map and the shared two-entry view-model factory.
         */
        public final class LoginWithTokenFragmentInjector implements MembersInjector {
            public LoginWithTokenFragmentInjector(LoginWithTokenFragment fragment) {}

            /**
             * Each call builds a new map and a new ViewModelFactory, over the same provider
             * objects.
             */
            @Override
            public void injectMembers(Object instance) {
                LoginWithTokenFragment loginWithTokenFragment = (LoginWithTokenFragment) instance;
                loginWithTokenFragment.androidInjector = injectorMap();
                loginWithTokenFragment.viewModelFactory = createViewModelFactory(LoginSignupActivityInjector.this);
            }
        }

        /**
         * Creates a LoginWithTokenFragmentInjector per fragment instance.
         */
        public final class LoginWithTokenFragmentInjectorFactory implements MembersInjector.Factory {
            public LoginWithTokenFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                LoginWithTokenFragment loginWithTokenFragment = (LoginWithTokenFragment) instance;
                Objects.requireNonNull(loginWithTokenFragment);
                return new LoginWithTokenFragmentInjector(loginWithTokenFragment);
            }
        }

        /**
         * The forgot-password fragment can look up ForgotPasswordViewModel through the two-entry
         * factory it receives here.
         */
        public final class ForgotPassFragmentInjector implements MembersInjector {
            public ForgotPassFragmentInjector(ForgotPassFragment fragment) {}

            /**
             * Like its siblings, it sets only the map and the view-model factory.
             */
            @Override
            public void injectMembers(Object instance) {
                ForgotPassFragment forgotPassFragment = (ForgotPassFragment) instance;
                forgotPassFragment.androidInjector = injectorMap();
                forgotPassFragment.viewModelFactory = createViewModelFactory(LoginSignupActivityInjector.this);
            }
        }

        /**
         * A wrong type fails the cast; a null fails requireNonNull.
         */
        public final class ForgotPassFragmentInjectorFactory implements MembersInjector.Factory {
            public ForgotPassFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                ForgotPassFragment forgotPassFragment = (ForgotPassFragment) instance;
                Objects.requireNonNull(forgotPassFragment);
                return new ForgotPassFragmentInjector(forgotPassFragment);
            }
        }

        /**
         * Takes and casts to GoogleSignInFragmentBase, so any subclass instance passes the cast.
         */
        public final class LoginStartFragmentInjector implements MembersInjector {
            public LoginStartFragmentInjector(GoogleSignInFragmentBase fragment) {}

            /**
             * Sets the two fields declared on GoogleSignInFragmentBase, whatever subclass the
             * instance is.
             */
            @Override
            public void injectMembers(Object instance) {
                GoogleSignInFragmentBase loginStartFragment = (GoogleSignInFragmentBase) instance;
                loginStartFragment.androidInjector = injectorMap();
                loginStartFragment.viewModelFactory = createViewModelFactory(LoginSignupActivityInjector.this);
            }
        }

        /**
         * Cast and null check both use the base class GoogleSignInFragmentBase.
         */
        public final class LoginStartFragmentInjectorFactory implements MembersInjector.Factory {
            public LoginStartFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                GoogleSignInFragmentBase loginStartFragment = (GoogleSignInFragmentBase) instance;
                Objects.requireNonNull(loginStartFragment);
                return new LoginStartFragmentInjector(loginStartFragment);
            }
        }
    }

    /**
     * Creates a new LoginSignupActivityInjector, with new view-model providers, for each activity
     * passed in.
     */
    public final class LoginSignupActivityInjectorFactory implements MembersInjector.Factory {
        public LoginSignupActivityInjectorFactory(MainActivityInjectorProvider unused) {}

        @Override
        public MembersInjector create(Object instance) {
            LoginSignupActivity loginSignupActivity = (LoginSignupActivity) instance;
            Objects.requireNonNull(loginSignupActivity);
            // A null is passed as the second argument; the injector's constructor uses neither
            // argument.
            return new LoginSignupActivityInjector(loginSignupActivity, null);
        }
    }

    /**
     * Fills MainActivity and its 60 fragments. It owns one provider per fragment and 21 view-model
     * providers, and every fragment injector below reads those through the enclosing instance.
     */
    public final class MainActivityInjector implements MembersInjector {
        /**
         * Field initializers run before the constructor body, so these 60 providers exist before
         * the view-model providers below are assigned.
         */
        public Provider<Object> idtgAddEmailFragmentInjectorFactory = new IdtgAddEmailFragmentInjectorProvider(this);
        public Provider<Object> idtgScanResultFragmentInjectorFactory = new IdtgScanResultFragmentInjectorProvider(this);
        public Provider<Object> idtgUpdateFragmentInjectorFactory = new IdtgUpdateFragmentInjectorProvider(this);
        public Provider<Object> deviceAreaFragmentInjectorFactory = new DeviceAreaFragmentInjectorProvider(this);
        public Provider<Object> antivirusScanFragmentInjectorFactory = new AntivirusScanFragmentInjectorProvider(this);
        public Provider<Object> antivirusInitialScanFragmentInjectorFactory = new AntivirusInitialScanFragmentInjectorProvider(this);
        public Provider<Object> antivirusUpdateFragmentInjectorFactory = new AntivirusUpdateFragmentInjectorProvider(this);
        public Provider<Object> antivirusScanProcessFragmentInjectorFactory = new AntivirusScanProcessFragmentInjectorProvider(this);
        public Provider<Object> antivirusListFragmentInjectorFactory = new AntivirusListFragmentInjectorProvider(this);
        public Provider<Object> idtgStartFragmentInjectorFactory = new IdtgStartFragmentInjectorProvider(this);
        public Provider<Object> idtgHistoryPagerFragmentInjectorFactory = new IdtgHistoryPagerFragmentInjectorProvider(this);
        public Provider<Object> idtgHistoryBreachDetailsFragmentInjectorFactory = new IdtgHistoryBreachDetailsFragmentInjectorProvider(this);
        public Provider<Object> idtgEmailVerificationFragmentInjectorFactory = new IdtgEmailVerificationFragmentInjectorProvider(this);
        public Provider<Object> idtgLeaksFragmentInjectorFactory = new IdtgLeaksFragmentInjectorProvider(this);
        public Provider<Object> idtgLeakDetailsFragmentInjectorFactory = new IdtgLeakDetailsFragmentInjectorProvider(this);
        public Provider<Object> chatFragmentInjectorFactory = new ChatFragmentInjectorProvider(this);
        public Provider<Object> chatAgentProfileFragmentInjectorFactory = new ChatAgentProfileFragmentInjectorProvider(this);
        public Provider<Object> activationPrivateBrowsingFragmentInjectorFactory = new ActivationPrivateBrowsingFragmentInjectorProvider(this);
        public Provider<Object> activationPublicWifiFragmentInjectorFactory = new ActivationPublicWifiFragmentInjectorProvider(this);
        public Provider<Object> activationBrowsingLocationFragmentInjectorFactory = new ActivationBrowsingLocationFragmentInjectorProvider(this);
        public Provider<Object> browsingStartFragmentInjectorFactory = new BrowsingStartFragmentInjectorProvider(this);
        public Provider<Object> browsingCountriesFragmentInjectorFactory = new BrowsingCountriesFragmentInjectorProvider(this);
        public Provider<Object> browsingDisconnectSafeWebDialogFragmentInjectorFactory = new BrowsingDisconnectSafeWebDialogFragmentInjectorProvider(this);
        public Provider<Object> idtgRemoveEmailDialogFragmentInjectorFactory = new IdtgRemoveEmailDialogFragmentInjectorProvider(this);
        public Provider<Object> instProtectionFragmentInjectorFactory = new InstProtectionFragmentInjectorProvider(this);
        public Provider<Object> instRemoveEmailDialogFragmentInjectorFactory = new InstRemoveEmailDialogFragmentInjectorProvider(this);
        public Provider<Object> networkingStartFragmentInjectorFactory = new NetworkingStartFragmentInjectorProvider(this);
        public Provider<Object> browsingVpnConnectedFragmentInjectorFactory = new BrowsingVpnConnectedFragmentInjectorProvider(this);
        public Provider<Object> dashboardFragmentInjectorFactory = new DashboardFragmentInjectorProvider(this);
        public Provider<Object> mainScreenPagerFragmentInjectorFactory = new MainScreenPagerFragmentInjectorProvider(this);
        public Provider<Object> recommendationFragmentInjectorFactory = new RecommendationFragmentInjectorProvider(this);
        public Provider<Object> selvaRoCardFragmentInjectorFactory = new SelvaRoCardFragmentInjectorProvider(this);
        public Provider<Object> selvaRoListFragmentInjectorFactory = new SelvaRoListFragmentInjectorProvider(this);
        public Provider<Object> quickActionsFragmentInjectorFactory = new QuickActionsFragmentInjectorProvider(this);
        public Provider<Object> personalStatsFragmentInjectorFactory = new PersonalStatsFragmentInjectorProvider(this);
        public Provider<Object> settingsStartFragmentInjectorFactory = new SettingsStartFragmentInjectorProvider(this);
        public Provider<Object> settingsGetDesktopInjectorFactory = new SettingsGetDesktopInjectorProvider(this);
        public Provider<Object> settingsClearCacheFragmentInjectorFactory = new SettingsClearCacheFragmentInjectorProvider(this);
        public Provider<Object> deviceDeletedFragmentInjectorFactory = new DeviceDeletedFragmentInjectorProvider(this);
        public Provider<Object> deviceLimitFragmentInjectorFactory = new DeviceLimitFragmentInjectorProvider(this);
        public Provider<Object> licenseFragmentInjectorFactory = new LicenseFragmentInjectorProvider(this);
        /**
         * Keyed under BuyNowPricingFragment.class in injectorMap.
         */
        public Provider<Object> buyNowPricingFragmentInjectorFactory = new BuyNowPricingFragmentInjectorProvider(this);
        public Provider<Object> buyWinBack7daysFragmentInjectorFactory = new BuyWinBack7daysFragmentInjectorProvider(this);
        public Provider<Object> buyWinBack33percFragmentInjectorFactory = new BuyWinBack33percFragmentInjectorProvider(this);
        public Provider<Object> buyOffer50PercFragmentInjectorFactory = new BuyOffer50PercFragmentInjectorProvider(this);
        public Provider<Object> buyNowFragmentInjectorFactory = new BuyNowFragmentInjectorProvider(this);
        public Provider<Object> settingsImproveFragmentInjectorFactory = new SettingsImproveFragmentInjectorProvider(this);
        public Provider<Object> instagramWebViewFragmentInjectorFactory = new InstagramWebViewFragmentInjectorProvider(this);
        public Provider<Object> instAddAccountFragmentInjectorFactory = new InstAddAccountFragmentInjectorProvider(this);
        public Provider<Object> spywareScanProcessFragmentInjectorFactory = new SpywareScanProcessFragmentInjectorProvider(this);
        public Provider<Object> spywareInitialScanFragmentInjectorFactory = new SpywareInitialScanFragmentInjectorProvider(this);
        public Provider<Object> spywareListFragmentInjectorFactory = new SpywareListFragmentInjectorProvider(this);
        public Provider<Object> spyDetailsFragmentInjectorFactory = new SpyDetailsFragmentInjectorProvider(this);
        public Provider<Object> instEnable2FAFragmentInjectorFactory = new InstEnable2FAFragmentInjectorProvider(this);
        public Provider<Object> settingsConsentFragmentInjectorFactory = new SettingsConsentFragmentInjectorProvider(this);
        public Provider<Object> checklistFragmentInjectorFactory = new ChecklistFragmentInjectorProvider(this);
        public Provider<Object> permissionFragmentInjectorFactory = new PermissionFragmentInjectorProvider(this);
        public Provider<Object> storagePermissionFragmentInjectorFactory = new StoragePermissionFragmentInjectorProvider(this);
        public Provider<Object> trialStartedFragmentInjectorFactory = new TrialStartedFragmentInjectorProvider(this);
        public Provider<Object> virusDetailsFragmentInjectorFactory = new VirusDetailsFragmentInjectorProvider(this);
        /**
         * Keyed under IdtgViewModel.class; built by QuadViewModelProvider number 0.
         */
        public Provider<IdtgViewModel> idtgViewModelFactory;
        /**
         * Keyed under AntivirusAreaVM.class; app.di2.ProviderFactory number 4 over app and
         * antivirusRepo.
         */
        public Provider<AntivirusAreaVM> fragmentViewModelFactory;
        /**
         * Keyed under SpywareAreaViewModel.class; app.di2.ProviderFactory number 6 over app and
         * spywareRepo.
         */
        public Provider<SpywareAreaViewModel> pinnedDeviceHelper;
        /**
         * Keyed under DetailViewModel.class; number 7 over the same two providers as the field
         * above.
         */
        public Provider<DetailViewModel> deviceViewModelFactory;
        /**
         * Keyed under AntivirusScanVM.class; number 5 over app and antivirusRepo.
         */
        public Provider<AntivirusScanVM> antivirusScanViewModelFactory;
        /**
         * Keyed under ChatViewModel.class; number 2 over app and chatRepo.
         */
        public Provider<ChatViewModel> spywareViewModelFactory;
        /**
         * Keyed under BrowsingViewModel.class; number 3 over app and vpnManager.
         */
        public Provider<BrowsingViewModel> antivirusHelper;
        /**
         * Keyed under NetworkingVM.class; number 8 over app and vpnManager.
         */
        public Provider<NetworkingVM> scanDetailsViewModelFactory;
        /**
         * Keyed under AppStatusVM.class; built by the twelve-provider
         * app.dashboard.ViewModelFactory.
         */
        public Provider<AppStatusVM> vpnViewModelFactory;
        /**
         * Keyed under SelvaRoVM.class; built by DependencyFactory from ten providers.
         */
        public Provider<SelvaRoVM> vpnStatusViewModelFactory;
        /**
         * Keyed under PersonalStatsViewModel.class; QuadViewModelProvider number 2.
         */
        public Provider<PersonalStatsViewModel> resolutionViewModelFactory;
        /**
         * Keyed under LicenseVm.class; QuadViewModelProvider number 1.
         */
        public Provider<LicenseVm> settingsViewModelFactory;
        /**
         * Keyed under BuyViewModel.class; app.buy.ProviderFactory number 0.
         */
        public Provider<BuyViewModel> subscriptionViewModelFactory;
        /**
         * Keyed under SettingsGetDesktopViewModel.class; app.di2.ProviderFactory number 9 over app
         * and userRepository.
         */
        public Provider<SettingsGetDesktopViewModel> deviceDeletedViewModelFactory;
        /**
         * Keyed under ChecklistTypeViewModel.class; app.di2.ProviderFactory number 0.
         */
        public Provider<ChecklistTypeViewModel> deviceSettingsViewModelFactory;
        /**
         * Keyed under RateUsState.class; app.buy.ProviderFactory number 2.
         */
        public Provider<RateUsState> idtgViewModelFactory2;
        /**
         * Keyed under FeatureViewModel.class; app.buy.ProviderFactory number 3.
         */
        public Provider<FeatureViewModel> instViewModelFactory;
        /**
         * Keyed under BuyConfigVM.class; app.di2.ProviderFactory number 1 over app and
         * remoteConfigManager.
         */
        public Provider<BuyConfigVM> antivirusViewModelFactory;
        /**
         * Keyed under InstViewModel.class; app.buy.ProviderFactory number 1.
         */
        public Provider<InstViewModel> spywareScanViewModelFactory;
        /**
         * Keyed under InstaScanningVm.class; InstFlowProvider number 0 over app only.
         */
        public Provider<InstaScanningVm> instaScanningViewModelFactory;
        /**
         * Keyed under TwoFactorViewModel.class; InstFlowProvider number 1 over app only.
         */
        public Provider<TwoFactorViewModel> twoFactorViewModelFactory;

        /**
         * The locals are aliases to the app-level provider objects, so every view model built here
         * draws from the same bindings as the rest of the app. Each (provider class, number) pair
         * is used once: app.di2.ProviderFactory 0 through 9, QuadViewModelProvider 0 through 2,
         * app.buy.ProviderFactory 0 through 3, and InstFlowProvider 0 and 1. None of these
         * providers is wrapped in CachedProvider.
         */
        public MainActivityInjector(MainActivity activity, MainActivityInjectorProvider unused) {
            Provider<App> appProvider = app;
            Provider<IDTGRepoImpl> chats = idtgRepo;
            Provider<UsageStats> resolutions = usageStats;
            Provider<RemoteConfigManagerImpl> engine = remoteConfigManager;
            // Takes app, idtgRepo, usageStats and remoteConfigManager in that order.
            idtgViewModelFactory = new QuadViewModelProvider(appProvider, chats, resolutions, engine, 0);
            Provider<AntivirusRepoImpl> scanner = antivirusRepo;
            // app.di2.ProviderFactory and app.buy.ProviderFactory are different classes, and each
            // is named in full wherever it is used.
            fragmentViewModelFactory = new app.di2.ProviderFactory(appProvider, scanner, 4);
            Provider<SpywareRepoImpl> detector = spywareRepo;
            pinnedDeviceHelper = new app.di2.ProviderFactory(appProvider, detector, 6);
            deviceViewModelFactory = new app.di2.ProviderFactory(appProvider, detector, 7);
            antivirusScanViewModelFactory = new app.di2.ProviderFactory(appProvider, scanner, 5);
            Provider<ChatRepoImpl> notifications = chatRepo;
            spywareViewModelFactory = new app.di2.ProviderFactory(appProvider, notifications, 2);
            // vpnManager is passed as the field itself, with no local alias.
            antivirusHelper = new app.di2.ProviderFactory(appProvider, vpnManager, 3);
            scanDetailsViewModelFactory = new app.di2.ProviderFactory(appProvider, vpnManager, 8);
            Provider<AuthRepoImpl> subscriptions = subscriptionRepository;
            Provider<DeviceRepoImpl> vpnSessions = vpnSessionRepository;
            Provider<AuthRepoImpl> deviceSync = deviceSyncManager;
            Provider<UserProfileRepoImpl> users = userRepository;
            Provider<StatusDao> eventLogger = statusDao;
            Provider<StatusNotifierImpl> inAppMessages = statusNotifier;
            // This is app.dashboard.ViewModelFactory, a view-model provider, not the app.di
            // ViewModelFactory that createViewModelFactory returns. Most arguments are cast to raw
            // Provider, so their element types are not checked here.
            vpnViewModelFactory = new app.dashboard.ViewModelFactory(appProvider, (Provider) resolutions, (Provider) chats, (Provider) subscriptions, (Provider) vpnSessions, (Provider) deviceSync,
                    (Provider) users, (Provider) scanner, (Provider) detector, eventLogger, (Provider) engine, (Provider) inAppMessages);
            // Takes ten providers that overlap the twelve above, but in a different order, and
            // without subscriptionRepository or vpnSessionRepository.
            vpnStatusViewModelFactory = new DependencyFactory(appProvider, (Provider) users, (Provider) engine, (Provider) resolutions, (Provider) chats, (Provider) scanner,
                    (Provider) detector, eventLogger, (Provider) deviceSync, (Provider) inAppMessages);
            // Takes userRepository, usageStats and antivirusRepo after app.
            resolutionViewModelFactory = new QuadViewModelProvider(appProvider, users, resolutions, scanner, 2);
            // Takes subscriptionRepository, userRepository and deviceSyncManager after app.
            settingsViewModelFactory = new QuadViewModelProvider(appProvider, subscriptions, users, deviceSync, 1);
            Provider<AccountApi> vpnConfig = accountApi;
            // Takes app, accountApi and userRepository.
            subscriptionViewModelFactory = new app.buy.ProviderFactory(appProvider, vpnConfig, users, 0);
            deviceDeletedViewModelFactory = new app.di2.ProviderFactory(appProvider, users, 9);
            // Here remoteConfigManager comes first and app second, the reverse of the other
            // app.di2.ProviderFactory calls.
            deviceSettingsViewModelFactory = new app.di2.ProviderFactory(engine, appProvider, 0);
            // app comes last here, after idtgRepo and accountApi.
            idtgViewModelFactory2 = new app.buy.ProviderFactory(chats, vpnConfig, appProvider, 2);
            instViewModelFactory = new app.buy.ProviderFactory(appProvider, chats, deviceSync, 3);
            antivirusViewModelFactory = new app.di2.ProviderFactory(appProvider, engine, 1);
            // Takes app, statusDao and remoteConfigManager in that order.
            spywareScanViewModelFactory = new app.buy.ProviderFactory(appProvider, eventLogger, engine, 1);
            // The two-argument InstFlowProvider constructor, unlike the one-argument call that
            // builds remoteConfigManager.
            instaScanningViewModelFactory = new InstFlowProvider(appProvider, 0);
            twoFactorViewModelFactory = new InstFlowProvider(appProvider, 1);
        }

        /**
         * Sets nine activity fields, drawing each app-level value at this moment. If one get()
         * throws, the fields after it stay unset.
         */
        @Override
        public void injectMembers(Object instance) {
            MainActivity mainActivity = (MainActivity) instance;
            mainActivity.androidInjector = injectorMap();
            mainActivity.authRepo = subscriptionRepository.get();
            // navHostFactory receives deviceSyncManager's object.
            mainActivity.navHostFactory = deviceSyncManager.get();
            // chatNavFactory receives userRepository's object.
            mainActivity.chatNavFactory = userRepository.get();
            // The activity gets its own ViewModelFactory object, but it is built over the same 21
            // providers its fragments use.
            mainActivity.viewModelFactory = createViewModelFactory();
            mainActivity.scenarioJournal = scenarioJournal.get();
            mainActivity.attributionManager = attributionManager.get();
            // pushManager receives the logoutHandler binding.
            mainActivity.pushManager = logoutHandler.get();
            mainActivity.forceUpdateManager = forceUpdateManager.get();
        }

        /**
         * Builds a new ViewModelFactory on every call. Its map values are this injector's provider
         * fields, so the activity and all its fragments draw view models from the same provider
         * objects.
         */
        public final ViewModelFactory createViewModelFactory() {
            // 21 matches the puts below. The size is only a capacity hint.
            ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(21);
            builder.put(IdtgViewModel.class, idtgViewModelFactory);
            builder.put(AntivirusAreaVM.class, fragmentViewModelFactory);
            builder.put(SpywareAreaViewModel.class, pinnedDeviceHelper);
            builder.put(DetailViewModel.class, deviceViewModelFactory);
            builder.put(AntivirusScanVM.class, antivirusScanViewModelFactory);
            builder.put(ChatViewModel.class, spywareViewModelFactory);
            builder.put(BrowsingViewModel.class, antivirusHelper);
            builder.put(NetworkingVM.class, scanDetailsViewModelFactory);
            builder.put(AppStatusVM.class, vpnViewModelFactory);
            builder.put(SelvaRoVM.class, vpnStatusViewModelFactory);
            builder.put(PersonalStatsViewModel.class, resolutionViewModelFactory);
            builder.put(LicenseVm.class, settingsViewModelFactory);
            builder.put(BuyViewModel.class, subscriptionViewModelFactory);
            builder.put(SettingsGetDesktopViewModel.class, deviceDeletedViewModelFactory);
            builder.put(ChecklistTypeViewModel.class, deviceSettingsViewModelFactory);
            builder.put(RateUsState.class, idtgViewModelFactory2);
            builder.put(FeatureViewModel.class, instViewModelFactory);
            builder.put(BuyConfigVM.class, antivirusViewModelFactory);
            builder.put(InstViewModel.class, spywareScanViewModelFactory);
            builder.put(InstaScanningVm.class, instaScanningViewModelFactory);
            builder.put(TwoFactorViewModel.class, twoFactorViewModelFactory);
            // A view-model class put twice would make build() throw IllegalArgumentException.
            ImmutableMap viewModels = builder.build();
            return new ViewModelFactory(viewModels);
        }

        /**
         * Called once for the activity and once per fragment injection. Each call builds a new
         * 65-entry map: the five top-level entries plus the 60 fragment providers declared above.
         */
        public final InjectorMap<Object> injectorMap() {
            ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(65);
            builder.put(MainActivity.class, mainActivityInjectorFactory);
            builder.put(LoginSignupActivity.class, loginSignupActivityInjectorFactory);
            builder.put(FeedbackActivity.class, feedbackActivityInjectorFactory);
            builder.put(NotificationActionReceiver.class, notificationActionReceiverInjectorFactory);
            builder.put(OnInstallReceiver.class, onInstallReceiverInjectorFactory);
            builder.put(IdtgAddEmailFragment.class, idtgAddEmailFragmentInjectorFactory);
            builder.put(IdtgScanResultFragment.class, idtgScanResultFragmentInjectorFactory);
            builder.put(IdtgUpdateFragment.class, idtgUpdateFragmentInjectorFactory);
            builder.put(DeviceAreaFragment.class, deviceAreaFragmentInjectorFactory);
            builder.put(AntivirusScanFragment.class, antivirusScanFragmentInjectorFactory);
            builder.put(AntivirusInitialScanFragment.class, antivirusInitialScanFragmentInjectorFactory);
            builder.put(AntivirusUpdateFragment.class, antivirusUpdateFragmentInjectorFactory);
            builder.put(AntivirusScanProcessFragment.class, antivirusScanProcessFragmentInjectorFactory);
            builder.put(AntivirusListFragment.class, antivirusListFragmentInjectorFactory);
            builder.put(IdtgStartFragment.class, idtgStartFragmentInjectorFactory);
            builder.put(IdtgHistoryPagerFragment.class, idtgHistoryPagerFragmentInjectorFactory);
            builder.put(IdtgHistoryBreachDetailsFragment.class, idtgHistoryBreachDetailsFragmentInjectorFactory);
            builder.put(IdtgEmailVerificationFragment.class, idtgEmailVerificationFragmentInjectorFactory);
            builder.put(IdtgLeaksFragment.class, idtgLeaksFragmentInjectorFactory);
            builder.put(IdtgLeakDetailsFragment.class, idtgLeakDetailsFragmentInjectorFactory);
            builder.put(ChatFragment.class, chatFragmentInjectorFactory);
            builder.put(ChatAgentProfileFragment.class, chatAgentProfileFragmentInjectorFactory);
            builder.put(ActivationPrivateBrowsingFragment.class, activationPrivateBrowsingFragmentInjectorFactory);
            builder.put(ActivationPublicWifiFragment.class, activationPublicWifiFragmentInjectorFactory);
            builder.put(ActivationBrowsingLocationFragment.class, activationBrowsingLocationFragmentInjectorFactory);
            builder.put(BrowsingStartFragment.class, browsingStartFragmentInjectorFactory);
            builder.put(BrowsingCountriesFragment.class, browsingCountriesFragmentInjectorFactory);
            builder.put(BrowsingDisconnectSafeWebDialogFragment.class, browsingDisconnectSafeWebDialogFragmentInjectorFactory);
            builder.put(IdtgRemoveEmailDialogFragment.class, idtgRemoveEmailDialogFragmentInjectorFactory);
            builder.put(InstProtectionFragment.class, instProtectionFragmentInjectorFactory);
            builder.put(InstRemoveEmailDialogFragment.class, instRemoveEmailDialogFragmentInjectorFactory);
            builder.put(NetworkingStartFragment.class, networkingStartFragmentInjectorFactory);
            builder.put(BrowsingVpnConnectedFragment.class, browsingVpnConnectedFragmentInjectorFactory);
            builder.put(DashboardFragment.class, dashboardFragmentInjectorFactory);
            builder.put(MainScreenPagerFragment.class, mainScreenPagerFragmentInjectorFactory);
            builder.put(RecommendationFragment.class, recommendationFragmentInjectorFactory);
            builder.put(SelvaRoCardFragment.class, selvaRoCardFragmentInjectorFactory);
            builder.put(SelvaRoListFragment.class, selvaRoListFragmentInjectorFactory);
            builder.put(QuickActionsFragment.class, quickActionsFragmentInjectorFactory);
            builder.put(PersonalStatsFragment.class, personalStatsFragmentInjectorFactory);
            builder.put(SettingsStartFragment.class, settingsStartFragmentInjectorFactory);
            // SettingsGetDesktop is keyed by its own class, whose name lacks the Fragment suffix
            // used by the other keys.
            builder.put(SettingsGetDesktop.class, settingsGetDesktopInjectorFactory);
            builder.put(SettingsClearCacheFragment.class, settingsClearCacheFragmentInjectorFactory);
            builder.put(DeviceDeletedFragment.class, deviceDeletedFragmentInjectorFactory);
            builder.put(DeviceLimitFragment.class, deviceLimitFragmentInjectorFactory);
            builder.put(LicenseFragment.class, licenseFragmentInjectorFactory);
            builder.put(BuyNowPricingFragment.class, buyNowPricingFragmentInjectorFactory);
            builder.put(BuyWinBack7daysFragment.class, buyWinBack7daysFragmentInjectorFactory);
            builder.put(BuyWinBack33percFragment.class, buyWinBack33percFragmentInjectorFactory);
            builder.put(BuyOffer50PercFragment.class, buyOffer50PercFragmentInjectorFactory);
            builder.put(BuyNowFragment.class, buyNowFragmentInjectorFactory);
            builder.put(SettingsImproveFragment.class, settingsImproveFragmentInjectorFactory);
            builder.put(InstagramWebViewFragment.class, instagramWebViewFragmentInjectorFactory);
            builder.put(InstAddAccountFragment.class, instAddAccountFragmentInjectorFactory);
            builder.put(SpywareScanProcessFragment.class, spywareScanProcessFragmentInjectorFactory);
            builder.put(SpywareInitialScanFragment.class, spywareInitialScanFragmentInjectorFactory);
            builder.put(SpywareListFragment.class, spywareListFragmentInjectorFactory);
            builder.put(SpyDetailsFragment.class, spyDetailsFragmentInjectorFactory);
            builder.put(InstEnable2FAFragment.class, instEnable2FAFragmentInjectorFactory);
            builder.put(SettingsConsentFragment.class, settingsConsentFragmentInjectorFactory);
            builder.put(ChecklistFragment.class, checklistFragmentInjectorFactory);
            builder.put(PermissionFragment.class, permissionFragmentInjectorFactory);
            builder.put(StoragePermissionFragment.class, storagePermissionFragmentInjectorFactory);
            builder.put(TrialStartedFragment.class, trialStartedFragmentInjectorFactory);
            builder.put(VirusDetailsFragment.class, virusDetailsFragmentInjectorFactory);
            // Any class put twice would make build() throw, so each fragment class appears once.
            ImmutableMap injectors = builder.build();
            ImmutableMap empty = ImmutableMap.of();
            return new InjectorMap<>(injectors, empty);
        }

        /**
         * Fills VirusDetailsFragment with the map, the view-model factory and a per-fragment
         * AppViewModelFactory.
         */
        public final class VirusDetailsFragmentInjector implements MembersInjector {
            public VirusDetailsFragmentInjector(VirusDetailsFragment fragment) {}

            /**
             * The assisted factory is built on each injection, so no two fragments share one.
             */
            @Override
            public void injectMembers(Object instance) {
                VirusDetailsFragment virusDetailsFragment = (VirusDetailsFragment) instance;
                virusDetailsFragment.androidInjector = injectorMap();
                MainActivityInjector activityInjector = MainActivityInjector.this;
                // component() returns the enclosing AppComponent, so component.antivirusRepo is
                // the same field the worker and receiver read.
                AppComponent component = activityInjector.component();
                // antivirusRepo is cast to raw Provider here, which drops the generic type check.
                virusDetailsFragment.assistedFactory = new AppViewModelFactory(component.app, (Provider) component.antivirusRepo);
                virusDetailsFragment.viewModelFactory = activityInjector.createViewModelFactory();
            }
        }

        /**
         * A new VirusDetailsFragmentInjector is created for each fragment instance.
         */
        public final class VirusDetailsFragmentInjectorFactory implements MembersInjector.Factory {
            public VirusDetailsFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                VirusDetailsFragment virusDetailsFragment = (VirusDetailsFragment) instance;
                Objects.requireNonNull(virusDetailsFragment);
                return new VirusDetailsFragmentInjector(virusDetailsFragment);
            }
        }

        /**
         * Sets the map, the view-model factory and userRepository on TrialStartedFragment.
         */
        public final class TrialStartedFragmentInjector implements MembersInjector {
            public TrialStartedFragmentInjector(TrialStartedFragment fragment) {}

            /**
             * userRepository is drawn last, after the view-model factory is built.
             */
            @Override
            public void injectMembers(Object instance) {
                TrialStartedFragment trialStartedFragment = (TrialStartedFragment) instance;
                trialStartedFragment.androidInjector = injectorMap();
                trialStartedFragment.viewModelFactory = createViewModelFactory();
                trialStartedFragment.userRepository = userRepository.get();
            }
        }

        /**
         * A null fragment fails requireNonNull after the cast.
         */
        public final class TrialStartedFragmentInjectorFactory implements MembersInjector.Factory {
            public TrialStartedFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                TrialStartedFragment trialStartedFragment = (TrialStartedFragment) instance;
                Objects.requireNonNull(trialStartedFragment);
                return new TrialStartedFragmentInjector(trialStartedFragment);
            }
        }

        /**
         * The only MainActivity fragment injector that sets nothing but the injector map.
         */
        public final class StoragePermissionFragmentInjector implements MembersInjector {
            public StoragePermissionFragmentInjector(StoragePermissionFragment fragment) {}

            /**
             * A wrong type throws ClassCastException in the inline cast.
             */
            @Override
            public void injectMembers(Object instance) {
                ((StoragePermissionFragment) instance).androidInjector = injectorMap();
            }
        }

        /**
         * Builds a StoragePermissionFragmentInjector for each fragment passed in.
         */
        public final class StoragePermissionFragmentInjectorFactory implements MembersInjector.Factory {
            public StoragePermissionFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                StoragePermissionFragment storagePermissionFragment = (StoragePermissionFragment) instance;
                Objects.requireNonNull(storagePermissionFragment);
                return new StoragePermissionFragmentInjector(storagePermissionFragment);
            }
        }

        /**
         * Sets the map and the view-model factory on PermissionFragment.
         */
        public final class PermissionFragmentInjector implements MembersInjector {
            public PermissionFragmentInjector(PermissionFragment fragment) {}

            /**
             * No app-level binding is read directly; any such access goes through the view models.
             */
            @Override
            public void injectMembers(Object instance) {
                PermissionFragment permissionFragment = (PermissionFragment) instance;
                permissionFragment.androidInjector = injectorMap();
                permissionFragment.viewModelFactory = createViewModelFactory();
            }
        }

        /**
         * Each call returns a new PermissionFragmentInjector.
         */
        public final class PermissionFragmentInjectorFactory implements MembersInjector.Factory {
            public PermissionFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                PermissionFragment permissionFragment = (PermissionFragment) instance;
                Objects.requireNonNull(permissionFragment);
                return new PermissionFragmentInjector(permissionFragment);
            }
        }

        /**
         * Adds userProfileRepo from userRepository to the usual map and view-model factory.
         */
        public final class ChecklistFragmentInjector implements MembersInjector {
            public ChecklistFragmentInjector(ChecklistFragment fragment) {}

            /**
             * userProfileRepo is set last.
             */
            @Override
            public void injectMembers(Object instance) {
                ChecklistFragment checklistFragment = (ChecklistFragment) instance;
                checklistFragment.androidInjector = injectorMap();
                checklistFragment.viewModelFactory = createViewModelFactory();
                checklistFragment.userProfileRepo = userRepository.get();
            }
        }

        /**
         * A null fragment fails requireNonNull; a wrong type fails the cast.
         */
        public final class ChecklistFragmentInjectorFactory implements MembersInjector.Factory {
            public ChecklistFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                ChecklistFragment checklistFragment = (ChecklistFragment) instance;
                Objects.requireNonNull(checklistFragment);
                return new ChecklistFragmentInjector(checklistFragment);
            }
        }

        /**
         * Gets the map and userProfileRepo, but no view-model factory.
         */
        public final class SettingsConsentFragmentInjector implements MembersInjector {
            public SettingsConsentFragmentInjector(SettingsConsentFragment fragment) {}

            /**
             * The only app-level value drawn is userRepository.
             */
            @Override
            public void injectMembers(Object instance) {
                SettingsConsentFragment settingsConsentFragment = (SettingsConsentFragment) instance;
                settingsConsentFragment.androidInjector = injectorMap();
                settingsConsentFragment.userProfileRepo = userRepository.get();
            }
        }

        /**
         * Creates one SettingsConsentFragmentInjector per fragment.
         */
        public final class SettingsConsentFragmentInjectorFactory implements MembersInjector.Factory {
            public SettingsConsentFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                SettingsConsentFragment settingsConsentFragment = (SettingsConsentFragment) instance;
                Objects.requireNonNull(settingsConsentFragment);
                return new SettingsConsentFragmentInjector(settingsConsentFragment);
            }
        }

        /**
         * This fills the two-factor fragment with scenarioJournal and statusDao in
         * addition to the map and the view-model factory.
         */
        public final class InstEnable2FAFragmentInjector implements MembersInjector {
            public InstEnable2FAFragmentInjector(InstEnable2FAFragment fragment) {}

            /**
             * featureFlags and analyticsEventLogger are drawn before the view-model factory is
             * built. A failing get() leaves viewModelFactory unset.
             */
            @Override
            public void injectMembers(Object instance) {
                InstEnable2FAFragment instEnable2FAFragment = (InstEnable2FAFragment) instance;
                instEnable2FAFragment.androidInjector = injectorMap();
                instEnable2FAFragment.featureFlags = scenarioJournal.get();
                instEnable2FAFragment.analyticsEventLogger = statusDao.get();
                instEnable2FAFragment.viewModelFactory = createViewModelFactory();
            }
        }

        /**
         * Returns a fresh injector for each two-factor fragment.
         */
        public final class InstEnable2FAFragmentInjectorFactory implements MembersInjector.Factory {
            public InstEnable2FAFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                InstEnable2FAFragment instEnable2FAFragment = (InstEnable2FAFragment) instance;
                Objects.requireNonNull(instEnable2FAFragment);
                return new InstEnable2FAFragmentInjector(instEnable2FAFragment);
            }
        }

        /**
         * This follows the same pattern as the virus details injector, but the assisted factory is
         * built over app and spywareRepo.
         */
        public final class SpyDetailsFragmentInjector implements MembersInjector {
            public SpyDetailsFragmentInjector(SpyDetailsFragment fragment) {}

            /**
             * Like the virus details injector, it builds a new assisted factory on every
             * injection.
             */
            @Override
            public void injectMembers(Object instance) {
                SpyDetailsFragment spyDetailsFragment = (SpyDetailsFragment) instance;
                spyDetailsFragment.androidInjector = injectorMap();
                MainActivityInjector activityInjector = MainActivityInjector.this;
                AppComponent component = activityInjector.component();
                // spywareRepo is passed without the raw cast that the virus details injector
                // applies to antivirusRepo.
                spyDetailsFragment.assistedFactory = new SpyDetailsFactory(component.app, component.spywareRepo);
                spyDetailsFragment.viewModelFactory = activityInjector.createViewModelFactory();
            }
        }

        /**
         * A null SpyDetailsFragment fails requireNonNull with a NullPointerException.
         */
        public final class SpyDetailsFragmentInjectorFactory implements MembersInjector.Factory {
            public SpyDetailsFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                SpyDetailsFragment spyDetailsFragment = (SpyDetailsFragment) instance;
                Objects.requireNonNull(spyDetailsFragment);
                return new SpyDetailsFragmentInjector(spyDetailsFragment);
            }
        }

        /**
         * Sets only the map and the view-model factory on SpywareListFragment.
         */
        public final class SpywareListFragmentInjector implements MembersInjector {
            public SpywareListFragmentInjector(SpywareListFragment fragment) {}

            /**
             * The spyware view models it reaches through the factory are built over spywareRepo.
             */
            @Override
            public void injectMembers(Object instance) {
                SpywareListFragment spywareListFragment = (SpywareListFragment) instance;
                spywareListFragment.androidInjector = injectorMap();
                spywareListFragment.viewModelFactory = createViewModelFactory();
            }
        }

        /**
         * Yields one injector per SpywareListFragment.
         */
        public final class SpywareListFragmentInjectorFactory implements MembersInjector.Factory {
            public SpywareListFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                SpywareListFragment spywareListFragment = (SpywareListFragment) instance;
                Objects.requireNonNull(spywareListFragment);
                return new SpywareListFragmentInjector(spywareListFragment);
            }
        }

        /**
         * Gets userProfileRepo from userRepository as well as the map and the view-model factory.
         */
        public final class SpywareInitialScanFragmentInjector implements MembersInjector {
            public SpywareInitialScanFragmentInjector(SpywareInitialScanFragment fragment) {}

            /**
             * userProfileRepo is drawn before the view-model factory is built.
             */
            @Override
            public void injectMembers(Object instance) {
                SpywareInitialScanFragment spywareInitialScanFragment = (SpywareInitialScanFragment) instance;
                spywareInitialScanFragment.androidInjector = injectorMap();
                spywareInitialScanFragment.userProfileRepo = userRepository.get();
                spywareInitialScanFragment.viewModelFactory = createViewModelFactory();
            }
        }

        /**
         * A wrong type throws ClassCastException at the cast.
         */
        public final class SpywareInitialScanFragmentInjectorFactory implements MembersInjector.Factory {
            public SpywareInitialScanFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                SpywareInitialScanFragment spywareInitialScanFragment = (SpywareInitialScanFragment) instance;
                Objects.requireNonNull(spywareInitialScanFragment);
                return new SpywareInitialScanFragmentInjector(spywareInitialScanFragment);
            }
        }

        /**
         * The map and the view-model factory are its only fields.
         */
        public final class SpywareScanProcessFragmentInjector implements MembersInjector {
            public SpywareScanProcessFragmentInjector(SpywareScanProcessFragment fragment) {}

            /**
             * Both values come from the enclosing MainActivityInjector.
             */
            @Override
            public void injectMembers(Object instance) {
                SpywareScanProcessFragment spywareScanProcessFragment = (SpywareScanProcessFragment) instance;
                spywareScanProcessFragment.androidInjector = injectorMap();
                spywareScanProcessFragment.viewModelFactory = createViewModelFactory();
            }
        }

        /**
         * Each call returns a new SpywareScanProcessFragmentInjector.
         */
        public final class SpywareScanProcessFragmentInjectorFactory implements MembersInjector.Factory {
            public SpywareScanProcessFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                SpywareScanProcessFragment spywareScanProcessFragment = (SpywareScanProcessFragment) instance;
                Objects.requireNonNull(spywareScanProcessFragment);
                return new SpywareScanProcessFragmentInjector(spywareScanProcessFragment);
            }
        }

        /**
         * This fills the add-account fragment with scenarioJournal and statusDao as well
         * as the map and the view-model factory.
         */
        public final class InstAddAccountFragmentInjector implements MembersInjector {
            public InstAddAccountFragmentInjector(InstAddAccountFragment fragment) {}

            /**
             * featureFlags comes from scenarioJournal and analyticsEventLogger from statusDao,
             * both drawn before the view-model factory.
             */
            @Override
            public void injectMembers(Object instance) {
                InstAddAccountFragment instAddAccountFragment = (InstAddAccountFragment) instance;
                instAddAccountFragment.androidInjector = injectorMap();
                instAddAccountFragment.featureFlags = scenarioJournal.get();
                instAddAccountFragment.analyticsEventLogger = statusDao.get();
                instAddAccountFragment.viewModelFactory = createViewModelFactory();
            }
        }

        /**
         * A null fragment passes the cast and then fails requireNonNull.
         */
        public final class InstAddAccountFragmentInjectorFactory implements MembersInjector.Factory {
            public InstAddAccountFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                InstAddAccountFragment instAddAccountFragment = (InstAddAccountFragment) instance;
                Objects.requireNonNull(instAddAccountFragment);
                return new InstAddAccountFragmentInjector(instAddAccountFragment);
            }
        }

        /**
         * This fragment gets no view-model factory, only the map, scenarioJournal and
         * statusDao.
         */
        public final class InstagramWebViewFragmentInjector implements MembersInjector {
            public InstagramWebViewFragmentInjector(InstagramWebViewFragment fragment) {}

            /**
             * The two app-level values are drawn in the same order as in the other Inst fragment
             * injectors: scenarioJournal, then statusDao.
             */
            @Override
            public void injectMembers(Object instance) {
                InstagramWebViewFragment instagramWebViewFragment = (InstagramWebViewFragment) instance;
                instagramWebViewFragment.androidInjector = injectorMap();
                instagramWebViewFragment.featureFlags = scenarioJournal.get();
                instagramWebViewFragment.analyticsEventLogger = statusDao.get();
            }
        }

        /**
         * Builds a new injector for each web view fragment.
         */
        public final class InstagramWebViewFragmentInjectorFactory implements MembersInjector.Factory {
            public InstagramWebViewFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                InstagramWebViewFragment instagramWebViewFragment = (InstagramWebViewFragment) instance;
                Objects.requireNonNull(instagramWebViewFragment);
                return new InstagramWebViewFragmentInjector(instagramWebViewFragment);
            }
        }

        /**
         * This fragment gets no view-model factory, only the map, userRepository and scenarioJournal.
         */
        public final class SettingsImproveFragmentInjector implements MembersInjector {
            public SettingsImproveFragmentInjector(SettingsImproveFragment fragment) {}

            /**
             * userProfileRepo is set before scenarioJournal.
             */
            @Override
            public void injectMembers(Object instance) {
                SettingsImproveFragment settingsImproveFragment = (SettingsImproveFragment) instance;
                settingsImproveFragment.androidInjector = injectorMap();
                settingsImproveFragment.userProfileRepo = userRepository.get();
                settingsImproveFragment.scenarioJournal = scenarioJournal.get();
            }
        }

        /**
         * Each call checks the fragment for null and wraps it in a new injector.
         */
        public final class SettingsImproveFragmentInjectorFactory implements MembersInjector.Factory {
            public SettingsImproveFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                SettingsImproveFragment settingsImproveFragment = (SettingsImproveFragment) instance;
                Objects.requireNonNull(settingsImproveFragment);
                return new SettingsImproveFragmentInjector(settingsImproveFragment);
            }
        }

        /**
         * This fills the buy-now fragment with the map, the view-model factory, logoutHandler and
         * userRepository.
         */
        public final class BuyNowFragmentInjector implements MembersInjector {
            public BuyNowFragmentInjector(BuyNowFragment fragment) {}

            /**
             * apiService comes from logoutHandler and is drawn before userRepository.
             */
            @Override
            public void injectMembers(Object instance) {
                BuyNowFragment buyNowFragment = (BuyNowFragment) instance;
                buyNowFragment.androidInjector = injectorMap();
                buyNowFragment.viewModelFactory = createViewModelFactory();
                buyNowFragment.apiService = logoutHandler.get();
                buyNowFragment.userRepository = userRepository.get();
            }
        }

        /**
         * A wrong type fails the cast before the null check.
         */
        public final class BuyNowFragmentInjectorFactory implements MembersInjector.Factory {
            public BuyNowFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                BuyNowFragment buyNowFragment = (BuyNowFragment) instance;
                Objects.requireNonNull(buyNowFragment);
                return new BuyNowFragmentInjector(buyNowFragment);
            }
        }

        /**
         * This fills the offer fragment with the map, the view-model factory and logoutHandler.
         */
        public final class BuyOffer50PercFragmentInjector implements MembersInjector {
            public BuyOffer50PercFragmentInjector(BuyOffer50PercFragment fragment) {}

            /**
             * Sets the same three fields as the two win-back injectors that follow.
             */
            @Override
            public void injectMembers(Object instance) {
                BuyOffer50PercFragment buyOffer50PercFragment = (BuyOffer50PercFragment) instance;
                buyOffer50PercFragment.androidInjector = injectorMap();
                buyOffer50PercFragment.viewModelFactory = createViewModelFactory();
                buyOffer50PercFragment.apiService = logoutHandler.get();
            }
        }

        /**
         * Returns a new BuyOffer50PercFragmentInjector per fragment.
         */
        public final class BuyOffer50PercFragmentInjectorFactory implements MembersInjector.Factory {
            public BuyOffer50PercFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                BuyOffer50PercFragment buyOffer50PercFragment = (BuyOffer50PercFragment) instance;
                Objects.requireNonNull(buyOffer50PercFragment);
                return new BuyOffer50PercFragmentInjector(buyOffer50PercFragment);
            }
        }

        /**
         * This fills the win-back fragment with the map, the view-model factory and logoutHandler.
         */
        public final class BuyWinBack33percFragmentInjector implements MembersInjector {
            public BuyWinBack33percFragmentInjector(BuyWinBack33percFragment fragment) {}

            /**
             * apiService is drawn last, after the map and the view-model factory are set.
             */
            @Override
            public void injectMembers(Object instance) {
                BuyWinBack33percFragment buyWinBack33percFragment = (BuyWinBack33percFragment) instance;
                buyWinBack33percFragment.androidInjector = injectorMap();
                buyWinBack33percFragment.viewModelFactory = createViewModelFactory();
                buyWinBack33percFragment.apiService = logoutHandler.get();
            }
        }

        /**
         * A null fragment fails requireNonNull.
         */
        public final class BuyWinBack33percFragmentInjectorFactory implements MembersInjector.Factory {
            public BuyWinBack33percFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                BuyWinBack33percFragment buyWinBack33percFragment = (BuyWinBack33percFragment) instance;
                Objects.requireNonNull(buyWinBack33percFragment);
                return new BuyWinBack33percFragmentInjector(buyWinBack33percFragment);
            }
        }

        /**
         * Sets the map, the view-model factory and apiService from logoutHandler, the same three
         * fields as the 33 percent win-back injector.
         */
        public final class BuyWinBack7daysFragmentInjector implements MembersInjector {
            public BuyWinBack7daysFragmentInjector(BuyWinBack7daysFragment fragment) {}

            /**
             * apiService is set last.
             */
            @Override
            public void injectMembers(Object instance) {
                BuyWinBack7daysFragment buyWinBack7daysFragment = (BuyWinBack7daysFragment) instance;
                buyWinBack7daysFragment.androidInjector = injectorMap();
                buyWinBack7daysFragment.viewModelFactory = createViewModelFactory();
                buyWinBack7daysFragment.apiService = logoutHandler.get();
            }
        }

        /**
         * Builds one injector per BuyWinBack7daysFragment.
         */
        public final class BuyWinBack7daysFragmentInjectorFactory implements MembersInjector.Factory {
            public BuyWinBack7daysFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                BuyWinBack7daysFragment buyWinBack7daysFragment = (BuyWinBack7daysFragment) instance;
                Objects.requireNonNull(buyWinBack7daysFragment);
                return new BuyWinBack7daysFragmentInjector(buyWinBack7daysFragment);
            }
        }

        /**
         * Despite its class name, this fills a BuyNowPricingFragment: the map, the view-model
         * factory, and its apiService (the logout handler).
         */
        public final class SubscriptionFragmentInjector implements MembersInjector {
            public SubscriptionFragmentInjector(BuyNowPricingFragment fragment) {}

            /**
             * Sets fields of the pricing fragment in the same order as the buy-offer injectors.
             */
            @Override
            public void injectMembers(Object instance) {
                BuyNowPricingFragment buyNowPricingFragment = (BuyNowPricingFragment) instance;
                buyNowPricingFragment.androidInjector = injectorMap();
                buyNowPricingFragment.viewModelFactory = createViewModelFactory();
                buyNowPricingFragment.apiService = logoutHandler.get();
            }
        }

        /**
         * Takes a BuyNowPricingFragment, matching the injector above, and rejects a null one with
         * requireNonNull.
         */
        public final class SubscriptionFragmentInjectorFactory implements MembersInjector.Factory {
            public SubscriptionFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                BuyNowPricingFragment buyNowPricingFragment = (BuyNowPricingFragment) instance;
                Objects.requireNonNull(buyNowPricingFragment);
                return new SubscriptionFragmentInjector(buyNowPricingFragment);
            }
        }

        /**
         * This fills the license fragment with the map, userRepository, the view-model factory and
         * logoutHandler.
         */
        public final class LicenseFragmentInjector implements MembersInjector {
            public LicenseFragmentInjector(LicenseFragment fragment) {}

            /**
             * userRepository is drawn first, then the view-model factory, then logoutHandler.
             */
            @Override
            public void injectMembers(Object instance) {
                LicenseFragment licenseFragment = (LicenseFragment) instance;
                licenseFragment.androidInjector = injectorMap();
                licenseFragment.userRepository = userRepository.get();
                licenseFragment.viewModelFactory = createViewModelFactory();
                licenseFragment.apiService = logoutHandler.get();
            }
        }

        /**
         * Each call yields a fresh LicenseFragmentInjector.
         */
        public final class LicenseFragmentInjectorFactory implements MembersInjector.Factory {
            public LicenseFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                LicenseFragment licenseFragment = (LicenseFragment) instance;
                Objects.requireNonNull(licenseFragment);
                return new LicenseFragmentInjector(licenseFragment);
            }
        }

        /**
         * Sets the same four fields as the license and device-deleted injectors: map,
         * userRepository, view-model factory and apiService.
         */
        public final class DeviceLimitFragmentInjector implements MembersInjector {
            public DeviceLimitFragmentInjector(DeviceLimitFragment fragment) {}

            /**
             * apiService comes from logoutHandler and is drawn last.
             */
            @Override
            public void injectMembers(Object instance) {
                DeviceLimitFragment deviceLimitFragment = (DeviceLimitFragment) instance;
                deviceLimitFragment.androidInjector = injectorMap();
                deviceLimitFragment.userRepository = userRepository.get();
                deviceLimitFragment.viewModelFactory = createViewModelFactory();
                deviceLimitFragment.apiService = logoutHandler.get();
            }
        }

        /**
         * A wrong type fails the cast; a null fails requireNonNull.
         */
        public final class DeviceLimitFragmentInjectorFactory implements MembersInjector.Factory {
            public DeviceLimitFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                DeviceLimitFragment deviceLimitFragment = (DeviceLimitFragment) instance;
                Objects.requireNonNull(deviceLimitFragment);
                return new DeviceLimitFragmentInjector(deviceLimitFragment);
            }
        }

        /**
         * Same four fields as DeviceLimitFragmentInjector, in the same order.
         */
        public final class DeviceDeletedFragmentInjector implements MembersInjector {
            public DeviceDeletedFragmentInjector(DeviceDeletedFragment fragment) {}

            /**
             * userRepository is drawn before the view-model factory is built.
             */
            @Override
            public void injectMembers(Object instance) {
                DeviceDeletedFragment deviceDeletedFragment = (DeviceDeletedFragment) instance;
                deviceDeletedFragment.androidInjector = injectorMap();
                deviceDeletedFragment.userRepository = userRepository.get();
                deviceDeletedFragment.viewModelFactory = createViewModelFactory();
                deviceDeletedFragment.apiService = logoutHandler.get();
            }
        }

        /**
         * Returns one injector per DeviceDeletedFragment.
         */
        public final class DeviceDeletedFragmentInjectorFactory implements MembersInjector.Factory {
            public DeviceDeletedFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                DeviceDeletedFragment deviceDeletedFragment = (DeviceDeletedFragment) instance;
                Objects.requireNonNull(deviceDeletedFragment);
                return new DeviceDeletedFragmentInjector(deviceDeletedFragment);
            }
        }

        /**
         * This is the widest fragment injector. Besides the map and the view-model factory it
         * receives four app-level bindings, including the VpnManager from vpnManager.
         */
        public final class SettingsClearCacheFragmentInjector implements MembersInjector {
            public SettingsClearCacheFragmentInjector(SettingsClearCacheFragment fragment) {}

            /**
             * Four app-level values are drawn in the order userRepository, usageStats, chatRepo,
             * vpnManager. A failing get() leaves the later ones unset.
             */
            @Override
            public void injectMembers(Object instance) {
                SettingsClearCacheFragment settingsClearCacheFragment = (SettingsClearCacheFragment) instance;
                settingsClearCacheFragment.androidInjector = injectorMap();
                settingsClearCacheFragment.viewModelFactory = createViewModelFactory();
                settingsClearCacheFragment.userProfileRepo = userRepository.get();
                settingsClearCacheFragment.featureUsageStatistics = usageStats.get();
                settingsClearCacheFragment.chatRepo = chatRepo.get();
                settingsClearCacheFragment.vpnManager = vpnManager.get();
            }
        }

        /**
         * Creates one SettingsClearCacheFragmentInjector per fragment.
         */
        public final class SettingsClearCacheFragmentInjectorFactory implements MembersInjector.Factory {
            public SettingsClearCacheFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                SettingsClearCacheFragment settingsClearCacheFragment = (SettingsClearCacheFragment) instance;
                Objects.requireNonNull(settingsClearCacheFragment);
                return new SettingsClearCacheFragmentInjector(settingsClearCacheFragment);
            }
        }

        /**
         * Sets the map and the view-model factory. The SettingsGetDesktopViewModel entry in that
         * factory is built over app and userRepository.
         */
        public final class SettingsGetDesktopInjector implements MembersInjector {
            public SettingsGetDesktopInjector(SettingsGetDesktop desktop) {}

            /**
             * Both fields come from the enclosing MainActivityInjector.
             */
            @Override
            public void injectMembers(Object instance) {
                SettingsGetDesktop settingsGetDesktop = (SettingsGetDesktop) instance;
                settingsGetDesktop.androidInjector = injectorMap();
                settingsGetDesktop.viewModelFactory = createViewModelFactory();
            }
        }

        /**
         * A null instance fails requireNonNull after the cast.
         */
        public final class SettingsGetDesktopInjectorFactory implements MembersInjector.Factory {
            public SettingsGetDesktopInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                SettingsGetDesktop settingsGetDesktop = (SettingsGetDesktop) instance;
                Objects.requireNonNull(settingsGetDesktop);
                return new SettingsGetDesktopInjector(settingsGetDesktop);
            }
        }

        /**
         * This fills the settings start fragment with the map, the view-model factory,
         * userRepository and logoutHandler.
         */
        public final class SettingsStartFragmentInjector implements MembersInjector {
            public SettingsStartFragmentInjector(SettingsStartFragment fragment) {}

            /**
             * logOutHandler is drawn from logoutHandler last, after userProfileRepo.
             */
            @Override
            public void injectMembers(Object instance) {
                SettingsStartFragment settingsStartFragment = (SettingsStartFragment) instance;
                settingsStartFragment.androidInjector = injectorMap();
                settingsStartFragment.viewModelFactory = createViewModelFactory();
                settingsStartFragment.userProfileRepo = userRepository.get();
                settingsStartFragment.logOutHandler = logoutHandler.get();
            }
        }

        /**
         * Each call returns a new SettingsStartFragmentInjector.
         */
        public final class SettingsStartFragmentInjectorFactory implements MembersInjector.Factory {
            public SettingsStartFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                SettingsStartFragment settingsStartFragment = (SettingsStartFragment) instance;
                Objects.requireNonNull(settingsStartFragment);
                return new SettingsStartFragmentInjector(settingsStartFragment);
            }
        }

        /**
         * Only the map and the view-model factory are set. The PersonalStatsViewModel entry draws
         * on userRepository, usageStats and antivirusRepo.
         */
        public final class PersonalStatsFragmentInjector implements MembersInjector {
            public PersonalStatsFragmentInjector(PersonalStatsFragment fragment) {}

            /**
             * No app-level binding is read directly here.
             */
            @Override
            public void injectMembers(Object instance) {
                PersonalStatsFragment personalStatsFragment = (PersonalStatsFragment) instance;
                personalStatsFragment.androidInjector = injectorMap();
                personalStatsFragment.viewModelFactory = createViewModelFactory();
            }
        }

        /**
         * Builds a fresh injector per PersonalStatsFragment.
         */
        public final class PersonalStatsFragmentInjectorFactory implements MembersInjector.Factory {
            public PersonalStatsFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                PersonalStatsFragment personalStatsFragment = (PersonalStatsFragment) instance;
                Objects.requireNonNull(personalStatsFragment);
                return new PersonalStatsFragmentInjector(personalStatsFragment);
            }
        }

        /**
         * Sets the map and the view-model factory on QuickActionsFragment.
         */
        public final class QuickActionsFragmentInjector implements MembersInjector {
            public QuickActionsFragmentInjector(QuickActionsFragment fragment) {}

            /**
             * Both values come from the enclosing activity injector.
             */
            @Override
            public void injectMembers(Object instance) {
                QuickActionsFragment quickActionsFragment = (QuickActionsFragment) instance;
                quickActionsFragment.androidInjector = injectorMap();
                quickActionsFragment.viewModelFactory = createViewModelFactory();
            }
        }

        /**
         * A wrong type fails the cast; a null fails requireNonNull.
         */
        public final class QuickActionsFragmentInjectorFactory implements MembersInjector.Factory {
            public QuickActionsFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                QuickActionsFragment quickActionsFragment = (QuickActionsFragment) instance;
                Objects.requireNonNull(quickActionsFragment);
                return new QuickActionsFragmentInjector(quickActionsFragment);
            }
        }

        /**
         * Adds userProfileRepo from userRepository to the map and view-model factory.
         */
        public final class SelvaRoListFragmentInjector implements MembersInjector {
            public SelvaRoListFragmentInjector(SelvaRoListFragment fragment) {}

            /**
             * userProfileRepo is set between the map and the view-model factory.
             */
            @Override
            public void injectMembers(Object instance) {
                SelvaRoListFragment selvaRoListFragment = (SelvaRoListFragment) instance;
                selvaRoListFragment.androidInjector = injectorMap();
                selvaRoListFragment.userProfileRepo = userRepository.get();
                selvaRoListFragment.viewModelFactory = createViewModelFactory();
            }
        }

        /**
         * Returns one SelvaRoListFragmentInjector per fragment.
         */
        public final class SelvaRoListFragmentInjectorFactory implements MembersInjector.Factory {
            public SelvaRoListFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                SelvaRoListFragment selvaRoListFragment = (SelvaRoListFragment) instance;
                Objects.requireNonNull(selvaRoListFragment);
                return new SelvaRoListFragmentInjector(selvaRoListFragment);
            }
        }

        /**
         * Sets only the map and the view-model factory. Its SelvaRoVM entry is the ten-provider
         * DependencyFactory.
         */
        public final class SelvaRoCardFragmentInjector implements MembersInjector {
            public SelvaRoCardFragmentInjector(SelvaRoCardFragment fragment) {}

            /**
             * No app-level binding is drawn directly.
             */
            @Override
            public void injectMembers(Object instance) {
                SelvaRoCardFragment selvaRoCardFragment = (SelvaRoCardFragment) instance;
                selvaRoCardFragment.androidInjector = injectorMap();
                selvaRoCardFragment.viewModelFactory = createViewModelFactory();
            }
        }

        /**
         * Each call wraps a non-null SelvaRoCardFragment in a new injector.
         */
        public final class SelvaRoCardFragmentInjectorFactory implements MembersInjector.Factory {
            public SelvaRoCardFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                SelvaRoCardFragment selvaRoCardFragment = (SelvaRoCardFragment) instance;
                Objects.requireNonNull(selvaRoCardFragment);
                return new SelvaRoCardFragmentInjector(selvaRoCardFragment);
            }
        }

        /**
         * This fills the recommendation fragment with scenarioJournal and userRepository as well as
         * the map and the view-model factory.
         */
        public final class RecommendationFragmentInjector implements MembersInjector {
            public RecommendationFragmentInjector(RecommendationFragment fragment) {}

            /**
             * The field named uiFactory receives scenarioJournal's object.
             */
            @Override
            public void injectMembers(Object instance) {
                RecommendationFragment recommendationFragment = (RecommendationFragment) instance;
                recommendationFragment.androidInjector = injectorMap();
                recommendationFragment.uiFactory = scenarioJournal.get();
                recommendationFragment.viewModelFactory = createViewModelFactory();
                recommendationFragment.userProfileRepo = userRepository.get();
            }
        }

        /**
         * A null fragment fails requireNonNull.
         */
        public final class RecommendationFragmentInjectorFactory implements MembersInjector.Factory {
            public RecommendationFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                RecommendationFragment recommendationFragment = (RecommendationFragment) instance;
                Objects.requireNonNull(recommendationFragment);
                return new RecommendationFragmentInjector(recommendationFragment);
            }
        }

        /**
         * This fills the main pager with the map, the view-model factory, and two app-level
         * bindings taken from userRepository and statusNotifier.
         */
        public final class MainScreenPagerFragmentInjector implements MembersInjector {
            public MainScreenPagerFragmentInjector(MainScreenPagerFragment fragment) {}

            /**
             * sessionManager receives userRepository's object and superDedManager receives
             * statusNotifier's.
             */
            @Override
            public void injectMembers(Object instance) {
                MainScreenPagerFragment mainScreenPagerFragment = (MainScreenPagerFragment) instance;
                mainScreenPagerFragment.androidInjector = injectorMap();
                mainScreenPagerFragment.sessionManager = userRepository.get();
                mainScreenPagerFragment.viewModelFactory = createViewModelFactory();
                mainScreenPagerFragment.superDedManager = statusNotifier.get();
            }
        }

        /**
         * Returns a fresh injector per MainScreenPagerFragment.
         */
        public final class MainScreenPagerFragmentInjectorFactory implements MembersInjector.Factory {
            public MainScreenPagerFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                MainScreenPagerFragment mainScreenPagerFragment = (MainScreenPagerFragment) instance;
                Objects.requireNonNull(mainScreenPagerFragment);
                return new MainScreenPagerFragmentInjector(mainScreenPagerFragment);
            }
        }

        /**
         * Fills a DashboardFragment: the map, the view-model factory, scenarioJournal and
         * appMigrationHelper.
         */
        public final class AccountSettingsFragmentInjector implements MembersInjector {
            public AccountSettingsFragmentInjector(DashboardFragment fragment) {}

            /**
             * scenarioJournal is drawn before appMigrationHelper.
             */
            @Override
            public void injectMembers(Object instance) {
                DashboardFragment dashboardFragment = (DashboardFragment) instance;
                dashboardFragment.androidInjector = injectorMap();
                dashboardFragment.viewModelFactory = createViewModelFactory();
                dashboardFragment.scenarioJournal = scenarioJournal.get();
                dashboardFragment.appMigrationHelper = appMigrationHelper.get();
            }
        }

        /**
         * Casts to DashboardFragment and rejects null, then wraps the fragment in an
         * AccountSettingsFragmentInjector.
         */
        public final class AccountSettingsFragmentInjectorFactory implements MembersInjector.Factory {
            public AccountSettingsFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                DashboardFragment dashboardFragment = (DashboardFragment) instance;
                Objects.requireNonNull(dashboardFragment);
                return new AccountSettingsFragmentInjector(dashboardFragment);
            }
        }

        /**
         * This fragment gets no view-model factory, only the map and scenarioJournal.
         */
        public final class BrowsingVpnConnectedFragmentInjector implements MembersInjector {
            public BrowsingVpnConnectedFragmentInjector(BrowsingVpnConnectedFragment fragment) {}

            /**
             * No view-model factory is set, so the fragment gets nothing from this injector's
             * view-model providers.
             */
            @Override
            public void injectMembers(Object instance) {
                BrowsingVpnConnectedFragment browsingVpnConnectedFragment = (BrowsingVpnConnectedFragment) instance;
                browsingVpnConnectedFragment.androidInjector = injectorMap();
                browsingVpnConnectedFragment.scenarioJournal = scenarioJournal.get();
            }
        }

        /**
         * Each call yields a new injector for the fragment.
         */
        public final class BrowsingVpnConnectedFragmentInjectorFactory implements MembersInjector.Factory {
            public BrowsingVpnConnectedFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                BrowsingVpnConnectedFragment browsingVpnConnectedFragment = (BrowsingVpnConnectedFragment) instance;
                Objects.requireNonNull(browsingVpnConnectedFragment);
                return new BrowsingVpnConnectedFragmentInjector(browsingVpnConnectedFragment);
            }
        }

        /**
         * Sets the map and the view-model factory. The NetworkingVM entry is built over app and
         * vpnManager.
         */
        public final class NetworkingStartFragmentInjector implements MembersInjector {
            public NetworkingStartFragmentInjector(NetworkingStartFragment fragment) {}

            /**
             * Both fields come from the enclosing MainActivityInjector.
             */
            @Override
            public void injectMembers(Object instance) {
                NetworkingStartFragment networkingStartFragment = (NetworkingStartFragment) instance;
                networkingStartFragment.androidInjector = injectorMap();
                networkingStartFragment.viewModelFactory = createViewModelFactory();
            }
        }

        /**
         * A wrong type throws ClassCastException at the cast.
         */
        public final class NetworkingStartFragmentInjectorFactory implements MembersInjector.Factory {
            public NetworkingStartFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                NetworkingStartFragment networkingStartFragment = (NetworkingStartFragment) instance;
                Objects.requireNonNull(networkingStartFragment);
                return new NetworkingStartFragmentInjector(networkingStartFragment);
            }
        }

        /**
         * Sets only the map and the view-model factory on the remove-email dialog.
         */
        public final class InstRemoveEmailDialogFragmentInjector implements MembersInjector {
            public InstRemoveEmailDialogFragmentInjector(InstRemoveEmailDialogFragment fragment) {}

            /**
             * No app-level binding is drawn here.
             */
            @Override
            public void injectMembers(Object instance) {
                InstRemoveEmailDialogFragment instRemoveEmailDialogFragment = (InstRemoveEmailDialogFragment) instance;
                instRemoveEmailDialogFragment.androidInjector = injectorMap();
                instRemoveEmailDialogFragment.viewModelFactory = createViewModelFactory();
            }
        }

        /**
         * Returns one injector per InstRemoveEmailDialogFragment.
         */
        public final class InstRemoveEmailDialogFragmentInjectorFactory implements MembersInjector.Factory {
            public InstRemoveEmailDialogFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                InstRemoveEmailDialogFragment instRemoveEmailDialogFragment = (InstRemoveEmailDialogFragment) instance;
                Objects.requireNonNull(instRemoveEmailDialogFragment);
                return new InstRemoveEmailDialogFragmentInjector(instRemoveEmailDialogFragment);
            }
        }

        /**
         * This fills the protection fragment with scenarioJournal, statusDao, the map and
         * the view-model factory.
         */
        public final class InstProtectionFragmentInjector implements MembersInjector {
            public InstProtectionFragmentInjector(InstProtectionFragment fragment) {}

            /**
             * The same four fields as InstAddAccountFragmentInjector, set in the same order.
             */
            @Override
            public void injectMembers(Object instance) {
                InstProtectionFragment instProtectionFragment = (InstProtectionFragment) instance;
                instProtectionFragment.androidInjector = injectorMap();
                instProtectionFragment.featureFlags = scenarioJournal.get();
                instProtectionFragment.analyticsEventLogger = statusDao.get();
                instProtectionFragment.viewModelFactory = createViewModelFactory();
            }
        }

        /**
         * A null fragment fails requireNonNull.
         */
        public final class InstProtectionFragmentInjectorFactory implements MembersInjector.Factory {
            public InstProtectionFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                InstProtectionFragment instProtectionFragment = (InstProtectionFragment) instance;
                Objects.requireNonNull(instProtectionFragment);
                return new InstProtectionFragmentInjector(instProtectionFragment);
            }
        }

        /**
         * Sets the map and the view-model factory on the Idtg remove-email dialog.
         */
        public final class IdtgRemoveEmailDialogFragmentInjector implements MembersInjector {
            public IdtgRemoveEmailDialogFragmentInjector(IdtgRemoveEmailDialogFragment fragment) {}

            /**
             * Both values come from the enclosing activity injector.
             */
            @Override
            public void injectMembers(Object instance) {
                IdtgRemoveEmailDialogFragment idtgRemoveEmailDialogFragment = (IdtgRemoveEmailDialogFragment) instance;
                idtgRemoveEmailDialogFragment.androidInjector = injectorMap();
                idtgRemoveEmailDialogFragment.viewModelFactory = createViewModelFactory();
            }
        }

        /**
         * Each call returns a fresh IdtgRemoveEmailDialogFragmentInjector.
         */
        public final class IdtgRemoveEmailDialogFragmentInjectorFactory implements MembersInjector.Factory {
            public IdtgRemoveEmailDialogFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                IdtgRemoveEmailDialogFragment idtgRemoveEmailDialogFragment = (IdtgRemoveEmailDialogFragment) instance;
                Objects.requireNonNull(idtgRemoveEmailDialogFragment);
                return new IdtgRemoveEmailDialogFragmentInjector(idtgRemoveEmailDialogFragment);
            }
        }

        /**
         * Sets only the map and the view-model factory on the disconnect dialog.
         */
        public final class BrowsingDisconnectSafeWebDialogFragmentInjector implements MembersInjector {
            public BrowsingDisconnectSafeWebDialogFragmentInjector(BrowsingDisconnectSafeWebDialogFragment fragment) {}

            /**
             * No app-level binding is read directly.
             */
            @Override
            public void injectMembers(Object instance) {
                BrowsingDisconnectSafeWebDialogFragment browsingDisconnectSafeWebDialogFragment = (BrowsingDisconnectSafeWebDialogFragment) instance;
                browsingDisconnectSafeWebDialogFragment.androidInjector = injectorMap();
                browsingDisconnectSafeWebDialogFragment.viewModelFactory = createViewModelFactory();
            }
        }

        /**
         * A wrong type fails the cast before the null check.
         */
        public final class BrowsingDisconnectSafeWebDialogFragmentInjectorFactory implements MembersInjector.Factory {
            public BrowsingDisconnectSafeWebDialogFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                BrowsingDisconnectSafeWebDialogFragment browsingDisconnectSafeWebDialogFragment = (BrowsingDisconnectSafeWebDialogFragment) instance;
                Objects.requireNonNull(browsingDisconnectSafeWebDialogFragment);
                return new BrowsingDisconnectSafeWebDialogFragmentInjector(browsingDisconnectSafeWebDialogFragment);
            }
        }

        /**
         * Sets the map and the view-model factory. The BrowsingViewModel entry is built over app
         * and vpnManager.
         */
        public final class BrowsingCountriesFragmentInjector implements MembersInjector {
            public BrowsingCountriesFragmentInjector(BrowsingCountriesFragment fragment) {}

            /**
             * Both fields come from the enclosing MainActivityInjector.
             */
            @Override
            public void injectMembers(Object instance) {
                BrowsingCountriesFragment browsingCountriesFragment = (BrowsingCountriesFragment) instance;
                browsingCountriesFragment.androidInjector = injectorMap();
                browsingCountriesFragment.viewModelFactory = createViewModelFactory();
            }
        }

        /**
         * Returns one injector per BrowsingCountriesFragment.
         */
        public final class BrowsingCountriesFragmentInjectorFactory implements MembersInjector.Factory {
            public BrowsingCountriesFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                BrowsingCountriesFragment browsingCountriesFragment = (BrowsingCountriesFragment) instance;
                Objects.requireNonNull(browsingCountriesFragment);
                return new BrowsingCountriesFragmentInjector(browsingCountriesFragment);
            }
        }

        /**
         * Sets only the map and the view-model factory.
         */
        public final class BrowsingStartFragmentInjector implements MembersInjector {
            public BrowsingStartFragmentInjector(BrowsingStartFragment fragment) {}

            /**
             * Each injection builds a new map and a new ViewModelFactory.
             */
            @Override
            public void injectMembers(Object instance) {
                BrowsingStartFragment browsingStartFragment = (BrowsingStartFragment) instance;
                browsingStartFragment.androidInjector = injectorMap();
                browsingStartFragment.viewModelFactory = createViewModelFactory();
            }
        }

        /**
         * A null fragment fails requireNonNull.
         */
        public final class BrowsingStartFragmentInjectorFactory implements MembersInjector.Factory {
            public BrowsingStartFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                BrowsingStartFragment browsingStartFragment = (BrowsingStartFragment) instance;
                Objects.requireNonNull(browsingStartFragment);
                return new BrowsingStartFragmentInjector(browsingStartFragment);
            }
        }

        /**
         * Sets the map and the view-model factory on the location activation fragment.
         */
        public final class ActivationBrowsingLocationFragmentInjector implements MembersInjector {
            public ActivationBrowsingLocationFragmentInjector(ActivationBrowsingLocationFragment fragment) {}

            /**
             * No app-level binding is drawn here.
             */
            @Override
            public void injectMembers(Object instance) {
                ActivationBrowsingLocationFragment activationBrowsingLocationFragment = (ActivationBrowsingLocationFragment) instance;
                activationBrowsingLocationFragment.androidInjector = injectorMap();
                activationBrowsingLocationFragment.viewModelFactory = createViewModelFactory();
            }
        }

        /**
         * Each call wraps the fragment in a new injector.
         */
        public final class ActivationBrowsingLocationFragmentInjectorFactory implements MembersInjector.Factory {
            public ActivationBrowsingLocationFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                ActivationBrowsingLocationFragment activationBrowsingLocationFragment = (ActivationBrowsingLocationFragment) instance;
                Objects.requireNonNull(activationBrowsingLocationFragment);
                return new ActivationBrowsingLocationFragmentInjector(activationBrowsingLocationFragment);
            }
        }

        /**
         * Sets only the map and the view-model factory.
         */
        public final class ActivationPublicWifiFragmentInjector implements MembersInjector {
            public ActivationPublicWifiFragmentInjector(ActivationPublicWifiFragment fragment) {}

            /**
             * Both values come from the enclosing activity injector.
             */
            @Override
            public void injectMembers(Object instance) {
                ActivationPublicWifiFragment activationPublicWifiFragment = (ActivationPublicWifiFragment) instance;
                activationPublicWifiFragment.androidInjector = injectorMap();
                activationPublicWifiFragment.viewModelFactory = createViewModelFactory();
            }
        }

        /**
         * A wrong type throws ClassCastException at the cast.
         */
        public final class ActivationPublicWifiFragmentInjectorFactory implements MembersInjector.Factory {
            public ActivationPublicWifiFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                ActivationPublicWifiFragment activationPublicWifiFragment = (ActivationPublicWifiFragment) instance;
                Objects.requireNonNull(activationPublicWifiFragment);
                return new ActivationPublicWifiFragmentInjector(activationPublicWifiFragment);
            }
        }

        /**
         * Sets only the map and the view-model factory.
         */
        public final class ActivationPrivateBrowsingFragmentInjector implements MembersInjector {
            public ActivationPrivateBrowsingFragmentInjector(ActivationPrivateBrowsingFragment fragment) {}

            /**
             * No app-level binding is drawn directly.
             */
            @Override
            public void injectMembers(Object instance) {
                ActivationPrivateBrowsingFragment activationPrivateBrowsingFragment = (ActivationPrivateBrowsingFragment) instance;
                activationPrivateBrowsingFragment.androidInjector = injectorMap();
                activationPrivateBrowsingFragment.viewModelFactory = createViewModelFactory();
            }
        }

        /**
         * Returns a fresh injector per fragment.
         */
        public final class ActivationPrivateBrowsingFragmentInjectorFactory implements MembersInjector.Factory {
            public ActivationPrivateBrowsingFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                ActivationPrivateBrowsingFragment activationPrivateBrowsingFragment = (ActivationPrivateBrowsingFragment) instance;
                Objects.requireNonNull(activationPrivateBrowsingFragment);
                return new ActivationPrivateBrowsingFragmentInjector(activationPrivateBrowsingFragment);
            }
        }

        /**
         * Sets the map and the view-model factory. The ChatViewModel entry is built over app and
         * chatRepo.
         */
        public final class ChatAgentProfileFragmentInjector implements MembersInjector {
            public ChatAgentProfileFragmentInjector(ChatAgentProfileFragment fragment) {}

            /**
             * Both fields come from the enclosing MainActivityInjector.
             */
            @Override
            public void injectMembers(Object instance) {
                ChatAgentProfileFragment chatAgentProfileFragment = (ChatAgentProfileFragment) instance;
                chatAgentProfileFragment.androidInjector = injectorMap();
                chatAgentProfileFragment.viewModelFactory = createViewModelFactory();
            }
        }

        /**
         * A null fragment fails requireNonNull.
         */
        public final class ChatAgentProfileFragmentInjectorFactory implements MembersInjector.Factory {
            public ChatAgentProfileFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                ChatAgentProfileFragment chatAgentProfileFragment = (ChatAgentProfileFragment) instance;
                Objects.requireNonNull(chatAgentProfileFragment);
                return new ChatAgentProfileFragmentInjector(chatAgentProfileFragment);
            }
        }

        /**
         * Besides the map and the view-model factory, the chat fragment gets one app-level
         * binding, read from chatRepo.
         */
        public final class ChatFragmentInjector implements MembersInjector {
            public ChatFragmentInjector(ChatFragment fragment) {}

            /**
             * The chatRepository field is set last, after the view-model factory.
             */
            @Override
            public void injectMembers(Object instance) {
                ChatFragment chatFragment = (ChatFragment) instance;
                chatFragment.androidInjector = injectorMap();
                chatFragment.viewModelFactory = createViewModelFactory();
                chatFragment.chatRepository = chatRepo.get();
            }
        }

        /**
         * Each call yields a new ChatFragmentInjector.
         */
        public final class ChatFragmentInjectorFactory implements MembersInjector.Factory {
            public ChatFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                ChatFragment chatFragment = (ChatFragment) instance;
                Objects.requireNonNull(chatFragment);
                return new ChatFragmentInjector(chatFragment);
            }
        }

        /**
         * This fills the leak details fragment with the map, the view-model factory, and helper
         * from usageStats.
         */
        public final class IdtgLeakDetailsFragmentInjector implements MembersInjector {
            public IdtgLeakDetailsFragmentInjector(IdtgLeakDetailsFragment fragment) {}

            /**
             * The field named helper receives usageStats, drawn last.
             */
            @Override
            public void injectMembers(Object instance) {
                IdtgLeakDetailsFragment idtgLeakDetailsFragment = (IdtgLeakDetailsFragment) instance;
                idtgLeakDetailsFragment.androidInjector = injectorMap();
                idtgLeakDetailsFragment.viewModelFactory = createViewModelFactory();
                idtgLeakDetailsFragment.helper = usageStats.get();
            }
        }

        /**
         * A wrong type fails the cast; a null fails requireNonNull.
         */
        public final class IdtgLeakDetailsFragmentInjectorFactory implements MembersInjector.Factory {
            public IdtgLeakDetailsFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                IdtgLeakDetailsFragment idtgLeakDetailsFragment = (IdtgLeakDetailsFragment) instance;
                Objects.requireNonNull(idtgLeakDetailsFragment);
                return new IdtgLeakDetailsFragmentInjector(idtgLeakDetailsFragment);
            }
        }

        /**
         * This fills the leaks list with the map, the view-model factory, and one field from
         * usageStats.
         */
        public final class IdtgLeaksFragmentInjector implements MembersInjector {
            public IdtgLeaksFragmentInjector(IdtgLeaksFragment fragment) {}

            /**
             * The field named analyticsTracker receives usageStats, the same object the leak
             * details fragment gets as helper.
             */
            @Override
            public void injectMembers(Object instance) {
                IdtgLeaksFragment idtgLeaksFragment = (IdtgLeaksFragment) instance;
                idtgLeaksFragment.androidInjector = injectorMap();
                idtgLeaksFragment.viewModelFactory = createViewModelFactory();
                idtgLeaksFragment.analyticsTracker = usageStats.get();
            }
        }

        /**
         * Returns one injector per IdtgLeaksFragment.
         */
        public final class IdtgLeaksFragmentInjectorFactory implements MembersInjector.Factory {
            public IdtgLeaksFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                IdtgLeaksFragment idtgLeaksFragment = (IdtgLeaksFragment) instance;
                Objects.requireNonNull(idtgLeaksFragment);
                return new IdtgLeaksFragmentInjector(idtgLeaksFragment);
            }
        }

        /**
         * Sets only the map and the view-model factory. The IdtgViewModel entry is built over app,
         * idtgRepo, usageStats and remoteConfigManager.
         */
        public final class IdtgEmailVerificationFragmentInjector implements MembersInjector {
            public IdtgEmailVerificationFragmentInjector(IdtgEmailVerificationFragment fragment) {}

            /**
             * No app-level binding is read directly.
             */
            @Override
            public void injectMembers(Object instance) {
                IdtgEmailVerificationFragment idtgEmailVerificationFragment = (IdtgEmailVerificationFragment) instance;
                idtgEmailVerificationFragment.androidInjector = injectorMap();
                idtgEmailVerificationFragment.viewModelFactory = createViewModelFactory();
            }
        }

        /**
         * A null fragment fails requireNonNull.
         */
        public final class IdtgEmailVerificationFragmentInjectorFactory implements MembersInjector.Factory {
            public IdtgEmailVerificationFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                IdtgEmailVerificationFragment idtgEmailVerificationFragment = (IdtgEmailVerificationFragment) instance;
                Objects.requireNonNull(idtgEmailVerificationFragment);
                return new IdtgEmailVerificationFragmentInjector(idtgEmailVerificationFragment);
            }
        }

        /**
         * Sets the map and the view-model factory on the breach details screen.
         */
        public final class IdtgHistoryBreachDetailsFragmentInjector implements MembersInjector {
            public IdtgHistoryBreachDetailsFragmentInjector(IdtgHistoryBreachDetailsFragment fragment) {}

            /**
             * Both values come from the enclosing activity injector.
             */
            @Override
            public void injectMembers(Object instance) {
                IdtgHistoryBreachDetailsFragment idtgHistoryBreachDetailsFragment = (IdtgHistoryBreachDetailsFragment) instance;
                idtgHistoryBreachDetailsFragment.androidInjector = injectorMap();
                idtgHistoryBreachDetailsFragment.viewModelFactory = createViewModelFactory();
            }
        }

        /**
         * Each call returns a new injector.
         */
        public final class IdtgHistoryBreachDetailsFragmentInjectorFactory implements MembersInjector.Factory {
            public IdtgHistoryBreachDetailsFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                IdtgHistoryBreachDetailsFragment idtgHistoryBreachDetailsFragment = (IdtgHistoryBreachDetailsFragment) instance;
                Objects.requireNonNull(idtgHistoryBreachDetailsFragment);
                return new IdtgHistoryBreachDetailsFragmentInjector(idtgHistoryBreachDetailsFragment);
            }
        }

        /**
         * Sets only the map and the view-model factory on the history pager.
         */
        public final class IdtgHistoryPagerFragmentInjector implements MembersInjector {
            public IdtgHistoryPagerFragmentInjector(IdtgHistoryPagerFragment fragment) {}

            /**
             * No app-level binding is drawn here.
             */
            @Override
            public void injectMembers(Object instance) {
                IdtgHistoryPagerFragment idtgHistoryPagerFragment = (IdtgHistoryPagerFragment) instance;
                idtgHistoryPagerFragment.androidInjector = injectorMap();
                idtgHistoryPagerFragment.viewModelFactory = createViewModelFactory();
            }
        }

        /**
         * A wrong type throws ClassCastException at the cast.
         */
        public final class IdtgHistoryPagerFragmentInjectorFactory implements MembersInjector.Factory {
            public IdtgHistoryPagerFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                IdtgHistoryPagerFragment idtgHistoryPagerFragment = (IdtgHistoryPagerFragment) instance;
                Objects.requireNonNull(idtgHistoryPagerFragment);
                return new IdtgHistoryPagerFragmentInjector(idtgHistoryPagerFragment);
            }
        }

        /**
         * Sets the map and the view-model factory on the Idtg start screen.
         */
        public final class IdtgStartFragmentInjector implements MembersInjector {
            public IdtgStartFragmentInjector(IdtgStartFragment fragment) {}

            /**
             * Both fields come from the enclosing MainActivityInjector.
             */
            @Override
            public void injectMembers(Object instance) {
                IdtgStartFragment idtgStartFragment = (IdtgStartFragment) instance;
                idtgStartFragment.androidInjector = injectorMap();
                idtgStartFragment.viewModelFactory = createViewModelFactory();
            }
        }

        /**
         * Returns one IdtgStartFragmentInjector per fragment.
         */
        public final class IdtgStartFragmentInjectorFactory implements MembersInjector.Factory {
            public IdtgStartFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                IdtgStartFragment idtgStartFragment = (IdtgStartFragment) instance;
                Objects.requireNonNull(idtgStartFragment);
                return new IdtgStartFragmentInjector(idtgStartFragment);
            }
        }

        /**
         * Sets only the map and the view-model factory. The antivirus view-model entries are built
         * over antivirusRepo.
         */
        public final class AntivirusListFragmentInjector implements MembersInjector {
            public AntivirusListFragmentInjector(AntivirusListFragment fragment) {}

            /**
             * No app-level binding is read directly.
             */
            @Override
            public void injectMembers(Object instance) {
                AntivirusListFragment antivirusListFragment = (AntivirusListFragment) instance;
                antivirusListFragment.androidInjector = injectorMap();
                antivirusListFragment.viewModelFactory = createViewModelFactory();
            }
        }

        /**
         * A null fragment fails requireNonNull.
         */
        public final class AntivirusListFragmentInjectorFactory implements MembersInjector.Factory {
            public AntivirusListFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                AntivirusListFragment antivirusListFragment = (AntivirusListFragment) instance;
                Objects.requireNonNull(antivirusListFragment);
                return new AntivirusListFragmentInjector(antivirusListFragment);
            }
        }

        /**
         * Sets the map and the view-model factory. The AntivirusScanVM entry is built over app and
         * antivirusRepo.
         */
        public final class AntivirusScanProcessFragmentInjector implements MembersInjector {
            public AntivirusScanProcessFragmentInjector(AntivirusScanProcessFragment fragment) {}

            /**
             * Each injection builds a new map and a new ViewModelFactory.
             */
            @Override
            public void injectMembers(Object instance) {
                AntivirusScanProcessFragment antivirusScanProcessFragment = (AntivirusScanProcessFragment) instance;
                antivirusScanProcessFragment.androidInjector = injectorMap();
                antivirusScanProcessFragment.viewModelFactory = createViewModelFactory();
            }
        }

        /**
         * Each call yields a new injector.
         */
        public final class AntivirusScanProcessFragmentInjectorFactory implements MembersInjector.Factory {
            public AntivirusScanProcessFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                AntivirusScanProcessFragment antivirusScanProcessFragment = (AntivirusScanProcessFragment) instance;
                Objects.requireNonNull(antivirusScanProcessFragment);
                return new AntivirusScanProcessFragmentInjector(antivirusScanProcessFragment);
            }
        }

        /**
         * Sets only the map and the view-model factory.
         */
        public final class AntivirusUpdateFragmentInjector implements MembersInjector {
            public AntivirusUpdateFragmentInjector(AntivirusUpdateFragment fragment) {}

            /**
             * Both values come from the enclosing activity injector.
             */
            @Override
            public void injectMembers(Object instance) {
                AntivirusUpdateFragment antivirusUpdateFragment = (AntivirusUpdateFragment) instance;
                antivirusUpdateFragment.androidInjector = injectorMap();
                antivirusUpdateFragment.viewModelFactory = createViewModelFactory();
            }
        }

        /**
         * A wrong type fails the cast before the null check.
         */
        public final class AntivirusUpdateFragmentInjectorFactory implements MembersInjector.Factory {
            public AntivirusUpdateFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                AntivirusUpdateFragment antivirusUpdateFragment = (AntivirusUpdateFragment) instance;
                Objects.requireNonNull(antivirusUpdateFragment);
                return new AntivirusUpdateFragmentInjector(antivirusUpdateFragment);
            }
        }

        /**
         * Adds userProfileRepo from userRepository, like the spyware initial scan injector.
         */
        public final class AntivirusInitialScanFragmentInjector implements MembersInjector {
            public AntivirusInitialScanFragmentInjector(AntivirusInitialScanFragment fragment) {}

            /**
             * userProfileRepo is drawn before the view-model factory is built.
             */
            @Override
            public void injectMembers(Object instance) {
                AntivirusInitialScanFragment antivirusInitialScanFragment = (AntivirusInitialScanFragment) instance;
                antivirusInitialScanFragment.androidInjector = injectorMap();
                antivirusInitialScanFragment.userProfileRepo = userRepository.get();
                antivirusInitialScanFragment.viewModelFactory = createViewModelFactory();
            }
        }

        /**
         * Returns one injector per AntivirusInitialScanFragment.
         */
        public final class AntivirusInitialScanFragmentInjectorFactory implements MembersInjector.Factory {
            public AntivirusInitialScanFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                AntivirusInitialScanFragment antivirusInitialScanFragment = (AntivirusInitialScanFragment) instance;
                Objects.requireNonNull(antivirusInitialScanFragment);
                return new AntivirusInitialScanFragmentInjector(antivirusInitialScanFragment);
            }
        }

        /**
         * Sets only the map and the view-model factory.
         */
        public final class AntivirusScanFragmentInjector implements MembersInjector {
            public AntivirusScanFragmentInjector(AntivirusScanFragment fragment) {}

            /**
             * No app-level binding is drawn here.
             */
            @Override
            public void injectMembers(Object instance) {
                AntivirusScanFragment antivirusScanFragment = (AntivirusScanFragment) instance;
                antivirusScanFragment.androidInjector = injectorMap();
                antivirusScanFragment.viewModelFactory = createViewModelFactory();
            }
        }

        /**
         * A null fragment fails requireNonNull.
         */
        public final class AntivirusScanFragmentInjectorFactory implements MembersInjector.Factory {
            public AntivirusScanFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                AntivirusScanFragment antivirusScanFragment = (AntivirusScanFragment) instance;
                Objects.requireNonNull(antivirusScanFragment);
                return new AntivirusScanFragmentInjector(antivirusScanFragment);
            }
        }

        /**
         * This fills the device area fragment with the map, the view-model factory and
         * securityWorkScheduler.
         */
        public final class DeviceAreaFragmentInjector implements MembersInjector {
            public DeviceAreaFragmentInjector(DeviceAreaFragment fragment) {}

            /**
             * deviceAreaRepository is set last, from securityWorkScheduler.
             */
            @Override
            public void injectMembers(Object instance) {
                DeviceAreaFragment deviceAreaFragment = (DeviceAreaFragment) instance;
                deviceAreaFragment.androidInjector = injectorMap();
                deviceAreaFragment.viewModelFactory = createViewModelFactory();
                deviceAreaFragment.deviceAreaRepository = securityWorkScheduler.get();
            }
        }

        /**
         * Each call wraps one DeviceAreaFragment in a new injector.
         */
        public final class DeviceAreaFragmentInjectorFactory implements MembersInjector.Factory {
            public DeviceAreaFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                DeviceAreaFragment deviceAreaFragment = (DeviceAreaFragment) instance;
                Objects.requireNonNull(deviceAreaFragment);
                return new DeviceAreaFragmentInjector(deviceAreaFragment);
            }
        }

        /**
         * Sets the map and the view-model factory on the Idtg update screen.
         */
        public final class IdtgUpdateFragmentInjector implements MembersInjector {
            public IdtgUpdateFragmentInjector(IdtgUpdateFragment fragment) {}

            /**
             * Both fields come from the enclosing MainActivityInjector.
             */
            @Override
            public void injectMembers(Object instance) {
                IdtgUpdateFragment idtgUpdateFragment = (IdtgUpdateFragment) instance;
                idtgUpdateFragment.androidInjector = injectorMap();
                idtgUpdateFragment.viewModelFactory = createViewModelFactory();
            }
        }

        /**
         * A wrong type throws ClassCastException at the cast.
         */
        public final class IdtgUpdateFragmentInjectorFactory implements MembersInjector.Factory {
            public IdtgUpdateFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                IdtgUpdateFragment idtgUpdateFragment = (IdtgUpdateFragment) instance;
                Objects.requireNonNull(idtgUpdateFragment);
                return new IdtgUpdateFragmentInjector(idtgUpdateFragment);
            }
        }

        /**
         * Sets only the map and the view-model factory.
         */
        public final class IdtgScanResultFragmentInjector implements MembersInjector {
            public IdtgScanResultFragmentInjector(IdtgScanResultFragment fragment) {}

            /**
             * No app-level binding is read directly.
             */
            @Override
            public void injectMembers(Object instance) {
                IdtgScanResultFragment idtgScanResultFragment = (IdtgScanResultFragment) instance;
                idtgScanResultFragment.androidInjector = injectorMap();
                idtgScanResultFragment.viewModelFactory = createViewModelFactory();
            }
        }

        /**
         * Returns one injector per IdtgScanResultFragment.
         */
        public final class IdtgScanResultFragmentInjectorFactory implements MembersInjector.Factory {
            public IdtgScanResultFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                IdtgScanResultFragment idtgScanResultFragment = (IdtgScanResultFragment) instance;
                Objects.requireNonNull(idtgScanResultFragment);
                return new IdtgScanResultFragmentInjector(idtgScanResultFragment);
            }
        }

        /**
         * This fills the add-email fragment with the map, the view-model factory, and analytics
         * from scenarioJournal.
         */
        public final class IdtgAddEmailFragmentInjector implements MembersInjector {
            public IdtgAddEmailFragmentInjector(IdtgAddEmailFragment fragment) {}

            /**
             * analytics is drawn last, after the map and the view-model factory are set.
             */
            @Override
            public void injectMembers(Object instance) {
                IdtgAddEmailFragment idtgAddEmailFragment = (IdtgAddEmailFragment) instance;
                idtgAddEmailFragment.androidInjector = injectorMap();
                idtgAddEmailFragment.viewModelFactory = createViewModelFactory();
                idtgAddEmailFragment.analytics = scenarioJournal.get();
            }
        }

        /**
         * A null fragment fails requireNonNull after the cast.
         */
        public final class IdtgAddEmailFragmentInjectorFactory implements MembersInjector.Factory {
            public IdtgAddEmailFragmentInjectorFactory(MainActivityInjectorProvider unused) {}

            @Override
            public MembersInjector create(Object instance) {
                IdtgAddEmailFragment idtgAddEmailFragment = (IdtgAddEmailFragment) instance;
                Objects.requireNonNull(idtgAddEmailFragment);
                return new IdtgAddEmailFragmentInjector(idtgAddEmailFragment);
            }
        }

        /**
         * Gives inner fragment injectors the enclosing AppComponent. The virus and spy details
         * injectors use it to reach app and the repository bindings.
         */
        final AppComponent component() {
            return AppComponent.this;
        }
    }

    /**
     * Each create call builds a new MainActivityInjector, so every activity instance gets its own
     * 60 fragment providers and 21 view-model providers.
     */
    public final class MainActivityInjectorFactory implements MembersInjector.Factory {
        public MainActivityInjectorFactory(MainActivityInjectorProvider unused) {}

        @Override
        public MembersInjector create(Object instance) {
            MainActivity mainActivity = (MainActivity) instance;
            Objects.requireNonNull(mainActivity);
            // A null is passed as the second argument. The constructor reads neither argument and
            // builds everything from the component's fields.
            return new MainActivityInjector(mainActivity, null);
        }
    }
}
