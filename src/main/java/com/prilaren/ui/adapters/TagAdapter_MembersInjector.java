/*
 * Sets the signed-in user ID on a TagAdapter. injectMembers fetches a String from the single
 * provider and writes it into the adapter's signedInUserId field.
 */
package com.prilaren.ui.adapters;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class TagAdapter_MembersInjector implements MembersInjector<TagAdapter> {
    private final Provider<String> signedInUserIdProvider;

    public TagAdapter_MembersInjector(Provider<String> signedInUserIdProvider) {
        this.signedInUserIdProvider = signedInUserIdProvider;
    }

    public static MembersInjector<TagAdapter> create(Provider<String> signedInUserIdProvider) {
        return new TagAdapter_MembersInjector(signedInUserIdProvider);
    }

    @Override
    public void injectMembers(TagAdapter instance) {
        // The provider is asked once per injection, so each adapter receives whatever value it
        // returns at that moment.
        injectSignedInUserId(instance, signedInUserIdProvider.get());
    }

    /**
     * Injects the signed-in user's ID, qualified as "user__id", into the adapter's field.
     *
     * @param instance
     * @param signedInUserId
     */
    @Named("user__id")
    public static void injectSignedInUserId(TagAdapter instance, String signedInUserId) {
        // Direct assignment replaces any earlier value, including with null.
        instance.signedInUserId = signedInUserId;
    }
}
