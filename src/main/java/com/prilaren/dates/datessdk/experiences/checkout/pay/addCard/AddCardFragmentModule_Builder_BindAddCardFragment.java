/*
 * Registers a factory for an AddCardFragment injector in the class-keyed injector map.
 * dagger.android uses that factory to build a subcomponent from AddCardFragmentModule and inject
 * the fragment.
 */
package com.prilaren.dates.datessdk.experiences.checkout.pay.addCard;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AddCardFragmentModule_Builder_BindAddCardFragment.AddCardFragmentSubcomponent.class)
public abstract class AddCardFragmentModule_Builder_BindAddCardFragment {
  private AddCardFragmentModule_Builder_BindAddCardFragment() {}

  /**
   * The AddCardFragment class key can map to only one factory. A second binding for the same key
   * makes Dagger reject the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(AddCardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddCardFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = AddCardFragmentModule.class)
  public interface AddCardFragmentSubcomponent extends AndroidInjector<AddCardFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddCardFragment> {}
  }
}
