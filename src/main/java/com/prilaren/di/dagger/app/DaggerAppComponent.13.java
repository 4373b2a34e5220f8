package com.prilaren.di.dagger.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import com.leanplum.LeanplumFirebaseServiceHandler;
import com.prilaren.api.FiltersApi;
import com.prilaren.api.FiltersApiModule;
import com.prilaren.api.FiltersCache;
import com.prilaren.api.FiltersEndpointApi;
import com.prilaren.api.retrofit.PremiumRetrofitApi;
import com.prilaren.api.retrofit.PromptRetrofitApi;
import com.prilaren.api.retrofit.SpeedDatingRetrofitApi;
import com.prilaren.api.retrofit.TagRetrofitApi;
import com.prilaren.api.retrofit.UserRetrofitApi;
import com.prilaren.cache.UserMemoryCache;
import com.prilaren.chat.network.ChatApi;
import com.prilaren.dataobjects.advancedFiltering.OnboardingConfig;
import com.prilaren.dates.datessdk.experiences.browse.search.SearchDatesFragmentModule_Builder_BindSearchDatesFragment;
import com.prilaren.dates.datessdk.experiences.checkout.pay.savedPayments.SavedPaymentsFragmentModule_Builder_BindSavedPaymentsFragment;
import com.prilaren.dates.datessdk.experiences.checkout.purchaseComplete.PurchaseCompleteFragmentModule_Builder_BindPurchaseCompleteFragment;
import com.prilaren.dates.datessdk.experiences.checkout.reviewPurchase.ReviewPurchaseFragmentModule_Builder_BindReviewPurchaseFragment;
import com.prilaren.dates.datessdk.experiences.purchased.receipt.ReceiptFragmentModule_Builder_BindReceiptFragment;
import com.prilaren.dates.datessdk.experiences.purchased.redeem.RedeemFragmentModule_Builder_BindRedeemFragment;
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.DatesApi;
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.DatesApiModule;
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesApi;
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesCache;
import com.prilaren.dates.datessdk.interactors.DatesInteractor;
import com.prilaren.dates.datessdk.zeroLatLng.ZeroLatLngActivityModule_Builder_BindZeroLatLngActivity;
import com.prilaren.di.dagger.activity.NewOnboardingMainActivityModule_Builder_BindNewOnboardingMainActivity;
import com.prilaren.di.dagger.activity.VideoCallActivityModule_Builder_BindVideoCallActivity;
import com.prilaren.di.dagger.fragment.ReconnectInstagramDialogFragmentModule_Builder_BindReconnectInstagramDialogFragment;
import com.prilaren.di.dagger.fragment.UploadPhotoFragmentModule_Builder_BindUploadPhotoFragment;
import com.prilaren.di.dagger.fragment.VerifyIdentityFragmentModule_Builder_BindVerifyIdentityFragment;
import com.prilaren.editVersion3.personalInformation.PersonalInfoFragmentModule_Builder_BindPersonalInfoFragment;
import com.prilaren.flagsSuspensionsNotifications.network.FlagSuspensionNotificationsApi;
import com.prilaren.flagsSuspensionsNotifications.network.NotificationsCache;
import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.helper.mutualcommonandnetworking.analytics.LeanplumModule;
import com.prilaren.helper.mutualcommonandnetworking.daggerInjection.ResourceProviderModule;
import com.prilaren.helper.mutualcommonandnetworking.interactors.ChatInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.ConfigFile;
import com.prilaren.helper.mutualcommonandnetworking.interactors.MelviNiaInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.LocationInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.LogoutInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.PatchUserInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.PremiumInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.ZeroLatLngInteractor;
import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.AuthApi;
import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.AuthenticationApi;
import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.AuthenticationApiModule;
import com.prilaren.helper.mutualcommonandnetworking.networking.cache.Cache;
import com.prilaren.helper.mutualcommonandnetworking.networking.misc.MiscApi;
import com.prilaren.helper.mutualcommonandnetworking.networking.misc.MiscellaneousApi;
import com.prilaren.helper.mutualcommonandnetworking.networking.misc.MiscellaneousApiModule;
import com.prilaren.helper.mutualcommonandnetworking.networking.settings.SettingsApi;
import com.prilaren.helper.mutualcommonandnetworking.networking.settings.SettingsApiModule;
import com.prilaren.helper.mutualcommonandnetworking.networking.settings.SettingsCache;
import com.prilaren.helper.mutualcommonandnetworking.networking.settings.SettingsEndpointApi;
import com.prilaren.helper.mutualcommonandnetworking.networking.settings.SettingsRepository;
import com.prilaren.helper.mutualcommonandnetworking.networking.settings.SettingsRetrofitApi;
import com.prilaren.util.ResourceProvider;
import com.prilaren.matching.RetrofitPotentialMatchesApi;
import com.prilaren.mutualUpSettings.MutualUpSettingsFragmentModule_Builder_BindSettingsFragment;
import com.prilaren.nav.NewOnboardingProfileCompletePercentHandler;
import com.prilaren.newMain.NewMainActivityModule_Builder_BindNewMainActivity;
import com.prilaren.newOnboardingV2.editText.OnboardingEditTextFragmentModule_Builder_BindOnboardingEditTextFragment;
import com.prilaren.newOnboardingV2.list.OnboardingListFragmentModule_Builder_BindOnboardingListFragment;
import com.prilaren.newOnboardingV2.pushNotification.PushNotificationFragmentModule_Builder_BindPushNotificationFragment;
import com.prilaren.newOnboardingV2.slider.OnboardingSliderFragmentModule_Builder_BindOnboardingDoubleSliderFragment;
import com.prilaren.notesPaywall.NotesPaywalFragmentModule_Builder_BindNotesPaywallFragment;
import com.prilaren.notificationSettings.NotificationSettingsFragmentModule_Builder_BindNotificationSettingsFragment;
import com.prilaren.preferences.PreferencesFragmentModule_Builder_BindPreferencesFragment;
import com.prilaren.premium.PremiumApi;
import com.prilaren.premium.PremiumCache;
import com.prilaren.premium.PremiumRepository;
import com.prilaren.promoEvents.PromoEventsFragmentModule_Builder_BindPromoEventsFragment;
import com.prilaren.prompt.IPromptsApi;
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeFragmentModule_Builder_BindSeeWhoLikesMeFragment;
import com.prilaren.service.MutualApi;
import com.prilaren.settings.SettingsFragmentModule_Builder_BindSettingsFragmet;
import com.prilaren.speedDating.SpeedDatingFragmentModule_Builder_BindSettingsFragmet;
import com.prilaren.speedDating.list.SpeedDatingListFragmentModule_Builder_BindSettingsFragmet;
import com.prilaren.speedDating.network.ISpeedDatingApi;
import com.prilaren.speedDating.network.SpeedDatingApi;
import com.prilaren.speedDating.network.SpeedDatingCache;
import com.prilaren.speedDating.network.sdApi.ISDApi;
import com.prilaren.speedDating.network.sdApi.SDApi;
import com.prilaren.speedDating.network.sdApi.SDRetrofitApi;
import com.prilaren.swipeDailyLimit.OutOfSwipesFragmentModule_Builder_BindAccountFragmet;
import com.prilaren.ui.paywall.PaywallActivityModule_Builder_BindPaywallActivity;
import com.prilaren.user.PromptApi;
import com.prilaren.user.PromptCache;
import com.prilaren.user.PromptRepository;
import com.prilaren.user.TagApi;
import com.prilaren.user.TagCache;
import com.prilaren.user.TagRepository;
import com.prilaren.user.UserApi;
import com.prilaren.user.UserCache;
import com.prilaren.user.UserRepository;
import com.prilaren.videoCall.agora.AgoraApi;
import com.prilaren.videoCall.answerCall.VideoCallAnswerActivityModule_Builder_BindVideoCallAnswerActivity;
import com.prilaren.welcome.WelcomeActivityModule_Builder_BindWelcomeActivity;
import com.pusher.client.Authorizer;
import com.pusher.client.Pusher;

