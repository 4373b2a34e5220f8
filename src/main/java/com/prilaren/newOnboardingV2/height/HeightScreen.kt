/*
 * Shows a height step as a wheel of feet-and-inches rows, reached either as an onboarding step or
 * as a bottom sheet in personal-info editing. On first composition it loads the user through
 * HeightViewModel, gives the helper a title and icon, and ties the view model's continue-enabled
 * state to the onboarding flow's continue button, whose forward action always saves through
 * doSave. The wheel is an inflated XML view: a pick is turned into feet and inches for
 * onHeightChanged, and each run of the update block finds the row for the current height string
 * (or falls back to 5'8"), stores it in vm.currentIndex and, 500 ms later, scrolls the wheel there
 * by clicking the layout's button and hides the helper's loader. Back navigation in data
 * collection either saves an edited height or continues with the stored inches.
 */
package com.prilaren.newOnboardingV2.height

import android.graphics.Typeface
import android.os.Handler
import android.os.Looper

import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.aigestudio.wheelpicker.WheelPicker
import com.facebook.FacebookSdk
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.XMLView
import com.prilaren.composables.navGraphs.OnboardingNavGraph
import com.prilaren.composables.navGraphs.PersonalInfoNavGraph
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.dataobjects.advancedFiltering.heightScreen
import com.prilaren.editVersion3.personalInformation.dataCollection.DataCollectionHelper
import com.prilaren.editVersion3.personalInformation.dataCollection.PersonalInfoDataCollectingViewModel
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.newOnboardingV2.OnboardingFlow
import com.prilaren.newOnboardingV2.TitleAndRequiredStatus

/**
 * Bottom-sheet entry point: renders the same screen at a fixed 600 dp height, shifted up by 15 dp.
 * dataCollector and helper have no defaults, so every caller must pass them; onboardingViewModel
 * defaults to null, which turns each onboarding-flow call below into a no-op through its safe
 * call.
 */
@PersonalInfoNavGraph(start = true) @Composable
fun HeightScreenBottomSheet(
    screen: ProfileScreen = heightScreen,
    onboardingViewModel: OnboardingFlow? = null,
    dataCollector: PersonalInfoDataCollectingViewModel?,
    vm: HeightViewModel = viewModel(),
    helper: DataCollectionHelper,
) {
    // Everything except the modifier is forwarded unchanged, so the bottom sheet and the
    // onboarding step share one view model instance and one helper.
    HeightScreen(
        modifier = Modifier.height(600.dp).offset(y = -15.dp),
        screen = screen,
        onboardingViewModel = onboardingViewModel,
        dataCollector = dataCollector,
        vm = vm,
        helper = helper
    )
}

/**
 * Onboarding entry point and the body shared with the bottom sheet. When onboardingViewModel is
 * null, the continue-button calls are skipped, but doSave and onContinue still receive the null
 * and must cope with it.
 */
