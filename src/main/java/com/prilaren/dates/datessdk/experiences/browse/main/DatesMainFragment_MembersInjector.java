/*
 * Fills the eight injectable fields of a DatesMainFragment that already exists. The constructor,
 * or create, stores one provider per field. injectMembers then calls each provider's get() once
 * and writes the result straight into the fragment through the static inject methods. Fields are
 * set in a fixed order, so a provider that throws leaves that field and every field after it
 * unset. Because the static setters take ready values, code that already holds an instance can set
 * a single field without going through a provider.
 */
package com.prilaren.dates.datessdk.experiences.browse.main;

import com.prilaren.dates.datessdk.interactors.DatesInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.ChatInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.ConfigFile;
import com.prilaren.helper.mutualcommonandnetworking.interactors.MelviNiaInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.PremiumInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DatesMainFragment_MembersInjector implements MembersInjector<DatesMainFragment> {
  /**
   * One provider per injected field, each read only inside injectMembers, not when this injector
   * is built.
   */
  private final Provider<MelviNiaInteractor> melviNiaHandlerProvider;

  private final Provider<PremiumInteractor> premiumHandlerProvider;

  private final Provider<SimpleUserInteractor> simpleUserHandlerProvider;

  private final Provider<DatesMainPresenter> presenterProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<DatesInteractor> datesInteractorProvider;

  private final Provider<ConfigFile> configFileProvider;

  private final Provider<CategoriesSectionAdapter> categoryAdapterProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers runs.
   */
  public DatesMainFragment_MembersInjector(
      Provider<MelviNiaInteractor> melviNiaHandlerProvider,
      Provider<PremiumInteractor> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<DatesMainPresenter> presenterProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<DatesInteractor> datesInteractorProvider,
      Provider<ConfigFile> configFileProvider,
      Provider<CategoriesSectionAdapter> categoryAdapterProvider) {
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.premiumHandlerProvider = premiumHandlerProvider;
    this.simpleUserHandlerProvider = simpleUserHandlerProvider;
    this.presenterProvider = presenterProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.datesInteractorProvider = datesInteractorProvider;
    this.configFileProvider = configFileProvider;
    this.categoryAdapterProvider = categoryAdapterProvider;
  }

  /**
   * Static equivalent of the constructor, returned as the MembersInjector interface type.
   */
  public static MembersInjector<DatesMainFragment> create(
      Provider<MelviNiaInteractor> melviNiaHandlerProvider,
      Provider<PremiumInteractor> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<DatesMainPresenter> presenterProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<DatesInteractor> datesInteractorProvider,
      Provider<ConfigFile> configFileProvider,
      Provider<CategoriesSectionAdapter> categoryAdapterProvider) {
    return new DatesMainFragment_MembersInjector(
        melviNiaHandlerProvider,
        premiumHandlerProvider,
        simpleUserHandlerProvider,
        presenterProvider,
        chatInteractorProvider,
        datesInteractorProvider,
        configFileProvider,
        categoryAdapterProvider);
  }

  /**
   * Every call resolves all eight providers again, so injecting the same fragment twice replaces
   * each field with whatever the providers return the second time, whether that is a new object or
   * a shared one.
   */
  @Override
  public void injectMembers(DatesMainFragment instance) {
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPremiumHandler(instance, premiumHandlerProvider.get());
    injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectChatInteractor(instance, chatInteractorProvider.get());
    injectDatesInteractor(instance, datesInteractorProvider.get());
    injectConfigFile(instance, configFileProvider.get());
    // The category adapter comes last, after the presenter and the interactors have been assigned.
    injectCategoryAdapter(instance, categoryAdapterProvider.get());
  }

  public static void injectMelviNiaHandler(
      DatesMainFragment instance, MelviNiaInteractor melviNiaHandler) {
    // Plain field write: the field must be visible from this package, which the fragment class
    // shares, and it is not null-checked.
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPremiumHandler(
      DatesMainFragment instance, PremiumInteractor premiumHandler) {
    instance.premiumHandler = premiumHandler;
  }

  public static void injectSimpleUserHandler(
      DatesMainFragment instance, SimpleUserInteractor simpleUserHandler) {
    instance.simpleUserHandler = simpleUserHandler;
  }

  /**
   * The presenter is assigned as given; building it is the job of its own factory.
   */
  public static void injectPresenter(DatesMainFragment instance, DatesMainPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectChatInteractor(
      DatesMainFragment instance, ChatInteractor chatInteractor) {
    instance.chatInteractor = chatInteractor;
  }

  public static void injectDatesInteractor(
      DatesMainFragment instance, DatesInteractor datesInteractor) {
    instance.datesInteractor = datesInteractor;
  }

  public static void injectConfigFile(DatesMainFragment instance, ConfigFile configFile) {
    instance.configFile = configFile;
  }

  public static void injectCategoryAdapter(
      DatesMainFragment instance, CategoriesSectionAdapter categoryAdapter) {
    // Like the other setters, this overwrites any value the field already holds.
    instance.categoryAdapter = categoryAdapter;
  }
}
