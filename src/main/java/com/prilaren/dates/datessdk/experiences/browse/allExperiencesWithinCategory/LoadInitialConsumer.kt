/*
 * Handles the first page of a category listing: replaces the adapter's items, sets the section's
 * category name, resets and refills the presenter's list, delivers the page with both keys, then
 * marks the list loaded and lets the presenter decide on hiding the loader.
 */
package com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory

import androidx.paging.PageKeyedDataSource
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.helper.mutualcommonandnetworking.dataModels.PagedData
import io.reactivex.rxjava3.functions.Consumer

internal class LoadInitialConsumer(private val fragment: AllDatesWithinCategoryFragment,
                                   private val callback: PageKeyedDataSource.LoadInitialCallback<String, ExperienceModel>) : Consumer<PagedData<ExperienceModel>> {

    override fun accept(pageData: PagedData<ExperienceModel>) {
        // A fresh list drops items left from an earlier load before the new page is added.
        fragment.experienceAdapter.items = ArrayList()
        fragment.experienceAdapter.items.addAll(pageData.data)
        // An empty string is used when no category name is found for this page.
        fragment.allExperiencesSectionAdapter.catName = fragment.findCategoryName(pageData.data, fragment.categoryId) ?: ""

        fragment.presenter.resetAllExperiencesList()
        fragment.presenter.addToAllExperienceList(pageData.data)

        callback.onResult(pageData.data, pageData.before, pageData.after)

        fragment.markAllExperiencesListLoaded()
        fragment.presenter.shouldLoaderHide()
    }
}
