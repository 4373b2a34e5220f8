package com.prilaren.di.dagger.app;

import android.app.Application;
import com.prilaren.account.AccountFragmentModule_Builder_BindSettingsFragment;
import com.prilaren.api.FiltersRepository;
import com.prilaren.api.retrofit.AgoraRetrofitApi;
import com.prilaren.api.retrofit.ChatRetrofitApi;
import com.prilaren.api.retrofit.FiltersRetrofitApi;
import com.prilaren.api.retrofit.FlagSuspensionNotificationRetrofitApi;
import com.prilaren.chat.ChatFragmentModule_Builder_BindChatFragment;
import com.prilaren.chat.archive.ArchiveFragment;
import com.prilaren.chat.archive.ArchiveFragmentModule;
import com.prilaren.chat.archive.ArchiveFragmentModule_Builder_BindArchiveFragment;
import com.prilaren.chat.archive.ArchiveFragmentModule_ProvideArchivePresenterViewFactory;
import com.prilaren.chat.archive.ArchiveFragmentModule_ProvideDebugMenuListAdapterFactory;
import com.prilaren.chat.archive.ArchiveFragment_MembersInjector;
import com.prilaren.chat.archive.ArchiveListAdapter;
import com.prilaren.chat.archive.ArchivePresenter;
import com.prilaren.chat.chatList.ChatListFragmentModule_Builder_BindChatListFragment;
import com.prilaren.chat.network.ChatRepository;
import com.prilaren.commentModal.CommentModalDialogFragmentModule_Builder_BindFreeTrialFragment;
import com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory.AllDatesWithinCategoryFragmentModule_Builder_BindAllDatesWithinCategoryfragment;
import com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail.ExperienceFullDetailFragmentModule_Builder_BindExperienceFullDetailFragment;
import com.prilaren.dates.datessdk.experiences.browse.filteredExperiences.FilteredDatesFragmentModule_Builder_BindFilteredDatesFragment;
import com.prilaren.dates.datessdk.experiences.browse.filters.ExperiencesFiltersFragmentModule_Builder_BindExperiencesFiltersFragment;
import com.prilaren.dates.datessdk.experiences.browse.filters.location.ExperiencesLocationFragmentModule_Builder_BindExperiencesLocationFragment;
import com.prilaren.dates.datessdk.experiences.browse.main.DatesMainFragmentModule_Builder_BindDatesMainFragment;
import com.prilaren.dates.datessdk.experiences.checkout.pay.addCard.AddCardFragmentModule_Builder_BindAddCardFragment;
import com.prilaren.dates.datessdk.experiences.purchased.account.ExperienceAccountFragmentModule_Builder_BindExperienceAccountFragment;
import com.prilaren.dates.datessdk.experiences.purchased.settings.ExperienceSettingsFragmentModule_Builder_BindExperienceSettingsFragment;
import com.prilaren.dates.datessdk.experiences.purchased.settings.notifications.ExperienceNotificationsFragmentModule_Builder_BindExperienceSettingsActivity;
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesMemoryCache;
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesRepository;
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesRetrofitApi;
import com.prilaren.di.dagger.activity.DebugMenuFragmentModule_Builder_BindDebugMenuFragment;
import com.prilaren.di.dagger.activity.LoginActivityModule_Builder_BindLoginActivity;
import com.prilaren.di.dagger.fragment.BirthdateFragmentModule;
import com.prilaren.di.dagger.fragment.BirthdateFragmentModule_Builder_BindBirthdateFragment;
import com.prilaren.di.dagger.fragment.HeightFragmentModule_Builder_BindHeightFragment;
import com.prilaren.di.dagger.fragment.InterestsFragmentModule_Builder_BindInterestsFragment;
import com.prilaren.dialogFragments.learnMoreAboutBoosts.LearnMoreAboutBoostsFragmentModule_Builder_BindLearnMoreAboutBoostsFragmet;
import com.prilaren.dialogFragments.learnMoreAboutNotes.LearnMoreAboutNotesFragmentModule_Builder_BindLearnMoreAboutNotesFragmet;
import com.prilaren.editVersion3.aboutYou.AboutYouFragmentModule_Builder_BindAboutYouFragment;
import com.prilaren.editVersion3.aboutYou.answerPrompt.AnswerPromptFragmentModule_Builder_BindAnswerPromptFragment;
import com.prilaren.editVersion3.home.EditProfileHomeFragmentModule_Builder_BindEditProfileHomeFragment;
import com.prilaren.flagsSuspensionsNotifications.network.FlagSuspensionNotificationsRepository;
import com.prilaren.freeTrial.FreeTrialActivityModule_Builder_BindFreeTrialActivity;
import com.prilaren.helper.mutualcommonandnetworking.getEmail.GetEmailFragmentModule_Builder_BindGetEmailDialogFragment;
import com.prilaren.helper.mutualcommonandnetworking.login.LoginFragmentModule_Builder_BindLoginFragment;
import com.prilaren.helper.mutualcommonandnetworking.login.phoneAuth.FirebaseAuthActivityModule_Builder_BindFirebaseAuthActivity;
import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.AuthenticationRepository;
import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.AuthenticationRetrofitApi;
import com.prilaren.helper.mutualcommonandnetworking.networking.misc.MiscellaneousRepository;
import com.prilaren.helper.mutualcommonandnetworking.networking.misc.MiscellaneousRetrofitApi;
import com.prilaren.helper.mutualcommonandnetworking.utils.LogoutManager;
import com.prilaren.home.HomeFragmentModule_Builder_BindHomeFragment;
import com.prilaren.linkAccounts.LinkAccountsActivityModule_Builder_BindLinkAccountsActivity;
import com.prilaren.mediaPreview.MediaPreviewActivityModule_Builder_BindIGPreviewActivity;
import com.prilaren.mediaPreview.MediaPreviewFragmentModule_Builder_BindIGPreviewActivity;
import com.prilaren.moreInfo.aboutUser.AboutUserFragmentModule_Builder_BindAboutUserFragmet;
import com.prilaren.newOnboardingV2.birthdate.BirthdateFragment;
import com.prilaren.newOnboardingV2.birthdate.BirthdateFragment_MembersInjector;
import com.prilaren.newOnboardingV2.birthdate.BirthdatePresenter;
import com.prilaren.newOnboardingV2.mutualUpPromotion.MutualUpPromotionModule_Builder_BindMutualUpPromotionActivity;
import com.prilaren.preferences.dataCollection.checkList.CheckListFragmentModule_Builder_BindCheckListFragment;
import com.prilaren.preferences.dataCollection.distanceSlider.DistanceSliderFragmentModule_Builder_BindDistanceSliderFragment;
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.DoubleThumbedSliderFragmentModule_Builder_BindDoubleThumbedSliderFragment;
import com.prilaren.videoCall.rateCall.CallRatingFragmentModule_Builder_BindCallRatingActivity;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the app-wide component and one subcomponent pair (Impl plus Factory) per screen. Each
 * screen instance gets its own subcomponent, which builds objects bound to that instance and pulls
 * shared dependencies from AppComponentImpl.
 */