import ir.obriren.mockfit.MockFitInterceptor;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds the application-level Dagger component as the private nested AppComponentImpl. The outer
 * class is final and adds no state of its own.
 */
public final class DaggerAppComponent {

  /**
   * Implements AppComponent by keeping one javax.inject.Provider per binding. No field is assigned
   * where it is declared, so every Provider below stays null until the constructor's two
   * initialize calls set it. Code that runs during construction must not read a field before the
   * call that assigns it.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Always equal to this. Field initializers run before the constructor body, so this reference
     * is already set when initialize and initialize2 run.
     */
    private final AppComponentImpl appComponentImpl = this;
    /**
     * The fields are not final because they are assigned inside initialize and initialize2 rather
     * than in the constructor body. Java allows a final field to be assigned only in a
     * declaration, an initializer block or a constructor.
     */
    private Provider<SharedPreferences> provideSharedPreferencesProvider;
    private Provider<UserRetrofitApi> userRetrofitApiProvider;
    private Provider<PromptRetrofitApi> promptRetrofitApiProvider;
    private Provider<TagRetrofitApi> tagRetrofitApiProvider;
    private Provider<PremiumRetrofitApi> premiumRetrofitApiProvider;
    private Provider<SpeedDatingRetrofitApi> speedDatingRetrofitApiProvider;
    private Provider<SettingsRetrofitApi> settingsRetrofitApiProvider;
    private Provider<Retrofit> provideRetrofitProvider;
    /**
     * The $app_prodMutualMPrRelease part is part of the field name and must be kept exactly as
     * written, like the other names that carry it.
     */
    private Provider<IPromptsApi> provideRetrofitPromptApi$app_prodMutualMPrReleaseProvider;
    private Provider<SDRetrofitApi> sDRetrofitApiProvider;
    private Provider<ISpeedDatingApi> provideRetrofitSpeedDatingApi$app_prodMutualMPrReleaseProvider;
    private Provider<ISDApi> provideRetrofitSDApi$app_prodMutualMPrReleaseProvider;
    private Provider<SDApi> provideSDApiProvider;
    private Provider<SpeedDatingApi> provideSpeedDatingApiProvider;
    private Provider<PromptApi> providePromptApiProvider;
    private Provider<PromptCache> providePromptCacheProvider;
    private Provider<PromptRepository> promptRepositoryProvider;
    private Provider<RetrofitPotentialMatchesApi> provideRetrofitPotentialMatchApi$app_prodMutualMPrReleaseProvider;
    private Provider<UserApi> provideUserApiProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<Pusher> providePusherProvider;
    private Provider<Authorizer> providePusherAuthorizerProvider;

