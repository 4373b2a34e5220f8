package com.prilaren.seeWhoLikesMe.locked.grid;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is a {@link dagger.Module} to add the bindings of all subcomponents of
 * {@link SeeWhoLikesMeLockedGridFragment} to the graph. This allows the injector factory of
 * {@link SeeWhoLikesMeLockedGridFragment} to be looked up by a key that is the same as its own class in a Map.
 */
@dagger.Module(subcomponents = SeeWhoLikesMeLockedGridFragmentModule_Builder_BindSeeWhoLikesMeLockedGridFragment.SeeWhoLikesMeLockedGridFragmentSubcomponent.class)
public abstract class SeeWhoLikesMeLockedGridFragmentModule_Builder_BindSeeWhoLikesMeLockedGridFragment {
  /**
   * Private constructor: the class holds only abstract bindings and is never instantiated.
   */
  private SeeWhoLikesMeLockedGridFragmentModule_Builder_BindSeeWhoLikesMeLockedGridFragment() {}

  /**
   * The key must be the fragment's own class, because dagger.android looks up the injector factory
   * by the runtime class of the instance being injected.
   */
  @Binds
  @IntoMap
  @ClassKey(SeeWhoLikesMeLockedGridFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SeeWhoLikesMeLockedGridFragmentSubcomponent.Factory builder);

  /** Subcomponent which injects a {@link SeeWhoLikesMeLockedGridFragment} */
  @Subcomponent(modules = SeeWhoLikesMeLockedGridFragmentModule.class)
  public interface SeeWhoLikesMeLockedGridFragmentSubcomponent
      extends AndroidInjector<SeeWhoLikesMeLockedGridFragment> {
    /**
     * Binding this factory into the map is what lets the fragment be injected without naming the
     * subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SeeWhoLikesMeLockedGridFragment> {}
  }
}
