/*
 * Fills seven fields of an AllDatesWithinCategoryFragment by direct assignment. The injector holds
 * a provider for each dependency, and injectMembers asks each provider for an instance and hands
 * it to a static setter. The setters can also be called one at a time, and each writes a field the
 * fragment exposes to this package. Values are fetched anew on every injection, so whether two
 * fragments share an instance depends on how each provider is scoped.
 */
package com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory;

import com.prilaren.dates.datessdk.interactors.DatesInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.ChatInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.ConfigFile;
import com.prilaren.helper.mutualcommonandnetworking.interactors.MelviNiaInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.PremiumInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AllDatesWithinCategoryFragment_MembersInjector implements MembersInjector<AllDatesWithinCategoryFragment> {
  // Provider fields follow the same order as the constructor parameters and the calls in
  // injectMembers; create and the constructor take them by position, so all seven arguments must
  // be given in that order.
  private final Provider<MelviNiaInteractor> melviNiaHandlerProvider;

  private final Provider<PremiumInteractor> premiumHandlerProvider;

  private final Provider<SimpleUserInteractor> simpleUserHandlerProvider;

  private final Provider<AllDatesWithinCategoryPresenter> presenterProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<ConfigFile> configFileProvider;

  private final Provider<DatesInteractor> datesInteractorProvider;

  public AllDatesWithinCategoryFragment_MembersInjector(
      Provider<MelviNiaInteractor> melviNiaHandlerProvider,
      Provider<PremiumInteractor> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<AllDatesWithinCategoryPresenter> presenterProvider,
      Provider<ChatInteractor> chatInteractorProvider, Provider<ConfigFile> configFileProvider,
      Provider<DatesInteractor> datesInteractorProvider) {
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.premiumHandlerProvider = premiumHandlerProvider;
    this.simpleUserHandlerProvider = simpleUserHandlerProvider;
    this.presenterProvider = presenterProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.configFileProvider = configFileProvider;
    this.datesInteractorProvider = datesInteractorProvider;
  }

  public static MembersInjector<AllDatesWithinCategoryFragment> create(
      Provider<MelviNiaInteractor> melviNiaHandlerProvider,
      Provider<PremiumInteractor> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<AllDatesWithinCategoryPresenter> presenterProvider,
      Provider<ChatInteractor> chatInteractorProvider, Provider<ConfigFile> configFileProvider,
      Provider<DatesInteractor> datesInteractorProvider) {
    // Returns the same object the constructor would build, typed as the MembersInjector interface.
    return new AllDatesWithinCategoryFragment_MembersInjector(melviNiaHandlerProvider, premiumHandlerProvider, simpleUserHandlerProvider, presenterProvider, chatInteractorProvider, configFileProvider, datesInteractorProvider);
  }

  @Override
  public void injectMembers(AllDatesWithinCategoryFragment instance) {
    // Assignments run in a fixed order, melviNiaHandler first and datesInteractor last; since each
    // get() may build its object, the presenter is obtained after the first three handlers, and a
    // provider that throws leaves every later field unset.
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPremiumHandler(instance, premiumHandlerProvider.get());
    injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectChatInteractor(instance, chatInteractorProvider.get());
    injectConfigFile(instance, configFileProvider.get());
    injectDatesInteractor(instance, datesInteractorProvider.get());
  }

  public static void injectMelviNiaHandler(AllDatesWithinCategoryFragment instance,
      MelviNiaInteractor melviNiaHandler) {
    // There is no null check: whatever the provider returned is written as is.
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPremiumHandler(AllDatesWithinCategoryFragment instance,
      PremiumInteractor premiumHandler) {
    instance.premiumHandler = premiumHandler;
  }

  public static void injectSimpleUserHandler(AllDatesWithinCategoryFragment instance,
      SimpleUserInteractor simpleUserHandler) {
    instance.simpleUserHandler = simpleUserHandler;
  }

  public static void injectPresenter(AllDatesWithinCategoryFragment instance,
      AllDatesWithinCategoryPresenter presenter) {
    // The presenter comes ready from presenterProvider, so its own constructor dependencies are
    // resolved before this setter receives it.
    instance.presenter = presenter;
  }

  public static void injectChatInteractor(AllDatesWithinCategoryFragment instance,
      ChatInteractor chatInteractor) {
    instance.chatInteractor = chatInteractor;
  }

  public static void injectConfigFile(AllDatesWithinCategoryFragment instance,
      ConfigFile configFile) {
    instance.configFile = configFile;
  }

  public static void injectDatesInteractor(AllDatesWithinCategoryFragment instance,
      DatesInteractor datesInteractor) {
    instance.datesInteractor = datesInteractor;
  }
}
