package com.prilaren.di.dagger.app;

import com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail.ExperienceFullDetailFragment;
import com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail.ExperienceFullDetailFragmentModule;
import com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail.ExperienceFullDetailFragmentModule_Builder_BindExperienceFullDetailFragment;
import com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail.ExperienceFullDetailFragmentModule_ProvideExperienceFullDetailPresenterViewFactory;
import com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail.ExperienceFullDetailFragmentModule_ProvideFullDetailAdapterFactory;
import com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail.ExperienceFullDetailFragment_MembersInjector;
import com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail.ExperienceFullDetailPresenter;
import com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail.FullDetailAdapter;
import com.prilaren.dates.datessdk.experiences.browse.filters.ExperiencesFiltersFragment;
import com.prilaren.dates.datessdk.experiences.browse.filters.ExperiencesFiltersFragmentModule;
import com.prilaren.dates.datessdk.experiences.browse.filters.ExperiencesFiltersFragmentModule_Builder_BindExperiencesFiltersFragment;
import com.prilaren.dates.datessdk.experiences.browse.filters.ExperiencesFiltersFragmentModule_ProvideExperiencesFiltersPresenterViewFactory;
import com.prilaren.dates.datessdk.experiences.browse.filters.ExperiencesFiltersFragment_MembersInjector;
import com.prilaren.dates.datessdk.experiences.browse.filters.ExperiencesFiltersPresenter;
import com.prilaren.dates.datessdk.experiences.browse.filters.location.ExperiencesLocationFragment;
import com.prilaren.dates.datessdk.experiences.browse.filters.location.ExperiencesLocationFragmentModule;
import com.prilaren.dates.datessdk.experiences.browse.filters.location.ExperiencesLocationFragmentModule_Builder_BindExperiencesLocationFragment;
import com.prilaren.dates.datessdk.experiences.browse.filters.location.ExperiencesLocationFragment_MembersInjector;
import com.prilaren.dates.datessdk.experiences.browse.filters.location.ExperiencesLocationPresenter;
import com.prilaren.dates.datessdk.experiences.purchased.account.ExperienceAccountFragment;
import com.prilaren.dates.datessdk.experiences.purchased.account.ExperienceAccountFragmentModule;
import com.prilaren.dates.datessdk.experiences.purchased.account.ExperienceAccountFragmentModule_Builder_BindExperienceAccountFragment;
import com.prilaren.dates.datessdk.experiences.purchased.account.ExperienceAccountFragmentModule_ProvideExperienceAccountPresenterViewFactory;
import com.prilaren.dates.datessdk.experiences.purchased.account.ExperienceAccountPresenter;
import com.prilaren.dates.datessdk.experiences.purchased.settings.ExperienceSettingsFragment;
import com.prilaren.dates.datessdk.experiences.purchased.settings.ExperienceSettingsFragmentModule;
import com.prilaren.dates.datessdk.experiences.purchased.settings.ExperienceSettingsFragmentModule_Builder_BindExperienceSettingsFragment;
import com.prilaren.dates.datessdk.experiences.purchased.settings.ExperienceSettingsFragmentModule_ProvideExperienceAccountPresenterViewFactory;
import com.prilaren.dates.datessdk.experiences.purchased.settings.ExperienceSettingsFragment_MembersInjector;
import com.prilaren.dates.datessdk.experiences.purchased.settings.ExperienceSettingsPresenter;
import com.prilaren.dates.datessdk.experiences.purchased.settings.ExperienceSettingsPresenter_Factory;
import com.prilaren.dates.datessdk.experiences.purchased.settings.ExperienceSettingsPresenter_MembersInjector;
import com.prilaren.dates.datessdk.experiences.purchased.settings.notifications.ExperienceNotificationsFragment;
import com.prilaren.dates.datessdk.experiences.purchased.settings.notifications.ExperienceNotificationsFragmentModule;
import com.prilaren.dates.datessdk.experiences.purchased.settings.notifications.ExperienceNotificationsFragmentModule_Builder_BindExperienceSettingsActivity;
import com.prilaren.dates.datessdk.experiences.purchased.settings.notifications.ExperienceNotificationsFragmentModule_ProvideExperienceAccountPresenterViewFactory;
import com.prilaren.dates.datessdk.experiences.purchased.settings.notifications.ExperienceNotificationsFragment_MembersInjector;
import com.prilaren.dates.datessdk.experiences.purchased.settings.notifications.ExperienceNotificationsPresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires the experiences fragments. Each fragment type has a factory that builds a subcomponent for
 * one fragment instance, and that subcomponent fills the fragment's fields from the providers held
 * by the app component.
 */
