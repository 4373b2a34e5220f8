/*
 * Provides the experiences browse screen's dependencies inside the subcomponent generated from
 * Builder. ExperiencesMainActivity is bound as the presenter's View and as the
 * CategoriesSectionAdapter's Activity interface, and it is passed in to construct that adapter.
 */
package com.prilaren.di.dagger.activity

import com.prilaren.experiences.browse.main.CategoriesSectionAdapter
import com.prilaren.experiences.browse.main.ExperiencesMainActivity
import com.prilaren.experiences.browse.main.ExperiencesMainPresenter
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class ExperiencesMainActivityModule {
  @Module
  interface Builder {
    @ContributesAndroidInjector(modules = [ExperiencesMainActivityModule::class])
    fun bindExperiencesMainActivity(): ExperiencesMainActivity
  }

  @Provides
  fun provideExperiencesMainPresenterView(activity: ExperiencesMainActivity)
      : ExperiencesMainPresenter.View = activity

  @Provides
  fun provideCategoriesSectionAdapterView(activity: ExperiencesMainActivity)
      : CategoriesSectionAdapter.Activity = activity

  /**
   * The adapter is rebuilt on every request because no scope is declared; the activity it receives
   * is the same instance bound above.
   */
  @Provides
  fun provideCategoriesSectionAdapter(activity: ExperiencesMainActivity)
      : CategoriesSectionAdapter = CategoriesSectionAdapter(activity)
}
