/*
 * Wires the filters screen into Dagger so its presenter and adapter can be injected.
 * FiltersFragment serves as both callback interfaces, and it is also used as the adapter's
 * callback. The nested Builder registers FiltersFragment for dagger-android injection with this
 * module installed.
 */
package com.prilaren.filters

import com.prilaren.preferences.ApplyFiltersAdapter
import android.content.SharedPreferences
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@dagger.Module
class FiltersFragmentModule {

    @Provides
    fun provideFiltersPresenterView(fragment: FiltersFragment): FiltersPresenter.View {
        return fragment
    }

    @Provides
    fun provideApplyFiltersAdapterView(fragment: FiltersFragment): ApplyFiltersAdapter.Activity {
        return fragment
    }

    /**
     * Without a scope annotation, each injection site gets its own adapter instance;
     * SharedPreferences comes from elsewhere in the graph.
     */
    @Provides
    fun provideApplyFiltersAdapter(fragment: FiltersFragment, pref: SharedPreferences): ApplyFiltersAdapter {
        return ApplyFiltersAdapter(fragment, pref)
    }

    @dagger.Module
    interface Builder {
        /**
         * This makes dagger-android create a subcomponent for FiltersFragment that includes this
         * module, so the fragment and its dependencies can be injected.
         */
        @ContributesAndroidInjector(
            modules = [FiltersFragmentModule::class]
        )
        fun bindFiltersFragment(): FiltersFragment
    }
}
