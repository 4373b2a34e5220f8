/*
 * Registers RelationshipInterestFragment for dagger.android injection. The module declares a
 * subcomponent that injects the fragment with RelationshipInterestFragmentModule. It also binds
 * the subcomponent's factory into the injector factory map under
 * RelationshipInterestFragment.class.
 */
package com.prilaren.di.dagger.fragment;

import com.prilaren.newOnboardingV2.relationshpInterest.RelationshipInterestFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module binds {@link RelationshipInterestFragment}
 */
@dagger.Module(
    subcomponents = RelationshipInterestFragmentModule_Builder_BindRelationshipInterestFragment.RelationshipInterestFragmentSubcomponent.class)
public abstract class RelationshipInterestFragmentModule_Builder_BindRelationshipInterestFragment {
  private RelationshipInterestFragmentModule_Builder_BindRelationshipInterestFragment() {}

  /**
   * Adds a single map entry keyed by RelationshipInterestFragment.class; another binding under
   * that key would be rejected as a duplicate.
   */
  @Binds
  @IntoMap
  @ClassKey(RelationshipInterestFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RelationshipInterestFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = RelationshipInterestFragmentModule.class)
  public interface RelationshipInterestFragmentSubcomponent extends AndroidInjector<RelationshipInterestFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RelationshipInterestFragment> {}
  }
}
