/*
 * Drives the onboarding location step by showing a fixed explanation and tying the view model's
 * continue button to a system request for fine and coarse location. A grant asks the view model to
 * fetch the location. A refusal opens ZeroLatLngActivity, and an OK result from that activity
 * triggers updateFilters. Two one-shot effects push the header title, icon, loader state and
 * button setup into the shared OnboardingViewModel. A lifecycle-keyed effect calls onContinue
 * whenever the screen resumes and the view model reports the step is no longer needed.
 */
package com.prilaren.onboarding.grantLocationPermission

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.currentStateAsState
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.Dialog
import com.prilaren.composables.navGraphs.OnboardingNavGraph
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.dataobjects.advancedFiltering.locationScreen
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.zeroLatLng.ZeroLatLngActivity
import com.prilaren.onboarding.OnboardingViewModel
import timber.log.Timber

/**
 * The default screen is locationScreen; its headerTitleId, headerIcon30Id and required values feed
 * the header and button setup below.
 */
@OnboardingNavGraph
@Composable
fun GrantLocationPermissionScreen(screen: ProfileScreen = locationScreen, onboardingViewModel: OnboardingViewModel) = AppPreview {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = AppTheme.colors.background
    ) {
        val context = LocalContext.current
        // This launcher is declared first because the permission launcher's refusal branch
        // launches it. Both are remembered so their result callbacks stay registered across
        // recomposition. Any result other than RESULT_OK leaves the filters untouched.
        val zeroLatLngActivityLauncher =
            rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == RESULT_OK) {
                    onboardingViewModel.updateFilters()
                }
            }

        val grantLocationPermissionResultLauncher =
            rememberLauncherForActivityResult(
                contract = ActivityResultContracts.RequestMultiplePermissions(),
                onResult = { permissions ->
                    var isGranted: Boolean = false
                    permissions.entries.forEach {
                        // Each pass overwrites the flag, so after the loop it holds only the last
                        // entry iterated. With both fine and coarse requested, that one entry
                        // decides between fetching the location and opening the fallback screen.
                        // An empty map leaves it false.
                        isGranted = it.value
                    }

                    if (isGranted) {
                        // get the location
                        onboardingViewModel.getLocation()
                    } else {
                        // open ZeroLatLng screen
                        val intent = Intent(context, ZeroLatLngActivity::class.java)
                        // A boolean extra keyed from_onboarding, set to true, for the launched
                        // activity to read.
                        intent.putExtra("from_onboarding", true)
                        zeroLatLngActivityLauncher.launch(intent)
                        Timber.i("location permission rejected")
                    }
                }
            )

        // Keyed on Unit, so it runs once when the screen enters composition and not on every
        // recomposition.
        LaunchedEffect(Unit) {
            screen.headerTitleId?.let {
                onboardingViewModel.setTitle(it)
            }

            // When the screen has no icon id, -1 is passed instead, so setIcon is called on both
            // paths.
            screen.headerIcon30Id?.let {
                onboardingViewModel.setIcon(it)
            } ?: onboardingViewModel.setIcon(-1)

            onboardingViewModel.hideLoader()
        }

        val lifecycleOwner = LocalLifecycleOwner.current
        val state = lifecycleOwner.lifecycle.currentStateAsState()
        // Restarts on every lifecycle state change, so the check runs on each return to RESUMED,
        // including after the permission dialog or ZeroLatLngActivity closes. Other states do
        // nothing.
        LaunchedEffect(state.value) {
            when(state.value) {
                Lifecycle.State.RESUMED -> {
                    if(!onboardingViewModel.shouldShowLocationScreen()) {
                        onboardingViewModel.onContinue()
                    }
                }
                else -> {
                }
            }
        }

        LaunchedEffect(Unit) {

            // The same lambda goes to both the completion handler and the button click, so either
            // path starts the identical fine-plus-coarse request.
            val requestLocationPermission: () -> Unit = {
                grantLocationPermissionResultLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            }
            onboardingViewModel.continueButtonCompletionHandler = requestLocationPermission
            onboardingViewModel.addContinueButtonVisible(true)
            // A screen not marked required shows the skip button, which starts disabled.
            val skipping = !screen.required
            onboardingViewModel.enableContinueButton(
                onForward = requestLocationPermission,
                enableSkip = false,
                skipIsVisible = skipping
            )
        }

        val model = onboardingViewModel

        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            GrantLocationContent()
            Dialog(model.dialog, model::addDialog)
        }
    }
}

@Composable
private fun GrantLocationContent() {
    Column(Modifier.fillMaxSize().padding(AppTheme.spaces.xL), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
        // On a box 30% of the width, aspectRatio(1f) makes a square, which clip(CircleShape) turns
        // into a circle. The icon fills 70% of it and is tinted white.
        Box(modifier = Modifier.fillMaxWidth(.3f).aspectRatio(ratio = 1f).align(Alignment.CenterHorizontally).clip(CircleShape).background(AppTheme.colors.primary), contentAlignment = Alignment.Center) {
            Image(
                painter = painterResource(id = R.drawable.ic_profile_icon_location_30),
                modifier = Modifier.fillMaxSize(.7f),
                contentDescription = null,
                colorFilter = ColorFilter.tint(AppTheme.colors.cWhite)
            )
        }

        Text(modifier = Modifier.padding(0.dp, AppTheme.spaces.threeXL, 0.dp, 0.dp), text = stringResource(id = R.string.onboarding_location_title), style = AppTheme.typography.subtitle1, color = AppTheme.colors.textPrimary)

        Text(modifier = Modifier.padding(0.dp, AppTheme.spaces.medium, 0.dp, 0.dp), text = stringResource(id = R.string.onboarding_location_description), style = AppTheme.typography.body4, color = AppTheme.colors.grey400)

        Text(modifier = Modifier.padding(0.dp, AppTheme.spaces.xL, 0.dp, 0.dp), text = stringResource(id = R.string.enable_your_location_subtitle), style = AppTheme.typography.body5, color = AppTheme.colors.grey200)
    }
}
