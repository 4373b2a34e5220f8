package com.prilaren.di.dagger.app;
import com.prilaren.account.AccountFragment;
import com.prilaren.account.AccountFragmentModule;
import com.prilaren.account.AccountFragmentModule_Builder_BindSettingsFragment;
import com.prilaren.account.AccountFragment_MembersInjector;
import com.prilaren.editVersion3.aboutYou.AboutYouFragment;
import com.prilaren.editVersion3.aboutYou.AboutYouFragmentModule;
import com.prilaren.editVersion3.aboutYou.AboutYouFragmentModule_Builder_BindAboutYouFragment;
import com.prilaren.editVersion3.aboutYou.AboutYouFragmentModule_ProvideAboutYouPresenterViewFactory;
import com.prilaren.editVersion3.aboutYou.AboutYouFragment_MembersInjector;
import com.prilaren.editVersion3.aboutYou.AboutYouPresenter;
import com.prilaren.moreInfo.aboutUser.AboutUserFragment;
import com.prilaren.moreInfo.aboutUser.AboutUserFragmentModule;
import com.prilaren.moreInfo.aboutUser.AboutUserFragmentModule_Builder_BindAboutUserFragmet;
import com.prilaren.moreInfo.aboutUser.AboutUserFragmentModule_ProvideAboutUserPresenterViewFactory;
import com.prilaren.moreInfo.aboutUser.AboutUserFragment_MembersInjector;
import com.prilaren.moreInfo.aboutUser.AboutUserPresenter;
import dagger.internal.Preconditions;

/**
 * Each fragment type gets a factory and a subcomponent. The factory builds one subcomponent per
 * fragment instance, and all of them share the single AppComponentImpl for app-wide providers.
 */
