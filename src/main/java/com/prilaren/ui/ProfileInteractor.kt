package com.prilaren.ui

/**
 * Receives click interactions on a profile.
 */
interface ProfileInteractor {

    /**
     * Triggered upon profile click.
     */
    fun onProfileClick()

    /**
     * Triggered upon profile long click.
     *
     * @param url The URL of the long clicked item.
     */
    fun onProfileLongClick(url: String?)
}
