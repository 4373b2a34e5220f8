/*
 * Handles one page loaded after the current one: appends its items to the fragment's adapter and
 * the presenter's list, then hands them to the paging callback with the next-page key.
 */
package com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory

import androidx.paging.PageKeyedDataSource
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.helper.mutualcommonandnetworking.dataModels.PagedData
import io.reactivex.rxjava3.functions.Consumer

internal class LoadAfterConsumer(private val fragment: AllDatesWithinCategoryFragment,
                                 private val callback: PageKeyedDataSource.LoadCallback<String, ExperienceModel>) : Consumer<PagedData<ExperienceModel>> {

    override fun accept(pageData: PagedData<ExperienceModel>) {
        fragment.experienceAdapter.items.addAll(pageData.data)
        fragment.presenter.addToAllExperienceList(pageData.data)
        // pageData.after becomes the key the paging library uses for the following forward load.
        callback.onResult(pageData.data, pageData.after)
    }
}
