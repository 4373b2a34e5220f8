/*
 * Click handler for a speed-dating pick: away users get an alert, otherwise one match request is
 * sent and further taps are blocked until a delayed reset.
 */
package com.prilaren.viewProfile

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.prilaren.dataobjects.SpeedDaterStatus
import com.prilaren.dataobjects.SpeedDatingUser

class SpeedDatingSelectAction(private val selectedUser: State<MutableState<SpeedDatingUser?>?>, private val fragment: ViewProfileFragment, private val isLoadingDelegate: MutableState<Boolean>) : () -> Unit {
  override fun invoke() {
    if (selectedUser.value?.value?.status == SpeedDaterStatus.away) {
      fragment.showSpeedDatingAwayAlert()
    } else {
      // The loading flag debounces taps; while it is true, invocations do nothing.
      if (!isLoadingDelegate.value) {
        isLoadingDelegate.value = true
        val speedDatingUserId = fragment.speedDatingUser?.userId
        speedDatingUserId?.let {
          // The flag is cleared before sending, so this path sends at most one request per window.
          if (fragment.speedDatingListViewModel.shouldSendMatchRequest) {
            fragment.speedDatingListViewModel.shouldSendMatchRequest = false
            fragment.speedDatingListViewModel.sendMatchRequest(speedDatingUserId)
          }
        }

        // Re-allow match requests and clear the loading state after a cooldown
        val main = Handler(Looper.getMainLooper())
        // The reset runs on the main looper after 10000 ms, even when no request was sent because
        // the user id was null.
        main.postDelayed(
            {
              fragment.speedDatingListViewModel.shouldSendMatchRequest = true
              isLoadingDelegate.value = false
            },
            10000)
      }
    }
  }
}
