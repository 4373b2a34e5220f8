/*
 * Handles the result of clearing admirer filters. On success it runs the supplied completion. Any
 * other result hides the loader and reports a generic error through the shared view model.
 */
package com.prilaren.seeWhoLikesMe.locked

import com.prilaren.R
import com.prilaren.dataobjects.AdmirerFilters
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel

import io.reactivex.rxjava3.functions.Consumer

private class ClearFiltersConsumer(
    private val completion: () -> Unit,
    private val viewModel: SeeWhoLikesMeLockedViewModel,
    private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel
) : Consumer<Response<AdmirerFilters>> {

    override fun accept(response: Response<AdmirerFilters>?) {
        // A null response also reaches the else branch, so it counts as a failure.
        when (response) {
            is Response.Success -> {
                // This branch does not hide the loader itself.
                completion.invoke()
            }
            else -> {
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
}
