package com.prilaren.di.dagger.app;

import com.prilaren.dates.datessdk.experiences.browse.main.CategoriesSectionAdapter;
import com.prilaren.dates.datessdk.experiences.browse.main.DatesMainFragment;
import com.prilaren.dates.datessdk.experiences.browse.main.DatesMainFragmentModule;
import com.prilaren.dates.datessdk.experiences.browse.main.DatesMainFragmentModule_Builder_BindDatesMainFragment;
import com.prilaren.dates.datessdk.experiences.browse.main.DatesMainFragmentModule_ProvideCategoriesSectionAdapterFactory;
import com.prilaren.dates.datessdk.experiences.browse.main.DatesMainFragmentModule_ProvideExperiencesMainPresenterViewFactory;
import com.prilaren.dates.datessdk.experiences.browse.main.DatesMainPresenter;
import com.prilaren.dates.datessdk.experiences.purchased.account.ExperienceAccountFragment;
import com.prilaren.dates.datessdk.experiences.purchased.account.ExperienceAccountFragmentModule;
import com.prilaren.dates.datessdk.experiences.purchased.account.ExperienceAccountFragmentModule_Builder_BindExperienceAccountFragment;
import com.prilaren.dates.datessdk.experiences.purchased.account.ExperienceAccountFragmentModule_ProvideRedeemedPurchasedExperienceAdapterFactory;
import com.prilaren.dates.datessdk.experiences.purchased.account.ExperienceAccountFragmentModule_ProvideUnredeemedPurchasedExperienceAdapterFactory;
import com.prilaren.dates.datessdk.experiences.purchased.account.ExperienceAccountFragment_MembersInjector;
import com.prilaren.dates.datessdk.experiences.purchased.account.ExperienceAccountPresenter;
import com.prilaren.dates.datessdk.experiences.purchased.account.RedeemedAndRefundedPurchasedExperienceAdapter;
import com.prilaren.dates.datessdk.experiences.purchased.account.UnRedeemedPurchasedExperienceAdapter;
import com.prilaren.debugMenu.DebugMenuFragment;
import com.prilaren.debugMenu.DebugMenuFragment_MembersInjector;
import com.prilaren.debugMenu.DebugMenuPresenter;
import com.prilaren.di.dagger.activity.DebugMenuFragmentModule;
import com.prilaren.di.dagger.activity.DebugMenuFragmentModule_Builder_BindDebugMenuFragment;
import com.prilaren.di.dagger.activity.DebugMenuFragmentModule_ProvideDebugMenuPresenterViewFactory;
import com.prilaren.editVersion3.home.EditProfileHomeFragment;
import com.prilaren.editVersion3.home.EditProfileHomeFragmentModule;
import com.prilaren.editVersion3.home.EditProfileHomeFragmentModule_Builder_BindEditProfileHomeFragment;
import com.prilaren.editVersion3.home.EditProfileHomeFragmentModule_ProvideEditProfileListPresenterViewFactory;
import com.prilaren.editVersion3.home.EditProfileHomeFragment_MembersInjector;
import com.prilaren.editVersion3.home.EditProfileListPresenter;
import com.prilaren.preferences.dataCollection.distanceSlider.DistanceSliderFragment;
import com.prilaren.preferences.dataCollection.distanceSlider.DistanceSliderFragmentModule;
import com.prilaren.preferences.dataCollection.distanceSlider.DistanceSliderFragmentModule_Builder_BindDistanceSliderFragment;
import com.prilaren.preferences.dataCollection.distanceSlider.DistanceSliderFragmentModule_ProvideFiltersPresenterViewFactory;
import com.prilaren.preferences.dataCollection.distanceSlider.DistanceSliderFragment_MembersInjector;
import com.prilaren.preferences.dataCollection.distanceSlider.DistanceSliderPresenter;
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.DoubleThumbedSliderFragment;
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.DoubleThumbedSliderFragmentModule;
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.DoubleThumbedSliderFragmentModule_Builder_BindDoubleThumbedSliderFragment;
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.DoubleThumbedSliderFragmentModule_ProvideFiltersPresenterViewFactory;
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.DoubleThumbedSliderFragment_MembersInjector;
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.DoubleThumbedSliderPresenter;
import dagger.internal.Preconditions;

