/*
 * Sets the presenter field of an EditPromptsFragment from its provider. injectMembers takes a
 * presenter on each run and passes it to injectPresenter.
 */
package com.prilaren.editProfile.editPrompts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPromptsFragment_MembersInjector implements MembersInjector<EditPromptsFragment> {
  private final Provider<EditPromptsPresenter> presenterProvider;

  public EditPromptsFragment_MembersInjector(Provider<EditPromptsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditPromptsFragment> create(
      Provider<EditPromptsPresenter> presenterProvider) {
    return new EditPromptsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditPromptsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EditPromptsFragment instance, EditPromptsPresenter presenter) {
    // This is a direct field write, so the field cannot be private, and a second injection
    // replaces the first presenter.
    instance.presenter = presenter;
  }
}
