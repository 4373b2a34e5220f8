package com.prilaren.di.dagger.app;
import com.prilaren.editVersion3.personalInformation.PersonalInfoFragment;
import com.prilaren.editVersion3.personalInformation.PersonalInfoFragmentModule;
import com.prilaren.editVersion3.personalInformation.PersonalInfoFragmentModule_Builder_BindPersonalInfoFragment;
import com.prilaren.editVersion3.personalInformation.PersonalInfoFragmentModule_ProvidePersonalInformationPresenterViewFactory;
import com.prilaren.editVersion3.personalInformation.PersonalInfoFragment_MembersInjector;
import com.prilaren.editVersion3.personalInformation.PersonalInformationPresenter;
import com.prilaren.newOnboardingV2.list.OnboardingListFragmentModule_Builder_BindOnboardingListFragment;
import com.prilaren.newOnboardingV2.slider.OnboardingSliderFragment;
import com.prilaren.newOnboardingV2.slider.OnboardingSliderFragmentModule;
import com.prilaren.newOnboardingV2.slider.OnboardingSliderFragmentModule_Builder_BindOnboardingDoubleSliderFragment;
import com.prilaren.newOnboardingV2.slider.OnboardingSliderFragmentModule_ProvideSliderPresenterViewFactory;
import com.prilaren.newOnboardingV2.slider.OnboardingSliderFragment_MembersInjector;
import com.prilaren.newOnboardingV2.slider.OnboardingSliderPresenter;
import com.prilaren.preferences.ApplyFiltersAdapter;
import com.prilaren.preferences.PreferencesFragment;
import com.prilaren.preferences.PreferencesFragmentModule;
import com.prilaren.preferences.PreferencesFragmentModule_Builder_BindPreferencesFragment;
import com.prilaren.preferences.PreferencesFragmentModule_ProvideApplyFiltersAdapterFactory;
import com.prilaren.preferences.PreferencesFragmentModule_ProvideFiltersPresenterViewFactory;
import com.prilaren.preferences.PreferencesFragment_MembersInjector;
import com.prilaren.preferences.PreferencesPresenter;
import com.prilaren.promoEvents.PromoEventsFragment;
import com.prilaren.promoEvents.PromoEventsFragmentModule;
import com.prilaren.promoEvents.PromoEventsFragmentModule_Builder_BindPromoEventsFragment;
import com.prilaren.promoEvents.PromoEventsFragmentModule_ProvidePromoEventsPresenterViewFactory;
import com.prilaren.promoEvents.PromoEventsFragment_MembersInjector;
import com.prilaren.promoEvents.PromoEventsPresenter;
import com.prilaren.swipeDailyLimit.OutOfDailySwipesFragment;
import com.prilaren.swipeDailyLimit.OutOfDailySwipesFragment_MembersInjector;
import com.prilaren.swipeDailyLimit.OutOfSwipesFragmentModule;
import com.prilaren.swipeDailyLimit.OutOfSwipesFragmentModule_Builder_BindAccountFragmet;
import com.prilaren.swipeDailyLimit.OutOfSwipesFragmentModule_ProvideAccountPresenterViewFactory;
import com.prilaren.swipeDailyLimit.OutOfSwipesPresenter;
import com.prilaren.ui.paywall.PaywallActivity;
import com.prilaren.ui.paywall.PaywallActivityModule;
import com.prilaren.ui.paywall.PaywallActivityModule_Builder_BindPaywallActivity;
import com.prilaren.ui.paywall.PaywallActivityModule_ProvideAccountCreatedPresenterViewFactory;
import com.prilaren.ui.paywall.PaywallActivity_MembersInjector;
import com.prilaren.ui.paywall.PaywallPresenter;
import dagger.internal.Preconditions;

/**
 * Holds one subcomponent and factory pair per screen. Each factory binds a screen instance and
 * returns an object whose inject() fills that screen's fields from shared app-level bindings
 * reached through appComponentImpl.
 */
