package com.prilaren.di.dagger.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import com.leanplum.LeanplumFirebaseServiceHandler;
import com.prilaren.MutualApplication;
import com.prilaren.activity.SplashScreenActivity;
import com.prilaren.api.FiltersApi;
import com.prilaren.api.FiltersApiModule;
import com.prilaren.api.FiltersApiModule_ProvideFiltersEndpointApiFactory;
import com.prilaren.api.FiltersCache;
import com.prilaren.api.FiltersEndpointApi;
import com.prilaren.api.FiltersMemoryCache_Factory;
import com.prilaren.api.FiltersRepository;
import com.prilaren.api.FiltersRepository_Factory;
import com.prilaren.api.retrofit.AgoraRetrofitApi;
import com.prilaren.api.retrofit.AgoraRetrofitApi_Factory;
import com.prilaren.api.retrofit.ChatRetrofitApi;
import com.prilaren.api.retrofit.ChatRetrofitApi_Factory;
import com.prilaren.api.retrofit.FiltersRetrofitApi;
import com.prilaren.api.retrofit.FiltersRetrofitApi_Factory;
import com.prilaren.api.retrofit.FlagSuspensionNotificationRetrofitApi;
import com.prilaren.api.retrofit.FlagSuspensionNotificationRetrofitApi_Factory;
import com.prilaren.api.retrofit.PremiumRetrofitApi;
import com.prilaren.api.retrofit.PremiumRetrofitApi_Factory;
import com.prilaren.api.retrofit.SpeedDatingRetrofitApi_Factory;
import com.prilaren.chat.network.ChatApi;
import com.prilaren.chat.network.ChatRepository;
import com.prilaren.chat.network.ChatRepository_Factory;
import com.prilaren.dataobjects.advancedFiltering.OnboardingConfig;
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.DatesApi;
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.DatesApiModule;
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.DatesApiModule_ProvideMutualApiFactory;
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesApi;
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesCache;
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesMemoryCache;
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesMemoryCache_Factory;
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesRepository;
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesRepository_Factory;
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesRetrofitApi;
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesRetrofitApi_Factory;
import com.prilaren.dates.datessdk.interactors.DatesInteractor;
import com.prilaren.flagsSuspensionsNotifications.network.FlagSuspensionNotificationsApi;
import com.prilaren.flagsSuspensionsNotifications.network.FlagSuspensionNotificationsRepository;
import com.prilaren.flagsSuspensionsNotifications.network.FlagSuspensionNotificationsRepository_Factory;
import com.prilaren.flagsSuspensionsNotifications.network.NotificationsCache;
import com.prilaren.flagsSuspensionsNotifications.network.NotificationsMemoryCache_Factory;
import com.prilaren.helper.mutualcommonandnetworking.analytics.LeanplumModule;
import com.prilaren.helper.mutualcommonandnetworking.analytics.LeanplumModule_ProvideLeanplumFirebaseServiceHandlerFactory;
import com.prilaren.helper.mutualcommonandnetworking.daggerInjection.ResourceProviderModule;
import com.prilaren.helper.mutualcommonandnetworking.interactors.ChatInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.ConfigFile;
import com.prilaren.helper.mutualcommonandnetworking.interactors.MelviNiaInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.LocationInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.LogoutInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.PatchUserInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.PremiumInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.ZeroLatLngInteractor;
import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.AuthApi;
import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.AuthenticationApi;
import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.AuthenticationApiModule;
import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.AuthenticationApiModule_ProvideAuthenticationApiFactory;
import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.AuthenticationRepository;
import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.AuthenticationRepository_Factory;
import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.AuthenticationRetrofitApi;
import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.AuthenticationRetrofitApi_Factory;
import com.prilaren.helper.mutualcommonandnetworking.networking.cache.Cache;
import com.prilaren.helper.mutualcommonandnetworking.networking.misc.MiscellaneousApiModule;
import com.prilaren.helper.mutualcommonandnetworking.networking.settings.SettingsApi;
import com.prilaren.helper.mutualcommonandnetworking.networking.settings.SettingsApiModule;
import com.prilaren.helper.mutualcommonandnetworking.networking.settings.SettingsApiModule_ProvideSettingsEndpointApiFactory;
import com.prilaren.helper.mutualcommonandnetworking.networking.settings.SettingsCache;
import com.prilaren.helper.mutualcommonandnetworking.networking.settings.SettingsEndpointApi;
import com.prilaren.helper.mutualcommonandnetworking.networking.settings.SettingsMemoryCache_Factory;
import com.prilaren.helper.mutualcommonandnetworking.networking.settings.SettingsRepository_Factory;
import com.prilaren.helper.mutualcommonandnetworking.networking.settings.SettingsRetrofitApi_Factory;
import com.prilaren.helper.mutualcommonandnetworking.utils.LogoutManager;
import com.prilaren.helper.mutualcommonandnetworking.utils.LogoutManager_Factory;
import com.prilaren.matching.RetrofitPotentialMatchesApi;
import com.prilaren.nav.NewOnboardingProfileCompletePercentHandler;
import com.prilaren.premium.PremiumApi;
import com.prilaren.premium.PremiumCache;
import com.prilaren.premium.PremiumRepository;
import com.prilaren.premium.PremiumRepository_Factory;
import com.prilaren.service.MutualApi;
import com.prilaren.speedDating.network.ISpeedDatingApi;
import com.prilaren.speedDating.network.SpeedDatingApi;
import com.prilaren.speedDating.network.SpeedDatingCache;
import com.prilaren.speedDating.network.SpeedDatingMemoryCache_Factory;
import com.prilaren.speedDating.network.SpeedDatingModule_ProvideRetrofitSDApi$app_prodMutualMPrReleaseFactory;
import com.prilaren.speedDating.network.SpeedDatingModule_ProvideRetrofitSpeedDatingApi$app_prodMutualMPrReleaseFactory;
import com.prilaren.speedDating.network.sdApi.ISDApi;
import com.prilaren.speedDating.network.sdApi.SDApi;
import com.prilaren.speedDating.network.sdApi.SDRetrofitApi;
import com.prilaren.speedDating.network.sdApi.SDRetrofitApi_Factory;
import com.prilaren.ui.AdmirerViewProfileActivity;
import com.prilaren.user.PromptApi;
import com.prilaren.user.PromptCache;
import com.prilaren.user.PromptRepository;
import com.prilaren.user.PromptRepository_Factory;
import com.prilaren.user.TagCache;
import com.prilaren.user.UserCache;
import com.prilaren.videoCall.agora.AgoraApi;
import com.pusher.client.Authorizer;
import com.pusher.client.Pusher;
import dagger.internal.DoubleCheck;
import dagger.internal.SetFactory;
import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Entry point for the app-level dependency graph. The nested implementation wires every provider
 * once and exposes them through AppComponent.
 */
