package com.prilaren.di.dagger.app;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.common.collect.ImmutableMap;
import com.prilaren.account.AccountFragmentModule_Builder_BindSettingsFragment;
import com.prilaren.api.FiltersApiModule;
import com.prilaren.api.retrofit.PromptRetrofitApi_Factory;
import com.prilaren.api.retrofit.TagRetrofitApi_Factory;
import com.prilaren.api.retrofit.UserRetrofitApi_Factory;
import com.prilaren.cache.PremiumMemoryCache_Factory;
import com.prilaren.cache.PromptMemoryCache_Factory;
import com.prilaren.cache.TagMemoryCache_Factory;
import com.prilaren.cache.UserMemoryCache_Factory;
import com.prilaren.chat.ChatFragmentModule_Builder_BindChatFragment;
import com.prilaren.chat.archive.ArchiveFragmentModule_Builder_BindArchiveFragment;
import com.prilaren.chat.chatList.ChatListFragmentModule_Builder_BindChatListFragment;
import com.prilaren.commentModal.CommentModalDialogFragmentModule_Builder_BindFreeTrialFragment;
import com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory.AllDatesWithinCategoryFragmentModule_Builder_BindAllDatesWithinCategoryfragment;
import com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail.ExperienceFullDetailFragmentModule_Builder_BindExperienceFullDetailFragment;
import com.prilaren.dates.datessdk.experiences.browse.filteredExperiences.FilteredDatesFragmentModule_Builder_BindFilteredDatesFragment;
import com.prilaren.dates.datessdk.experiences.browse.filters.ExperiencesFiltersFragmentModule_Builder_BindExperiencesFiltersFragment;
import com.prilaren.dates.datessdk.experiences.browse.filters.location.ExperiencesLocationFragmentModule_Builder_BindExperiencesLocationFragment;
import com.prilaren.dates.datessdk.experiences.browse.main.DatesMainFragmentModule_Builder_BindDatesMainFragment;
import com.prilaren.dates.datessdk.experiences.browse.search.SearchDatesFragmentModule_Builder_BindSearchDatesFragment;
import com.prilaren.dates.datessdk.experiences.checkout.pay.addCard.AddCardFragmentModule_Builder_BindAddCardFragment;
import com.prilaren.dates.datessdk.experiences.checkout.pay.savedPayments.SavedPaymentsFragmentModule_Builder_BindSavedPaymentsFragment;
import com.prilaren.dates.datessdk.experiences.checkout.purchaseComplete.PurchaseCompleteFragmentModule_Builder_BindPurchaseCompleteFragment;
import com.prilaren.dates.datessdk.experiences.checkout.reviewPurchase.ReviewPurchaseFragmentModule_Builder_BindReviewPurchaseFragment;
import com.prilaren.dates.datessdk.experiences.purchased.account.ExperienceAccountFragmentModule_Builder_BindExperienceAccountFragment;
import com.prilaren.dates.datessdk.experiences.purchased.receipt.ReceiptFragmentModule_Builder_BindReceiptFragment;
import com.prilaren.dates.datessdk.experiences.purchased.redeem.RedeemFragmentModule_Builder_BindRedeemFragment;
import com.prilaren.dates.datessdk.experiences.purchased.settings.ExperienceSettingsFragmentModule_Builder_BindExperienceSettingsFragment;
import com.prilaren.dates.datessdk.experiences.purchased.settings.notifications.ExperienceNotificationsFragmentModule_Builder_BindExperienceSettingsActivity;
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.DatesApiModule;
import com.prilaren.dates.datessdk.zeroLatLng.ZeroLatLngActivityModule_Builder_BindZeroLatLngActivity;
import com.prilaren.di.dagger.activity.DebugMenuFragmentModule_Builder_BindDebugMenuFragment;
import com.prilaren.di.dagger.activity.LoginActivityModule_Builder_BindLoginActivity;
import com.prilaren.di.dagger.activity.NewOnboardingMainActivityModule_Builder_BindNewOnboardingMainActivity;
import com.prilaren.di.dagger.activity.VideoCallActivityModule_Builder_BindVideoCallActivity;
import com.prilaren.di.dagger.fragment.BirthdateFragmentModule_Builder_BindBirthdateFragment;
import com.prilaren.di.dagger.fragment.HeightFragmentModule_Builder_BindHeightFragment;
import com.prilaren.di.dagger.fragment.InterestsFragmentModule_Builder_BindInterestsFragment;
import com.prilaren.di.dagger.fragment.ReconnectInstagramDialogFragmentModule_Builder_BindReconnectInstagramDialogFragment;
import com.prilaren.di.dagger.fragment.UploadPhotoFragmentModule_Builder_BindUploadPhotoFragment;
import com.prilaren.di.dagger.fragment.VerifyIdentityFragmentModule_Builder_BindVerifyIdentityFragment;
import com.prilaren.dialogFragments.learnMoreAboutBoosts.LearnMoreAboutBoostsFragmentModule_Builder_BindLearnMoreAboutBoostsFragmet;
import com.prilaren.dialogFragments.learnMoreAboutNotes.LearnMoreAboutNotesFragmentModule_Builder_BindLearnMoreAboutNotesFragmet;
import com.prilaren.editVersion3.aboutYou.AboutYouFragmentModule_Builder_BindAboutYouFragment;
import com.prilaren.editVersion3.aboutYou.answerPrompt.AnswerPromptFragmentModule_Builder_BindAnswerPromptFragment;
import com.prilaren.editVersion3.home.EditProfileHomeFragmentModule_Builder_BindEditProfileHomeFragment;
import com.prilaren.editVersion3.personalInformation.PersonalInfoFragmentModule_Builder_BindPersonalInfoFragment;
import com.prilaren.freeTrial.FreeTrialActivityModule_Builder_BindFreeTrialActivity;
import com.prilaren.helper.mutualcommonandnetworking.analytics.LeanplumModule;
import com.prilaren.helper.mutualcommonandnetworking.daggerInjection.ResourceProviderModule;
import com.prilaren.helper.mutualcommonandnetworking.daggerInjection.ResourceProviderModule_ProvideApplicationContextFactory;
import com.prilaren.helper.mutualcommonandnetworking.daggerInjection.ResourceProviderModule_ProvideAssetManagerFactory;
import com.prilaren.helper.mutualcommonandnetworking.daggerInjection.ResourceProviderModule_ProvideResourceProviderFactory;
import com.prilaren.helper.mutualcommonandnetworking.daggerInjection.ResourceProviderModule_ProvideSharedPreferencesFactory;
import com.prilaren.helper.mutualcommonandnetworking.daggerInjection.SimpleUserModule_ProvideSignedInUserIdFactory;
import com.prilaren.helper.mutualcommonandnetworking.getEmail.GetEmailFragmentModule_Builder_BindGetEmailDialogFragment;
import com.prilaren.helper.mutualcommonandnetworking.login.LoginFragmentModule_Builder_BindLoginFragment;
import com.prilaren.helper.mutualcommonandnetworking.login.phoneAuth.FirebaseAuthActivityModule_Builder_BindFirebaseAuthActivity;
import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.AuthenticationApiModule;
import com.prilaren.helper.mutualcommonandnetworking.networking.misc.MiscellaneousApiModule;
import com.prilaren.helper.mutualcommonandnetworking.networking.misc.MiscellaneousApiModule_ProvideMiscellaneousApiFactory;
import com.prilaren.helper.mutualcommonandnetworking.networking.misc.MiscellaneousRepository_Factory;
import com.prilaren.helper.mutualcommonandnetworking.networking.misc.MiscellaneousRetrofitApi_Factory;
import com.prilaren.helper.mutualcommonandnetworking.networking.settings.SettingsApiModule;
import com.prilaren.home.HomeFragmentModule_Builder_BindHomeFragment;
import com.prilaren.linkAccounts.LinkAccountsActivityModule_Builder_BindLinkAccountsActivity;
import com.prilaren.mediaPreview.MediaPreviewActivityModule_Builder_BindIGPreviewActivity;
import com.prilaren.mediaPreview.MediaPreviewFragmentModule_Builder_BindIGPreviewActivity;
import com.prilaren.moreInfo.aboutUser.AboutUserFragmentModule_Builder_BindAboutUserFragmet;
import com.prilaren.mutualUpSettings.MutualUpSettingsFragmentModule_Builder_BindSettingsFragment;
import com.prilaren.newMain.NewMainActivityModule_Builder_BindNewMainActivity;
import com.prilaren.newOnboardingV2.editText.OnboardingEditTextFragmentModule_Builder_BindOnboardingEditTextFragment;
import com.prilaren.newOnboardingV2.list.OnboardingListFragmentModule_Builder_BindOnboardingListFragment;
import com.prilaren.newOnboardingV2.mutualUpPromotion.MutualUpPromotionModule_Builder_BindMutualUpPromotionActivity;
import com.prilaren.newOnboardingV2.pushNotification.PushNotificationFragmentModule_Builder_BindPushNotificationFragment;
import com.prilaren.newOnboardingV2.slider.OnboardingSliderFragmentModule_Builder_BindOnboardingDoubleSliderFragment;
import com.prilaren.notesPaywall.NotesPaywalFragmentModule_Builder_BindNotesPaywallFragment;
import com.prilaren.notificationSettings.NotificationSettingsFragmentModule_Builder_BindNotificationSettingsFragment;
import com.prilaren.preferences.PreferencesFragmentModule_Builder_BindPreferencesFragment;
import com.prilaren.preferences.dataCollection.checkList.CheckListFragmentModule_Builder_BindCheckListFragment;
import com.prilaren.preferences.dataCollection.distanceSlider.DistanceSliderFragmentModule_Builder_BindDistanceSliderFragment;
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.DoubleThumbedSliderFragmentModule_Builder_BindDoubleThumbedSliderFragment;
import com.prilaren.promoEvents.PromoEventsFragmentModule_Builder_BindPromoEventsFragment;
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeFragmentModule_Builder_BindSeeWhoLikesMeFragment;
import com.prilaren.settings.SettingsFragmentModule_Builder_BindSettingsFragmet;
import com.prilaren.speedDating.SpeedDatingFragmentModule_Builder_BindSettingsFragmet;
import com.prilaren.speedDating.list.SpeedDatingListFragmentModule_Builder_BindSettingsFragmet;
import com.prilaren.speedDating.network.SpeedDatingApi;
import com.prilaren.speedDating.network.SpeedDatingCache;
import com.prilaren.speedDating.network.SpeedDatingRepository;
import com.prilaren.speedDating.network.sdApi.SDApi;
import com.prilaren.speedDating.network.sdApi.SDRepository;
import com.prilaren.swipeDailyLimit.OutOfSwipesFragmentModule_Builder_BindAccountFragmet;
import com.prilaren.ui.paywall.PaywallActivityModule_Builder_BindPaywallActivity;
import com.prilaren.user.PromptApi;
import com.prilaren.user.PromptCache;
import com.prilaren.user.PromptRepository;
import com.prilaren.user.TagRepository_Factory;
import com.prilaren.user.UserRepository_Factory;
import com.prilaren.videoCall.answerCall.VideoCallAnswerActivityModule_Builder_BindVideoCallAnswerActivity;
import com.prilaren.videoCall.rateCall.CallRatingFragmentModule_Builder_BindCallRatingActivity;
import com.prilaren.welcome.WelcomeActivityModule_Builder_BindWelcomeActivity;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Entry point for the application-wide object graph; AppComponentImpl holds the bindings, and
 * every memoized binding lives exactly as long as one AppComponentImpl instance.
 */
