/*
 * Provides the debug menu's dependencies inside the subcomponent generated from Builder. The
 * injected DebugMenuActivity is bound as both the presenter's View and the list adapter's Activity
 * interface, and it is also used to construct the adapter.
 */
package com.prilaren.di.dagger.activity

import com.prilaren.debugMenu.DebugMenuActivity
import com.prilaren.debugMenu.DebugMenuListAdapter
import com.prilaren.debugMenu.DebugMenuPresenter
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class DebugMenuActivityModule {
  @Module
  interface Builder {
    @ContributesAndroidInjector(modules = [DebugMenuActivityModule::class])
    fun bindDebugMenuActivity(): DebugMenuActivity
  }

  @Provides
  fun provideDebugMenuPresenterView(activity: DebugMenuActivity)
      : DebugMenuPresenter.View = activity

  @Provides
  fun provideDebugMenuListAdapterView(activity: DebugMenuActivity)
      : DebugMenuListAdapter.Activity = activity

  /**
   * This binding is unscoped, so each request constructs a fresh DebugMenuListAdapter around the
   * one activity.
   */
  @Provides
  fun provideDebugMenuListAdapter(activity: DebugMenuActivity)
      : DebugMenuListAdapter = DebugMenuListAdapter(activity)
}
