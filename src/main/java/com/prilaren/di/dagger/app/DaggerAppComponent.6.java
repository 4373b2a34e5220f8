package com.prilaren.di.dagger.app;
import com.prilaren.di.dagger.activity.LoginActivityModule;
import com.prilaren.di.dagger.activity.LoginActivityModule_Builder_BindLoginActivity;
import com.prilaren.di.dagger.activity.LoginActivityModule_ProvideLoginPresenterViewFactory;
import com.prilaren.helper.mutualcommonandnetworking.login.LoginFragment;
import com.prilaren.helper.mutualcommonandnetworking.login.LoginFragmentModule;
import com.prilaren.helper.mutualcommonandnetworking.login.LoginFragmentModule_Builder_BindLoginFragment;
import com.prilaren.helper.mutualcommonandnetworking.login.LoginFragmentModule_ProvideSeeWhoLikesMePresenterViewFactory;
import com.prilaren.helper.mutualcommonandnetworking.login.LoginFragmentPresenter;
import com.prilaren.helper.mutualcommonandnetworking.login.LoginFragment_MembersInjector;
import com.prilaren.login.LoginActivity;
import com.prilaren.login.LoginPresenter;
import com.prilaren.mediaPreview.MediaPreviewActivity;
import com.prilaren.mediaPreview.MediaPreviewActivityModule;
import com.prilaren.mediaPreview.MediaPreviewActivityModule_Builder_BindIGPreviewActivity;
import com.prilaren.mediaPreview.MediaPreviewActivityModule_ProvideIGPreviewPresenterViewFactory;
import com.prilaren.mediaPreview.MediaPreviewActivity_MembersInjector;
import com.prilaren.mediaPreview.MediaPreviewFragment;
import com.prilaren.mediaPreview.MediaPreviewFragmentModule;
import com.prilaren.mediaPreview.MediaPreviewFragmentModule_Builder_BindIGPreviewActivity;
import com.prilaren.mediaPreview.MediaPreviewFragmentModule_ProvideIGPreviewPresenterViewFactory;
import com.prilaren.mediaPreview.MediaPreviewFragment_MembersInjector;
import com.prilaren.mediaPreview.MediaPreviewPresenter;
import com.prilaren.mutualUpSettings.MutualUpAdapter;
import com.prilaren.mutualUpSettings.MutualUpSettingsFragment;
import com.prilaren.mutualUpSettings.MutualUpSettingsFragmentModule;
import com.prilaren.mutualUpSettings.MutualUpSettingsFragmentModule_Builder_BindSettingsFragment;
import com.prilaren.mutualUpSettings.MutualUpSettingsFragmentModule_ProvideAppBuggyPresenterViewFactory;
import com.prilaren.mutualUpSettings.MutualUpSettingsFragmentModule_ProvideSettingsAdapterFactory;
import com.prilaren.mutualUpSettings.MutualUpSettingsFragment_MembersInjector;
import com.prilaren.mutualUpSettings.MutualUpSettingsPresenter;
import com.prilaren.newMain.NewMainActivity;
import com.prilaren.newMain.NewMainActivityModule;
import com.prilaren.newMain.NewMainActivityModule_Builder_BindNewMainActivity;
import com.prilaren.newMain.NewMainActivity_MembersInjector;
import com.prilaren.newOnboardingV2.mutualUpPromotion.MutualUpPromotionActivity;
import com.prilaren.newOnboardingV2.mutualUpPromotion.MutualUpPromotionActivity_MembersInjector;
import com.prilaren.newOnboardingV2.mutualUpPromotion.MutualUpPromotionModule;
import com.prilaren.newOnboardingV2.mutualUpPromotion.MutualUpPromotionModule_Builder_BindMutualUpPromotionActivity;
import com.prilaren.newOnboardingV2.mutualUpPromotion.MutualUpPromotionModule_ProvideArchivePresenterViewFactory;
import com.prilaren.newOnboardingV2.mutualUpPromotion.MutualUpPromotionPresenter;
import dagger.internal.Preconditions;

/**
 * Each screen gets a factory and a subcomponent. Every factory keeps the shared AppComponentImpl,
 * so each subcomponent reads the same app-wide providers. Only the module and the activity or
 * fragment differ per subcomponent.
 */
