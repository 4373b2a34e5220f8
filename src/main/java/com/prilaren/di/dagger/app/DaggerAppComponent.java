package com.prilaren.di.dagger.app;
import com.prilaren.dates.datessdk.zeroLatLng.ZeroLatLngActivity;
import com.prilaren.dates.datessdk.zeroLatLng.ZeroLatLngActivityModule_Builder_BindZeroLatLngActivity;
import com.prilaren.dates.datessdk.zeroLatLng.ZeroLatLngActivity_MembersInjector;
import com.prilaren.dates.datessdk.zeroLatLng.ZeroLatLngPresenter;
import com.prilaren.di.dagger.activity.VideoCallActivityModule;
import com.prilaren.di.dagger.activity.VideoCallActivityModule_Builder_BindVideoCallActivity;
import com.prilaren.di.dagger.activity.VideoCallActivityModule_ProvideVideoCallPresenterViewFactory;
import com.prilaren.di.dagger.fragment.UploadPhotoFragmentModule;
import com.prilaren.di.dagger.fragment.UploadPhotoFragmentModule_Builder_BindUploadPhotoFragment;
import com.prilaren.di.dagger.fragment.UploadPhotoFragmentModule_ProvideUploadPhotoPresenterViewFactory;
import com.prilaren.di.dagger.fragment.VerifyIdentityFragmentModule;
import com.prilaren.di.dagger.fragment.VerifyIdentityFragmentModule_Builder_BindVerifyIdentityFragment;
import com.prilaren.di.dagger.fragment.VerifyIdentityFragmentModule_ProvideVerifyIdentityPresenterViewFactory;
import com.prilaren.editVersion3.uploadPhoto.UploadPhotoFragment;
import com.prilaren.editVersion3.uploadPhoto.UploadPhotoFragment_MembersInjector;
import com.prilaren.editVersion3.uploadPhoto.UploadPhotoPresenter;
import com.prilaren.editVersion3.verifyIdentity.VerifyIdentityFragment;
import com.prilaren.editVersion3.verifyIdentity.VerifyIdentityFragment_MembersInjector;
import com.prilaren.editVersion3.verifyIdentity.VerifyIdentityPresenter;
import com.prilaren.speedDating.list.SpeedDatingListFragment;
import com.prilaren.speedDating.list.SpeedDatingListFragmentModule;
import com.prilaren.speedDating.list.SpeedDatingListFragmentModule_Builder_BindSettingsFragmet;
import com.prilaren.speedDating.list.SpeedDatingListFragmentModule_ProvideSettingsPresenterViewFactory;
import com.prilaren.speedDating.list.SpeedDatingListPresenter;
import com.prilaren.videoCall.VideoCallActivity;
import com.prilaren.videoCall.VideoCallActivity_MembersInjector;
import com.prilaren.videoCall.VideoCallPresenter;
import com.prilaren.videoCall.answerCall.VideoAnswerPresenter;
import com.prilaren.videoCall.answerCall.VideoCallAnswerActivity;
import com.prilaren.videoCall.answerCall.VideoCallAnswerActivityModule;
import com.prilaren.videoCall.answerCall.VideoCallAnswerActivityModule_Builder_BindVideoCallAnswerActivity;
import com.prilaren.videoCall.answerCall.VideoCallAnswerActivityModule_ProvideVideoAnswerPresenterViewFactory;
import com.prilaren.videoCall.answerCall.VideoCallAnswerActivity_MembersInjector;
import com.prilaren.welcome.WelcomeActivity;
import com.prilaren.welcome.WelcomeActivityModule;
import com.prilaren.welcome.WelcomeActivityModule_Builder_BindWelcomeActivity;
import com.prilaren.welcome.WelcomeActivityModule_ProvideWelcomePresenterViewFactory;
import com.prilaren.welcome.WelcomeActivity_MembersInjector;
import com.prilaren.welcome.WelcomePresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Holds the app component and one subcomponent plus factory per screen. It cannot be instantiated;
 * the only entry point is builder().
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  /**
   * Each call returns a new Builder, so separate calls configure independent components.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Per-activity subcomponent for ZeroLatLngActivity. It keeps only the app component, and every
   * binding comes from there.
   */
  private static final class ZeroLatLngActivitySubcomponentImpl implements ZeroLatLngActivityModule_Builder_BindZeroLatLngActivity.ZeroLatLngActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ZeroLatLngActivitySubcomponentImpl zeroLatLngActivitySubcomponentImpl = this;

    /**
     * The activity argument is checked for null by the factory but not stored.
     */
    private ZeroLatLngActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl, ZeroLatLngActivity zeroLatLngActivity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Takes the user id string, the experiences repository and the simple user handler from the
     * app component; a new presenter is made per call.
     */
    private ZeroLatLngPresenter zeroLatLngPresenter() {
      return new ZeroLatLngPresenter(appComponentImpl.namedString(), appComponentImpl.experiencesRepositoryProvider.get(), appComponentImpl.provideSimpleUserHandlerProvider.get());
    }

    @Override
    public void inject(ZeroLatLngActivity zeroLatLngActivity) {
      injectZeroLatLngActivity(zeroLatLngActivity);
    }

    /**
     * Fields are set in this order, and the presenter is constructed after the three handlers have
     * been fetched. Returns the same instance it was given.
     */
    private ZeroLatLngActivity injectZeroLatLngActivity(ZeroLatLngActivity instance) {
      ZeroLatLngActivity_MembersInjector.injectMelviNiaHandler(instance, appComponentImpl.provideZendeskHandlerProvider.get());
      ZeroLatLngActivity_MembersInjector.injectPremiumHandler(instance, appComponentImpl.providePremiumHandlerProvider2.get());
      ZeroLatLngActivity_MembersInjector.injectSimpleUserHandler(instance, appComponentImpl.provideSimpleUserHandlerProvider.get());
      // The presenter is built here, during injection, so a second inject() on the same
      // subcomponent assigns a brand-new presenter rather than reusing the first.
      ZeroLatLngActivity_MembersInjector.injectPresenter(instance, zeroLatLngPresenter());
      ZeroLatLngActivity_MembersInjector.injectPref(instance, appComponentImpl.provideSharedPreferencesProvider.get());
      ZeroLatLngActivity_MembersInjector.injectZeroLatLngInteractor(instance, appComponentImpl.provideZeroLatLngHandlerProvider.get());
      return instance;
    }
  }

  /**
   * Factory that creates one ZeroLatLngActivity subcomponent per activity instance, all sharing
   * one app component.
   */
  private static final class ZeroLatLngActivitySubcomponentFactory implements ZeroLatLngActivityModule_Builder_BindZeroLatLngActivity.ZeroLatLngActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ZeroLatLngActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ZeroLatLngActivityModule_Builder_BindZeroLatLngActivity.ZeroLatLngActivitySubcomponent create(
        ZeroLatLngActivity zeroLatLngActivity) {
      // Preconditions.checkNotNull throws a NullPointerException for a null activity, so the
      // failure shows up here at create() rather than later inside inject().
      Preconditions.checkNotNull(zeroLatLngActivity);
      return new ZeroLatLngActivitySubcomponentImpl(appComponentImpl, zeroLatLngActivity);
    }
  }

  /**
   * Per-activity subcomponent for WelcomeActivity. The module and the activity are both kept
   * because view() needs them each time it runs.
   */
  private static final class WelcomeActivitySubcomponentImpl implements WelcomeActivityModule_Builder_BindWelcomeActivity.WelcomeActivitySubcomponent {
    private final WelcomeActivityModule welcomeActivityModule;

    private final AppComponentImpl appComponentImpl;

    private final WelcomeActivity welcomeActivity;

    private final WelcomeActivitySubcomponentImpl welcomeActivitySubcomponentImpl = this;

    /**
     * All three references are required. None is null-checked here; create() checks only the
     * activity.
     */
    private WelcomeActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        WelcomeActivityModule welcomeActivityModuleParam, WelcomeActivity welcomeActivityParam) {
      this.appComponentImpl = appComponentImpl;
      this.welcomeActivityModule = welcomeActivityModuleParam;
      this.welcomeActivity = welcomeActivityParam;
    }

    /**
     * Not cached: each call asks the module again for the view, using the activity captured at
     * construction, not the one later passed to inject().
     */
    private WelcomePresenter.View view() {
      return WelcomeActivityModule_ProvideWelcomePresenterViewFactory.provideWelcomePresenterView(welcomeActivityModule, welcomeActivity);
    }

    /**
     * Every call constructs a new WelcomePresenter with its own View and a fresh namedString()
     * value.
     */
    private WelcomePresenter welcomePresenter() {
      return new WelcomePresenter(view(), appComponentImpl.namedString());
    }

    @Override
    public void inject(WelcomeActivity welcomeActivity) {
      injectWelcomeActivity(welcomeActivity);
    }

    /**
     * Shared preferences are set before the presenter is built. Only these two members are
     * injected.
     */
    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
      WelcomeActivity_MembersInjector.injectPref(instance, appComponentImpl.provideSharedPreferencesProvider.get());
      WelcomeActivity_MembersInjector.injectPresenter(instance, welcomePresenter());
      return instance;
    }
  }

  /**
   * Creates a WelcomeActivity subcomponent bound to this app component.
   */
  private static final class WelcomeActivitySubcomponentFactory implements WelcomeActivityModule_Builder_BindWelcomeActivity.WelcomeActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WelcomeActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public WelcomeActivityModule_Builder_BindWelcomeActivity.WelcomeActivitySubcomponent create(
        WelcomeActivity welcomeActivity) {
      Preconditions.checkNotNull(welcomeActivity);
      // A fresh WelcomeActivityModule is made on every create(), so no module state is shared
      // between two WelcomeActivity instances.
      return new WelcomeActivitySubcomponentImpl(appComponentImpl, new WelcomeActivityModule(), welcomeActivity);
    }
  }

  /**
   * Per-activity subcomponent for VideoCallAnswerActivity. Its View comes from the module using
   * the captured activity.
   */
  private static final class VideoCallAnswerActivitySubcomponentImpl implements VideoCallAnswerActivityModule_Builder_BindVideoCallAnswerActivity.VideoCallAnswerActivitySubcomponent {
    private final VideoCallAnswerActivityModule videoCallAnswerActivityModule;

    private final AppComponentImpl appComponentImpl;

    private final VideoCallAnswerActivity videoCallAnswerActivity;

    private final VideoCallAnswerActivitySubcomponentImpl videoCallAnswerActivitySubcomponentImpl = this;

    private VideoCallAnswerActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        VideoCallAnswerActivityModule videoCallAnswerActivityModuleParam,
        VideoCallAnswerActivity videoCallAnswerActivityParam) {
      this.appComponentImpl = appComponentImpl;
      this.videoCallAnswerActivityModule = videoCallAnswerActivityModuleParam;
      this.videoCallAnswerActivity = videoCallAnswerActivityParam;
    }

    private VideoAnswerPresenter.View view() {
      return VideoCallAnswerActivityModule_ProvideVideoAnswerPresenterViewFactory.provideVideoAnswerPresenterView(videoCallAnswerActivityModule, videoCallAnswerActivity);
    }

    /**
     * agoraRepository() and namedString() are method calls on the app component, not provider
     * fields, so each presenter construction invokes them anew.
     */
    private VideoAnswerPresenter videoAnswerPresenter() {
      return new VideoAnswerPresenter(view(), appComponentImpl.userRepositoryProvider.get(), appComponentImpl.agoraRepository(), appComponentImpl.provideResourceProvider.get(), appComponentImpl.namedString());
    }

    @Override
    public void inject(VideoCallAnswerActivity videoCallAnswerActivity) {
      injectVideoCallAnswerActivity(videoCallAnswerActivity);
    }

    private VideoCallAnswerActivity injectVideoCallAnswerActivity(
        VideoCallAnswerActivity instance) {
      // Presenter first, then the lazy logout manager; the lazy value is not resolved here.
      VideoCallAnswerActivity_MembersInjector.injectPresenter(instance, videoAnswerPresenter());
      // DoubleCheck.lazy wraps the provider so no LogoutManager is fetched while the activity is
      // injected. The first get() on the Lazy calls the provider once and later calls return that
      // same cached value, but only within this one Lazy; another screen's Lazy makes its own
      // first call.
      VideoCallAnswerActivity_MembersInjector.injectLogoutManagerLazy(instance, DoubleCheck.lazy(appComponentImpl.logoutManagerProvider));
      return instance;
    }
  }

  private static final class VideoCallAnswerActivitySubcomponentFactory implements VideoCallAnswerActivityModule_Builder_BindVideoCallAnswerActivity.VideoCallAnswerActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private VideoCallAnswerActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public VideoCallAnswerActivityModule_Builder_BindVideoCallAnswerActivity.VideoCallAnswerActivitySubcomponent create(
        VideoCallAnswerActivity videoCallAnswerActivity) {
      Preconditions.checkNotNull(videoCallAnswerActivity);
      return new VideoCallAnswerActivitySubcomponentImpl(appComponentImpl, new VideoCallAnswerActivityModule(), videoCallAnswerActivity);
    }
  }

  /**
   * Per-activity subcomponent for VideoCallActivity; it has a new module for each create().
   */
  private static final class VideoCallActivitySubcomponentImpl implements VideoCallActivityModule_Builder_BindVideoCallActivity.VideoCallActivitySubcomponent {
    private final VideoCallActivityModule videoCallActivityModule;

    private final AppComponentImpl appComponentImpl;

    private final VideoCallActivity videoCallActivity;

    private final VideoCallActivitySubcomponentImpl videoCallActivitySubcomponentImpl = this;

    private VideoCallActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        VideoCallActivityModule videoCallActivityModuleParam,
        VideoCallActivity videoCallActivityParam) {
      this.appComponentImpl = appComponentImpl;
      this.videoCallActivityModule = videoCallActivityModuleParam;
      this.videoCallActivity = videoCallActivityParam;
    }

    private VideoCallPresenter.View view() {
      return VideoCallActivityModule_ProvideVideoCallPresenterViewFactory.provideVideoCallPresenterView(videoCallActivityModule, videoCallActivity);
    }

    /**
     * The repository arguments are in a different order from VideoAnswerPresenter's; each must
     * match its own presenter's constructor.
     */
    private VideoCallPresenter videoCallPresenter() {
      return new VideoCallPresenter(view(), appComponentImpl.agoraRepository(), appComponentImpl.userRepositoryProvider.get(), appComponentImpl.chatRepositoryProvider.get(), appComponentImpl.provideResourceProvider.get(), appComponentImpl.namedString());
    }

    @Override
    public void inject(VideoCallActivity videoCallActivity) {
      injectVideoCallActivity(videoCallActivity);
    }

    /**
     * Three handlers are set first, then the presenter, then preferences, each fetched from its
     * app-level provider at this point.
     */
    private VideoCallActivity injectVideoCallActivity(VideoCallActivity instance) {
      VideoCallActivity_MembersInjector.injectMelviNiaHandler(instance, appComponentImpl.provideMelviNiaHandlerProvider.get());
      VideoCallActivity_MembersInjector.injectPremiumHandler(instance, appComponentImpl.providePremiumHandlerProvider.get());
      VideoCallActivity_MembersInjector.injectSimpleUserHandler(instance, appComponentImpl.provideSimpleUserHandlerProvider.get());
      VideoCallActivity_MembersInjector.injectPresenter(instance, videoCallPresenter());
      VideoCallActivity_MembersInjector.injectPref(instance, appComponentImpl.provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  private static final class VideoCallActivitySubcomponentFactory implements VideoCallActivityModule_Builder_BindVideoCallActivity.VideoCallActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private VideoCallActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public VideoCallActivityModule_Builder_BindVideoCallActivity.VideoCallActivitySubcomponent create(
        VideoCallActivity videoCallActivity) {
      Preconditions.checkNotNull(videoCallActivity);
      return new VideoCallActivitySubcomponentImpl(appComponentImpl, new VideoCallActivityModule(), videoCallActivity);
    }
  }

  /**
   * Per-fragment subcomponent for VerifyIdentityFragment.
   */
  private static final class VerifyIdentityFragmentSubcomponentImpl implements VerifyIdentityFragmentModule_Builder_BindVerifyIdentityFragment.VerifyIdentityFragmentSubcomponent {
    private final VerifyIdentityFragmentModule verifyIdentityFragmentModule;

    private final AppComponentImpl appComponentImpl;

    private final VerifyIdentityFragment verifyIdentityFragment;

    private final VerifyIdentityFragmentSubcomponentImpl verifyIdentityFragmentSubcomponentImpl = this;

    private VerifyIdentityFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        VerifyIdentityFragmentModule verifyIdentityFragmentModuleParam,
        VerifyIdentityFragment verifyIdentityFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.verifyIdentityFragmentModule = verifyIdentityFragmentModuleParam;
      this.verifyIdentityFragment = verifyIdentityFragmentParam;
    }

    private VerifyIdentityPresenter.View view() {
      return VerifyIdentityFragmentModule_ProvideVerifyIdentityPresenterViewFactory.provideVerifyIdentityPresenterView(verifyIdentityFragmentModule, verifyIdentityFragment);
    }

    private VerifyIdentityPresenter verifyIdentityPresenter() {
      // The argument order must match the VerifyIdentityPresenter constructor. namedString() and
      // namedBoolean2() are evaluated each time a presenter is built.
      return new VerifyIdentityPresenter(view(), appComponentImpl.namedString(), appComponentImpl.namedBoolean2(), appComponentImpl.provideResourceProvider.get(), appComponentImpl.userRepositoryProvider.get(), appComponentImpl.provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(VerifyIdentityFragment verifyIdentityFragment) {
      injectVerifyIdentityFragment(verifyIdentityFragment);
    }

    private VerifyIdentityFragment injectVerifyIdentityFragment(VerifyIdentityFragment instance) {
      VerifyIdentityFragment_MembersInjector.injectMelviNiaHandler(instance, appComponentImpl.provideMelviNiaHandlerProvider.get());
      VerifyIdentityFragment_MembersInjector.injectPremiumHandler(instance, appComponentImpl.providePremiumHandlerProvider.get());
      VerifyIdentityFragment_MembersInjector.injectSimpleUserHandler(instance, appComponentImpl.provideSimpleUserHandlerProvider.get());
      VerifyIdentityFragment_MembersInjector.injectPresenter(instance, verifyIdentityPresenter());
      VerifyIdentityFragment_MembersInjector.injectPref(instance, appComponentImpl.provideSharedPreferencesProvider.get());
      // namedString() is called again here, separately from the presenter's call, so the fragment
      // field and the presenter each hold the value from their own call.
      VerifyIdentityFragment_MembersInjector.injectUserId(instance, appComponentImpl.namedString());
      return instance;
    }
  }

  private static final class VerifyIdentityFragmentSubcomponentFactory implements VerifyIdentityFragmentModule_Builder_BindVerifyIdentityFragment.VerifyIdentityFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private VerifyIdentityFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public VerifyIdentityFragmentModule_Builder_BindVerifyIdentityFragment.VerifyIdentityFragmentSubcomponent create(
        VerifyIdentityFragment verifyIdentityFragment) {
      Preconditions.checkNotNull(verifyIdentityFragment);
      return new VerifyIdentityFragmentSubcomponentImpl(appComponentImpl, new VerifyIdentityFragmentModule(), verifyIdentityFragment);
    }
  }

  /**
   * Per-fragment subcomponent for UploadPhotoFragment. It injects the three handlers and a
   * presenter built with a view from the captured fragment.
   */
  private static final class UploadPhotoFragmentSubcomponentImpl implements UploadPhotoFragmentModule_Builder_BindUploadPhotoFragment.UploadPhotoFragmentSubcomponent {
    private final UploadPhotoFragmentModule uploadPhotoFragmentModule;

    private final AppComponentImpl appComponentImpl;

    private final UploadPhotoFragment uploadPhotoFragment;

    private final UploadPhotoFragmentSubcomponentImpl uploadPhotoFragmentSubcomponentImpl = this;

    private UploadPhotoFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        UploadPhotoFragmentModule uploadPhotoFragmentModuleParam,
        UploadPhotoFragment uploadPhotoFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.uploadPhotoFragmentModule = uploadPhotoFragmentModuleParam;
      this.uploadPhotoFragment = uploadPhotoFragmentParam;
    }

    private UploadPhotoPresenter.View view() {
      return UploadPhotoFragmentModule_ProvideUploadPhotoPresenterViewFactory.provideUploadPhotoPresenterView(uploadPhotoFragmentModule, uploadPhotoFragment);
    }

    /**
     * The user id, repository, resource provider and preferences come from the app component, and
     * a new presenter is built per call.
     */
    private UploadPhotoPresenter uploadPhotoPresenter() {
      return new UploadPhotoPresenter(view(), appComponentImpl.namedString(), appComponentImpl.userRepositoryProvider.get(), appComponentImpl.provideResourceProvider.get(), appComponentImpl.provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(UploadPhotoFragment uploadPhotoFragment) {
      injectUploadPhotoFragment(uploadPhotoFragment);
    }

    private UploadPhotoFragment injectUploadPhotoFragment(UploadPhotoFragment instance) {
      UploadPhotoFragment_MembersInjector.injectMelviNiaHandler(instance, appComponentImpl.provideMelviNiaHandlerProvider.get());
      UploadPhotoFragment_MembersInjector.injectPremiumHandler(instance, appComponentImpl.providePremiumHandlerProvider.get());
      UploadPhotoFragment_MembersInjector.injectSimpleUserHandler(instance, appComponentImpl.provideSimpleUserHandlerProvider.get());
      UploadPhotoFragment_MembersInjector.injectPresenter(instance, uploadPhotoPresenter());
      return instance;
    }
  }

  /**
   * Creates an UploadPhotoFragment subcomponent bound to this app component, with a new module
   * each time.
   */
  private static final class UploadPhotoFragmentSubcomponentFactory implements UploadPhotoFragmentModule_Builder_BindUploadPhotoFragment.UploadPhotoFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private UploadPhotoFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public UploadPhotoFragmentModule_Builder_BindUploadPhotoFragment.UploadPhotoFragmentSubcomponent create(
        UploadPhotoFragment uploadPhotoFragment) {
      Preconditions.checkNotNull(uploadPhotoFragment);
      return new UploadPhotoFragmentSubcomponentImpl(appComponentImpl, new UploadPhotoFragmentModule(), uploadPhotoFragment);
    }
  }

  /**
   * Per-fragment subcomponent for SpeedDatingListFragment. The module and the fragment are kept
   * for view().
   */
  private static final class SpeedDatingListFragmentSubcomponentImpl implements SpeedDatingListFragmentModule_Builder_BindSettingsFragmet.SpeedDatingListFragmentSubcomponent {
    private final SpeedDatingListFragmentModule speedDatingListFragmentModule;

    private final AppComponentImpl appComponentImpl;

    private final SpeedDatingListFragment speedDatingListFragment;

    private final SpeedDatingListFragmentSubcomponentImpl speedDatingListFragmentSubcomponentImpl = this;

    private SpeedDatingListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SpeedDatingListFragmentModule speedDatingListFragmentModuleParam,
        SpeedDatingListFragment speedDatingListFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.speedDatingListFragmentModule = speedDatingListFragmentModuleParam;
      this.speedDatingListFragment = speedDatingListFragmentParam;
    }

    /**
     * Each call asks the module for the View built from the captured fragment.
     */
    private SpeedDatingListPresenter.View view() {
      return SpeedDatingListFragmentModule_ProvideSettingsPresenterViewFactory.provideSettingsPresenterView(speedDatingListFragmentModule, speedDatingListFragment);
    }
  }
}
