package com.prilaren.seeWhoLikesMe.premium.grid;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is a {@link dagger.Module} to add the bindings of all subcomponents of
 * {@link SeeWhoLikesMePremiumGridFragment} to the graph. This allows the injector factory of
 * {@link SeeWhoLikesMePremiumGridFragment} to be looked up by a key that is the same as its own class in a Map.
 */
@dagger.Module(subcomponents = SeeWhoLikesMePremiumGridFragmentModule_Builder_BindSeeWhoLikesMePremiumGridFragment.SeeWhoLikesMePremiumGridFragmentSubcomponent.class)
public abstract class SeeWhoLikesMePremiumGridFragmentModule_Builder_BindSeeWhoLikesMePremiumGridFragment {
  /**
   * Private constructor: the class holds only abstract bindings and is never instantiated.
   */
  private SeeWhoLikesMePremiumGridFragmentModule_Builder_BindSeeWhoLikesMePremiumGridFragment() {}

  /**
   * The key must be the fragment's own class, because dagger.android looks up the injector factory
   * by the runtime class of the instance being injected.
   */
  @Binds
  @IntoMap
  @ClassKey(SeeWhoLikesMePremiumGridFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SeeWhoLikesMePremiumGridFragmentSubcomponent.Factory builder);

  /** Subcomponent which injects a {@link SeeWhoLikesMePremiumGridFragment} */
  @Subcomponent(modules = SeeWhoLikesMePremiumGridFragmentModule.class)
  public interface SeeWhoLikesMePremiumGridFragmentSubcomponent
      extends AndroidInjector<SeeWhoLikesMePremiumGridFragment> {
    /**
     * Binding this factory into the map is what lets the fragment be injected without naming the
     * subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SeeWhoLikesMePremiumGridFragment> {}
  }
}
