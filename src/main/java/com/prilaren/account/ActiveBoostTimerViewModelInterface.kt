package com.prilaren.account

import android.os.CountDownTimer
import com.prilaren.R
import com.prilaren.api.repos.PremiumRepository
import com.prilaren.boost.getPremiumForBoostStatus
import com.prilaren.dataobjects.BoostStatus
import com.prilaren.helper.ViewModelInterface
import com.prilaren.util.ResourceProvider
import dagger.Lazy
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

/**
 * Default methods hold the boost-pill logic; implementers supply the repository, resources, flows
 * and timer holder, and every state change replaces the flow value with a modified copy.
 */
interface ActiveBoostTimerViewModelInterface: ViewModelInterface {

    val premiumRepo: Lazy<PremiumRepository>
    val res: ResourceProvider
    /**
     * Writable backing flow; each update copies its current value, so fields a callback does not
     * set carry over unchanged.
     */
    val _activeBoostState : MutableStateFlow<ActiveBoostState>
    val activeBoostState: StateFlow<ActiveBoostState>
    /**
     * Cleared to false when the boost timer started by getPremium finishes.
     */
    var getBoostStatsFromCache: Boolean
    /**
     * Holds the running countdown so a later ACTIVE callback can cancel it; null until the first
     * one starts.
     */
    var timer: CountDownTimer?

    data class ActiveBoostState(
        val currentBoostStatus : BoostStatus = BoostStatus.NEVER,
        val boostPillText : String = "",
        val startDate : Date? = null,
        val isCompletedWithinThisSession : Boolean = false,
        val isWithinTimeFrame: Boolean = false,
        val endDate: Date? = null
    )

    /**
     * Only currentBoostStatus changes; the pill text, dates and flags stay as they were.
     */
    fun updateStatus(status : BoostStatus) {
        updateState(_activeBoostState.value.copy(
            currentBoostStatus = status
        ))
    }
    fun updateIsWithinTimeFrame(isWithinTimeFrame : Boolean) {
        updateState(_activeBoostState.value.copy(
            isWithinTimeFrame = isWithinTimeFrame
        ))
    }
    /**
     * Private, so only this interface's own default methods write the flow.
     */
    private fun updateState(state : ActiveBoostState) {
        _activeBoostState.value = state
    }

    /**
     * Stores the timer before starting it so the next callback can find and cancel it.
     */
    private fun startTimer(countDown: CountDownTimer) {
        timer = countDown
        timer?.start()
    }


    fun getPremium(
        source : String,
        isAccountFrag : Boolean,
        onSuccess: () -> Unit = {},
        onFail: () -> Unit = {},
    ) {
        // If no id is stored, userId is empty and the repository is never called.
        userId = sharedPref?.getString("user__id", "") ?: ""
        if(userId.isNotEmpty()) {
            // When the boost timer finishes the state is INACTIVE and completed this session. A non-ACTIVE
            // status change also resets the pill to a fixed string. A time-frame change puts the
            // value in the pill, wrapped in a template unless isAccountFrag.
            getPremiumForBoostStatus(
                premiumRepo.get(),
                source = source,
                userId = userId,
                onFinish = {
                    updateState(_activeBoostState.value.copy(
                        currentBoostStatus = BoostStatus.INACTIVE,
                        boostPillText = res.getString(R.string.profile_completion_status_iOS_2),
                        isCompletedWithinThisSession = true,
                        isWithinTimeFrame = true
                    ))
                    getBoostStatsFromCache = false
                },
                setTimer = { timer: CountDownTimer, actualSource : String, status : BoostStatus ->
                    if (status == BoostStatus.ACTIVE) {
                        // Only ACTIVE timers are kept; any earlier countdown is cancelled first so
                        // two never run for this holder.
                        if (this.timer == null) {
                            startTimer(timer)
                        } else {
                            this.timer?.cancel()
                            startTimer(timer)
                        }
                        Timber.d("activeBoostTimer: source " +actualSource)
                    }
                },
                updateInitialState = { status, startDate,endDate ->

                    updateState(_activeBoostState.value.copy(
                        currentBoostStatus = status,
                        startDate = startDate,
                        endDate = endDate
                    ))
                    if(status != BoostStatus.ACTIVE) updateState(_activeBoostState.value.copy(
                        boostPillText = res.getString(R.string.comment_modal_boost),
                    ))
                },
                updateBoostPillText = {
                    updateState(_activeBoostState.value.copy(
                        boostPillText = if(!isAccountFrag) res.getString(R.string.report_time_remaining, it) else it
                    ))
                },
                onSuccess = onSuccess,
                onFail = onFail

            )
        } else {
            // Here onFail runs at once, while on the other branch it is handed to the repository.
            onFail.invoke()
        }
    }


}
