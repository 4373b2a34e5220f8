/*
 * A private extension that forwards an AlertDialog to BirthdateViewModel.addDialog and returns
 * that call's result.
 */
package com.prilaren.editProfile.personalInformation

import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.onboarding.birthdate.BirthdateViewModel

private fun BirthdateViewModel.addDialogToBirthdate(dialog: AlertDialog) = this.addDialog(dialog)
