/*
 * Fills the dependency fields of a YouLikedFragment. The injector holds one provider per field.
 * injectMembers asks each provider for a value and assigns it straight into the matching field of
 * the fragment, so those fields must be reachable from this package. Each static inject method
 * performs exactly one field write and can also be called on its own.
 */
package com.prilaren.seeWhoLikesMe.youLiked;

import android.content.SharedPreferences;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.user.TagRepository;
import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class YouLikedFragment_MembersInjector implements MembersInjector<YouLikedFragment> {
    private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

    private final Provider<PremiumHandler> premiumHandlerProvider;

    private final Provider<YouLikedPresenter> presenterProvider;

    private final Provider<UserRepository> userRepoProvider;

    /**
     * This provider yields the String bound under the qualifier user__id, which keeps it apart
     * from any other String binding.
     */
    private final Provider<String> signedInUserIdProvider;

    private final Provider<SharedPreferences> prefProvider;

    private final Provider<TagRepository> tagRepoProvider;

    /**
     * The constructor only keeps the providers; no dependency is created or fetched until
     * injectMembers runs.
     */
    public YouLikedFragment_MembersInjector(Provider<MelviNiaHandler> melviNiaHandlerProvider,
                                            Provider<PremiumHandler> premiumHandlerProvider, Provider<YouLikedPresenter> presenterProvider,
                                            Provider<UserRepository> userRepoProvider, Provider<String> signedInUserIdProvider,
                                            Provider<SharedPreferences> prefProvider, Provider<TagRepository> tagRepoProvider) {
        this.melviNiaHandlerProvider = melviNiaHandlerProvider;
        this.premiumHandlerProvider = premiumHandlerProvider;
        this.presenterProvider = presenterProvider;
        this.userRepoProvider = userRepoProvider;
        this.signedInUserIdProvider = signedInUserIdProvider;
        this.prefProvider = prefProvider;
        this.tagRepoProvider = tagRepoProvider;
    }

    /**
     * create is equivalent to the constructor and takes the providers in the same order, so
     * swapping two providers of the same type here would put the wrong value in a field.
     */
    public static MembersInjector<YouLikedFragment> create(
            Provider<MelviNiaHandler> melviNiaHandlerProvider, Provider<PremiumHandler> premiumHandlerProvider,
            Provider<YouLikedPresenter> presenterProvider, Provider<UserRepository> userRepoProvider,
            Provider<String> signedInUserIdProvider, Provider<SharedPreferences> prefProvider,
            Provider<TagRepository> tagRepoProvider) {
        return new YouLikedFragment_MembersInjector(melviNiaHandlerProvider,
                premiumHandlerProvider, presenterProvider, userRepoProvider, signedInUserIdProvider,
                prefProvider, tagRepoProvider);
    }

    @Override
    public void injectMembers(YouLikedFragment instance) {
        // Each provider is asked once per injectMembers call, in field order. Injecting two
        // fragments therefore makes fourteen get calls, and an unscoped provider hands each
        // fragment its own instance.
        injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
        injectPremiumHandler(instance, premiumHandlerProvider.get());
        // A presenter is obtained per injection; whether it is shared across fragments depends
        // only on the provider passed in.
        injectPresenter(instance, presenterProvider.get());
        injectUserRepo(instance, userRepoProvider.get());
        // Passes the qualified user ID string; a null from the provider would be written into the
        // field as is.
        injectSignedInUserId(instance, signedInUserIdProvider.get());
        injectPref(instance, prefProvider.get());
        injectTagRepo(instance, tagRepoProvider.get());
    }

    public static void injectMelviNiaHandler(YouLikedFragment instance,
                                              MelviNiaHandler melviNiaHandler) {
        // A plain assignment that overwrites any earlier value, so calling injectMembers twice
        // replaces every field.
        instance.melviNiaHandler = melviNiaHandler;
    }

    public static void injectPremiumHandler(YouLikedFragment instance,
                                            PremiumHandler premiumHandler) {
        instance.premiumHandler = premiumHandler;
    }

    public static void injectPresenter(YouLikedFragment instance, YouLikedPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectUserRepo(YouLikedFragment instance, UserRepository userRepo) {
        instance.userRepo = userRepo;
    }

    /**
     * Injects the signed-in user's ID, qualified as "user__id", into the fragment.
     */
    @Named("user__id")
    public static void injectSignedInUserId(YouLikedFragment instance, String signedInUserId) {
        // Same direct assignment as the other injectors; the qualifier only marks which String
        // binding feeds this field.
        instance.signedInUserId = signedInUserId;
    }

    public static void injectPref(YouLikedFragment instance, SharedPreferences pref) {
        instance.pref = pref;
    }

    public static void injectTagRepo(YouLikedFragment instance, TagRepository tagRepo) {
        instance.tagRepo = tagRepo;
    }
}
