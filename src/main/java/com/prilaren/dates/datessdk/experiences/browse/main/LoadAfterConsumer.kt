package com.prilaren.dates.datessdk.experiences.browse.main

import androidx.paging.PageKeyedDataSource
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.helper.mutualcommonandnetworking.dataModels.PagedData
import io.reactivex.rxjava3.functions.Consumer

/**
 * Handles one appended page. The adapter and presenter lists grow by this page's items before the
 * paging callback receives them along with the next key.
 */
class LoadAfterConsumer(
    private val fragment: DatesMainFragment,
    private val callback: PageKeyedDataSource.LoadCallback<String, ExperienceModel>,
) : Consumer<PagedData<ExperienceModel>> {

    override fun accept(response: PagedData<ExperienceModel>) {

        //Submit all experience list to the adapter
        fragment.experienceAdapter.items.addAll(response.data)
        // Add the loaded experiences to the presenter
        fragment.presenter.addToAllExperienceList(response.data)
        //Set the next page key and data
        callback.onResult(response.data, response.after)
    }

}
