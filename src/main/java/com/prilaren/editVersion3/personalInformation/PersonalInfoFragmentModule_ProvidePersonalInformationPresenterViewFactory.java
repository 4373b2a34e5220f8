/*
 * Supplies the PersonalInformationPresenter.View for the personal-information screen by asking
 * PersonalInfoFragmentModule to derive it from the current PersonalInfoFragment. get() resolves
 * the fragment provider on each call and routes through the static method, which holds the null
 * check.
 */
package com.prilaren.editVersion3.personalInformation;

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

  public static PersonalInformationPresenter.View providePersonalInformationPresenterView(
      PersonalInfoFragmentModule module, PersonalInfoFragment fragment) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null view fails here rather than later inside the presenter.
    return Preconditions.checkNotNullFromProvides(module.providePersonalInformationPresenterView(fragment));
  }
}
