/*
 * Handles a next-page response for the paged experience list: the new items are appended to the
 * fragment's adapter list and the presenter's running list, then handed to paging.
 */
package com.prilaren.dates.datessdk.experiences.browse.filteredExperiences

import androidx.paging.PageKeyedDataSource
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.helper.mutualcommonandnetworking.dataModels.PagedData
import io.reactivex.rxjava3.functions.Consumer

private class LoadAfterConsumer(
        val fragment: FilteredDatesFragment,
        val callback: PageKeyedDataSource.LoadCallback<String, ExperienceModel>
) : Consumer<PagedData<ExperienceModel>> {
    override fun accept(responseData: PagedData<ExperienceModel>) {
        fragment.adapter.items.addAll(responseData.data)
        fragment.presenter.addToAllExperienceList(responseData.data)
        // after becomes the key for the following page; a null key tells paging there are no more
        // pages forward.
        callback.onResult(responseData.data, responseData.after)
    }
}
