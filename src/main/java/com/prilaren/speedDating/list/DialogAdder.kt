/*
 * Returns a bound reference to this view model's addDialog, letting callers hand over dialogs
 * without holding the view model.
 */
package com.prilaren.speedDating.list

import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog

fun SpeedDatingListViewModel.dialogAdder(): (AlertDialog) -> Unit = this::addDialog
