package com.prilaren.di.dagger.activity;

import com.prilaren.onboarding.OnboardingMainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers OnboardingMainActivity's subcomponent factory in the class-keyed injector map, so
 * dagger.android injection finds it by the activity's class.
 */
@Module(
  subcomponents = OnboardingMainActivityModule_Builder_BindOnboardingMainActivity.OnboardingMainActivitySubcomponent.class
)
public abstract class OnboardingMainActivityModule_Builder_BindOnboardingMainActivity {
  /**
   * Never instantiated; only the abstract binding is read.
   */
  private OnboardingMainActivityModule_Builder_BindOnboardingMainActivity() {}

  @Binds
  @IntoMap
  @ClassKey(OnboardingMainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OnboardingMainActivitySubcomponent.Factory builder);

  /**
   * Each injection builds a fresh subcomponent with OnboardingMainActivityModule.
   */
  @Subcomponent(modules = OnboardingMainActivityModule.class)
  public interface OnboardingMainActivitySubcomponent extends AndroidInjector<OnboardingMainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnboardingMainActivity> {}
  }
}
