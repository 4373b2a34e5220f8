/*
 * Suspend action that records a Firebase analytics event when the notes screen is viewed.
 */
package com.prilaren.seeWhoLikesMe.revealNotes

import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector

internal class FreeNotesViewTracker(
    private val isPremium: Boolean,
) {
    suspend operator fun invoke() {
        // Only free users are tracked, and premium users send nothing.
        if (!isPremium) {
            Analytics.track("free_notes_screen_viewed", AnalyticsTrackerSelector.FIREBASE)
        }
    }
}
