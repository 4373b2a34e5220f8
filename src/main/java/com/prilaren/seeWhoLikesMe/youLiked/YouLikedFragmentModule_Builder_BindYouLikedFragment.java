/*
 * Registers a subcomponent that injects YouLikedFragment. The module names the subcomponent, and
 * the subcomponent's factory is put into a map keyed by the fragment class, so the injector for a
 * YouLikedFragment can be looked up by its class.
 */
package com.prilaren.seeWhoLikesMe.youLiked;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the <code>YouLikedFragment</code> subcomponent and binds its factory
 * into the Android injector map.
 */
@dagger.Module(subcomponents = YouLikedFragmentModule_Builder_BindYouLikedFragment.YouLikedFragmentSubcomponent.class)
public abstract class YouLikedFragmentModule_Builder_BindYouLikedFragment {

    /**
     * The private constructor means the class is never instantiated; it only holds binding
     * declarations.
     */
    private YouLikedFragmentModule_Builder_BindYouLikedFragment() {
    }


    /**
     * Each injection of a fragment goes through this subcomponent, which installs
     * YouLikedFragmentModule, so that module's bindings are visible only inside it.
     */
    @Subcomponent(

            modules = YouLikedFragmentModule.class
    )
    public interface YouLikedFragmentSubcomponent extends AndroidInjector<YouLikedFragment> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<YouLikedFragment> {
        }
    }

    /**
     * Without this map entry, a lookup for YouLikedFragment would find no factory.
     */
    @Binds
    @IntoMap
    @ClassKey(YouLikedFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            YouLikedFragmentSubcomponent.Factory factory);


}
