/*
 * Supplies ArchivePresenter.View by passing the provided ArchiveActivity to
 * ArchiveActivityModule.provideArchivePresenterView. get() resolves the activity lazily through
 * its provider, then delegates to the static helper, which enforces a non-null result. The factory
 * keeps only the module and the provider, so each get() produces whatever the module method
 * returns at that moment.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.chat.archive.ArchiveActivity;
import com.prilaren.chat.archive.ArchivePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArchiveActivityModule_ProvideArchivePresenterViewFactory implements Factory<ArchivePresenter.View> {
  private final ArchiveActivityModule module;

  private final Provider<ArchiveActivity> activityProvider;

  public ArchiveActivityModule_ProvideArchivePresenterViewFactory(ArchiveActivityModule module,
      Provider<ArchiveActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ArchivePresenter.View get() {
    // The activity provider is invoked on every call, so the view always comes from the activity
    // currently bound in the graph.
    return provideArchivePresenterView(module, activityProvider.get());
  }

  public static ArchiveActivityModule_ProvideArchivePresenterViewFactory create(
      ArchiveActivityModule module, Provider<ArchiveActivity> activityProvider) {
    return new ArchiveActivityModule_ProvideArchivePresenterViewFactory(module, activityProvider);
  }

  /**
   * This is usable without building the factory. A null return from the module fails fast with
   * NullPointerException instead of reaching the presenter.
   */
  public static ArchivePresenter.View provideArchivePresenterView(ArchiveActivityModule instance,
      ArchiveActivity activity) {
    return Preconditions.checkNotNull(instance.provideArchivePresenterView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