/**
 * Holds one nested subcomponent and factory pair per fragment type; each subcomponent builds that
 * fragment's presenter, view and adapters, and pulls shared dependencies from the AppComponentImpl
 * it was created with.
 */
public final class DaggerAppComponent {
  /**
   * Subcomponent for one ExperienceAccountFragment. It keeps the fragment given to its factory in
   * arg0, and the module-backed adapters are built against that fragment.
   */
  private static final class ExperienceAccountFragmentSubcomponentImpl implements ExperienceAccountFragmentModule_Builder_BindExperienceAccountFragment.ExperienceAccountFragmentSubcomponent {
    private final ExperienceAccountFragmentModule experienceAccountFragmentModule;

    private final ExperienceAccountFragment arg0;

    private final AppComponentImpl appComponentImpl;

    /**
     * Builds a new presenter on every call, so each injection gets its own instance rather than
     * one shared across fragments.
     */
    private ExperienceAccountPresenter experienceAccountPresenter() {
      return new ExperienceAccountPresenter(view(), appComponentImpl.experiencesRepositoryProvider.get(), appComponentImpl.provideSimpleUserHandlerProvider.get(), appComponentImpl.provideSharedPreferencesProvider.get(), appComponentImpl.namedString());
    }

    /**
     * The adapter is built from arg0, the fragment passed to the factory, not from the instance
     * later passed to inject. The two agree only when the caller injects the same fragment it
     * created the subcomponent with.
     */
    private UnRedeemedPurchasedExperienceAdapter unRedeemedPurchasedExperienceAdapter() {
      return ExperienceAccountFragmentModule_ProvideUnredeemedPurchasedExperienceAdapterFactory.provideUnredeemedPurchasedExperienceAdapter(experienceAccountFragmentModule, arg0);
    }

    private RedeemedAndRefundedPurchasedExperienceAdapter redeemedAndRefundedPurchasedExperienceAdapter() {
      return ExperienceAccountFragmentModule_ProvideRedeemedPurchasedExperienceAdapterFactory.provideRedeemedPurchasedExperienceAdapter(experienceAccountFragmentModule, arg0);
    }

    /**
     * Calling inject again on the same fragment replaces its presenter and both adapters with new
     * instances.
     */
    @Override
    public void inject(ExperienceAccountFragment line) {
      injectExperienceAccountFragment(line);
    }

    /**
     * The presenter and the two adapters are created fresh on each pass. The other five fields
     * come from the app-level providers, so whether they are shared depends on how those providers
     * are scoped.
     */
    private ExperienceAccountFragment injectExperienceAccountFragment(ExperienceAccountFragment instance) {
      ExperienceAccountFragment_MembersInjector.injectPresenter(instance, experienceAccountPresenter());
      ExperienceAccountFragment_MembersInjector.injectUnredeemedDatesAdapter(instance, unRedeemedPurchasedExperienceAdapter());
      ExperienceAccountFragment_MembersInjector.injectRedeemedAndRefundedDatesAdapter(instance, redeemedAndRefundedPurchasedExperienceAdapter());
      ExperienceAccountFragment_MembersInjector.injectConfigFile(instance, appComponentImpl.provideConfigHandlerProvider.get());
      ExperienceAccountFragment_MembersInjector.injectMelviNiaInteractor(instance, appComponentImpl.provideZendeskHandlerProvider.get());
      ExperienceAccountFragment_MembersInjector.injectPremiumInteractor(instance, appComponentImpl.providePremiumHandlerProvider2.get());
      ExperienceAccountFragment_MembersInjector.injectPref(instance, appComponentImpl.provideSharedPreferencesProvider.get());
      ExperienceAccountFragment_MembersInjector.injectDatesInteractor(instance, appComponentImpl.provideDatesHandlerProvider.get());
      return instance;
    }
  }

