/*
 * Supplies the RelationshipInterestPresenter.View by handing a RelationshipInterestFragment to
 * RelationshipInterestFragmentModule. get() fetches the fragment from the provider and passes it
 * with the stored module to the static provide method. That method returns the module's result and
 * rejects null. create() and the static provide method let callers build the factory or compute
 * the view without one.
 */
package com.prilaren.di.dagger.fragment;

import com.prilaren.newOnboardingV2.relationshpInterest.RelationshipInterestFragment;
import com.prilaren.newOnboardingV2.relationshpInterest.RelationshipInterestPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RelationshipInterestFragmentModule_ProvideRelationshipInterestPresenterViewFactory implements Factory<RelationshipInterestPresenter.View> {
  private final RelationshipInterestFragmentModule module;

  private final Provider<RelationshipInterestFragment> fragmentProvider;

  /**
   * Only stores the module and provider; neither is called until get().
   */
  public RelationshipInterestFragmentModule_ProvideRelationshipInterestPresenterViewFactory(
      RelationshipInterestFragmentModule module,
      Provider<RelationshipInterestFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public RelationshipInterestPresenter.View get() {
    // The fragment is resolved on each call, so the provider's scoping decides whether repeated
    // calls see the same fragment.
    return provideRelationshipInterestPresenterView(module, fragmentProvider.get());
  }

  public static RelationshipInterestFragmentModule_ProvideRelationshipInterestPresenterViewFactory create(
      RelationshipInterestFragmentModule module,
      Provider<RelationshipInterestFragment> fragmentProvider) {
    return new RelationshipInterestFragmentModule_ProvideRelationshipInterestPresenterViewFactory(module, fragmentProvider);
  }

  public static RelationshipInterestPresenter.View provideRelationshipInterestPresenterView(
      RelationshipInterestFragmentModule module, RelationshipInterestFragment fragment) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // the presenter is never given a null view.
    return Preconditions.checkNotNull(
        module.provideRelationshipInterestPresenterView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
