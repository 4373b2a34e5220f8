package com.prilaren.di.dagger.app;

import android.content.Context;
import android.content.SharedPreferences;
import com.leanplum.LeanplumFirebaseServiceHandler;
import com.prilaren.MutualFirebaseInstanceIDService;
import com.prilaren.MutualFirebaseInstanceIDService_MembersInjector;
import com.prilaren.account.AccountFragment;
import com.prilaren.account.AccountFragmentModule;
import com.prilaren.account.AccountFragmentModule_Builder_BindSettingsFragment;
import com.prilaren.account.AccountFragmentModule_ProvideAppBuggyPresenterViewFactory;
import com.prilaren.account.AccountPresenter;
import com.prilaren.chat.network.ChatRepository;
import com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory.AllDatesWithinCategoryFragment;
import com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory.AllDatesWithinCategoryFragmentModule;
import com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory.AllDatesWithinCategoryFragmentModule_Builder_BindAllDatesWithinCategoryfragment;
import com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory.AllDatesWithinCategoryFragmentModule_ProvideAllDatesWithinCategoryPresenterViewFactory;
import com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory.AllDatesWithinCategoryFragment_MembersInjector;
import com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory.AllDatesWithinCategoryPresenter;
import com.prilaren.dates.datessdk.experiences.checkout.pay.addCard.AddCardFragment;
import com.prilaren.dates.datessdk.experiences.checkout.pay.addCard.AddCardFragmentModule;
import com.prilaren.dates.datessdk.experiences.checkout.pay.addCard.AddCardFragmentModule_Builder_BindAddCardFragment;
import com.prilaren.dates.datessdk.experiences.checkout.pay.addCard.AddCardFragmentModule_ProvideAddCardPresenterViewFactory;
import com.prilaren.dates.datessdk.experiences.checkout.pay.addCard.AddCardFragment_MembersInjector;
import com.prilaren.dates.datessdk.experiences.checkout.pay.addCard.AddCardPresenter;
import com.prilaren.editVersion3.aboutYou.answerPrompt.AnswerPromptFragment;
import com.prilaren.editVersion3.aboutYou.answerPrompt.AnswerPromptFragmentModule;
import com.prilaren.editVersion3.aboutYou.answerPrompt.AnswerPromptFragmentModule_Builder_BindAnswerPromptFragment;
import com.prilaren.editVersion3.aboutYou.answerPrompt.AnswerPromptFragmentModule_ProvideAboutYouPresenterViewFactory;
import com.prilaren.editVersion3.aboutYou.answerPrompt.AnswerPromptFragment_MembersInjector;
import com.prilaren.editVersion3.aboutYou.answerPrompt.AnswerPromptPresenter;
import com.prilaren.editVersion3.uploadPhoto.uploadHelpers.CloudPhotoUploader;
import com.prilaren.editVersion3.uploadPhoto.uploadHelpers.CloudPhotoUploader_MembersInjector;
import com.prilaren.editVersion3.uploadPhoto.uploadHelpers.ServerPhotoUploader;
import com.prilaren.editVersion3.uploadPhoto.uploadHelpers.ServerPhotoUploader_MembersInjector;
import com.prilaren.helper.ChatHandler;
import com.prilaren.helper.ChatHandler_MembersInjector;
import com.prilaren.helper.ConfigHandler;
import com.prilaren.helper.DatesLocationHandler;
import com.prilaren.helper.DatesLocationHandler_MembersInjector;
import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PatchUserHandler;
import com.prilaren.helper.PatchUserHandler_MembersInjector;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.helper.PremiumHandler_MembersInjector;
import com.prilaren.helper.SimpleUserHandler;
import com.prilaren.helper.SimpleUserHandler_MembersInjector;
import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.AuthenticationRepository;
import com.prilaren.helper.mutualcommonandnetworking.networking.misc.MiscellaneousRepository;
import com.prilaren.helper.mutualcommonandnetworking.receiver.NetworkChangeReceiver;
import com.prilaren.helper.mutualcommonandnetworking.receiver.NetworkChangeReceiver_MembersInjector;
import com.prilaren.util.ResourceProvider;
import com.prilaren.helper.mutualcommonandnetworking.utils.LogoutManager;
import com.prilaren.login.network.MutualInterceptor;
import com.prilaren.login.network.MutualInterceptor_MembersInjector;
import com.prilaren.moreInfo.ConversationPromptsAdapter;
import com.prilaren.moreInfo.ConversationPromptsAdapter_MembersInjector;
import com.prilaren.premium.PremiumRepository;
import com.prilaren.receivers.MutualFirebaseMessagingService;
import com.prilaren.receivers.MutualFirebaseMessagingService_MembersInjector;
import com.prilaren.user.TagRepository;
import com.prilaren.user.UserRepository;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the app-wide component and, for each fragment type it handles, a factory plus the
 * subcomponent that factory builds. Subcomponents read shared dependencies through the
 * AppComponentImpl they are given.
 */
