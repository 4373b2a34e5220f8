/*
 * The interests screen: the nav bar on top, the onboarding button at the bottom and the interest
 * categories between them, all following the view model's interest count.
 */
package com.prilaren.editProfile.interests

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier

@Composable
internal fun PreviewContent(fragment: InterestsFragment, isInOnboarding: Boolean) {
    val interestsCount = fragment.interestViewModel.getInterestCount().observeAsState().value?.value
    Scaffold(
        topBar = { PreviewNavBarContent(fragment, interestsCount, isInOnboarding) },
        bottomBar = { PreviewButtonContent(isInOnboarding, interestsCount, fragment) }
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            fragment.Interests()
        }
    }
}
