/*
 * Fills four fields of a LearnMoreAboutNotesDialogFragment: two helper handlers, a
 * SimpleUserInteractor and the notes presenter. create stores one Provider per field.
 * injectMembers then reads each provider once and passes the value to the static setter for that
 * field. The setters assign the fragment's fields directly, so those fields must be reachable from
 * this package, and a setter can be called alone with a ready value.
 */
package com.prilaren.dialogFragments.learnMoreAboutNotes;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnMoreAboutNotesDialogFragment_MembersInjector implements MembersInjector<LearnMoreAboutNotesDialogFragment> {
  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<PremiumHandler> premiumHandlerProvider;

  private final Provider<SimpleUserInteractor> simpleUserHandlerProvider;

  private final Provider<LearnMoreAboutNotesPresenter> presenterProvider;

  public LearnMoreAboutNotesDialogFragment_MembersInjector(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<LearnMoreAboutNotesPresenter> presenterProvider) {
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.premiumHandlerProvider = premiumHandlerProvider;
    this.simpleUserHandlerProvider = simpleUserHandlerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LearnMoreAboutNotesDialogFragment> create(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<LearnMoreAboutNotesPresenter> presenterProvider) {
    return new LearnMoreAboutNotesDialogFragment_MembersInjector(melviNiaHandlerProvider, premiumHandlerProvider, simpleUserHandlerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LearnMoreAboutNotesDialogFragment instance) {
    // The order is fixed, with handlers first and presenter last. Each provider is read only when
    // its turn comes, so if one throws, the fields after it stay unset.
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPremiumHandler(instance, premiumHandlerProvider.get());
    injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
    // The presenter's View is produced from the fragment, so the presenter provider is given this
    // very fragment instance through its own provider chain.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectMelviNiaHandler(LearnMoreAboutNotesDialogFragment instance,
      MelviNiaHandler melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPremiumHandler(LearnMoreAboutNotesDialogFragment instance,
      PremiumHandler premiumHandler) {
    instance.premiumHandler = premiumHandler;
  }

  public static void injectSimpleUserHandler(LearnMoreAboutNotesDialogFragment instance,
      SimpleUserInteractor simpleUserHandler) {
    instance.simpleUserHandler = simpleUserHandler;
  }

  public static void injectPresenter(LearnMoreAboutNotesDialogFragment instance,
      LearnMoreAboutNotesPresenter presenter) {
    instance.presenter = presenter;
  }
}