public final class DaggerAppComponent {
  /**
   * Fields wrapped in DoubleCheck.provider hand out one memoized instance for the life of this
   * component, built lazily on the first get() under a lock. Unwrapped factories build a new
   * object on every get(). Most unwrapped XRetrofitApi factories are only read through their
   * wrapped interface provider, so in practice each yields one instance.
   */
  private static final class AppComponentImpl implements AppComponent {
    private Provider<AgoraRetrofitApi> agoraRetrofitApiProvider;

    private Provider<AuthenticationRepository> authenticationRepositoryProvider;

    private Provider<AuthenticationRetrofitApi> authenticationRetrofitApiProvider;

    private Provider<ChatRepository> chatRepositoryProvider;

    private Provider<ChatRetrofitApi> chatRetrofitApiProvider;

    private Provider<ExperiencesMemoryCache> experiencesMemoryCacheProvider;

    private Provider<ExperiencesRepository> experiencesRepositoryProvider;

    private Provider<ExperiencesRetrofitApi> experiencesRetrofitApiProvider;

    private Provider<FiltersRepository> filtersRepositoryProvider;

    private Provider<FiltersRetrofitApi> filtersRetrofitApiProvider;

    private Provider<FlagSuspensionNotificationRetrofitApi> flagSuspensionNotificationRetrofitApiProvider;

    private Provider<FlagSuspensionNotificationsRepository> flagSuspensionNotificationsRepositoryProvider;

    private Provider<LogoutManager> logoutManagerProvider;

    private Provider<PremiumRepository> premiumRepositoryProvider;

