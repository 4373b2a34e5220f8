/*
 * Wraps PaywallActivityModule.provideAccountCreatedPresenterView as a Dagger Factory that yields
 * the PaywallPresenter.View for a PaywallActivity. get() obtains the activity from its provider
 * and delegates to the static helper, which calls the module method.
 */
package com.prilaren.ui.paywall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaywallActivityModule_ProvideAccountCreatedPresenterViewFactory implements Factory<PaywallPresenter.View> {
	private final PaywallActivityModule module;
	private final Provider<PaywallActivity> activityProvider;

	public PaywallActivityModule_ProvideAccountCreatedPresenterViewFactory(PaywallActivityModule module, Provider<PaywallActivity> activityProvider) {
		this.module = module;
		this.activityProvider = activityProvider;
	}

	@Override
	public PaywallPresenter.View get() {
		return provideAccountCreatedPresenterView(module, activityProvider.get());
	}

	public static PaywallActivityModule_ProvideAccountCreatedPresenterViewFactory create(PaywallActivityModule module, Provider<PaywallActivity> activityProvider) {
		return new PaywallActivityModule_ProvideAccountCreatedPresenterViewFactory(module, activityProvider);
	}

	public static PaywallPresenter.View provideAccountCreatedPresenterView(PaywallActivityModule instance, PaywallActivity activity) {
		// checkNotNullFromProvides throws a NullPointerException if the module method returns
		// null, because a Dagger provides method may not return null unless marked nullable.
		return Preconditions.checkNotNullFromProvides(instance.provideAccountCreatedPresenterView(activity));
	}
}
