/*
 * Provides the archive screen's dependencies inside the subcomponent that Dagger generates from
 * Builder for each injected ArchiveActivity. That activity instance serves as both the presenter's
 * view and the adapter's callback interface, and it is also passed in to build the list adapter.
 */
package com.prilaren.di.dagger.activity

import com.prilaren.chat.archive.ArchiveActivity
import com.prilaren.chat.archive.ArchiveListAdapter
import com.prilaren.chat.archive.ArchivePresenter
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class ArchiveActivityModule {
  @Module
  interface Builder {
    @ContributesAndroidInjector(modules = [ArchiveActivityModule::class])
    fun bindArchiveActivity(): ArchiveActivity
  }

  @Provides
  fun provideArchivePresenterView(activity: ArchiveActivity): ArchivePresenter.View = activity

  @Provides
  fun provideArchiveAdapterView(activity: ArchiveActivity)
    : ArchiveListAdapter.Activity = activity

  /**
   * No scope is declared, so each place that asks for the adapter gets a new ArchiveListAdapter
   * built from the same activity.
   */
  @Provides
  fun provideArchiveAdapter(activity: ArchiveActivity)
    : ArchiveListAdapter = ArchiveListAdapter(activity)
}