    private Provider<PremiumRetrofitApi> premiumRetrofitApiProvider;

    private Provider<PromptRepository> promptRepositoryProvider;

    private Provider<AgoraApi> provideAgoraApiProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<AuthenticationApi.IAuthenticationApi> provideAuthenticationApiProvider;

    private Provider<AuthApi> provideAuthenticationApiProvider2;

    private Provider<ChatApi> provideChatApiProvider;

    private Provider<ChatInteractor> provideChatHandlerProvider;

    private Provider<ConfigFile> provideConfigHandlerProvider;

    private Provider<DatesInteractor> provideDatesHandlerProvider;

    private Provider<ExperiencesApi> provideExperiencesApiProvider;

    private Provider<ExperiencesCache> provideExperiencesCacheProvider;

    private Provider<FiltersApi> provideFiltersApiProvider;

    private Provider<FiltersEndpointApi.IFiltersApi> provideFiltersEndpointApiProvider;

    private Provider<FiltersCache> provideFiltersMemoryCacheProvider;

    private Provider<FlagSuspensionNotificationsApi> provideFlagSuspensionNotificationApiProvider;

    private Provider<LocationInteractor> provideLatLngHandlerProvider;

    private Provider<LeanplumFirebaseServiceHandler> provideLeanplumFirebaseServiceHandlerProvider;

    private Provider<LogoutInteractor> provideLogoutHandlerProvider;

    private Provider<MutualApi.IMutualApi> provideMutualApiProvider;

    private Provider<DatesApi.IExperiencesApi> provideMutualApiProvider2;

    private Provider<NewOnboardingProfileCompletePercentHandler> provideNewOnboardingV2NavigatorProvider;

    private Provider<NotificationsCache> provideNotificationCacheProvider;

    private Provider<OnboardingConfig> provideOnboardingConfigProvider;

    private Provider<PatchUserInteractor> providePatchUserHandlerProvider;

    private Provider<PremiumApi> providePremiumApiProvider;

    private Provider<PremiumCache> providePremiumCacheProvider;

    private Provider<PremiumInteractor> providePremiumHandlerProvider2;

    private Provider<PromptApi> providePromptApiProvider;

    private Provider<PromptCache> providePromptCacheProvider;

    private Provider<Authorizer> providePusherAuthorizerProvider;

    private Provider<Pusher> providePusherProvider;

    private Provider<RetrofitPotentialMatchesApi> provideRetrofitPotentialMatchApi$app_prodMutualMPrReleaseProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<ISDApi> provideRetrofitSDApi$app_prodMutualMPrReleaseProvider;

    private Provider<ISpeedDatingApi> provideRetrofitSpeedDatingApi$app_prodMutualMPrReleaseProvider;

    private Provider<SDApi> provideSDApiProvider;

    private Provider<SettingsApi> provideSettingsApiProvider;

    private Provider<SettingsEndpointApi.ISettingsApi> provideSettingsEndpointApiProvider;

    private Provider<SettingsCache> provideSettingsMemoryCacheProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<SpeedDatingApi> provideSpeedDatingApiProvider;

    private Provider<SpeedDatingCache> provideSpeedDatingCacheProvider;

    private Provider<TagCache> provideTagCacheProvider;

    private Provider<UserCache> provideUserCacheProvider;

    private Provider<MelviNiaInteractor> provideZendeskHandlerProvider;

    private Provider<ZeroLatLngInteractor> provideZeroLatLngHandlerProvider;

    private Provider<SDRetrofitApi> sDRetrofitApiProvider;

    private Provider<Set<Cache>> setOfCacheProvider;

