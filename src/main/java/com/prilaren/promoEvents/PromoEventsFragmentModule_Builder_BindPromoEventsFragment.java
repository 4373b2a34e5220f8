/*
 * Registers PromoEventsFragment with dagger.android. The module declares a subcomponent that
 * injects the fragment and binds that subcomponent's factory into a map keyed by the fragment
 * class, where the injector looks up the right factory at injection time.
 */
package com.prilaren.promoEvents;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PromoEventsFragmentModule_Builder_BindPromoEventsFragment.PromoEventsFragmentSubcomponent.class)
public abstract class PromoEventsFragmentModule_Builder_BindPromoEventsFragment {
  /**
   * Never instantiated; only its annotations matter.
   */
  private PromoEventsFragmentModule_Builder_BindPromoEventsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PromoEventsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PromoEventsFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = PromoEventsFragmentModule.class)
  public interface PromoEventsFragmentSubcomponent 
      extends AndroidInjector<PromoEventsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PromoEventsFragment> {}
  }
}
