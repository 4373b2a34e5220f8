/*
 * Handles a resurrect response. On success it tracks an analytics event when the call came from
 * OOP, then calls handleResetConnectionsSuccess on the view without checking presenter.started.
 * Any other response goes to onResurrectFailed with true as the first argument.
 */
package com.prilaren.home

import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import io.reactivex.rxjava3.functions.Consumer

internal class HomePresenterResurrect100Consumer(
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
            presenter.onResurrectFailed(true, fromOOP)
        }
    }
}
