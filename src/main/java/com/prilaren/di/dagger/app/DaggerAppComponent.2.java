package com.prilaren.di.dagger.app;

import com.prilaren.dates.datessdk.experiences.browse.search.SearchDatesFragment;
import com.prilaren.dates.datessdk.experiences.browse.search.SearchDatesFragmentModule;
import com.prilaren.dates.datessdk.experiences.browse.search.SearchDatesFragmentModule_Builder_BindSearchDatesFragment;
import com.prilaren.dates.datessdk.experiences.browse.search.SearchDatesFragmentModule_ProvideFilteredExperiencesPresenterViewFactory;
import com.prilaren.dates.datessdk.experiences.browse.search.SearchDatesFragment_MembersInjector;
import com.prilaren.dates.datessdk.experiences.browse.search.SearchDatesPresenter;
import com.prilaren.dates.datessdk.experiences.checkout.pay.savedPayments.SavedPaymentsAdapter;
import com.prilaren.dates.datessdk.experiences.checkout.pay.savedPayments.SavedPaymentsFragment;
import com.prilaren.dates.datessdk.experiences.checkout.pay.savedPayments.SavedPaymentsFragmentModule;
import com.prilaren.dates.datessdk.experiences.checkout.pay.savedPayments.SavedPaymentsFragmentModule_Builder_BindSavedPaymentsFragment;
import com.prilaren.dates.datessdk.experiences.checkout.pay.savedPayments.SavedPaymentsFragmentModule_ProvideSavePaymentsAdapterFactory;
import com.prilaren.dates.datessdk.experiences.checkout.pay.savedPayments.SavedPaymentsFragmentModule_ProvideSavedPaymentsPresenterViewFactory;
import com.prilaren.dates.datessdk.experiences.checkout.pay.savedPayments.SavedPaymentsFragment_MembersInjector;
import com.prilaren.dates.datessdk.experiences.checkout.pay.savedPayments.SavedPaymentsPresenter;
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeFragment;
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeFragmentModule;
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeFragmentModule_Builder_BindSeeWhoLikesMeFragment;
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeFragmentModule_ProvideSeeWhoLikesMePresenterViewFactory;
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeFragment_MembersInjector;
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMePresenter;
import com.prilaren.settings.SettingsFragment;
import com.prilaren.settings.SettingsFragmentModule;
import com.prilaren.settings.SettingsFragmentModule_Builder_BindSettingsFragmet;
import com.prilaren.settings.SettingsFragmentModule_ProvideSettingsPresenterViewFactory;
import com.prilaren.settings.SettingsFragment_MembersInjector;
import com.prilaren.settings.SettingsPresenter;
import com.prilaren.settings.SettingsPresenter_Factory;
import com.prilaren.settings.SettingsPresenter_MembersInjector;
import com.prilaren.speedDating.SpeedDatingFragment;
import com.prilaren.speedDating.SpeedDatingFragmentModule;
import com.prilaren.speedDating.SpeedDatingFragmentModule_Builder_BindSettingsFragmet;
import com.prilaren.speedDating.SpeedDatingFragmentModule_ProvideSettingsPresenterViewFactory;
import com.prilaren.speedDating.SpeedDatingFragment_MembersInjector;
import com.prilaren.speedDating.SpeedDatingPresenter;
import com.prilaren.speedDating.list.SpeedDatingListFragment;
import com.prilaren.speedDating.list.SpeedDatingListFragmentModule;
import com.prilaren.speedDating.list.SpeedDatingListFragmentModule_Builder_BindSettingsFragmet;
import com.prilaren.speedDating.list.SpeedDatingListFragment_MembersInjector;
import com.prilaren.speedDating.list.SpeedDatingListPresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Root holder for the per-fragment injectors. Each pair below has a Factory that makes a new
 * subcomponent for one fragment, and an Impl that fills that fragment's fields, using bindings it
 * reads from appComponentImpl.
 */
public final class DaggerAppComponent {

