/*
 * Handles the result of a request to clear admirer filters. On success it runs the supplied
 * completion callback. On any other response it hides the premium screen's loader and reports a
 * generic error through the shared see-who-likes-me view model.
 */
package com.prilaren.seeWhoLikesMe.premium

import com.prilaren.R
import com.prilaren.dataobjects.AdmirerFilters
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import io.reactivex.rxjava3.functions.Consumer

class ClearFiltersConsumer(
    private val completion: () -> Unit,
    private val viewModel: SeeWhoLikesMePremiumViewModel,
    private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel
) : Consumer<Response<AdmirerFilters?>> {
    override fun accept(response: Response<AdmirerFilters?>) {
        // Only Response.Success runs the completion callback, and every other Response subtype
        // goes to the error branch.
        if (response is Response.Success) completion()
        else {
            viewModel.hideLoader()
            seeWhoLikesMeViewModel.onError(
                null,
                R.string.error_issue_persists,
                null,
                "failed to clear admirer filters"
            )
        }
    }
}