public final class DaggerAppComponent {

  /**
   * The factory keeps only the app component, so one factory can serve any number of fragments.
   * Every create call builds a separate subcomponent with its own new module.
   */
  private static final class ExperiencesLocationFragmentSubcomponentFactory implements ExperiencesLocationFragmentModule_Builder_BindExperiencesLocationFragment.ExperiencesLocationFragmentSubcomponent.Factory {

    private final AppComponentImpl appComponentImpl;

    private ExperiencesLocationFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ExperiencesLocationFragmentModule_Builder_BindExperiencesLocationFragment.ExperiencesLocationFragmentSubcomponent create(ExperiencesLocationFragment fragment) {
      // A null fragment fails here with NullPointerException before any module or subcomponent is
      // built.
      Preconditions.checkNotNull(fragment);
      return new ExperiencesLocationFragmentSubcomponentImpl(appComponentImpl, new ExperiencesLocationFragmentModule(), fragment);
    }
  }

  private static final class ExperiencesLocationFragmentSubcomponentImpl implements ExperiencesLocationFragmentModule_Builder_BindExperiencesLocationFragment.ExperiencesLocationFragmentSubcomponent {

    private final AppComponentImpl appComponentImpl;

    /**
     * Builds a new presenter on every call. Nothing in this class caches it, so each injection
     * gets its own presenter.
     */
    private ExperiencesLocationPresenter experiencesLocationPresenter() {
      return new ExperiencesLocationPresenter(view(), appComponentImpl.experiencesRepositoryProvider.get(), appComponentImpl.provideSharedPreferencesProvider.get(), appComponentImpl.provideResourceProvider.get());
    }

    @Override
    public void inject(ExperiencesLocationFragment fragment) {
      injectExperiencesLocationFragment(fragment);
    }

    private ExperiencesLocationFragment injectExperiencesLocationFragment(
        ExperiencesLocationFragment instance) {
      // The presenter is built inside this call, so it exists only after the fragment has been
      // handed to inject.
      ExperiencesLocationFragment_MembersInjector.injectPresenter(instance, experiencesLocationPresenter());
      return instance;
    }
  }

  private static final class ExperiencesFiltersFragmentSubcomponentFactory implements ExperiencesFiltersFragmentModule_Builder_BindExperiencesFiltersFragment.ExperiencesFiltersFragmentSubcomponent.Factory {

    private final AppComponentImpl appComponentImpl;

    private ExperiencesFiltersFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ExperiencesFiltersFragmentModule_Builder_BindExperiencesFiltersFragment.ExperiencesFiltersFragmentSubcomponent create(ExperiencesFiltersFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ExperiencesFiltersFragmentSubcomponentImpl(appComponentImpl, new ExperiencesFiltersFragmentModule(), fragment);
    }
  }

  private static final class ExperiencesFiltersFragmentSubcomponentImpl implements ExperiencesFiltersFragmentModule_Builder_BindExperiencesFiltersFragment.ExperiencesFiltersFragmentSubcomponent {

    private final AppComponentImpl appComponentImpl;

    /**
     * The module and fragment are fixed at creation, and view() always reads these two fields.
     */
    private final ExperiencesFiltersFragmentModule experiencesFiltersFragmentModule;

    private final ExperiencesFiltersFragment fragment;

    private final ExperiencesFiltersFragmentSubcomponentImpl experiencesFiltersFragmentSubcomponentImpl = this;

    private ExperiencesFiltersFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ExperiencesFiltersFragmentModule experiencesFiltersFragmentModuleParam,
        ExperiencesFiltersFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.experiencesFiltersFragmentModule = experiencesFiltersFragmentModuleParam;
      this.fragment = fragmentParam;
    }

    /**
     * Asks the module for a view on every call, always passing the fragment captured at creation
     * rather than one passed to inject.
     */
    private ExperiencesFiltersPresenter.View view() {
      return ExperiencesFiltersFragmentModule_ProvideExperiencesFiltersPresenterViewFactory.provideExperiencesFiltersPresenterView(experiencesFiltersFragmentModule, fragment);
    }

