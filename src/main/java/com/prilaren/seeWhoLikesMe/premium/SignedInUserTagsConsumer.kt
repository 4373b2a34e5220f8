/*
 * Receives the signed-in user's interest tags. On success it stores them by replacing the premium
 * view model's state with a copy. It then disposes the subscription held in the shared reference.
 */
package com.prilaren.seeWhoLikesMe.premium

import com.prilaren.dataobjects.Interest
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

class SignedInUserTagsConsumer(
    private val disposable: Ref.ObjectRef<Disposable>,
    private val viewModel: SeeWhoLikesMePremiumViewModel,
) :
    Consumer<Response<MutableList<Interest>?>> {
    override fun accept(userTagResponse: Response<MutableList<Interest>?>) {
        if (userTagResponse is Response.Success) viewModel.state =
            viewModel.state.copy(
                signedInUserTags = userTagResponse.data
            )
        // Disposal happens after success and failure alike, and the safe call skips it if the
        // reference has not been assigned yet.
        disposable.element?.dispose()
    }
}