public final class DaggerAppComponent {

  /**
   * Holds one Provider field per binding. Each field is assigned once, in initialize. Providers
   * wrapped in DoubleCheck hand out a single instance per component, so a second component built
   * from the same modules would get its own client, caches and repositories, not shared ones.
   */
  private static final class AppComponentImpl implements AppComponent {
    private Provider<AboutUserFragmentModule_Builder_BindAboutUserFragmet.AboutUserFragmentSubcomponent.Factory> aboutUserFragmentSubcomponentFactoryProvider;

    private Provider<AboutYouFragmentModule_Builder_BindAboutYouFragment.AboutYouFragmentSubcomponent.Factory> aboutYouFragmentSubcomponentFactoryProvider;

    private Provider<AccountFragmentModule_Builder_BindSettingsFragment.AccountFragmentSubcomponent.Factory> accountFragmentSubcomponentFactoryProvider;

    private Provider<AddCardFragmentModule_Builder_BindAddCardFragment.AddCardFragmentSubcomponent.Factory> addCardFragmentSubcomponentFactoryProvider;

    private Provider<AllDatesWithinCategoryFragmentModule_Builder_BindAllDatesWithinCategoryfragment.AllDatesWithinCategoryFragmentSubcomponent.Factory> allDatesWithinCategoryFragmentSubcomponentFactoryProvider;

    private Provider<AnswerPromptFragmentModule_Builder_BindAnswerPromptFragment.AnswerPromptFragmentSubcomponent.Factory> answerPromptFragmentSubcomponentFactoryProvider;

    /**
     * Root of the resource chain: the application context, SharedPreferences, asset manager and
     * resource provider are all built from this one instance.
     */
    private Provider<Application> applicationProvider;

    private Provider<ArchiveFragmentModule_Builder_BindArchiveFragment.ArchiveFragmentSubcomponent.Factory> archiveFragmentSubcomponentFactoryProvider;

    private Provider<BirthdateFragmentModule_Builder_BindBirthdateFragment.BirthdateFragmentSubcomponent.Factory> birthdateFragmentSubcomponentFactoryProvider;

    /**
     * The binder is named BindCallRatingActivity, but the subcomponent it yields is
     * CallRatingModalFragmentSubcomponent.
     */
    private Provider<CallRatingFragmentModule_Builder_BindCallRatingActivity.CallRatingModalFragmentSubcomponent.Factory> callRatingModalFragmentSubcomponentFactoryProvider;

    private Provider<ChatFragmentModule_Builder_BindChatFragment.ChatFragmentSubcomponent.Factory> chatFragmentSubcomponentFactoryProvider;

    private Provider<ChatListFragmentModule_Builder_BindChatListFragment.ChatListFragmentSubcomponent.Factory> chatListFragmentSubcomponentFactoryProvider;

