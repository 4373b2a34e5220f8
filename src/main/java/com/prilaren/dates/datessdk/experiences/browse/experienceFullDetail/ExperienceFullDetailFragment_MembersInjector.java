/*
 * Fills seven fields of an ExperienceFullDetailFragment that already exists, each from its own
 * Provider: the three helper interactors, the presenter, the adapter, SharedPreferences and
 * DatesInteractor. The providers are captured once at construction. injectMembers then calls get()
 * on each of them and writes the results straight into the fragment's fields. The fields must be
 * visible within this package, because the static inject methods assign them directly. The
 * fragment must receive these values before it uses any of these fields.
 */
package com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail;

import android.content.SharedPreferences;

import com.prilaren.dates.datessdk.interactors.DatesInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.MelviNiaInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.PremiumInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The fields hold only providers, not values, so nothing is resolved until injectMembers runs.
 */
public final class ExperienceFullDetailFragment_MembersInjector implements MembersInjector<ExperienceFullDetailFragment> {
  private final Provider<MelviNiaInteractor> melviNiaHandlerProvider;

  private final Provider<PremiumInteractor> premiumHandlerProvider;

  private final Provider<SimpleUserInteractor> simpleUserHandlerProvider;

  private final Provider<ExperienceFullDetailPresenter> presenterProvider;

  private final Provider<FullDetailAdapter> fullDetailAdapterProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<DatesInteractor> datesInteractorProvider;

  public ExperienceFullDetailFragment_MembersInjector(
      Provider<MelviNiaInteractor> melviNiaHandlerProvider,
      Provider<PremiumInteractor> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<ExperienceFullDetailPresenter> presenterProvider,
      Provider<FullDetailAdapter> fullDetailAdapterProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<DatesInteractor> datesInteractorProvider) {
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.premiumHandlerProvider = premiumHandlerProvider;
    this.simpleUserHandlerProvider = simpleUserHandlerProvider;
    this.presenterProvider = presenterProvider;
    this.fullDetailAdapterProvider = fullDetailAdapterProvider;
    this.prefProvider = prefProvider;
    this.datesInteractorProvider = datesInteractorProvider;
  }

  /**
   * Same as the constructor. The static method lets a caller build the injector without naming the
   * class.
   */
  public static MembersInjector<ExperienceFullDetailFragment> create(
      Provider<MelviNiaInteractor> melviNiaHandlerProvider,
      Provider<PremiumInteractor> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<ExperienceFullDetailPresenter> presenterProvider,
      Provider<FullDetailAdapter> fullDetailAdapterProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<DatesInteractor> datesInteractorProvider) {
    return new ExperienceFullDetailFragment_MembersInjector(melviNiaHandlerProvider, premiumHandlerProvider, simpleUserHandlerProvider, presenterProvider, fullDetailAdapterProvider, prefProvider, datesInteractorProvider);
  }

  /**
   * Each call assigns all seven fields again with fresh get() results. Injecting the same fragment
   * twice therefore replaces the earlier values with whatever the providers return the second
   * time.
   */
  @Override
  public void injectMembers(ExperienceFullDetailFragment instance) {
    // The steps run in a fixed order. If a provider throws, the fields set before it keep their
    // new values and the later ones stay as they were.
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPremiumHandler(instance, premiumHandlerProvider.get());
    injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
    // The presenter is resolved before the adapter. Both come from providers that the subcomponent
    // builds around this same fragment, through its view and adapter-view bindings.
    injectPresenter(instance, presenterProvider.get());
    injectFullDetailAdapter(instance, fullDetailAdapterProvider.get());
    injectPref(instance, prefProvider.get());
    injectDatesInteractor(instance, datesInteractorProvider.get());
  }

  /**
   * Each static inject method sets one field without touching the others, so a caller can fill a
   * single field by hand.
   */
  public static void injectMelviNiaHandler(ExperienceFullDetailFragment instance,
      MelviNiaInteractor melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPremiumHandler(ExperienceFullDetailFragment instance,
      PremiumInteractor premiumHandler) {
    instance.premiumHandler = premiumHandler;
  }

  public static void injectSimpleUserHandler(ExperienceFullDetailFragment instance,
      SimpleUserInteractor simpleUserHandler) {
    instance.simpleUserHandler = simpleUserHandler;
  }

  public static void injectPresenter(ExperienceFullDetailFragment instance,
      ExperienceFullDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFullDetailAdapter(ExperienceFullDetailFragment instance,
      FullDetailAdapter fullDetailAdapter) {
    instance.fullDetailAdapter = fullDetailAdapter;
  }

  public static void injectPref(ExperienceFullDetailFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectDatesInteractor(ExperienceFullDetailFragment instance,
      DatesInteractor datesInteractor) {
    instance.datesInteractor = datesInteractor;
  }
}
