/*
 * Lays out the onboarding preview in a Scaffold whose top bar and body both come from the
 * activity's preview content. The loader flag is observed once here and shared by the bottom
 * buttons and the body.
 */
package com.prilaren.newOnboardingV2

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState

@Composable
internal fun NewOnboardingPreviewContent(activity: NewOnboardingMainActivity) {
    // Observing here makes the whole composable recompose whenever the view model's
    // loaderIsVisible LiveData changes.
    val loaderIsVisible = activity.onboardingViewModel.loaderIsVisible.observeAsState()
    Scaffold(
        topBar = {
            NewOnboardingMainActivityPreviewContent(activity).Content()
        },
        bottomBar = {
            OnboardingButtonsContent(loaderIsVisible, activity)
        }
    ) { paddingValues ->
        NewOnboardingMainActivityPreviewContent(activity, loaderIsVisible)(paddingValues)
    }
}
