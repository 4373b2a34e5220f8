/*
 * Registers a Dagger subcomponent for PaywallActivity and binds its factory into the map of
 * AndroidInjector factories keyed by the activity class, so dagger.android can find an injector
 * for PaywallActivity at runtime. The subcomponent installs PaywallActivityModule, whose bindings
 * exist only inside it.
 */
package com.prilaren.ui.paywall;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PaywallActivityModule_Builder_BindPaywallActivity.PaywallActivitySubcomponent.class)
public abstract class PaywallActivityModule_Builder_BindPaywallActivity {
	private PaywallActivityModule_Builder_BindPaywallActivity() {}

	@Binds
	@ClassKey(PaywallActivity.class)
	@IntoMap
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaywallActivitySubcomponent.Factory builder);

	@Subcomponent(modules = PaywallActivityModule.class)
	public interface PaywallActivitySubcomponent extends AndroidInjector<PaywallActivity> {
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<PaywallActivity> {}
	}
}
