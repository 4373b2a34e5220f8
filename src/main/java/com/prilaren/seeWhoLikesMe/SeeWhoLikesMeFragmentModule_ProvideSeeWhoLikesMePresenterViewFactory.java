/*
 * Supplies the SeeWhoLikesMePresenter.View by passing the fragment from its provider to
 * SeeWhoLikesMeFragmentModule.provideSeeWhoLikesMePresenterView. get and the static method share
 * one path, and the static form can be called without building a factory.
 */
package com.prilaren.seeWhoLikesMe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SeeWhoLikesMeFragmentModule_ProvideSeeWhoLikesMePresenterViewFactory implements Factory<SeeWhoLikesMePresenter.View> {
  private final SeeWhoLikesMeFragmentModule module;

  private final Provider<SeeWhoLikesMeFragment> fragmentProvider;

  public SeeWhoLikesMeFragmentModule_ProvideSeeWhoLikesMePresenterViewFactory(
      SeeWhoLikesMeFragmentModule module, Provider<SeeWhoLikesMeFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SeeWhoLikesMePresenter.View get() {
    // Each call asks for the fragment anew rather than holding one.
    return provideSeeWhoLikesMePresenterView(module, fragmentProvider.get());
  }

  public static SeeWhoLikesMeFragmentModule_ProvideSeeWhoLikesMePresenterViewFactory create(
      SeeWhoLikesMeFragmentModule module, Provider<SeeWhoLikesMeFragment> fragmentProvider) {
    return new SeeWhoLikesMeFragmentModule_ProvideSeeWhoLikesMePresenterViewFactory(module, fragmentProvider);
  }

  public static SeeWhoLikesMePresenter.View provideSeeWhoLikesMePresenterView(
      SeeWhoLikesMeFragmentModule instance, SeeWhoLikesMeFragment fragment) {
    // A null from the module method ends in a NullPointerException here, rather than a presenter
    // holding a null view.
    return Preconditions.checkNotNullFromProvides(instance.provideSeeWhoLikesMePresenterView(fragment));
  }
}
