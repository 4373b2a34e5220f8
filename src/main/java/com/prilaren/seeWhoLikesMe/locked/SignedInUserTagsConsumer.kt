/*
 * On success, stores the signed-in user's interests in the locked-screen state, then disposes its
 * own subscription through the shared reference.
 */
package com.prilaren.seeWhoLikesMe.locked

import com.prilaren.dataobjects.Interest
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

import kotlin.jvm.internal.Ref

private class SignedInUserTagsConsumer(
    private val disposable: Ref.ObjectRef<Disposable?>,
    private val viewModel: SeeWhoLikesMeLockedViewModel
) : Consumer<Response<List<Interest>>> {

    override fun accept(userTagResponse: Response<List<Interest>>) {
        if (userTagResponse is Response.Success) {
            val interests = userTagResponse.data
            // The state is replaced by a copy, so only the interests change.
            viewModel.state = viewModel.state.copy(interests = interests)
        }
        // This runs on failure too, and nothing is disposed while the element is null.
        disposable.element?.dispose()
    }
}
