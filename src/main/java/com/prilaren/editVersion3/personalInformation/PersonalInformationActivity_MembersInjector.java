/*
 * Injects a PersonalInformationActivity by writing its presenter and adapter fields from two
 * stored providers. injectMembers fetches the presenter first, then the adapter, and assigns each
 * through a static setter. Two more setters write a MelviNiaHandler and a PremiumHandler in the
 * same way. injectMembers does not call them, so those two fields are set only if other code calls
 * these setters.
 */
package com.prilaren.editVersion3.personalInformation;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersonalInformationActivity_MembersInjector implements MembersInjector<PersonalInformationActivity> {
  private final Provider<PersonalInformationPresenter> presenterProvider;

  private final Provider<PersonalInfoAdapter> adapterProvider;

  public PersonalInformationActivity_MembersInjector(
      Provider<PersonalInformationPresenter> presenterProvider,
      Provider<PersonalInfoAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<PersonalInformationActivity> create(
      Provider<PersonalInformationPresenter> presenterProvider,
      Provider<PersonalInfoAdapter> adapterProvider) {
    return new PersonalInformationActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(PersonalInformationActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectPresenter(PersonalInformationActivity instance,
      PersonalInformationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(PersonalInformationActivity instance,
      PersonalInfoAdapter adapter) {
    instance.adapter = adapter;
  }

  // Takes a ready value rather than a provider and assigns it straight to the activity's field. No
  // provider in this class supplies it.
  public static void injectMelviNiaHandler(PersonalInformationActivity instance,
      MelviNiaHandler melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPremiumHandler(PersonalInformationActivity instance,
      PremiumHandler premiumHandler) {
    instance.premiumHandler = premiumHandler;
  }
}
