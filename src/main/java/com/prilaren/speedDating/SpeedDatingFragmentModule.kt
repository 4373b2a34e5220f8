/*
 * Dagger module that offers SpeedDatingFragment as the presenter's View. It also declares the
 * injector that lets the fragment receive its dependencies.
 */
package com.prilaren.speedDating

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class SpeedDatingFragmentModule {

    @Provides
    fun provideSettingsPresenterView(fragment: SpeedDatingFragment): SpeedDatingPresenter.View {
        return fragment
    }

    @Module
    interface Builder {
        /**
         * The generated subcomponent installs this module, so the View binding is available when
         * the fragment is injected.
         */
        @ContributesAndroidInjector(
            modules = [
                SpeedDatingFragmentModule::class
            ]
        )
        fun bindSettingsFragmet(): SpeedDatingFragment

    }
}
