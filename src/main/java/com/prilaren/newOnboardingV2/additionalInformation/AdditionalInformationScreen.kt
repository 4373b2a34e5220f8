/*
 * Shows an onboarding step that presents additional information as optional, with a centered
 * illustration, a label, a title and a description. On entry it pushes this screen's header title
 * and icon into the shared OnboardingViewModel, hides the loader and progress bar, and installs
 * skip and continue actions. Skip records the last viewed screen in preferences and then finishes
 * the new-user flow. Continue advances the flow and shows the progress bar again.
 */
package com.prilaren.newOnboardingV2.additionalInformation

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
import com.prilaren.newOnboardingV2.OnboardingViewModel
import com.prilaren.onLastScreenViewed

@OnboardingNavGraph
@Composable
fun AdditionalInformationScreen(
    screen: ProfileScreen = additionalInfoScreen,
    pref: SharedPreferences,
    onboardingViewModel: OnboardingViewModel,
) = AppPreview {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = AppTheme.colors.background
    ) {
        // Keyed on Unit, so it runs once when the screen enters composition and not on each
        // recomposition.
        LaunchedEffect(Unit) {
            screen.headerTitleId?.let { onboardingViewModel.setTitle(it) }
            // setIcon is called on every entry: the elvis branch passes -1 when headerIcon30Id is
            // null, because let then yields null.
            screen.headerIcon30Id?.let {
                onboardingViewModel.setIcon(it)
            } ?: onboardingViewModel.setIcon(-1)
            onboardingViewModel.hideLoader()
            onboardingViewModel.hideProgressBar()
        }
        LaunchedEffect(Unit) {
            // The handler is stored on the view model, so it outlives this composable. The
            // preference write runs before onNewUserFlowFinish.
            onboardingViewModel.skipButtonCompletionHandler = {
                onLastScreenViewed(pref)
                onboardingViewModel.onNewUserFlowFinish()
            }
            // showProgressBar undoes the hideProgressBar call from the first effect, once the user
            // moves on.
            onboardingViewModel.enableContinueButton({
                onboardingViewModel.onContinue()
                onboardingViewModel.showProgressBar()
            }, true)
        }
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Width is 57% of the column and aspectRatio(1f) makes it square. A null
            // contentDescription leaves it out of accessibility output.
            Image(painter = painterResource(id = R.drawable.ic_additional_info),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(.57f)
                    .aspectRatio(1f))
            Text(
                text = stringResource(id = R.string.general_optional),
                style = AppTheme.typography.subtitle4,
                color = AppTheme.colors.textDisabled,
                modifier = Modifier.padding(top = AppTheme.spaces.large)
            )
            Text(
                text = stringResource(id = R.string.onboarding_additional_info_title),
                style = AppTheme.typography.subtitle1,
                modifier = Modifier.padding(top = AppTheme.spaces.medium),
                color = AppTheme.colors.textPrimary
            )
            // The large horizontal padding plus centered alignment keeps long descriptions
            // narrower than the title.
            Text(
                text = stringResource(id = R.string.onboarding_additional_info_description),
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
