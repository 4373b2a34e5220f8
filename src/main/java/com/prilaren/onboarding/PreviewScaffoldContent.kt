/*
 * The parts of the legacy onboarding host's scaffold that PreviewContent names: the header (top
 * bar), the Continue/Skip bar (bottom bar), the two buttons' click handlers and one helper per
 * destination of the nav host, each handing the destination's scope to its content class.
 */
package com.prilaren.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.composables.NavBar
import com.prilaren.composables.NavBarItem
import com.prilaren.composables.NavBarType
import com.prilaren.composables.OnboardingExtender
import com.prilaren.dataobjects.advancedFiltering.additionalInfoScreen
import com.prilaren.dataobjects.advancedFiltering.pushNotificationScreen
import com.prilaren.destinations.AdditionalInformationScreenDestination
import com.prilaren.destinations.EditTextScreenDestination
import com.prilaren.destinations.GrantLocationPermissionScreenDestination
import com.prilaren.destinations.HeightScreenDestination
import com.prilaren.destinations.PushNotificationScreenDestination
import com.prilaren.destinations.SelectableListScreenDestination
import com.prilaren.destinations.SliderScreenDestination
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.transparent_grey_272525
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope

/**
 * The header: back and forward arrows (each only while the view model allows it), the step's title
 * and icon, the progress bar and the scrim; nothing while the header is hidden.
 */
@Composable
internal fun ScaffoldTopBar(activity: OnboardingMainActivity) {
    // Every header value comes from a LiveData holding a MutableState. It is read through
    // observeAsState so that a new posting recomposes the header, and the double .value unwraps
    // both. A null at either level counts as unset.
    val model = activity.onboardingViewModel
    // Any value but true, null included, hides the header, and the return skips every observation
    // below it.
    if (model.headerIsVisible.observeAsState().value?.value != true) return
    // The back callback is built only while its flag is true; otherwise NavBar receives null
    // instead of a handler.
    val back = if (model.backButtonIsVisible.observeAsState().value?.value == true) OnBackCallback(activity) else null
    // Forward follows the same rule, keyed on forwardEnabled.
    val forward = if (model.forwardEnabled.observeAsState().value?.value == true) ForwardClickCallback(activity) else null
    // -1 and null both fall back to first_name_title, so a step that sets no title shows that
    // string.
    val title = model.title.observeAsState().value?.value?.takeIf { it != -1 } ?: R.string.first_name_title
    // Left nullable here because the verified check below compares the raw value: a null or -1
    // icon is passed as no icon and still marks the header unverified.
    val icon = model.icon.observeAsState().value?.value
    // A missing count becomes an empty string for the extender.
    val count = model.count.observeAsState().value?.value ?: ""
    // Box stacks its children, so the scrim drawn after the column lies over the top 70 dp of the
    // header.
    Box(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // An icon of -1 means none; any icon but the verified one counts as unverified.
            NavBar(NavBarItem(icon?.takeIf { it != -1 }, title, forward, back, null, OnboardingExtender(count),
                icon != R.drawable.ic_profile_status_verified, null, NavBarType.ONBOARDING))
            if (model.progressIsVisible.observeAsState().value?.value == true) {
                // The view model's progress is read as a percentage and scaled to the 0..1 range
                // the indicator takes: 45 becomes 0.45, and null becomes 0.
                LinearProgressIndicator(
                    progress = (model.progress.observeAsState().value?.value ?: 0) / 100f,
                    modifier = Modifier.fillMaxWidth().padding(start = AppTheme.spaces.xxL, top = AppTheme.spaces.small, end = AppTheme.spaces.xxL),
                    color = AppTheme.colors.primary,
                    backgroundColor = AppTheme.colors.grey100
                )
            }
        }
        if (model.scrimIsVisible.observeAsState().value?.value == true) {
            // The Row has no content; only its size and translucent background matter.
            Row(modifier = Modifier.fillMaxWidth().height(70.dp).background(transparent_grey_272525)) {}
        }
    }
}

/** The Continue/Skip bar, hidden while the loader shows. */
@Composable
internal fun ScaffoldSnackbar(loaderIsVisibleState: State<MutableState<Boolean>?>, activity: OnboardingMainActivity) =
    PreviewButtonGroupContent(loaderIsVisibleState, activity)()