    private ExperiencesFiltersPresenter experiencesFiltersPresenter() {
      // The arguments must stay in the presenter constructor's order: view, experiences
      // repository, LatLng handler, shared preferences, resources.
      return new ExperiencesFiltersPresenter(view(), appComponentImpl.experiencesRepositoryProvider.get(), appComponentImpl.provideLatLngHandlerProvider.get(), appComponentImpl.provideSharedPreferencesProvider.get(), appComponentImpl.provideResourceProvider.get());
    }

    /**
     * The fragment passed here receives the fields, but the presenter's view comes from the
     * fragment given to create(). Both should be the same instance, or the presenter talks to a
     * different fragment than the one holding it.
     */
    @Override
    public void inject(ExperiencesFiltersFragment fragment) {
      injectExperiencesFiltersFragment(fragment);
    }

    private ExperiencesFiltersFragment injectExperiencesFiltersFragment(
        ExperiencesFiltersFragment instance) {
      ExperiencesFiltersFragment_MembersInjector.injectPresenter(instance, experiencesFiltersPresenter());
      return instance;
    }
  }

  private static final class ExperienceSettingsFragmentSubcomponentFactory implements ExperienceSettingsFragmentModule_Builder_BindExperienceSettingsFragment.ExperienceSettingsFragmentSubcomponent.Factory {

    private final AppComponentImpl appComponentImpl;

    private ExperienceSettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ExperienceSettingsFragmentModule_Builder_BindExperienceSettingsFragment.ExperienceSettingsFragmentSubcomponent create(ExperienceSettingsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ExperienceSettingsFragmentSubcomponentImpl(appComponentImpl, new ExperienceSettingsFragmentModule(), fragment);
    }
  }

  private static final class ExperienceSettingsFragmentSubcomponentImpl implements ExperienceSettingsFragmentModule_Builder_BindExperienceSettingsFragment.ExperienceSettingsFragmentSubcomponent {

    private final AppComponentImpl appComponentImpl;

    private final ExperienceSettingsFragmentModule experienceSettingsFragmentModule;

    private final ExperienceSettingsFragment fragment;

    private final ExperienceSettingsFragmentSubcomponentImpl experienceSettingsFragmentSubcomponentImpl = this;

    private ExperienceSettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ExperienceSettingsFragmentModule experienceSettingsFragmentModuleParam,
        ExperienceSettingsFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.experienceSettingsFragmentModule = experienceSettingsFragmentModuleParam;
      this.fragment = fragmentParam;
    }

    private ExperienceSettingsPresenter.View view() {
      return ExperienceSettingsFragmentModule_ProvideExperienceAccountPresenterViewFactory.provideExperienceAccountPresenterView(experienceSettingsFragmentModule, fragment);
    }

    /**
     * The presenter is constructed first and only then receives its lazy logout manager. The
     * constructor itself takes just the view, preferences, resources, namedString() and
     * namedBoolean().
     */
    private ExperienceSettingsPresenter experienceSettingsPresenter() {
      return injectExperienceSettingsPresenter(ExperienceSettingsPresenter_Factory.newInstance(view(), appComponentImpl.provideSharedPreferencesProvider.get(), appComponentImpl.provideResourceProvider.get(), appComponentImpl.namedString(), appComponentImpl.namedBoolean()));
    }

    @Override
    public void inject(ExperienceSettingsFragment fragment) {
      injectExperienceSettingsFragment(fragment);
    }

    private ExperienceSettingsPresenter injectExperienceSettingsPresenter(
        ExperienceSettingsPresenter instance) {
      // DoubleCheck.lazy defers building the logout manager until the presenter first calls get().
      // After that it returns the same instance. Each presenter gets its own Lazy wrapper, so the
      // deferral is per presenter.
      ExperienceSettingsPresenter_MembersInjector.injectLogoutManagerLazy(instance, DoubleCheck.lazy(appComponentImpl.logoutManagerProvider));
      return instance;
    }

    private ExperienceSettingsFragment injectExperienceSettingsFragment(
        ExperienceSettingsFragment instance) {
      // The presenter, and through view() a reference to the fragment, is built before any other
      // field below is set. On first injection, those fields are still unset while the presenter
      // is being constructed.
      ExperienceSettingsFragment_MembersInjector.injectPresenter(instance, experienceSettingsPresenter());
      ExperienceSettingsFragment_MembersInjector.injectLogoutInteractor(instance, appComponentImpl.provideLogoutHandlerProvider.get());
      ExperienceSettingsFragment_MembersInjector.injectSimpleUserInteractor(instance, appComponentImpl.provideSimpleUserHandlerProvider.get());
      // The field named MelviNiaInteractor is filled from provideZendeskHandlerProvider. Renaming
      // either side means keeping this pairing.
      ExperienceSettingsFragment_MembersInjector.injectMelviNiaInteractor(instance, appComponentImpl.provideZendeskHandlerProvider.get());
      ExperienceSettingsFragment_MembersInjector.injectPremiumInteractor(instance, appComponentImpl.providePremiumHandlerProvider2.get());
      ExperienceSettingsFragment_MembersInjector.injectPref(instance, appComponentImpl.provideSharedPreferencesProvider.get());
      ExperienceSettingsFragment_MembersInjector.injectDatesInteractor(instance, appComponentImpl.provideDatesHandlerProvider.get());
      // Calls namedString() again, the same binding the presenter received, to fill the
      // signedInUserId field.
      ExperienceSettingsFragment_MembersInjector.injectSignedInUserId(instance, appComponentImpl.namedString());
      return instance;
    }
  }

  private static final class ExperienceNotificationsFragmentSubcomponentFactory implements ExperienceNotificationsFragmentModule_Builder_BindExperienceSettingsActivity.ExperienceNotificationsFragmentSubcomponent.Factory {

    private final AppComponentImpl appComponentImpl;

    private ExperienceNotificationsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ExperienceNotificationsFragmentModule_Builder_BindExperienceSettingsActivity.ExperienceNotificationsFragmentSubcomponent create(ExperienceNotificationsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // Like the other factories, this rejects a null fragment and creates a new notifications
      // module for every subcomponent.
      return new ExperienceNotificationsFragmentSubcomponentImpl(appComponentImpl, new ExperienceNotificationsFragmentModule(), fragment);
    }
  }

  private static final class ExperienceNotificationsFragmentSubcomponentImpl implements ExperienceNotificationsFragmentModule_Builder_BindExperienceSettingsActivity.ExperienceNotificationsFragmentSubcomponent {

    private final AppComponentImpl appComponentImpl;

    private final ExperienceNotificationsFragmentModule experienceNotificationsFragmentModule;

    private final ExperienceNotificationsFragment fragment;

    private final ExperienceNotificationsFragmentSubcomponentImpl experienceNotificationsFragmentSubcomponentImpl = this;

    private ExperienceNotificationsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ExperienceNotificationsFragmentModule experienceNotificationsFragmentModuleParam,
        ExperienceNotificationsFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.experienceNotificationsFragmentModule = experienceNotificationsFragmentModuleParam;
      this.fragment = fragmentParam;
    }

    private ExperienceNotificationsPresenter.View view() {
      return ExperienceNotificationsFragmentModule_ProvideExperienceAccountPresenterViewFactory.provideExperienceAccountPresenterView(experienceNotificationsFragmentModule, fragment);
    }

    private ExperienceNotificationsPresenter experienceNotificationsPresenter() {
      // This presenter reads the settings repository, not the experiences repository, and takes no
      // shared preferences. Only the fragment gets those, on the next injection step.
      return new ExperienceNotificationsPresenter(view(), appComponentImpl.settingsRepositoryProvider.get(), appComponentImpl.provideResourceProvider.get(), appComponentImpl.namedString());
    }

    @Override
    public void inject(ExperienceNotificationsFragment fragment) {
      injectExperienceNotificationsFragment(fragment);
    }

    private ExperienceNotificationsFragment injectExperienceNotificationsFragment(
        ExperienceNotificationsFragment instance) {
      ExperienceNotificationsFragment_MembersInjector.injectPresenter(instance, experienceNotificationsPresenter());
      ExperienceNotificationsFragment_MembersInjector.injectPref(instance, appComponentImpl.provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  private static final class ExperienceFullDetailFragmentSubcomponentFactory implements ExperienceFullDetailFragmentModule_Builder_BindExperienceFullDetailFragment.ExperienceFullDetailFragmentSubcomponent.Factory {

    private final AppComponentImpl appComponentImpl;

    private ExperienceFullDetailFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ExperienceFullDetailFragmentModule_Builder_BindExperienceFullDetailFragment.ExperienceFullDetailFragmentSubcomponent create(ExperienceFullDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ExperienceFullDetailFragmentSubcomponentImpl(appComponentImpl, new ExperienceFullDetailFragmentModule(), fragment);
    }
  }

  private static final class ExperienceFullDetailFragmentSubcomponentImpl implements ExperienceFullDetailFragmentModule_Builder_BindExperienceFullDetailFragment.ExperienceFullDetailFragmentSubcomponent {

    private final AppComponentImpl appComponentImpl;

    private final ExperienceFullDetailFragmentModule experienceFullDetailFragmentModule;

    private final ExperienceFullDetailFragment fragment;

    private final ExperienceFullDetailFragmentSubcomponentImpl experienceFullDetailFragmentSubcomponentImpl = this;

    private ExperienceFullDetailFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ExperienceFullDetailFragmentModule experienceFullDetailFragmentModuleParam,
        ExperienceFullDetailFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.experienceFullDetailFragmentModule = experienceFullDetailFragmentModuleParam;
      this.fragment = fragmentParam;
    }

    private ExperienceFullDetailPresenter.View view() {
      return ExperienceFullDetailFragmentModule_ProvideExperienceFullDetailPresenterViewFactory.provideExperienceFullDetailPresenterView(experienceFullDetailFragmentModule, fragment);
    }

    private ExperienceFullDetailPresenter experienceFullDetailPresenter() {
      // The arguments must stay in the presenter constructor's order: view, experiences
      // repository, chat handler, config handler, resources, namedString().
      return new ExperienceFullDetailPresenter(view(), appComponentImpl.experiencesRepositoryProvider.get(), appComponentImpl.provideChatHandlerProvider.get(), appComponentImpl.provideConfigHandlerProvider.get(), appComponentImpl.provideResourceProvider.get(), appComponentImpl.namedString());
    }

    /**
     * The adapter is wired from the module and the fragment given to create(), the same pair that
     * view() uses.
     */
    private FullDetailAdapter fullDetailAdapter() {
      return ExperienceFullDetailFragmentModule_ProvideFullDetailAdapterFactory.provideFullDetailAdapter(experienceFullDetailFragmentModule, fragment);
    }

    @Override
    public void inject(ExperienceFullDetailFragment fragment) {
      injectExperienceFullDetailFragment(fragment);
    }

    private ExperienceFullDetailFragment injectExperienceFullDetailFragment(
        ExperienceFullDetailFragment instance) {
      // Here the handlers are injected before the presenter is built, the opposite of the settings
      // fragment, where the presenter comes first.
      ExperienceFullDetailFragment_MembersInjector.injectMelviNiaHandler(instance, appComponentImpl.provideZendeskHandlerProvider.get());
      ExperienceFullDetailFragment_MembersInjector.injectPremiumHandler(instance, appComponentImpl.providePremiumHandlerProvider2.get());
      ExperienceFullDetailFragment_MembersInjector.injectSimpleUserHandler(instance, appComponentImpl.provideSimpleUserHandlerProvider.get());
      // The presenter is built during injection, after the three handler fields above are already
      // set on this instance.
      ExperienceFullDetailFragment_MembersInjector.injectPresenter(instance, experienceFullDetailPresenter());
      // The adapter is injected after the presenter, so the presenter's construction cannot see
      // the fragment's adapter field on first injection.
      ExperienceFullDetailFragment_MembersInjector.injectFullDetailAdapter(instance, fullDetailAdapter());
      ExperienceFullDetailFragment_MembersInjector.injectPref(instance, appComponentImpl.provideSharedPreferencesProvider.get());
      ExperienceFullDetailFragment_MembersInjector.injectDatesInteractor(instance, appComponentImpl.provideDatesHandlerProvider.get());
      return instance;
    }
  }

  /**
   * Keeps the module and fragment from creation so that view() can build the account presenter's
   * view from them.
   */
  private static final class ExperienceAccountFragmentSubcomponentImpl implements ExperienceAccountFragmentModule_Builder_BindExperienceAccountFragment.ExperienceAccountFragmentSubcomponent {

    private final AppComponentImpl appComponentImpl;

    private final ExperienceAccountFragmentModule experienceAccountFragmentModule;

    private final ExperienceAccountFragment fragment;

    private final ExperienceAccountFragmentSubcomponentImpl experienceAccountFragmentSubcomponentImpl = this;

    private ExperienceAccountFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ExperienceAccountFragmentModule experienceAccountFragmentModuleParam,
        ExperienceAccountFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.experienceAccountFragmentModule = experienceAccountFragmentModuleParam;
      this.fragment = fragmentParam;
    }

    private ExperienceAccountPresenter.View view() {
      return ExperienceAccountFragmentModule_ProvideExperienceAccountPresenterViewFactory.provideExperienceAccountPresenterView(experienceAccountFragmentModule, fragment);
    }
  }
}
