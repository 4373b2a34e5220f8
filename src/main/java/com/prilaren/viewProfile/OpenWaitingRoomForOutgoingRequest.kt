/*
 * Opens the waiting room for the fragment's speedDatingUser only when an outgoing request exists
 * and that user is set.
 */
package com.prilaren.viewProfile

import com.prilaren.dataobjects.MatchRequestedEvent

suspend fun openWaitingRoomForOutgoingRequest(fragment: ViewProfileFragment, currentOutgoingRequest: MatchRequestedEvent?) {
      currentOutgoingRequest?.let {
        fragment.speedDatingUser?.let { speedDatingUser ->
          fragment.openWaitingRoom(speedDatingUser)
        }
      }
}
