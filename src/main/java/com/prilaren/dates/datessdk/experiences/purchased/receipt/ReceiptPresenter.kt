/*
 * Holds the receipt state and pushes each new value to the view only while started. It also
 * decides whether a loaded manager photo needs a second load.
 */
package com.prilaren.dates.datessdk.experiences.purchased.receipt

import com.prilaren.dates.datessdk.experiences.purchased.redeem.RedeemAndReceiptState
import com.prilaren.models.Photo
import javax.inject.Inject

/**
 * Used by [ReceiptFragment]
 */
class ReceiptPresenter @Inject constructor(private val view: View) {
	var started = false
	var state = RedeemAndReceiptState()
		get() {
			return field
		}
		set(value) {
			field = value
			// A value set while stopped is stored, but it reaches the view only on a later
			// assignment after onStart.
			if (started) view.updateState(value)
		}

	fun onStart() {
		started = true
	}

	fun onStop() {
		started = false
	}

	fun markManagerPhotoLoaded(isFirstLoad: Boolean) {
		if (isFirstLoad) view.doSecondLoadManagerPhoto(state.managerPhoto)
		else state = state.copy(managerPhotoLoaded = true)
	}

	interface View {
		fun doSecondLoadManagerPhoto(photo: Photo?)
		fun updateState(state: RedeemAndReceiptState)
	}
}
