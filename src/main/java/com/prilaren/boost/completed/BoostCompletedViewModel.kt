/*
 * Loads boost statistics for the stored user off the main thread and turns them into observable
 * screen state. The init block must inject the fields before the user id is read from preferences.
 * getBoostStats runs the repository call on the IO scheduler and handles the result on the UI
 * scheduler. A success is copied into a new BoostCompletionState, published through the StateFlow
 * and passed to the callback as a like count. A non-success response or an error reports zero and
 * leaves the state unchanged.
 */
package com.prilaren.boost.completed

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import com.prilaren.api.repos.PremiumRepository
import com.prilaren.dataobjects.BoostScreen
import com.prilaren.dataobjects.BoostStats
import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

class BoostCompletedViewModel : ViewModel() {

    @Inject
    lateinit var pref: SharedPreferences
    @Inject
    lateinit var premiumRepo: PremiumRepository
    @Inject
    lateinit var res: ResourceProvider

    var userId: String = ""

    private val _boostCompletionState = MutableStateFlow(BoostCompletionState())
    val boostCompletionState: StateFlow<BoostCompletionState> = _boostCompletionState.asStateFlow()

    init {
        // Must run first: the lateinit fields throw if read before injection.
        Injection.inject(this)
        // A missing key or a null stored value both leave userId empty.
        userId = pref.getString("user__id", "") ?: ""
    }

    /**
     * completion runs once per call on the UI scheduler, with the like count on success and 0
     * otherwise.
     */
    fun getBoostStats(fromCache: Boolean = true, completion: (likes: Int) -> Unit) {
        Single.fromCallable { premiumRepo.getBoostStats(userId, fromCache) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->

                if(response is Response.Success)
                {
                    val stats: BoostStats = response.data as BoostStats
                    val state: BoostCompletionState
                    val screen: BoostScreen

                    // For example, 3 likes selects COMPLETION_CAN_BOOST_AGAIN, while 0 or fewer
                    // selects COMPLETION.
                    if (stats.likes > 0)
                    {
                        screen = BoostScreen.COMPLETION_CAN_BOOST_AGAIN
                    }
                    else
                    {
                        screen = BoostScreen.COMPLETION
                    }
                    state = _boostCompletionState.value.copy(
                        likes = stats.likes,
                        seenByNumberOfUsers = stats.swipes,
                        likeIncrease = stats.likeIncrease,
                        visibilityIncrease = stats.visibilityIncrease,
                        currentScreen = screen)

                    // The state is published before the callback, so the callback sees the new
                    // values.
                    updateState(state)
                    completion(stats.likes)
                }
                else
                {
                    completion(0)
                }
            }, {
                completion(0)
                Timber.e(it)
            })
    }

    /**
     * The defaults form the state shown before any load completes.
     */
    data class BoostCompletionState(
        val likes: Int = 0,
        val seenByNumberOfUsers: Int = 0,
        val likeIncrease: Float? = null,
        val visibilityIncrease: Float? = null,
        val currentScreen: BoostScreen = BoostScreen.COMPLETION
    )

    private fun updateState(state: BoostCompletionState) {
        _boostCompletionState.value = state
    }
}
