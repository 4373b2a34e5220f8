/*
 * Injects a FirebaseAuthPresenter into a FireBaseAuthActivity. injectMembers takes one presenter
 * from the held provider and passes it to the static injectPresenter, which assigns the activity's
 * presenter field directly.
 */
package com.prilaren.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FireBaseAuthActivity_MembersInjector implements MembersInjector<FireBaseAuthActivity> {
    private final Provider<FirebaseAuthPresenter> presenterProvider;

    public FireBaseAuthActivity_MembersInjector(Provider<FirebaseAuthPresenter> provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector<FireBaseAuthActivity> create(Provider<FirebaseAuthPresenter> provider) {
        return new FireBaseAuthActivity_MembersInjector(provider);
    }

    public void injectMembers(FireBaseAuthActivity firebaseAuthActivity) {
        injectPresenter(firebaseAuthActivity, this.presenterProvider.get());
    }

    /**
     * This is static, so a caller can set the presenter by hand without a provider. The field must
     * stay non-private and visible from this package.
     */
    public static void injectPresenter(FireBaseAuthActivity firebaseAuthActivity, FirebaseAuthPresenter firebaseAuthPresenter) {
        firebaseAuthActivity.presenter = firebaseAuthPresenter;
    }
}
