/*
 * Handles a failed save by logging the throwable, hiding the loader, reporting the data-not-saved
 * error with the throwable's message, and then passing true back to the view model.
 */
package com.prilaren.newOnboardingV2.list

import com.prilaren.R
import com.prilaren.editVersion3.personalInformation.dataCollection.DataCollectionHelper

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

internal class DoSaveErrorConsumer(
    private val helper: DataCollectionHelper,
    private val viewModel: SelectableListViewModel
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error)
        helper.hideLoader()
        helper.onError(null, R.string.error_data_not_saved, null, error.message)
        viewModel.addShouldSetValue(true)
    }
}