public final class DaggerAppComponent {
  private static final class AccountFragmentSubcomponentImpl
      implements AccountFragmentModule_Builder_BindSettingsFragment.AccountFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * The presenter is injected last, after every repository and handler field is set. The same
     * namedString() value that becomes the signed-in user id is also available to the presenter.
     */
    private AccountFragment injectAccountFragment(AccountFragment instance) {
      AccountFragment_MembersInjector.injectPremiumRepo(instance, appComponentImpl.premiumRepositoryProvider.get());
      AccountFragment_MembersInjector.injectUserRepo(instance, appComponentImpl.userRepositoryProvider.get());
      AccountFragment_MembersInjector.injectPref(instance, appComponentImpl.provideSharedPreferencesProvider.get());
      AccountFragment_MembersInjector.injectSignedInUserId(instance, appComponentImpl.namedString());
      AccountFragment_MembersInjector.injectMelviNiaHandler(instance, appComponentImpl.provideMelviNiaHandlerProvider.get());
      AccountFragment_MembersInjector.injectPremiumHandler(instance, appComponentImpl.providePremiumHandlerProvider.get());
      AccountFragment_MembersInjector.injectPresenter(instance, accountPresenter());
      return instance;
    }
  }

  private static final class AccountFragmentSubcomponentFactory
      implements AccountFragmentModule_Builder_BindSettingsFragment.AccountFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public AccountFragmentModule_Builder_BindSettingsFragment.AccountFragmentSubcomponent create(AccountFragment accountFragment) {
      // A null fragment fails here with NullPointerException, before any subcomponent exists, so a
      // subcomponent never holds a null fragment.
      Preconditions.checkNotNull(accountFragment);
      // A fresh module is created per subcomponent, so module state is never shared between two
      // fragments.
      return new AccountFragmentSubcomponentImpl(appComponentImpl, new AccountFragmentModule(), accountFragment);
    }

    private AccountFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  private static final class AboutYouFragmentSubcomponentImpl
      implements AboutYouFragmentModule_Builder_BindAboutYouFragment.AboutYouFragmentSubcomponent {
    private final AboutYouFragmentSubcomponentImpl aboutYouFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AboutYouFragmentModule aboutYouFragmentModule;

    private final AboutYouFragment aboutYouFragment;

    @Override
    public void inject(AboutYouFragment fragment) {
      injectAboutYouFragment(fragment);
    }

    /**
     * The view always comes from the fragment captured at creation, not the one passed to
     * inject(). Call inject() with that same instance, or the presenter will talk to a different
     * fragment.
     */
    private AboutYouPresenter.View view() {
      return AboutYouFragmentModule_ProvideAboutYouPresenterViewFactory.provideAboutYouPresenterView(aboutYouFragmentModule, aboutYouFragment);
    }

    /**
     * A new presenter is built on every call, because nothing here caches it. Each injection
     * therefore hands the fragment its own presenter.
     */
    private AboutYouPresenter aboutYouPresenter() {
      return new AboutYouPresenter(view(), appComponentImpl.namedString(), appComponentImpl.userRepositoryProvider.get(), appComponentImpl.promptRepository(), appComponentImpl.provideResourceProvider.get(), appComponentImpl.provideSharedPreferencesProvider.get());
    }

    private AboutYouFragment injectAboutYouFragment(AboutYouFragment instance) {
      AboutYouFragment_MembersInjector.injectPresenter(instance, aboutYouPresenter());
      return instance;
    }

    /**
     * Only the factory calls this constructor, and it checks the fragment for null first.
     */
    private AboutYouFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AboutYouFragmentModule aboutYouFragmentModuleParam, AboutYouFragment aboutYouFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.aboutYouFragmentModule = aboutYouFragmentModuleParam;
      this.aboutYouFragment = aboutYouFragmentParam;
    }
  }

  /**
   * This factory holds only the app component, so one factory can create any number of independent
   * subcomponents.
   */
  private static final class AboutYouFragmentSubcomponentFactory
      implements AboutYouFragmentModule_Builder_BindAboutYouFragment.AboutYouFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public AboutYouFragmentModule_Builder_BindAboutYouFragment.AboutYouFragmentSubcomponent create(AboutYouFragment aboutYouFragment) {
      Preconditions.checkNotNull(aboutYouFragment);
      return new AboutYouFragmentSubcomponentImpl(appComponentImpl, new AboutYouFragmentModule(), aboutYouFragment);
    }

    private AboutYouFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  private static final class AboutUserFragmentSubcomponentImpl
      implements AboutUserFragmentModule_Builder_BindAboutUserFragmet.AboutUserFragmentSubcomponent {
    private final AboutUserFragmentSubcomponentImpl aboutUserFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AboutUserFragmentModule aboutUserFragmentModule;

    private final AboutUserFragment aboutUserFragment;

    @Override
    public void inject(AboutUserFragment fragment) {
      injectAboutUserFragment(fragment);
    }

    /**
     * As with the other view(), this is built from the creation-time fragment on each call.
     */
    private AboutUserPresenter.View view() {
      return AboutUserFragmentModule_ProvideAboutUserPresenterViewFactory.provideAboutUserPresenterView(aboutUserFragmentModule, aboutUserFragment);
    }

    private AboutUserPresenter aboutUserPresenter() {
      // This receives the same namedString() value that is injected below as the signed-in user
      // id, so both stay consistent for one fragment.
      return new AboutUserPresenter(view(), appComponentImpl.namedString());
    }

    /**
     * The presenter is constructed before the tag, premium and user repositories, preferences and
     * resources are set on the fragment. Its constructor therefore cannot read those fragment
     * fields.
     */
    private AboutUserFragment injectAboutUserFragment(AboutUserFragment instance) {
      AboutUserFragment_MembersInjector.injectMelviNiaHandler(instance, appComponentImpl.provideMelviNiaHandlerProvider.get());
      AboutUserFragment_MembersInjector.injectPresenter(instance, aboutUserPresenter());
      AboutUserFragment_MembersInjector.injectTagRepo(instance, appComponentImpl.tagRepositoryProvider.get());
      AboutUserFragment_MembersInjector.injectPremiumRepo(instance, appComponentImpl.premiumRepositoryProvider.get());
      AboutUserFragment_MembersInjector.injectUserRepo(instance, appComponentImpl.userRepositoryProvider.get());
      AboutUserFragment_MembersInjector.injectPref(instance, appComponentImpl.provideSharedPreferencesProvider.get());
      AboutUserFragment_MembersInjector.injectRes(instance, appComponentImpl.provideResourceProvider.get());
      AboutUserFragment_MembersInjector.injectSignedInUserId(instance, appComponentImpl.namedString());
      return instance;
    }

    private AboutUserFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AboutUserFragmentModule aboutUserFragmentModuleParam, AboutUserFragment aboutUserFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.aboutUserFragmentModule = aboutUserFragmentModuleParam;
      this.aboutUserFragment = aboutUserFragmentParam;
    }
  }

  private static final class AboutUserFragmentSubcomponentFactory
      implements AboutUserFragmentModule_Builder_BindAboutUserFragmet.AboutUserFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public AboutUserFragmentModule_Builder_BindAboutUserFragmet.AboutUserFragmentSubcomponent create(AboutUserFragment aboutUserFragment) {
      Preconditions.checkNotNull(aboutUserFragment);
      return new AboutUserFragmentSubcomponentImpl(appComponentImpl, new AboutUserFragmentModule(), aboutUserFragment);
    }

    private AboutUserFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }
}
