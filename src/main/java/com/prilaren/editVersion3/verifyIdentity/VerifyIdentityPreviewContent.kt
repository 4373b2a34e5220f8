package com.prilaren.editVersion3.verifyIdentity

import androidx.compose.runtime.Composable
import com.prilaren.R
import com.prilaren.composables.NavBar
import com.prilaren.composables.NavBarItem
import com.prilaren.composables.NavBarType

/**
 * The verify screen's nav bar: the verification title and icon, and back pops the screen.
 */
@Composable
internal fun setupPreviewContent(fragment: VerifyIdentityFragment) {
    NavBar(
        item = NavBarItem(
            iconId = R.drawable.ic_profile_status_verified,
            titleId = R.string.general_verification,
            onBack = { fragment.onBackPressed() },
            type = NavBarType.VERIFY_IDENTITY
        )
    )
}
