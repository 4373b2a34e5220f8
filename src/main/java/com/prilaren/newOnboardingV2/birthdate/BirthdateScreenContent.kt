/*
 * Draws the birthdate step from four BirthdateViewModel LiveData values, each wrapping a state
 * whose value is read here. The picker is filled from the view model once per view. The age text
 * and continue button follow the current state on every recomposition.
 */
package com.prilaren.newOnboardingV2.birthdate

import android.widget.DatePicker
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import com.prilaren.R
import com.prilaren.composables.XMLView
import com.prilaren.composables.buttons.ButtonBasedOnType
import com.prilaren.composables.buttons.ButtonItem
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

/**
 * The birthdate step's body: the date picker, set from the user's birthdate (or 25 years back),
 * the age it gives once shown, and the continue button.
 */
@Composable
internal fun BirthdateScreenContent(vm: BirthdateViewModel, onContinue: () -> Unit, onDone: () -> Unit) {
    // Each read is null until the LiveData first delivers, so the ?.value chains below fall back
    // to no date, a hidden age and a disabled button.
    val birthdate = vm.birthdate.observeAsState()
    val age = vm.age.observeAsState()
    val ageIsVisible = vm.ageIsVisible.observeAsState()
    val continueButtonEnabled = vm.continueButtonEnabled.observeAsState()

    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.spaces.xxL)) {
        XMLView(modifier = Modifier.fillMaxWidth(), layoutId = R.layout.item_birthday_spinner) {
            val picker = it.findViewById<DatePicker>(R.id.date_picker)
            // Set once: later recompositions keep the date the user picked.
            if (picker.tag == null) {
                // Any non-null tag on the picker counts as already filled.
                picker.tag = true
                populateBirthdate(birthdate.value?.value, picker, vm)
            }
        }
        // Only an exact true shows the age; null and false both hide it.
        if (ageIsVisible.value?.value == true) {
            Text(
                text = age.value?.value ?: "",
                style = AppTheme.typography.h5,
                color = AppTheme.colors.textPrimary,
            )
        }
        ButtonBasedOnType(
            item = ButtonItem(
                enabled = continueButtonEnabled.value?.value == true,
                onClick = onContinue,
            ),
        )
    }
}