    /**
     * Order matters here: each factory keeps the Provider reference passed to create(), so every
     * field must be assigned before the line that reads it. That applies to fields set earlier in
     * this method and to those that must already be set when it runs, such as
     * provideMutualApiProvider, provideRetrofitProvider, provideSharedPreferencesProvider,
     * provideApplicationContextProvider and the user, tag, prompt and premium cache providers.
     * Moving a line above its dependency hands a null provider to the factory.
     */
    private void initialize2(final ApiModule apiModuleParam,
        final DatesApiModule datesApiModuleParam, final PusherModule pusherModuleParam,
        final NavigatorModule navigatorModuleParam,
        final HandlerModule handlerModuleParam,
        final AdvanceFilteringModule advanceFilteringModuleParam,
        final ResourceProviderModule resourceProviderModuleParam,
        final AuthenticationApiModule authenticationApiModuleParam,
        final SettingsApiModule settingsApiModuleParam, final FiltersApiModule filtersApiModuleParam,
        final MiscellaneousApiModule miscellaneousApiModuleParam,
        final MelviNiaModule melviNiaModuleParam, final LeanplumModule leanplumModuleParam,
        final Application applicationParam) {
      this.premiumRetrofitApiProvider = PremiumRetrofitApi_Factory.create(provideMutualApiProvider);
      // The raw cast binds the concrete PremiumRetrofitApi to the PremiumApi type. The wrapper
      // makes it a single instance.
      this.providePremiumApiProvider = DoubleCheck.provider((Provider) premiumRetrofitApiProvider);
      // The repository reads the same premium cache provider that is added to the cache set below,
      // so logout and the repository work on the same cache object whenever that provider is
      // memoized.
      this.premiumRepositoryProvider = DoubleCheck.provider(PremiumRepository_Factory.create(providePremiumCacheProvider, providePremiumApiProvider, provideSharedPreferencesProvider));
      // Dates endpoints come from the shared Retrofit provider, as do the filters, authentication,
      // settings and potential-match endpoints below.
      this.provideMutualApiProvider2 = DoubleCheck.provider(DatesApiModule_ProvideMutualApiFactory.create(datesApiModuleParam, provideRetrofitProvider));
      this.experiencesRetrofitApiProvider = ExperiencesRetrofitApi_Factory.create(provideMutualApiProvider2);
      this.provideExperiencesApiProvider = DoubleCheck.provider((Provider) experiencesRetrofitApiProvider);
      // Only reached through the wrapped provider on the next line, so one ExperiencesMemoryCache
      // exists per component. The repository and the cache set share it.
      this.experiencesMemoryCacheProvider = ExperiencesMemoryCache_Factory.create(provideSharedPreferencesProvider);
      this.provideExperiencesCacheProvider = DoubleCheck.provider((Provider) experiencesMemoryCacheProvider);
      this.experiencesRepositoryProvider = DoubleCheck.provider(ExperiencesRepository_Factory.create(provideExperiencesApiProvider, provideExperiencesCacheProvider));
      this.provideFiltersEndpointApiProvider = DoubleCheck.provider(FiltersApiModule_ProvideFiltersEndpointApiFactory.create(filtersApiModuleParam, provideRetrofitProvider));
      this.filtersRetrofitApiProvider = FiltersRetrofitApi_Factory.create(provideFiltersEndpointApiProvider);
      this.provideFiltersApiProvider = DoubleCheck.provider((Provider) filtersRetrofitApiProvider);
      // The filters cache has no dependencies. Wrapping it keeps a single instance, shared by
      // FiltersRepository and the cache set.
      this.provideFiltersMemoryCacheProvider = DoubleCheck.provider((Provider) FiltersMemoryCache_Factory.create());
      this.filtersRepositoryProvider = DoubleCheck.provider(FiltersRepository_Factory.create(provideFiltersApiProvider, provideFiltersMemoryCacheProvider));
      this.provideOnboardingConfigProvider = DoubleCheck.provider(AdvanceFilteringModule_ProvideOnboardingConfigFactory.create(advanceFilteringModuleParam));
      this.chatRetrofitApiProvider = ChatRetrofitApi_Factory.create(provideMutualApiProvider, provideSharedPreferencesProvider);
      this.provideChatApiProvider = DoubleCheck.provider((Provider) chatRetrofitApiProvider);
      this.chatRepositoryProvider = DoubleCheck.provider(ChatRepository_Factory.create(provideChatApiProvider));
      // The authorizer must be assigned before the Pusher provider on the next line, which
      // captures it. Both are memoized, so the one Pusher client always uses the same authorizer.
      this.providePusherAuthorizerProvider = DoubleCheck.provider(PusherModule_ProvidePusherAuthorizerFactory.create(pusherModuleParam, provideMutualApiProvider));
      this.providePusherProvider = DoubleCheck.provider(PusherModule_ProvidePusherFactory.create(pusherModuleParam, providePusherAuthorizerProvider));
      // Both speed-dating APIs are built from the application context, not from the shared
      // Retrofit provider.
      this.provideRetrofitSpeedDatingApi$app_prodMutualMPrReleaseProvider = DoubleCheck.provider(SpeedDatingModule_ProvideRetrofitSpeedDatingApi$app_prodMutualMPrReleaseFactory.create(provideApplicationContextProvider));
      this.speedDatingRetrofitApiProvider = SpeedDatingRetrofitApi_Factory.create(provideRetrofitSpeedDatingApi$app_prodMutualMPrReleaseProvider);
      this.provideSpeedDatingApiProvider = DoubleCheck.provider((Provider) speedDatingRetrofitApiProvider);
      this.provideSpeedDatingCacheProvider = DoubleCheck.provider((Provider) SpeedDatingMemoryCache_Factory.create());
      this.provideRetrofitSDApi$app_prodMutualMPrReleaseProvider = DoubleCheck.provider(SpeedDatingModule_ProvideRetrofitSDApi$app_prodMutualMPrReleaseFactory.create(provideApplicationContextProvider));
      this.sDRetrofitApiProvider = SDRetrofitApi_Factory.create(provideRetrofitSDApi$app_prodMutualMPrReleaseProvider);
      this.provideSDApiProvider = DoubleCheck.provider((Provider) sDRetrofitApiProvider);
      // Authentication has two layers: the raw endpoint interface from Retrofit, then
      // AuthenticationRetrofitApi exposed as AuthApi. The repository depends only on the second.
      this.provideAuthenticationApiProvider = DoubleCheck.provider(AuthenticationApiModule_ProvideAuthenticationApiFactory.create(authenticationApiModuleParam, provideRetrofitProvider));
      this.authenticationRetrofitApiProvider = AuthenticationRetrofitApi_Factory.create(provideAuthenticationApiProvider);
      this.provideAuthenticationApiProvider2 = DoubleCheck.provider((Provider) authenticationRetrofitApiProvider);
      this.authenticationRepositoryProvider = DoubleCheck.provider(AuthenticationRepository_Factory.create(provideAuthenticationApiProvider2));
      // This single notification cache instance is shared by the cache set and by
      // FlagSuspensionNotificationsRepository below.
      this.provideNotificationCacheProvider = DoubleCheck.provider((Provider) NotificationsMemoryCache_Factory.create());
      this.provideSettingsMemoryCacheProvider = DoubleCheck.provider((Provider) SettingsMemoryCache_Factory.create());
      // The 9 is the number of individual providers added and the 0 the number of collection
      // providers. Adding a cache means adding a provider and raising the 9. Each get() builds a
      // new set by calling get() on every provider, so for memoized caches the set holds the same
      // objects the repositories use. The casts fit the experiences and filters providers to
      // Provider<Cache>.
      this.setOfCacheProvider = SetFactory.<Cache>builder(9, 0).addProvider(provideUserCacheProvider).addProvider(provideNotificationCacheProvider).addProvider((Provider) provideExperiencesCacheProvider).addProvider(providePromptCacheProvider).addProvider(provideSpeedDatingCacheProvider).addProvider(provideTagCacheProvider).addProvider(providePremiumCacheProvider).addProvider(provideSettingsMemoryCacheProvider).addProvider((Provider) provideFiltersMemoryCacheProvider).build();
      // Not memoized. Every get() creates a new LogoutManager with a fresh set, but over the same
      // memoized cache instances.
      this.logoutManagerProvider = LogoutManager_Factory.create(setOfCacheProvider);
      this.provideLeanplumFirebaseServiceHandlerProvider = DoubleCheck.provider(LeanplumModule_ProvideLeanplumFirebaseServiceHandlerFactory.create(leanplumModuleParam));
      this.agoraRetrofitApiProvider = AgoraRetrofitApi_Factory.create(provideMutualApiProvider);
      this.provideAgoraApiProvider = DoubleCheck.provider((Provider) agoraRetrofitApiProvider);
      // Not memoized. Each get() builds a new PromptRepository, and whether those share a cache
      // depends on providePromptCacheProvider.
      this.promptRepositoryProvider = PromptRepository_Factory.create(providePromptCacheProvider, providePromptApiProvider);
      // Navigator and handler providers take only their module, so their order among themselves is
      // free. Each is a single instance per component.
      this.provideNewOnboardingV2NavigatorProvider = DoubleCheck.provider(NavigatorModule_ProvideNewOnboardingV2NavigatorFactory.create(navigatorModuleParam));
      this.provideConfigHandlerProvider = DoubleCheck.provider(HandlerModule_ProvideConfigHandlerFactory.create(handlerModuleParam));
      this.provideZendeskHandlerProvider = DoubleCheck.provider(HandlerModule_ProvideZendeskHandlerFactory.create(handlerModuleParam));
      this.providePremiumHandlerProvider2 = DoubleCheck.provider(HandlerModule_ProvidePremiumHandlerFactory.create(handlerModuleParam));
      this.provideDatesHandlerProvider = DoubleCheck.provider(HandlerModule_ProvideDatesHandlerFactory.create(handlerModuleParam));
      this.provideLogoutHandlerProvider = DoubleCheck.provider(HandlerModule_ProvideLogoutHandlerFactory.create(handlerModuleParam));
      // Settings chain: endpoint from shared Retrofit, then the SettingsRetrofitApi wrapper, then
      // a repository that reads the same settings memory cache that is placed in the cache set.
      this.provideSettingsEndpointApiProvider = DoubleCheck.provider(SettingsApiModule_ProvideSettingsEndpointApiFactory.create(settingsApiModuleParam, provideRetrofitProvider));
      this.settingsRetrofitApiProvider = SettingsRetrofitApi_Factory.create(provideSettingsEndpointApiProvider);
      this.provideSettingsApiProvider = DoubleCheck.provider((Provider) settingsRetrofitApiProvider);
      this.settingsRepositoryProvider = DoubleCheck.provider(SettingsRepository_Factory.create(provideSettingsApiProvider, provideSettingsMemoryCacheProvider));
      this.provideChatHandlerProvider = DoubleCheck.provider(HandlerModule_ProvideChatHandlerFactory.create(handlerModuleParam));
      this.provideLatLngHandlerProvider = DoubleCheck.provider(HandlerModule_ProvideLatLngHandlerFactory.create(handlerModuleParam));
      this.provideZeroLatLngHandlerProvider = DoubleCheck.provider(HandlerModule_ProvideZeroLatLngHandlerFactory.create(handlerModuleParam));
      this.providePatchUserHandlerProvider = DoubleCheck.provider(HandlerModule_ProvidePatchUserHandlerFactory.create(handlerModuleParam));
      this.flagSuspensionNotificationRetrofitApiProvider = FlagSuspensionNotificationRetrofitApi_Factory.create(provideMutualApiProvider);
      this.provideFlagSuspensionNotificationApiProvider = DoubleCheck.provider((Provider) flagSuspensionNotificationRetrofitApiProvider);
      // Shares the notification cache instance with the cache set, so both see the same object.
      this.flagSuspensionNotificationsRepositoryProvider = DoubleCheck.provider(FlagSuspensionNotificationsRepository_Factory.create(provideFlagSuspensionNotificationApiProvider, provideNotificationCacheProvider));
      // The potential-match endpoint also comes from the shared Retrofit provider.
      this.provideRetrofitPotentialMatchApi$app_prodMutualMPrReleaseProvider = DoubleCheck.provider(PotentialMatchModule_ProvideRetrofitPotentialMatchApi$app_prodMutualMPrReleaseFactory.create(provideRetrofitProvider));
    }

    @Override
    public MutualApi.IMutualApi getMutualApi() {
      // The same provider feeds the premium, chat, Pusher authorizer, Agora and flag/suspension
      // APIs above.
      return provideMutualApiProvider.get();
    }

    @Override
    public void inject(MutualApplication mutualApplication) {
      // Fills the application's injected members from the providers above. It can only run after
      // initialization has assigned them.
      injectMutualApplication(mutualApplication);
    }

    @Override
    public void inject(AdmirerViewProfileActivity admirerViewProfileActivity) {
      injectAdmirerViewProfileActivity(admirerViewProfileActivity);
    }

    @Override
    public void inject(SplashScreenActivity splashScreenActivity) {
      injectSplashScreenActivity(splashScreenActivity);
    }

  }
}
