/*
 * Registers a factory for a SearchDatesFragment injector in the class-keyed injector map.
 * dagger.android looks up that factory to build a subcomponent from SearchDatesFragmentModule and
 * inject a fragment instance.
 */
package com.prilaren.dates.datessdk.experiences.browse.search;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SearchDatesFragmentModule_Builder_BindSearchDatesFragment.SearchDatesFragmentSubcomponent.class)
public abstract class SearchDatesFragmentModule_Builder_BindSearchDatesFragment {
  private SearchDatesFragmentModule_Builder_BindSearchDatesFragment() {}

  /**
   * Dagger rejects two map entries with the same class key, so SearchDatesFragment can have only
   * one injector factory in a given graph.
   */
  @Binds
  @IntoMap
  @ClassKey(SearchDatesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchDatesFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = SearchDatesFragmentModule.class)
  public interface SearchDatesFragmentSubcomponent extends AndroidInjector<SearchDatesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchDatesFragment> {}
  }
}