public final class DaggerAppComponent {
  private static final class LoginActivitySubcomponentImpl
      implements LoginActivityModule_Builder_BindLoginActivity.LoginActivitySubcomponent {
    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final LoginActivityModule loginActivityModule;

    private final LoginActivity arg0;

    private LoginActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        LoginActivityModule loginActivityModule, LoginActivity arg0) {
      this.appComponentImpl = appComponentImpl;
      this.loginActivityModule = loginActivityModule;
      this.arg0 = arg0;
    }

    private LoginPresenter.View view() {
      return LoginActivityModule_ProvideLoginPresenterViewFactory.provideLoginPresenterView(loginActivityModule, arg0);
    }

  }

  private static final class LoginFragmentSubcomponentFactory
      implements LoginFragmentModule_Builder_BindLoginFragment.LoginFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LoginFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public LoginFragmentModule_Builder_BindLoginFragment.LoginFragmentSubcomponent create(LoginFragment fragment) {
      // Fails fast with a NullPointerException here. Otherwise a null fragment would be stored as
      // arg0 and only fail later, inside view() or the presenter.
      Preconditions.checkNotNull(fragment);
      // A new module is made on every call, so no module state carries over between subcomponents.
      // The result is tied to this one fragment and should not be reused for another fragment
      // instance.
      return new LoginFragmentSubcomponentImpl(appComponentImpl, new LoginFragmentModule(), fragment);
    }
  }

  /**
   * Builds the presenter and injects members for one LoginFragment, whose fragment was fixed when
   * the factory created this object.
   */
  private static final class LoginFragmentSubcomponentImpl
      implements LoginFragmentModule_Builder_BindLoginFragment.LoginFragmentSubcomponent {
    private final LoginFragmentSubcomponentImpl loginFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final LoginFragmentModule loginFragmentModule;

    private final LoginFragment arg0;

    private LoginFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        LoginFragmentModule loginFragmentModule, LoginFragment arg0) {
      this.appComponentImpl = appComponentImpl;
      this.loginFragmentModule = loginFragmentModule;
      this.arg0 = arg0;
    }

    /**
     * The View comes from arg0, the fragment given to the factory. It does not come from the
     * instance passed to inject().
     */
    private LoginFragmentPresenter.View view() {
      return LoginFragmentModule_ProvideSeeWhoLikesMePresenterViewFactory.provideSeeWhoLikesMePresenterView(loginFragmentModule, arg0);
    }

    /**
     * Builds a new presenter on every call; nothing here caches it. Each provider's get() is also
     * called again. Whether those calls return shared objects depends on the providers' scopes,
     * not on this method.
     */
    private LoginFragmentPresenter loginFragmentPresenter() {
      return new LoginFragmentPresenter(view(), appComponentImpl.provideSharedPreferencesProvider.get(), appComponentImpl.authenticationRepositoryProvider.get(), appComponentImpl.providePatchUserHandlerProvider.get(), appComponentImpl.namedString2(), appComponentImpl.provideResourceProvider.get());
    }

    /**
     * The presenter is built and assigned first. Its constructor runs before configFile and the
     * help handler are set on the fragment. If it calls back into the View, it must not expect
     * those fields yet.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      LoginFragment_MembersInjector.injectPresenter(instance, loginFragmentPresenter());
      LoginFragment_MembersInjector.injectConfigFile(instance, appComponentImpl.provideConfigHandlerProvider.get());
      LoginFragment_MembersInjector.injectMelviNiaHandler(instance, appComponentImpl.provideZendeskHandlerProvider.get());
      return instance;
    }

    /**
     * Pass the same fragment that was given to create(). The presenter's View is built from that
     * stored fragment, but the fields are set on the argument here.
     */
    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }
  }

  private static final class MediaPreviewActivitySubcomponentFactory
      implements MediaPreviewActivityModule_Builder_BindIGPreviewActivity.MediaPreviewActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MediaPreviewActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public MediaPreviewActivityModule_Builder_BindIGPreviewActivity.MediaPreviewActivitySubcomponent create(MediaPreviewActivity activity) {
      // Rejects a null activity here rather than failing later in view().
      Preconditions.checkNotNull(activity);
      return new MediaPreviewActivitySubcomponentImpl(appComponentImpl, new MediaPreviewActivityModule(), activity);
    }
  }

  private static final class MediaPreviewActivitySubcomponentImpl
      implements MediaPreviewActivityModule_Builder_BindIGPreviewActivity.MediaPreviewActivitySubcomponent {
    private final MediaPreviewActivitySubcomponentImpl mediaPreviewActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MediaPreviewActivityModule mediaPreviewActivityModule;

    private final MediaPreviewActivity arg0;

    private MediaPreviewActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        MediaPreviewActivityModule mediaPreviewActivityModule, MediaPreviewActivity arg0) {
      this.appComponentImpl = appComponentImpl;
      this.mediaPreviewActivityModule = mediaPreviewActivityModule;
      this.arg0 = arg0;
    }

    /**
     * Builds the View from the stored activity, not from the instance passed to inject().
     */
    private MediaPreviewPresenter.View view() {
      return MediaPreviewActivityModule_ProvideIGPreviewPresenterViewFactory.provideIGPreviewPresenterView(mediaPreviewActivityModule, arg0);
    }

    /**
     * Makes a new presenter per call. Calling inject() twice on the same activity gives it a
     * second, separate presenter.
     */
    private MediaPreviewPresenter mediaPreviewPresenter() {
      return new MediaPreviewPresenter(view(), appComponentImpl.namedString(), appComponentImpl.provideSharedPreferencesProvider.get(), appComponentImpl.provideResourceProvider.get(), appComponentImpl.userRepositoryProvider.get());
    }

    /**
     * Order matters here. The three handlers are set before the presenter is built, but pref is
     * set only after. A presenter constructor that reaches pref through the View would find it
     * unset.
     */
    private MediaPreviewActivity injectMediaPreviewActivity(MediaPreviewActivity instance) {
      MediaPreviewActivity_MembersInjector.injectMelviNiaHandler(instance, appComponentImpl.provideMelviNiaHandlerProvider.get());
      MediaPreviewActivity_MembersInjector.injectPremiumHandler(instance, appComponentImpl.providePremiumHandlerProvider.get());
      MediaPreviewActivity_MembersInjector.injectSimpleUserHandler(instance, appComponentImpl.provideSimpleUserHandlerProvider.get());
      MediaPreviewActivity_MembersInjector.injectPresenter(instance, mediaPreviewPresenter());
      MediaPreviewActivity_MembersInjector.injectPref(instance, appComponentImpl.provideSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Call with the same activity passed to create(), because the presenter's View is built from
     * that one.
     */
    @Override
    public void inject(MediaPreviewActivity activity) {
      injectMediaPreviewActivity(activity);
    }
  }

  private static final class MediaPreviewFragmentSubcomponentFactory
      implements MediaPreviewFragmentModule_Builder_BindIGPreviewActivity.MediaPreviewFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MediaPreviewFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public MediaPreviewFragmentModule_Builder_BindIGPreviewActivity.MediaPreviewFragmentSubcomponent create(MediaPreviewFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MediaPreviewFragmentSubcomponentImpl(appComponentImpl, new MediaPreviewFragmentModule(), fragment);
    }
  }

  private static final class MediaPreviewFragmentSubcomponentImpl
      implements MediaPreviewFragmentModule_Builder_BindIGPreviewActivity.MediaPreviewFragmentSubcomponent {
    private final MediaPreviewFragmentSubcomponentImpl mediaPreviewFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MediaPreviewFragmentModule mediaPreviewFragmentModule;

    private final MediaPreviewFragment arg0;

    private MediaPreviewFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MediaPreviewFragmentModule mediaPreviewFragmentModule, MediaPreviewFragment arg0) {
      this.appComponentImpl = appComponentImpl;
      this.mediaPreviewFragmentModule = mediaPreviewFragmentModule;
      this.arg0 = arg0;
    }

    /**
     * This mirrors the activity version. Only the module and the host that supply the View differ.
     */
    private MediaPreviewPresenter.View view() {
      return MediaPreviewFragmentModule_ProvideIGPreviewPresenterViewFactory.provideIGPreviewPresenterView(mediaPreviewFragmentModule, arg0);
    }

    /**
     * Same argument list and order as the activity's presenter. If the MediaPreviewPresenter
     * constructor changes, both places must change together.
     */
    private MediaPreviewPresenter mediaPreviewPresenter() {
      return new MediaPreviewPresenter(view(), appComponentImpl.namedString(), appComponentImpl.provideSharedPreferencesProvider.get(), appComponentImpl.provideResourceProvider.get(), appComponentImpl.userRepositoryProvider.get());
    }

    /**
     * Same order as the activity: the handlers go in before the presenter, and pref after it.
     */
    private MediaPreviewFragment injectMediaPreviewFragment(MediaPreviewFragment instance) {
      MediaPreviewFragment_MembersInjector.injectMelviNiaHandler(instance, appComponentImpl.provideMelviNiaHandlerProvider.get());
      MediaPreviewFragment_MembersInjector.injectPremiumHandler(instance, appComponentImpl.providePremiumHandlerProvider.get());
      MediaPreviewFragment_MembersInjector.injectSimpleUserHandler(instance, appComponentImpl.provideSimpleUserHandlerProvider.get());
      MediaPreviewFragment_MembersInjector.injectPresenter(instance, mediaPreviewPresenter());
      MediaPreviewFragment_MembersInjector.injectPref(instance, appComponentImpl.provideSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Must receive the fragment given to create(), since view() reads that stored fragment.
     */
    @Override
    public void inject(MediaPreviewFragment fragment) {
      injectMediaPreviewFragment(fragment);
    }
  }

  private static final class MutualUpPromotionActivitySubcomponentFactory
      implements MutualUpPromotionModule_Builder_BindMutualUpPromotionActivity.MutualUpPromotionActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MutualUpPromotionActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public MutualUpPromotionModule_Builder_BindMutualUpPromotionActivity.MutualUpPromotionActivitySubcomponent create(MutualUpPromotionActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MutualUpPromotionActivitySubcomponentImpl(appComponentImpl, new MutualUpPromotionModule(), activity);
    }
  }

  private static final class MutualUpPromotionActivitySubcomponentImpl
      implements MutualUpPromotionModule_Builder_BindMutualUpPromotionActivity.MutualUpPromotionActivitySubcomponent {
    private final MutualUpPromotionActivitySubcomponentImpl mutualUpPromotionActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MutualUpPromotionModule mutualUpPromotionModule;

    private final MutualUpPromotionActivity arg0;

    private MutualUpPromotionActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        MutualUpPromotionModule mutualUpPromotionModule, MutualUpPromotionActivity arg0) {
      this.appComponentImpl = appComponentImpl;
      this.mutualUpPromotionModule = mutualUpPromotionModule;
      this.arg0 = arg0;
    }

    private MutualUpPromotionPresenter.View view() {
      return MutualUpPromotionModule_ProvideArchivePresenterViewFactory.provideArchivePresenterView(mutualUpPromotionModule, arg0);
    }

    /**
     * Only the user repository and resource provider go into this presenter. No shared preferences
     * are passed in.
     */
    private MutualUpPromotionPresenter mutualUpPromotionPresenter() {
      return new MutualUpPromotionPresenter(view(), appComponentImpl.userRepositoryProvider.get(), appComponentImpl.provideResourceProvider.get());
    }

    /**
     * The presenter is the only member set on this activity.
     */
    private MutualUpPromotionActivity injectMutualUpPromotionActivity(MutualUpPromotionActivity instance) {
      MutualUpPromotionActivity_MembersInjector.injectPresenter(instance, mutualUpPromotionPresenter());
      return instance;
    }

    /**
     * The instance should be the one passed to create(), because the View comes from the stored
     * activity.
     */
    @Override
    public void inject(MutualUpPromotionActivity activity) {
      injectMutualUpPromotionActivity(activity);
    }
  }

  private static final class MutualUpSettingsFragmentSubcomponentFactory
      implements MutualUpSettingsFragmentModule_Builder_BindSettingsFragment.MutualUpSettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MutualUpSettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public MutualUpSettingsFragmentModule_Builder_BindSettingsFragment.MutualUpSettingsFragmentSubcomponent create(MutualUpSettingsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MutualUpSettingsFragmentSubcomponentImpl(appComponentImpl, new MutualUpSettingsFragmentModule(), fragment);
    }
  }

  private static final class MutualUpSettingsFragmentSubcomponentImpl
      implements MutualUpSettingsFragmentModule_Builder_BindSettingsFragment.MutualUpSettingsFragmentSubcomponent {
    private final MutualUpSettingsFragmentSubcomponentImpl mutualUpSettingsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MutualUpSettingsFragmentModule mutualUpSettingsFragmentModule;

    private final MutualUpSettingsFragment arg0;

    private MutualUpSettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MutualUpSettingsFragmentModule mutualUpSettingsFragmentModule,
        MutualUpSettingsFragment arg0) {
      this.appComponentImpl = appComponentImpl;
      this.mutualUpSettingsFragmentModule = mutualUpSettingsFragmentModule;
      this.arg0 = arg0;
    }

    private MutualUpSettingsPresenter.View view() {
      return MutualUpSettingsFragmentModule_ProvideAppBuggyPresenterViewFactory.provideAppBuggyPresenterView(mutualUpSettingsFragmentModule, arg0);
    }

    private MutualUpSettingsPresenter mutualUpSettingsPresenter() {
      // The presenter gets only the View and namedString(). Other data for this screen reaches the
      // fragment through the fields set below.
      return new MutualUpSettingsPresenter(view(), appComponentImpl.namedString());
    }

    /**
     * The adapter is built from the fragment itself plus shared preferences. It is created during
     * injection, before premiumRepo, userRepo, pref and experiencesRepo are set on that fragment.
     * The adapter's setup must not read those fields.
     */
    private MutualUpAdapter mutualUpAdapter() {
      return MutualUpSettingsFragmentModule_ProvideSettingsAdapterFactory.provideSettingsAdapter(mutualUpSettingsFragmentModule, arg0, appComponentImpl.provideSharedPreferencesProvider.get());
    }

    /**
     * Order matters. The help handler is set first, then the presenter and adapter are built and
     * assigned, and the repositories and pref come last. Objects built midway see the fragment
     * only partly filled.
     */
    private MutualUpSettingsFragment injectMutualUpSettingsFragment(MutualUpSettingsFragment instance) {
      MutualUpSettingsFragment_MembersInjector.injectMelviNiaHandler(instance, appComponentImpl.provideMelviNiaHandlerProvider.get());
      MutualUpSettingsFragment_MembersInjector.injectPresenter(instance, mutualUpSettingsPresenter());
      MutualUpSettingsFragment_MembersInjector.injectAdapter(instance, mutualUpAdapter());
      MutualUpSettingsFragment_MembersInjector.injectPremiumRepo(instance, appComponentImpl.premiumRepositoryProvider.get());
      // Comes from namedString(), the same method that supplied the presenter's argument at
      // construction. These are two separate calls, made at different points in the injection.
      MutualUpSettingsFragment_MembersInjector.injectSignedInUserId(instance, appComponentImpl.namedString());
      MutualUpSettingsFragment_MembersInjector.injectUserRepo(instance, appComponentImpl.userRepositoryProvider.get());
      MutualUpSettingsFragment_MembersInjector.injectPref(instance, appComponentImpl.provideSharedPreferencesProvider.get());
      MutualUpSettingsFragment_MembersInjector.injectExperiencesRepo(instance, appComponentImpl.experiencesRepositoryProvider.get());
      return instance;
    }

    /**
     * Pass the fragment given to create(). Both the View and the adapter are built from that
     * stored fragment.
     */
    @Override
    public void inject(MutualUpSettingsFragment fragment) {
      injectMutualUpSettingsFragment(fragment);
    }
  }

  private static final class NewMainActivitySubcomponentFactory
      implements NewMainActivityModule_Builder_BindNewMainActivity.NewMainActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private NewMainActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public NewMainActivityModule_Builder_BindNewMainActivity.NewMainActivitySubcomponent create(NewMainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NewMainActivitySubcomponentImpl(appComponentImpl, new NewMainActivityModule(), activity);
    }
  }

  private static final class NewMainActivitySubcomponentImpl
      implements NewMainActivityModule_Builder_BindNewMainActivity.NewMainActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private NewMainActivity injectNewMainActivity(NewMainActivity instance) {
      NewMainActivity_MembersInjector.injectMelviNiaHandler(instance, appComponentImpl.provideMelviNiaHandlerProvider.get());
      NewMainActivity_MembersInjector.injectPresenter(instance, newMainPresenter());
      NewMainActivity_MembersInjector.injectPref(instance, appComponentImpl.provideSharedPreferencesProvider.get());
      NewMainActivity_MembersInjector.injectUserRepo(instance, appComponentImpl.userRepositoryProvider.get());
      NewMainActivity_MembersInjector.injectMiscRepo(instance, appComponentImpl.miscellaneousRepositoryProvider.get());
      NewMainActivity_MembersInjector.injectSignedInUserId(instance, appComponentImpl.namedString());
      NewMainActivity_MembersInjector.injectPusher(instance, appComponentImpl.providePusherProvider.get());
      NewMainActivity_MembersInjector.injectPremiumRepo(instance, appComponentImpl.premiumRepositoryProvider.get());
      return instance;
    }
  }
}
