package com.prilaren.navtype

import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.dataobjects.advancedFiltering.heightScreen
import com.prilaren.destinations.HeightScreenBottomSheetDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

/**
 * A personal-info sheet's screen argument travels in its route (as the navigation library decodes
 * it) and comes back as the same screen; a missing one comes back as none.
 */
@RunWith(AndroidJUnit4::class)
class ProfileScreenNavTypeTest {

    @Test
    fun aScreenInARouteComesBackEqualAndNoneComesBackAsNone() {
        val route = HeightScreenBottomSheetDestination(heightScreen).route
        assertEquals(heightScreen, profileScreenNavType.parseValue(Uri.decode(route.substringAfter("screen="))))
        assertNull(profileScreenNavType.parseValue(Uri.decode(profileScreenNavType.serializeValue(null))))
    }
}
