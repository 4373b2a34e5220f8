/*
 * A private extension that forwards an AlertDialog to PersonalInfoViewModel.addDialog.
 */
package com.prilaren.editProfile.personalInformation

import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog

private fun PersonalInfoViewModel.addDialogToPersonalInfo(dialog: AlertDialog) = this.addDialog(dialog)
