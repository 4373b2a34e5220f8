package com.prilaren.dates.datessdk.experiences.browse.main

import androidx.paging.PageKeyedDataSource
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.helper.mutualcommonandnetworking.dataModels.PagedData
import io.reactivex.rxjava3.functions.Consumer

/**
 * Handles the first page. Earlier list contents are replaced rather than extended, so every
 * initial load starts from an empty state.
 */
class LoadInitialConsumer(
    private val fragment: DatesMainFragment,
    private val callback: PageKeyedDataSource.LoadInitialCallback<String, ExperienceModel>,
) : Consumer<PagedData<ExperienceModel>> {

    override fun accept(response: PagedData<ExperienceModel>) {

        //Add the all experiences section to the main adapter
        fragment.mainAdapter.addAdapter(fragment.allExperiencesSectionAdapter)
        // A fresh list drops items left from a previous load, so a reload never shows duplicated
        // entries.
        fragment.experienceAdapter.items = ArrayList()
        //Submit initial list containing the items for first page
        fragment.experienceAdapter.items.addAll(response.data)
        // Reset the presenter's list and add the first page to it
        fragment.presenter.resetAllExperiencesList()
        fragment.presenter.addToAllExperienceList(response.data)
        //Set the page keys and data
        callback.onResult(response.data, response.before, response.after)
        //Mark the all experiences list as loaded
        fragment.markAllExperiencesListLoaded()
        //Let the presenter decide whether the loader should hide
        fragment.presenter.shouldLoaderHide()

    }
}
