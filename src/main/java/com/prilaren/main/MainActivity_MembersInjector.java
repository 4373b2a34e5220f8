/*
 * Fills thirteen fields of a MainActivity from providers held since construction. create or the
 * constructor stores one provider per dependency. injectMembers then asks each provider for a
 * value in a fixed order and passes it to a matching static inject method that assigns the
 * activity field directly. The user id and phone-auth flag are unboxed to primitives on the way,
 * and the logout manager is wrapped in a caching Lazy instead of being fetched at once. No state
 * is kept between calls beyond the providers.
 */
package com.prilaren.main;

import android.content.SharedPreferences;

import com.prilaren.ads.AdPresenter;
import com.prilaren.flagsSuspensionsNotifications.network.FlagSuspensionNotificationsRepository;
import com.prilaren.main.adapter.FilterSuggestionListAdapter;
import com.prilaren.matching.RetrofitPotentialMatchesApi;
import com.prilaren.premium.PremiumRepository;
import com.prilaren.rateapp.RateAppPresenter;
import com.prilaren.user.TagRepository;
import com.prilaren.user.UserRepository;
import com.prilaren.helper.mutualcommonandnetworking.utils.LogoutManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    /**
     * There is one provider per injected field, and all of them are final and set only in the
     * constructor.
     */
    private final Provider<AdPresenter> adPresenterProvider;
    private final Provider<FlagSuspensionNotificationsRepository> suspensionNotificationRepoProvider;
    private final Provider<FilterSuggestionListAdapter> oopAdapterProvider;
    private final Provider<MainPresenter> presenterProvider;
    private final Provider<SharedPreferences> prefProvider;
    private final Provider<PremiumRepository> premiumRepoProvider;
    private final Provider<RateAppPresenter> rateAppPresenterProvider;
    private final Provider<TagRepository> tagRepoProvider;
    private final Provider<RetrofitPotentialMatchesApi> potentialMatchesApiProvider;
    private final Provider<UserRepository> userRepoProvider;
    /**
     * This is held as a plain provider and turned into a Lazy only inside injectMembers.
     */
    private final Provider<LogoutManager> logoutManagerLazyProvider;
    /**
     * Supplies a boxed user id that injectMembers unboxes, so a null from this provider throws
     * NullPointerException.
     */
    private final Provider<Long> signedInUserIdProvider;
    /**
     * The same unboxing rule as for the user id applies to this boxed flag.
     */
    private final Provider<Boolean> isPhoneAuthProvider;

    /**
     * The parameter order (tag, premium, user, suspension, ad, presenter, rate-app, matches API,
     * user id, phone flag, preferences, logout, adapter) differs from the field declarations.
     * Every provider type is distinct, so a misordered call fails to compile instead of wiring the
     * wrong dependency.
     */
    public MainActivity_MembersInjector(Provider<TagRepository> provider,
                                        Provider<PremiumRepository> provider2,
                                        Provider<UserRepository> provider3,
                                        Provider<FlagSuspensionNotificationsRepository> provider4,
                                        Provider<AdPresenter> provider5,
                                        Provider<MainPresenter> provider6,
                                        Provider<RateAppPresenter> provider7,
                                        Provider<RetrofitPotentialMatchesApi> provider8,
                                        Provider<Long> provider9,
                                        Provider<Boolean> provider10,
                                        Provider<SharedPreferences> provider11,
                                        Provider<LogoutManager> provider12,
                                        Provider<FilterSuggestionListAdapter> provider13) {
        this.tagRepoProvider = provider;
        this.premiumRepoProvider = provider2;
        this.userRepoProvider = provider3;
        this.suspensionNotificationRepoProvider = provider4;
        this.adPresenterProvider = provider5;
        this.presenterProvider = provider6;
        this.rateAppPresenterProvider = provider7;
        this.potentialMatchesApiProvider = provider8;
        this.signedInUserIdProvider = provider9;
        this.isPhoneAuthProvider = provider10;
        this.prefProvider = provider11;
        this.logoutManagerLazyProvider = provider12;
        this.oopAdapterProvider = provider13;
    }

    /**
     * Returns the injector typed as MembersInjector, passing the providers through in constructor
     * order.
     */
    public static MembersInjector<MainActivity> create(Provider<TagRepository> provider,
                                                       Provider<PremiumRepository> provider2,
                                                       Provider<UserRepository> provider3,
                                                       Provider<FlagSuspensionNotificationsRepository> provider4,
                                                       Provider<AdPresenter> provider5,
                                                       Provider<MainPresenter> provider6,
                                                       Provider<RateAppPresenter> provider7,
                                                       Provider<RetrofitPotentialMatchesApi> provider8,
                                                       Provider<Long> provider9,
                                                       Provider<Boolean> provider10,
                                                       Provider<SharedPreferences> provider11,
                                                       Provider<LogoutManager> provider12,
                                                       Provider<FilterSuggestionListAdapter> provider13) {
        return new MainActivity_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13);
    }

    /**
     * Each provider except the logout one is asked once per call, in the order shown. A provider
     * that builds fresh objects therefore does so for every activity injected, and whether
     * instances are shared depends on the providers passed in.
     */
    public void injectMembers(MainActivity mainActivity) {
        injectTagRepo(mainActivity, (TagRepository) this.tagRepoProvider.get());
        injectPremiumRepo(mainActivity, (PremiumRepository) this.premiumRepoProvider.get());
        injectUserRepo(mainActivity, (UserRepository) this.userRepoProvider.get());
        injectSuspensionNotificationRepo(mainActivity, (FlagSuspensionNotificationsRepository) this.suspensionNotificationRepoProvider.get());
        injectAdPresenter(mainActivity, (AdPresenter) this.adPresenterProvider.get());
        // The presenter is set after the four repositories and the ad presenter, but before the
        // user id and preferences.
        injectPresenter(mainActivity, (MainPresenter) this.presenterProvider.get());
        injectRateAppPresenter(mainActivity, (RateAppPresenter) this.rateAppPresenterProvider.get());
        injectPotentialMatchesApi(mainActivity, (RetrofitPotentialMatchesApi) this.potentialMatchesApiProvider.get());
        // For example, a provider yielding 42L stores 42 in signedInUserId.
        injectSignedInUserId(mainActivity, ((Long) this.signedInUserIdProvider.get()).longValue());
        injectIsPhoneAuth(mainActivity, ((Boolean) this.isPhoneAuthProvider.get()).booleanValue());
        injectPref(mainActivity, (SharedPreferences) this.prefProvider.get());
        // DoubleCheck.lazy defers the provider: no LogoutManager is fetched until the activity
        // calls get on the Lazy, and later calls on that Lazy return the same instance.
        injectLogoutManagerLazy(mainActivity, DoubleCheck.lazy(this.logoutManagerLazyProvider));
        injectOopAdapter(mainActivity, (FilterSuggestionListAdapter) this.oopAdapterProvider.get());
    }

    /**
     * Each static inject method assigns one field directly, so the activity field must stay
     * non-private. A caller such as a test can use these methods to set a single dependency by
     * hand without any provider.
     */
    public static void injectTagRepo(MainActivity mainActivity, TagRepository tagRepository) {
        mainActivity.tagRepo = tagRepository;
    }

    public static void injectPremiumRepo(MainActivity mainActivity, PremiumRepository premiumRepository) {
        mainActivity.premiumRepo = premiumRepository;
    }

    public static void injectUserRepo(MainActivity mainActivity, UserRepository userRepository) {
        mainActivity.userRepo = userRepository;
    }

    public static void injectSuspensionNotificationRepo(MainActivity mainActivity, FlagSuspensionNotificationsRepository flagSuspensionNotificationsRepository) {
        mainActivity.suspensionNotificationRepo = flagSuspensionNotificationsRepository;
    }

    public static void injectAdPresenter(MainActivity mainActivity, AdPresenter adPresenter) {
        mainActivity.adPresenter = adPresenter;
    }

    public static void injectPresenter(MainActivity mainActivity, MainPresenter mainPresenter) {
        mainActivity.presenter = mainPresenter;
    }

    public static void injectRateAppPresenter(MainActivity mainActivity, RateAppPresenter rateAppPresenter) {
        mainActivity.rateAppPresenter = rateAppPresenter;
    }

    public static void injectPotentialMatchesApi(MainActivity mainActivity, RetrofitPotentialMatchesApi retrofitPotentialMatchesApi) {
        mainActivity.potentialMatchesApi = retrofitPotentialMatchesApi;
    }

    /**
     * Takes a primitive, so a value set by hand here can never be null.
     */
    public static void injectSignedInUserId(MainActivity mainActivity, long signedInUserId) {
        mainActivity.signedInUserId = signedInUserId;
    }

    public static void injectIsPhoneAuth(MainActivity mainActivity, boolean isPhoneAuth) {
        mainActivity.isPhoneAuth = isPhoneAuth;
    }

    public static void injectPref(MainActivity mainActivity, SharedPreferences sharedPreferences) {
        mainActivity.pref = sharedPreferences;
    }

    /**
     * Receives the Lazy wrapper itself, and the activity must call get on it to reach the manager.
     */
    public static void injectLogoutManagerLazy(MainActivity mainActivity, Lazy<LogoutManager> lazy) {
        mainActivity.logoutManagerLazy = lazy;
    }

    /**
     * This is set last, when every other field is already in place on the activity.
     */
    public static void injectOopAdapter(MainActivity mainActivity, FilterSuggestionListAdapter filterSuggestionListAdapter) {
        mainActivity.oopAdapter = filterSuggestionListAdapter;
    }
}
