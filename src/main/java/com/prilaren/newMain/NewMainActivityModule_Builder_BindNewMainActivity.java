/*
 * Declares a subcomponent that builds the AndroidInjector for NewMainActivity from
 * NewMainActivityModule's bindings. The @Binds @IntoMap entry, keyed by NewMainActivity.class,
 * lets dagger.android find that factory from the activity's class when the activity is injected.
 */
package com.prilaren.newMain;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = NewMainActivityModule_Builder_BindNewMainActivity.NewMainActivitySubcomponent.class
)
public abstract class NewMainActivityModule_Builder_BindNewMainActivity {
  /**
   * The private constructor keeps this class a holder for binding declarations; nothing creates an
   * instance of it.
   */
  private NewMainActivityModule_Builder_BindNewMainActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(NewMainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NewMainActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = NewMainActivityModule.class
  )
  public interface NewMainActivitySubcomponent extends AndroidInjector<NewMainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewMainActivity> {}
  }
}