/** Continue runs the push step's own handler (it asks for the permission), else the forward one. */
internal class ContinueButtonClick(private val title: State<MutableState<Int>?>, private val activity: OnboardingMainActivity) : () -> Unit {
    // The step is recognized by its header title id. A null title, or any other step, falls to the
    // forward handler, and a handler left null makes the click do nothing.
    override fun invoke() {
        val model = activity.onboardingViewModel
        if (title.value?.value == pushNotificationScreen.headerTitleId) model.continueButtonCompletionHandler?.invoke()
        else model.forwardButtonCompletionHandler?.invoke()
    }
}

/** Skip runs the skip handler on the push and additional-information steps, else the forward one. */
internal class SkipButtonClick(private val title: State<MutableState<Int>?>, private val activity: OnboardingMainActivity) : () -> Unit {
    override fun invoke() {
        val model = activity.onboardingViewModel
        val current = title.value?.value
        // Both optional steps share the skip handler. On every other step Skip runs the forward
        // handler, as Continue does on a non-push step.
        if (current == pushNotificationScreen.headerTitleId || current == additionalInfoScreen.headerTitleId) model.skipButtonCompletionHandler?.invoke()
        else model.forwardButtonCompletionHandler?.invoke()
    }
}

/**
 * Each helper builds a new content object on every composition and runs it for this destination.
 * with makes the object the receiver of invoke() while this scope stays an outer implicit
 * receiver.
 */
@Composable
internal fun AnimatedDestinationScope<EditTextScreenDestination.NavArgs>.editTextDestination(activity: OnboardingMainActivity) =
    with(PreviewEditTextScreenContent(activity)) { invoke() }

/**
 * Here the content object is invoked with this scope as its argument, the other of the two
 * hand-off forms used below.
 */
@Composable
internal fun AnimatedDestinationScope<SelectableListScreenDestination.NavArgs>.selectableListDestination(activity: OnboardingMainActivity) =
    SelectableListContent(activity)(this)

/**
 * Unit in the scope's type marks a destination that takes no navigation arguments.
 */
@Composable
internal fun AnimatedDestinationScope<Unit>.mediaPreviewDestination(activity: OnboardingMainActivity) = MediaPreviewContent(activity)(this)

@Composable
internal fun AnimatedDestinationScope<Unit>.interestsDestination(activity: OnboardingMainActivity) = InterestsComposable(activity)(this)

/**
 * The NavArgs type parameter ties each helper to its destination, so it can only be called inside
 * the matching destination scope.
 */
@Composable
internal fun AnimatedDestinationScope<SliderScreenDestination.NavArgs>.sliderDestination(activity: OnboardingMainActivity) =
    with(PreviewSliderScreenContent(activity)) { invoke() }

@Composable
internal fun AnimatedDestinationScope<HeightScreenDestination.NavArgs>.heightDestination(activity: OnboardingMainActivity) =
    with(PreviewHeightScreenContent(activity)) { invoke() }

@Composable
internal fun AnimatedDestinationScope<AdditionalInformationScreenDestination.NavArgs>.additionalInformationDestination(activity: OnboardingMainActivity) =
    with(PreviewAdditionalInfoScreenContent(activity)) { invoke() }

@Composable
internal fun AnimatedDestinationScope<PushNotificationScreenDestination.NavArgs>.pushNotificationDestination(activity: OnboardingMainActivity) =
    with(PreviewPushNotificationScreenContent(activity)) { invoke() }

@Composable
internal fun AnimatedDestinationScope<GrantLocationPermissionScreenDestination.NavArgs>.grantLocationPermissionDestination(activity: OnboardingMainActivity) =
    GrantLocationPermissionContent(activity)(this)

@Composable
internal fun AnimatedDestinationScope<Unit>.uploadPhotoDestination(activity: OnboardingMainActivity) = UploadPhotoContent(activity)(this)

@Composable
internal fun AnimatedDestinationScope<Unit>.aboutYouDestination(activity: OnboardingMainActivity) = AboutYouComposable(activity)(this)

@Composable
internal fun AnimatedDestinationScope<Unit>.verifyIdentityDestination(activity: OnboardingMainActivity) = VerifyIdentityComposable(activity)(this)

@Composable
internal fun AnimatedDestinationScope<Unit>.viewProfileDestination(activity: OnboardingMainActivity) = ViewProfileComposable(activity)(this)
