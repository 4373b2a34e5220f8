/*
 * Dagger module that binds one CheckListFragment both as the presenter's View and as the adapter's
 * Fragment callback, and builds a CheckListAdapter around that fragment.
 */
package com.prilaren.filters.dataCollection.checkList

import com.prilaren.preferences.dataCollection.checkList.CheckListPresenter
import com.prilaren.preferences.dataCollection.checkList.CheckListAdapter
import com.prilaren.preferences.dataCollection.checkList.CheckListFragment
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
  fun provideCheckListAdapter(fragment: CheckListFragment): CheckListAdapter {
    // This provider is unscoped, so each injection request builds a new adapter.
    return CheckListAdapter(fragment)
  }

  @Module
  interface Builder {
    /**
     * Has Dagger generate an injector for CheckListFragment that uses this module's bindings.
     */
    @ContributesAndroidInjector(modules = [CheckListFragmentModule::class])
    fun bindCheckListFragment(): CheckListFragment
  }
}