public final class DaggerAppComponent {

    /**
     * Subcomponent for a single BirthdateFragment. App-wide bindings are reached through
     * appComponentImpl, so everything not built here comes from the parent component.
     */
    private static final class BirthdateFragmentSubcomponentImpl
            implements BirthdateFragmentModule_Builder_BindBirthdateFragment.BirthdateFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        /**
         * Builds a new presenter on every call; nothing here caches it. The argument order must
         * match the BirthdatePresenter constructor, since several arguments come from unrelated
         * providers and only their types guard the order. Whether each get() returns a shared
         * object depends on how that provider is bound, not on this method.
         */
        private BirthdatePresenter birthdatePresenter() {
            return new BirthdatePresenter(
                    view(),
                    appComponentImpl.namedString(),
                    appComponentImpl.userRepositoryProvider.get(),
                    appComponentImpl.filtersRepositoryProvider.get(),
                    appComponentImpl.provideResourceProvider.get(),
                    appComponentImpl.provideSharedPreferencesProvider.get());
        }

        /**
         * Single entry point for injecting a fragment. The fragment is changed in place, so the
         * return value of the helper is dropped.
         */
        @Override
        public void inject(BirthdateFragment birthdateFragment) {
            injectBirthdateFragment(birthdateFragment);
        }