    /**
     * The blank lines in this list only group declarations and carry no meaning. What a field
     * holds is decided by its declared type, not its name.
     */
    private Provider<MelviNiaInteractor> provideZendeskHandlerProvider;

    private Provider<DatesInteractor> provideDatesHandlerProvider;

    private Provider<SimpleUserInteractor> provideSimpleUserHandlerProvider;
    private Provider<TagCache> provideTagCacheProvider;
    private Provider<TagApi> provideTagApiProvider;
    private Provider<TagRepository> tagRepositoryProvider;
    private Provider<UserMemoryCache> userMemoryCacheProvider;
    private Provider<SpeedDatingCache> provideSpeedDatingCacheProvider;
    private Provider<ExperiencesCache> provideExperiencesCacheProvider;
    private Provider<SettingsCache> provideSettingsMemoryCacheProvider;
    private Provider<PatchUserInteractor> providePatchUserHandlerProvider;
    private Provider<MockFitInterceptor> provideMockFitInterceptorProvider;
    private Provider<OkHttpClient> provideOkClientProvider;
    private Provider<UserCache> provideUserCacheProvider;
    /**
     * This field and provideAuthenticationApiProvider2 differ in name only by the trailing 2, but
     * they hold different types: IAuthenticationApi here and AuthApi there. Check the generic type
     * before swapping one for the other.
     */
    private Provider<AuthenticationApi.IAuthenticationApi> provideAuthenticationApiProvider;
    private Provider<AuthApi> provideAuthenticationApiProvider2;
    private Provider<SettingsApi> provideSettingsApiProvider;
    private Provider<SettingsEndpointApi.ISettingsApi> provideSettingsEndpointApiProvider;
    private Provider<FiltersCache> provideFiltersMemoryCacheProvider;

