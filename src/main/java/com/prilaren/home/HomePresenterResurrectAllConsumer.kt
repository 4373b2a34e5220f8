/*
 * Handles a resurrect response the same way as the 100 variant. On success it tracks the OOP event
 * when fromOOP is set and notifies the view. Any other response goes to onResurrectFailed with
 * false as the first argument.
 */
package com.prilaren.home

import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import io.reactivex.rxjava3.functions.Consumer

internal class HomePresenterResurrectAllConsumer(
    private val fromOOP: Boolean,
    private val presenter: HomePresenter
) : Consumer<Response<Any>> {
    override fun accept(response: Response<Any>) {
        if (response is Response.Success) {
            if (fromOOP) {
                Analytics.track("oop_ressurect")
            }

            presenter.view.handleResetConnectionsSuccess()
        } else {
            presenter.onResurrectFailed(false, fromOOP)
        }
    }
}
