/*
 * Handles a page fetched before the current one. It passes that page's items and its before key to
 * the paging callback, and changes no adapter or presenter list, unlike the after-page handler.
 */
package com.prilaren.dates.datessdk.experiences.browse.main

import androidx.paging.PageKeyedDataSource
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.helper.mutualcommonandnetworking.dataModels.PagedData
import io.reactivex.rxjava3.functions.Consumer

class LoadBeforeConsumer(
    private val callback: PageKeyedDataSource.LoadCallback<String, ExperienceModel>,
) : Consumer<PagedData<ExperienceModel>> {

    override fun accept(response: PagedData<ExperienceModel>) {
        callback.onResult(response.data, response.before)
    }
}