  /**
   * Creates one ExperienceAccountFragmentSubcomponentImpl per fragment, each with its own new
   * module instance.
   */
  private static final class ExperienceAccountFragmentSubcomponentFactory implements ExperienceAccountFragmentModule_Builder_BindExperienceAccountFragment.ExperienceAccountFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ExperienceAccountFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ExperienceAccountFragmentModule_Builder_BindExperienceAccountFragment.ExperienceAccountFragmentSubcomponent create(ExperienceAccountFragment experienceAccountFragment) {
      // A null fragment throws NullPointerException here, before any module or subcomponent is
      // built.
      Preconditions.checkNotNull(experienceAccountFragment);
      // A new no-argument module is made on every create call, so no module state carries over
      // from one fragment to the next.
      return new ExperienceAccountFragmentSubcomponentImpl(appComponentImpl, new ExperienceAccountFragmentModule(), experienceAccountFragment);
    }
  }

  /**
   * Subcomponent for one EditProfileHomeFragment. Its presenter's view comes from the module,
   * using the fragment captured at creation.
   */
  private static final class EditProfileHomeFragmentSubcomponentImpl implements EditProfileHomeFragmentModule_Builder_BindEditProfileHomeFragment.EditProfileHomeFragmentSubcomponent {
    private final EditProfileHomeFragmentModule editProfileHomeFragmentModule;

    private final EditProfileHomeFragment arg0;

    private final AppComponentImpl appComponentImpl;

    private final EditProfileHomeFragmentSubcomponentImpl editProfileHomeFragmentSubcomponentImpl = this;

    /**
     * The fragment parameter is already null-checked by the factory; this constructor only stores
     * references.
     */
    private EditProfileHomeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, EditProfileHomeFragmentModule editProfileHomeFragmentModule, EditProfileHomeFragment editProfileHomeFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.editProfileHomeFragmentModule = editProfileHomeFragmentModule;
      this.arg0 = editProfileHomeFragmentParam;


    }

    /**
     * Resolves the presenter's view through the module using arg0. A new view is requested each
     * time a presenter is built.
     */
    private EditProfileListPresenter.View view() {
      return EditProfileHomeFragmentModule_ProvideEditProfileListPresenterViewFactory.provideEditProfileListPresenterView(editProfileHomeFragmentModule, arg0);
    }

    /**
     * The order of arguments must match the EditProfileListPresenter constructor. The prompt
     * repository is obtained through a method on the app component rather than a provider field.
     */
    private EditProfileListPresenter editProfileListPresenter() {
      return new EditProfileListPresenter(view(), appComponentImpl.namedString(), appComponentImpl.userRepositoryProvider.get(), appComponentImpl.provideResourceProvider.get(), appComponentImpl.provideSharedPreferencesProvider.get(), appComponentImpl.promptRepository(), appComponentImpl.tagRepositoryProvider.get());
    }

    @Override
    public void inject(EditProfileHomeFragment line) {
      injectEditProfileHomeFragment(line);
    }

    /**
     * The config is set before the presenter is built. Building the presenter does not read the
     * fragment's fields, so the order matters only if that constructor starts to.
     */
    private EditProfileHomeFragment injectEditProfileHomeFragment(EditProfileHomeFragment instance) {
      EditProfileHomeFragment_MembersInjector.injectConfig(instance, appComponentImpl.provideOnboardingConfigProvider.get());
      EditProfileHomeFragment_MembersInjector.injectPresenter(instance, editProfileListPresenter());
      return instance;
    }
  }

  /**
   * Creates one EditProfileHomeFragmentSubcomponentImpl per fragment, with a new module instance
   * each time.
   */
  private static final class EditProfileHomeFragmentSubcomponentFactory implements EditProfileHomeFragmentModule_Builder_BindEditProfileHomeFragment.EditProfileHomeFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private EditProfileHomeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public EditProfileHomeFragmentModule_Builder_BindEditProfileHomeFragment.EditProfileHomeFragmentSubcomponent create(EditProfileHomeFragment editProfileHomeFragment) {
      // A null fragment fails here with NullPointerException.
      Preconditions.checkNotNull(editProfileHomeFragment);
      return new EditProfileHomeFragmentSubcomponentImpl(appComponentImpl, new EditProfileHomeFragmentModule(), editProfileHomeFragment);
    }
  }

  /**
   * Subcomponent for one DoubleThumbedSliderFragment. It builds a new presenter per injection and
   * reads the other dependencies from the app component.
   */
  private static final class DoubleThumbedSliderFragmentSubcomponentImpl implements DoubleThumbedSliderFragmentModule_Builder_BindDoubleThumbedSliderFragment.DoubleThumbedSliderFragmentSubcomponent {
    private final DoubleThumbedSliderFragmentModule doubleThumbedSliderFragmentModule;

    private final DoubleThumbedSliderFragment arg0;

    private final AppComponentImpl appComponentImpl;

    private final DoubleThumbedSliderFragmentSubcomponentImpl doubleThumbedSliderFragmentSubcomponentImpl = this;

    private DoubleThumbedSliderFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, DoubleThumbedSliderFragmentModule doubleThumbedSliderFragmentModule, DoubleThumbedSliderFragment doubleThumbedSliderFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.doubleThumbedSliderFragmentModule = doubleThumbedSliderFragmentModule;
      this.arg0 = doubleThumbedSliderFragmentParam;


    }

    /**
     * The view is taken from the module for arg0, the fragment given at creation.
     */
    private DoubleThumbedSliderPresenter.View view() {
      return DoubleThumbedSliderFragmentModule_ProvideFiltersPresenterViewFactory.provideFiltersPresenterView(doubleThumbedSliderFragmentModule, arg0);
    }

    /**
     * The constructor gets the filters and premium repositories plus the resources, preferences
     * and named string shared with the other presenters in this file.
     */
    private DoubleThumbedSliderPresenter doubleThumbedSliderPresenter() {
      return new DoubleThumbedSliderPresenter(view(), appComponentImpl.filtersRepositoryProvider.get(), appComponentImpl.premiumRepositoryProvider.get(), appComponentImpl.provideResourceProvider.get(), appComponentImpl.provideSharedPreferencesProvider.get(), appComponentImpl.namedString());
    }

    @Override
    public void inject(DoubleThumbedSliderFragment line) {
      injectDoubleThumbedSliderFragment(line);
    }

    /**
     * Shared preferences are requested twice per injection, once inside the presenter and once for
     * the fragment field. Whether both get the same object depends on the provider's scope.
     */
    private DoubleThumbedSliderFragment injectDoubleThumbedSliderFragment(DoubleThumbedSliderFragment instance) {
      DoubleThumbedSliderFragment_MembersInjector.injectPresenter(instance, doubleThumbedSliderPresenter());
      DoubleThumbedSliderFragment_MembersInjector.injectPref(instance, appComponentImpl.provideSharedPreferencesProvider.get());
      DoubleThumbedSliderFragment_MembersInjector.injectConfig(instance, appComponentImpl.provideOnboardingConfigProvider.get());
      return instance;
    }
  }

  /**
   * Creates one DoubleThumbedSliderFragmentSubcomponentImpl per fragment, with a new module
   * instance each time.
   */
  private static final class DoubleThumbedSliderFragmentSubcomponentFactory implements DoubleThumbedSliderFragmentModule_Builder_BindDoubleThumbedSliderFragment.DoubleThumbedSliderFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DoubleThumbedSliderFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public DoubleThumbedSliderFragmentModule_Builder_BindDoubleThumbedSliderFragment.DoubleThumbedSliderFragmentSubcomponent create(DoubleThumbedSliderFragment doubleThumbedSliderFragment) {
      // A null fragment throws NullPointerException here.
      Preconditions.checkNotNull(doubleThumbedSliderFragment);
      return new DoubleThumbedSliderFragmentSubcomponentImpl(appComponentImpl, new DoubleThumbedSliderFragmentModule(), doubleThumbedSliderFragment);
    }
  }

  /**
   * Subcomponent for one DistanceSliderFragment. It differs from the double-thumbed slider in that
   * its presenter also receives the user repository.
   */
  private static final class DistanceSliderFragmentSubcomponentImpl implements DistanceSliderFragmentModule_Builder_BindDistanceSliderFragment.DistanceSliderFragmentSubcomponent {
    private final DistanceSliderFragmentModule distanceSliderFragmentModule;

    private final DistanceSliderFragment arg0;

    private final AppComponentImpl appComponentImpl;

    private final DistanceSliderFragmentSubcomponentImpl distanceSliderFragmentSubcomponentImpl = this;

    private DistanceSliderFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, DistanceSliderFragmentModule distanceSliderFragmentModule, DistanceSliderFragment distanceSliderFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.distanceSliderFragmentModule = distanceSliderFragmentModule;
      this.arg0 = distanceSliderFragmentParam;


    }

    /**
     * The view is taken from the module for arg0, the fragment captured at creation.
     */
    private DistanceSliderPresenter.View view() {
      return DistanceSliderFragmentModule_ProvideFiltersPresenterViewFactory.provideFiltersPresenterView(distanceSliderFragmentModule, arg0);
    }

    /**
     * The argument order must match the DistanceSliderPresenter constructor: user, premium and
     * then filters repositories, followed by resources, preferences and the named string.
     */
    private DistanceSliderPresenter distanceSliderPresenter() {
      return new DistanceSliderPresenter(view(), appComponentImpl.userRepositoryProvider.get(), appComponentImpl.premiumRepositoryProvider.get(), appComponentImpl.filtersRepositoryProvider.get(), appComponentImpl.provideResourceProvider.get(), appComponentImpl.provideSharedPreferencesProvider.get(), appComponentImpl.namedString());
    }

    @Override
    public void inject(DistanceSliderFragment line) {
      injectDistanceSliderFragment(line);
    }

    /**
     * The presenter is new on each call. Preferences and config come from app-level providers.
     */
    private DistanceSliderFragment injectDistanceSliderFragment(DistanceSliderFragment instance) {
      DistanceSliderFragment_MembersInjector.injectPresenter(instance, distanceSliderPresenter());
      DistanceSliderFragment_MembersInjector.injectPref(instance, appComponentImpl.provideSharedPreferencesProvider.get());
      DistanceSliderFragment_MembersInjector.injectConfig(instance, appComponentImpl.provideOnboardingConfigProvider.get());
      return instance;
    }
  }

  private static final class DistanceSliderFragmentSubcomponentFactory implements DistanceSliderFragmentModule_Builder_BindDistanceSliderFragment.DistanceSliderFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DistanceSliderFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public DistanceSliderFragmentModule_Builder_BindDistanceSliderFragment.DistanceSliderFragmentSubcomponent create(DistanceSliderFragment distanceSliderFragment) {
      // A null fragment throws NullPointerException here.
      Preconditions.checkNotNull(distanceSliderFragment);
      return new DistanceSliderFragmentSubcomponentImpl(appComponentImpl, new DistanceSliderFragmentModule(), distanceSliderFragment);
    }
  }

  /**
   * Subcomponent for one DebugMenuFragment. It injects only a presenter and shared preferences.
   */
  private static final class DebugMenuFragmentSubcomponentImpl implements DebugMenuFragmentModule_Builder_BindDebugMenuFragment.DebugMenuFragmentSubcomponent {
    private final DebugMenuFragmentModule debugMenuFragmentModule;

    private final DebugMenuFragment arg0;

    private final AppComponentImpl appComponentImpl;

    private final DebugMenuFragmentSubcomponentImpl debugMenuFragmentSubcomponentImpl = this;

    private DebugMenuFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, DebugMenuFragmentModule debugMenuFragmentModule, DebugMenuFragment debugMenuFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.debugMenuFragmentModule = debugMenuFragmentModule;
      this.arg0 = debugMenuFragmentParam;


    }

    /**
     * The view is taken from the module for arg0, the fragment given at creation.
     */
    private DebugMenuPresenter.View view() {
      return DebugMenuFragmentModule_ProvideDebugMenuPresenterViewFactory.provideDebugMenuPresenterView(debugMenuFragmentModule, arg0);
    }

    /**
     * Unlike the slider presenters, this constructor takes the named string second, directly after
     * the view.
     */
    private DebugMenuPresenter debugMenuPresenter() {
      return new DebugMenuPresenter(view(), appComponentImpl.namedString(), appComponentImpl.userRepositoryProvider.get(), appComponentImpl.provideResourceProvider.get(), appComponentImpl.premiumRepositoryProvider.get(), appComponentImpl.provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(DebugMenuFragment line) {
      injectDebugMenuFragment(line);
    }

    /**
     * The presenter is rebuilt on every call, so injecting twice leaves the fragment with a
     * different presenter.
     */
    private DebugMenuFragment injectDebugMenuFragment(DebugMenuFragment instance) {
      DebugMenuFragment_MembersInjector.injectPresenter(instance, debugMenuPresenter());
      DebugMenuFragment_MembersInjector.injectPref(instance, appComponentImpl.provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  private static final class DebugMenuFragmentSubcomponentFactory implements DebugMenuFragmentModule_Builder_BindDebugMenuFragment.DebugMenuFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DebugMenuFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public DebugMenuFragmentModule_Builder_BindDebugMenuFragment.DebugMenuFragmentSubcomponent create(DebugMenuFragment debugMenuFragment) {
      // A null fragment throws NullPointerException here.
      Preconditions.checkNotNull(debugMenuFragment);
      return new DebugMenuFragmentSubcomponentImpl(appComponentImpl, new DebugMenuFragmentModule(), debugMenuFragment);
    }
  }

  /**
   * Subcomponent for one DatesMainFragment. The module supplies both the presenter's view and the
   * categories adapter from arg0.
   */
  private static final class DatesMainFragmentSubcomponentImpl implements DatesMainFragmentModule_Builder_BindDatesMainFragment.DatesMainFragmentSubcomponent {
    private final DatesMainFragmentModule datesMainFragmentModule;

    private final DatesMainFragment arg0;

    private final AppComponentImpl appComponentImpl;

    private final DatesMainFragmentSubcomponentImpl datesMainFragmentSubcomponentImpl = this;

    private DatesMainFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, DatesMainFragmentModule datesMainFragmentModule, DatesMainFragment datesMainFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.datesMainFragmentModule = datesMainFragmentModule;
      this.arg0 = datesMainFragmentParam;


    }

    /**
     * The view is resolved through the module for arg0, the fragment captured at creation.
     */
    private DatesMainPresenter.View view() {
      return DatesMainFragmentModule_ProvideExperiencesMainPresenterViewFactory.provideExperiencesMainPresenterView(datesMainFragmentModule, arg0);
    }

    /**
     * The presenter also receives the lat/lng handler and the simple user handler, each resolved
     * through the app component when the presenter is built.
     */
    private DatesMainPresenter datesMainPresenter() {
      return new DatesMainPresenter(view(), appComponentImpl.experiencesRepositoryProvider.get(), appComponentImpl.provideLatLngHandlerProvider.get(), appComponentImpl.provideSimpleUserHandlerProvider.get(), appComponentImpl.namedString(), appComponentImpl.provideSharedPreferencesProvider.get());
    }

    /**
     * A new adapter is returned on each call; it is built from arg0, not from the fragment passed
     * to inject.
     */
    private CategoriesSectionAdapter categoriesSectionAdapter() {
      return DatesMainFragmentModule_ProvideCategoriesSectionAdapterFactory.provideCategoriesSectionAdapter(datesMainFragmentModule, arg0);
    }

    @Override
    public void inject(DatesMainFragment line) {
      injectDatesMainFragment(line);
    }

  }
}
