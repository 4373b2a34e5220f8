package com.prilaren.di.dagger.app;

import com.prilaren.ads.AdPresenter;
import com.prilaren.ads.AdRepository;
import com.prilaren.ads.ui.AdView;
import com.prilaren.di.dagger.activity.LoginActivityModule;
import com.prilaren.di.dagger.activity.LoginActivityModule_Builder_BindLoginActivity;
import com.prilaren.di.dagger.fragment.InterestsFragmentModule;
import com.prilaren.di.dagger.fragment.InterestsFragmentModule_Builder_BindInterestsFragment;
import com.prilaren.di.dagger.fragment.InterestsFragmentModule_ProvideInterestsPresenterViewFactory;
import com.prilaren.dialogFragments.learnMoreAboutBoosts.LearnMoreAboutBoostsDialogFragment;
import com.prilaren.dialogFragments.learnMoreAboutBoosts.LearnMoreAboutBoostsDialogFragment_MembersInjector;
import com.prilaren.dialogFragments.learnMoreAboutBoosts.LearnMoreAboutBoostsFragmentModule;
import com.prilaren.dialogFragments.learnMoreAboutBoosts.LearnMoreAboutBoostsFragmentModule_Builder_BindLearnMoreAboutBoostsFragmet;
import com.prilaren.dialogFragments.learnMoreAboutBoosts.LearnMoreAboutBoostsFragmentModule_ProvideLearnMoreAboutBoostsPresenterViewFactory;
import com.prilaren.dialogFragments.learnMoreAboutBoosts.LearnMoreAboutBoostsPresenter;
import com.prilaren.dialogFragments.learnMoreAboutNotes.LearnMoreAboutNotesDialogFragment;
import com.prilaren.dialogFragments.learnMoreAboutNotes.LearnMoreAboutNotesDialogFragment_MembersInjector;
import com.prilaren.dialogFragments.learnMoreAboutNotes.LearnMoreAboutNotesFragmentModule;
import com.prilaren.dialogFragments.learnMoreAboutNotes.LearnMoreAboutNotesFragmentModule_Builder_BindLearnMoreAboutNotesFragmet;
import com.prilaren.dialogFragments.learnMoreAboutNotes.LearnMoreAboutNotesFragmentModule_ProvideLearnMoreAboutNotesPresenterViewFactory;
import com.prilaren.dialogFragments.learnMoreAboutNotes.LearnMoreAboutNotesPresenter;
import com.prilaren.editVersion3.interests.InterestsFragment;
import com.prilaren.editVersion3.interests.InterestsFragment_MembersInjector;
import com.prilaren.editVersion3.interests.InterestsPresenter;
import com.prilaren.home.HomeFragment;
import com.prilaren.home.HomeFragmentModule;
import com.prilaren.home.HomeFragmentModule_Builder_BindHomeFragment;
import com.prilaren.home.HomeFragmentModule_ProvideAdViewFactory;
import com.prilaren.home.HomeFragmentModule_ProvidePresenterViewFactory;
import com.prilaren.home.HomePresenter;
import com.prilaren.linkAccounts.LinkAccountsActivity;
import com.prilaren.linkAccounts.LinkAccountsActivityModule;
import com.prilaren.linkAccounts.LinkAccountsActivityModule_Builder_BindLinkAccountsActivity;
import com.prilaren.linkAccounts.LinkAccountsActivityModule_ProvideLinkAccountsPresenterViewFactory;
import com.prilaren.linkAccounts.LinkAccountsActivity_MembersInjector;
import com.prilaren.linkAccounts.LinkAccountsPresenter;
import com.prilaren.login.LoginActivity;
import com.prilaren.login.LoginActivity_MembersInjector;
import com.prilaren.login.LoginPresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Builds the object graphs for the screens below. Each screen has a subcomponent that is bound to
 * one activity or fragment instance, plus a factory that creates it. All of them read app-wide
 * dependencies through the shared AppComponentImpl.
 */
