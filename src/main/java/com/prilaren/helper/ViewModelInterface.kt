/*
 * Reads the stored user id into userId after a delay of 50, or an empty string if it is absent.
 */
package com.prilaren.helper

import android.content.SharedPreferences
import com.prilaren.runPostDelayed

interface ViewModelInterface {
    var userId: String
    val sharedPref: SharedPreferences?
    fun getUserIdFromSharedPrefs() {
        runPostDelayed(50) {
            sharedPref?.let {
                userId = it.getString("user__id", "") ?: ""
            }
        }
    }
}
