/*
 * Adapts the providePersonalInformationPresenterView method of PersonalInfoFragmentModule to
 * Dagger's Factory interface. It keeps the module instance and a fragment provider. get fetches
 * the fragment and asks the module to turn it into the View used by PersonalInformationPresenter,
 * so that view depends on the fragment being injected.
 */
package com.prilaren.editProfile.personalInformation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalInfoFragmentModule_ProvidePersonalInformationPresenterViewFactory implements Factory<PersonalInformationPresenter.View> {
  private final PersonalInfoFragmentModule module;

  private final Provider<PersonalInfoFragment> fragmentProvider;

  public PersonalInfoFragmentModule_ProvidePersonalInformationPresenterViewFactory(
      PersonalInfoFragmentModule module, Provider<PersonalInfoFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PersonalInformationPresenter.View get() {
    return providePersonalInformationPresenterView(module, fragmentProvider.get());
  }

  public static PersonalInfoFragmentModule_ProvidePersonalInformationPresenterViewFactory create(
      PersonalInfoFragmentModule module, Provider<PersonalInfoFragment> fragmentProvider) {
    return new PersonalInfoFragmentModule_ProvidePersonalInformationPresenterViewFactory(module, fragmentProvider);
  }

  /**
   * checkNotNullFromProvides makes a null return from the module method fail at once with a
   * NullPointerException, instead of passing null on to the presenter.
   */
  public static PersonalInformationPresenter.View providePersonalInformationPresenterView(
      PersonalInfoFragmentModule instance, PersonalInfoFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.providePersonalInformationPresenterView(fragment));
  }
}
