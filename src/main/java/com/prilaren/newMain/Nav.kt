/*
 * Base navigation contract: the selected item index and tab bar visibility.
 */
package com.prilaren.newMain

interface Nav {
    val selectedItem: Int
    fun hideTabBar()
    fun showTabBar()
}