    private Provider<ConfigFile> provideConfigHandlerProvider;

    /**
     * One Provider for a whole Set of Cache instances. By Set semantics, an element equal to one
     * already in the set is kept only once.
     */
    private Provider<Set<Cache>> setOfCacheProvider;
    private Provider<SettingsRepository> settingsRepositoryProvider;
    private Provider<FiltersApi> provideFiltersApiProvider;
    private Provider<FiltersEndpointApi.IFiltersApi> provideFiltersEndpointApiProvider;
    private Provider<PremiumApi> providePremiumApiProvider;
    private Provider<OnboardingConfig> provideOnboardingConfigProvider;
    private Provider<PremiumCache> providePremiumCacheProvider;
    private Provider<PremiumRepository> premiumRepositoryProvider;

    /**
     * PremiumHandler and PremiumInteractor are separate bindings. The 2 suffix on the next field
     * only keeps the names distinct.
     */
    private Provider<PremiumHandler> providePremiumHandlerProvider;
    private Provider<PremiumInteractor> providePremiumHandlerProvider2;

    /**
     * provideMutualApiProvider holds MutualApi.IMutualApi, while provideMutualApiProvider2 further
     * down holds DatesApi.IExperiencesApi. The shared name does not mean a shared type.
     */
    private Provider<MutualApi.IMutualApi> provideMutualApiProvider;

    private Provider<LocationInteractor> provideLatLngHandlerProvider;
    private Provider<ZeroLatLngInteractor> provideZeroLatLngHandlerProvider;

    private Provider<ResourceProvider> provideResourceProvider;
    private Provider<AssetManager> provideAssetManagerProvider;
    /**
     * Holds MiscellaneousApi.IMiscellaneousApi. provideMiscellaneousApiProvider2 holds MiscApi,
     * which is a different type despite the matching name.
     */
    private Provider<MiscellaneousApi.IMiscellaneousApi> provideMiscellaneousApiProvider;

    private Provider<FlagSuspensionNotificationsApi> provideFlagSuspensionNotificationApiProvider;
    private Provider<NotificationsCache> provideNotificationCacheProvider;
    private Provider<MiscApi> provideMiscellaneousApiProvider2;
    private Provider<ChatApi> provideChatApiProvider;

    private Provider<ChatInteractor> provideChatHandlerProvider;

