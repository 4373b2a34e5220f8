/*
 * Supplies LearnMoreAboutBoostsPresenter.View by asking LearnMoreAboutBoostsFragmentModule to turn
 * the current LearnMoreAboutBoostsDialogFragment into a View. get() pulls the fragment from its
 * provider and delegates to the static method. Other code can call that method directly with a
 * module and fragment it already holds.
 */
package com.prilaren.dialogFragments.learnMoreAboutBoosts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LearnMoreAboutBoostsFragmentModule_ProvideLearnMoreAboutBoostsPresenterViewFactory implements Factory<LearnMoreAboutBoostsPresenter.View> {
  private final LearnMoreAboutBoostsFragmentModule module;

  private final Provider<LearnMoreAboutBoostsDialogFragment> fragmentProvider;

  public LearnMoreAboutBoostsFragmentModule_ProvideLearnMoreAboutBoostsPresenterViewFactory(
      LearnMoreAboutBoostsFragmentModule module,
      Provider<LearnMoreAboutBoostsDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LearnMoreAboutBoostsPresenter.View get() {
    // The fragment is fetched on every get(), and no result is cached here.
    return provideLearnMoreAboutBoostsPresenterView(module, fragmentProvider.get());
  }

  public static LearnMoreAboutBoostsFragmentModule_ProvideLearnMoreAboutBoostsPresenterViewFactory create(
      LearnMoreAboutBoostsFragmentModule module,
      Provider<LearnMoreAboutBoostsDialogFragment> fragmentProvider) {
    return new LearnMoreAboutBoostsFragmentModule_ProvideLearnMoreAboutBoostsPresenterViewFactory(module, fragmentProvider);
  }

  public static LearnMoreAboutBoostsPresenter.View provideLearnMoreAboutBoostsPresenterView(
      LearnMoreAboutBoostsFragmentModule instance,
      LearnMoreAboutBoostsDialogFragment fragment) {
    // checkNotNullFromProvides throws if the module method returns null, so a null View never
    // reaches the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideLearnMoreAboutBoostsPresenterView(fragment));
  }
}
