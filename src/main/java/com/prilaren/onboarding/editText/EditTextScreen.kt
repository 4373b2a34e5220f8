/*
 * Entry composable for the onboarding edit-text step: it fills the screen with a surface in the
 * theme's background colour and passes its three inputs to EditTextScreenContent, which does the
 * rest.
 */
package com.prilaren.onboarding.editText

import com.prilaren.newOnboardingV2.editText.EditTextViewModel
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import com.prilaren.composables.AppPreview
import com.prilaren.composables.navGraphs.OnboardingNavGraph
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.dataobjects.advancedFiltering.firstNameScreen
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.onboarding.OnboardingViewModel

/**
 * The defaults let it render on its own: firstNameScreen, no onboarding model, and an
 * EditTextViewModel from viewModel(), scoped to the current ViewModelStoreOwner.
 */
@OnboardingNavGraph(start = true)
@Composable
fun EditTextScreen(
    screen: ProfileScreen = firstNameScreen,
    onboardingViewModel: OnboardingViewModel? = null,
    vm: EditTextViewModel = viewModel(),
) = AppPreview {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = AppTheme.colors.background,
    ) {
        EditTextScreenContent(vm, onboardingViewModel, screen)
    }
}
