/*
 * Registers a Dagger subcomponent that injects CallRatingModalFragment. Its factory is bound into
 * a map keyed by the fragment class, so dagger.android can look up the injector from a fragment's
 * class and build it with CallRatingFragmentModule's bindings.
 */
package com.prilaren.videoCall.rateCall;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = CallRatingFragmentModule_Builder_BindCallRatingActivity.CallRatingModalFragmentSubcomponent.class
)
public abstract class CallRatingFragmentModule_Builder_BindCallRatingActivity {
  /**
   * The constructor is private because only the annotations and the abstract binding are used.
   */
  private CallRatingFragmentModule_Builder_BindCallRatingActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CallRatingModalFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CallRatingModalFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = CallRatingFragmentModule.class)
  public interface CallRatingModalFragmentSubcomponent
      extends AndroidInjector<CallRatingModalFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CallRatingModalFragment> {}
  }
}
