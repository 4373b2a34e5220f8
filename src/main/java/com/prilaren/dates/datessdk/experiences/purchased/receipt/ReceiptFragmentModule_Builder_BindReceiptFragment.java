/*
 * Registers a Dagger Android subcomponent that can inject ReceiptFragment, and binds its factory
 * into the map of AndroidInjector factories under the ReceiptFragment class key. The subcomponent
 * installs ReceiptFragmentModule, so that module's bindings live inside this subcomponent rather
 * than in the parent graph.
 */
package com.prilaren.dates.datessdk.experiences.purchased.receipt;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ReceiptFragmentModule_Builder_BindReceiptFragment.ReceiptFragmentSubcomponent.class)
public abstract class ReceiptFragmentModule_Builder_BindReceiptFragment {
  private ReceiptFragmentModule_Builder_BindReceiptFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ReceiptFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReceiptFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          ReceiptFragmentModule.class,
      }
  )
  public interface ReceiptFragmentSubcomponent extends AndroidInjector<ReceiptFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReceiptFragment> {
    }
  }
}
