/*
 * Handles the response of fetching the user for a double take. It writes the fetched match, its
 * liked flag and its connection into shared HomePresenter state, then drives the view. isFree
 * picks the path: on the free path a found match leads to a rewarded ad, and on the paid path it
 * leads to hiding the loader and sending a double-take event. Any non-success response clears
 * gettingLastSwipe, reports the failure and hides whichever loader belongs to the path.
 */
package com.prilaren.home

import com.prilaren.dataobjects.LastSwipeModel
import com.prilaren.dataobjects.User
import com.prilaren.dataobjects.toPotentialMatch
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import io.reactivex.rxjava3.functions.Consumer

internal class HomePresenterDoubleTakeConsumer(
    private val isFree: Boolean,
    private val presenter: HomePresenter,
    private val lastSwipeModel: LastSwipeModel
) : Consumer<Response<User>> {
    override fun accept(response: Response<User>) {

        if (response is Response.Success) {
            if (isFree) {
                presenter.lastMatch = response.data.toPotentialMatch()
                // hasLiked is taken from the swipe model, not the fetched user, and a null
                // potentialMatch or a null flag gives false.
                presenter.lastMatch?.hasLiked =
                    lastSwipeModel.potentialMatch?.hasLiked ?: false
                // The connection is stored under its matchUserId. With no connection, the map and
                // lastSwipeMatchUserId are left as they were.
                lastSwipeModel.connection?.let { connection ->
                    presenter.connectionMap[connection.matchUserId] = connection
                    presenter.lastSwipeMatchUserId = connection.matchUserId
                }
                // If lastMatch is still null, the fetch ends as "no last swipe left":
                // gettingLastSwipe is cleared and the free loader is hidden before returning.
                presenter.lastMatch ?: run {
                    presenter.gettingLastSwipe = false
                    presenter.onNoLastSwipeLeft()
                    presenter.view.hideFreeDoubleTakeLoader()

                    return
                }

                if (!presenter.started) return
                presenter.view.showRewardedAd()
            } else {
                presenter.lastMatch = response.data.toPotentialMatch()
                presenter.lastMatch?.hasLiked =
                    lastSwipeModel.potentialMatch?.hasLiked ?: false
                lastSwipeModel.connection?.let { connection ->
                    presenter.connectionMap[connection.matchUserId] = connection
                    presenter.lastSwipeMatchUserId = connection.matchUserId
                }
                presenter.lastMatch ?: run {
                    presenter.gettingLastSwipe = false
                    presenter.hideLoader()
                    presenter.onNoLastSwipeLeft()

                    return
                }

                // The loader is hidden before the started check, so it goes away even when no
                // event is sent.
                presenter.hideLoader()
                if (!presenter.started) return

                presenter.view.sendDoubleTakeEvent()
            }
        } else {
            // onGetLastSwipeFail is called with false on both paths.
            presenter.gettingLastSwipe = false
            presenter.onGetLastSwipeFail(false)
            if (isFree) {
                presenter.view.hideFreeDoubleTakeLoader()
            } else {
                presenter.hideLoader()
            }
        }
    }
}