    private Provider<DatesApi.IExperiencesApi> provideMutualApiProvider2;
    private Provider<ExperiencesApi> provideExperiencesApiProvider;
    private Provider<AgoraApi> provideAgoraApiProvider;
    private Provider<LogoutInteractor> provideLogoutHandlerProvider;
    private Provider<LeanplumFirebaseServiceHandler> provideLeanplumFirebaseServiceHandlerProvider;
    private Provider<MelviNiaHandler> provideMelviNiaHandlerProvider;
    /**
     * Context comes from its own Provider, separate from the Application passed to the
     * constructor.
     */
    private Provider<Context> provideApplicationContextProvider;
    /**
     * From here to the end of the list, each Provider yields a subcomponent Factory, one for each
     * activity or fragment named in the type. Each Factory type is nested in its module's Builder
     * class, so renaming a module changes these declarations too.
     */
    private Provider<WelcomeActivityModule_Builder_BindWelcomeActivity.WelcomeActivitySubcomponent.Factory> welcomeActivitySubcomponentFactoryProvider;
    private Provider<PaywallActivityModule_Builder_BindPaywallActivity.PaywallActivitySubcomponent.Factory> paywallActivitySubcomponentFactoryProvider;
    private Provider<NewMainActivityModule_Builder_BindNewMainActivity.NewMainActivitySubcomponent.Factory> newMainActivitySubcomponentFactoryProvider;
    private Provider<VideoCallActivityModule_Builder_BindVideoCallActivity.VideoCallActivitySubcomponent.Factory> videoCallActivitySubcomponentFactoryProvider;
    private Provider<VideoCallAnswerActivityModule_Builder_BindVideoCallAnswerActivity.VideoCallAnswerActivitySubcomponent.Factory> videoCallAnswerActivitySubcomponentFactoryProvider;
    private Provider<ZeroLatLngActivityModule_Builder_BindZeroLatLngActivity.ZeroLatLngActivitySubcomponent.Factory> zeroLatLngActivitySubcomponentFactoryProvider;
    /**
     * This is an ordinary binding, not a subcomponent factory, even though it sits among them.
     */
    private Provider<NewOnboardingProfileCompletePercentHandler> provideNewOnboardingV2NavigatorProvider;
    private Provider<NewOnboardingMainActivityModule_Builder_BindNewOnboardingMainActivity.NewOnboardingMainActivitySubcomponent.Factory> newOnboardingMainActivitySubcomponentFactoryProvider;
    /**
     * Several module classes use the same Bind...Fragmet builder name in different packages. The
     * package and the nested subcomponent type tell these fields apart.
     */
    private Provider<SpeedDatingFragmentModule_Builder_BindSettingsFragmet.SpeedDatingFragmentSubcomponent.Factory> speedDatingFragmentSubcomponentFactoryProvider;
    private Provider<SpeedDatingListFragmentModule_Builder_BindSettingsFragmet.SpeedDatingListFragmentSubcomponent.Factory> speedDatingListFragmentSubcomponentFactoryProvider;
    private Provider<PreferencesFragmentModule_Builder_BindPreferencesFragment.PreferencesFragmentSubcomponent.Factory> preferencesFragmentSubcomponentFactoryProvider;
    private Provider<SearchDatesFragmentModule_Builder_BindSearchDatesFragment.SearchDatesFragmentSubcomponent.Factory> searchDatesFragmentSubcomponentFactoryProvider;
    private Provider<ReceiptFragmentModule_Builder_BindReceiptFragment.ReceiptFragmentSubcomponent.Factory> receiptFragmentSubcomponentFactoryProvider;
    private Provider<RedeemFragmentModule_Builder_BindRedeemFragment.RedeemFragmentSubcomponent.Factory> redeemFragmentSubcomponentFactoryProvider;
    private Provider<ReviewPurchaseFragmentModule_Builder_BindReviewPurchaseFragment.ReviewPurchaseFragmentSubcomponent.Factory> reviewPurchaseFragmentSubcomponentFactoryProvider;
    private Provider<PurchaseCompleteFragmentModule_Builder_BindPurchaseCompleteFragment.PurchaseCompleteFragmentSubcomponent.Factory> purchaseCompleteFragmentSubcomponentFactoryProvider;
    private Provider<SavedPaymentsFragmentModule_Builder_BindSavedPaymentsFragment.SavedPaymentsFragmentSubcomponent.Factory> savedPaymentsFragmentSubcomponentFactoryProvider;
    private Provider<OnboardingEditTextFragmentModule_Builder_BindOnboardingEditTextFragment.OnboardingEditTextFragmentSubcomponent.Factory> onboardingEditTextFragmentSubcomponentFactoryProvider;
    private Provider<UploadPhotoFragmentModule_Builder_BindUploadPhotoFragment.UploadPhotoFragmentSubcomponent.Factory> uploadPhotoFragmentSubcomponentFactoryProvider;
    private Provider<NotificationSettingsFragmentModule_Builder_BindNotificationSettingsFragment.NotificationSettingsFragmentSubcomponent.Factory> notificationSettingsFragmentSubcomponentFactoryProvider;
    private Provider<PushNotificationFragmentModule_Builder_BindPushNotificationFragment.PushNotificationFragmentSubcomponent.Factory> pushNotificationFragmentSubcomponentFactoryProvider;
    private Provider<SettingsFragmentModule_Builder_BindSettingsFragmet.SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;
    private Provider<NotesPaywalFragmentModule_Builder_BindNotesPaywallFragment.NotesBoostsPaywallFragmentSubcomponent.Factory> notesBoostsPaywallFragmentSubcomponentFactoryProvider;
    private Provider<OutOfSwipesFragmentModule_Builder_BindAccountFragmet.OutOfDailySwipesFragmentSubcomponent.Factory> outOfDailySwipesFragmentSubcomponentFactoryProvider;
    private Provider<VerifyIdentityFragmentModule_Builder_BindVerifyIdentityFragment.VerifyIdentityFragmentSubcomponent.Factory> verifyIdentityFragmentSubcomponentFactoryProvider;
    private Provider<PersonalInfoFragmentModule_Builder_BindPersonalInfoFragment.PersonalInfoFragmentSubcomponent.Factory> personalInfoFragmentSubcomponentFactoryProvider;
    private Provider<ReconnectInstagramDialogFragmentModule_Builder_BindReconnectInstagramDialogFragment.ReconnectInstagramDialogFragmentSubcomponent.Factory> reconnectInstagramDialogFragmentSubcomponentFactoryProvider;
    private Provider<MutualUpSettingsFragmentModule_Builder_BindSettingsFragment.MutualUpSettingsFragmentSubcomponent.Factory> mutualUpSettingsFragmentSubcomponentFactoryProvider;
    private Provider<PromoEventsFragmentModule_Builder_BindPromoEventsFragment.PromoEventsFragmentSubcomponent.Factory> promoEventsFragmentSubcomponentFactoryProvider;
    private Provider<OnboardingListFragmentModule_Builder_BindOnboardingListFragment.OnboardingListFragmentSubcomponent.Factory> onboardingListFragmentSubcomponentFactoryProvider;
    private Provider<OnboardingSliderFragmentModule_Builder_BindOnboardingDoubleSliderFragment.OnboardingSliderFragmentSubcomponent.Factory> onboardingSliderFragmentSubcomponentFactoryProvider;
    private Provider<SeeWhoLikesMeFragmentModule_Builder_BindSeeWhoLikesMeFragment.SeeWhoLikesMeFragmentSubcomponent.Factory> seeWhoLikesMeFragmentSubcomponentFactoryProvider;

