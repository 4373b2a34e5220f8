/*
 * Holds a SharedPreferences that Injection fills during construction, so pref can be read as soon
 * as Pref exists.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui.theme

import android.content.SharedPreferences
import com.prilaren.helper.mutualcommonandnetworking.daggerInjection.Injection
import javax.inject.Inject

class Pref {
    init {
        Injection.inject(this)
    }

    @Inject
    lateinit var pref: SharedPreferences
}
