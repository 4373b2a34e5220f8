package com.prilaren.di.dagger.app;
import com.prilaren.dates.datessdk.experiences.browse.filteredExperiences.FilteredDatesFragment;
import com.prilaren.dates.datessdk.experiences.browse.filteredExperiences.FilteredDatesFragmentModule;
import com.prilaren.dates.datessdk.experiences.browse.filteredExperiences.FilteredDatesFragmentModule_Builder_BindFilteredDatesFragment;
import com.prilaren.dates.datessdk.experiences.browse.filteredExperiences.FilteredDatesFragmentModule_ProvideFilteredExperiencesPresenterViewFactory;
import com.prilaren.dates.datessdk.experiences.browse.filteredExperiences.FilteredDatesFragment_MembersInjector;
import com.prilaren.dates.datessdk.experiences.browse.filteredExperiences.FilteredDatesPresenter;
import com.prilaren.dates.datessdk.experiences.browse.filters.location.ExperiencesLocationFragment;
import com.prilaren.dates.datessdk.experiences.browse.filters.location.ExperiencesLocationFragmentModule;
import com.prilaren.dates.datessdk.experiences.browse.filters.location.ExperiencesLocationFragmentModule_Builder_BindExperiencesLocationFragment;
import com.prilaren.dates.datessdk.experiences.browse.filters.location.ExperiencesLocationFragmentModule_ProvideExperiencesLocationPresenterViewFactory;
import com.prilaren.dates.datessdk.experiences.browse.filters.location.ExperiencesLocationPresenter;
import com.prilaren.di.dagger.fragment.HeightFragmentModule;
import com.prilaren.di.dagger.fragment.HeightFragmentModule_Builder_BindHeightFragment;
import com.prilaren.di.dagger.fragment.HeightFragmentModule_ProvideHeightPresenterViewFactory;
import com.prilaren.freeTrial.FreeTrialActivity;
import com.prilaren.freeTrial.FreeTrialActivityModule;
import com.prilaren.freeTrial.FreeTrialActivityModule_Builder_BindFreeTrialActivity;
import com.prilaren.freeTrial.FreeTrialActivityModule_ProvideFreeTrialListAdapterFactory;
import com.prilaren.freeTrial.FreeTrialActivityModule_ProvideFreeTrialPresenterViewFactory;
import com.prilaren.freeTrial.FreeTrialActivity_MembersInjector;
import com.prilaren.freeTrial.FreeTrialAdapter;
import com.prilaren.freeTrial.FreeTrialPresenter;
import com.prilaren.helper.mutualcommonandnetworking.getEmail.GetEmailDialogFragment;
import com.prilaren.helper.mutualcommonandnetworking.getEmail.GetEmailDialogFragment_MembersInjector;
import com.prilaren.helper.mutualcommonandnetworking.getEmail.GetEmailFragmentModule_Builder_BindGetEmailDialogFragment;
import com.prilaren.helper.mutualcommonandnetworking.getEmail.GetEmailPresenter;
import com.prilaren.helper.mutualcommonandnetworking.getEmail.GetEmailPresenter_Factory;
import com.prilaren.helper.mutualcommonandnetworking.getEmail.GetEmailPresenter_MembersInjector;
import com.prilaren.helper.mutualcommonandnetworking.login.phoneAuth.FireBaseAuthActivity;
import com.prilaren.helper.mutualcommonandnetworking.login.phoneAuth.FireBaseAuthActivity_MembersInjector;
import com.prilaren.helper.mutualcommonandnetworking.login.phoneAuth.FirebaseAuthActivityModule;
import com.prilaren.helper.mutualcommonandnetworking.login.phoneAuth.FirebaseAuthActivityModule_Builder_BindFirebaseAuthActivity;
import com.prilaren.helper.mutualcommonandnetworking.login.phoneAuth.FirebaseAuthActivityModule_ProvideFirebaseAuthPresenterViewFactory;
import com.prilaren.helper.mutualcommonandnetworking.login.phoneAuth.FirebaseAuthPresenter;
import com.prilaren.home.HomeFragment;
import com.prilaren.home.HomeFragmentModule;
import com.prilaren.home.HomeFragmentModule_Builder_BindHomeFragment;
import com.prilaren.home.HomeFragment_MembersInjector;
import com.prilaren.newOnboardingV2.height.HeightFragment;
import com.prilaren.newOnboardingV2.height.HeightFragment_MembersInjector;
import com.prilaren.newOnboardingV2.height.HeightPresenter;
import dagger.internal.Preconditions;