    /**
     * Takes every module instance and the Application, and does nothing but pass them to
     * initialize and then to initialize2. All parameters are forwarded unchanged and in the same
     * order.
     */
    private AppComponentImpl(ApiModule apiModuleParam, DatesApiModule datesApiModuleParam,
        PusherModule pusherModuleParam, NavigatorModule navigatorModuleParam,
        HandlerModule handlerModuleParam, AdvanceFilteringModule advanceFilteringModuleParam,
        ResourceProviderModule resourceProviderModuleParam,
        AuthenticationApiModule authenticationApiModuleParam,
        SettingsApiModule settingsApiModuleParam, FiltersApiModule filtersApiModuleParam,
        MiscellaneousApiModule miscellaneousApiModuleParam,
        MelviNiaModule melviNiaModuleParam, LeanplumModule leanplumModuleParam,
        Application applicationParam) {

      // initialize runs first. Any wiring in initialize2 that reads a field set here depends on
      // this call order, so the two calls must not be swapped.
      initialize(apiModuleParam, datesApiModuleParam, pusherModuleParam, navigatorModuleParam, handlerModuleParam, advanceFilteringModuleParam, resourceProviderModuleParam, authenticationApiModuleParam, settingsApiModuleParam, filtersApiModuleParam, miscellaneousApiModuleParam, melviNiaModuleParam, leanplumModuleParam, applicationParam);
      // Receives the same full argument list as initialize. After this call returns, the fields
      // assigned across both methods are ready for use.
      initialize2(apiModuleParam, datesApiModuleParam, pusherModuleParam, navigatorModuleParam, handlerModuleParam, advanceFilteringModuleParam, resourceProviderModuleParam, authenticationApiModuleParam, settingsApiModuleParam, filtersApiModuleParam, miscellaneousApiModuleParam, melviNiaModuleParam, leanplumModuleParam, applicationParam);
    }

  }
}
