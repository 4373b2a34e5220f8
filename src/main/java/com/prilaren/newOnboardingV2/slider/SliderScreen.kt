/*
 * Shows a form where the user places a slider between two labelled ends, ticks a "prefer not to
 * say" box or toggles a public-profile switch, and each change goes to SliderViewModel. On first
 * composition it resets the view model's fields, loads the user shortly afterwards and sets the
 * header title and icon through the helper. The view model's continue-enabled flag decides whether
 * the onboarding flow enables or disables its continue button. Both variants, like back, hide the
 * form and move forward. The slider, checkbox and switch keep local Compose state seeded from the
 * view model and push every change back to it. SliderScreenBottomSheet reuses the same screen at a
 * fixed height.
 */
package com.prilaren.newOnboardingV2.slider

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.CommonComponentChangeableSwitchItem
import com.prilaren.composables.navGraphs.OnboardingNavGraph
import com.prilaren.composables.navGraphs.PersonalInfoNavGraph
import com.prilaren.dataobjects.SwitchItem
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.editVersion3.personalInformation.dataCollection.DataCollectionHelper
import com.prilaren.editVersion3.personalInformation.dataCollection.PersonalInfoDataCollectingViewModel
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.newOnboardingV2.OnboardingFlow
import com.prilaren.newOnboardingV2.TitleAndRequiredStatus

/**
 * Both flow objects are nullable so the screen can run under onboarding, data collection or both,
 * and every call through a null one is skipped.
 */
