/*
 * Takes a single tags response for the view model, then ends its subscription through a shared
 * reference whose element can be null.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import com.prilaren.dataobjects.Interest
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * Stores the signed in user's tags on success, then disposes the subscription.
 * */
internal class SignedInUserTagsConsumer(
    private val disposable: Ref.ObjectRef<Disposable?>,
    private val viewModel: YouLikedViewModel
) : Consumer<Response<List<Interest>>> {
    override fun accept(userTagResponse: Response<List<Interest>>) {
        if (userTagResponse is Response.Success) {
            // copy keeps every other state field, so only tags change; a non-Success response
            // leaves the earlier tags in place.
            viewModel.state = viewModel.state.copy(tags = userTagResponse.data)
        }
        // Runs whatever the response type, so the first response ends the subscription; a null
        // element means nothing is disposed.
        disposable.element?.dispose()
    }
}
