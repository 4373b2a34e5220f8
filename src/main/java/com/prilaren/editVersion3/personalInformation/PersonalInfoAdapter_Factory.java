/*
 * Supplies PersonalInfoAdapter instances: get() takes a PersonalInfoAdapter.Activity from the
 * stored provider and passes it to newInstance, which calls the adapter constructor. No adapter is
 * kept between calls, and create only wraps the constructor.
 */
package com.prilaren.editVersion3.personalInformation;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersonalInfoAdapter_Factory implements Factory<PersonalInfoAdapter> {
  private final Provider<PersonalInfoAdapter.Activity> viewProvider;

  public PersonalInfoAdapter_Factory(Provider<PersonalInfoAdapter.Activity> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public PersonalInfoAdapter get() {
    return newInstance(viewProvider.get());
  }

  public static PersonalInfoAdapter_Factory create(
      Provider<PersonalInfoAdapter.Activity> viewProvider) {
    return new PersonalInfoAdapter_Factory(viewProvider);
  }

  public static PersonalInfoAdapter newInstance(PersonalInfoAdapter.Activity view) {
    return new PersonalInfoAdapter(view);
  }
}
