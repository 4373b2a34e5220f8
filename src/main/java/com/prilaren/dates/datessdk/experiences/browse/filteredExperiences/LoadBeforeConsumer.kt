/*
 * Passes a previous-page response straight to paging, without adding it to the adapter or
 * presenter lists as the forward and initial loaders do.
 */
package com.prilaren.dates.datessdk.experiences.browse.filteredExperiences

import androidx.paging.PageKeyedDataSource
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.helper.mutualcommonandnetworking.dataModels.PagedData
import io.reactivex.rxjava3.functions.Consumer

private class LoadBeforeConsumer(
        val callback: PageKeyedDataSource.LoadCallback<String, ExperienceModel>
) : Consumer<PagedData<ExperienceModel>> {
    override fun accept(responseData: PagedData<ExperienceModel>) {
        // before is the key for the page ahead of this one; null ends backward loading.
        callback.onResult(responseData.data, responseData.before)
    }
}
