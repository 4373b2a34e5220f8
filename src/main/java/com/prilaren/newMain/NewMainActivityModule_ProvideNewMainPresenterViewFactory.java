/*
 * Supplies a NewMainPresenter.View by passing the current NewMainActivity to
 * NewMainActivityModule.provideNewMainPresenterView. get fetches the activity from its provider on
 * each call and sends it through the static helper.
 */
package com.prilaren.newMain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewMainActivityModule_ProvideNewMainPresenterViewFactory implements Factory<NewMainPresenter.View> {
  private final NewMainActivityModule module;

  private final Provider<NewMainActivity> activityProvider;

  public NewMainActivityModule_ProvideNewMainPresenterViewFactory(NewMainActivityModule module,
      Provider<NewMainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public NewMainPresenter.View get() {
    // No result is cached, so each get asks the module again with whatever activity the provider
    // returns at that moment.
    return provideNewMainPresenterView(module, activityProvider.get());
  }

  public static NewMainActivityModule_ProvideNewMainPresenterViewFactory create(
      NewMainActivityModule module, Provider<NewMainActivity> activityProvider) {
    return new NewMainActivityModule_ProvideNewMainPresenterViewFactory(module, activityProvider);
  }

  public static NewMainPresenter.View provideNewMainPresenterView(NewMainActivityModule instance,
      NewMainActivity activity) {
    // A null from the module method fails here with an exception, so it never reaches anything
    // that depends on the view.
    return Preconditions.checkNotNullFromProvides(instance.provideNewMainPresenterView(activity));
  }
}
