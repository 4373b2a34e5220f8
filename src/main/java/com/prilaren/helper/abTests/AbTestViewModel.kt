/*
 * Exposes the experiment checks to UI code through a ViewModel. It gets its SharedPreferences by
 * field injection at construction and forwards them to the ABTestHelper getters.
 */
package com.prilaren.helper.abTests

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import com.prilaren.di.Injection
import javax.inject.Inject

class AbTestViewModel : ViewModel() {

    @Inject
    lateinit var pref: SharedPreferences

    init {
        Injection.inject(this)
    }

    fun getSearchByStateABTestEnabled(): Boolean {
        return getSearchByStateEnabled(pref)
    }

    fun getItsMutualDismissalEnabled(): Boolean {
        // The qualified name makes the top-level function explicit, since this member shares its
        // name.
        return com.prilaren.helper.abTests.getItsMutualDismissalEnabled(pref)
    }

    fun getUseCleverTapBanner(): Boolean {
        return com.prilaren.helper.abTests.getUseCleverTapBanner(pref)
    }

    fun getShareAppForPremiumPromo(): Boolean {
        return com.prilaren.helper.abTests.getShareAppPremiumPromoEnabled(pref)
    }

    fun getFreeNoteRevealedEnabled(): Boolean {
        return com.prilaren.helper.abTests.getFreeNoteRevealedEnabled(pref)
    }

    fun getOneDayBoostEnabled(): Boolean {
        // Read straight from preferences with no remote flag or baseline override, defaulting to
        // false.
        return pref.getBoolean("24_hour_boost_enabled", false)
    }
}
