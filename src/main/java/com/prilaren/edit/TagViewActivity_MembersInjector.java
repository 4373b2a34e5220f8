/*
 * Injects a TagSelectPresenter into an existing TagViewActivity by assigning its presenter field,
 * which must therefore be visible within this package.
 */
package com.prilaren.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagViewActivity_MembersInjector implements MembersInjector<TagViewActivity> {
  private final Provider<TagSelectPresenter> presenterProvider;

  public TagViewActivity_MembersInjector(Provider<TagSelectPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TagViewActivity> create(
      Provider<TagSelectPresenter> presenterProvider) {
    return new TagViewActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TagViewActivity instance) {
    // The provider is resolved at each injection, so the activity receives whatever presenter the
    // provider supplies at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TagViewActivity instance, TagSelectPresenter presenter) {
    instance.presenter = presenter;
  }
}
