/*
 * Handles the response to a location change. On success it saves the new location, resets the
 * dates and, if the presenter is started, passes the model and distance to the view. On failure
 * the view is told only when the presenter is started.
 */
package com.prilaren.home

import com.prilaren.dataobjects.ChangeLocationModel
import com.prilaren.dates.datessdk.resetDateOptions
import com.prilaren.getLocationModel
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import io.reactivex.rxjava3.functions.Consumer

internal class HomePresenterWardhopConsumer(
    private val model: ChangeLocationModel,
    private val presenter: HomePresenter,
    private val distance: Int
) : Consumer<Response<Any>> {
    override fun accept(response: Response<Any>) {

        if (response is Response.Success) {
            val locationModel = getLocationModel(model)
            presenter.userRepo.saveWardhopLocation(locationModel)
            // With no area_id in preferences the presenter does a full resetDates; otherwise only
            // the date options held in experiencesRepo are reset.
            val areaId = presenter.pref.getString("area_id", null)
            if (areaId == null) {
                presenter.resetDates()
            } else {
                resetDateOptions(presenter.experiencesRepo)
            }

            // Saving and resetting run even when the presenter is not started; only the view call
            // is skipped.
            if (!presenter.started) return

            presenter.view.handleWardhopSuccess(model, distance)
        } else if (presenter.started) {
            presenter.view.handleWardhopFail()
        }
    }
}
