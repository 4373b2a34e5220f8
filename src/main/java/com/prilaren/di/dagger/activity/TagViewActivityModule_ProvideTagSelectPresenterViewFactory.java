/*
 * Supplies TagSelectPresenter.View by fetching the TagViewActivity from its provider and passing
 * it to TagViewActivityModule.provideTagSelectPresenterView. The get method and the static
 * provideTagSelectPresenterView both end in that one module call. Nothing is cached, so every get
 * calls the module again.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.edit.TagSelectPresenter;
import com.prilaren.edit.TagViewActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TagViewActivityModule_ProvideTagSelectPresenterViewFactory implements Factory<TagSelectPresenter.View> {
  private final TagViewActivityModule module;

  /**
   * The activity is resolved through this provider only when get runs.
   */
  private final Provider<TagViewActivity> activityProvider;

  public TagViewActivityModule_ProvideTagSelectPresenterViewFactory(
      TagViewActivityModule module, Provider<TagViewActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public TagSelectPresenter.View get() {
    return provideTagSelectPresenterView(module, activityProvider.get());
  }

  public static TagViewActivityModule_ProvideTagSelectPresenterViewFactory create(
      TagViewActivityModule module, Provider<TagViewActivity> activityProvider) {
    return new TagViewActivityModule_ProvideTagSelectPresenterViewFactory(module, activityProvider);
  }

  public static TagSelectPresenter.View provideTagSelectPresenterView(
      TagViewActivityModule instance, TagViewActivity activity) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // a null view is never injected.
    return Preconditions.checkNotNull(instance.provideTagSelectPresenterView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
