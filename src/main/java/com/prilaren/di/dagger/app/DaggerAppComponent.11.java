package com.prilaren.di.dagger.app;

import android.app.Application;
import com.prilaren.api.FiltersApiModule;
import com.prilaren.chat.ChatFragment;
import com.prilaren.chat.ChatFragmentModule;
import com.prilaren.chat.ChatFragmentModule_Builder_BindChatFragment;
import com.prilaren.chat.ChatFragmentModule_ProvideChatPresenterViewFactory;
import com.prilaren.chat.ChatFragment_MembersInjector;
import com.prilaren.chat.ChatPresenter;
import com.prilaren.chat.chatList.ChatListFragment;
import com.prilaren.chat.chatList.ChatListFragmentModule;
import com.prilaren.chat.chatList.ChatListFragmentModule_Builder_BindChatListFragment;
import com.prilaren.chat.chatList.ChatListFragmentModule_ProvideChatListPresenterViewFactory;
import com.prilaren.chat.chatList.ChatListFragment_MembersInjector;
import com.prilaren.chat.chatList.ChatListPresenter;
import com.prilaren.commentModal.CommentModalDialogFragment;
import com.prilaren.commentModal.CommentModalDialogFragmentModule;
import com.prilaren.commentModal.CommentModalDialogFragmentModule_Builder_BindFreeTrialFragment;
import com.prilaren.commentModal.CommentModalDialogFragmentModule_ProvideFreeTrialPresenterViewFactory;
import com.prilaren.commentModal.CommentModalDialogFragment_MembersInjector;
import com.prilaren.commentModal.CommentModalPresenter;
import com.prilaren.dates.datessdk.experiences.browse.main.DatesMainFragment;
import com.prilaren.dates.datessdk.experiences.browse.main.DatesMainFragmentModule;
import com.prilaren.dates.datessdk.experiences.browse.main.DatesMainFragmentModule_Builder_BindDatesMainFragment;
import com.prilaren.dates.datessdk.experiences.browse.main.DatesMainFragment_MembersInjector;
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.DatesApiModule;
import com.prilaren.di.dagger.fragment.BirthdateFragmentModule;
import com.prilaren.di.dagger.fragment.BirthdateFragmentModule_Builder_BindBirthdateFragment;
import com.prilaren.di.dagger.fragment.BirthdateFragmentModule_ProvideBirthdatePresenterViewFactory;
import com.prilaren.helper.mutualcommonandnetworking.analytics.LeanplumModule;
import com.prilaren.helper.mutualcommonandnetworking.daggerInjection.ResourceProviderModule;
import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.AuthenticationApiModule;
import com.prilaren.helper.mutualcommonandnetworking.networking.misc.MiscellaneousApiModule;
import com.prilaren.helper.mutualcommonandnetworking.networking.settings.SettingsApiModule;
import com.prilaren.newOnboardingV2.birthdate.BirthdateFragment;
import com.prilaren.newOnboardingV2.birthdate.BirthdatePresenter;
import com.prilaren.preferences.dataCollection.checkList.CheckListAdapter;
import com.prilaren.preferences.dataCollection.checkList.CheckListFragment;
import com.prilaren.preferences.dataCollection.checkList.CheckListFragmentModule;
import com.prilaren.preferences.dataCollection.checkList.CheckListFragmentModule_Builder_BindCheckListFragment;
import com.prilaren.preferences.dataCollection.checkList.CheckListFragmentModule_ProvideDebugMenuListAdapterFactory;
import com.prilaren.preferences.dataCollection.checkList.CheckListFragmentModule_ProvideListPresenterViewFactory;
import com.prilaren.preferences.dataCollection.checkList.CheckListFragment_MembersInjector;
import com.prilaren.preferences.dataCollection.checkList.CheckListPresenter;
import com.prilaren.videoCall.rateCall.CallRatingFragmentModule;
import com.prilaren.videoCall.rateCall.CallRatingFragmentModule_Builder_BindCallRatingActivity;
import com.prilaren.videoCall.rateCall.CallRatingFragmentModule_ProvideCallRatingPresenterViewFactory;
import com.prilaren.videoCall.rateCall.CallRatingModalFragment;
import com.prilaren.videoCall.rateCall.CallRatingModalFragment_MembersInjector;
import com.prilaren.videoCall.rateCall.CallRatingPresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Root component that owns app-wide providers and, for each fragment type, a subcomponent and the
 * factory that builds it. Every subcomponent keeps a strong reference to the fragment it was
 * created for, so holding on to one keeps that fragment reachable.
 */
