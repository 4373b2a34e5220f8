/*
 * Handles the first page of experiences: it replaces both the adapter's list and the presenter's
 * running list with this page, gives the page to paging with both neighbour keys, then hides the
 * loader.
 */
package com.prilaren.dates.datessdk.experiences.browse.filteredExperiences

import androidx.paging.PageKeyedDataSource
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.helper.mutualcommonandnetworking.dataModels.PagedData
import io.reactivex.rxjava3.functions.Consumer

private class LoadInitialConsumer(
        val fragment: FilteredDatesFragment,
        val callback: PageKeyedDataSource.LoadInitialCallback<String, ExperienceModel>
) : Consumer<PagedData<ExperienceModel>> {
    override fun accept(responseData: PagedData<ExperienceModel>) {
        // A fresh list drops items from any earlier load before the first page is added.
        fragment.adapter.items = ArrayList()
        fragment.adapter.items.addAll(responseData.data)
        fragment.presenter.resetAllExperiencesList()
        fragment.presenter.addToAllExperienceList(responseData.data)
        // before and after let paging load in either direction from this page; a null key stops
        // loading that way.
        callback.onResult(responseData.data, responseData.before, responseData.after)
        // Hidden last, once paging already holds the data.
        fragment.presenter.hideLoader()
    }
}
