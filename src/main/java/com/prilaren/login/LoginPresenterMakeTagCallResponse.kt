/*
 * Handles the user's tag list response: on success it replaces the presenter's selected tags, then
 * always moves on to the about-me request and disposes the subscription.
 */
package com.prilaren.login

import com.prilaren.dataobjects.Interest
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

//region makeTagCall()
class LoginPresenterMakeTagCallResponse(private val presenter: LoginPresenter, private val userId: String, private val disposable: Ref.ObjectRef<Disposable>): Consumer<Response<List<Interest>>> {
    override fun accept(userTagResponse: Response<List<Interest>>) {
        if (userTagResponse is Response.Success) {
            // A new list is made here, so an error response leaves earlier selections as they
            // were.
            presenter.selectedTagList = arrayListOf()
            presenter.selectedTagList.addAll(userTagResponse.data)
        }
        timber.log.Timber.i(
            "sendReceiptBug about to call makeAboutMeRequest"
        )
        presenter.makeAboutMeRequest(userId = userId)
        // The Ref's element may be null, in which case nothing is disposed.
        disposable.element?.dispose()
    }
}
//endregion
