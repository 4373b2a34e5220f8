/*
 * Shows the birthdate step for both onboarding and personal-info editing. It drives a native
 * DatePicker, and each picked day reaches BirthdateViewModel as an age plus a timestamp.
 * BirthdateScreen launches a one-time setup effect and a separate back-completion effect, and both
 * of its buttons end in vm.finish. populateBirthdate starts the picker on the stored date or on a
 * default date, and routes later changes through populateValue. BirthdateScreenBottomSheet reuses
 * the screen inside a fixed-size frame.
 */
package com.prilaren.newOnboardingV2.birthdate

import android.widget.DatePicker
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.prilaren.composables.AppPreview
import com.prilaren.composables.navGraphs.OnboardingNavGraph
import com.prilaren.composables.navGraphs.PersonalInfoNavGraph
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.dataobjects.advancedFiltering.birthdateScreen
import com.prilaren.editVersion3.personalInformation.dataCollection.DataCollectionHelper
import com.prilaren.editVersion3.personalInformation.dataCollection.PersonalInfoDataCollectingViewModel
import com.prilaren.getDate
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.getAge
import com.prilaren.helper.mutualcommonandnetworking.utils.getFormattedDate
import com.prilaren.newOnboardingV2.OnboardingFlow
import java.util.Calendar
import java.util.Date

@OnboardingNavGraph
@Composable
fun BirthdateScreen(
    modifier: Modifier = Modifier,
    screen: ProfileScreen = birthdateScreen,
    onboardingViewModel: OnboardingFlow? = null,
    dataCollector: PersonalInfoDataCollectingViewModel? = null,
    vm: BirthdateViewModel = viewModel(),
    helper: DataCollectionHelper
) {
    AppPreview {
        Surface(modifier = modifier, color = AppTheme.colors.background) {
            // The Unit key runs this once when the screen enters composition, not on each
            // recomposition. isNewUser is true only when an onboarding flow was passed in.
            LaunchedEffect(Unit) {
                vm.isNewUser = onboardingViewModel != null
                onboardingViewModel?.addContinueButtonVisible(true)
                vm.getUser(
                    screen,
                    onboardingViewModel
                )
                // A null title or icon id leaves the helper's current header unchanged.
                screen.headerTitleId?.let {
                    helper.setTitle(it)
                }
                screen.headerIcon30Id?.let {
                    helper.setIcon(it)
                }
                // The picker is set by now (the content composed with this effect); the loader
                // that personal info shows as it opens this sheet would otherwise cover it.
                helper.hideLoader()
            }

            // This runs as its own coroutine, so it does not wait for the setup effect above.
            LaunchedEffect(Unit) {
                birthdateBackCompletionEffect(dataCollector, vm, onboardingViewModel, helper)
            }

            // Continue and Done share the same finish call, so both exits behave identically.
            BirthdateScreenContent(
                vm,
                onContinue = { vm.finish(onboardingViewModel, helper, dataCollector) },
                onDone = { vm.finish(onboardingViewModel, helper, dataCollector) }
            )
        }
    }
}


internal fun populateBirthdate(originalBirthdate: Date?,datePicker: DatePicker,vm:BirthdateViewModel){
    run {
        if (originalBirthdate != null) {
            val cal = Calendar.getInstance()
            cal.time = originalBirthdate
            // Calendar.MONTH is zero-based and DatePicker.init also expects a zero-based month, so
            // the values pass through unchanged. The listener then forwards every later change the
            // user makes.
            datePicker.init(
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH),
                DatePicker.OnDateChangedListener { picker, year, monthOfYear, dayOfMonth -> populateValue(year,monthOfYear,dayOfMonth,vm) })
            // On this branch onAgeChanged is not called until the user moves the picker, so only
            // the formatted string is set up front.
            vm.birthdayString = originalBirthdate.getFormattedDate()
        } else {

            //Else default to 25 years ago
            val cal = Calendar.getInstance()
            // The default keeps today's month and day in the year 25 years earlier.
            val year = cal.get(Calendar.YEAR) - 25
            val month = cal.get(Calendar.MONTH)
            val day = cal.get(Calendar.DAY_OF_MONTH)
            datePicker.init(
                year,
                month,
                day,
                DatePicker.OnDateChangedListener { picker, year, monthOfYear, dayOfMonth -> populateValue(year,monthOfYear,dayOfMonth,vm) })
            // DatePicker.init does not call the listener for its starting date, so the default is
            // pushed to the view model explicitly.
            populateValue(year, month, day,vm)
        }
    }
}

/**
 * The picked day is passed to both getAge and getDate; keep the two calls matching so the age
 * and the timestamp describe the same date.
 */
private fun populateValue(year: Int, monthOfYear: Int, dayOfMonth: Int,vm: BirthdateViewModel){

    // monthOfYear arrives zero-based from DatePicker or Calendar.
    val age = getAge(year, monthOfYear, dayOfMonth)
    val birthdayTimeStamp = getDate(year, monthOfYear, dayOfMonth)
    vm.onAgeChanged(age,birthdayTimeStamp)
}

@PersonalInfoNavGraph
@Composable
fun BirthdateScreenBottomSheet(
    screen: ProfileScreen = birthdateScreen,
    onboardingViewModel: OnboardingFlow? = null,
    dataCollector: PersonalInfoDataCollectingViewModel?,
    vm: BirthdateViewModel = viewModel(),
    helper: DataCollectionHelper

) {

    // This frame is 600dp tall and shifted up 15dp, and every other argument is passed through
    // unchanged. Because onboardingViewModel defaults to null, the screen treats the user as
    // existing unless a flow is given.
    BirthdateScreen(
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
