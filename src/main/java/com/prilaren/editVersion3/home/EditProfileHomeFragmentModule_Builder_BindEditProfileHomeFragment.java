/*
 * Registers, in a map keyed by the EditProfileHomeFragment class, the factory for a Dagger Android
 * subcomponent. An EditProfileHomeFragment instance can then find its injector, which takes its
 * bindings from EditProfileHomeFragmentModule.
 */
package com.prilaren.editVersion3.home;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = EditProfileHomeFragmentModule_Builder_BindEditProfileHomeFragment.EditProfileHomeFragmentSubcomponent.class)
public abstract class EditProfileHomeFragmentModule_Builder_BindEditProfileHomeFragment {
   private EditProfileHomeFragmentModule_Builder_BindEditProfileHomeFragment() {}

   /**
    * Puts the subcomponent factory into the class-keyed map. Two entries with this same key would
    * make Dagger reject the graph.
    */
   @Binds
   @IntoMap
   @ClassKey(EditProfileHomeFragment.class)
   abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EditProfileHomeFragmentSubcomponent.Factory builder);

   @Subcomponent(
     modules = EditProfileHomeFragmentModule.class
   )
   public interface EditProfileHomeFragmentSubcomponent extends AndroidInjector<EditProfileHomeFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<EditProfileHomeFragment> {
      }
   }
}