public final class DaggerAppComponent {
  /**
   * Subcomponent for a single LoginActivity. The presenter's view comes from this subcomponent,
   * not from the repositories in the app component.
   */
  private static final class LoginActivitySubcomponentImpl implements LoginActivityModule_Builder_BindLoginActivity.LoginActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private LoginPresenter loginPresenter() {
      // Six repositories are wrapped with DoubleCheck.lazy, so none is obtained until the
      // presenter first calls get() on its Lazy. After that first call the Lazy keeps returning
      // the same value. Preferences, onboarding config, resources and the navigator are resolved
      // right away. Every call creates a new presenter and new Lazy wrappers, so two presenters
      // never share a Lazy.
      return new LoginPresenter(view(), DoubleCheck.lazy(appComponentImpl.userRepositoryProvider), DoubleCheck.lazy(appComponentImpl.authenticationRepositoryProvider), DoubleCheck.lazy(appComponentImpl.premiumRepositoryProvider), appComponentImpl.provideSharedPreferencesProvider.get(), DoubleCheck.lazy(appComponentImpl.tagRepositoryProvider), DoubleCheck.lazy(appComponentImpl.promptRepositoryProvider), appComponentImpl.provideOnboardingConfigProvider.get(), appComponentImpl.namedString2(), appComponentImpl.provideResourceProvider.get(), appComponentImpl.provideNewOnboardingV2NavigatorProvider.get());
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Returns the instance only for chaining. The inject method above ignores the return value.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      // A fresh presenter is built on every inject call, so injecting the same activity twice
      // replaces its presenter with a new one.
      LoginActivity_MembersInjector.injectLoginPresenter(instance, loginPresenter());
      LoginActivity_MembersInjector.injectPref(instance, appComponentImpl.provideSharedPreferencesProvider.get());
      LoginActivity_MembersInjector.injectMelviNiaHandler(instance, appComponentImpl.provideMelviNiaHandlerProvider.get());
      return instance;
    }
  }

  /**
   * Creates one login subcomponent per activity instance, each with its own new
   * LoginActivityModule.
   */
  private static final class LoginActivitySubcomponentFactory implements LoginActivityModule_Builder_BindLoginActivity.LoginActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LoginActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public LoginActivityModule_Builder_BindLoginActivity.LoginActivitySubcomponent create(
        LoginActivity loginActivity) {
      // A null activity fails here with a NullPointerException. Without this check the failure
      // would surface later, when the view is provided.
      Preconditions.checkNotNull(loginActivity);
      return new LoginActivitySubcomponentImpl(appComponentImpl, new LoginActivityModule(), loginActivity);
    }
  }

  /**
   * Subcomponent for a single LinkAccountsActivity, built the same way as the login one but with a
   * smaller presenter.
   */
  private static final class LinkAccountsActivitySubcomponentImpl implements LinkAccountsActivityModule_Builder_BindLinkAccountsActivity.LinkAccountsActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final LinkAccountsActivitySubcomponentImpl linkAccountsActivitySubcomponentImpl = this;

    private final LinkAccountsActivityModule linkAccountsActivityModule;

    /**
     * This is the instance given to create(). The presenter's view is taken from it, not from the
     * argument passed to inject(), so create() and inject() are expected to receive the same
     * activity.
     */
    private final LinkAccountsActivity arg0;

    private LinkAccountsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        LinkAccountsActivityModule linkAccountsActivityModule, LinkAccountsActivity linkAccountsActivity) {
      this.appComponentImpl = appComponentImpl;
      this.linkAccountsActivityModule = linkAccountsActivityModule;
      this.arg0 = linkAccountsActivity;
    }

    private LinkAccountsPresenter.View view() {
      // The module turns the bound activity into the presenter's View. A different activity passed
      // to inject() would still get a presenter that talks to this one.
      return LinkAccountsActivityModule_ProvideLinkAccountsPresenterViewFactory.provideLinkAccountsPresenterView(linkAccountsActivityModule, arg0);
    }

    private LinkAccountsPresenter linkAccountsPresenter() {
      // Unscoped, so each call yields a new presenter around a new view lookup.
      return new LinkAccountsPresenter(view(), appComponentImpl.namedString());
    }

    @Override
    public void inject(LinkAccountsActivity activity) {
      injectLinkAccountsActivity(activity);
    }

    private LinkAccountsActivity injectLinkAccountsActivity(LinkAccountsActivity instance) {
      // The presenter is set before the handlers here. In the fragment injectors below it is set
      // last.
      LinkAccountsActivity_MembersInjector.injectPresenter(instance, linkAccountsPresenter());
      LinkAccountsActivity_MembersInjector.injectMelviNiaHandler(instance, appComponentImpl.provideMelviNiaHandlerProvider.get());
      LinkAccountsActivity_MembersInjector.injectPremiumHandler(instance, appComponentImpl.providePremiumHandlerProvider.get());
      LinkAccountsActivity_MembersInjector.injectSimpleUserHandler(instance, appComponentImpl.provideSimpleUserHandlerProvider.get());
      return instance;
    }
  }

  private static final class LinkAccountsActivitySubcomponentFactory implements LinkAccountsActivityModule_Builder_BindLinkAccountsActivity.LinkAccountsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LinkAccountsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public LinkAccountsActivityModule_Builder_BindLinkAccountsActivity.LinkAccountsActivitySubcomponent create(
        LinkAccountsActivity linkAccountsActivity) {
      // Rejects a null activity before any module or subcomponent is created.
      Preconditions.checkNotNull(linkAccountsActivity);
      return new LinkAccountsActivitySubcomponentImpl(appComponentImpl, new LinkAccountsActivityModule(), linkAccountsActivity);
    }
  }

  /**
   * Subcomponent for one LearnMoreAboutNotesDialogFragment. It mirrors the Boosts subcomponent
   * below, differing only in the types involved.
   */
  private static final class LearnMoreAboutNotesDialogFragmentSubcomponentImpl implements LearnMoreAboutNotesFragmentModule_Builder_BindLearnMoreAboutNotesFragmet.LearnMoreAboutNotesDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final LearnMoreAboutNotesDialogFragmentSubcomponentImpl learnMoreAboutNotesDialogFragmentSubcomponentImpl = this;

    private final LearnMoreAboutNotesFragmentModule learnMoreAboutNotesFragmentModule;

    /**
     * The bound dialog fragment. view() always reads from this field, never from the inject()
     * argument.
     */
    private final LearnMoreAboutNotesDialogFragment arg0;

    private LearnMoreAboutNotesDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        LearnMoreAboutNotesFragmentModule learnMoreAboutNotesFragmentModule,
        LearnMoreAboutNotesDialogFragment learnMoreAboutNotesDialogFragment) {
      this.appComponentImpl = appComponentImpl;
      this.learnMoreAboutNotesFragmentModule = learnMoreAboutNotesFragmentModule;
      this.arg0 = learnMoreAboutNotesDialogFragment;
    }

    private LearnMoreAboutNotesPresenter.View view() {
      return LearnMoreAboutNotesFragmentModule_ProvideLearnMoreAboutNotesPresenterViewFactory.provideLearnMoreAboutNotesPresenterView(learnMoreAboutNotesFragmentModule, arg0);
    }

    private LearnMoreAboutNotesPresenter learnMoreAboutNotesPresenter() {
      return new LearnMoreAboutNotesPresenter(view(), appComponentImpl.namedString());
    }

    @Override
    public void inject(LearnMoreAboutNotesDialogFragment fragment) {
      injectLearnMoreAboutNotesDialogFragment(fragment);
    }

    private LearnMoreAboutNotesDialogFragment injectLearnMoreAboutNotesDialogFragment(
        LearnMoreAboutNotesDialogFragment instance) {
      // The three handlers are set first and the presenter last. Both presenters are built from
      // the bound fragment, so the order only matters if an injector method does more than assign
      // a field.
      LearnMoreAboutNotesDialogFragment_MembersInjector.injectMelviNiaHandler(instance, appComponentImpl.provideMelviNiaHandlerProvider.get());
      LearnMoreAboutNotesDialogFragment_MembersInjector.injectPremiumHandler(instance, appComponentImpl.providePremiumHandlerProvider.get());
      LearnMoreAboutNotesDialogFragment_MembersInjector.injectSimpleUserHandler(instance, appComponentImpl.provideSimpleUserHandlerProvider.get());
      LearnMoreAboutNotesDialogFragment_MembersInjector.injectPresenter(instance, learnMoreAboutNotesPresenter());
      return instance;
    }
  }

  private static final class LearnMoreAboutNotesDialogFragmentSubcomponentFactory implements LearnMoreAboutNotesFragmentModule_Builder_BindLearnMoreAboutNotesFragmet.LearnMoreAboutNotesDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LearnMoreAboutNotesDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public LearnMoreAboutNotesFragmentModule_Builder_BindLearnMoreAboutNotesFragmet.LearnMoreAboutNotesDialogFragmentSubcomponent create(
        LearnMoreAboutNotesDialogFragment learnMoreAboutNotesDialogFragment) {
      // A null fragment throws a NullPointerException here instead of when the presenter asks for
      // its view.
      Preconditions.checkNotNull(learnMoreAboutNotesDialogFragment);
      return new LearnMoreAboutNotesDialogFragmentSubcomponentImpl(appComponentImpl, new LearnMoreAboutNotesFragmentModule(), learnMoreAboutNotesDialogFragment);
    }
  }

  /**
   * Subcomponent for one LearnMoreAboutBoostsDialogFragment, with the same structure and the same
   * view rule as the Notes one.
   */
  private static final class LearnMoreAboutBoostsDialogFragmentSubcomponentImpl implements LearnMoreAboutBoostsFragmentModule_Builder_BindLearnMoreAboutBoostsFragmet.LearnMoreAboutBoostsDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final LearnMoreAboutBoostsDialogFragmentSubcomponentImpl learnMoreAboutBoostsDialogFragmentSubcomponentImpl = this;

    private final LearnMoreAboutBoostsFragmentModule learnMoreAboutBoostsFragmentModule;

    private final LearnMoreAboutBoostsDialogFragment arg0;

    private LearnMoreAboutBoostsDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        LearnMoreAboutBoostsFragmentModule learnMoreAboutBoostsFragmentModule,
        LearnMoreAboutBoostsDialogFragment learnMoreAboutBoostsDialogFragment) {
      this.appComponentImpl = appComponentImpl;
      this.learnMoreAboutBoostsFragmentModule = learnMoreAboutBoostsFragmentModule;
      this.arg0 = learnMoreAboutBoostsDialogFragment;
    }

    private LearnMoreAboutBoostsPresenter.View view() {
      return LearnMoreAboutBoostsFragmentModule_ProvideLearnMoreAboutBoostsPresenterViewFactory.provideLearnMoreAboutBoostsPresenterView(learnMoreAboutBoostsFragmentModule, arg0);
    }

    private LearnMoreAboutBoostsPresenter learnMoreAboutBoostsPresenter() {
      return new LearnMoreAboutBoostsPresenter(view(), appComponentImpl.namedString());
    }

    @Override
    public void inject(LearnMoreAboutBoostsDialogFragment fragment) {
      injectLearnMoreAboutBoostsDialogFragment(fragment);
    }

    private LearnMoreAboutBoostsDialogFragment injectLearnMoreAboutBoostsDialogFragment(
        LearnMoreAboutBoostsDialogFragment instance) {
      // The handlers come from the app component, and the presenter is built last from the
      // fragment bound at create().
      LearnMoreAboutBoostsDialogFragment_MembersInjector.injectMelviNiaHandler(instance, appComponentImpl.provideMelviNiaHandlerProvider.get());
      LearnMoreAboutBoostsDialogFragment_MembersInjector.injectPremiumHandler(instance, appComponentImpl.providePremiumHandlerProvider.get());
      LearnMoreAboutBoostsDialogFragment_MembersInjector.injectSimpleUserHandler(instance, appComponentImpl.provideSimpleUserHandlerProvider.get());
      LearnMoreAboutBoostsDialogFragment_MembersInjector.injectPresenter(instance, learnMoreAboutBoostsPresenter());
      return instance;
    }
  }

  private static final class LearnMoreAboutBoostsDialogFragmentSubcomponentFactory implements LearnMoreAboutBoostsFragmentModule_Builder_BindLearnMoreAboutBoostsFragmet.LearnMoreAboutBoostsDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LearnMoreAboutBoostsDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public LearnMoreAboutBoostsFragmentModule_Builder_BindLearnMoreAboutBoostsFragmet.LearnMoreAboutBoostsDialogFragmentSubcomponent create(
        LearnMoreAboutBoostsDialogFragment learnMoreAboutBoostsDialogFragment) {
      // Rejects a null fragment before a module is allocated.
      Preconditions.checkNotNull(learnMoreAboutBoostsDialogFragment);
      return new LearnMoreAboutBoostsDialogFragmentSubcomponentImpl(appComponentImpl, new LearnMoreAboutBoostsFragmentModule(), learnMoreAboutBoostsDialogFragment);
    }
  }

  /**
   * Subcomponent for one InterestsFragment. Its presenter depends on the bound fragment for the
   * view and on app-wide values for everything else.
   */
  private static final class InterestsFragmentSubcomponentImpl implements InterestsFragmentModule_Builder_BindInterestsFragment.InterestsFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final InterestsFragmentSubcomponentImpl interestsFragmentSubcomponentImpl = this;

    private final InterestsFragmentModule interestsFragmentModule;

    private final InterestsFragment arg0;

    private InterestsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        InterestsFragmentModule interestsFragmentModule, InterestsFragment interestsFragment) {
      this.appComponentImpl = appComponentImpl;
      this.interestsFragmentModule = interestsFragmentModule;
      this.arg0 = interestsFragment;
    }

    private InterestsPresenter.View view() {
      return InterestsFragmentModule_ProvideInterestsPresenterViewFactory.provideInterestsPresenterView(interestsFragmentModule, arg0);
    }

    private InterestsPresenter interestsPresenter() {
      // Unlike the login presenter, the tag repository is fetched eagerly through get(), so it is
      // obtained as soon as the presenter is constructed.
      return new InterestsPresenter(view(), appComponentImpl.namedString(), appComponentImpl.namedBoolean2(), appComponentImpl.tagRepositoryProvider.get(), appComponentImpl.provideResourceProvider.get(), appComponentImpl.provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(InterestsFragment fragment) {
      injectInterestsFragment(fragment);
    }

    private InterestsFragment injectInterestsFragment(InterestsFragment instance) {
      InterestsFragment_MembersInjector.injectMelviNiaHandler(instance, appComponentImpl.provideMelviNiaHandlerProvider.get());
      InterestsFragment_MembersInjector.injectPremiumHandler(instance, appComponentImpl.providePremiumHandlerProvider.get());
      InterestsFragment_MembersInjector.injectSimpleUserHandler(instance, appComponentImpl.provideSimpleUserHandlerProvider.get());
      // The presenter is injected last, after the three handlers.
      InterestsFragment_MembersInjector.injectPresenter(instance, interestsPresenter());
      return instance;
    }
  }

  private static final class InterestsFragmentSubcomponentFactory implements InterestsFragmentModule_Builder_BindInterestsFragment.InterestsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private InterestsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public InterestsFragmentModule_Builder_BindInterestsFragment.InterestsFragmentSubcomponent create(
        InterestsFragment interestsFragment) {
      // A null fragment fails here instead of deep inside view provision.
      Preconditions.checkNotNull(interestsFragment);
      return new InterestsFragmentSubcomponentImpl(appComponentImpl, new InterestsFragmentModule(), interestsFragment);
    }
  }

  /**
   * Subcomponent for one HomeFragment. It supplies two separate views of the same fragment, one
   * for ads and one for the home presenter.
   */
  private static final class HomeFragmentSubcomponentImpl implements HomeFragmentModule_Builder_BindHomeFragment.HomeFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final HomeFragmentSubcomponentImpl homeFragmentSubcomponentImpl = this;

    private final HomeFragmentModule homeFragmentModule;

    /**
     * Both adView() and view() are derived from this instance through different module methods, so
     * it must be the fragment being injected.
     */
    private final HomeFragment arg0;

    private HomeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        HomeFragmentModule homeFragmentModule, HomeFragment homeFragment) {
      this.appComponentImpl = appComponentImpl;
      this.homeFragmentModule = homeFragmentModule;
      this.arg0 = homeFragment;
    }

    /**
     * Ad-specific view of the bound fragment, kept apart from HomePresenter.View.
     */
    private AdView adView() {
      return HomeFragmentModule_ProvideAdViewFactory.provideAdView(homeFragmentModule, arg0);
    }

    /**
     * Not cached, so every adPresenter() call gets its own new AdRepository. Ad state is therefore
     * not shared between presenters.
     */
    private AdRepository adRepository() {
      return new AdRepository(appComponentImpl.namedString());
    }

    private AdPresenter adPresenter() {
      // namedString() is called here and again inside adRepository(). The repository and the
      // presenter each receive their own result of that call.
      return new AdPresenter(adView(), appComponentImpl.provideSharedPreferencesProvider.get(), appComponentImpl.provideResourceProvider.get(), adRepository(), appComponentImpl.namedString(), appComponentImpl.userRepositoryProvider.get());
    }

    private HomePresenter.View view() {
      return HomeFragmentModule_ProvidePresenterViewFactory.providePresenterView(homeFragmentModule, arg0);
    }

    private HomePresenter homePresenter() {
      // All repositories are obtained eagerly when the presenter is constructed. The prompt
      // repository comes from a method on the app component rather than from a provider field.
      return new HomePresenter(view(), appComponentImpl.provideResourceProvider.get(), appComponentImpl.namedString(), appComponentImpl.provideSharedPreferencesProvider.get(), appComponentImpl.userRepositoryProvider.get(), appComponentImpl.chatRepositoryProvider.get(), appComponentImpl.premiumRepositoryProvider.get(), appComponentImpl.filtersRepositoryProvider.get(), appComponentImpl.promptRepository(), appComponentImpl.experiencesRepositoryProvider.get());
    }

    @Override
    public void inject(HomeFragment fragment) {
      // Hands the fragment to the member injector for this subcomponent. The fields set there
      // reflect the fragment bound at create() time.
      injectHomeFragment(fragment);
    }
  }
}
