package com.prilaren.di.dagger.app;

import com.prilaren.di.dagger.activity.NewOnboardingMainActivityModule;
import com.prilaren.di.dagger.activity.NewOnboardingMainActivityModule_Builder_BindNewOnboardingMainActivity;
import com.prilaren.di.dagger.activity.NewOnboardingMainActivityModule_ProvideNewOnboardingMainPresenterViewFactory;
import com.prilaren.newMain.NewMainActivity;
import com.prilaren.newMain.NewMainActivityModule;
import com.prilaren.newMain.NewMainActivityModule_Builder_BindNewMainActivity;
import com.prilaren.newMain.NewMainActivityModule_ProvideNewMainPresenterViewFactory;
import com.prilaren.newMain.NewMainPresenter;
import com.prilaren.newOnboardingV2.NewOnboardingMainActivity;
import com.prilaren.newOnboardingV2.NewOnboardingMainActivity_MembersInjector;
import com.prilaren.newOnboardingV2.NewOnboardingMainPresenter;
import com.prilaren.newOnboardingV2.editText.OnboardingEditTextFragment;
import com.prilaren.newOnboardingV2.editText.OnboardingEditTextFragmentModule;
import com.prilaren.newOnboardingV2.editText.OnboardingEditTextFragmentModule_Builder_BindOnboardingEditTextFragment;
import com.prilaren.newOnboardingV2.editText.OnboardingEditTextFragmentModule_ProvideEditTextPresenterViewFactory;
import com.prilaren.newOnboardingV2.editText.OnboardingEditTextFragment_MembersInjector;
import com.prilaren.newOnboardingV2.editText.OnboardingEditTextPresenter;
import com.prilaren.newOnboardingV2.list.OnboardingListAdapter;
import com.prilaren.newOnboardingV2.list.OnboardingListFragment;
import com.prilaren.newOnboardingV2.list.OnboardingListFragmentModule;
import com.prilaren.newOnboardingV2.list.OnboardingListFragmentModule_Builder_BindOnboardingListFragment;
import com.prilaren.newOnboardingV2.list.OnboardingListFragmentModule_ProvideDebugMenuListAdapterFactory;
import com.prilaren.newOnboardingV2.list.OnboardingListFragmentModule_ProvideListPresenterViewFactory;
import com.prilaren.newOnboardingV2.list.OnboardingListFragment_MembersInjector;
import com.prilaren.newOnboardingV2.list.OnboardingListPresenter;
import com.prilaren.notesPaywall.NotesBoostsPaywallFragment;
import com.prilaren.notesPaywall.NotesBoostsPaywallFragment_MembersInjector;
import com.prilaren.notesPaywall.NotesBoostsPaywallPresenter;
import com.prilaren.notesPaywall.NotesPaywalFragmentModule;
import com.prilaren.notesPaywall.NotesPaywalFragmentModule_Builder_BindNotesPaywallFragment;
import com.prilaren.notesPaywall.NotesPaywalFragmentModule_ProvideExperienceFullDetailPresenterViewFactory;
import com.prilaren.notificationSettings.NotificationSettingsFragment;
import com.prilaren.notificationSettings.NotificationSettingsFragmentModule;
import com.prilaren.notificationSettings.NotificationSettingsFragmentModule_Builder_BindNotificationSettingsFragment;
import com.prilaren.notificationSettings.NotificationSettingsFragmentModule_ProvideNotificationSettingsPresenterViewFactory;
import com.prilaren.notificationSettings.NotificationSettingsFragment_MembersInjector;
import com.prilaren.notificationSettings.NotificationSettingsPresenter;
import dagger.internal.Preconditions;

/**
 * Dependency wiring for the onboarding, main, notification settings and notes paywall screens.
 * Each screen has a factory that takes the screen instance and a subcomponent that injects its
 * fields. Screen-level objects come from the screen's module, and shared objects come from the
 * providers on AppComponentImpl.
 */
