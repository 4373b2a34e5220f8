/*
 * Lets a ReceiptFragment be injected by class lookup: the factory of the subcomponent below, which
 * takes its bindings from ReceiptFragmentModule, is put into a map under ReceiptFragment.class.
 */
package com.prilaren.experiences.purchased.receipt;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ReceiptFragmentModule_Builder_BindReceiptFragment.ReceiptFragmentSubcomponent.class)
public abstract class ReceiptFragmentModule_Builder_BindReceiptFragment {
  private ReceiptFragmentModule_Builder_BindReceiptFragment() {}

  /**
   * A second map entry under the same class key would be a duplicate-binding error when the graph
   * is built.
   */
  @Binds
  @IntoMap
  @ClassKey(ReceiptFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReceiptFragmentSubcomponent.Factory builder);

  @Subcomponent(
    modules = ReceiptFragmentModule.class
  )
  public interface ReceiptFragmentSubcomponent extends AndroidInjector<ReceiptFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReceiptFragment> {
    }
  }
}