@OnboardingNavGraph @Composable fun HeightScreen(
    modifier: Modifier,
    screen: ProfileScreen = heightScreen,
    onboardingViewModel: OnboardingFlow? = null,
    dataCollector: PersonalInfoDataCollectingViewModel? = null,
    vm: HeightViewModel = viewModel(),
    helper: DataCollectionHelper,
) {
    AppPreview {
        Surface(
            modifier = modifier,
            color = AppTheme.colors.background
        ) {
            // Keyed on Unit, so this runs once per entry into composition, not on recomposition.
            // It loads the user for this screen before the wheel's update block reads vm.height
            // and vm.user.
            LaunchedEffect(Unit) {
                onboardingViewModel?.addContinueButtonVisible(true)
                vm.getUser(screen)
                screen.headerTitleId?.let {
                    helper.setTitle(it)
                }

                screen.headerIcon30Id?.let {
                    helper.setIcon(it)
                }
            }

            // The LiveData holds a wrapper whose inner value is the actual flag, which is why the
            // next lines read value?.value.
            val continueButtonEnabled = vm.continueButtonEnabled.observeAsState()

            // Keyed on the inner flag, so the effect re-runs only when it changes between true,
            // false and null. A new wrapper carrying the same flag does not re-run it.
            LaunchedEffect(continueButtonEnabled.value?.value) {

                // A null flag (nothing posted yet) takes the else branch, so the button starts
                // disabled until the view model reports true.
                if (continueButtonEnabled.value?.value == true) {
                    // Both branches install the same forward action, so a tap on continue always
                    // ends in doSave whatever the enabled state.
                    onboardingViewModel?.enableContinueButton(onForward = {
                        vm.doSave(onboardingViewModel, helper, dataCollector)
                    })
                } else {
                    // Only the disabled path also passes the screen, giving the flow the screen
                    // whose required data is still missing.
                    onboardingViewModel?.disableContinueButton(screen = screen, onForward = {
                        vm.doSave(onboardingViewModel, helper, dataCollector)
                    })
                }
            }

            // Registered once per entry into composition. The lambda reads vm.heightWasEdited and
            // vm.user when back completes, not when it is registered, so it sees the latest state.
            LaunchedEffect(Unit) {
                dataCollector?.setOnBackCompletion {
                    // An edited height is saved the same way as a continue tap. Otherwise nothing
                    // is saved and the flow moves on with the height already on the user.
                    if (vm.heightWasEdited) {
                        vm.doSave(onboardingViewModel, helper, dataCollector)
                    } else {
                        // A missing inches object or a null value both become 0. For example, a
                        // user with no height yet gives onContinue(…, 0), while one stored as 70
                        // gives 70.
                        val inches = vm.user.inches
                        var inchesValue = 0
                        inches?.let {
                            inchesValue = it.value ?: 0
                        }

                        vm.onContinue(onboardingViewModel, dataCollector, inchesValue)
                    }
                }
            }

            // Horizontal padding only; the wheel fills the remaining width under the title.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = AppTheme.spaces.xxL, end = AppTheme.spaces.xxL
                    )
            ) {
                // Body content
                TitleAndRequiredStatus(screen = screen)

                // The update lambda can run many times. Each run finds the views again, replaces
                // the button's click listener, the wheel data, the typeface (loaded from assets
                // through the Facebook SDK's application context) and the selection listener. It
                // then re-syncs vm.currentIndex, so listeners are never stacked.
                XMLView(modifier = Modifier.fillMaxWidth(), layoutId = R.layout.item_height_picker, update = {
                    val picker: WheelPicker = it.findViewById(R.id.wheelPicker)
                    val wheelPickerButton: AppCompatTextView = it.findViewById(R.id.wheelPickerButton)

                    wheelPickerButton.setOnClickListener {
                        // The button serves as a deferred trigger for updateWheelInitValue.
                        // vm.currentIndex is read when the click happens, not when the listener is
                        // set, so a delayed click scrolls to the newest index.
                        picker.setSelectedItemPosition(
                            vm.currentIndex,
                            false
                        )
                    }

                    picker.setData(vm.getWheelList())


                    picker.setTypeface(
                        Typeface.createFromAsset(
                            FacebookSdk.getApplicationContext().getAssets(),
                            "lato_regular.ttf"
                        )
                    )

                    picker.setOnItemSelectedListener { _, data, _ ->
                        data as String

                        /*
                        Three feet:
                         */

                        if (data == vm.res.getString(R.string.three_foot_zero_inches)) {
                            // Each picked row string is compared, in order, with the 60 resource
                            // strings for 3'0" up to 7'11". Each branch passes its feet (3 to 7)
                            // and inches (0 to 11) to onHeightChanged; for example, the row equal
                            // to six_foot_two_inches calls onHeightChanged(6, 2). A string
                            // matching none of them calls nothing, and a non-String item fails the
                            // cast.
                            vm.onHeightChanged(3, 0)
                        } else if (data == vm.res.getString(R.string.three_foot_one_inches)) {
                            vm.onHeightChanged(3, 1)
                        } else if (data == vm.res.getString(R.string.three_foot_two_inches)) {
                            vm.onHeightChanged(3, 2)
                        } else if (data == vm.res.getString(R.string.three_foot_three_inches)) {
                            vm.onHeightChanged(3, 3)
                        } else if (data == vm.res.getString(R.string.three_foot_four_inches)) {
                            vm.onHeightChanged(3, 4)
                        } else if (data == vm.res.getString(R.string.three_foot_five_inches)) {
                            vm.onHeightChanged(3, 5)
                        } else if (data == vm.res.getString(R.string.three_foot_six_inches)) {
                            vm.onHeightChanged(3, 6)
                        } else if (data == vm.res.getString(R.string.three_foot_seven_inches)) {
                            vm.onHeightChanged(3, 7)
                        } else if (data == vm.res.getString(R.string.three_foot_eight_inches)) {
                            vm.onHeightChanged(3, 8)
                        } else if (data == vm.res.getString(R.string.three_foot_nine_inches)) {
                            vm.onHeightChanged(3, 9)
                        } else if (data == vm.res.getString(R.string.three_foot_ten_inches)) {
                            vm.onHeightChanged(3, 10)
                        } else if (data == vm.res.getString(R.string.three_foot_eleven_inches)) {
                            vm.onHeightChanged(3, 11)
                        }

                        /*
                        Four feet:
                         */

                        else if (data == vm.res.getString(R.string.four_foot_zero_inches)) {
                            // Four-foot rows: feet is 4 and inches is taken from the resource
                            // name, for example four_foot_eleven_inches gives (4, 11).
                            vm.onHeightChanged(4, 0)
                        } else if (data == vm.res.getString(R.string.four_foot_one_inches)) {
                            vm.onHeightChanged(4, 1)
                        } else if (data == vm.res.getString(R.string.four_foot_two_inches)) {
                            vm.onHeightChanged(4, 2)
                        } else if (data == vm.res.getString(R.string.four_foot_three_inches)) {
                            vm.onHeightChanged(4, 3)
                        } else if (data == vm.res.getString(R.string.four_foot_four_inches)) {
                            vm.onHeightChanged(4, 4)
                        } else if (data == vm.res.getString(R.string.four_foot_five_inches)) {
                            vm.onHeightChanged(4, 5)
                        } else if (data == vm.res.getString(R.string.four_foot_six_inches)) {
                            vm.onHeightChanged(4, 6)
                        } else if (data == vm.res.getString(R.string.four_foot_seven_inches)) {
                            vm.onHeightChanged(4, 7)
                        } else if (data == vm.res.getString(R.string.four_foot_eight_inches)) {
                            vm.onHeightChanged(4, 8)
                        } else if (data == vm.res.getString(R.string.four_foot_nine_inches)) {
                            vm.onHeightChanged(4, 9)
                        } else if (data == vm.res.getString(R.string.four_foot_ten_inches)) {
                            vm.onHeightChanged(4, 10)
                        } else if (data == vm.res.getString(R.string.four_foot_eleven_inches)) {
                            vm.onHeightChanged(4, 11)
                        }

                        /*
                        Five feet:
                         */

                        else if (data == vm.res.getString(R.string.five_foot_zero_inches)) {
                            // Five-foot rows, which include the 5'8" fallback used further down;
                            // picking it sends (5, 8), the same call the fallback makes.
                            vm.onHeightChanged(5, 0)
                        } else if (data == vm.res.getString(R.string.five_foot_one_inches)) {
                            vm.onHeightChanged(5, 1)
                        } else if (data == vm.res.getString(R.string.five_foot_two_inches)) {
                            vm.onHeightChanged(5, 2)
                        } else if (data == vm.res.getString(R.string.five_foot_three_inches)) {
                            vm.onHeightChanged(5, 3)
                        } else if (data == vm.res.getString(R.string.five_foot_four_inches)) {
                            vm.onHeightChanged(5, 4)
                        } else if (data == vm.res.getString(R.string.five_foot_five_inches)) {
                            vm.onHeightChanged(5, 5)
                        } else if (data == vm.res.getString(R.string.five_foot_six_inches)) {
                            vm.onHeightChanged(5, 6)
                        } else if (data == vm.res.getString(R.string.five_foot_seven_inches)) {
                            vm.onHeightChanged(5, 7)
                        } else if (data == vm.res.getString(R.string.five_foot_eight_inches)) {
                            vm.onHeightChanged(5, 8)
                        } else if (data == vm.res.getString(R.string.five_foot_nine_inches)) {
                            vm.onHeightChanged(5, 9)
                        } else if (data == vm.res.getString(R.string.five_foot_ten_inches)) {
                            vm.onHeightChanged(5, 10)
                        } else if (data == vm.res.getString(R.string.five_foot_eleven_inches)) {
                            vm.onHeightChanged(5, 11)
                        }

                        /*
                        Six feet:
                         */

                        else if (data == vm.res.getString(R.string.six_foot_zero_inches)) {
                            // Six-foot rows: six_foot_zero_inches gives (6, 0), one step above
                            // five_foot_eleven_inches at (5, 11).
                            vm.onHeightChanged(6, 0)
                        } else if (data == vm.res.getString(R.string.six_foot_one_inches)) {
                            vm.onHeightChanged(6, 1)
                        } else if (data == vm.res.getString(R.string.six_foot_two_inches)) {
                            vm.onHeightChanged(6, 2)
                        } else if (data == vm.res.getString(R.string.six_foot_three_inches)) {
                            vm.onHeightChanged(6, 3)
                        } else if (data == vm.res.getString(R.string.six_foot_four_inches)) {
                            vm.onHeightChanged(6, 4)
                        } else if (data == vm.res.getString(R.string.six_foot_five_inches)) {
                            vm.onHeightChanged(6, 5)
                        } else if (data == vm.res.getString(R.string.six_foot_six_inches)) {
                            vm.onHeightChanged(6, 6)
                        } else if (data == vm.res.getString(R.string.six_foot_seven_inches)) {
                            vm.onHeightChanged(6, 7)
                        } else if (data == vm.res.getString(R.string.six_foot_eight_inches)) {
                            vm.onHeightChanged(6, 8)
                        } else if (data == vm.res.getString(R.string.six_foot_nine_inches)) {
                            vm.onHeightChanged(6, 9)
                        } else if (data == vm.res.getString(R.string.six_foot_ten_inches)) {
                            vm.onHeightChanged(6, 10)
                        } else if (data == vm.res.getString(R.string.six_foot_eleven_inches)) {
                            vm.onHeightChanged(6, 11)
                        }

                        /*
                        Seven feet:
                         */

                        else if (data == vm.res.getString(R.string.seven_foot_zero_inches)) {
                            // Seven-foot rows end the chain at seven_foot_eleven_inches, (7, 11);
                            // no taller height can reach onHeightChanged from the wheel.
                            vm.onHeightChanged(7, 0)
                        } else if (data == vm.res.getString(R.string.seven_foot_one_inches)) {
                            vm.onHeightChanged(7, 1)
                        } else if (data == vm.res.getString(R.string.seven_foot_two_inches)) {
                            vm.onHeightChanged(7, 2)
                        } else if (data == vm.res.getString(R.string.seven_foot_three_inches)) {
                            vm.onHeightChanged(7, 3)
                        } else if (data == vm.res.getString(R.string.seven_foot_four_inches)) {
                            vm.onHeightChanged(7, 4)
                        } else if (data == vm.res.getString(R.string.seven_foot_five_inches)) {
                            vm.onHeightChanged(7, 5)
                        } else if (data == vm.res.getString(R.string.seven_foot_six_inches)) {
                            vm.onHeightChanged(7, 6)
                        } else if (data == vm.res.getString(R.string.seven_foot_seven_inches)) {
                            vm.onHeightChanged(7, 7)
                        } else if (data == vm.res.getString(R.string.seven_foot_eight_inches)) {
                            vm.onHeightChanged(7, 8)
                        } else if (data == vm.res.getString(R.string.seven_foot_nine_inches)) {
                            vm.onHeightChanged(7, 9)
                        } else if (data == vm.res.getString(R.string.seven_foot_ten_inches)) {
                            vm.onHeightChanged(7, 10)
                        } else if (data == vm.res.getString(R.string.seven_foot_eleven_inches)) {
                            vm.onHeightChanged(7, 11)
                        }

                    }

                    // The height string carries the metric height after the wheel's label
                    // ("5' 10\" (1.78 m)"); the label alone is looked up on the wheel. This block
                    // runs again on every change of that string (a pick included).
                    val label = vm.height.value?.value?.substringBefore(" (")
                    if (vm.getWheelList().contains(label)) {
                        // The current height is on the wheel: its row index becomes
                        // vm.currentIndex. For example, a label at row 40 makes the delayed click
                        // scroll the wheel to 40.
                        vm.currentIndex = vm.getWheelList().indexOf(
                            label ?: vm.res.getString(R.string.five_foot_eight_inches)
                        )

                        // Posts the delayed scroll and hides the loader. Since this runs on every
                        // update, each height change posts one more delayed click.
                        updateWheelInitValue(wheelPickerButton, helper)

                    } else {
                        // Any label not on the wheel, including a null height before the user
                        // loads, falls back to the 5'8" row's index.
                        vm.currentIndex = vm.getWheelList().indexOf(
                            vm.res.getString(R.string.five_foot_eight_inches)
                        )

                        // The scroll is posted before onHeightChanged, so the wheel moves to 5'8"
                        // even if that call leads to another run of this block.
                        updateWheelInitValue(wheelPickerButton, helper)
                        // Sends the fallback through the same path as picking the 5'8" row. If the
                        // height string then changes, the existing comment's rerun finds the label
                        // on the wheel and takes the first branch.
                        vm.onHeightChanged(5, 8)
                    }

                })
            }
        }
    }
}

/**
 * Defers the wheel scroll and the loader hide by 500 ms on the main thread, after the update block
 * has set the wheel's data. The Handler is not kept, so a posted run cannot be cancelled and still
 * fires after the screen leaves.
 */
private fun updateWheelInitValue(wheelPickerButton: AppCompatTextView, helper: DataCollectionHelper) {
    Handler(Looper.getMainLooper()).postDelayed({
        // Runs the click listener set in the update block, which selects vm.currentIndex on the
        // wheel.
        wheelPickerButton.performClick()
            // The loader is hidden only here, after the scroll, so it stays up until the first
            // delayed run completes.
            helper.hideLoader()
    }, 500)
}
