/*
 * Registers SavedPaymentsFragment with Dagger's Android injection by binding the subcomponent's
 * factory into a map keyed by the fragment class, so looking up that class yields a factory for a
 * subcomponent that injects the fragment using SavedPaymentsFragmentModule.
 */
package com.prilaren.dates.datessdk.experiences.checkout.pay.savedPayments;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SavedPaymentsFragmentModule_Builder_BindSavedPaymentsFragment.SavedPaymentsFragmentSubcomponent.class)
public abstract class SavedPaymentsFragmentModule_Builder_BindSavedPaymentsFragment {
  private SavedPaymentsFragmentModule_Builder_BindSavedPaymentsFragment() {}

  /**
   * The class key must be unique in the map; a second binding with the same key is rejected by
   * Dagger as a duplicate.
   */
  @Binds
  @IntoMap
  @ClassKey(SavedPaymentsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SavedPaymentsFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = SavedPaymentsFragmentModule.class
  )
  public interface SavedPaymentsFragmentSubcomponent extends AndroidInjector<SavedPaymentsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SavedPaymentsFragment> {
    }
  }
}
