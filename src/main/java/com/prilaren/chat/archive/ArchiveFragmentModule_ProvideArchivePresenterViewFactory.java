/*
 * Supplies ArchivePresenter.View by handing the current ArchiveFragment to an
 * ArchiveFragmentModule instance. ArchivePresenter_Factory takes its view from a provider of this
 * type. get fetches the fragment fresh on every call.
 */
package com.prilaren.chat.archive;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArchiveFragmentModule_ProvideArchivePresenterViewFactory implements Factory<ArchivePresenter.View> {
  private final ArchiveFragmentModule module;

  private final Provider<ArchiveFragment> fragmentProvider;

  public ArchiveFragmentModule_ProvideArchivePresenterViewFactory(ArchiveFragmentModule module,
      Provider<ArchiveFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ArchivePresenter.View get() {
    return provideArchivePresenterView(module, fragmentProvider.get());
  }

  public static ArchiveFragmentModule_ProvideArchivePresenterViewFactory create(
      ArchiveFragmentModule module, Provider<ArchiveFragment> fragmentProvider) {
    return new ArchiveFragmentModule_ProvideArchivePresenterViewFactory(module, fragmentProvider);
  }

  public static ArchivePresenter.View provideArchivePresenterView(ArchiveFragmentModule instance,
      ArchiveFragment fragment) {
    // A null view from the module method throws a NullPointerException here and stops the
    // presenter from being built with no view.
    return Preconditions.checkNotNullFromProvides(instance.provideArchivePresenterView(fragment));
  }
}
