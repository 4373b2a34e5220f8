package com.prilaren.di.dagger.activity;

import com.prilaren.main.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Adds the older main screen's subcomponent factory to the class-keyed injector map. Without this
 * entry, injecting main.MainActivity throws because no factory is bound.
 */
@Module(
  subcomponents = MainActivityModule_Builder_BindMainActivity.MainActivitySubcomponent.class
)
public abstract class MainActivityModule_Builder_BindMainActivity {
  private MainActivityModule_Builder_BindMainActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Factory builder);

  /**
   * Each injection gets its own subcomponent built with MainActivityModule.
   */
  @Subcomponent(modules = MainActivityModule.class)
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }
}