/**
 * Holds the per-screen subcomponents and their factories. Each one reaches shared objects through
 * the AppComponentImpl it was created with, and builds its screen-level objects fresh on every
 * call.
 */
public final class DaggerAppComponent {

  /**
   * Injects a HomeFragment from bindings owned by the parent AppComponentImpl. Values read through
   * a provider's get() are as shared or as fresh as that provider makes them.
   */
  private static final class HomeFragmentSubcomponentImpl
      implements HomeFragmentModule_Builder_BindHomeFragment.HomeFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * Sets each member in the order listed and returns the same instance. The fragment should not
     * read these members until this method has returned, since earlier ones are set before later
     * ones exist.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      HomeFragment_MembersInjector.injectTagRepo(instance, this.appComponentImpl.tagRepositoryProvider.get());
      HomeFragment_MembersInjector.injectPromptRepo(instance, this.appComponentImpl.promptRepository());
      HomeFragment_MembersInjector.injectPremiumRepo(instance, this.appComponentImpl.premiumRepositoryProvider.get());
      HomeFragment_MembersInjector.injectUserRepo(instance, this.appComponentImpl.userRepositoryProvider.get());
      HomeFragment_MembersInjector.injectMelviNiaHandler(instance, this.appComponentImpl.provideMelviNiaHandlerProvider.get());
      HomeFragment_MembersInjector.injectSuspensionNotificationRepo(instance, this.appComponentImpl.flagSuspensionNotificationsRepositoryProvider.get());
      // Both presenters are built on each call, so injecting twice gives the fragment new
      // presenter objects.
      HomeFragment_MembersInjector.injectAdPresenter(instance, adPresenter());
      HomeFragment_MembersInjector.injectPresenter(instance, homePresenter());
      HomeFragment_MembersInjector.injectPotentialMatchesApi(instance, this.appComponentImpl.provideRetrofitPotentialMatchApi$app_prodMutualMPrReleaseProvider.get());
      HomeFragment_MembersInjector.injectSignedInUserId(instance, this.appComponentImpl.namedString());
      HomeFragment_MembersInjector.injectPref(instance, this.appComponentImpl.provideSharedPreferencesProvider.get());
      HomeFragment_MembersInjector.injectSimpleUserInteracor(instance, this.appComponentImpl.provideSimpleUserHandlerProvider.get());
      HomeFragment_MembersInjector.injectPusher(instance, this.appComponentImpl.providePusherProvider.get());
      return instance;
    }
  }

  /**
   * Creates one HomeFragment subcomponent per fragment instance, each with its own new
   * HomeFragmentModule.
   */
  private static final class HomeFragmentSubcomponentFactory implements HomeFragmentModule_Builder_BindHomeFragment.HomeFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private HomeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public HomeFragmentModule_Builder_BindHomeFragment.HomeFragmentSubcomponent create(HomeFragment homeFragment) {
      // Throws NullPointerException for a null fragment, so a subcomponent never holds a null
      // target.
      Preconditions.checkNotNull(homeFragment);
      return new HomeFragmentSubcomponentImpl(appComponentImpl, new HomeFragmentModule(), homeFragment);
    }
  }

  /**
   * Subcomponent bound to the single HeightFragment given to its factory.
   */
  private static final class HeightFragmentSubcomponentImpl
      implements HeightFragmentModule_Builder_BindHeightFragment.HeightFragmentSubcomponent {
    private final HeightFragmentSubcomponentImpl heightFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final HeightFragmentModule heightFragmentModule;

    private final HeightFragment arg0;

    /**
     * The fragment is kept as arg0 because the presenter's view is derived from it later, not from
     * the instance passed to inject.
     */
    private HeightFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        HeightFragmentModule heightFragmentModule, HeightFragment arg0) {
      this.appComponentImpl = appComponentImpl;
      this.heightFragmentModule = heightFragmentModule;
      this.arg0 = arg0;


    }

    /**
     * Builds a new presenter on every call. Its view comes from arg0, and the user id, user
     * repository, resources and shared preferences come from the parent.
     */
    private HeightPresenter heightPresenter() {
      return new HeightPresenter(view(), this.appComponentImpl.namedString(), this.appComponentImpl.userRepositoryProvider.get(), this.appComponentImpl.provideResourceProvider.get(), this.appComponentImpl.provideSharedPreferencesProvider.get());
    }

    /**
     * Asks the module to turn arg0 into the presenter's view. If inject is called with a different
     * fragment than arg0, the presenter still talks to arg0.
     */
    private HeightPresenter.View view() {
      return HeightFragmentModule_ProvideHeightPresenterViewFactory.provideHeightPresenterView(heightFragmentModule, arg0);
    }

    @Override
    public void inject(HeightFragment heightFragment) {
      injectHeightFragment(heightFragment);
    }

    /**
     * The presenter is injected last, after the three handlers, and is built fresh for this call.
     */
    private HeightFragment injectHeightFragment(HeightFragment instance) {
      HeightFragment_MembersInjector.injectMelviNiaHandler(instance, this.appComponentImpl.provideMelviNiaHandlerProvider.get());
      HeightFragment_MembersInjector.injectPremiumHandler(instance, this.appComponentImpl.providePremiumHandlerProvider.get());
      HeightFragment_MembersInjector.injectSimpleUserHandler(instance, this.appComponentImpl.provideSimpleUserHandlerProvider.get());
      HeightFragment_MembersInjector.injectPresenter(instance, heightPresenter());
      return instance;
    }
  }

  /**
   * Each create makes a new HeightFragmentModule, so no module state is shared between fragments.
   */
  private static final class HeightFragmentSubcomponentFactory implements HeightFragmentModule_Builder_BindHeightFragment.HeightFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private HeightFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public HeightFragmentModule_Builder_BindHeightFragment.HeightFragmentSubcomponent create(HeightFragment heightFragment) {
      // Rejects a null fragment with NullPointerException before the subcomponent captures it as
      // arg0.
      Preconditions.checkNotNull(heightFragment);
      return new HeightFragmentSubcomponentImpl(appComponentImpl, new HeightFragmentModule(), heightFragment);
    }
  }

  /**
   * Unlike the other subcomponents, this one does not keep the dialog fragment. Nothing it builds
   * depends on the fragment instance.
   */
  private static final class GetEmailDialogFragmentSubcomponentImpl
      implements GetEmailFragmentModule_Builder_BindGetEmailDialogFragment.GetEmailDialogFragmentSubcomponent {
    private final GetEmailDialogFragmentSubcomponentImpl getEmailDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The fragment argument is accepted but not stored, since no binding here needs it.
     */
    private GetEmailDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        GetEmailDialogFragment getEmailDialogFragment) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * Constructs the presenter with the patch-user and premium handlers, then fills its member
     * fields. The signed-in user id is therefore not yet set while the presenter's constructor
     * runs.
     */
    private GetEmailPresenter getEmailPresenter() {
      return injectGetEmailPresenter(GetEmailPresenter_Factory.newInstance(this.appComponentImpl.providePatchUserHandlerProvider.get(), this.appComponentImpl.providePremiumHandlerProvider2.get()));
    }

    @Override
    public void inject(GetEmailDialogFragment getEmailDialogFragment) {
      injectGetEmailDialogFragment(getEmailDialogFragment);
    }

    /**
     * Sets the signed-in user id on an already constructed presenter and returns that same object.
     */
    private GetEmailPresenter injectGetEmailPresenter(GetEmailPresenter instance) {
      GetEmailPresenter_MembersInjector.injectSignedInUserId(instance, this.appComponentImpl.namedString());
      return instance;
    }

    /**
     * A new presenter is built for each injection. The interactor and preferences come from parent
     * providers.
     */
    private GetEmailDialogFragment injectGetEmailDialogFragment(GetEmailDialogFragment instance) {
      GetEmailDialogFragment_MembersInjector.injectPresenter(instance, getEmailPresenter());
      GetEmailDialogFragment_MembersInjector.injectInteractor(instance, this.appComponentImpl.provideZendeskHandlerProvider.get());
      GetEmailDialogFragment_MembersInjector.injectPref(instance, this.appComponentImpl.provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Creates a subcomponent per dialog fragment. No module instance is passed because this
   * subcomponent needs none.
   */
  private static final class GetEmailDialogFragmentSubcomponentFactory implements GetEmailFragmentModule_Builder_BindGetEmailDialogFragment.GetEmailDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GetEmailDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public GetEmailFragmentModule_Builder_BindGetEmailDialogFragment.GetEmailDialogFragmentSubcomponent create(GetEmailDialogFragment getEmailDialogFragment) {
      // Throws NullPointerException on null, even though the fragment is not stored afterwards.
      Preconditions.checkNotNull(getEmailDialogFragment);
      return new GetEmailDialogFragmentSubcomponentImpl(appComponentImpl, getEmailDialogFragment);
    }
  }

  /**
   * Subcomponent bound to one FreeTrialActivity. Both its presenter view and its list adapter are
   * derived from that activity, held as arg0.
   */
  private static final class FreeTrialActivitySubcomponentImpl
      implements FreeTrialActivityModule_Builder_BindFreeTrialActivity.FreeTrialActivitySubcomponent {
    private final FreeTrialActivitySubcomponentImpl freeTrialActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final FreeTrialActivityModule freeTrialActivityModule;

    private final FreeTrialActivity arg0;

    private FreeTrialActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        FreeTrialActivityModule freeTrialActivityModule, FreeTrialActivity arg0) {
      this.appComponentImpl = appComponentImpl;
      this.freeTrialActivityModule = freeTrialActivityModule;
      this.arg0 = arg0;


    }

    /**
     * Builds a new presenter on each call. It combines the view from arg0 with the user id,
     * premium repository and resources from the parent.
     */
    private FreeTrialPresenter freeTrialPresenter() {
      return new FreeTrialPresenter(view(), this.appComponentImpl.namedString(), this.appComponentImpl.premiumRepositoryProvider.get(), this.appComponentImpl.provideResourceProvider.get());
    }

    private FreeTrialPresenter.View view() {
      return FreeTrialActivityModule_ProvideFreeTrialPresenterViewFactory.provideFreeTrialPresenterView(freeTrialActivityModule, arg0);
    }

    /**
     * Builds a new adapter from arg0 through the module on each call. The presenter and the
     * adapter therefore do not share an instance across separate injections.
     */
    private FreeTrialAdapter freeTrialAdapter() {
      return FreeTrialActivityModule_ProvideFreeTrialListAdapterFactory.provideFreeTrialListAdapter(freeTrialActivityModule, arg0);
    }

    @Override
    public void inject(FreeTrialActivity freeTrialActivity) {
      injectFreeTrialActivity(freeTrialActivity);
    }

    /**
     * The presenter and adapter are both created here per injection. The remaining members come
     * from parent providers.
     */
    private FreeTrialActivity injectFreeTrialActivity(FreeTrialActivity instance) {
      FreeTrialActivity_MembersInjector.injectMelviNiaHandler(instance, this.appComponentImpl.provideMelviNiaHandlerProvider.get());
      FreeTrialActivity_MembersInjector.injectPresenter(instance, freeTrialPresenter());
      FreeTrialActivity_MembersInjector.injectAdapter(instance, freeTrialAdapter());
      FreeTrialActivity_MembersInjector.injectUserRepo(instance, this.appComponentImpl.userRepositoryProvider.get());
      FreeTrialActivity_MembersInjector.injectPref(instance, this.appComponentImpl.provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  private static final class FreeTrialActivitySubcomponentFactory implements FreeTrialActivityModule_Builder_BindFreeTrialActivity.FreeTrialActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FreeTrialActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FreeTrialActivityModule_Builder_BindFreeTrialActivity.FreeTrialActivitySubcomponent create(FreeTrialActivity freeTrialActivity) {
      Preconditions.checkNotNull(freeTrialActivity);
      return new FreeTrialActivitySubcomponentImpl(appComponentImpl, new FreeTrialActivityModule(), freeTrialActivity);
    }
  }

  /**
   * Subcomponent bound to one FireBaseAuthActivity, held as arg0, which supplies the presenter's
   * view.
   */
  private static final class FireBaseAuthActivitySubcomponentImpl
      implements FirebaseAuthActivityModule_Builder_BindFirebaseAuthActivity.FireBaseAuthActivitySubcomponent {
    private final FireBaseAuthActivitySubcomponentImpl fireBaseAuthActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final FirebaseAuthActivityModule firebaseAuthActivityModule;

    private final FireBaseAuthActivity arg0;

    private FireBaseAuthActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        FirebaseAuthActivityModule firebaseAuthActivityModule,
        FireBaseAuthActivity arg0) {
      this.appComponentImpl = appComponentImpl;
      this.firebaseAuthActivityModule = firebaseAuthActivityModule;
      this.arg0 = arg0;


    }

    /**
     * Builds a new presenter on each call from the arg0 view, resources and shared preferences. No
     * user id is passed here.
     */
    private FirebaseAuthPresenter firebaseAuthPresenter() {
      return new FirebaseAuthPresenter(view(), this.appComponentImpl.provideResourceProvider.get(), this.appComponentImpl.provideSharedPreferencesProvider.get());
    }

    private FirebaseAuthPresenter.View view() {
      return FirebaseAuthActivityModule_ProvideFirebaseAuthPresenterViewFactory.provideFirebaseAuthPresenterView(firebaseAuthActivityModule, arg0);
    }

    @Override
    public void inject(FireBaseAuthActivity fireBaseAuthActivity) {
      injectFireBaseAuthActivity(fireBaseAuthActivity);
    }

    /**
     * The presenter is set before the help handler. Both are set by the time this returns.
     */
    private FireBaseAuthActivity injectFireBaseAuthActivity(FireBaseAuthActivity instance) {
      FireBaseAuthActivity_MembersInjector.injectPresenter(instance, firebaseAuthPresenter());
      FireBaseAuthActivity_MembersInjector.injectMelviNiaHandler(instance, this.appComponentImpl.provideZendeskHandlerProvider.get());
      return instance;
    }
  }

  private static final class FireBaseAuthActivitySubcomponentFactory implements FirebaseAuthActivityModule_Builder_BindFirebaseAuthActivity.FireBaseAuthActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FireBaseAuthActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FirebaseAuthActivityModule_Builder_BindFirebaseAuthActivity.FireBaseAuthActivitySubcomponent create(FireBaseAuthActivity fireBaseAuthActivity) {
      Preconditions.checkNotNull(fireBaseAuthActivity);
      return new FireBaseAuthActivitySubcomponentImpl(appComponentImpl, new FirebaseAuthActivityModule(), fireBaseAuthActivity);
    }
  }

  /**
   * Subcomponent bound to one FilteredDatesFragment, held as arg0, which supplies the presenter's
   * view.
   */
  private static final class FilteredDatesFragmentSubcomponentImpl
      implements FilteredDatesFragmentModule_Builder_BindFilteredDatesFragment.FilteredDatesFragmentSubcomponent {
    private final FilteredDatesFragmentSubcomponentImpl filteredDatesFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final FilteredDatesFragmentModule filteredDatesFragmentModule;

    private final FilteredDatesFragment arg0;

    private FilteredDatesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        FilteredDatesFragmentModule filteredDatesFragmentModule,
        FilteredDatesFragment arg0) {
      this.appComponentImpl = appComponentImpl;
      this.filteredDatesFragmentModule = filteredDatesFragmentModule;
      this.arg0 = arg0;


    }

    /**
     * Builds a new presenter on each call. Arguments follow the constructor order: view,
     * experiences repository, location handler, shared preferences, resources, then the signed-in
     * user id.
     */
    private FilteredDatesPresenter filteredDatesPresenter() {
      return new FilteredDatesPresenter(view(), this.appComponentImpl.experiencesRepositoryProvider.get(), this.appComponentImpl.provideLatLngHandlerProvider.get(), this.appComponentImpl.provideSharedPreferencesProvider.get(), this.appComponentImpl.provideResourceProvider.get(), this.appComponentImpl.namedString());
    }

    private FilteredDatesPresenter.View view() {
      return FilteredDatesFragmentModule_ProvideFilteredExperiencesPresenterViewFactory.provideFilteredExperiencesPresenterView(filteredDatesFragmentModule, arg0);
    }

    @Override
    public void inject(FilteredDatesFragment filteredDatesFragment) {
      injectFilteredDatesFragment(filteredDatesFragment);
    }

    /**
     * Sets the presenter first and then the chat and dates interactors from parent providers. The
     * same instance is returned.
     */
    private FilteredDatesFragment injectFilteredDatesFragment(FilteredDatesFragment instance) {
      FilteredDatesFragment_MembersInjector.injectPresenter(instance, filteredDatesPresenter());
      FilteredDatesFragment_MembersInjector.injectChatInteractor(instance, this.appComponentImpl.provideChatHandlerProvider.get());
      FilteredDatesFragment_MembersInjector.injectDatesInteractor(instance, this.appComponentImpl.provideDatesHandlerProvider.get());
      return instance;
    }
  }

  private static final class FilteredDatesFragmentSubcomponentFactory implements FilteredDatesFragmentModule_Builder_BindFilteredDatesFragment.FilteredDatesFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FilteredDatesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FilteredDatesFragmentModule_Builder_BindFilteredDatesFragment.FilteredDatesFragmentSubcomponent create(FilteredDatesFragment filteredDatesFragment) {
      Preconditions.checkNotNull(filteredDatesFragment);
      return new FilteredDatesFragmentSubcomponentImpl(appComponentImpl, new FilteredDatesFragmentModule(), filteredDatesFragment);
    }
  }

  /**
   * Subcomponent bound to one ExperiencesLocationFragment, held as arg0.
   */
  private static final class ExperiencesLocationFragmentSubcomponentImpl
      implements ExperiencesLocationFragmentModule_Builder_BindExperiencesLocationFragment.ExperiencesLocationFragmentSubcomponent {
    private final ExperiencesLocationFragmentSubcomponentImpl experiencesLocationFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ExperiencesLocationFragmentModule experiencesLocationFragmentModule;

    private final ExperiencesLocationFragment arg0;

    private ExperiencesLocationFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ExperiencesLocationFragmentModule experiencesLocationFragmentModule,
        ExperiencesLocationFragment arg0) {
      this.appComponentImpl = appComponentImpl;
      this.experiencesLocationFragmentModule = experiencesLocationFragmentModule;
      this.arg0 = arg0;


    }

    /**
     * Asks the module to turn arg0 into the presenter's view. A new view object is requested on
     * every call.
     */
    private ExperiencesLocationPresenter.View view(
        ) {
      return ExperiencesLocationFragmentModule_ProvideExperiencesLocationPresenterViewFactory.provideExperiencesLocationPresenterView(experiencesLocationFragmentModule, arg0);
    }
  }

}