        /**
         * Sets every injected member on the given instance and returns that same instance. Calling
         * it again replaces the presenter with a newly built one rather than reusing the old one.
         */
        private BirthdateFragment injectBirthdateFragment(BirthdateFragment instance) {
            BirthdateFragment_MembersInjector.injectPresenter(instance, birthdatePresenter());
            BirthdateFragment_MembersInjector.injectMelviNiaHandler(
                    instance, appComponentImpl.provideMelviNiaHandlerProvider.get());
            BirthdateFragment_MembersInjector.injectPremiumHandler(
                    instance, appComponentImpl.providePremiumHandlerProvider.get());
            BirthdateFragment_MembersInjector.injectSimpleUserHandler(
                    instance, appComponentImpl.provideSimpleUserHandlerProvider.get());
            return instance;
        }
    }

    /**
     * Holds only the app component, so each create() call yields a separate subcomponent with its
     * own module instance.
     */
    private static final class BirthdateFragmentSubcomponentFactory
            implements BirthdateFragmentModule_Builder_BindBirthdateFragment.BirthdateFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private BirthdateFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public BirthdateFragmentModule_Builder_BindBirthdateFragment.BirthdateFragmentSubcomponent create(
                BirthdateFragment birthdateFragment) {
            // A null fragment fails here with a NullPointerException at creation time, rather than
            // later when the subcomponent first uses the fragment.
            Preconditions.checkNotNull(birthdateFragment);
            // A fresh BirthdateFragmentModule per subcomponent, so no module state is shared
            // between two fragments.
            return new BirthdateFragmentSubcomponentImpl(
                    appComponentImpl, new BirthdateFragmentModule(), birthdateFragment);
        }
    }

    /**
     * Subcomponent for a single ArchiveFragment. It keeps the fragment and its module for its
     * whole lifetime because view() and archiveListAdapter() are both derived from them on every
     * call.
     */
    private static final class ArchiveFragmentSubcomponentImpl
            implements ArchiveFragmentModule_Builder_BindArchiveFragment.ArchiveFragmentSubcomponent {
        private final ArchiveFragmentSubcomponentImpl archiveFragmentSubcomponentImpl = this;

        private final ArchiveFragmentModule archiveFragmentModule;

        private final ArchiveFragment archiveFragment;

        private final AppComponentImpl appComponentImpl;

        /**
         * All three references are stored as given; the factory has already rejected a null
         * fragment before this runs.
         */
        private ArchiveFragmentSubcomponentImpl(
                AppComponentImpl appComponentImpl,
                ArchiveFragmentModule archiveFragmentModule,
                ArchiveFragment archiveFragmentParam) {

            this.appComponentImpl = appComponentImpl;
            this.archiveFragmentModule = archiveFragmentModule;
            this.archiveFragment = archiveFragmentParam;
        }

        /**
         * Exposes the fragment as the presenter's View through the module. It is evaluated again
         * each time a presenter is built, not stored.
         */
        private ArchivePresenter.View view() {
            return ArchiveFragmentModule_ProvideArchivePresenterViewFactory.provideArchivePresenterView(
                    archiveFragmentModule, archiveFragment);
        }

        /**
         * New presenter on every call. The argument order differs from BirthdatePresenter's
         * (namedString() comes last here), so copying one call into the other would not compile,
         * or would pass values in the wrong slots where types coincide.
         */
        private ArchivePresenter archivePresenter() {
            return new ArchivePresenter(
                    view(),
                    appComponentImpl.chatRepositoryProvider.get(),
                    appComponentImpl.userRepositoryProvider.get(),
                    appComponentImpl.provideSharedPreferencesProvider.get(),
                    appComponentImpl.provideResourceProvider.get(),
                    appComponentImpl.namedString());
        }

        /**
         * New adapter from the module on every call. The factory method is used under its name as
         * it stands; it returns the ArchiveListAdapter.
         */
        private ArchiveListAdapter archiveListAdapter() {
            return ArchiveFragmentModule_ProvideDebugMenuListAdapterFactory.provideDebugMenuListAdapter(
                    archiveFragmentModule, archiveFragment);
        }

        @Override
        public void inject(ArchiveFragment archiveFragmentParam) {
            injectArchiveFragment(archiveFragmentParam);
        }

        /**
         * The presenter and the adapter are each built once per call, so the fragment receives
         * objects made for this injection. namedString() is called both here and inside
         * archivePresenter(), so the fragment and its presenter each hold the value as it was at
         * injection time. A later change is not seen by either.
         */
        private ArchiveFragment injectArchiveFragment(ArchiveFragment instance) {
            ArchiveFragment_MembersInjector.injectPresenter(instance, archivePresenter());
            ArchiveFragment_MembersInjector.injectAdapter(instance, archiveListAdapter());
            // Comes from the same provider the presenter received. Whether both hold the same
            // SharedPreferences object depends on that provider's binding.
            ArchiveFragment_MembersInjector.injectPref(
                    instance, appComponentImpl.provideSharedPreferencesProvider.get());
            ArchiveFragment_MembersInjector.injectSignedInUserId(instance, appComponentImpl.namedString());
            return instance;
        }
    }

    /**
     * Factory for Archive subcomponents. Like the Birthdate factory, it creates a new module and a
     * new subcomponent on every create() call.
     */
    private static final class ArchiveFragmentSubcomponentFactory
            implements ArchiveFragmentModule_Builder_BindArchiveFragment.ArchiveFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private ArchiveFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ArchiveFragmentModule_Builder_BindArchiveFragment.ArchiveFragmentSubcomponent create(
                ArchiveFragment archiveFragmentParam) {
            // A null fragment fails here with a NullPointerException. This matters because view()
            // and archiveListAdapter() later pass the stored fragment to the module without
            // checking it.
            Preconditions.checkNotNull(archiveFragmentParam);
            return new ArchiveFragmentSubcomponentImpl(
                    appComponentImpl, new ArchiveFragmentModule(), archiveFragmentParam);
        }
    }

    /**
     * App-wide component. It keeps one Provider per binding, and subcomponents read these fields
     * directly. The fields are not final, so each must be assigned before a subcomponent uses it;
     * get() on an unassigned field throws NullPointerException.
     */
    private static final class AppComponentImpl implements AppComponent {
        /**
         * Subcomponent factories are held behind Providers like any other binding. Obtaining a
         * screen's factory therefore goes through get() at the time that screen is injected.
         */
        private Provider<AccountFragmentModule_Builder_BindSettingsFragment.AccountFragmentSubcomponent.Factory>
                accountFragmentSubcomponentFactoryProvider;

        private Provider<AgoraRetrofitApi> agoraRetrofitApiProvider;

        private Provider<DebugMenuFragmentModule_Builder_BindDebugMenuFragment.DebugMenuFragmentSubcomponent.Factory>
                debugMenuFragmentSubcomponentFactoryProvider;

        private Provider<BirthdateFragmentModule_Builder_BindBirthdateFragment.BirthdateFragmentSubcomponent.Factory>
                birthdateFragmentSubcomponentFactoryProvider;

        private Provider<InterestsFragmentModule_Builder_BindInterestsFragment.InterestsFragmentSubcomponent.Factory>
                interestsFragmentSubcomponentFactoryProvider;

        private Provider<HeightFragmentModule_Builder_BindHeightFragment.HeightFragmentSubcomponent.Factory>
                heightFragmentSubcomponentFactoryProvider;

        private Provider<AnswerPromptFragmentModule_Builder_BindAnswerPromptFragment.AnswerPromptFragmentSubcomponent.Factory>
                answerPromptFragmentSubcomponentFactoryProvider;

        private Provider<ChatListFragmentModule_Builder_BindChatListFragment.ChatListFragmentSubcomponent.Factory>
                chatListFragmentSubcomponentFactoryProvider;

        /**
         * Read by ArchivePresenter through get() each time a presenter is built.
         */
        private Provider<ChatRepository> chatRepositoryProvider;

        private Provider<LoginFragmentModule_Builder_BindLoginFragment.LoginFragmentSubcomponent.Factory>
                loginFragmentSubcomponentFactoryProvider;

        private Provider<DoubleThumbedSliderFragmentModule_Builder_BindDoubleThumbedSliderFragment.DoubleThumbedSliderFragmentSubcomponent.Factory>
                doubleThumbedSliderFragmentSubcomponentFactoryProvider;

        private Provider<ChatFragmentModule_Builder_BindChatFragment.ChatFragmentSubcomponent.Factory>
                chatFragmentSubcomponentFactoryProvider;

        private Provider<HomeFragmentModule_Builder_BindHomeFragment.HomeFragmentSubcomponent.Factory>
                homeFragmentSubcomponentFactoryProvider;

        private Provider<FilteredDatesFragmentModule_Builder_BindFilteredDatesFragment.FilteredDatesFragmentSubcomponent.Factory>
                filteredDatesFragmentSubcomponentFactoryProvider;

        private Provider<ExperienceAccountFragmentModule_Builder_BindExperienceAccountFragment.ExperienceAccountFragmentSubcomponent.Factory>
                experienceAccountFragmentSubcomponentFactoryProvider;

        private Provider<AboutYouFragmentModule_Builder_BindAboutYouFragment.AboutYouFragmentSubcomponent.Factory>
                aboutYouFragmentSubcomponentFactoryProvider;

        /**
         * Repository and API providers sit beside the factory providers in the same component, so
         * every subcomponent sees the same bindings.
         */
        private Provider<MiscellaneousRepository> miscellaneousRepositoryProvider;

        private Provider<LogoutManager> logoutManagerProvider;

        private Provider<MediaPreviewActivityModule_Builder_BindIGPreviewActivity.MediaPreviewActivitySubcomponent.Factory>
                mediaPreviewActivitySubcomponentFactoryProvider;

        private Provider<DatesMainFragmentModule_Builder_BindDatesMainFragment.DatesMainFragmentSubcomponent.Factory>
                datesMainFragmentSubcomponentFactoryProvider;

        private Provider<LoginActivityModule_Builder_BindLoginActivity.LoginActivitySubcomponent.Factory>
                loginActivitySubcomponentFactoryProvider;

        private Provider<FlagSuspensionNotificationRetrofitApi>
                flagSuspensionNotificationRetrofitApiProvider;

        private Provider<EditProfileHomeFragmentModule_Builder_BindEditProfileHomeFragment.EditProfileHomeFragmentSubcomponent.Factory>
                editProfileHomeFragmentSubcomponentFactoryProvider;

        private Provider<MediaPreviewFragmentModule_Builder_BindIGPreviewActivity.MediaPreviewFragmentSubcomponent.Factory>
                mediaPreviewFragmentSubcomponentFactoryProvider;

        private Provider<LinkAccountsActivityModule_Builder_BindLinkAccountsActivity.LinkAccountsActivitySubcomponent.Factory>
                linkAccountsActivitySubcomponentFactoryProvider;

        private Provider<AuthenticationRetrofitApi> authenticationRetrofitApiProvider;

        private Provider<FirebaseAuthActivityModule_Builder_BindFirebaseAuthActivity.FireBaseAuthActivitySubcomponent.Factory>
                fireBaseAuthActivitySubcomponentFactoryProvider;

        private Provider<CallRatingFragmentModule_Builder_BindCallRatingActivity.CallRatingModalFragmentSubcomponent.Factory>
                callRatingModalFragmentSubcomponentFactoryProvider;

        private Provider<AddCardFragmentModule_Builder_BindAddCardFragment.AddCardFragmentSubcomponent.Factory>
                addCardFragmentSubcomponentFactoryProvider;

        private Provider<GetEmailFragmentModule_Builder_BindGetEmailDialogFragment.GetEmailDialogFragmentSubcomponent.Factory>
                getEmailDialogFragmentSubcomponentFactoryProvider;

        private Provider<AboutUserFragmentModule_Builder_BindAboutUserFragmet.AboutUserFragmentSubcomponent.Factory>
                aboutUserFragmentSubcomponentFactoryProvider;

        private Provider<DistanceSliderFragmentModule_Builder_BindDistanceSliderFragment.DistanceSliderFragmentSubcomponent.Factory>
                distanceSliderFragmentSubcomponentFactoryProvider;

        /**
         * Provider for the Application handed to the component, for bindings that need a Context
         * at app scope.
         */
        private Provider<Application> applicationProvider;

        private Provider<ChatRetrofitApi> chatRetrofitApiProvider;

        private Provider<CheckListFragmentModule_Builder_BindCheckListFragment.CheckListFragmentSubcomponent.Factory>
                checkListFragmentSubcomponentFactoryProvider;

        private Provider<ExperiencesRetrofitApi> experiencesRetrofitApiProvider;

        private Provider<AuthenticationRepository> authenticationRepositoryProvider;

        private Provider<FlagSuspensionNotificationsRepository>
                flagSuspensionNotificationsRepositoryProvider;

        private Provider<CommentModalDialogFragmentModule_Builder_BindFreeTrialFragment.CommentModalDialogFragmentSubcomponent.Factory>
                commentModalDialogFragmentSubcomponentFactoryProvider;

        private Provider<ExperiencesFiltersFragmentModule_Builder_BindExperiencesFiltersFragment.ExperiencesFiltersFragmentSubcomponent.Factory>
                experiencesFiltersFragmentSubcomponentFactoryProvider;

        private Provider<FreeTrialActivityModule_Builder_BindFreeTrialActivity.FreeTrialActivitySubcomponent.Factory>
                freeTrialActivitySubcomponentFactoryProvider;

        private Provider<ArchiveFragmentModule_Builder_BindArchiveFragment.ArchiveFragmentSubcomponent.Factory>
                archiveFragmentSubcomponentFactoryProvider;

        private Provider<LearnMoreAboutBoostsFragmentModule_Builder_BindLearnMoreAboutBoostsFragmet.LearnMoreAboutBoostsDialogFragmentSubcomponent.Factory>
                learnMoreAboutBoostsDialogFragmentSubcomponentFactoryProvider;

        private Provider<LearnMoreAboutNotesFragmentModule_Builder_BindLearnMoreAboutNotesFragmet.LearnMoreAboutNotesDialogFragmentSubcomponent.Factory>
                learnMoreAboutNotesDialogFragmentSubcomponentFactoryProvider;

        private Provider<ExperienceNotificationsFragmentModule_Builder_BindExperienceSettingsActivity.ExperienceNotificationsFragmentSubcomponent.Factory>
                experienceNotificationsFragmentSubcomponentFactoryProvider;

        private Provider<ExperiencesLocationFragmentModule_Builder_BindExperiencesLocationFragment.ExperiencesLocationFragmentSubcomponent.Factory>
                experiencesLocationFragmentSubcomponentFactoryProvider;

        private Provider<ExperiencesMemoryCache> experiencesMemoryCacheProvider;

        private Provider<ExperienceFullDetailFragmentModule_Builder_BindExperienceFullDetailFragment.ExperienceFullDetailFragmentSubcomponent.Factory>
                experienceFullDetailFragmentSubcomponentFactoryProvider;

        private Provider<FiltersRetrofitApi> filtersRetrofitApiProvider;

        private Provider<ExperiencesRepository> experiencesRepositoryProvider;

        /**
         * Read by BirthdatePresenter each time one is built.
         */
        private Provider<FiltersRepository> filtersRepositoryProvider;

        private Provider<MiscellaneousRetrofitApi> miscellaneousRetrofitApiProvider;

        private Provider<AllDatesWithinCategoryFragmentModule_Builder_BindAllDatesWithinCategoryfragment.AllDatesWithinCategoryFragmentSubcomponent.Factory>
                allDatesWithinCategoryFragmentSubcomponentFactoryProvider;

        private Provider<ExperienceSettingsFragmentModule_Builder_BindExperienceSettingsFragment.ExperienceSettingsFragmentSubcomponent.Factory>
                experienceSettingsFragmentSubcomponentFactoryProvider;

        private Provider<MutualUpPromotionModule_Builder_BindMutualUpPromotionActivity.MutualUpPromotionActivitySubcomponent.Factory>
                mutualUpPromotionActivitySubcomponentFactoryProvider;
    }
}
