/*
 * Dagger members injector that gives an EmailFragment its EmailPresenter.
 */
package com.prilaren.newOnboardingV2.email;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailFragment_MembersInjector implements MembersInjector<EmailFragment> {
  private final Provider<EmailPresenter> presenterProvider;

  public EmailFragment_MembersInjector(Provider<EmailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EmailFragment> create(
      Provider<EmailPresenter> presenterProvider) {
    return new EmailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EmailFragment instance) {
    // The presenter is fetched here at injection time, not at construction, because create and the
    // constructor only store the provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EmailFragment instance, EmailPresenter presenter) {
    instance.presenter = presenter;
  }
}
