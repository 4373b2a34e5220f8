/*
 * Supplies LinkAccountsPresenter.View by fetching the activity from its provider and passing it to
 * LinkAccountsActivityModule. The presenter's view is therefore whatever the module returns for
 * that activity.
 */
package com.prilaren.linkAccounts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LinkAccountsActivityModule_ProvideLinkAccountsPresenterViewFactory
    implements Factory<LinkAccountsPresenter.View> {
  private final LinkAccountsActivityModule module;

  private final Provider<LinkAccountsActivity> activityProvider;

  public LinkAccountsActivityModule_ProvideLinkAccountsPresenterViewFactory(
      LinkAccountsActivityModule module, Provider<LinkAccountsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LinkAccountsPresenter.View get() {
    // The activity is fetched again on every get, and no result is cached here.
    return provideLinkAccountsPresenterView(module, activityProvider.get());
  }

  public static LinkAccountsActivityModule_ProvideLinkAccountsPresenterViewFactory create(
      LinkAccountsActivityModule module, Provider<LinkAccountsActivity> activityProvider) {
    return new LinkAccountsActivityModule_ProvideLinkAccountsPresenterViewFactory(
        module, activityProvider);
  }

  /**
   * This static path lets a caller that already holds the module and the activity skip the factory
   * instance.
   */
  public static LinkAccountsPresenter.View provideLinkAccountsPresenterView(
      LinkAccountsActivityModule instance, LinkAccountsActivity activity) {
    // If the module method returns null, this throws a NullPointerException instead of handing
    // null to the presenter.
    return Preconditions.checkNotNullFromProvides(
        instance.provideLinkAccountsPresenterView(activity));
  }
}