  /**
   * Injector for SpeedDatingListFragment. The constructor keeps only appComponentImpl, so the
   * module and fragment passed in are not used after construction.
   */
  private static final class SpeedDatingListFragmentSubcomponentImpl implements SpeedDatingListFragmentModule_Builder_BindSettingsFragmet.SpeedDatingListFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private SpeedDatingListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, SpeedDatingListFragmentModule speedDatingListFragmentModule, SpeedDatingListFragment speedDatingListFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Builds a new presenter on every call. Nothing is cached here, so each inject hands the
     * fragment its own presenter.
     */
    private SpeedDatingListPresenter speedDatingListPresenter() {
      return new SpeedDatingListPresenter(view(), appComponentImpl.namedString());
    }

    @Override
    public void inject(SpeedDatingListFragment speedDatingListFragment) {
      injectSpeedDatingListFragment(speedDatingListFragment);
    }

    /**
     * The presenter is set first, before any handler fields, so it exists before the fragment
     * receives its handlers and preferences.
     */
    private SpeedDatingListFragment injectSpeedDatingListFragment(SpeedDatingListFragment instance) {
      SpeedDatingListFragment_MembersInjector.injectPresenter(instance, speedDatingListPresenter());
      SpeedDatingListFragment_MembersInjector.injectMelviNiaHandler(instance, appComponentImpl.provideMelviNiaHandlerProvider.get());
      SpeedDatingListFragment_MembersInjector.injectPremiumHandler(instance, appComponentImpl.providePremiumHandlerProvider.get());
      SpeedDatingListFragment_MembersInjector.injectSimpleUserHandler(instance, appComponentImpl.provideSimpleUserHandlerProvider.get());
      SpeedDatingListFragment_MembersInjector.injectPref(instance, appComponentImpl.provideSharedPreferencesProvider.get());
      SpeedDatingListFragment_MembersInjector.injectSignedInUserId(instance, appComponentImpl.namedString());
      return instance;
    }
  }

  /**
   * One factory per app component. It makes a fresh subcomponent and a fresh module for every
   * fragment it is given.
   */
  private static final class SpeedDatingListFragmentSubcomponentFactory implements SpeedDatingListFragmentModule_Builder_BindSettingsFragmet.SpeedDatingListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SpeedDatingListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public SpeedDatingListFragmentModule_Builder_BindSettingsFragmet.SpeedDatingListFragmentSubcomponent create(SpeedDatingListFragment speedDatingListFragment) {
      // A null fragment fails here with a NullPointerException, when the subcomponent is created
      // rather than later during injection.
      Preconditions.checkNotNull(speedDatingListFragment);
      return new SpeedDatingListFragmentSubcomponentImpl(appComponentImpl, new SpeedDatingListFragmentModule(), speedDatingListFragment);
    }
  }

  /**
   * Injector bound to the one SpeedDatingFragment given to its factory. That stored fragment, not
   * the inject() argument, is what the presenter's view is built from.
   */
  private static final class SpeedDatingFragmentSubcomponentImpl implements SpeedDatingFragmentModule_Builder_BindSettingsFragmet.SpeedDatingFragmentSubcomponent {
    private final SpeedDatingFragmentSubcomponentImpl speedDatingFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SpeedDatingFragmentModule speedDatingFragmentModule;

    private final SpeedDatingFragment speedDatingFragment;

    private SpeedDatingFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, SpeedDatingFragmentModule speedDatingFragmentModule, SpeedDatingFragment speedDatingFragment) {
      this.appComponentImpl = appComponentImpl;
      this.speedDatingFragmentModule = speedDatingFragmentModule;
      this.speedDatingFragment = speedDatingFragment;
    }

    /**
     * Asks the module for a view each time, built from the stored fragment. Injecting a different
     * fragment through this subcomponent would still give the presenter a view of the original
     * one.
     */
    private SpeedDatingPresenter.View view() {
      return SpeedDatingFragmentModule_ProvideSettingsPresenterViewFactory.provideSettingsPresenterView(speedDatingFragmentModule, speedDatingFragment);
    }

    /**
     * A new presenter per call, wired to a view from the stored fragment.
     */
    private SpeedDatingPresenter speedDatingPresenter() {
      return new SpeedDatingPresenter(view(), appComponentImpl.namedString());
    }

    @Override
    public void inject(SpeedDatingFragment speedDatingFragment) {
        injectSpeedDatingFragment(speedDatingFragment);
    }

    /**
     * Sets the presenter first, then the four handler and preference fields read from the app
     * component.
     */
    private SpeedDatingFragment injectSpeedDatingFragment(SpeedDatingFragment instance) {
      SpeedDatingFragment_MembersInjector.injectPresenter(instance, speedDatingPresenter());
      SpeedDatingFragment_MembersInjector.injectMelviNiaHandler(instance, appComponentImpl.provideMelviNiaHandlerProvider.get());
      SpeedDatingFragment_MembersInjector.injectPremiumHandler(instance, appComponentImpl.providePremiumHandlerProvider.get());
      SpeedDatingFragment_MembersInjector.injectSimpleUserHandler(instance, appComponentImpl.provideSimpleUserHandlerProvider.get());
      SpeedDatingFragment_MembersInjector.injectPref(instance, appComponentImpl.provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Builds one SpeedDatingFragment subcomponent per fragment, each with a new module.
   */
  private static final class SpeedDatingFragmentSubcomponentFactory implements SpeedDatingFragmentModule_Builder_BindSettingsFragmet.SpeedDatingFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SpeedDatingFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public SpeedDatingFragmentModule_Builder_BindSettingsFragmet.SpeedDatingFragmentSubcomponent create(SpeedDatingFragment speedDatingFragment) {
      // Rejects a null fragment with a NullPointerException before any subcomponent state is
      // built.
      Preconditions.checkNotNull(speedDatingFragment);
      return new SpeedDatingFragmentSubcomponentImpl(appComponentImpl, new SpeedDatingFragmentModule(), speedDatingFragment);
    }
  }

  /**
   * Injector for SettingsFragment. It is the only one here that also injects members into its
   * presenter after construction.
   */
  private static final class SettingsFragmentSubcomponentImpl implements SettingsFragmentModule_Builder_BindSettingsFragmet.SettingsFragmentSubcomponent {
    private final SettingsFragmentSubcomponentImpl settingsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SettingsFragmentModule settingsFragmentModule;

    private final SettingsFragment settingsFragment;

    private SettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, SettingsFragmentModule settingsFragmentModule, SettingsFragment settingsFragment) {
      this.appComponentImpl = appComponentImpl;
      this.settingsFragmentModule = settingsFragmentModule;
      this.settingsFragment = settingsFragment;
    }

    private SettingsPresenter.View view() {
      return SettingsFragmentModule_ProvideSettingsPresenterViewFactory.provideSettingsPresenterView(settingsFragmentModule, settingsFragment);
    }

    /**
     * Builds the presenter with eight dependencies, then passes it through
     * injectSettingsPresenter. It only gets its lazy logout manager in that second step, so none
     * is set while the constructor runs.
     */
    private SettingsPresenter settingsPresenter() {
      return injectSettingsPresenter(SettingsPresenter_Factory.newInstance(view(), appComponentImpl.userRepositoryProvider.get(), appComponentImpl.premiumRepositoryProvider.get(), appComponentImpl.settingsRepositoryProvider.get(), appComponentImpl.provideResourceProvider.get(), appComponentImpl.provideSharedPreferencesProvider.get(), appComponentImpl.namedString(), appComponentImpl.namedBoolean()));
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
        injectSettingsFragment(settingsFragment);
    }

    private SettingsPresenter injectSettingsPresenter(SettingsPresenter instance) {
      // DoubleCheck.lazy does not resolve the logout manager now. It calls the provider on the
      // first get() and then returns that same value from this Lazy.
      SettingsPresenter_MembersInjector.injectLogoutManagerLazy(instance, DoubleCheck.lazy(appComponentImpl.logoutManagerProvider));
      return instance;
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectPremiumHandler(instance, appComponentImpl.providePremiumHandlerProvider.get());
      SettingsFragment_MembersInjector.injectMelviNiaHandler(instance, appComponentImpl.provideMelviNiaHandlerProvider.get());
      SettingsFragment_MembersInjector.injectSimpleUserHandler(instance, appComponentImpl.provideSimpleUserHandlerProvider.get());
      SettingsFragment_MembersInjector.injectPref(instance, appComponentImpl.provideSharedPreferencesProvider.get());
      SettingsFragment_MembersInjector.injectPresenter(instance, settingsPresenter());
      // A separate Lazy from the presenter's. Each one caches its own first result, so the
      // fragment and presenter share a logout manager only if the provider itself returns the same
      // instance.
      SettingsFragment_MembersInjector.injectLogoutManagerLazy(instance, DoubleCheck.lazy(appComponentImpl.logoutManagerProvider));
      return instance;
    }
  }

  /**
   * Builds one Settings subcomponent per fragment, each with a new module.
   */
  private static final class SettingsFragmentSubcomponentFactory implements SettingsFragmentModule_Builder_BindSettingsFragmet.SettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public SettingsFragmentModule_Builder_BindSettingsFragmet.SettingsFragmentSubcomponent create(SettingsFragment settingsFragment) {
      // Null fragments are rejected here with a NullPointerException.
      Preconditions.checkNotNull(settingsFragment);
      return new SettingsFragmentSubcomponentImpl(appComponentImpl, new SettingsFragmentModule(), settingsFragment);
    }
  }

  /**
   * Injector for SeeWhoLikesMeFragment. Its presenter takes only a view and the resource
   * provider's value.
   */
  private static final class SeeWhoLikesMeFragmentSubcomponentImpl implements SeeWhoLikesMeFragmentModule_Builder_BindSeeWhoLikesMeFragment.SeeWhoLikesMeFragmentSubcomponent {
    private final SeeWhoLikesMeFragmentSubcomponentImpl seeWhoLikesMeFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SeeWhoLikesMeFragmentModule seeWhoLikesMeFragmentModule;

    private final SeeWhoLikesMeFragment seeWhoLikesMeFragment;

    private SeeWhoLikesMeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, SeeWhoLikesMeFragmentModule seeWhoLikesMeFragmentModule, SeeWhoLikesMeFragment seeWhoLikesMeFragment) {
      this.appComponentImpl = appComponentImpl;
      this.seeWhoLikesMeFragmentModule = seeWhoLikesMeFragmentModule;
      this.seeWhoLikesMeFragment = seeWhoLikesMeFragment;
    }

    /**
     * The view comes from the fragment stored at creation, not from the inject() argument.
     */
    private SeeWhoLikesMePresenter.View view() {
      return SeeWhoLikesMeFragmentModule_ProvideSeeWhoLikesMePresenterViewFactory.provideSeeWhoLikesMePresenterView(seeWhoLikesMeFragmentModule, seeWhoLikesMeFragment);
    }

    /**
     * Creates a new presenter on each call.
     */
    private SeeWhoLikesMePresenter seeWhoLikesMePresenter() {
      return new SeeWhoLikesMePresenter(view(), appComponentImpl.provideResourceProvider.get());
    }

    @Override
    public void inject(SeeWhoLikesMeFragment seeWhoLikesMeFragment) {
        injectSeeWhoLikesMeFragment(seeWhoLikesMeFragment);
    }

    /**
     * The presenter is set first, and the fragment receives only preferences, the help handler and
     * the premium handler. No simple-user handler is injected here.
     */
    private SeeWhoLikesMeFragment injectSeeWhoLikesMeFragment(SeeWhoLikesMeFragment instance) {
      SeeWhoLikesMeFragment_MembersInjector.injectPresenter(instance, seeWhoLikesMePresenter());
      SeeWhoLikesMeFragment_MembersInjector.injectPref(instance, appComponentImpl.provideSharedPreferencesProvider.get());
      SeeWhoLikesMeFragment_MembersInjector.injectMelviNiaHandler(instance, appComponentImpl.provideMelviNiaHandlerProvider.get());
      SeeWhoLikesMeFragment_MembersInjector.injectPremiumHandler(instance, appComponentImpl.providePremiumHandlerProvider.get());
      return instance;
    }
  }

  /**
   * Builds one SeeWhoLikesMe subcomponent per fragment, each with a new module.
   */
  private static final class SeeWhoLikesMeFragmentSubcomponentFactory implements SeeWhoLikesMeFragmentModule_Builder_BindSeeWhoLikesMeFragment.SeeWhoLikesMeFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SeeWhoLikesMeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public SeeWhoLikesMeFragmentModule_Builder_BindSeeWhoLikesMeFragment.SeeWhoLikesMeFragmentSubcomponent create(SeeWhoLikesMeFragment seeWhoLikesMeFragment) {
      // Fails fast with a NullPointerException on a null fragment.
      Preconditions.checkNotNull(seeWhoLikesMeFragment);
      return new SeeWhoLikesMeFragmentSubcomponentImpl(appComponentImpl, new SeeWhoLikesMeFragmentModule(), seeWhoLikesMeFragment);
    }
  }

  /**
   * Injector for SearchDatesFragment. Only two fields are set: the presenter and the dates
   * interactor.
   */
  private static final class SearchDatesFragmentSubcomponentImpl implements SearchDatesFragmentModule_Builder_BindSearchDatesFragment.SearchDatesFragmentSubcomponent {
    private final SearchDatesFragmentSubcomponentImpl searchDatesFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SearchDatesFragmentModule searchDatesFragmentModule;

    private final SearchDatesFragment searchDatesFragment;

    private SearchDatesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, SearchDatesFragmentModule searchDatesFragmentModule, SearchDatesFragment searchDatesFragment) {
      this.appComponentImpl = appComponentImpl;
      this.searchDatesFragmentModule = searchDatesFragmentModule;
      this.searchDatesFragment = searchDatesFragment;
    }

    /**
     * The presenter's view is built from the fragment held since creation.
     */
    private SearchDatesPresenter.View view() {
      return SearchDatesFragmentModule_ProvideFilteredExperiencesPresenterViewFactory.provideFilteredExperiencesPresenterView(searchDatesFragmentModule, searchDatesFragment);
    }

    /**
     * Each call makes a new presenter holding the current values from the repository, location,
     * preference and resource providers.
     */
    private SearchDatesPresenter searchDatesPresenter() {
      return new SearchDatesPresenter(view(), appComponentImpl.experiencesRepositoryProvider.get(), appComponentImpl.provideLatLngHandlerProvider.get(), appComponentImpl.provideSharedPreferencesProvider.get(), appComponentImpl.provideResourceProvider.get(), appComponentImpl.namedString());
    }

    @Override
    public void inject(SearchDatesFragment searchDatesFragment) {
        injectSearchDatesFragment(searchDatesFragment);
    }

    /**
     * Sets the presenter before the dates interactor.
     */
    private SearchDatesFragment injectSearchDatesFragment(SearchDatesFragment instance) {
      SearchDatesFragment_MembersInjector.injectPresenter(instance, searchDatesPresenter());
      SearchDatesFragment_MembersInjector.injectDatesInteractor(instance, appComponentImpl.provideDatesHandlerProvider.get());
      return instance;
    }
  }

  /**
   * Builds one SearchDates subcomponent per fragment, each with a new module.
   */
  private static final class SearchDatesFragmentSubcomponentFactory implements SearchDatesFragmentModule_Builder_BindSearchDatesFragment.SearchDatesFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SearchDatesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public SearchDatesFragmentModule_Builder_BindSearchDatesFragment.SearchDatesFragmentSubcomponent create(SearchDatesFragment searchDatesFragment) {
      // A null fragment throws a NullPointerException here.
      Preconditions.checkNotNull(searchDatesFragment);
      return new SearchDatesFragmentSubcomponentImpl(appComponentImpl, new SearchDatesFragmentModule(), searchDatesFragment);
    }
  }

  /**
   * Injector for SavedPaymentsFragment. Unlike the others, it also supplies a list adapter from
   * its module.
   */
  private static final class SavedPaymentsFragmentSubcomponentImpl implements SavedPaymentsFragmentModule_Builder_BindSavedPaymentsFragment.SavedPaymentsFragmentSubcomponent {
    private final SavedPaymentsFragmentSubcomponentImpl savedPaymentsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SavedPaymentsFragmentModule savedPaymentsFragmentModule;

    private final SavedPaymentsFragment savedPaymentsFragment;

    private SavedPaymentsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, SavedPaymentsFragmentModule savedPaymentsFragmentModule, SavedPaymentsFragment savedPaymentsFragment) {
      this.appComponentImpl = appComponentImpl;
      this.savedPaymentsFragmentModule = savedPaymentsFragmentModule;
      this.savedPaymentsFragment = savedPaymentsFragment;
    }

    /**
     * The view comes from the stored fragment and the module made by the factory.
     */
    private SavedPaymentsPresenter.View view() {
      return SavedPaymentsFragmentModule_ProvideSavedPaymentsPresenterViewFactory.provideSavedPaymentsPresenterView(savedPaymentsFragmentModule, savedPaymentsFragment);
    }

    /**
     * Creates a new presenter per call from the view, the experiences repository, resources and
     * the named string.
     */
    private SavedPaymentsPresenter savedPaymentsPresenter() {
      return new SavedPaymentsPresenter(view(), appComponentImpl.experiencesRepositoryProvider.get(), appComponentImpl.provideResourceProvider.get(), appComponentImpl.namedString());
    }

    /**
     * The module is asked again on every call, so this class keeps no adapter between calls.
     */
    private SavedPaymentsAdapter savedPaymentsAdapter() {
      return SavedPaymentsFragmentModule_ProvideSavePaymentsAdapterFactory.provideSavePaymentsAdapter(savedPaymentsFragmentModule, savedPaymentsFragment);
    }

    @Override
    public void inject(SavedPaymentsFragment savedPaymentsFragment) {
        injectSavedPaymentsFragment(savedPaymentsFragment);
    }

    /**
     * Handlers are set first, then the presenter, then the adapter. The presenter and adapter are
     * each built at their own step, not shared with earlier fields.
     */
    private SavedPaymentsFragment injectSavedPaymentsFragment(SavedPaymentsFragment instance) {
      // These handlers come from provideZendeskHandlerProvider and providePremiumHandlerProvider2,
      // not the providers the other fragments use. Changes to the usual help and premium bindings
      // do not reach this fragment.
      SavedPaymentsFragment_MembersInjector.injectMelviNiaHandler(instance, appComponentImpl.provideZendeskHandlerProvider.get());
      SavedPaymentsFragment_MembersInjector.injectPremiumHandler(instance, appComponentImpl.providePremiumHandlerProvider2.get());
      SavedPaymentsFragment_MembersInjector.injectSimpleUserHandler(instance, appComponentImpl.provideSimpleUserHandlerProvider.get());
      SavedPaymentsFragment_MembersInjector.injectPresenter(instance, savedPaymentsPresenter());
      SavedPaymentsFragment_MembersInjector.injectAdapter(instance, savedPaymentsAdapter());
      return instance;
    }
  }

  /**
   * Builds one SavedPayments subcomponent per fragment, each with a new module.
   */
  private static final class SavedPaymentsFragmentSubcomponentFactory implements SavedPaymentsFragmentModule_Builder_BindSavedPaymentsFragment.SavedPaymentsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SavedPaymentsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public SavedPaymentsFragmentModule_Builder_BindSavedPaymentsFragment.SavedPaymentsFragmentSubcomponent create(SavedPaymentsFragment savedPaymentsFragment) {
      // Null fragments fail here with a NullPointerException before the module or subcomponent is
      // made.
      Preconditions.checkNotNull(savedPaymentsFragment);
      return new SavedPaymentsFragmentSubcomponentImpl(appComponentImpl, new SavedPaymentsFragmentModule(), savedPaymentsFragment);
    }
  }

}
