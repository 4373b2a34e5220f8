/*
 * Sets the drawer's see-who-likes-me label from a liked-me count: one uses a fixed singular
 * string, larger counts use formatted counter text, and zero or negative clears the label.
 */
package com.prilaren.ui.fragments

import com.prilaren.R
import com.prilaren.getLikedMeCounterText

class LikedMeCountRunnable(private val fragment: DrawerFragment, private val likedMeCount: Int) : Runnable {
    override fun run() {

        if (likedMeCount > 0) {
            // Computed for every positive count but only used in the plural branch.
            val likedMeCounterText = getLikedMeCounterText(likedMeCount)

            if (likedMeCount == 1) {
                fragment.binding.seeWhoLikesMeCount.text = fragment.getString(R.string.see_who_likes_me_short_count_1)
            } else {
                fragment.binding.seeWhoLikesMeCount.text = fragment.getString(R.string.see_who_likes_me_short_count_2, likedMeCounterText)
            }
        } else {
            fragment.binding.seeWhoLikesMeCount.text = ""
        }
    }
}
