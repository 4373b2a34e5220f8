/*
 * Injects five dependencies into an existing MediaPreviewFragment, with the same field set as the
 * activity's injector. The constructor and create only capture providers. injectMembers then calls
 * get on each provider in a fixed order and stores the result through a static setter, so
 * everything is resolved at once and none is lazy. The static setters write straight to the
 * fragment's fields, so those fields must be visible from this package.
 */
package com.prilaren.mediaPreview;

import android.content.SharedPreferences;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaPreviewFragment_MembersInjector implements MembersInjector<MediaPreviewFragment> {
  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<PremiumHandler> premiumHandlerProvider;

  private final Provider<SimpleUserInteractor> simpleUserHandlerProvider;

  private final Provider<MediaPreviewPresenter> presenterProvider;

  private final Provider<SharedPreferences> prefProvider;

  public MediaPreviewFragment_MembersInjector(Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<MediaPreviewPresenter> presenterProvider,
      Provider<SharedPreferences> prefProvider) {
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.premiumHandlerProvider = premiumHandlerProvider;
    this.simpleUserHandlerProvider = simpleUserHandlerProvider;
    this.presenterProvider = presenterProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<MediaPreviewFragment> create(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<MediaPreviewPresenter> presenterProvider,
      Provider<SharedPreferences> prefProvider) {
    return new MediaPreviewFragment_MembersInjector(melviNiaHandlerProvider, premiumHandlerProvider, simpleUserHandlerProvider, presenterProvider, prefProvider);
  }

  @Override
  public void injectMembers(MediaPreviewFragment instance) {
    // Providers run in this order. If one throws, the fields assigned before it stay set and the
    // later ones stay unassigned.
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPremiumHandler(instance, premiumHandlerProvider.get());
    injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
    // A new presenter is obtained from presenterProvider on each injectMembers call, unless that
    // provider returns a cached one.
    injectPresenter(instance, presenterProvider.get());
    injectPref(instance, prefProvider.get());
  }

  /**
   * Each static setter is a plain field assignment with no null check, so passing null leaves the
   * field null.
   */
  public static void injectMelviNiaHandler(MediaPreviewFragment instance,
      MelviNiaHandler melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPremiumHandler(MediaPreviewFragment instance,
      PremiumHandler premiumHandler) {
    instance.premiumHandler = premiumHandler;
  }

  public static void injectSimpleUserHandler(MediaPreviewFragment instance,
      SimpleUserInteractor simpleUserHandler) {
    instance.simpleUserHandler = simpleUserHandler;
  }

  public static void injectPresenter(MediaPreviewFragment instance,
      MediaPreviewPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPref(MediaPreviewFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
