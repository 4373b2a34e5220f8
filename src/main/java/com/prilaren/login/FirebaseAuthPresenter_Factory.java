/*
 * Builds FirebaseAuthPresenter instances from three providers. create and the constructor only
 * store the providers. get asks each provider for a value in view, resources, preferences order
 * and hands the values to newInstance, which calls the presenter's constructor, so construction
 * happens in one place.
 */
package com.prilaren.login;

import android.content.SharedPreferences;

import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseAuthPresenter_Factory implements Factory<FirebaseAuthPresenter> {
    private final Provider<SharedPreferences> prefProvider;
    private final Provider<ResourceProvider> resProvider;
    private final Provider<FirebaseAuthPresenter.View> viewProvider;

    /**
     * The parameter order is view, resources, preferences, which differs from the field
     * declaration order, so callers of create must follow this order.
     */
    public FirebaseAuthPresenter_Factory(Provider<FirebaseAuthPresenter.View> provider, Provider<ResourceProvider> provider2, Provider<SharedPreferences> provider3) {
        this.viewProvider = provider;
        this.resProvider = provider2;
        this.prefProvider = provider3;
    }

    public FirebaseAuthPresenter get() {
        return newInstance(this.viewProvider.get(), this.resProvider.get(), this.prefProvider.get());
    }

    public static FirebaseAuthPresenter_Factory create(Provider<FirebaseAuthPresenter.View> provider, Provider<ResourceProvider> provider2, Provider<SharedPreferences> provider3) {
        return new FirebaseAuthPresenter_Factory(provider, provider2, provider3);
    }

    /**
     * Lets a caller build a presenter from values it already holds, bypassing the providers
     * entirely.
     */
    public static FirebaseAuthPresenter newInstance(FirebaseAuthPresenter.View view, ResourceProvider resourceProvider, SharedPreferences sharedPreferences) {
        return new FirebaseAuthPresenter(view, resourceProvider, sharedPreferences);
    }
}
