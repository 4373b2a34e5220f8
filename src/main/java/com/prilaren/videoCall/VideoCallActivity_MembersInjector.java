/*
 * Fills the injectable fields of an existing VideoCallActivity. The constructor or create stores
 * five providers, and injectMembers pulls one value from each and writes it into the matching
 * field through the static inject methods. Those static methods can also set a single field on
 * their own. Fields are written in a fixed order: the three handlers, then the presenter, then the
 * preferences. The providers are asked again on every injectMembers call, so whether the activity
 * gets shared or fresh objects depends on how each provider was bound.
 */
package com.prilaren.videoCall;

import android.content.SharedPreferences;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoCallActivity_MembersInjector implements MembersInjector<VideoCallActivity> {
  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<PremiumHandler> premiumHandlerProvider;

  private final Provider<SimpleUserInteractor> simpleUserHandlerProvider;

  private final Provider<VideoCallPresenter> presenterProvider;

  private final Provider<SharedPreferences> prefProvider;

  public VideoCallActivity_MembersInjector(Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<VideoCallPresenter> presenterProvider,
      Provider<SharedPreferences> prefProvider) {
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.premiumHandlerProvider = premiumHandlerProvider;
    this.simpleUserHandlerProvider = simpleUserHandlerProvider;
    this.presenterProvider = presenterProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<VideoCallActivity> create(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<VideoCallPresenter> presenterProvider,
      Provider<SharedPreferences> prefProvider) {
    return new VideoCallActivity_MembersInjector(melviNiaHandlerProvider, premiumHandlerProvider, simpleUserHandlerProvider, presenterProvider, prefProvider);
  }

  @Override
  public void injectMembers(VideoCallActivity instance) {
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPremiumHandler(instance, premiumHandlerProvider.get());
    injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
    // Each get may construct its object, so if the presenter provider throws, the preferences
    // field on the next line is never set.
    injectPresenter(instance, presenterProvider.get());
    injectPref(instance, prefProvider.get());
  }

  public static void injectMelviNiaHandler(VideoCallActivity instance,
      MelviNiaHandler melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPremiumHandler(VideoCallActivity instance,
      PremiumHandler premiumHandler) {
    instance.premiumHandler = premiumHandler;
  }

  public static void injectSimpleUserHandler(VideoCallActivity instance,
      SimpleUserInteractor simpleUserHandler) {
    instance.simpleUserHandler = simpleUserHandler;
  }

  /**
   * Writes the field directly from another class, so VideoCallActivity.presenter must stay
   * non-private and visible within this package.
   */
  public static void injectPresenter(VideoCallActivity instance, VideoCallPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPref(VideoCallActivity instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
