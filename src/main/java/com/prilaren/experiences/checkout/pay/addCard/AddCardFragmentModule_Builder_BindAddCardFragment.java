/*
 * Registers a Dagger subcomponent that injects AddCardFragment. The bindAndroidInjectorFactory
 * method puts the subcomponent's Factory into a map under the AddCardFragment class key, so
 * dagger.android can find it from the fragment's class. The subcomponent installs
 * AddCardFragmentModule to supply the fragment's bindings.
 */
package com.prilaren.experiences.checkout.pay.addCard;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AddCardFragmentModule_Builder_BindAddCardFragment.AddCardFragmentSubcomponent.class)
public abstract class AddCardFragmentModule_Builder_BindAddCardFragment {
  /**
   * The private constructor keeps the module from being instantiated. It is used only through its
   * annotations and abstract binding.
   */
  private AddCardFragmentModule_Builder_BindAddCardFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AddCardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddCardFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = {
        AddCardFragmentModule.class
      }
  )
  public interface AddCardFragmentSubcomponent extends AndroidInjector<AddCardFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddCardFragment> {}
  }
}
