package com.prilaren.speedDating

import android.os.Bundle
import androidx.navigation.NavArgs
import com.prilaren.dataobjects.SDDeeplink
import com.prilaren.dataobjects.SpeedDatingDeepLinks

/**
 * Navigation arguments of the speed-dating landing screen: the kind of deep link it was opened
 * from (none by default) and that link's data, if any.
 */
data class SpeedDatingLandingScreenFragmentArgs(
    val deepLinkType: SpeedDatingDeepLinks = SpeedDatingDeepLinks.NONE,
    val deepLinkData: SDDeeplink? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SpeedDatingLandingScreenFragmentArgs {
            bundle.setClassLoader(SpeedDatingLandingScreenFragmentArgs::class.java.classLoader)
            @Suppress("DEPRECATION")
            return SpeedDatingLandingScreenFragmentArgs(
                bundle.get("deepLinkType") as SpeedDatingDeepLinks? ?: SpeedDatingDeepLinks.NONE,
                bundle.get("deepLinkData") as SDDeeplink?
            )
        }
    }
}
