/*
 * Tells dagger.android how to inject NotificationsActivity. The nested subcomponent, configured by
 * NotificationsActivityModule, becomes a child of any component that includes this module. Its
 * Factory is bound into a map keyed by the NotificationsActivity class, and that map entry is
 * looked up to create a subcomponent for each activity instance being injected.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.flagsSuspensionsNotifications.notifications.NotificationsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = NotificationsActivityModule_Builder_BindNotificationsActivity.NotificationsActivitySubcomponent.class)
public abstract class NotificationsActivityModule_Builder_BindNotificationsActivity {
  /**
   * A private constructor on an abstract class means the class only carries declarations and is
   * never instantiated.
   */
  private NotificationsActivityModule_Builder_BindNotificationsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(NotificationsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationsActivitySubcomponent.Factory builder);

  @Subcomponent(modules = NotificationsActivityModule.class)
  public interface NotificationsActivitySubcomponent extends
      AndroidInjector<NotificationsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationsActivity> {
    }
  }
}
