/*
 * Registers SavedPaymentsFragment with Dagger's Android injection. A subcomponent built from
 * SavedPaymentsFragmentModule injects the fragment, and that subcomponent's factory is bound into
 * a map keyed by the fragment class.
 */
package com.prilaren.experiences.checkout.pay.savedPayments;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = SavedPaymentsFragmentModule_Builder_BindSavedPaymentsFragment.SavedPaymentsFragmentSubcomponent.class
)
public abstract class SavedPaymentsFragmentModule_Builder_BindSavedPaymentsFragment {
  private SavedPaymentsFragmentModule_Builder_BindSavedPaymentsFragment() {}

  /**
   * The class key lets the injector map find this subcomponent factory when a
   * SavedPaymentsFragment asks to be injected.
   */
  @Binds
  @IntoMap
  @ClassKey(SavedPaymentsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SavedPaymentsFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = SavedPaymentsFragmentModule.class)
  public interface SavedPaymentsFragmentSubcomponent extends AndroidInjector<SavedPaymentsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SavedPaymentsFragment> {}
  }
}
