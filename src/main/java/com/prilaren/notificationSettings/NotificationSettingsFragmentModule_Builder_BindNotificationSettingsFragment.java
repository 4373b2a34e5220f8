/*
 * Registers a Dagger Android subcomponent for NotificationSettingsFragment. The module declares
 * the subcomponent, and its one binding puts the subcomponent's factory into the class-keyed
 * injector factory map. An injector that looks up NotificationSettingsFragment.class therefore
 * gets a subcomponent built with NotificationSettingsFragmentModule.
 */
package com.prilaren.notificationSettings;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = NotificationSettingsFragmentModule_Builder_BindNotificationSettingsFragment.NotificationSettingsFragmentSubcomponent.class
)
public abstract class NotificationSettingsFragmentModule_Builder_BindNotificationSettingsFragment {
    /**
     * The private constructor means the class is read only for its annotations and its abstract
     * binding.
     */
    private NotificationSettingsFragmentModule_Builder_BindNotificationSettingsFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(NotificationSettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationSettingsFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = NotificationSettingsFragmentModule.class)
    public interface NotificationSettingsFragmentSubcomponent extends AndroidInjector<NotificationSettingsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NotificationSettingsFragment> {
        }
    }
}
