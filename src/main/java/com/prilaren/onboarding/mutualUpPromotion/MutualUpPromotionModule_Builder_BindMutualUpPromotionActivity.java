/*
 * Registers the injector factory for MutualUpPromotionActivity in the class-keyed map that
 * dagger.android consults to inject activities. Each injection goes through a subcomponent that
 * carries MutualUpPromotionModule.
 */
package com.prilaren.onboarding.mutualUpPromotion;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the Android injector factory for {@link MutualUpPromotionActivity}.
 */
@Module(subcomponents = MutualUpPromotionModule_Builder_BindMutualUpPromotionActivity.MutualUpPromotionActivitySubcomponent.class)
public abstract class MutualUpPromotionModule_Builder_BindMutualUpPromotionActivity {

    /**
     * The private constructor keeps this binding-only holder from being instantiated.
     */
    private MutualUpPromotionModule_Builder_BindMutualUpPromotionActivity() {
    }

    /**
     * Places the factory under the key MutualUpPromotionActivity.class. A second binding with the
     * same key would stop the graph from building.
     */
    @Binds
    @IntoMap
    @ClassKey(MutualUpPromotionActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MutualUpPromotionActivitySubcomponent.Factory builder);

    /**
     * A subcomponent built by this factory serves one activity instance, and the module's bindings
     * are available inside it.
     */
    @Subcomponent(modules = MutualUpPromotionModule.class)
    public interface MutualUpPromotionActivitySubcomponent extends AndroidInjector<MutualUpPromotionActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MutualUpPromotionActivity> {
        }

    }

}
