/*
 * Lets Dagger hand out the injected CheckListFragment as both the presenter's View and the
 * adapter's Fragment callback, and build a CheckListAdapter around it. The nested Builder
 * registers an injector for the fragment that installs this module.
 */
package com.prilaren.preferences.dataCollection.checkList

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class CheckListFragmentModule {

  @Provides
  fun provideListPresenterView(fragment: CheckListFragment): CheckListPresenter.View {
    return fragment
  }

  @Provides
  fun provideCheckListAdapterView(fragment: CheckListFragment): CheckListAdapter.Fragment {
    return fragment
  }

  @Provides
  fun provideCheckListAdapter(fragment: CheckListFragment) =
      CheckListAdapter(fragment)

  @Module
  interface Builder {

    @ContributesAndroidInjector(modules = [CheckListFragmentModule::class])
    fun bindCheckListFragment(): CheckListFragment
  }
}
