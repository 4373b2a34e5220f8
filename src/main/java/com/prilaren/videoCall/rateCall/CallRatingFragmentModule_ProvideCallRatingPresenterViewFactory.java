/*
 * Supplies CallRatingPresenter.View by passing the current CallRatingModalFragment to the module's
 * provideCallRatingPresenterView method. get() fetches the fragment from its provider on each
 * call. The static helper makes the actual module call, so code that already holds a module and a
 * fragment can use it without a factory instance.
 */
package com.prilaren.videoCall.rateCall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CallRatingFragmentModule_ProvideCallRatingPresenterViewFactory
    implements Factory<CallRatingPresenter.View> {
  private final CallRatingFragmentModule module;

  private final Provider<CallRatingModalFragment> fragmentProvider;

  public CallRatingFragmentModule_ProvideCallRatingPresenterViewFactory(
      CallRatingFragmentModule module, Provider<CallRatingModalFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CallRatingPresenter.View get() {
    return provideCallRatingPresenterView(module, fragmentProvider.get());
  }

  public static CallRatingFragmentModule_ProvideCallRatingPresenterViewFactory create(
      CallRatingFragmentModule module, Provider<CallRatingModalFragment> fragmentProvider) {
    return new CallRatingFragmentModule_ProvideCallRatingPresenterViewFactory(
        module, fragmentProvider);
  }

  public static CallRatingPresenter.View provideCallRatingPresenterView(
      CallRatingFragmentModule instance, CallRatingModalFragment fragment) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException,
    // so null is never handed on as the view.
    return Preconditions.checkNotNullFromProvides(
        instance.provideCallRatingPresenterView(fragment));
  }
}
