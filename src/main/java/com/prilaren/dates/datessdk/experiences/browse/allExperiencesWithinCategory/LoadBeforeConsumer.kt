/*
 * Handles a page loaded before the current one; unlike the initial and after loaders it touches
 * neither adapter nor presenter, only passing the items and the previous-page key to the paging
 * callback.
 */
package com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory

import androidx.paging.PageKeyedDataSource
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.helper.mutualcommonandnetworking.dataModels.PagedData
import io.reactivex.rxjava3.functions.Consumer

internal class LoadBeforeConsumer(private val callback: PageKeyedDataSource.LoadCallback<String, ExperienceModel>) : Consumer<PagedData<ExperienceModel>> {

    override fun accept(pageData: PagedData<ExperienceModel>) {
        callback.onResult(pageData.data, pageData.before)
    }
}
