/*
 * Sets the presenter field of an AboutYouFragment to the AboutYouPresenter returned by a stored
 * Provider. Each injectMembers call asks the provider afresh and passes the result to
 * injectPresenter.
 */
package com.prilaren.editVersion3.aboutYou;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutYouFragment_MembersInjector implements MembersInjector<AboutYouFragment> {
  private final Provider<AboutYouPresenter> presenterProvider;

  public AboutYouFragment_MembersInjector(Provider<AboutYouPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AboutYouFragment> create(
      Provider<AboutYouPresenter> presenterProvider) {
    return new AboutYouFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AboutYouFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain field assignment, so presenter must be non-private in AboutYouFragment; a null presenter
   * is stored unchecked.
   */
  public static void injectPresenter(AboutYouFragment instance, AboutYouPresenter presenter) {
    instance.presenter = presenter;
  }
}
