/*
 * Copies a loaded User into DrawerFragment: it stores the user, fills the name, notification
 * switches and profile photo, then sets criteria, listeners and the distance slider in metric or
 * imperial units. It also installs three callbacks on the fragment that capture this same user
 * object, so later saves or height changes act on it. The height slider is enabled and set up here
 * only when premiumModel is already non-null.
 */
package com.prilaren.ui.fragments

import com.bumptech.glide.Glide
import com.prilaren.dataobjects.User
import com.prilaren.helper.mutualcommonandnetworking.utils.useMetric
import com.prilaren.util.getSmallestUrl

class SetUserDataTask(private val fragment: DrawerFragment, private val user: User) : Runnable {
    override fun run() {
        fragment.user = user
        fragment.binding.userNameTv.text = user.firstName
        fragment.binding.switchNewMatch.isChecked = user.notifMatch
        fragment.binding.switchNewMessages.isChecked = user.notifMessage
        fragment.binding.switchInappVibrations.isChecked = user.inAppVib
        fragment.binding.switchArchiveNotes.isChecked = user.autoArchiveNotes
        fragment.binding.switchNewNotes.isChecked = user.notifNotes
        if (!user.photos.isNullOrEmpty()) {
            if (user.photos.size > 1) {
                // Sorts the list in place by order, so the photo loaded below is the one with the
                // lowest order.
                user.photos.sortBy { it.order }
            }
            // Throws if the fragment has no context when this runs.
            Glide.with(fragment.context!!)
                    .load(user.photos.first().getSmallestUrl())
                    .into(fragment.binding.profileImage)
        }
        fragment.setCriteria(user)
        fragment.setListeners(user)
        if (useMetric) {
            fragment.setUpDistanceSeekBarMetric(user)
        } else {
            fragment.setUpDistanceSeekBarImperial(user)
        }

        fragment.saveUserFun = { fragment.saveUserSettings(user) }
        // Without premium the height filter is the slider's whole range (any height).
        fragment.disableHeightSlider = { user.prefHeightMin = 36; user.prefHeightMax = 95; user.prefHeightMinCm = 91; user.prefHeightMaxCm = 213 }
        fragment.updateHeightSeekBar = { fragment.setCriteria(user); fragment.setUpHeightSeekBar(user) }

        if (fragment.premiumModel != null) {
            fragment.heightSeekBarSetEnabled()
            fragment.setUpHeightSeekBar(user)
        }
    }
}
