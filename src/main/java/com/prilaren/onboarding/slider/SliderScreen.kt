/*
 * Renders a profile step where the user places a value on a slider between two labelled ends, can
 * tick a prefer-not-to-say box and can toggle whether the answer shows on their public profile.
 * SliderScreen resets SliderViewModel to defaults on entry, loads the stored user shortly after,
 * and then builds the controls only once the view model's shouldSetValue flag turns true. Every
 * control change is forwarded to the view model, while local remembered state drives what is
 * drawn. Continue and back actions are wired into OnboardingViewModel or
 * PersonalInfoDataCollectingViewModel, whichever is passed, and SliderScreenBottomSheet reuses the
 * same screen at a fixed size.
 */
package com.prilaren.onboarding.slider

import com.prilaren.newOnboardingV2.slider.SliderViewModel
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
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
import com.prilaren.onboarding.OnboardingViewModel
import com.prilaren.newOnboardingV2.TitleAndRequiredStatus

/**
 * Either onboardingViewModel or dataCollector may be null; every call on them is null-safe, so the
 * screen works in onboarding, in the data-collection sheet, or with neither.
 */
@Composable
@OnboardingNavGraph
fun SliderScreen(
    modifier: Modifier,
    screen: ProfileScreen,
    onboardingViewModel: OnboardingViewModel? = null,
    dataCollector: PersonalInfoDataCollectingViewModel? = null,
    vm: SliderViewModel = viewModel(),
    helper: DataCollectionHelper
) {
    AppPreview {
        Surface(modifier = modifier, color = AppTheme.colors.background){
            // Keyed on Unit, so this runs once per entry into composition; the defaults must be
            // set before getUser runs so that stored data overwrites them rather than the reverse.
            LaunchedEffect(key1 = Unit, block = {
                onboardingViewModel?.addContinueButtonVisible(true)
                vm.addContinueButtonEnabled(false)
                vm.addValue(0)
                vm.addPublicProfileSwitchOn(false)
                vm.addPreferNotToSay(false)
                // Load the stored user value shortly after the defaults above are applied
                Handler(Looper.getMainLooper()).postDelayed({
                    // Runs on the main thread about 100 ms later, after the launched block has
                    // finished and the defaults are in place.
                    vm.getUser(screen, onboardingViewModel)
                }, 100)
                screen.headerTitleId?.let { helper.setTitle(it) }
                screen.headerIcon30Id?.let { helper.setIcon(it) }
            })
            val continueButtonEnabled = vm.continueButtonEnabled.observeAsState()
            // Keyed on the inner Boolean, so the continue button is re-registered each time the
            // enabled flag flips, for example from false to true after the first slider move.
            LaunchedEffect(continueButtonEnabled.value?.value) {
                // Going back or continuing both set shouldSetValue to false, which removes the
                // controls below from composition.
                onboardingViewModel?.setBackButtonCompletionHandler {
                    vm.addShouldSetValue(false)
                }
                if(
                    continueButtonEnabled.value != null &&
                    continueButtonEnabled.value!!.value
                    )
                    // Both branches run the same completion; they differ in whether the button is
                    // enabled and, when enabled, whether a non-required screen may be skipped.
                    onboardingViewModel?.enableContinueButton(completion = {
                        vm.addShouldSetValue(false)
                        vm.onForward(onboardingViewModel)
                    }, canBeSkipped = !screen.required )
                else
                    onboardingViewModel?.disableContinueButton(screen, onForward = {
                        vm.addShouldSetValue(false)
                        vm.onForward(onboardingViewModel)
                    })
            }
            LaunchedEffect(key1 = Unit, block = {
                dataCollector?.setOnBackCompletion {
                    // Saving happens only when the value was edited; otherwise the flow just moves
                    // on.
                    if(vm.valueWasEdited)
                        vm.doSave(onboardingViewModel, helper, dataCollector)
                    else
                        vm.onContinue(onboardingViewModel, dataCollector )
                }
            })

            // The remembered values below are first created when this flag becomes true, so they
            // capture whatever the view model holds at that moment; when the flag turns false they
            // are dropped and rebuilt next time.
            if(vm
                    .shouldSetValue
                    .observeAsState()
                    .value
                    ?.value == true)
            Column(  modifier = Modifier.fillMaxSize(),verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                TitleAndRequiredStatus(modifier = Modifier.padding(start = AppTheme.spaces.xxL, end = AppTheme.spaces.xxL), screen = screen)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = AppTheme.spaces.xxL, top = AppTheme.spaces.large, end = AppTheme.spaces.xxL),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top) {
                    Text(
                        stringResource(R.string.politics_liberal),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.subtitle4
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        stringResource(R.string.politics_conservative),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.subtitle4
                    )
                }
                // The view model keeps an Int, mapped here onto the Slider's default 0f..1f range:
                // a stored 42 becomes 0.42f, and a missing value becomes 0f.
                val initialSliderValue = (vm.value.observeAsState()
                    .value?.value ?: 0) / 100f
                // Remembered without keys, so later changes to vm.value do not move the thumb;
                // only the user's drags update it.
                val sliderValue = remember { mutableStateOf(initialSliderValue) }
                val publicProfileSwitchOn = vm.publicProfileSwitchOn.observeAsState().value?.value ?: false
                // Local copy of the public-profile switch, seeded once from the view model and
                // changed only through onChange.
                val switchOn = remember {
                    mutableStateOf( publicProfileSwitchOn ) }
                val onChange = remember(switchOn) {
                    { value: Boolean -> switchOn.value = value } }
                // Lets the Slider, Checkbox and switch callbacks always call the current onChange
                // lambda.
                val onChangeState = rememberUpdatedState(newValue = onChange)
                val preferNotToSayState = vm.preferNotToSay.observeAsState()
                val preferNotToSay = remember {
                    mutableStateOf(preferNotToSayState.value?.value ?: false)}
                // Any drag counts as giving an answer: it turns the public switch on, clears
                // prefer-not-to-say, and stores the position as a whole number, for example 0.427f
                // becomes 42 because toInt truncates.
                Slider(
                    value = sliderValue.value,
                    onValueChange = { value ->
                        sliderValue.value = value
                        onChangeState.value(true)
                        preferNotToSay.value = false
                        vm.onPreferNotToSayChanged(false, onboardingViewModel)
                        vm.onPublicProfileSwitchChanged(true, onboardingViewModel)
                        vm.onSliderChanged((value * 100).toInt(), onboardingViewModel) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 18.dp, end = 18.dp),
                    colors = SliderDefaults.colors(
                        thumbColor = AppTheme.colors.accent3,
                        inactiveTrackColor = AppTheme.colors.grey100,
                        activeTrackColor =  AppTheme.colors.grey100
                    )
                )
                Row(modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                   verticalAlignment = Alignment.CenterVertically) {
                    // Ticking the box turns the public switch off and unticking turns it back on,
                    // both locally and in the view model.
                    Checkbox(
                        modifier = Modifier.padding(start = AppTheme.spaces.large),
                        checked = preferNotToSay.value,
                        onCheckedChange = { newValue ->
                            onChangeState.value(!newValue)
                            preferNotToSay.value = newValue
                            vm.onPreferNotToSayChanged(newValue, onboardingViewModel)
                            vm.onPublicProfileSwitchChanged(!newValue, onboardingViewModel)
                        },
                        colors = CheckboxDefaults.colors(
                            checkedColor = AppTheme.colors.primary,
                            uncheckedColor = Color.Black
                        )
                    )
                    Text(
                        stringResource(R.string.traits_prefer_not_to_say),
                        style = AppTheme.typography.subtitle4
                    )
                }
                // The switch's click is reported to the view model, while onChangedCallback
                // updates the local switchOn that sets checked.
                CommonComponentChangeableSwitchItem(
                    SwitchItem(
                        textId = R.string.traits_show_on_public_profile,
                        checked = switchOn.value,
                        onClickedCallback = { value -> vm.onPublicProfileSwitchChanged(value, onboardingViewModel) }
                    ),
                    onChangedCallback = onChangeState.value
                )
            }
        }
    }
}

/**
 * Bottom-sheet variant for the personal-information flow, taking the same arguments except the
 * modifier.
 */
@PersonalInfoNavGraph
@Composable
fun SliderScreenBottomSheet(
    screen: ProfileScreen,
    onboardingViewModel: OnboardingViewModel? = null,
    dataCollector: PersonalInfoDataCollectingViewModel? = null,
    vm: SliderViewModel = viewModel(),
    helper: DataCollectionHelper
) {
    // Fixes the height at 600 dp and shifts the content 15 dp upward, then delegates everything
    // else unchanged.
    SliderScreen(
        modifier = Modifier
            .height(600.dp)
            .offset(y = -15.dp),
        screen = screen,
        onboardingViewModel = onboardingViewModel,
        dataCollector = dataCollector,
        vm = vm,
        helper = helper
    )
}