public final class DaggerAppComponent {
  /**
   * Wires one PromoEventsFragment. The fragment given at creation becomes the presenter's view, so
   * inject() should get that same instance. Otherwise the presenter talks to one fragment while a
   * different one holds the presenter.
   */
  private static final class PromoEventsFragmentSubcomponentImpl
      implements PromoEventsFragmentModule_Builder_BindPromoEventsFragment.PromoEventsFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PromoEventsFragmentModule promoEventsFragmentModule;

    private final PromoEventsFragment promoEventsFragment;

    /**
     * All three arguments are kept as they are. The module and fragment are only read later, when
     * view() runs during injection.
     */
    private PromoEventsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PromoEventsFragmentModule promoEventsFragmentModule,
        PromoEventsFragment promoEventsFragment) {
      this.appComponentImpl = appComponentImpl;
      this.promoEventsFragmentModule = promoEventsFragmentModule;
      this.promoEventsFragment = promoEventsFragment;
    }

    /**
     * Builds a new view on every call, from this subcomponent's own module and the fragment bound
     * at creation.
     */
    private PromoEventsPresenter.View view() {
      return PromoEventsFragmentModule_ProvidePromoEventsPresenterViewFactory.providePromoEventsPresenterView(promoEventsFragmentModule, promoEventsFragment);
    }

    /**
     * Returns a new presenter on each call, so each inject() gives the fragment its own presenter.
     * Arguments are positional: reordering the presenter's constructor parameters means reordering
     * them here.
     */
    private PromoEventsPresenter promoEventsPresenter() {
      return new PromoEventsPresenter(view(), appComponentImpl.premiumRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), appComponentImpl.namedString());
    }

    @Override
    public void inject(PromoEventsFragment promoEventsFragment) {
      injectPromoEventsFragment(promoEventsFragment);
    }

    /**
     * The presenter is built inside this sequence, so its view() lookup runs during injection, not
     * at creation. The instance is returned, but inject() discards it.
     */
    private PromoEventsFragment injectPromoEventsFragment(PromoEventsFragment instance) {
      PromoEventsFragment_MembersInjector.injectMelviNiaHandler(instance, appComponentImpl.provideMelviNiaHandlerProvider.get());
      PromoEventsFragment_MembersInjector.injectPremiumHandler(instance, appComponentImpl.providePremiumHandlerProvider.get());
      PromoEventsFragment_MembersInjector.injectSimpleUserHandler(instance, appComponentImpl.provideSimpleUserHandlerProvider.get());
      // Built here, not cached in a field. Injecting the same fragment twice replaces its
      // presenter with a second instance.
      PromoEventsFragment_MembersInjector.injectPresenter(instance, promoEventsPresenter());
      PromoEventsFragment_MembersInjector.injectPref(instance, appComponentImpl.provideSharedPreferencesProvider.get());
      // Reads namedString() again instead of reusing the value passed to the presenter. Whether
      // both reads agree depends on namedString().
      PromoEventsFragment_MembersInjector.injectSignedInUserId(instance, appComponentImpl.namedString());
      return instance;
    }
  }

  /**
   * One factory per app component. It holds no state of its own beyond that reference, so a single
   * factory can create any number of subcomponents.
   */
  private static final class PromoEventsFragmentSubcomponentFactory
      implements PromoEventsFragmentModule_Builder_BindPromoEventsFragment.PromoEventsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PromoEventsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Each call produces an independent subcomponent with a new module instance. Module state is
     * never shared between two fragments.
     */
    @Override
    public PromoEventsFragmentModule_Builder_BindPromoEventsFragment.PromoEventsFragmentSubcomponent create(
        PromoEventsFragment fragment) {
      // A null fragment fails here, before any subcomponent or module exists, not later inside
      // view().
      Preconditions.checkNotNull(fragment);
      return new PromoEventsFragmentSubcomponentImpl(appComponentImpl, new PromoEventsFragmentModule(), fragment);
    }
  }

  /**
   * Wires one PreferencesFragment. The presenter and the ApplyFiltersAdapter are both bound to the
   * fragment given at creation, so inject() should receive that same instance.
   */
  private static final class PreferencesFragmentSubcomponentImpl
      implements PreferencesFragmentModule_Builder_BindPreferencesFragment.PreferencesFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PreferencesFragmentSubcomponentImpl preferencesFragmentSubcomponentImpl = this;

    private final PreferencesFragmentModule preferencesFragmentModule;

    private final PreferencesFragment preferencesFragment;

    private PreferencesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PreferencesFragmentModule preferencesFragmentModule,
        PreferencesFragment preferencesFragment) {
      this.appComponentImpl = appComponentImpl;
      this.preferencesFragmentModule = preferencesFragmentModule;
      this.preferencesFragment = preferencesFragment;
    }

    private PreferencesPresenter.View view() {
      return PreferencesFragmentModule_ProvideFiltersPresenterViewFactory.provideFiltersPresenterView(preferencesFragmentModule, preferencesFragment);
    }

    private PreferencesPresenter preferencesPresenter() {
      // Shared preferences come first here, unlike the other presenters, and the view is second.
      // Argument order must match the PreferencesPresenter constructor exactly.
      return new PreferencesPresenter(appComponentImpl.provideSharedPreferencesProvider.get(), view(), appComponentImpl.filtersRepositoryProvider.get(), appComponentImpl.premiumRepositoryProvider.get(), appComponentImpl.provideResourceProvider.get(), appComponentImpl.namedString());
    }

    /**
     * A new adapter is made per call. It is tied to the creation-time fragment and to the shared
     * preferences binding current at the time of the call.
     */
    private ApplyFiltersAdapter applyFiltersAdapter() {
      return PreferencesFragmentModule_ProvideApplyFiltersAdapterFactory.provideApplyFiltersAdapter(preferencesFragmentModule, preferencesFragment, appComponentImpl.provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(PreferencesFragment preferencesFragment) {
      injectPreferencesFragment(preferencesFragment);
    }

    /**
     * The adapter is set last, after the presenter and config. Each injection builds a fresh
     * presenter and a fresh adapter.
     */
    private PreferencesFragment injectPreferencesFragment(PreferencesFragment instance) {
      PreferencesFragment_MembersInjector.injectMelviNiaHandler(instance, appComponentImpl.provideMelviNiaHandlerProvider.get());
      PreferencesFragment_MembersInjector.injectSimpleUserHandler(instance, appComponentImpl.provideSimpleUserHandlerProvider.get());
      PreferencesFragment_MembersInjector.injectPresenter(instance, preferencesPresenter());
      PreferencesFragment_MembersInjector.injectPref(instance, appComponentImpl.provideSharedPreferencesProvider.get());
      PreferencesFragment_MembersInjector.injectConfig(instance, appComponentImpl.provideOnboardingConfigProvider.get());
      PreferencesFragment_MembersInjector.injectAdapter(instance, applyFiltersAdapter());
      return instance;
    }
  }

  private static final class PreferencesFragmentSubcomponentFactory
      implements PreferencesFragmentModule_Builder_BindPreferencesFragment.PreferencesFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PreferencesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public PreferencesFragmentModule_Builder_BindPreferencesFragment.PreferencesFragmentSubcomponent create(
        PreferencesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PreferencesFragmentSubcomponentImpl(appComponentImpl, new PreferencesFragmentModule(), fragment);
    }
  }

  /**
   * Wires one PersonalInfoFragment. The same rule applies: the instance passed to create() is the
   * presenter's view, so inject() should receive that instance.
   */
  private static final class PersonalInfoFragmentSubcomponentImpl
      implements PersonalInfoFragmentModule_Builder_BindPersonalInfoFragment.PersonalInfoFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PersonalInfoFragmentSubcomponentImpl personalInfoFragmentSubcomponentImpl = this;

    private final PersonalInfoFragmentModule personalInfoFragmentModule;

    private final PersonalInfoFragment personalInfoFragment;

    private PersonalInfoFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PersonalInfoFragmentModule personalInfoFragmentModule,
        PersonalInfoFragment personalInfoFragment) {
      this.appComponentImpl = appComponentImpl;
      this.personalInfoFragmentModule = personalInfoFragmentModule;
      this.personalInfoFragment = personalInfoFragment;
    }

    private PersonalInformationPresenter.View view() {
      return PersonalInfoFragmentModule_ProvidePersonalInformationPresenterViewFactory.providePersonalInformationPresenterView(personalInfoFragmentModule, personalInfoFragment);
    }

    private PersonalInformationPresenter personalInformationPresenter() {
      // Seven positional arguments, with namedString() second. Adding or moving a
      // PersonalInformationPresenter parameter needs the matching change here.
      return new PersonalInformationPresenter(view(), appComponentImpl.namedString(), appComponentImpl.premiumRepositoryProvider.get(), appComponentImpl.provideSharedPreferencesProvider.get(), appComponentImpl.userRepositoryProvider.get(), appComponentImpl.provideOnboardingConfigProvider.get(), appComponentImpl.provideResourceProvider.get());
    }

    @Override
    public void inject(PersonalInfoFragment personalInfoFragment) {
      injectPersonalInfoFragment(personalInfoFragment);
    }

    /**
     * Unlike the promo screen, no preferences or signed-in id are set on the fragment; the
     * presenter alone receives namedString().
     */
    private PersonalInfoFragment injectPersonalInfoFragment(PersonalInfoFragment instance) {
      PersonalInfoFragment_MembersInjector.injectMelviNiaHandler(instance, appComponentImpl.provideMelviNiaHandlerProvider.get());
      PersonalInfoFragment_MembersInjector.injectPremiumHandler(instance, appComponentImpl.providePremiumHandlerProvider.get());
      PersonalInfoFragment_MembersInjector.injectSimpleUserHandler(instance, appComponentImpl.provideSimpleUserHandlerProvider.get());
      PersonalInfoFragment_MembersInjector.injectPresenter(instance, personalInformationPresenter());
      PersonalInfoFragment_MembersInjector.injectConfig(instance, appComponentImpl.provideOnboardingConfigProvider.get());
      return instance;
    }
  }

  private static final class PersonalInfoFragmentSubcomponentFactory
      implements PersonalInfoFragmentModule_Builder_BindPersonalInfoFragment.PersonalInfoFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PersonalInfoFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public PersonalInfoFragmentModule_Builder_BindPersonalInfoFragment.PersonalInfoFragmentSubcomponent create(
        PersonalInfoFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PersonalInfoFragmentSubcomponentImpl(appComponentImpl, new PersonalInfoFragmentModule(), fragment);
    }
  }

  /**
   * Wires one PaywallActivity. The presenter's view comes from provideAccountCreatedPresenterView
   * with the activity bound at creation, so inject() should get that same activity.
   */
  private static final class PaywallActivitySubcomponentImpl
      implements PaywallActivityModule_Builder_BindPaywallActivity.PaywallActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PaywallActivitySubcomponentImpl paywallActivitySubcomponentImpl = this;

    private final PaywallActivityModule paywallActivityModule;

    private final PaywallActivity paywallActivity;

    private PaywallActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        PaywallActivityModule paywallActivityModule, PaywallActivity paywallActivity) {
      this.appComponentImpl = appComponentImpl;
      this.paywallActivityModule = paywallActivityModule;
      this.paywallActivity = paywallActivity;
    }

    private PaywallPresenter.View view() {
      return PaywallActivityModule_ProvideAccountCreatedPresenterViewFactory.provideAccountCreatedPresenterView(paywallActivityModule, paywallActivity);
    }

    /**
     * Needs only the view and namedString(). The repositories and preferences go straight onto the
     * activity instead.
     */
    private PaywallPresenter paywallPresenter() {
      return new PaywallPresenter(view(), appComponentImpl.namedString());
    }

    @Override
    public void inject(PaywallActivity paywallActivity) {
      injectPaywallActivity(paywallActivity);
    }

    /**
     * Each injection builds a new PaywallPresenter. The repository and preferences values are
     * whatever their providers return at this moment.
     */
    private PaywallActivity injectPaywallActivity(PaywallActivity instance) {
      PaywallActivity_MembersInjector.injectMelviNiaHandler(instance, appComponentImpl.provideMelviNiaHandlerProvider.get());
      PaywallActivity_MembersInjector.injectPresenter(instance, paywallPresenter());
      PaywallActivity_MembersInjector.injectPremiumRepo(instance, appComponentImpl.premiumRepositoryProvider.get());
      PaywallActivity_MembersInjector.injectPref(instance, appComponentImpl.provideSharedPreferencesProvider.get());
      PaywallActivity_MembersInjector.injectUserRepo(instance, appComponentImpl.userRepositoryProvider.get());
      // Separate namedString() read from the one handed to the presenter.
      PaywallActivity_MembersInjector.injectSignedInUserId(instance, appComponentImpl.namedString());
      return instance;
    }
  }

  private static final class PaywallActivitySubcomponentFactory
      implements PaywallActivityModule_Builder_BindPaywallActivity.PaywallActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PaywallActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public PaywallActivityModule_Builder_BindPaywallActivity.PaywallActivitySubcomponent create(
        PaywallActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PaywallActivitySubcomponentImpl(appComponentImpl, new PaywallActivityModule(), activity);
    }
  }

  /**
   * Wires one OutOfDailySwipesFragment, using OutOfSwipesFragmentModule. The interface it
   * implements is nested under OutOfSwipesFragmentModule_Builder_BindAccountFragmet.
   */
  private static final class OutOfDailySwipesFragmentSubcomponentImpl
      implements OutOfSwipesFragmentModule_Builder_BindAccountFragmet.OutOfDailySwipesFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final OutOfDailySwipesFragmentSubcomponentImpl outOfDailySwipesFragmentSubcomponentImpl = this;

    private final OutOfSwipesFragmentModule outOfSwipesFragmentModule;

    private final OutOfDailySwipesFragment outOfDailySwipesFragment;

    private OutOfDailySwipesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        OutOfSwipesFragmentModule outOfSwipesFragmentModule,
        OutOfDailySwipesFragment outOfDailySwipesFragment) {
      this.appComponentImpl = appComponentImpl;
      this.outOfSwipesFragmentModule = outOfSwipesFragmentModule;
      this.outOfDailySwipesFragment = outOfDailySwipesFragment;
    }

    private OutOfSwipesPresenter.View view() {
      return OutOfSwipesFragmentModule_ProvideAccountPresenterViewFactory.provideAccountPresenterView(outOfSwipesFragmentModule, outOfDailySwipesFragment);
    }

    private OutOfSwipesPresenter outOfSwipesPresenter() {
      // Only the view and the resource provider go in. This presenter receives no user id or
      // repositories.
      return new OutOfSwipesPresenter(view(), appComponentImpl.provideResourceProvider.get());
    }

    @Override
    public void inject(OutOfDailySwipesFragment outOfDailySwipesFragment) {
      injectOutOfDailySwipesFragment(outOfDailySwipesFragment);
    }

    /**
     * Sets only the presenter and preferences. None of the handler fields the other screens
     * receive are set here.
     */
    private OutOfDailySwipesFragment injectOutOfDailySwipesFragment(OutOfDailySwipesFragment instance) {
      OutOfDailySwipesFragment_MembersInjector.injectPresenter(instance, outOfSwipesPresenter());
      OutOfDailySwipesFragment_MembersInjector.injectPref(instance, appComponentImpl.provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  private static final class OutOfDailySwipesFragmentSubcomponentFactory
      implements OutOfSwipesFragmentModule_Builder_BindAccountFragmet.OutOfDailySwipesFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OutOfDailySwipesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public OutOfSwipesFragmentModule_Builder_BindAccountFragmet.OutOfDailySwipesFragmentSubcomponent create(
        OutOfDailySwipesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new OutOfDailySwipesFragmentSubcomponentImpl(appComponentImpl, new OutOfSwipesFragmentModule(), fragment);
    }
  }

  /**
   * Wires one OnboardingSliderFragment. The interface it implements is nested under
   * OnboardingSliderFragmentModule_Builder_BindOnboardingDoubleSliderFragment, and the presenter's
   * view is the fragment bound at creation.
   */
  private static final class OnboardingSliderFragmentSubcomponentImpl
      implements OnboardingSliderFragmentModule_Builder_BindOnboardingDoubleSliderFragment.OnboardingSliderFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final OnboardingSliderFragmentSubcomponentImpl onboardingSliderFragmentSubcomponentImpl = this;

    private final OnboardingSliderFragmentModule onboardingSliderFragmentModule;

    private final OnboardingSliderFragment onboardingSliderFragment;

    private OnboardingSliderFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        OnboardingSliderFragmentModule onboardingSliderFragmentModule,
        OnboardingSliderFragment onboardingSliderFragment) {
      this.appComponentImpl = appComponentImpl;
      this.onboardingSliderFragmentModule = onboardingSliderFragmentModule;
      this.onboardingSliderFragment = onboardingSliderFragment;
    }

    private OnboardingSliderPresenter.View view() {
      return OnboardingSliderFragmentModule_ProvideSliderPresenterViewFactory.provideSliderPresenterView(onboardingSliderFragmentModule, onboardingSliderFragment);
    }

    private OnboardingSliderPresenter onboardingSliderPresenter() {
      // The argument order (view, namedString, preferences, user repository, resources) must
      // follow the OnboardingSliderPresenter constructor.
      return new OnboardingSliderPresenter(view(), appComponentImpl.namedString(), appComponentImpl.provideSharedPreferencesProvider.get(), appComponentImpl.userRepositoryProvider.get(), appComponentImpl.provideResourceProvider.get());
    }

    @Override
    public void inject(OnboardingSliderFragment onboardingSliderFragment) {
      injectOnboardingSliderFragment(onboardingSliderFragment);
    }

    /**
     * The three handlers are set before the presenter is built. The presenter itself is created
     * fresh on each injection.
     */
    private OnboardingSliderFragment injectOnboardingSliderFragment(
        OnboardingSliderFragment instance) {
      OnboardingSliderFragment_MembersInjector.injectMelviNiaHandler(instance, appComponentImpl.provideMelviNiaHandlerProvider.get());
      OnboardingSliderFragment_MembersInjector.injectPremiumHandler(instance, appComponentImpl.providePremiumHandlerProvider.get());
      OnboardingSliderFragment_MembersInjector.injectSimpleUserHandler(instance, appComponentImpl.provideSimpleUserHandlerProvider.get());
      OnboardingSliderFragment_MembersInjector.injectPresenter(instance, onboardingSliderPresenter());
      return instance;
    }
  }

  private static final class OnboardingSliderFragmentSubcomponentFactory
      implements OnboardingSliderFragmentModule_Builder_BindOnboardingDoubleSliderFragment.OnboardingSliderFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OnboardingSliderFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public OnboardingSliderFragmentModule_Builder_BindOnboardingDoubleSliderFragment.OnboardingSliderFragmentSubcomponent create(
        OnboardingSliderFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new OnboardingSliderFragmentSubcomponentImpl(appComponentImpl, new OnboardingSliderFragmentModule(), fragment);
    }
  }

  private static final class OnboardingListFragmentSubcomponentImpl
      implements OnboardingListFragmentModule_Builder_BindOnboardingListFragment.OnboardingListFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final OnboardingListFragmentSubcomponentImpl onboardingListFragmentSubcomponentImpl = this;

  }

}