    private Provider<CheckListFragmentModule_Builder_BindCheckListFragment.CheckListFragmentSubcomponent.Factory> checkListFragmentSubcomponentFactoryProvider;

    /**
     * The binder is named BindFreeTrialFragment, but the subcomponent it yields is
     * CommentModalDialogFragmentSubcomponent; it is distinct from the FreeTrialActivity entry.
     */
    private Provider<CommentModalDialogFragmentModule_Builder_BindFreeTrialFragment.CommentModalDialogFragmentSubcomponent.Factory> commentModalDialogFragmentSubcomponentFactoryProvider;

    private Provider<DatesMainFragmentModule_Builder_BindDatesMainFragment.DatesMainFragmentSubcomponent.Factory> datesMainFragmentSubcomponentFactoryProvider;

    private Provider<DebugMenuFragmentModule_Builder_BindDebugMenuFragment.DebugMenuFragmentSubcomponent.Factory> debugMenuFragmentSubcomponentFactoryProvider;

    private Provider<DistanceSliderFragmentModule_Builder_BindDistanceSliderFragment.DistanceSliderFragmentSubcomponent.Factory> distanceSliderFragmentSubcomponentFactoryProvider;

    private Provider<DoubleThumbedSliderFragmentModule_Builder_BindDoubleThumbedSliderFragment.DoubleThumbedSliderFragmentSubcomponent.Factory> doubleThumbedSliderFragmentSubcomponentFactoryProvider;

    private Provider<EditProfileHomeFragmentModule_Builder_BindEditProfileHomeFragment.EditProfileHomeFragmentSubcomponent.Factory> editProfileHomeFragmentSubcomponentFactoryProvider;

    private Provider<ExperienceAccountFragmentModule_Builder_BindExperienceAccountFragment.ExperienceAccountFragmentSubcomponent.Factory> experienceAccountFragmentSubcomponentFactoryProvider;

    private Provider<ExperienceFullDetailFragmentModule_Builder_BindExperienceFullDetailFragment.ExperienceFullDetailFragmentSubcomponent.Factory> experienceFullDetailFragmentSubcomponentFactoryProvider;

    /**
     * The binder is named BindExperienceSettingsActivity, but the subcomponent it yields is
     * ExperienceNotificationsFragmentSubcomponent, not the ExperienceSettings one below.
     */
    private Provider<ExperienceNotificationsFragmentModule_Builder_BindExperienceSettingsActivity.ExperienceNotificationsFragmentSubcomponent.Factory> experienceNotificationsFragmentSubcomponentFactoryProvider;

    private Provider<ExperienceSettingsFragmentModule_Builder_BindExperienceSettingsFragment.ExperienceSettingsFragmentSubcomponent.Factory> experienceSettingsFragmentSubcomponentFactoryProvider;

    private Provider<ExperiencesFiltersFragmentModule_Builder_BindExperiencesFiltersFragment.ExperiencesFiltersFragmentSubcomponent.Factory> experiencesFiltersFragmentSubcomponentFactoryProvider;

    private Provider<FreeTrialActivityModule_Builder_BindFreeTrialActivity.FreeTrialActivitySubcomponent.Factory> freeTrialActivitySubcomponentFactoryProvider;

    /**
     * Assigned in initialize as a memoized PromptRetrofitApi, so promptRepository() always
     * receives the same API object.
     */
    private Provider<PromptApi> providePromptApiProvider;

    /**
     * Assigned in initialize as a memoized PromptMemoryCache shared by every PromptRepository
     * built here.
     */
    private Provider<PromptCache> providePromptCacheProvider;

    private Provider<SDApi> provideSDApiProvider;

    /**
     * Memoized once in initialize. The user cache, user API, user repository and all four named
     * readers above depend on this single instance.
     */
    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<SpeedDatingApi> provideSpeedDatingApiProvider;

    private Provider<SpeedDatingCache> provideSpeedDatingCacheProvider;

    /**
     * Builds a new injector on every call, keyed by class from the map method. The empty
     * ImmutableMap is the string-keyed set, so only types present in the class map can be
     * injected. DispatchingAndroidInjector.inject throws IllegalArgumentException for a type with
     * no entry.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Nothing here keeps the result. Each call passes the shared SharedPreferences to
     * provideSignedInUserId again, so callers get whatever that lookup returns at the time of the
     * call.
     */
    private String namedString() {
      return SimpleUserModule_ProvideSignedInUserIdFactory.provideSignedInUserId(provideSharedPreferencesProvider.get());
    }

    /**
     * A new repository per call. Its cache and API are the single memoized ones. The arguments go
     * cache first, then API, the reverse of SpeedDatingRepository below.
     */
    private PromptRepository promptRepository() {
      return new PromptRepository(providePromptCacheProvider.get(), providePromptApiProvider.get());
    }

    /**
     * A new repository per call. The arguments go API first, then cache, the reverse of
     * PromptRepository.
     */
    private SpeedDatingRepository speedDatingRepository() {
      return new SpeedDatingRepository(provideSpeedDatingApiProvider.get(), provideSpeedDatingCacheProvider.get());
    }

    /**
     * A new repository per call, built from the SDApi provider alone.
     */
    private SDRepository sDRepository() {
      return new SDRepository(provideSDApiProvider.get());
    }

    /**
     * Like namedString, this is re-read on every call from the shared preferences instance;
     * nothing is cached here.
     */
    private String namedString2() {
      return UserModule_ProvidePhoneAuthAccessTokenFactory.providePhoneAuthAccessToken(provideSharedPreferencesProvider.get());
    }

    /**
     * Re-evaluated on each call from the shared preferences; the result is not stored.
     */
    private boolean namedBoolean() {
      return UserModule.provideIsPhoneAuth(provideSharedPreferencesProvider.get());
    }

    /**
     * Re-evaluated on each call from the shared preferences, the same as namedBoolean.
     */
    private boolean namedBoolean2() {
      return UserModule.provideIs30Over(provideSharedPreferencesProvider.get());
    }

