package com.prilaren.newOnboardingV2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.prilaren.R
import com.prilaren.composables.NavBar
import com.prilaren.composables.NavBarItem
import com.prilaren.composables.NavBarType
import com.prilaren.composables.OnboardingExtender
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.transparent_grey_272525

internal class NewOnboardingMainActivityPreviewContent(val activity: NewOnboardingMainActivity) {
  @Composable
  fun Content() {
    // The header is composed only when headerIsVisible holds true; a null or not-yet-emitted value
    // hides it.
    if (activity.onboardingViewModel.headerIsVisible.observeAsState().value?.value == true) {
      // The handler stays null unless the flag is true, so a missing value counts as hidden.
      val backButtonClickHandler: (() -> Unit)? = if (activity.onboardingViewModel.backButtonIsVisible.observeAsState().value?.value == true) {
        { activity.onViewModelBack() }
      } else null
      val forwardButtonClickHandler: (() -> Unit)? = if (activity.onboardingViewModel.forwardEnabled.observeAsState().value?.value == true) {
        { activity.onboardingViewModel.forwardButtonCompletionHandler?.invoke() }
      } else null
      val titleObj = activity.onboardingViewModel.title.observeAsState()
      val icon: Int? = activity.onboardingViewModel.icon.observeAsState().value?.value
      // If no count has been emitted, an empty string is passed to OnboardingExtender.
      val value = activity.onboardingViewModel.count.observeAsState().value?.value ?: ""

      Box(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.fillMaxWidth()) {
          // An icon id of -1 means "no icon"
          val resValue = icon?.takeIf { it != -1 }
          // Any icon other than the verified one, including null or -1, counts as unverified.
          val isUnverifiedIcon = icon == null || icon != R.drawable.ic_profile_status_verified
          // The title falls back to first_name_title when none has been emitted.
          NavBar(NavBarItem(resValue, titleObj.value?.value ?: R.string.first_name_title, forwardButtonClickHandler, backButtonClickHandler, null, OnboardingExtender(value), isUnverifiedIcon, null, NavBarType.ONBOARDING))

          if (activity.onboardingViewModel.progressIsVisible.observeAsState().value?.value == true) {
            val progress = activity.onboardingViewModel.progress.observeAsState().value
            // Progress is a percentage, so 40 becomes 0.4f. A missing value shows as 0.
            LinearProgressIndicator(
              progress = (progress?.value ?: 0).toFloat() / 100f,
              modifier = Modifier.fillMaxWidth().padding(start = AppTheme.spaces.xxL, top = AppTheme.spaces.small, end = AppTheme.spaces.xxL),
              color = AppTheme.colors.primary,
              backgroundColor = AppTheme.colors.grey100
            )
          }
        }

        val flag = activity.onboardingViewModel.scrimIsVisible.observeAsState().value?.value ?: false

        // Box draws later children on top, so this 70dp scrim covers the top of the header.
        if (flag) {
          Row(modifier = Modifier.fillMaxWidth().height(70.dp).background(transparent_grey_272525)) {}
        }
      }
    }
  }
}