@OnboardingNavGraph
@Composable
fun SliderScreen(
    modifier: Modifier,
    screen: ProfileScreen,
    onboardingViewModel: OnboardingFlow? = null,
    dataCollector: PersonalInfoDataCollectingViewModel? = null,
    vm: SliderViewModel = viewModel(),
    helper: DataCollectionHelper
) {

    AppPreview {
        Surface(modifier = modifier, color = AppTheme.colors.background) {

            // This runs once when the screen enters composition. getUser is posted to the main
            // looper with a 100 ms delay, so it runs after all of these resets rather than inside
            // this block.
            LaunchedEffect(Unit) {
                onboardingViewModel?.addContinueButtonVisible(true)
                vm.addContinueButtonEnabled(false)
                vm.addValue(0)
                vm.addPublicProfileSwitchOn(false)
                vm.addPreferNotToSay(false)
                Handler(Looper.getMainLooper())
                    .postDelayed({
                        vm.getUser(screen, onboardingViewModel)
                    }, 100)
                // The helper is called for the title or icon only when the screen supplies that
                // id.
                screen.headerTitleId?.let {
                    helper.setTitle(it)
                }
                screen.headerIcon30Id?.let {
                    helper.setIcon(it)
                }
            }

            // observeAsState yields null until the LiveData has a value, and the stored object
            // wraps the Boolean, hence the double .value below.
            val continueButtonEnabled = vm.continueButtonEnabled.observeAsState()

            // Keyed on the inner Boolean, so this reruns and re-registers the handlers each time
            // the flag changes, including from null to false. Posting the same Boolean again does
            // not restart it.
            LaunchedEffect(continueButtonEnabled.value?.value) {

                // Back in the onboarding flow only hides the form by clearing shouldSetValue and
                // does not call onForward.
                onboardingViewModel?.backButtonCompletionHandler = {
                    vm.addShouldSetValue(item = false)
                }


                // Both branches register the same action: hide the form, then call onForward. They
                // differ only in which flow method receives it, and disableContinueButton also
                // gets the screen.
                if (continueButtonEnabled.value?.value == true) {
                    onboardingViewModel?.enableContinueButton({
                        vm.addShouldSetValue(item = false)
                        vm.onForward(onboardingViewModel)
                    })
                } else {
                    onboardingViewModel?.disableContinueButton(screen = screen) {
                        vm.addShouldSetValue(item = false)
                        vm.onForward(onboardingViewModel)
                    }
                }

            }

            // Registered once. On back in the data-collection flow, an edited value goes through
            // doSave, and otherwise onContinue is called instead.
            LaunchedEffect(Unit) {

                dataCollector?.setOnBackCompletion {
                    if (vm.valueWasEdited) {
                        vm.doSave(onboardingViewModel,helper,dataCollector)
                    } else {
                        vm.onContinue(onboardingViewModel, dataCollector)
                    }
                }
            }


            // The form is composed only while shouldSetValue holds true. The remembered states
            // below live inside this branch, so they are dropped when it turns false and seeded
            // again from the view model when it turns true.
            val shouldSetValue = vm.shouldSetValue.observeAsState().value
            if (shouldSetValue?.value == true) {
                Column(modifier = Modifier.fillMaxSize()) {
                    TitleAndRequiredStatus(
                        modifier = Modifier.padding(
                            start = AppTheme.spaces.xxL,
                            end = AppTheme.spaces.xxL
                        ),
                        screen
                    )
                    // The Spacer with weight 1 pushes the first label to the start and the second
                    // to the end of the row, above the slider's two ends.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = AppTheme.spaces.xxL,
                                top = AppTheme.spaces.large,
                                end = AppTheme.spaces.xxL
                            ),
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = stringResource(R.string.politics_liberal),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.subtitle4
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        Text(
                            text = stringResource(R.string.politics_conservative),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.subtitle4
                        )
                    }

                    val value = vm.value.observeAsState().value
                    // Slider uses its default 0..1 range, so the view model's integer is divided
                    // by 100 (42 becomes 0.42, null counts as 0). The change handler multiplies
                    // back by 100 and truncates, so 0.427 sends 42. remember has no key, so later
                    // changes to vm.value do not move the slider while this branch stays composed.
                    val sliderValue =
                        remember { mutableStateOf((value?.value ?: 0).toFloat() / 100) }
                    val publicProfileSwitchOn = vm.publicProfileSwitchOn.observeAsState()
                    val publicProfileSwitchOnBoolean = publicProfileSwitchOn.value?.value ?: false
                    // This is seeded once from the first observed switch value. After that only
                    // the slider, checkbox and switch callbacks change it.
                    val publicProfileSwitchOnState =
                        remember { mutableStateOf(publicProfileSwitchOnBoolean) }
                    // The setter is remembered per state object and wrapped by
                    // rememberUpdatedState below. The slider, checkbox and switch all call the
                    // current setter through onChange.value.
                    val onChangePublicProfileSwitch = remember(publicProfileSwitchOnState) {
                        {
                                it: Boolean ->
                            publicProfileSwitchOnState.value = it
                        }
                    }
                    val onChange = rememberUpdatedState(onChangePublicProfileSwitch)

                    //region Checkbox
                    val preferNotToSay = vm.preferNotToSay.observeAsState().value
                    val preferNotToSayBoolean = preferNotToSay?.value ?: false
                    // This is seeded once from the view model like the states above. The slider
                    // handler updates all local state (slider, switch, this box) before it calls
                    // the view model for prefer-not-to-say, switch and value, in that order.
                    val preferNotToSayState = remember { mutableStateOf(preferNotToSayBoolean) }
                    //endregion

                    Slider(
                        value = sliderValue.value,
                        onValueChange = {
                            sliderValue.value = it
                            onChange.value(true)
                            preferNotToSayState.value = false
                            vm.onPreferNotToSayChanged(false, onboardingViewModel)
                            vm.onPublicProfileSwitchChanged(true, onboardingViewModel)
                            vm.onSliderChanged((it * 100).toInt(), onboardingViewModel)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 18.dp, end = 18.dp),
                        colors = SliderDefaults.colors(
                            thumbColor = AppTheme.colors.accent3,
                            activeTrackColor = AppTheme.colors.grey100,
                            inactiveTrackColor = AppTheme.colors.grey100
                        )
                    )

                    //region: Checkbox "Prefer not to say"
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // Checking the box turns the local public-profile switch off and
                        // unchecking turns it back on, and the view model's switch follows it
                        // in both cases. Moving the slider clears this box and turns the switch
                        // on.
                        Checkbox(
                            checked = preferNotToSayState.value,
                            onCheckedChange = {
                                onChange.value.invoke(!it)
                                preferNotToSayState.value = it
                                vm.onPreferNotToSayChanged(it, onboardingViewModel)
                                vm.onPublicProfileSwitchChanged(!it, onboardingViewModel)
                            },
                            modifier = Modifier.padding(start = AppTheme.spaces.large),
                            colors = CheckboxDefaults.colors(
                                checkedColor = AppTheme.colors.primary,
                                uncheckedColor = Color.Black,
                            )
                        )
                        // Only the Checkbox has a change handler, so tapping this label does not
                        // toggle the box.
                        Text(
                            text = stringResource(R.string.traits_prefer_not_to_say),
                            style = AppTheme.typography.subtitle4
                        )
                    }
                    //endregion

                    CommonComponentChangeableSwitchItem(
                        item = SwitchItem(
                            R.string.traits_show_on_public_profile,
                            null,
                            null,
                            null,
                            publicProfileSwitchOnState.value,
                            false,
                            checkChangedCompletion = { on ->
                                vm.onPublicProfileSwitchChanged(on, onboardingViewModel)
                            }),
                        onChange = onChange.value
                    )
                }

            }
        }
    }

}

/**
 * Used from the personal-info graph; it takes the same arguments as SliderScreen except the
 * modifier, which it builds itself.
 */
@PersonalInfoNavGraph
@Composable
fun SliderScreenBottomSheet(
    screen: ProfileScreen,
    onboardingViewModel: OnboardingFlow? = null,
    dataCollector: PersonalInfoDataCollectingViewModel? = null,
    vm: SliderViewModel = viewModel(),
    helper: DataCollectionHelper
) {
    // The fixed 600 dp height and 15 dp upward offset are the only differences. Every other
    // argument passes through unchanged, so behaviour matches SliderScreen.
    SliderScreen(
        Modifier
            .height(600.dp)
            .offset(y = -15.dp),
        screen,
        onboardingViewModel,
        dataCollector,
        vm,
        helper
    )
}
