/*
 * Registers EmailFragment for dagger.android injection by declaring a subcomponent that injects it
 * with EmailFragmentModule's bindings. The subcomponent's factory is bound into a map keyed by
 * EmailFragment.class. When an EmailFragment is injected, its class is looked up in that map to
 * find the factory.
 */
package com.prilaren.di.dagger.fragment;

import com.prilaren.newOnboardingV2.email.EmailFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module binds {@link EmailFragment}
 */
@dagger.Module(
    subcomponents = EmailFragmentModule_Builder_BindEmailFragment.EmailFragmentSubcomponent.class)
public abstract class EmailFragmentModule_Builder_BindEmailFragment {
  private EmailFragmentModule_Builder_BindEmailFragment() {}

  @Binds
  @IntoMap
  @ClassKey(EmailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EmailFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = EmailFragmentModule.class)
  public interface EmailFragmentSubcomponent extends AndroidInjector<EmailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EmailFragment> {}
  }
}