public final class DaggerAppComponent {
  /**
   * Wires one OnboardingListFragment. The fragment passed to the constructor is the one every view
   * and adapter is built from. The fragment later passed to inject is the one that receives the
   * fields, so both must be the same object.
   */
  private static final class OnboardingListFragmentSubcomponentImpl implements OnboardingListFragmentModule_Builder_BindOnboardingListFragment.OnboardingListFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final OnboardingListFragmentModule onboardingListFragmentModule;

    private final OnboardingListFragment onboardingListFragment;

    /**
     * The factory null-checks the fragment before calling this. A new module instance is passed on
     * every call, so no module state is shared between two fragments.
     */
    private OnboardingListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        OnboardingListFragmentModule onboardingListFragmentModule,
        OnboardingListFragment onboardingListFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.onboardingListFragmentModule = onboardingListFragmentModule;
      this.onboardingListFragment = onboardingListFragmentParam;
    }

    /**
     * Builds the view from the fragment stored at construction, not from the inject argument. This
     * runs again each time the presenter is built.
     */
    private OnboardingListPresenter.View view() {
      return OnboardingListFragmentModule_ProvideListPresenterViewFactory.provideListPresenterView(onboardingListFragmentModule, onboardingListFragment);
    }

    /**
     * Returns a new presenter on every call, passing arguments by position. Changing the
     * presenter's constructor signature means reordering this call to match, or a different value
     * ends up in the wrong slot.
     */
    private OnboardingListPresenter onboardingListPresenter() {
      return new OnboardingListPresenter(view(), appComponentImpl.namedString(), appComponentImpl.provideSharedPreferencesProvider.get(), appComponentImpl.userRepositoryProvider.get(), appComponentImpl.provideResourceProvider.get());
    }

    /**
     * The adapter is built from the module, the stored fragment and the shared preferences
     * provider. A new adapter is made on every call.
     */
    private OnboardingListAdapter onboardingListAdapter() {
      return OnboardingListFragmentModule_ProvideDebugMenuListAdapterFactory.provideDebugMenuListAdapter(onboardingListFragmentModule, onboardingListFragment, appComponentImpl.provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(OnboardingListFragment onboardingListFragmentParam) {
      injectOnboardingListFragment(onboardingListFragmentParam);
    }

    /**
     * The three handlers are set first, then the presenter, then the adapter. The presenter and
     * adapter are built during this call, so each inject creates a new pair for the fragment.
     */
    private OnboardingListFragment injectOnboardingListFragment(
        OnboardingListFragment instance) {
      OnboardingListFragment_MembersInjector.injectMelviNiaHandler(instance, appComponentImpl.provideMelviNiaHandlerProvider.get());
      OnboardingListFragment_MembersInjector.injectPremiumHandler(instance, appComponentImpl.providePremiumHandlerProvider.get());
      OnboardingListFragment_MembersInjector.injectSimpleUserHandler(instance, appComponentImpl.provideSimpleUserHandlerProvider.get());
      OnboardingListFragment_MembersInjector.injectPresenter(instance, onboardingListPresenter());
      OnboardingListFragment_MembersInjector.injectMainAdapter(instance, onboardingListAdapter());
      return instance;
    }
  }

  /**
   * Hands out a new list subcomponent per fragment, bound to the single AppComponentImpl that
   * supplies the shared providers.
   */
  private static final class OnboardingListFragmentSubcomponentFactory implements OnboardingListFragmentModule_Builder_BindOnboardingListFragment.OnboardingListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OnboardingListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public OnboardingListFragmentModule_Builder_BindOnboardingListFragment.OnboardingListFragmentSubcomponent create(OnboardingListFragment onboardingListFragment) {
      // Preconditions.checkNotNull throws NullPointerException on null. This means a subcomponent
      // is never built around a missing fragment.
      Preconditions.checkNotNull(onboardingListFragment);
      return new OnboardingListFragmentSubcomponentImpl(appComponentImpl, new OnboardingListFragmentModule(), onboardingListFragment);
    }
  }

  /**
   * Wires one OnboardingEditTextFragment. The layout matches the list screen but has no adapter.
   * As there, the fragment stored here backs the view, and the inject argument receives the
   * fields.
   */
  private static final class OnboardingEditTextFragmentSubcomponentImpl implements OnboardingEditTextFragmentModule_Builder_BindOnboardingEditTextFragment.OnboardingEditTextFragmentSubcomponent {
    private final OnboardingEditTextFragmentSubcomponentImpl onboardingEditTextFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final OnboardingEditTextFragmentModule onboardingEditTextFragmentModule;

    private final OnboardingEditTextFragment onboardingEditTextFragment;

    private OnboardingEditTextFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        OnboardingEditTextFragmentModule onboardingEditTextFragmentModule,
        OnboardingEditTextFragment onboardingEditTextFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.onboardingEditTextFragmentModule = onboardingEditTextFragmentModule;
      this.onboardingEditTextFragment = onboardingEditTextFragmentParam;
    }

    private OnboardingEditTextPresenter.View view() {
      return OnboardingEditTextFragmentModule_ProvideEditTextPresenterViewFactory.provideEditTextPresenterView(onboardingEditTextFragmentModule, onboardingEditTextFragment);
    }

    /**
     * A new presenter on every call. It takes the same five arguments in the same order as the
     * list presenter.
     */
    private OnboardingEditTextPresenter onboardingEditTextPresenter() {
      return new OnboardingEditTextPresenter(view(), appComponentImpl.namedString(), appComponentImpl.provideSharedPreferencesProvider.get(), appComponentImpl.userRepositoryProvider.get(), appComponentImpl.provideResourceProvider.get());
    }

    @Override
    public void inject(OnboardingEditTextFragment onboardingEditTextFragmentParam) {
      injectOnboardingEditTextFragment(onboardingEditTextFragmentParam);
    }

    /**
     * Handlers are set before the presenter. This is the only presenter this screen injects.
     */
    private OnboardingEditTextFragment injectOnboardingEditTextFragment(
        OnboardingEditTextFragment instance) {
      OnboardingEditTextFragment_MembersInjector.injectMelviNiaHandler(instance, appComponentImpl.provideMelviNiaHandlerProvider.get());
      OnboardingEditTextFragment_MembersInjector.injectPremiumHandler(instance, appComponentImpl.providePremiumHandlerProvider.get());
      OnboardingEditTextFragment_MembersInjector.injectSimpleUserHandler(instance, appComponentImpl.provideSimpleUserHandlerProvider.get());
      OnboardingEditTextFragment_MembersInjector.injectPresenter(instance, onboardingEditTextPresenter());
      return instance;
    }
  }

  /**
   * Creates one edit-text subcomponent per fragment with a new module each time.
   */
  private static final class OnboardingEditTextFragmentSubcomponentFactory implements OnboardingEditTextFragmentModule_Builder_BindOnboardingEditTextFragment.OnboardingEditTextFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OnboardingEditTextFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public OnboardingEditTextFragmentModule_Builder_BindOnboardingEditTextFragment.OnboardingEditTextFragmentSubcomponent create(
        OnboardingEditTextFragment onboardingEditTextFragment) {
      // Throws NullPointerException on a null fragment before any wiring happens.
      Preconditions.checkNotNull(onboardingEditTextFragment);
      return new OnboardingEditTextFragmentSubcomponentImpl(appComponentImpl, new OnboardingEditTextFragmentModule(), onboardingEditTextFragment);
    }
  }

  /**
   * Wires one NotificationSettingsFragment. Besides the presenter, the fragment also receives
   * shared preferences directly.
   */
  private static final class NotificationSettingsFragmentSubcomponentImpl implements NotificationSettingsFragmentModule_Builder_BindNotificationSettingsFragment.NotificationSettingsFragmentSubcomponent {
    private final NotificationSettingsFragmentSubcomponentImpl notificationSettingsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final NotificationSettingsFragmentModule notificationSettingsFragmentModule;

    private final NotificationSettingsFragment notificationSettingsFragment;

    private NotificationSettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        NotificationSettingsFragmentModule notificationSettingsFragmentModule,
        NotificationSettingsFragment notificationSettingsFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.notificationSettingsFragmentModule = notificationSettingsFragmentModule;
      this.notificationSettingsFragment = notificationSettingsFragmentParam;
    }

    private NotificationSettingsPresenter.View view() {
      return NotificationSettingsFragmentModule_ProvideNotificationSettingsPresenterViewFactory.provideNotificationSettingsPresenterView(notificationSettingsFragmentModule, notificationSettingsFragment);
    }

    /**
     * This constructor takes resources second and namedString last, unlike the onboarding
     * presenters. Keep the order in step with the constructor when either side changes.
     */
    private NotificationSettingsPresenter notificationSettingsPresenter() {
      return new NotificationSettingsPresenter(view(), appComponentImpl.provideResourceProvider.get(), appComponentImpl.settingsRepositoryProvider.get(), appComponentImpl.provideSharedPreferencesProvider.get(), appComponentImpl.namedString());
    }

    @Override
    public void inject(NotificationSettingsFragment notificationSettingsFragmentParam) {
      injectNotificationSettingsFragment(notificationSettingsFragmentParam);
    }

    /**
     * The presenter and the fragment's pref field each get their own provider lookup. Whether they
     * share one SharedPreferences object depends on how that provider is scoped.
     */
    private NotificationSettingsFragment injectNotificationSettingsFragment(
        NotificationSettingsFragment instance) {
      NotificationSettingsFragment_MembersInjector.injectMelviNiaHandler(instance, appComponentImpl.provideMelviNiaHandlerProvider.get());
      NotificationSettingsFragment_MembersInjector.injectPremiumHandler(instance, appComponentImpl.providePremiumHandlerProvider.get());
      NotificationSettingsFragment_MembersInjector.injectSimpleUserHandler(instance, appComponentImpl.provideSimpleUserHandlerProvider.get());
      NotificationSettingsFragment_MembersInjector.injectPresenter(instance, notificationSettingsPresenter());
      NotificationSettingsFragment_MembersInjector.injectPref(instance, appComponentImpl.provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Creates one notification settings subcomponent per fragment with a new module each time.
   */
  private static final class NotificationSettingsFragmentSubcomponentFactory implements NotificationSettingsFragmentModule_Builder_BindNotificationSettingsFragment.NotificationSettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private NotificationSettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public NotificationSettingsFragmentModule_Builder_BindNotificationSettingsFragment.NotificationSettingsFragmentSubcomponent create(
        NotificationSettingsFragment notificationSettingsFragment) {
      // Throws NullPointerException on a null fragment.
      Preconditions.checkNotNull(notificationSettingsFragment);
      return new NotificationSettingsFragmentSubcomponentImpl(appComponentImpl, new NotificationSettingsFragmentModule(), notificationSettingsFragment);
    }
  }

  /**
   * Wires one NotesBoostsPaywallFragment. Its view comes from NotesPaywalFragmentModule through a
   * factory method named provideExperienceFullDetailPresenterView.
   */
  private static final class NotesBoostsPaywallFragmentSubcomponentImpl implements NotesPaywalFragmentModule_Builder_BindNotesPaywallFragment.NotesBoostsPaywallFragmentSubcomponent {
    private final NotesBoostsPaywallFragmentSubcomponentImpl notesBoostsPaywallFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final NotesPaywalFragmentModule notesPaywalFragmentModule;

    private final NotesBoostsPaywallFragment notesBoostsPaywallFragment;

    private NotesBoostsPaywallFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        NotesPaywalFragmentModule notesPaywalFragmentModule,
        NotesBoostsPaywallFragment notesBoostsPaywallFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.notesPaywalFragmentModule = notesPaywalFragmentModule;
      this.notesBoostsPaywallFragment = notesBoostsPaywallFragmentParam;
    }

    private NotesBoostsPaywallPresenter.View view() {
      return NotesPaywalFragmentModule_ProvideExperienceFullDetailPresenterViewFactory.provideExperienceFullDetailPresenterView(notesPaywalFragmentModule, notesBoostsPaywallFragment);
    }

    /**
     * Takes both the user repository and the premium repository. Arguments go in by position, with
     * namedString last.
     */
    private NotesBoostsPaywallPresenter notesBoostsPaywallPresenter() {
      return new NotesBoostsPaywallPresenter(view(), appComponentImpl.userRepositoryProvider.get(), appComponentImpl.premiumRepositoryProvider.get(), appComponentImpl.provideSharedPreferencesProvider.get(), appComponentImpl.provideResourceProvider.get(), appComponentImpl.namedString());
    }

    @Override
    public void inject(NotesBoostsPaywallFragment notesBoostsPaywallFragmentParam) {
      injectNotesBoostsPaywallFragment(notesBoostsPaywallFragmentParam);
    }

    /**
     * Handlers come first, then the presenter, then pref, which is the same order as notification
     * settings.
     */
    private NotesBoostsPaywallFragment injectNotesBoostsPaywallFragment(
        NotesBoostsPaywallFragment instance) {
      NotesBoostsPaywallFragment_MembersInjector.injectMelviNiaHandler(instance, appComponentImpl.provideMelviNiaHandlerProvider.get());
      NotesBoostsPaywallFragment_MembersInjector.injectPremiumHandler(instance, appComponentImpl.providePremiumHandlerProvider.get());
      NotesBoostsPaywallFragment_MembersInjector.injectSimpleUserHandler(instance, appComponentImpl.provideSimpleUserHandlerProvider.get());
      NotesBoostsPaywallFragment_MembersInjector.injectPresenter(instance, notesBoostsPaywallPresenter());
      NotesBoostsPaywallFragment_MembersInjector.injectPref(instance, appComponentImpl.provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Creates one paywall subcomponent per fragment with a new module each time.
   */
  private static final class NotesBoostsPaywallFragmentSubcomponentFactory implements NotesPaywalFragmentModule_Builder_BindNotesPaywallFragment.NotesBoostsPaywallFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private NotesBoostsPaywallFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public NotesPaywalFragmentModule_Builder_BindNotesPaywallFragment.NotesBoostsPaywallFragmentSubcomponent create(
        NotesBoostsPaywallFragment notesBoostsPaywallFragment) {
      // Throws NullPointerException on a null fragment.
      Preconditions.checkNotNull(notesBoostsPaywallFragment);
      return new NotesBoostsPaywallFragmentSubcomponentImpl(appComponentImpl, new NotesPaywalFragmentModule(), notesBoostsPaywallFragment);
    }
  }

  /**
   * Wires one NewOnboardingMainActivity. Only this screen also reads namedBoolean, the tag
   * repository, the onboarding navigator and the onboarding config.
   */
  private static final class NewOnboardingMainActivitySubcomponentImpl implements NewOnboardingMainActivityModule_Builder_BindNewOnboardingMainActivity.NewOnboardingMainActivitySubcomponent {
    private final NewOnboardingMainActivitySubcomponentImpl newOnboardingMainActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final NewOnboardingMainActivityModule newOnboardingMainActivityModule;

    private final NewOnboardingMainActivity newOnboardingMainActivity;

    private NewOnboardingMainActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        NewOnboardingMainActivityModule newOnboardingMainActivityModule,
        NewOnboardingMainActivity newOnboardingMainActivityParam) {
      this.appComponentImpl = appComponentImpl;
      this.newOnboardingMainActivityModule = newOnboardingMainActivityModule;
      this.newOnboardingMainActivity = newOnboardingMainActivityParam;
    }

    private NewOnboardingMainPresenter.View view() {
      return NewOnboardingMainActivityModule_ProvideNewOnboardingMainPresenterViewFactory.provideNewOnboardingMainPresenterView(newOnboardingMainActivityModule, newOnboardingMainActivity);
    }

    /**
     * promptRepository() is a method call on AppComponentImpl rather than a provider lookup. Nine
     * arguments go in by position, so a signature change needs this call updated in the same
     * order.
     */
    private NewOnboardingMainPresenter newOnboardingMainPresenter() {
      return new NewOnboardingMainPresenter(view(), appComponentImpl.namedString(), appComponentImpl.namedBoolean(), appComponentImpl.tagRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), appComponentImpl.promptRepository(), appComponentImpl.provideResourceProvider.get(), appComponentImpl.provideSharedPreferencesProvider.get(), appComponentImpl.provideNewOnboardingV2NavigatorProvider.get());
    }

    @Override
    public void inject(NewOnboardingMainActivity newOnboardingMainActivityParam) {
      injectNewOnboardingMainActivity(newOnboardingMainActivityParam);
    }

    /**
     * Unlike the fragments, the presenter is injected before the handlers, pref and config. The
     * presenter is built first, during the call itself.
     */
    private NewOnboardingMainActivity injectNewOnboardingMainActivity(
        NewOnboardingMainActivity instance) {
      NewOnboardingMainActivity_MembersInjector.injectPresenter(instance, newOnboardingMainPresenter());
      NewOnboardingMainActivity_MembersInjector.injectMelviNiaHandler(instance, appComponentImpl.provideMelviNiaHandlerProvider.get());
      NewOnboardingMainActivity_MembersInjector.injectPremiumHandler(instance, appComponentImpl.providePremiumHandlerProvider.get());
      NewOnboardingMainActivity_MembersInjector.injectSimpleUserHandler(instance, appComponentImpl.provideSimpleUserHandlerProvider.get());
      NewOnboardingMainActivity_MembersInjector.injectPref(instance, appComponentImpl.provideSharedPreferencesProvider.get());
      NewOnboardingMainActivity_MembersInjector.injectConfig(instance, appComponentImpl.provideOnboardingConfigProvider.get());
      return instance;
    }
  }

  /**
   * Creates one onboarding activity subcomponent per activity with a new module each time.
   */
  private static final class NewOnboardingMainActivitySubcomponentFactory implements NewOnboardingMainActivityModule_Builder_BindNewOnboardingMainActivity.NewOnboardingMainActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private NewOnboardingMainActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public NewOnboardingMainActivityModule_Builder_BindNewOnboardingMainActivity.NewOnboardingMainActivitySubcomponent create(
        NewOnboardingMainActivity newOnboardingMainActivity) {
      // Throws NullPointerException on a null activity.
      Preconditions.checkNotNull(newOnboardingMainActivity);
      return new NewOnboardingMainActivitySubcomponentImpl(appComponentImpl, new NewOnboardingMainActivityModule(), newOnboardingMainActivity);
    }
  }

  /**
   * Wires one NewMainActivity. Its presenter draws on more app-level repositories than any other
   * screen here.
   */
  private static final class NewMainActivitySubcomponentImpl implements NewMainActivityModule_Builder_BindNewMainActivity.NewMainActivitySubcomponent {
    private final NewMainActivitySubcomponentImpl newMainActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final NewMainActivityModule newMainActivityModule;

    private final NewMainActivity newMainActivity;

    private NewMainActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        NewMainActivityModule newMainActivityModule, NewMainActivity newMainActivityParam) {
      this.appComponentImpl = appComponentImpl;
      this.newMainActivityModule = newMainActivityModule;
      this.newMainActivity = newMainActivityParam;
    }

    /**
     * Builds the view from the activity passed to the constructor.
     */
    private NewMainPresenter.View view() {
      return NewMainActivityModule_ProvideNewMainPresenterViewFactory.provideNewMainPresenterView(newMainActivityModule, newMainActivity);
    }

    /**
     * A new presenter on every call. It takes eleven arguments by position, with resources second
     * and namedString third, so keep this order in line with the constructor.
     */
    private NewMainPresenter newMainPresenter() {
      return new NewMainPresenter(view(), appComponentImpl.provideResourceProvider.get(), appComponentImpl.namedString(), appComponentImpl.provideSharedPreferencesProvider.get(), appComponentImpl.userRepositoryProvider.get(), appComponentImpl.chatRepositoryProvider.get(), appComponentImpl.premiumRepositoryProvider.get(), appComponentImpl.promptRepository(), appComponentImpl.filtersRepositoryProvider.get(), appComponentImpl.settingsRepositoryProvider.get(), appComponentImpl.experiencesRepositoryProvider.get());
    }

    /**
     * Delegates to injectNewMainActivity for the activity passed in, which should be the same
     * activity this subcomponent was created for.
     */
    @Override
    public void inject(NewMainActivity newMainActivityParam) {
      injectNewMainActivity(newMainActivityParam);
    }
  }

}