public final class DaggerAppComponent {

  /**
   * Injects a DatesMainFragment. Handlers come from app-level providers, while the presenter and
   * category adapter are built anew by this subcomponent on every injection.
   */
  private static final class DatesMainFragmentSubcomponentImpl implements DatesMainFragmentModule_Builder_BindDatesMainFragment.DatesMainFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * Values are resolved in line order, so each provider's get() runs before the next line. The
     * presenter and adapter are created here, during injection, not when the subcomponent is
     * created.
     */
    private DatesMainFragment injectDatesMainFragment(DatesMainFragment instance) {
      DatesMainFragment_MembersInjector.injectMelviNiaHandler(instance, appComponentImpl.provideZendeskHandlerProvider.get());
      DatesMainFragment_MembersInjector.injectPremiumHandler(instance, appComponentImpl.providePremiumHandlerProvider2.get());
      DatesMainFragment_MembersInjector.injectSimpleUserHandler(instance, appComponentImpl.provideSimpleUserHandlerProvider.get());
      DatesMainFragment_MembersInjector.injectPresenter(instance, datesMainPresenter());
      DatesMainFragment_MembersInjector.injectChatInteractor(instance, appComponentImpl.provideChatHandlerProvider.get());
      DatesMainFragment_MembersInjector.injectDatesInteractor(instance, appComponentImpl.provideDatesHandlerProvider.get());
      DatesMainFragment_MembersInjector.injectConfigFile(instance, appComponentImpl.provideConfigHandlerProvider.get());
      DatesMainFragment_MembersInjector.injectCategoryAdapter(instance, categoriesSectionAdapter());
      return instance;
    }
  }

  private static final class DatesMainFragmentSubcomponentFactory implements DatesMainFragmentModule_Builder_BindDatesMainFragment.DatesMainFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DatesMainFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public DatesMainFragmentModule_Builder_BindDatesMainFragment.DatesMainFragmentSubcomponent create(DatesMainFragment fragment) {
      // A null fragment throws NullPointerException here, at creation, instead of surfacing later
      // inside the injection calls.
      Preconditions.checkNotNull(fragment);
      // Each create() makes a fresh module, so no module state is shared between two fragments of
      // the same type.
      return new DatesMainFragmentSubcomponentImpl(appComponentImpl, new DatesMainFragmentModule(), fragment);
    }
  }

  private static final class CommentModalDialogFragmentSubcomponentImpl implements CommentModalDialogFragmentModule_Builder_BindFreeTrialFragment.CommentModalDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final CommentModalDialogFragmentModule commentModalDialogFragmentModule;

    private final CommentModalDialogFragment fragment;

    private final CommentModalDialogFragmentSubcomponentImpl commentModalDialogFragmentSubcomponentImpl = this;

    /**
     * The fragment passed in is the one view() later wraps. The instance handed to inject() is
     * only the target for field assignment.
     */
    private CommentModalDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        CommentModalDialogFragmentModule commentModalDialogFragmentModule,
        CommentModalDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.commentModalDialogFragmentModule = commentModalDialogFragmentModule;
      this.fragment = fragment;
    }

    /**
     * No caching: each call asks the module again, so every presenter built here gets its own
     * lookup of the view.
     */
    private CommentModalPresenter.View view() {
      return CommentModalDialogFragmentModule_ProvideFreeTrialPresenterViewFactory.provideFreeTrialPresenterView(commentModalDialogFragmentModule, fragment);
    }

    /**
     * A new presenter is constructed on every call. Two injections into the same fragment yield
     * two different presenters.
     */
    private CommentModalPresenter commentModalPresenter() {
      return new CommentModalPresenter(view(), appComponentImpl.namedString(), appComponentImpl.userRepositoryProvider.get(), appComponentImpl.provideSharedPreferencesProvider.get(), appComponentImpl.provideResourceProvider.get());
    }

    @Override
    public void inject(CommentModalDialogFragment fragment) {
      injectCommentModalDialogFragment(fragment);
    }

    private CommentModalDialogFragment injectCommentModalDialogFragment(CommentModalDialogFragment instance) {
      CommentModalDialogFragment_MembersInjector.injectPresenter(instance, commentModalPresenter());
      // The fragment and its presenter both take their preferences from the same provider. Whether
      // they get one instance depends on that provider's scope.
      CommentModalDialogFragment_MembersInjector.injectPref(instance, appComponentImpl.provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  private static final class CommentModalDialogFragmentSubcomponentFactory implements CommentModalDialogFragmentModule_Builder_BindFreeTrialFragment.CommentModalDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CommentModalDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CommentModalDialogFragmentModule_Builder_BindFreeTrialFragment.CommentModalDialogFragmentSubcomponent create(CommentModalDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CommentModalDialogFragmentSubcomponentImpl(appComponentImpl, new CommentModalDialogFragmentModule(), fragment);
    }
  }

  private static final class CheckListFragmentSubcomponentImpl implements CheckListFragmentModule_Builder_BindCheckListFragment.CheckListFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final CheckListFragmentModule checkListFragmentModule;

    private final CheckListFragment fragment;

    private final CheckListFragmentSubcomponentImpl checkListFragmentSubcomponentImpl = this;

    private CheckListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        CheckListFragmentModule checkListFragmentModule, CheckListFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.checkListFragmentModule = checkListFragmentModule;
      this.fragment = fragment;
    }

    private CheckListPresenter.View view() {
      return CheckListFragmentModule_ProvideListPresenterViewFactory.provideListPresenterView(checkListFragmentModule, fragment);
    }

    /**
     * The presenter's view is tied to the fragment held by this subcomponent, as in the other
     * fragment types.
     */
    private CheckListPresenter checkListPresenter() {
      return new CheckListPresenter(view(), appComponentImpl.namedString(), appComponentImpl.filtersRepositoryProvider.get(), appComponentImpl.provideResourceProvider.get());
    }

    /**
     * The adapter is resolved through the module on each call, with no caching in this class.
     */
    private CheckListAdapter checkListAdapter() {
      return CheckListFragmentModule_ProvideDebugMenuListAdapterFactory.provideDebugMenuListAdapter(checkListFragmentModule, fragment);
    }

    @Override
    public void inject(CheckListFragment fragment) {
      injectCheckListFragment(fragment);
    }

    /**
     * The presenter is built before the adapter and preferences are assigned. Nothing the
     * presenter's constructor does can rely on those two fields being set.
     */
    private CheckListFragment injectCheckListFragment(CheckListFragment instance) {
      CheckListFragment_MembersInjector.injectMelviNiaHandler(instance, appComponentImpl.provideMelviNiaHandlerProvider.get());
      CheckListFragment_MembersInjector.injectPremiumHandler(instance, appComponentImpl.providePremiumHandlerProvider.get());
      CheckListFragment_MembersInjector.injectSimpleUserHandler(instance, appComponentImpl.provideSimpleUserHandlerProvider.get());
      CheckListFragment_MembersInjector.injectPresenter(instance, checkListPresenter());
      CheckListFragment_MembersInjector.injectMainAdapter(instance, checkListAdapter());
      CheckListFragment_MembersInjector.injectPref(instance, appComponentImpl.provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  private static final class CheckListFragmentSubcomponentFactory implements CheckListFragmentModule_Builder_BindCheckListFragment.CheckListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CheckListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CheckListFragmentModule_Builder_BindCheckListFragment.CheckListFragmentSubcomponent create(CheckListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CheckListFragmentSubcomponentImpl(appComponentImpl, new CheckListFragmentModule(), fragment);
    }
  }

  private static final class ChatListFragmentSubcomponentImpl implements ChatListFragmentModule_Builder_BindChatListFragment.ChatListFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ChatListFragmentModule chatListFragmentModule;

    private final ChatListFragment fragment;

    private final ChatListFragmentSubcomponentImpl chatListFragmentSubcomponentImpl = this;

    private ChatListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ChatListFragmentModule chatListFragmentModule, ChatListFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.chatListFragmentModule = chatListFragmentModule;
      this.fragment = fragment;
    }

    private ChatListPresenter.View view() {
      return ChatListFragmentModule_ProvideChatListPresenterViewFactory.provideChatListPresenterView(chatListFragmentModule, fragment);
    }

    /**
     * The signed-in user id reaches the presenter through its own namedString() call, separate
     * from the one used for the fragment field below.
     */
    private ChatListPresenter chatListPresenter() {
      return new ChatListPresenter(view(), appComponentImpl.chatRepositoryProvider.get(), appComponentImpl.provideResourceProvider.get(), appComponentImpl.provideSharedPreferencesProvider.get(), appComponentImpl.userRepositoryProvider.get(), appComponentImpl.namedString());
    }

    @Override
    public void inject(ChatListFragment fragment) {
      injectChatListFragment(fragment);
    }

    private ChatListFragment injectChatListFragment(ChatListFragment instance) {
      // namedString() is evaluated here and again when the presenter is built, so the fragment and
      // presenter each take the value current at their own call.
      ChatListFragment_MembersInjector.injectSignedInUserId(instance, appComponentImpl.namedString());
      ChatListFragment_MembersInjector.injectUserRepo(instance, appComponentImpl.userRepositoryProvider.get());
      ChatListFragment_MembersInjector.injectPremiumRepo(instance, appComponentImpl.premiumRepositoryProvider.get());
      ChatListFragment_MembersInjector.injectMelviNiaHandler(instance, appComponentImpl.provideMelviNiaHandlerProvider.get());
      ChatListFragment_MembersInjector.injectSimpleUserHandler(instance, appComponentImpl.provideSimpleUserHandlerProvider.get());
      ChatListFragment_MembersInjector.injectPresenter(instance, chatListPresenter());
      ChatListFragment_MembersInjector.injectPref(instance, appComponentImpl.provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  private static final class ChatListFragmentSubcomponentFactory implements ChatListFragmentModule_Builder_BindChatListFragment.ChatListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ChatListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ChatListFragmentModule_Builder_BindChatListFragment.ChatListFragmentSubcomponent create(ChatListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ChatListFragmentSubcomponentImpl(appComponentImpl, new ChatListFragmentModule(), fragment);
    }
  }

  private static final class ChatFragmentSubcomponentImpl implements ChatFragmentModule_Builder_BindChatFragment.ChatFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ChatFragmentModule chatFragmentModule;

    private final ChatFragment fragment;

    private final ChatFragmentSubcomponentImpl chatFragmentSubcomponentImpl = this;

    private ChatFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ChatFragmentModule chatFragmentModule, ChatFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.chatFragmentModule = chatFragmentModule;
      this.fragment = fragment;
    }

    private ChatPresenter.View view() {
      return ChatFragmentModule_ProvideChatPresenterViewFactory.provideChatPresenterView(chatFragmentModule, fragment);
    }

    private ChatPresenter chatPresenter() {
      return new ChatPresenter(view(), appComponentImpl.chatRepositoryProvider.get(), appComponentImpl.premiumRepositoryProvider.get(), appComponentImpl.provideResourceProvider.get(), appComponentImpl.namedString());
    }

    @Override
    public void inject(ChatFragment fragment) {
      injectChatFragment(fragment);
    }

    private ChatFragment injectChatFragment(ChatFragment instance) {
      ChatFragment_MembersInjector.injectSignedInUserId(instance, appComponentImpl.namedString());
      ChatFragment_MembersInjector.injectUserRepo(instance, appComponentImpl.userRepositoryProvider.get());
      // DoubleCheck.lazy defers the pusher: nothing is fetched from the provider until the
      // fragment first calls get() on the Lazy. That Lazy then returns the same instance on later
      // calls.
      ChatFragment_MembersInjector.injectPusher(instance, DoubleCheck.lazy(appComponentImpl.providePusherProvider));
      ChatFragment_MembersInjector.injectPref(instance, appComponentImpl.provideSharedPreferencesProvider.get());
      // The presenter is built last, after the user id, user repository, pusher and preferences
      // are assigned. Anything its constructor reaches through the view already finds those fields
      // in place.
      ChatFragment_MembersInjector.injectPresenter(instance, chatPresenter());
      return instance;
    }
  }

  private static final class ChatFragmentSubcomponentFactory implements ChatFragmentModule_Builder_BindChatFragment.ChatFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ChatFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ChatFragmentModule_Builder_BindChatFragment.ChatFragmentSubcomponent create(ChatFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ChatFragmentSubcomponentImpl(appComponentImpl, new ChatFragmentModule(), fragment);
    }
  }

  private static final class CallRatingModalFragmentSubcomponentImpl implements CallRatingFragmentModule_Builder_BindCallRatingActivity.CallRatingModalFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final CallRatingFragmentModule callRatingFragmentModule;

    private final CallRatingModalFragment fragment;

    private final CallRatingModalFragmentSubcomponentImpl callRatingModalFragmentSubcomponentImpl = this;

    private CallRatingModalFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        CallRatingFragmentModule callRatingFragmentModule, CallRatingModalFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.callRatingFragmentModule = callRatingFragmentModule;
      this.fragment = fragment;
    }

    private CallRatingPresenter.View view() {
      return CallRatingFragmentModule_ProvideCallRatingPresenterViewFactory.provideCallRatingPresenterView(callRatingFragmentModule, fragment);
    }

    private CallRatingPresenter callRatingPresenter() {
      // Unlike the other presenters, the repository here comes from a method on the app component
      // rather than from a provider field.
      return new CallRatingPresenter(view(), appComponentImpl.agoraRepository(), appComponentImpl.namedString());
    }

    @Override
    public void inject(CallRatingModalFragment fragment) {
      injectCallRatingModalFragment(fragment);
    }

    private CallRatingModalFragment injectCallRatingModalFragment(CallRatingModalFragment instance) {
      CallRatingModalFragment_MembersInjector.injectPresenter(instance, callRatingPresenter());
      return instance;
    }
  }

  private static final class CallRatingModalFragmentSubcomponentFactory implements CallRatingFragmentModule_Builder_BindCallRatingActivity.CallRatingModalFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CallRatingModalFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CallRatingFragmentModule_Builder_BindCallRatingActivity.CallRatingModalFragmentSubcomponent create(CallRatingModalFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CallRatingModalFragmentSubcomponentImpl(appComponentImpl, new CallRatingFragmentModule(), fragment);
    }
  }

  /**
   * Builder whose only required input is the Application. Every module is created internally in
   * build().
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // A null application fails immediately with NullPointerException. Calling this twice keeps
      // the last value.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // If application() was never called, build() throws IllegalStateException here, before any
      // module is created.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each build() creates a new set of module instances and a new component. Two components
      // built from separate builders share nothing except the Application passed in.
      return new AppComponentImpl(new ApiModule(), new DatesApiModule(), new PusherModule(), new NavigatorModule(), new HandlerModule(), new AdvanceFilteringModule(), new ResourceProviderModule(), new AuthenticationApiModule(), new SettingsApiModule(), new FiltersApiModule(), new MiscellaneousApiModule(), new MelviNiaModule(), new LeanplumModule(), application);
    }
  }

  /**
   * Subcomponent for BirthdateFragment. The fragment is stored as arg0 and serves as the target
   * for the view binding.
   */
  private static final class BirthdateFragmentSubcomponentImpl implements BirthdateFragmentModule_Builder_BindBirthdateFragment.BirthdateFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final BirthdateFragmentModule birthdateFragmentModule;

    private final BirthdateFragment arg0;

    private final BirthdateFragmentSubcomponentImpl birthdateFragmentSubcomponentImpl = this;

    private BirthdateFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        BirthdateFragmentModule birthdateFragmentModule, BirthdateFragment arg0) {
      this.appComponentImpl = appComponentImpl;
      this.birthdateFragmentModule = birthdateFragmentModule;
      this.arg0 = arg0;
    }

    /**
     * Like the other view() methods, this asks the module on every call and wraps the fragment
     * captured at creation.
     */
    private BirthdatePresenter.View view() {
      return BirthdateFragmentModule_ProvideBirthdatePresenterViewFactory.provideBirthdatePresenterView(birthdateFragmentModule, arg0);
    }

  }
}
