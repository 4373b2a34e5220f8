/*
 * Populates the eight injectable fields of an ExperienceSettingsFragment: the presenter, five
 * interactors, shared preferences and the signed-in user id. Each dependency arrives as a Provider
 * held in a final field. injectMembers asks each provider once and passes the value to a static
 * setter, which assigns the matching fragment field directly. Because the setters write fields by
 * name, those fields in the fragment must not be private and must keep their names and types.
 */
package com.prilaren.dates.datessdk.experiences.purchased.settings;

import android.content.SharedPreferences;

import com.prilaren.dates.datessdk.interactors.DatesInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.MelviNiaInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.LogoutInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.PremiumInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class ExperienceSettingsFragment_MembersInjector implements MembersInjector<ExperienceSettingsFragment> {
    private final Provider<ExperienceSettingsPresenter> presenterProvider;

    private final Provider<LogoutInteractor> logoutInteractorProvider;

    private final Provider<SimpleUserInteractor> simpleUserInteractorProvider;

    private final Provider<MelviNiaInteractor> melviNiaInteractorProvider;

    private final Provider<PremiumInteractor> premiumInteractorProvider;

    private final Provider<SharedPreferences> prefProvider;

    private final Provider<DatesInteractor> datesInteractorProvider;

    private final Provider<String> signedInUserIdProvider;

    public ExperienceSettingsFragment_MembersInjector(
            Provider<ExperienceSettingsPresenter> presenterProvider,
            Provider<LogoutInteractor> logoutInteractorProvider,
            Provider<SimpleUserInteractor> simpleUserInteractorProvider,
            Provider<MelviNiaInteractor> melviNiaInteractorProvider,
            Provider<PremiumInteractor> premiumInteractorProvider,
            Provider<SharedPreferences> prefProvider,
            Provider<DatesInteractor> datesInteractorProvider,
            Provider<String> signedInUserIdProvider) {
        this.presenterProvider = presenterProvider;
        this.logoutInteractorProvider = logoutInteractorProvider;
        this.simpleUserInteractorProvider = simpleUserInteractorProvider;
        this.melviNiaInteractorProvider = melviNiaInteractorProvider;
        this.premiumInteractorProvider = premiumInteractorProvider;
        this.prefProvider = prefProvider;
        this.datesInteractorProvider = datesInteractorProvider;
        this.signedInUserIdProvider = signedInUserIdProvider;
    }

    /**
     * Static factory that returns the injector behind the MembersInjector interface; it does no
     * checks on the providers it receives.
     */
    public static MembersInjector<ExperienceSettingsFragment> create(
            Provider<ExperienceSettingsPresenter> presenterProvider,
            Provider<LogoutInteractor> logoutInteractorProvider,
            Provider<SimpleUserInteractor> simpleUserInteractorProvider,
            Provider<MelviNiaInteractor> melviNiaInteractorProvider,
            Provider<PremiumInteractor> premiumInteractorProvider,
            Provider<SharedPreferences> prefProvider,
            Provider<DatesInteractor> datesInteractorProvider,
            Provider<String> signedInUserIdProvider) {
        return new ExperienceSettingsFragment_MembersInjector(
                presenterProvider,
                logoutInteractorProvider,
                simpleUserInteractorProvider,
                melviNiaInteractorProvider,
                premiumInteractorProvider,
                prefProvider,
                datesInteractorProvider,
                signedInUserIdProvider);
    }

    /**
     * Resolves each provider on every call, in declaration order, so the presenter is set first
     * and the user id last. If a provider throws, the fields already set keep their new values and
     * the rest keep their old ones, so the fragment can end up only partly injected.
     */
    @Override
    public void injectMembers(ExperienceSettingsFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectLogoutInteractor(instance, logoutInteractorProvider.get());
        injectSimpleUserInteractor(instance, simpleUserInteractorProvider.get());
        injectMelviNiaInteractor(instance, melviNiaInteractorProvider.get());
        injectPremiumInteractor(instance, premiumInteractorProvider.get());
        injectPref(instance, prefProvider.get());
        injectDatesInteractor(instance, datesInteractorProvider.get());
        injectSignedInUserId(instance, signedInUserIdProvider.get());
    }

    public static void injectPresenter(
            ExperienceSettingsFragment instance, ExperienceSettingsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectLogoutInteractor(
            ExperienceSettingsFragment instance, LogoutInteractor logoutInteractor) {
        instance.logoutInteractor = logoutInteractor;
    }

    public static void injectSimpleUserInteractor(
            ExperienceSettingsFragment instance, SimpleUserInteractor simpleUserInteractor) {
        instance.simpleUserInteractor = simpleUserInteractor;
    }

    public static void injectMelviNiaInteractor(
            ExperienceSettingsFragment instance, MelviNiaInteractor melviNiaInteractor) {
        instance.melviNiaInteractor = melviNiaInteractor;
    }

    public static void injectPremiumInteractor(
            ExperienceSettingsFragment instance, PremiumInteractor premiumInteractor) {
        instance.premiumInteractor = premiumInteractor;
    }

    /**
     * None of these setters checks for null; each assigns its argument, null included, to the
     * fragment field.
     */
    public static void injectPref(ExperienceSettingsFragment instance, SharedPreferences pref) {
        instance.pref = pref;
    }

    public static void injectDatesInteractor(
            ExperienceSettingsFragment instance, DatesInteractor datesInteractor) {
        instance.datesInteractor = datesInteractor;
    }

    /**
     * The id is stored unchanged, with no trimming or empty check, so an empty String is kept as
     * it is.
     */
    @Named("user__id")
    public static void injectSignedInUserId(ExperienceSettingsFragment instance,
                                            String signedInUserId) {
        instance.signedInUserId = signedInUserId;
    }
}
