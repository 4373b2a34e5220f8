/*
 * Builds the shared module's dependency component. A caller must hand an Application to the
 * builder before calling build(). build() wires an Application provider into a cached
 * SharedPreferences provider. The component then fills the injection points of
 * NetworkChangeReceiver and Pref objects from that one provider, so both get the same
 * SharedPreferences object once it has been created.
 */
package com.prilaren.helper.mutualcommonandnetworking.daggerInjection;

import android.app.Application;
import android.content.SharedPreferences;

import com.prilaren.helper.mutualcommonandnetworking.receiver.NetworkChangeReceiver;
import com.prilaren.helper.mutualcommonandnetworking.receiver.NetworkChangeReceiver_MembersInjector;
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.Pref;
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.Pref_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCommonAppComponent {
  private DaggerCommonAppComponent() {
  }

  public static CommonAppComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements CommonAppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // Rejects null at once, so a null application fails here and not later inside build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public CommonAppComponent build() {
      // Throws IllegalStateException if application() was never called on this builder.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new CommonAppComponentImpl(new ResourceProviderModule(), application);
    }
  }

  private static final class CommonAppComponentImpl implements CommonAppComponent {
    private final CommonAppComponentImpl commonAppComponentImpl = this;

    private Provider<Application> applicationProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private CommonAppComponentImpl(ResourceProviderModule resourceProviderModuleParam,
        Application applicationParam) {

      initialize(resourceProviderModuleParam, applicationParam);

    }

    private void initialize(final ResourceProviderModule resourceProviderModuleParam,
        final Application applicationParam) {
      this.applicationProvider = InstanceFactory.<Application>create(applicationParam);
      // DoubleCheck keeps the first SharedPreferences the factory creates, so every later get()
      // returns that same object. The factory reads the application from applicationProvider only
      // when it is first used.
      this.provideSharedPreferencesProvider = DoubleCheck.provider(ResourceProviderModule_ProvideSharedPreferencesFactory.create(resourceProviderModuleParam, applicationProvider));
    }

    @Override
    public void inject(NetworkChangeReceiver receiver) {
      injectNetworkChangeReceiver(receiver);
    }

    @Override
    public void inject(Pref pref) {
      injectPref(pref);
    }

    private NetworkChangeReceiver injectNetworkChangeReceiver(NetworkChangeReceiver instance) {
      // Each inject call asks the cached provider again, so injecting the same receiver twice only
      // assigns the same preferences object again.
      NetworkChangeReceiver_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    private Pref injectPref(Pref instance) {
      // Uses the same provider as the receiver path above, so a Pref and a NetworkChangeReceiver
      // injected by one component share one SharedPreferences.
      Pref_MembersInjector.injectPref(instance, provideSharedPreferencesProvider.get());
      return instance;
    }
  }
}