public final class DaggerAppComponent {
    /**
     * Builds one AnswerPromptFragmentSubcomponentImpl per fragment instance, tied to the app
     * component passed in at construction.
     */
    private static final class AnswerPromptFragmentSubcomponentFactory implements AnswerPromptFragmentModule_Builder_BindAnswerPromptFragment.AnswerPromptFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private AnswerPromptFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Throws NullPointerException on a null fragment, so the failure surfaces here rather than
         * later inside view(). A new AnswerPromptFragmentModule is created on each call, so no
         * module state is shared between fragments.
         */
        @Override
        public AnswerPromptFragmentModule_Builder_BindAnswerPromptFragment.AnswerPromptFragmentSubcomponent create(AnswerPromptFragment answerPromptFragment) {
            Preconditions.checkNotNull(answerPromptFragment);
            return new AnswerPromptFragmentSubcomponentImpl(this.appComponentImpl, new AnswerPromptFragmentModule(), answerPromptFragment);
        }
    }

    /**
     * Scoped to a single AnswerPromptFragment (arg0). Everything it hands out is built on demand;
     * nothing is cached between calls.
     */
    private static final class AnswerPromptFragmentSubcomponentImpl implements AnswerPromptFragmentModule_Builder_BindAnswerPromptFragment.AnswerPromptFragmentSubcomponent {
        private final AnswerPromptFragmentSubcomponentImpl answerPromptFragmentSubcomponentImpl;

        private final AppComponentImpl appComponentImpl;

        private final AnswerPromptFragment arg0;

        private final AnswerPromptFragmentModule answerPromptFragmentModule;

        private AnswerPromptFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, AnswerPromptFragmentModule answerPromptFragmentModule, AnswerPromptFragment answerPromptFragment) {
            this.answerPromptFragmentSubcomponentImpl = this;
            this.appComponentImpl = appComponentImpl;
            this.answerPromptFragmentModule = answerPromptFragmentModule;
            this.arg0 = answerPromptFragment;
        }

        /**
         * The presenter's view comes from the module, which is given the same fragment that is
         * being injected.
         */
        private AnswerPromptPresenter.View view() {
            return AnswerPromptFragmentModule_ProvideAboutYouPresenterViewFactory.provideAboutYouPresenterView(this.answerPromptFragmentModule, this.arg0);
        }

        /**
         * Every call builds a new presenter. Calling inject twice on one fragment replaces the
         * first presenter with a second one.
         */
        private AnswerPromptPresenter answerPromptPresenter() {
            return new AnswerPromptPresenter(view(), this.appComponentImpl.namedString(), this.appComponentImpl.promptRepository(), this.appComponentImpl.provideResourceProvider.get());
        }

        private AnswerPromptFragment injectAnswerPromptFragment(AnswerPromptFragment instance) {
            AnswerPromptFragment_MembersInjector.injectPresenter(instance, answerPromptPresenter());
            return instance;
        }

        @Override
        public void inject(AnswerPromptFragment answerPromptFragment) {
            injectAnswerPromptFragment(answerPromptFragment);
        }
    }

    /**
     * Same pattern as the answer-prompt factory: one subcomponent per
     * AllDatesWithinCategoryFragment, each with its own module.
     */
    private static final class AllDatesWithinCategoryFragmentSubcomponentFactory implements AllDatesWithinCategoryFragmentModule_Builder_BindAllDatesWithinCategoryfragment.AllDatesWithinCategoryFragmentSubcomponent.Factory {
        private final DaggerAppComponent.AppComponentImpl appComponentImpl;

        private AllDatesWithinCategoryFragmentSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AllDatesWithinCategoryFragmentModule_Builder_BindAllDatesWithinCategoryfragment.AllDatesWithinCategoryFragmentSubcomponent create(AllDatesWithinCategoryFragment allDatesCategoryFragment) {
            Preconditions.checkNotNull(allDatesCategoryFragment);
            return new AllDatesWithinCategoryFragmentSubcomponentImpl(this.appComponentImpl, new AllDatesWithinCategoryFragmentModule(), allDatesCategoryFragment);
        }
    }

    private static final class AllDatesWithinCategoryFragmentSubcomponentImpl implements AllDatesWithinCategoryFragmentModule_Builder_BindAllDatesWithinCategoryfragment.AllDatesWithinCategoryFragmentSubcomponent {
        private final AllDatesWithinCategoryFragmentSubcomponentImpl allDatesWithinCategoryFragmentSubcomponentImpl;

        private final DaggerAppComponent.AppComponentImpl appComponentImpl;

        private final AllDatesWithinCategoryFragment arg0;

        private final AllDatesWithinCategoryFragmentModule allDatesWithinCategoryFragmentModule;

        private AllDatesWithinCategoryFragmentSubcomponentImpl(DaggerAppComponent.AppComponentImpl appComponentImpl, AllDatesWithinCategoryFragmentModule allDatesWithinCategoryFragmentModule, AllDatesWithinCategoryFragment allDatesWithinCategoryFragment) {
            this.allDatesWithinCategoryFragmentSubcomponentImpl = this;
            this.appComponentImpl = appComponentImpl;
            this.allDatesWithinCategoryFragmentModule = allDatesWithinCategoryFragmentModule;
            this.arg0 = allDatesWithinCategoryFragment;
        }

        /**
         * The view is resolved from arg0 on every call, so it always refers to the fragment this
         * subcomponent was created for.
         */
        private AllDatesWithinCategoryPresenter.View view() {
            return AllDatesWithinCategoryFragmentModule_ProvideAllDatesWithinCategoryPresenterViewFactory.provideAllDatesWithinCategoryPresenterView(this.allDatesWithinCategoryFragmentModule, this.arg0);
        }

        private AllDatesWithinCategoryPresenter allDatesWithinCategoryPresenter() {
            // namedString() is evaluated when the presenter is constructed, so the presenter holds
            // whatever it returns at that moment.
            return new AllDatesWithinCategoryPresenter(view(), this.appComponentImpl.experiencesRepositoryProvider.get(), this.appComponentImpl.provideSharedPreferencesProvider.get(), this.appComponentImpl.provideResourceProvider.get(), this.appComponentImpl.provideLatLngHandlerProvider.get(), this.appComponentImpl.provideSimpleUserHandlerProvider.get(), this.appComponentImpl.namedString());
        }

        /**
         * The fragment and the presenter each call get() on provideSimpleUserHandlerProvider
         * separately. They share one SimpleUserHandler only if that provider returns the same
         * instance on every call. Fields are set in this order, so if building the presenter
         * throws, the handler fields above are already set and the ones below are not.
         */
        private AllDatesWithinCategoryFragment injectAllDatesWithinCategoryFragment(AllDatesWithinCategoryFragment instance) {
            AllDatesWithinCategoryFragment_MembersInjector.injectMelviNiaHandler(instance, this.appComponentImpl.provideZendeskHandlerProvider.get());
            AllDatesWithinCategoryFragment_MembersInjector.injectPremiumHandler(instance, this.appComponentImpl.providePremiumHandlerProvider2.get());
            AllDatesWithinCategoryFragment_MembersInjector.injectSimpleUserHandler(instance, this.appComponentImpl.provideSimpleUserHandlerProvider.get());
            AllDatesWithinCategoryFragment_MembersInjector.injectPresenter(instance, allDatesWithinCategoryPresenter());
            AllDatesWithinCategoryFragment_MembersInjector.injectChatInteractor(instance, this.appComponentImpl.provideChatHandlerProvider.get());
            AllDatesWithinCategoryFragment_MembersInjector.injectConfigFile(instance, this.appComponentImpl.provideConfigHandlerProvider.get());
            AllDatesWithinCategoryFragment_MembersInjector.injectDatesInteractor(instance, this.appComponentImpl.provideDatesHandlerProvider.get());
            return instance;
        }

        @Override
        public void inject(AllDatesWithinCategoryFragment allDatesCategoryFragment) {
            injectAllDatesWithinCategoryFragment(allDatesCategoryFragment);
        }
    }

    /**
     * One AddCardFragmentSubcomponentImpl per AddCardFragment, each with a new
     * AddCardFragmentModule.
     */
    private static final class AddCardFragmentSubcomponentFactory implements AddCardFragmentModule_Builder_BindAddCardFragment.AddCardFragmentSubcomponent.Factory {
        private final DaggerAppComponent.AppComponentImpl appComponentImpl;

        private AddCardFragmentSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AddCardFragmentModule_Builder_BindAddCardFragment.AddCardFragmentSubcomponent create(AddCardFragment addCardFragment) {
            Preconditions.checkNotNull(addCardFragment);
            return new AddCardFragmentSubcomponentImpl(this.appComponentImpl, new AddCardFragmentModule(), addCardFragment);
        }
    }

    private static final class AddCardFragmentSubcomponentImpl implements AddCardFragmentModule_Builder_BindAddCardFragment.AddCardFragmentSubcomponent {
        private final AddCardFragmentSubcomponentImpl addCardFragmentSubcomponentImpl;

        private final DaggerAppComponent.AppComponentImpl appComponentImpl;

        private final AddCardFragment arg0;

        private final AddCardFragmentModule addCardFragmentModule;

        private AddCardFragmentSubcomponentImpl(DaggerAppComponent.AppComponentImpl appComponentImpl, AddCardFragmentModule addCardFragmentModule, AddCardFragment addCardFragment) {
            this.addCardFragmentSubcomponentImpl = this;
            this.appComponentImpl = appComponentImpl;
            this.addCardFragmentModule = addCardFragmentModule;
            this.arg0 = addCardFragment;
        }

        private AddCardPresenter.View view() {
            return AddCardFragmentModule_ProvideAddCardPresenterViewFactory.provideAddCardPresenterView(this.addCardFragmentModule, this.arg0);
        }

        /**
         * The argument order must match the AddCardPresenter constructor. Several arguments come
         * from providers, so a reorder that still compiles could pass the wrong value.
         */
        private AddCardPresenter addCardPresenter() {
            return new AddCardPresenter(view(), this.appComponentImpl.experiencesRepositoryProvider.get(), this.appComponentImpl.provideSharedPreferencesProvider.get(), this.appComponentImpl.provideSimpleUserHandlerProvider.get(), this.appComponentImpl.provideResourceProvider.get(), this.appComponentImpl.namedString());
        }

        /**
         * The application context is set after the presenter, so AddCardPresenter's constructor
         * cannot depend on it having been injected into the fragment.
         */
        private AddCardFragment injectAddCardFragment(AddCardFragment instance) {
            AddCardFragment_MembersInjector.injectMelviNiaHandler(instance, this.appComponentImpl.provideZendeskHandlerProvider.get());
            AddCardFragment_MembersInjector.injectPremiumHandler(instance, this.appComponentImpl.providePremiumHandlerProvider2.get());
            AddCardFragment_MembersInjector.injectUserHandler(instance, this.appComponentImpl.provideSimpleUserHandlerProvider.get());
            AddCardFragment_MembersInjector.injectPresenter(instance, addCardPresenter());
            AddCardFragment_MembersInjector.injectApplicationContext(instance, this.appComponentImpl.provideApplicationContextProvider.get());
            return instance;
        }

        @Override
        public void inject(AddCardFragment addCardFragment) {
            injectAddCardFragment(addCardFragment);
        }
    }

    /**
     * App-wide graph. Its Provider fields are read with get() each time a dependency is needed, so
     * each get() decides whether a consumer gets a shared instance or a new one.
     */
    private static final class AppComponentImpl implements AppComponent {
        private Provider<AuthenticationRepository> authenticationRepositoryProvider;

        private Provider<ChatRepository> chatRepositoryProvider;

        private Provider<LogoutManager> logoutManagerProvider;

        private Provider<MiscellaneousRepository> miscellaneousRepositoryProvider;

        private Provider<PremiumRepository> premiumRepositoryProvider;

        private Provider<Context> provideApplicationContextProvider;

        private Provider<LeanplumFirebaseServiceHandler> provideLeanplumFirebaseServiceHandlerProvider;

        private Provider<ResourceProvider> provideResourceProvider;

        private Provider<SharedPreferences> provideSharedPreferencesProvider;

        private Provider<TagRepository> tagRepositoryProvider;

        private Provider<UserRepository> userRepositoryProvider;

        private NetworkChangeReceiver injectNetworkChangeReceiver(NetworkChangeReceiver instance) {
            NetworkChangeReceiver_MembersInjector.injectPref(instance, this.provideSharedPreferencesProvider.get());
            return instance;
        }

        /**
         * The three repository dependencies are wrapped in DoubleCheck.lazy. This way, injecting
         * the interceptor does not create them; each one is created on its first get() and that
         * same instance is reused afterwards. Context and preferences, by contrast, are resolved
         * right away.
         */
        private MutualInterceptor injectMutualInterceptor(MutualInterceptor instance) {
            MutualInterceptor_MembersInjector.injectContext(instance, this.provideApplicationContextProvider.get());
            MutualInterceptor_MembersInjector.injectPref(instance, this.provideSharedPreferencesProvider.get());
            // Each DoubleCheck.lazy wrapper caches its own first result. Two interceptors injected
            // separately therefore each hold their own wrapper.
            MutualInterceptor_MembersInjector.injectUserRepo(instance, DoubleCheck.lazy(this.userRepositoryProvider));
            MutualInterceptor_MembersInjector.injectAuthRepo(instance, DoubleCheck.lazy(this.authenticationRepositoryProvider));
            MutualInterceptor_MembersInjector.injectLogoutManagerLazy(instance, DoubleCheck.lazy(this.logoutManagerProvider));
            return instance;
        }

        /**
         * Both dependencies are resolved eagerly, at the moment the service is injected.
         */
        private MutualFirebaseInstanceIDService injectMutualFirebaseInstanceIDService(MutualFirebaseInstanceIDService instance) {
            MutualFirebaseInstanceIDService_MembersInjector.injectPref(instance, this.provideSharedPreferencesProvider.get());
            MutualFirebaseInstanceIDService_MembersInjector.injectMiscRepo(instance, this.miscellaneousRepositoryProvider.get());
            return instance;
        }

        private MutualFirebaseMessagingService injectMutualFirebaseMessagingService(MutualFirebaseMessagingService instance) {
            MutualFirebaseMessagingService_MembersInjector.injectLeanplumHandler(instance, this.provideLeanplumFirebaseServiceHandlerProvider.get());
            return instance;
        }

        private ConversationPromptsAdapter injectConversationPromptsAdapter(ConversationPromptsAdapter instance) {
            ConversationPromptsAdapter_MembersInjector.injectTagRepo(instance, this.tagRepositoryProvider.get());
            ConversationPromptsAdapter_MembersInjector.injectPref(instance, this.provideSharedPreferencesProvider.get());
            ConversationPromptsAdapter_MembersInjector.injectRes(instance, this.provideResourceProvider.get());
            return instance;
        }

        /**
         * CloudPhotoUploader and ServerPhotoUploader both receive a UserRepository from the same
         * provider. Whether they share it depends on that provider.
         */
        private CloudPhotoUploader injectCloudPhotoUploader(CloudPhotoUploader instance) {
            CloudPhotoUploader_MembersInjector.injectUserRepo(instance, this.userRepositoryProvider.get());
            return instance;
        }

        private ServerPhotoUploader injectServerPhotoUploader(ServerPhotoUploader instance) {
            ServerPhotoUploader_MembersInjector.injectUserRepo(instance, this.userRepositoryProvider.get());
            return instance;
        }

        /**
         * namedString() is passed as the user id here and in the handlers below. Each handler
         * keeps the value returned at its own injection, so handlers injected at different times
         * can hold different ids if that value changes.
         */
        private DatesLocationHandler injectDatesLocationHandler(DatesLocationHandler instance) {
            DatesLocationHandler_MembersInjector.injectUserRepo(instance, this.userRepositoryProvider.get());
            DatesLocationHandler_MembersInjector.injectUserId(instance, namedString());
            return instance;
        }

        private ChatHandler injectChatHandler(ChatHandler instance) {
            ChatHandler_MembersInjector.injectChatRepo(instance, this.chatRepositoryProvider.get());
            ChatHandler_MembersInjector.injectUserId(instance, namedString());
            return instance;
        }

        private SimpleUserHandler injectSimpleUserHandler(SimpleUserHandler instance) {
            SimpleUserHandler_MembersInjector.injectUserRepo(instance, this.userRepositoryProvider.get());
            SimpleUserHandler_MembersInjector.injectUserId(instance, namedString());
            return instance;
        }

        /**
         * PatchUserHandler receives the same namedString() value through injectSignedInUserId
         * rather than injectUserId.
         */
        private PatchUserHandler injectPatchUserHandler(PatchUserHandler instance) {
            PatchUserHandler_MembersInjector.injectUserRepo(instance, this.userRepositoryProvider.get());
            PatchUserHandler_MembersInjector.injectPremiumRepo(instance, this.premiumRepositoryProvider.get());
            PatchUserHandler_MembersInjector.injectPref(instance, this.provideSharedPreferencesProvider.get());
            PatchUserHandler_MembersInjector.injectSignedInUserId(instance, namedString());
            return instance;
        }

        private PremiumHandler injectPremiumHandler(PremiumHandler instance) {
            PremiumHandler_MembersInjector.injectPremiumRepo(instance, this.premiumRepositoryProvider.get());
            PremiumHandler_MembersInjector.injectUserId(instance, namedString());
            return instance;
        }

        /**
         * Sets no members, so callers must not expect any field of leanplumFirebaseServiceHandler
         * to be filled in by this call.
         */
        @Override
        public void inject(LeanplumFirebaseServiceHandler leanplumFirebaseServiceHandler) {
        }

        /**
         * Sets no members on configHandler.
         */
        @Override
        public void inject(ConfigHandler configHandler) {
        }

        /**
         * Sets no members on melviNiaHandler.
         */
        @Override
        public void inject(MelviNiaHandler melviNiaHandler) {
        }
    }

    /**
     * Scoped to a single AccountFragment, with the same structure as the other fragment
     * subcomponents.
     */
    private static final class AccountFragmentSubcomponentImpl implements AccountFragmentModule_Builder_BindSettingsFragment.AccountFragmentSubcomponent {
        private final AccountFragmentSubcomponentImpl accountFragmentSubcomponentImpl;

        private final AppComponentImpl appComponentImpl;

        private final AccountFragmentModule accountFragmentModule;

        private final AccountFragment arg0;

        private AccountFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, AccountFragmentModule accountFragmentModule, AccountFragment accountFragment) {
            this.accountFragmentSubcomponentImpl = this;
            this.appComponentImpl = appComponentImpl;
            this.accountFragmentModule = accountFragmentModule;
            this.arg0 = accountFragment;
        }

        /**
         * The view is supplied by the module from arg0, the fragment this subcomponent was created
         * for.
         */
        private AccountPresenter.View view() {
            return AccountFragmentModule_ProvideAppBuggyPresenterViewFactory.provideAppBuggyPresenterView(this.accountFragmentModule, this.arg0);
        }

        /**
         * A new AccountPresenter is built on every call. namedString() is read at construction
         * time.
         */
        private AccountPresenter accountPresenter() {
            return new AccountPresenter(view(), this.appComponentImpl.filtersRepositoryProvider.get(), this.appComponentImpl.promptRepository(), this.appComponentImpl.namedString());
        }

        @Override
        public void inject(AccountFragment accountFragment) {
            injectAccountFragment(accountFragment);
        }
    }
}
