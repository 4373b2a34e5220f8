package com.prilaren.editVersion3.personalInformation

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.prilaren.R
import com.prilaren.dataobjects.advancedFiltering.FilterableInt
import com.prilaren.heightToImperialAndMetricString
import com.prilaren.helper.mutualcommonandnetworking.utils.ftInToCm
import com.prilaren.helper.mutualcommonandnetworking.utils.inToFtIn
import java.util.Date

/**
 * Hands the user's birthdate, age and height to the birthdate and height view models, as the
 * onboarding host does. A null or zero height shows the default five-foot-eight string.
 */
internal fun PersonalInfoFragment.userDataToViewModels(date: Date?, age: Int?, heightIn: FilterableInt?) {
    birthdateViewModel.addBirthdate(date)
    age?.let { birthdateViewModel.addAgeString(getString(R.string.birthdate_years_old, it.toString())) }
    val heightInInt = heightIn?.value ?: 0
    if (heightInInt == 0) {
        heightViewModel.addHeightString(getString(R.string.five_foot_eight_inches))
    } else {
        val (heightFt, inches) = heightInInt.inToFtIn()
        val heightImperial = heightToImperialAndMetricString(heightFt, inches, ftInToCm(heightFt, inches), presenter.res)
        heightViewModel.heightString = heightImperial
        heightViewModel.addHeightString(heightImperial)
    }
}

/**
 * The tools preview: the nav bar over the list built from the tools' cells.
 */
@Composable
internal fun toolsPreviewContent(fragment: PersonalInfoFragment) {
    Column {
        fragment.LocalNavBar()
        fragment.LocalList(fragment.constructToolsList())
    }
}