    // Wires the network stack, the subcomponent factories and the repository and cache providers.
    private void initialize(final ApiModule apiModuleParam, final DatesApiModule datesApiModuleParam, final PusherModule pusherModuleParam, final NavigatorModule navigatorModuleParam, final HandlerModule handlerModuleParam, final AdvanceFilteringModule advanceFilteringModuleParam, final ResourceProviderModule resourceProviderModuleParam, final AuthenticationApiModule authenticationApiModuleParam, final SettingsApiModule settingsApiModuleParam, final FiltersApiModule filtersApiModuleParam, final MiscellaneousApiModule miscellaneousApiModuleParam, final MelviNiaModule melviNiaModuleParam, final LeanplumModule leanplumModuleParam, final Application applicationParam) {
      // Nothing in initialize calls get(). Every line only wraps or links providers, so no module
      // method runs and no client, cache or repository is built until something first asks for it.
      // A module method that throws therefore fails at that first get(), not here. InstanceFactory
      // returns applicationParam itself on every get(), never a copy.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // Order matters in this chain. Each factory captures the provider fields passed to its
      // create call at that moment, so a field read before it is assigned is captured as null and
      // only fails later, on get(). The context must be assigned before the interceptor, the
      // interceptor before the client, the client before Retrofit, and Retrofit before the API.
      this.provideApplicationContextProvider = DoubleCheck.provider(ResourceProviderModule_ProvideApplicationContextFactory.create(resourceProviderModuleParam, applicationProvider));
      // Memoized, so the interceptor is built once from the application context, and the client
      // below always receives that same instance.
      this.provideMockFitInterceptorProvider = DoubleCheck.provider(ApiModule_ProvideMockFitInterceptorFactory.create(apiModuleParam, provideApplicationContextProvider));
      // Memoized: every Retrofit instance produced by provideRetrofitProvider is given this one
      // client.
      this.provideOkClientProvider = DoubleCheck.provider(ApiModule_ProvideOkClientFactory.create(apiModuleParam, provideMockFitInterceptorProvider));
      // Unlike its neighbours, this provider is not wrapped in DoubleCheck, so every get() runs
      // the module's Retrofit method again. Its three readers here are provideMutualApiProvider,
      // the PromptModule provider and provideMiscellaneousApiProvider. Each of them is memoized,
      // so the method runs at most three times per component, and every run receives the one
      // client from provideOkClientProvider. Any new reader that is not memoized adds one more run
      // per get().
      this.provideRetrofitProvider = ApiModule_ProvideRetrofitFactory.create(apiModuleParam, provideOkClientProvider, provideApplicationContextProvider);
      // A single instance per component. It is shared by the user API and the tag API assembled
      // further down.
      this.provideMutualApiProvider = DoubleCheck.provider(ApiModule_ProvideMutualApiFactory.create(apiModuleParam, provideRetrofitProvider));
      // Every subcomponent factory provider below follows this pattern. It touches
      // appComponentImpl only inside get(), so its position among the other assignments does not
      // matter, unlike the DoubleCheck chain. It is not memoized, so each get() returns a new
      // factory object built from appComponentImpl alone. The binder name here is
      // BindAccountFragmet, but it yields OutOfDailySwipesFragmentSubcomponent, so look this entry
      // up by the subcomponent type.
      this.outOfDailySwipesFragmentSubcomponentFactoryProvider = new Provider<OutOfSwipesFragmentModule_Builder_BindAccountFragmet.OutOfDailySwipesFragmentSubcomponent.Factory>() {
        @Override
        public OutOfSwipesFragmentModule_Builder_BindAccountFragmet.OutOfDailySwipesFragmentSubcomponent.Factory get() {
          return new OutOfDailySwipesFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.loginActivitySubcomponentFactoryProvider = new Provider<LoginActivityModule_Builder_BindLoginActivity.LoginActivitySubcomponent.Factory>() {
        @Override
        public LoginActivityModule_Builder_BindLoginActivity.LoginActivitySubcomponent.Factory get() {
          return new LoginActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.debugMenuFragmentSubcomponentFactoryProvider = new Provider<DebugMenuFragmentModule_Builder_BindDebugMenuFragment.DebugMenuFragmentSubcomponent.Factory>() {
        @Override
        public DebugMenuFragmentModule_Builder_BindDebugMenuFragment.DebugMenuFragmentSubcomponent.Factory get() {
          return new DebugMenuFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.onboardingEditTextFragmentSubcomponentFactoryProvider = new Provider<OnboardingEditTextFragmentModule_Builder_BindOnboardingEditTextFragment.OnboardingEditTextFragmentSubcomponent.Factory>() {
        @Override
        public OnboardingEditTextFragmentModule_Builder_BindOnboardingEditTextFragment.OnboardingEditTextFragmentSubcomponent.Factory get() {
          return new OnboardingEditTextFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.onboardingListFragmentSubcomponentFactoryProvider = new Provider<OnboardingListFragmentModule_Builder_BindOnboardingListFragment.OnboardingListFragmentSubcomponent.Factory>() {
        @Override
        public OnboardingListFragmentModule_Builder_BindOnboardingListFragment.OnboardingListFragmentSubcomponent.Factory get() {
          return new OnboardingListFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.experienceAccountFragmentSubcomponentFactoryProvider = new Provider<ExperienceAccountFragmentModule_Builder_BindExperienceAccountFragment.ExperienceAccountFragmentSubcomponent.Factory>() {
        @Override
        public ExperienceAccountFragmentModule_Builder_BindExperienceAccountFragment.ExperienceAccountFragmentSubcomponent.Factory get() {
          return new ExperienceAccountFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.experienceSettingsFragmentSubcomponentFactoryProvider = new Provider<ExperienceSettingsFragmentModule_Builder_BindExperienceSettingsFragment.ExperienceSettingsFragmentSubcomponent.Factory>() {
        @Override
        public ExperienceSettingsFragmentModule_Builder_BindExperienceSettingsFragment.ExperienceSettingsFragmentSubcomponent.Factory get() {
          return new ExperienceSettingsFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.experienceNotificationsFragmentSubcomponentFactoryProvider = new Provider<ExperienceNotificationsFragmentModule_Builder_BindExperienceSettingsActivity.ExperienceNotificationsFragmentSubcomponent.Factory>() {
        @Override
        public ExperienceNotificationsFragmentModule_Builder_BindExperienceSettingsActivity.ExperienceNotificationsFragmentSubcomponent.Factory get() {
          return new ExperienceNotificationsFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.experienceFullDetailFragmentSubcomponentFactoryProvider = new Provider<ExperienceFullDetailFragmentModule_Builder_BindExperienceFullDetailFragment.ExperienceFullDetailFragmentSubcomponent.Factory>() {
        @Override
        public ExperienceFullDetailFragmentModule_Builder_BindExperienceFullDetailFragment.ExperienceFullDetailFragmentSubcomponent.Factory get() {
          return new ExperienceFullDetailFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.onboardingSliderFragmentSubcomponentFactoryProvider = new Provider<OnboardingSliderFragmentModule_Builder_BindOnboardingDoubleSliderFragment.OnboardingSliderFragmentSubcomponent.Factory>() {
        @Override
        public OnboardingSliderFragmentModule_Builder_BindOnboardingDoubleSliderFragment.OnboardingSliderFragmentSubcomponent.Factory get() {
          return new OnboardingSliderFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.searchDatesFragmentSubcomponentFactoryProvider = new Provider<SearchDatesFragmentModule_Builder_BindSearchDatesFragment.SearchDatesFragmentSubcomponent.Factory>() {
        @Override
        public SearchDatesFragmentModule_Builder_BindSearchDatesFragment.SearchDatesFragmentSubcomponent.Factory get() {
          return new SearchDatesFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.purchaseCompleteFragmentSubcomponentFactoryProvider = new Provider<PurchaseCompleteFragmentModule_Builder_BindPurchaseCompleteFragment.PurchaseCompleteFragmentSubcomponent.Factory>() {
        @Override
        public PurchaseCompleteFragmentModule_Builder_BindPurchaseCompleteFragment.PurchaseCompleteFragmentSubcomponent.Factory get() {
          return new PurchaseCompleteFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.zeroLatLngActivitySubcomponentFactoryProvider = new Provider<ZeroLatLngActivityModule_Builder_BindZeroLatLngActivity.ZeroLatLngActivitySubcomponent.Factory>() {
        @Override
        public ZeroLatLngActivityModule_Builder_BindZeroLatLngActivity.ZeroLatLngActivitySubcomponent.Factory get() {
          return new ZeroLatLngActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.fireBaseAuthActivitySubcomponentFactoryProvider = new Provider<FirebaseAuthActivityModule_Builder_BindFirebaseAuthActivity.FireBaseAuthActivitySubcomponent.Factory>() {
        @Override
        public FirebaseAuthActivityModule_Builder_BindFirebaseAuthActivity.FireBaseAuthActivitySubcomponent.Factory get() {
          return new FireBaseAuthActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.birthdateFragmentSubcomponentFactoryProvider = new Provider<BirthdateFragmentModule_Builder_BindBirthdateFragment.BirthdateFragmentSubcomponent.Factory>() {
        @Override
        public BirthdateFragmentModule_Builder_BindBirthdateFragment.BirthdateFragmentSubcomponent.Factory get() {
          return new BirthdateFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.heightFragmentSubcomponentFactoryProvider = new Provider<HeightFragmentModule_Builder_BindHeightFragment.HeightFragmentSubcomponent.Factory>() {
        @Override
        public HeightFragmentModule_Builder_BindHeightFragment.HeightFragmentSubcomponent.Factory get() {
          return new HeightFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.uploadPhotoFragmentSubcomponentFactoryProvider = new Provider<UploadPhotoFragmentModule_Builder_BindUploadPhotoFragment.UploadPhotoFragmentSubcomponent.Factory>() {
        @Override
        public UploadPhotoFragmentModule_Builder_BindUploadPhotoFragment.UploadPhotoFragmentSubcomponent.Factory get() {
          return new UploadPhotoFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.aboutYouFragmentSubcomponentFactoryProvider = new Provider<AboutYouFragmentModule_Builder_BindAboutYouFragment.AboutYouFragmentSubcomponent.Factory>() {
        @Override
        public AboutYouFragmentModule_Builder_BindAboutYouFragment.AboutYouFragmentSubcomponent.Factory get() {
          return new AboutYouFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.interestsFragmentSubcomponentFactoryProvider = new Provider<InterestsFragmentModule_Builder_BindInterestsFragment.InterestsFragmentSubcomponent.Factory>() {
        @Override
        public InterestsFragmentModule_Builder_BindInterestsFragment.InterestsFragmentSubcomponent.Factory get() {
          return new InterestsFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.distanceSliderFragmentSubcomponentFactoryProvider = new Provider<DistanceSliderFragmentModule_Builder_BindDistanceSliderFragment.DistanceSliderFragmentSubcomponent.Factory>() {
        @Override
        public DistanceSliderFragmentModule_Builder_BindDistanceSliderFragment.DistanceSliderFragmentSubcomponent.Factory get() {
          return new DistanceSliderFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.doubleThumbedSliderFragmentSubcomponentFactoryProvider = new Provider<DoubleThumbedSliderFragmentModule_Builder_BindDoubleThumbedSliderFragment.DoubleThumbedSliderFragmentSubcomponent.Factory>() {
        @Override
        public DoubleThumbedSliderFragmentModule_Builder_BindDoubleThumbedSliderFragment.DoubleThumbedSliderFragmentSubcomponent.Factory get() {
          return new DoubleThumbedSliderFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.checkListFragmentSubcomponentFactoryProvider = new Provider<CheckListFragmentModule_Builder_BindCheckListFragment.CheckListFragmentSubcomponent.Factory>() {
        @Override
        public CheckListFragmentModule_Builder_BindCheckListFragment.CheckListFragmentSubcomponent.Factory get() {
          return new CheckListFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.verifyIdentityFragmentSubcomponentFactoryProvider = new Provider<VerifyIdentityFragmentModule_Builder_BindVerifyIdentityFragment.VerifyIdentityFragmentSubcomponent.Factory>() {
        @Override
        public VerifyIdentityFragmentModule_Builder_BindVerifyIdentityFragment.VerifyIdentityFragmentSubcomponent.Factory get() {
          return new VerifyIdentityFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.newOnboardingMainActivitySubcomponentFactoryProvider = new Provider<NewOnboardingMainActivityModule_Builder_BindNewOnboardingMainActivity.NewOnboardingMainActivitySubcomponent.Factory>() {
        @Override
        public NewOnboardingMainActivityModule_Builder_BindNewOnboardingMainActivity.NewOnboardingMainActivitySubcomponent.Factory get() {
          return new NewOnboardingMainActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      // This entry and the media preview fragment entry below use the same binder name,
      // BindIGPreviewActivity; only the enclosing module tells them apart.
      this.mediaPreviewActivitySubcomponentFactoryProvider = new Provider<MediaPreviewActivityModule_Builder_BindIGPreviewActivity.MediaPreviewActivitySubcomponent.Factory>() {
        @Override
        public MediaPreviewActivityModule_Builder_BindIGPreviewActivity.MediaPreviewActivitySubcomponent.Factory get() {
          return new MediaPreviewActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      // Same binder name as the activity entry above, but a different enclosing module and a
      // fragment subcomponent.
      this.mediaPreviewFragmentSubcomponentFactoryProvider = new Provider<MediaPreviewFragmentModule_Builder_BindIGPreviewActivity.MediaPreviewFragmentSubcomponent.Factory>() {
        @Override
        public MediaPreviewFragmentModule_Builder_BindIGPreviewActivity.MediaPreviewFragmentSubcomponent.Factory get() {
          return new MediaPreviewFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.mutualUpPromotionActivitySubcomponentFactoryProvider = new Provider<MutualUpPromotionModule_Builder_BindMutualUpPromotionActivity.MutualUpPromotionActivitySubcomponent.Factory>() {
        @Override
        public MutualUpPromotionModule_Builder_BindMutualUpPromotionActivity.MutualUpPromotionActivitySubcomponent.Factory get() {
          return new MutualUpPromotionActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.reconnectInstagramDialogFragmentSubcomponentFactoryProvider = new Provider<ReconnectInstagramDialogFragmentModule_Builder_BindReconnectInstagramDialogFragment.ReconnectInstagramDialogFragmentSubcomponent.Factory>() {
        @Override
        public ReconnectInstagramDialogFragmentModule_Builder_BindReconnectInstagramDialogFragment.ReconnectInstagramDialogFragmentSubcomponent.Factory get() {
          return new ReconnectInstagramDialogFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.datesMainFragmentSubcomponentFactoryProvider = new Provider<DatesMainFragmentModule_Builder_BindDatesMainFragment.DatesMainFragmentSubcomponent.Factory>() {
        @Override
        public DatesMainFragmentModule_Builder_BindDatesMainFragment.DatesMainFragmentSubcomponent.Factory get() {
          return new DatesMainFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.allDatesWithinCategoryFragmentSubcomponentFactoryProvider = new Provider<AllDatesWithinCategoryFragmentModule_Builder_BindAllDatesWithinCategoryfragment.AllDatesWithinCategoryFragmentSubcomponent.Factory>() {
        @Override
        public AllDatesWithinCategoryFragmentModule_Builder_BindAllDatesWithinCategoryfragment.AllDatesWithinCategoryFragmentSubcomponent.Factory get() {
          return new AllDatesWithinCategoryFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.experiencesFiltersFragmentSubcomponentFactoryProvider = new Provider<ExperiencesFiltersFragmentModule_Builder_BindExperiencesFiltersFragment.ExperiencesFiltersFragmentSubcomponent.Factory>() {
        @Override
        public ExperiencesFiltersFragmentModule_Builder_BindExperiencesFiltersFragment.ExperiencesFiltersFragmentSubcomponent.Factory get() {
          return new ExperiencesFiltersFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.addCardFragmentSubcomponentFactoryProvider = new Provider<AddCardFragmentModule_Builder_BindAddCardFragment.AddCardFragmentSubcomponent.Factory>() {
        @Override
        public AddCardFragmentModule_Builder_BindAddCardFragment.AddCardFragmentSubcomponent.Factory get() {
          return new AddCardFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.savedPaymentsFragmentSubcomponentFactoryProvider = new Provider<SavedPaymentsFragmentModule_Builder_BindSavedPaymentsFragment.SavedPaymentsFragmentSubcomponent.Factory>() {
        @Override
        public SavedPaymentsFragmentModule_Builder_BindSavedPaymentsFragment.SavedPaymentsFragmentSubcomponent.Factory get() {
          return new SavedPaymentsFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.redeemFragmentSubcomponentFactoryProvider = new Provider<RedeemFragmentModule_Builder_BindRedeemFragment.RedeemFragmentSubcomponent.Factory>() {
        @Override
        public RedeemFragmentModule_Builder_BindRedeemFragment.RedeemFragmentSubcomponent.Factory get() {
          return new RedeemFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.receiptFragmentSubcomponentFactoryProvider = new Provider<ReceiptFragmentModule_Builder_BindReceiptFragment.ReceiptFragmentSubcomponent.Factory>() {
        @Override
        public ReceiptFragmentModule_Builder_BindReceiptFragment.ReceiptFragmentSubcomponent.Factory get() {
          return new ReceiptFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.experiencesLocationFragmentSubcomponentFactoryProvider = new Provider<ExperiencesLocationFragmentModule_Builder_BindExperiencesLocationFragment.ExperiencesLocationFragmentSubcomponent.Factory>() {
        @Override
        public ExperiencesLocationFragmentModule_Builder_BindExperiencesLocationFragment.ExperiencesLocationFragmentSubcomponent.Factory get() {
          return new ExperiencesLocationFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.reviewPurchaseFragmentSubcomponentFactoryProvider = new Provider<ReviewPurchaseFragmentModule_Builder_BindReviewPurchaseFragment.ReviewPurchaseFragmentSubcomponent.Factory>() {
        @Override
        public ReviewPurchaseFragmentModule_Builder_BindReviewPurchaseFragment.ReviewPurchaseFragmentSubcomponent.Factory get() {
          return new ReviewPurchaseFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.getEmailDialogFragmentSubcomponentFactoryProvider = new Provider<GetEmailFragmentModule_Builder_BindGetEmailDialogFragment.GetEmailDialogFragmentSubcomponent.Factory>() {
        @Override
        public GetEmailFragmentModule_Builder_BindGetEmailDialogFragment.GetEmailDialogFragmentSubcomponent.Factory get() {
          return new GetEmailDialogFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.videoCallActivitySubcomponentFactoryProvider = new Provider<VideoCallActivityModule_Builder_BindVideoCallActivity.VideoCallActivitySubcomponent.Factory>() {
        @Override
        public VideoCallActivityModule_Builder_BindVideoCallActivity.VideoCallActivitySubcomponent.Factory get() {
          return new VideoCallActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.videoCallAnswerActivitySubcomponentFactoryProvider = new Provider<VideoCallAnswerActivityModule_Builder_BindVideoCallAnswerActivity.VideoCallAnswerActivitySubcomponent.Factory>() {
        @Override
        public VideoCallAnswerActivityModule_Builder_BindVideoCallAnswerActivity.VideoCallAnswerActivitySubcomponent.Factory get() {
          return new VideoCallAnswerActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.callRatingModalFragmentSubcomponentFactoryProvider = new Provider<CallRatingFragmentModule_Builder_BindCallRatingActivity.CallRatingModalFragmentSubcomponent.Factory>() {
        @Override
        public CallRatingFragmentModule_Builder_BindCallRatingActivity.CallRatingModalFragmentSubcomponent.Factory get() {
          return new CallRatingModalFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.promoEventsFragmentSubcomponentFactoryProvider = new Provider<PromoEventsFragmentModule_Builder_BindPromoEventsFragment.PromoEventsFragmentSubcomponent.Factory>() {
        @Override
        public PromoEventsFragmentModule_Builder_BindPromoEventsFragment.PromoEventsFragmentSubcomponent.Factory get() {
          return new PromoEventsFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.notificationSettingsFragmentSubcomponentFactoryProvider = new Provider<NotificationSettingsFragmentModule_Builder_BindNotificationSettingsFragment.NotificationSettingsFragmentSubcomponent.Factory>() {
        @Override
        public NotificationSettingsFragmentModule_Builder_BindNotificationSettingsFragment.NotificationSettingsFragmentSubcomponent.Factory get() {
          return new NotificationSettingsFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.linkAccountsActivitySubcomponentFactoryProvider = new Provider<LinkAccountsActivityModule_Builder_BindLinkAccountsActivity.LinkAccountsActivitySubcomponent.Factory>() {
        @Override
        public LinkAccountsActivityModule_Builder_BindLinkAccountsActivity.LinkAccountsActivitySubcomponent.Factory get() {
          return new LinkAccountsActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.newMainActivitySubcomponentFactoryProvider = new Provider<NewMainActivityModule_Builder_BindNewMainActivity.NewMainActivitySubcomponent.Factory>() {
        @Override
        public NewMainActivityModule_Builder_BindNewMainActivity.NewMainActivitySubcomponent.Factory get() {
          return new NewMainActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.chatListFragmentSubcomponentFactoryProvider = new Provider<ChatListFragmentModule_Builder_BindChatListFragment.ChatListFragmentSubcomponent.Factory>() {
        @Override
        public ChatListFragmentModule_Builder_BindChatListFragment.ChatListFragmentSubcomponent.Factory get() {
          return new ChatListFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.homeFragmentSubcomponentFactoryProvider = new Provider<HomeFragmentModule_Builder_BindHomeFragment.HomeFragmentSubcomponent.Factory>() {
        @Override
        public HomeFragmentModule_Builder_BindHomeFragment.HomeFragmentSubcomponent.Factory get() {
          return new HomeFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.chatFragmentSubcomponentFactoryProvider = new Provider<ChatFragmentModule_Builder_BindChatFragment.ChatFragmentSubcomponent.Factory>() {
        @Override
        public ChatFragmentModule_Builder_BindChatFragment.ChatFragmentSubcomponent.Factory get() {
          return new ChatFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.welcomeActivitySubcomponentFactoryProvider = new Provider<WelcomeActivityModule_Builder_BindWelcomeActivity.WelcomeActivitySubcomponent.Factory>() {
        @Override
        public WelcomeActivityModule_Builder_BindWelcomeActivity.WelcomeActivitySubcomponent.Factory get() {
          return new WelcomeActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.pushNotificationFragmentSubcomponentFactoryProvider = new Provider<PushNotificationFragmentModule_Builder_BindPushNotificationFragment.PushNotificationFragmentSubcomponent.Factory>() {
        @Override
        public PushNotificationFragmentModule_Builder_BindPushNotificationFragment.PushNotificationFragmentSubcomponent.Factory get() {
          return new PushNotificationFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.filteredDatesFragmentSubcomponentFactoryProvider = new Provider<FilteredDatesFragmentModule_Builder_BindFilteredDatesFragment.FilteredDatesFragmentSubcomponent.Factory>() {
        @Override
        public FilteredDatesFragmentModule_Builder_BindFilteredDatesFragment.FilteredDatesFragmentSubcomponent.Factory get() {
          return new FilteredDatesFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.preferencesFragmentSubcomponentFactoryProvider = new Provider<PreferencesFragmentModule_Builder_BindPreferencesFragment.PreferencesFragmentSubcomponent.Factory>() {
        @Override
        public PreferencesFragmentModule_Builder_BindPreferencesFragment.PreferencesFragmentSubcomponent.Factory get() {
          return new PreferencesFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.settingsFragmentSubcomponentFactoryProvider = new Provider<SettingsFragmentModule_Builder_BindSettingsFragmet.SettingsFragmentSubcomponent.Factory>() {
        @Override
        public SettingsFragmentModule_Builder_BindSettingsFragmet.SettingsFragmentSubcomponent.Factory get() {
          return new SettingsFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      // The binder here is named BindSettingsFragment, but it yields AccountFragmentSubcomponent.
      // MutualUpSettings uses the same binder name for a different subcomponent.
      this.accountFragmentSubcomponentFactoryProvider = new Provider<AccountFragmentModule_Builder_BindSettingsFragment.AccountFragmentSubcomponent.Factory>() {
        @Override
        public AccountFragmentModule_Builder_BindSettingsFragment.AccountFragmentSubcomponent.Factory get() {
          return new AccountFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.seeWhoLikesMeFragmentSubcomponentFactoryProvider = new Provider<SeeWhoLikesMeFragmentModule_Builder_BindSeeWhoLikesMeFragment.SeeWhoLikesMeFragmentSubcomponent.Factory>() {
        @Override
        public SeeWhoLikesMeFragmentModule_Builder_BindSeeWhoLikesMeFragment.SeeWhoLikesMeFragmentSubcomponent.Factory get() {
          return new SeeWhoLikesMeFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.archiveFragmentSubcomponentFactoryProvider = new Provider<ArchiveFragmentModule_Builder_BindArchiveFragment.ArchiveFragmentSubcomponent.Factory>() {
        @Override
        public ArchiveFragmentModule_Builder_BindArchiveFragment.ArchiveFragmentSubcomponent.Factory get() {
          return new ArchiveFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.freeTrialActivitySubcomponentFactoryProvider = new Provider<FreeTrialActivityModule_Builder_BindFreeTrialActivity.FreeTrialActivitySubcomponent.Factory>() {
        @Override
        public FreeTrialActivityModule_Builder_BindFreeTrialActivity.FreeTrialActivitySubcomponent.Factory get() {
          return new FreeTrialActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.mutualUpSettingsFragmentSubcomponentFactoryProvider = new Provider<MutualUpSettingsFragmentModule_Builder_BindSettingsFragment.MutualUpSettingsFragmentSubcomponent.Factory>() {
        @Override
        public MutualUpSettingsFragmentModule_Builder_BindSettingsFragment.MutualUpSettingsFragmentSubcomponent.Factory get() {
          return new MutualUpSettingsFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.editProfileHomeFragmentSubcomponentFactoryProvider = new Provider<EditProfileHomeFragmentModule_Builder_BindEditProfileHomeFragment.EditProfileHomeFragmentSubcomponent.Factory>() {
        @Override
        public EditProfileHomeFragmentModule_Builder_BindEditProfileHomeFragment.EditProfileHomeFragmentSubcomponent.Factory get() {
          return new EditProfileHomeFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.personalInfoFragmentSubcomponentFactoryProvider = new Provider<PersonalInfoFragmentModule_Builder_BindPersonalInfoFragment.PersonalInfoFragmentSubcomponent.Factory>() {
        @Override
        public PersonalInfoFragmentModule_Builder_BindPersonalInfoFragment.PersonalInfoFragmentSubcomponent.Factory get() {
          return new PersonalInfoFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.answerPromptFragmentSubcomponentFactoryProvider = new Provider<AnswerPromptFragmentModule_Builder_BindAnswerPromptFragment.AnswerPromptFragmentSubcomponent.Factory>() {
        @Override
        public AnswerPromptFragmentModule_Builder_BindAnswerPromptFragment.AnswerPromptFragmentSubcomponent.Factory get() {
          return new AnswerPromptFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.notesBoostsPaywallFragmentSubcomponentFactoryProvider = new Provider<NotesPaywalFragmentModule_Builder_BindNotesPaywallFragment.NotesBoostsPaywallFragmentSubcomponent.Factory>() {
        @Override
        public NotesPaywalFragmentModule_Builder_BindNotesPaywallFragment.NotesBoostsPaywallFragmentSubcomponent.Factory get() {
          return new NotesBoostsPaywallFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      // The binder is named BindFreeTrialFragment, but the subcomponent it yields is
      // CommentModalDialogFragmentSubcomponent.
      this.commentModalDialogFragmentSubcomponentFactoryProvider = new Provider<CommentModalDialogFragmentModule_Builder_BindFreeTrialFragment.CommentModalDialogFragmentSubcomponent.Factory>() {
        @Override
        public CommentModalDialogFragmentModule_Builder_BindFreeTrialFragment.CommentModalDialogFragmentSubcomponent.Factory get() {
          return new CommentModalDialogFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.loginFragmentSubcomponentFactoryProvider = new Provider<LoginFragmentModule_Builder_BindLoginFragment.LoginFragmentSubcomponent.Factory>() {
        @Override
        public LoginFragmentModule_Builder_BindLoginFragment.LoginFragmentSubcomponent.Factory get() {
          return new LoginFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.aboutUserFragmentSubcomponentFactoryProvider = new Provider<AboutUserFragmentModule_Builder_BindAboutUserFragmet.AboutUserFragmentSubcomponent.Factory>() {
        @Override
        public AboutUserFragmentModule_Builder_BindAboutUserFragmet.AboutUserFragmentSubcomponent.Factory get() {
          return new AboutUserFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.learnMoreAboutBoostsDialogFragmentSubcomponentFactoryProvider = new Provider<LearnMoreAboutBoostsFragmentModule_Builder_BindLearnMoreAboutBoostsFragmet.LearnMoreAboutBoostsDialogFragmentSubcomponent.Factory>() {
        @Override
        public LearnMoreAboutBoostsFragmentModule_Builder_BindLearnMoreAboutBoostsFragmet.LearnMoreAboutBoostsDialogFragmentSubcomponent.Factory get() {
          return new LearnMoreAboutBoostsDialogFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.learnMoreAboutNotesDialogFragmentSubcomponentFactoryProvider = new Provider<LearnMoreAboutNotesFragmentModule_Builder_BindLearnMoreAboutNotesFragmet.LearnMoreAboutNotesDialogFragmentSubcomponent.Factory>() {
        @Override
        public LearnMoreAboutNotesFragmentModule_Builder_BindLearnMoreAboutNotesFragmet.LearnMoreAboutNotesDialogFragmentSubcomponent.Factory get() {
          return new LearnMoreAboutNotesDialogFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.paywallActivitySubcomponentFactoryProvider = new Provider<PaywallActivityModule_Builder_BindPaywallActivity.PaywallActivitySubcomponent.Factory>() {
        @Override
        public PaywallActivityModule_Builder_BindPaywallActivity.PaywallActivitySubcomponent.Factory get() {
          return new PaywallActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      // The binder is named BindSettingsFragmet; the subcomponent it yields is
      // SpeedDatingFragmentSubcomponent.
      this.speedDatingFragmentSubcomponentFactoryProvider = new Provider<SpeedDatingFragmentModule_Builder_BindSettingsFragmet.SpeedDatingFragmentSubcomponent.Factory>() {
        @Override
        public SpeedDatingFragmentModule_Builder_BindSettingsFragmet.SpeedDatingFragmentSubcomponent.Factory get() {
          return new SpeedDatingFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      // Same binder name as the entry above and the settings entry, but a different enclosing
      // module; the subcomponent it yields is SpeedDatingListFragmentSubcomponent.
      this.speedDatingListFragmentSubcomponentFactoryProvider = new Provider<SpeedDatingListFragmentModule_Builder_BindSettingsFragmet.SpeedDatingListFragmentSubcomponent.Factory>() {
        @Override
        public SpeedDatingListFragmentModule_Builder_BindSettingsFragmet.SpeedDatingListFragmentSubcomponent.Factory get() {
          return new SpeedDatingListFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      // Must stay above the user cache, user API and user repository lines, which capture this
      // field. Assigned any later, they would capture null. Because it is memoized, all of them,
      // and the named readers above, work on the same SharedPreferences instance.
      this.provideSharedPreferencesProvider = DoubleCheck.provider(ResourceProviderModule_ProvideSharedPreferencesFactory.create(resourceProviderModuleParam, applicationProvider));
      // A plain factory: get() on it builds a new UserMemoryCache every time. Only
      // provideUserCacheProvider on the next line hands out the shared cache, so anything that
      // must see the same cache as UserRepository should be given that one, not this field.
      this.userMemoryCacheProvider = UserMemoryCache_Factory.create(provideSharedPreferencesProvider);
      this.provideUserCacheProvider = DoubleCheck.provider(userMemoryCacheProvider);
      // A plain factory, like the user cache. The shared instance is provideUserApiProvider. It
      // captures the single MutualApi and the single SharedPreferences.
      this.userRetrofitApiProvider = UserRetrofitApi_Factory.create(provideMutualApiProvider, provideSharedPreferencesProvider);
      this.provideUserApiProvider = DoubleCheck.provider(userRetrofitApiProvider);
      // The repository is memoized too, so the user repository, its cache and its API are each one
      // object per component.
      this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(provideUserCacheProvider, provideUserApiProvider, provideSharedPreferencesProvider));
      // TagMemoryCache has no dependencies. DoubleCheck keeps one instance, so its contents last
      // as long as the component.
      this.provideTagCacheProvider = DoubleCheck.provider(TagMemoryCache_Factory.create());
      // Built from the same application as the context and preferences, and memoized like them.
      this.provideAssetManagerProvider = DoubleCheck.provider(ResourceProviderModule_ProvideAssetManagerFactory.create(resourceProviderModuleParam, applicationProvider));
      // A plain factory; get() builds a new TagRetrofitApi. The shared one is
      // provideTagApiProvider, and that is what the tag repository receives.
      this.tagRetrofitApiProvider = TagRetrofitApi_Factory.create(provideAssetManagerProvider, provideMutualApiProvider);
      this.provideTagApiProvider = DoubleCheck.provider(tagRetrofitApiProvider);
      this.tagRepositoryProvider = DoubleCheck.provider(TagRepository_Factory.create(provideTagCacheProvider, provideTagApiProvider));
      // One prompt cache per component. promptRepository() builds a new repository on each call,
      // but every one of them shares this cache.
      this.providePromptCacheProvider = DoubleCheck.provider(PromptMemoryCache_Factory.create());
      // Memoized, so this consumer triggers the unmemoized Retrofit method at most once.
      this.provideRetrofitPromptApi$app_prodMutualMPrReleaseProvider = DoubleCheck.provider(PromptModule_ProvideRetrofitPromptApi$app_prodMutualMPrReleaseFactory.create(provideRetrofitProvider));
      // A plain factory; the shared PromptRetrofitApi is providePromptApiProvider on the next
      // line.
      this.promptRetrofitApiProvider = PromptRetrofitApi_Factory.create(provideRetrofitPromptApi$app_prodMutualMPrReleaseProvider);
      this.providePromptApiProvider = DoubleCheck.provider(promptRetrofitApiProvider);
      // Two providers here have nearly the same name but hold different layers.
      // provideMiscellaneousApiProvider holds the API the module builds from Retrofit.
      // provideMiscellaneousApiProvider2 holds the MiscellaneousRetrofitApi built on top of it,
      // and the repository takes only the second.
      this.provideMiscellaneousApiProvider = DoubleCheck.provider(MiscellaneousApiModule_ProvideMiscellaneousApiFactory.create(miscellaneousApiModuleParam, provideRetrofitProvider));
      // A plain factory; reading it directly would bypass the memoized
      // provideMiscellaneousApiProvider2.
      this.miscellaneousRetrofitApiProvider = MiscellaneousRetrofitApi_Factory.create(provideMiscellaneousApiProvider);
      this.provideMiscellaneousApiProvider2 = DoubleCheck.provider(miscellaneousRetrofitApiProvider);
      this.miscellaneousRepositoryProvider = DoubleCheck.provider(MiscellaneousRepository_Factory.create(provideMiscellaneousApiProvider2));
      // Both handlers come from the same melviNiaModuleParam but are memoized separately, so each
      // get() on one of them returns that provider's own single instance.
      this.provideMelviNiaHandlerProvider = DoubleCheck.provider(MelviNiaModule_ProvideMelviNiaHandlerFactory.create(melviNiaModuleParam));
      this.providePremiumHandlerProvider = DoubleCheck.provider(MelviNiaModule_ProvidePremiumHandlerFactory.create(melviNiaModuleParam));
      // Built from handlerModuleParam alone and memoized.
      this.provideSimpleUserHandlerProvider = DoubleCheck.provider(HandlerModule_ProvideSimpleUserHandlerFactory.create(handlerModuleParam));
      // Shares the application with the context, preferences and asset manager providers, which
      // all take applicationProvider.
      this.provideResourceProvider = DoubleCheck.provider(ResourceProviderModule_ProvideResourceProviderFactory.create(resourceProviderModuleParam, applicationProvider));
      // No dependencies; one premium cache per component, kept as long as the component lives.
      this.providePremiumCacheProvider = DoubleCheck.provider(PremiumMemoryCache_Factory.create());
    }
  }
}
