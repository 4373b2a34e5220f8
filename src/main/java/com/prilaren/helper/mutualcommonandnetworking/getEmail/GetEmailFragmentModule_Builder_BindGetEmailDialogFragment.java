/*
 * Dagger module that puts GetEmailDialogFragmentSubcomponent's factory into the injector map under
 * the GetEmailDialogFragment class key. AndroidInjector dispatch looks the fragment up by class,
 * builds this subcomponent with GetEmailFragmentModule, and injects the fragment.
 */
package com.prilaren.helper.mutualcommonandnetworking.getEmail;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = GetEmailFragmentModule_Builder_BindGetEmailDialogFragment.GetEmailDialogFragmentSubcomponent.class)
public abstract class GetEmailFragmentModule_Builder_BindGetEmailDialogFragment {
  /**
   * Abstract module that is never instantiated; it only declares bindings.
   */
  private GetEmailFragmentModule_Builder_BindGetEmailDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(GetEmailDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GetEmailDialogFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = GetEmailFragmentModule.class)
  public interface GetEmailDialogFragmentSubcomponent extends AndroidInjector<GetEmailDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetEmailDialogFragment> {}
  }
}
