/*
 * Shows an onboarding step that asks for optional additional information and connects it to the
 * shared OnboardingViewModel. On first composition it pushes the header title and icon, hides the
 * loader and progress bar, and registers what the skip and continue buttons do. It then draws a
 * centered illustration with a label, a title and a description. The screen descriptor supplies
 * the header ids and the required flag, and the SharedPreferences is used only when the user
 * skips.
 */
package com.prilaren.onboarding.additionalInformation

import android.content.SharedPreferences
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.navGraphs.OnboardingNavGraph
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.dataobjects.advancedFiltering.additionalInfoScreen
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.onLastScreenViewed
import com.prilaren.onboarding.OnboardingViewModel

/**
 * screen defaults to additionalInfoScreen, so callers usually pass only the preferences and the
 * view model, which is shared across onboarding steps.
 */
@Composable
@OnboardingNavGraph
fun AdditionalInformationScreen(
    screen: ProfileScreen = additionalInfoScreen,
    pref: SharedPreferences,
    onboardingViewModel: OnboardingViewModel,
) {
    AppPreview {
        Surface(
            modifier = Modifier
                .fillMaxSize(),
            color = AppTheme.colors.background
        ) {
            // Both effects are keyed on Unit, so they run once each time this content enters
            // composition and not on later recompositions.
            LaunchedEffect(Unit) {
                // When headerTitleId is null, setTitle is not called and the view model keeps
                // whatever title it already holds.
                screen.headerTitleId?.let { onboardingViewModel.setTitle(it) }
                // -1 means no header icon
                screen.headerIcon30Id?.let { onboardingViewModel.setIcon(it) } ?: onboardingViewModel.setIcon(-1)
                onboardingViewModel.hideLoader()
                onboardingViewModel.hideProgressBar()
            }
            LaunchedEffect(Unit) {
                // The skip handler records the last viewed screen in the preferences before it
                // finishes the new-user flow, so the record is written first.
                onboardingViewModel.skipButtonCompletionHandler = {
                    onLastScreenViewed(pref)
                    onboardingViewModel.onNewUserFlowFinish()
                }
                // The continue button calls onContinue and then shows the progress bar. shouldHide
                // is the inverse of required, so an optional screen, with required false, passes
                // true.
                onboardingViewModel.enableContinueButton(
                    {
                        onboardingViewModel.onContinue()
                        onboardingViewModel.showProgressBar()
                    },
                    skipIsVisible = !screen.required
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // The image takes 57 percent of the width, and aspectRatio(1f) makes it square. It
                // is decorative, so it has no content description.
                Image(
                    painter = painterResource(id = R.drawable.ic_additional_info),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth(0.57f)
                        .aspectRatio(1f)
                )
                // The optional label sits above the title in the disabled text colour.
                Text(
                    text = stringResource(R.string.general_optional),
                    modifier = Modifier.padding(top = AppTheme.spaces.large),
                    color = AppTheme.colors.textDisabled,
                    style = AppTheme.typography.subtitle4
                )
                Text(
                    text = stringResource(R.string.onboarding_additional_info_title),
                    modifier = Modifier.padding(top = AppTheme.spaces.medium),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.subtitle1
                )
                // The description is inset by xxL on both sides and center-aligned, so long text
                // wraps inside a narrower column than the title.
                Text(
                    text = stringResource(R.string.onboarding_additional_info_description),
                    modifier = Modifier.padding(
                        start = AppTheme.spaces.xxL,
                        end = AppTheme.spaces.xxL,
                        top = AppTheme.spaces.medium
                    ),
                    color = AppTheme.colors.grey400,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body4
                )
            }
        }
    }
}
