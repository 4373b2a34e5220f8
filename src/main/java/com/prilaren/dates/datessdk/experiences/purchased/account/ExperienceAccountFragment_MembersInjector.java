/*
 * Fills the injectable fields of an ExperienceAccountFragment from eight Dagger providers: a
 * presenter, two list adapters, a ConfigFile, three interactors and SharedPreferences. The
 * providers are captured once, either through the constructor or through the static create method.
 * Later, injectMembers pulls one value from each provider and hands it to the matching static
 * inject method. Those static setters write straight into the fragment's fields, so each target
 * field must stay visible to this package and must not be private; renaming a field or making it
 * private breaks this class.
 */
package com.prilaren.dates.datessdk.experiences.purchased.account;

import android.content.SharedPreferences;

import com.prilaren.dates.datessdk.interactors.DatesInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.ConfigFile;
import com.prilaren.helper.mutualcommonandnetworking.interactors.MelviNiaInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.PremiumInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExperienceAccountFragment_MembersInjector implements MembersInjector<ExperienceAccountFragment> {
  /**
   * A provider is held rather than a resolved value, so nothing is looked up until injectMembers
   * runs; the same holds for every provider field below.
   */
  private final Provider<ExperienceAccountPresenter> presenterProvider;

  private final Provider<UnRedeemedPurchasedExperienceAdapter> unredeemedDatesAdapterProvider;

  private final Provider<RedeemedAndRefundedPurchasedExperienceAdapter> redeemedAndRefundedDatesAdapterProvider;

  private final Provider<ConfigFile> configFileProvider;

  private final Provider<MelviNiaInteractor> melviNiaInteractorProvider;

  private final Provider<PremiumInteractor> premiumInteractorProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<DatesInteractor> datesInteractorProvider;

  /**
   * Stores the providers in the same order create accepts them; no argument is checked for null,
   * so a null provider only shows up as a NullPointerException when injectMembers calls get on it.
   */
  public ExperienceAccountFragment_MembersInjector(
      Provider<ExperienceAccountPresenter> presenterProvider,
      Provider<UnRedeemedPurchasedExperienceAdapter> unredeemedDatesAdapterProvider,
      Provider<RedeemedAndRefundedPurchasedExperienceAdapter> redeemedAndRefundedDatesAdapterProvider,
      Provider<ConfigFile> configFileProvider,
      Provider<MelviNiaInteractor> melviNiaInteractorProvider,
      Provider<PremiumInteractor> premiumInteractorProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<DatesInteractor> datesInteractorProvider) {
    this.presenterProvider = presenterProvider;
    this.unredeemedDatesAdapterProvider = unredeemedDatesAdapterProvider;
    this.redeemedAndRefundedDatesAdapterProvider = redeemedAndRefundedDatesAdapterProvider;
    this.configFileProvider = configFileProvider;
    this.melviNiaInteractorProvider = melviNiaInteractorProvider;
    this.premiumInteractorProvider = premiumInteractorProvider;
    this.prefProvider = prefProvider;
    this.datesInteractorProvider = datesInteractorProvider;
  }

  /**
   * Returns the MembersInjector interface type so callers depend only on that contract; it simply
   * forwards its arguments to the constructor.
   */
  public static MembersInjector<ExperienceAccountFragment> create(
      Provider<ExperienceAccountPresenter> presenterProvider,
      Provider<UnRedeemedPurchasedExperienceAdapter> unredeemedDatesAdapterProvider,
      Provider<RedeemedAndRefundedPurchasedExperienceAdapter> redeemedAndRefundedDatesAdapterProvider,
      Provider<ConfigFile> configFileProvider,
      Provider<MelviNiaInteractor> melviNiaInteractorProvider,
      Provider<PremiumInteractor> premiumInteractorProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<DatesInteractor> datesInteractorProvider) {
    return new ExperienceAccountFragment_MembersInjector(presenterProvider, unredeemedDatesAdapterProvider, redeemedAndRefundedDatesAdapterProvider, configFileProvider, melviNiaInteractorProvider, premiumInteractorProvider, prefProvider, datesInteractorProvider);
  }

  /**
   * Calls get on each provider exactly once per invocation, in field order, and assigns the
   * result; calling it twice on one fragment overwrites all eight fields with whatever the
   * providers return the second time.
   */
  @Override
  public void injectMembers(ExperienceAccountFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectUnredeemedDatesAdapter(instance, unredeemedDatesAdapterProvider.get());
    injectRedeemedAndRefundedDatesAdapter(instance, redeemedAndRefundedDatesAdapterProvider.get());
    injectConfigFile(instance, configFileProvider.get());
    injectMelviNiaInteractor(instance, melviNiaInteractorProvider.get());
    injectPremiumInteractor(instance, premiumInteractorProvider.get());
    injectPref(instance, prefProvider.get());
    injectDatesInteractor(instance, datesInteractorProvider.get());
  }

  /**
   * Each static inject method is a single assignment with no null check, so passing null leaves
   * that field null; being public and static, they can also be called on their own to set one
   * field without the others.
   */
  public static void injectPresenter(ExperienceAccountFragment instance,
      ExperienceAccountPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUnredeemedDatesAdapter(ExperienceAccountFragment instance,
      UnRedeemedPurchasedExperienceAdapter unredeemedDatesAdapter) {
    instance.unredeemedDatesAdapter = unredeemedDatesAdapter;
  }

  public static void injectRedeemedAndRefundedDatesAdapter(ExperienceAccountFragment instance,
      RedeemedAndRefundedPurchasedExperienceAdapter redeemedAndRefundedDatesAdapter) {
    instance.redeemedAndRefundedDatesAdapter = redeemedAndRefundedDatesAdapter;
  }

  public static void injectConfigFile(ExperienceAccountFragment instance, ConfigFile configFile) {
    instance.configFile = configFile;
  }

  public static void injectMelviNiaInteractor(ExperienceAccountFragment instance,
      MelviNiaInteractor melviNiaInteractor) {
    instance.melviNiaInteractor = melviNiaInteractor;
  }

  public static void injectPremiumInteractor(ExperienceAccountFragment instance,
      PremiumInteractor premiumInteractor) {
    instance.premiumInteractor = premiumInteractor;
  }

  /**
   * Stores whichever SharedPreferences instance the provider returns; this class does not choose
   * or open a preferences file.
   */
  public static void injectPref(ExperienceAccountFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectDatesInteractor(ExperienceAccountFragment instance,
      DatesInteractor datesInteractor) {
    instance.datesInteractor = datesInteractor;
  }
}
