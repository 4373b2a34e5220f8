/*
 * Registers how LinkAccountsActivity is injected under dagger.android. It declares a subcomponent
 * for the activity and puts that subcomponent's factory into the injector-factory map, keyed by
 * the activity class, where the android injector finds it at injection time.
 */
package com.prilaren.linkAccounts;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LinkAccountsActivityModule_Builder_BindLinkAccountsActivity.LinkAccountsActivitySubcomponent.class)
public abstract class LinkAccountsActivityModule_Builder_BindLinkAccountsActivity {

    private LinkAccountsActivityModule_Builder_BindLinkAccountsActivity() {
    }

    /**
     * The ClassKey must name the activity class exactly, because the map lookup uses that key to
     * pick this factory.
     */
    @Binds
    @IntoMap
    @ClassKey(LinkAccountsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LinkAccountsActivitySubcomponent.Factory factory);

    /**
     * The bindings of LinkAccountsActivityModule are visible only inside this subcomponent.
     */
    @Subcomponent(modules = LinkAccountsActivityModule.class)
    public interface LinkAccountsActivitySubcomponent extends AndroidInjector<LinkAccountsActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LinkAccountsActivity> {
        }
    }
}
