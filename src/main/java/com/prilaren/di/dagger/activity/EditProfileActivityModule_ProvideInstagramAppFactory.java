/*
 * Supplies InstagramApp by passing the provided EditProfileActivity to
 * EditProfileActivityModule.provideInstagramApp. get() fetches the activity through its provider
 * at request time and routes the call through the static helper, which throws on null. The factory
 * caches nothing, so each get() calls the module method again.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.edit.EditProfileActivity;
import com.prilaren.library.instagram.InstagramApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditProfileActivityModule_ProvideInstagramAppFactory implements Factory<InstagramApp> {
  private final EditProfileActivityModule module;

  /**
   * This is read only inside get(), so the activity does not have to exist when the factory is
   * constructed.
   */
  private final Provider<EditProfileActivity> activityProvider;

  public EditProfileActivityModule_ProvideInstagramAppFactory(EditProfileActivityModule module,
      Provider<EditProfileActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public InstagramApp get() {
    return provideInstagramApp(module, activityProvider.get());
  }

  public static EditProfileActivityModule_ProvideInstagramAppFactory create(
      EditProfileActivityModule module, Provider<EditProfileActivity> activityProvider) {
    return new EditProfileActivityModule_ProvideInstagramAppFactory(module, activityProvider);
  }

  /**
   * It is static so the component can call it without a factory instance. A null InstagramApp from
   * the module raises NullPointerException, because the binding is non-nullable.
   */
  public static InstagramApp provideInstagramApp(EditProfileActivityModule instance,
      EditProfileActivity activity) {
    return Preconditions.checkNotNull(instance.provideInstagramApp(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
