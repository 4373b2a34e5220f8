/*
 * Runs the main screen's compose bottom sheet and its one-day boost flow. A purchase request goes
 * through boostPurchasingViewModel, and HandleBottomSheetLaunchedEffects turns that model's state
 * and error streams into side effects. On success a toast is shown, the sheet closes and premium
 * status is fetched again through accountViewModel. A status check, gated by shared-preference
 * flags, pushes boost status and time-frame results into both view models and opens the completion
 * sheet at most once. The companion starts the screen as a fresh task that carries deep-link
 * extras.
 */
package com.prilaren.main

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import com.clevertap.android.sdk.CTInboxListener
import com.prilaren.R
import com.prilaren.account.AccountViewModel
import com.prilaren.actionSheet.ActionSheetInteractor
import com.prilaren.addDeepLinkExtras
import com.prilaren.billing.BillingInteractor
import com.prilaren.boost.BoostPurchasingViewModel
import com.prilaren.boost.completed.BoostCompletedViewModel
import com.prilaren.boost.isBoostCompleted
import com.prilaren.composables.AppPreview
import com.prilaren.databinding.ActivityNewMainBinding
import com.prilaren.dataobjects.BoostCurrentStatus
import com.prilaren.dataobjects.BoostScreen
import com.prilaren.filters.dataCollection.ApplyFiltersDataCollectionInteractor
import com.prilaren.helper.mutualcommonandnetworking.utils.KeyboardVisibilityListener
import com.prilaren.home.coachmarkPermission.CoachMarkPermissionInteractor
import com.prilaren.notesPaywall.NotesBoostsPaywallInteractor
import com.prilaren.settings.DeleteAccountInteractor
import java.util.ArrayList
import timber.log.Timber

// This file holds one section of the NewMainActivity class, covering the compose bottom sheet
// setup, the one-day boost purchase and status checks, and the companion factory for launching
// the screen. Members used here but declared in other sections of the class:
//   fun getPref(): SharedPreferences
//   fun openComposeBottomSheet(screen: BoostScreen)
//   fun onCloseComposeBottomSheet()
class NewMainActivity : FragmentActivity(), MainPresenter.View, BillingInteractor,
	MainInteractor, ActionSheetInteractor, NotesBoostsPaywallInteractor, EditProfileInteractor,
	ApplyFiltersDataCollectionInteractor, KeyboardVisibilityListener, DeleteAccountInteractor,
	CoachMarkPermissionInteractor, CTInboxListener {
	// region - Objects constants
	private lateinit var accountViewModel: AccountViewModel
	/**
	 * When this is null, setupComposeBottomSheet silently does nothing.
	 */
	var binding: ActivityNewMainBinding? = null
	lateinit var boostCompletedViewModel: BoostCompletedViewModel
	/**
	 * Both view models must be assigned before the purchase, effect or status-check methods run,
	 * or Kotlin throws UninitializedPropertyAccessException.
	 */
	lateinit var boostPurchasingViewModel: BoostPurchasingViewModel

	// endregion

	// region - Companion

	companion object {
		fun startFirstTimeUserFlow(context: Context, intentWithExtras: Intent) {
			val intentFirstTimeUser = Intent(context, NewMainActivity::class.java)
			// CLEAR_TASK only takes effect together with NEW_TASK; together they clear the
			// existing task, so this screen becomes its root and Back does not return to the
			// caller.
			intentFirstTimeUser.flags =
				Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
			intentFirstTimeUser.addDeepLinkExtras(intentWithExtras)
			context.startActivity(intentFirstTimeUser)
		}
	}

	//endregion

	//region - Compose BottomSheet

	private fun setupComposeBottomSheet() {
		binding?.composeBottomSheet?.apply {
			// The composition is disposed when the view tree's lifecycle owner is destroyed, not
			// when the view detaches.
			setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
			setContent {
				AppPreview {
					setupComposeBottomSheetContent(this@NewMainActivity)
				}
			}
		}
	}

	@Composable
	fun HandleBottomSheetLaunchedEffects() {
		val boostUiData by boostPurchasingViewModel.boostState.collectAsState()
		// Keyed on action alone, so the effect restarts only when action changes; updates to other
		// state fields with the same action do not rerun it.
		LaunchedEffect(boostUiData.action) {
			boostStateEffect(boostUiData, this@NewMainActivity)
		}
		// observeAsState yields null before the first emission, and the second value unwraps the
		// inner payload, so the effect is keyed on the inner error.
		val error = boostPurchasingViewModel.error.observeAsState().value?.value
		LaunchedEffect(error) {
			errorEffect(error, this@NewMainActivity)
		}
	}

	fun purchaseOneDayBoost() {
		// Taps made while a purchase is already in progress are dropped.
		if (!boostPurchasingViewModel.isPurchasing) {
			boostPurchasingViewModel.onPurchase(
				"app.mutual.android.profileboost.1day.2025.1", this@NewMainActivity
			)
		}
	}

	fun onOneDayBoostPurchaseSuccess() {
		// The duration argument is "24" joined to the localized hour abbreviation.
		Toast.makeText(
			this,
			getString(
				R.string.boost_purchase_successful,
				"24" + getString(R.string.general_hour_abbreviation)
			),
			Toast.LENGTH_LONG
		).show()
		onCloseComposeBottomSheet()
		// Fetching premium again refreshes the account state after the purchase.
		accountViewModel.getPremium("accountFrag.onResume", true)
	}

	private fun checkOneDayBoostStatus(boostCurrentStatus: BoostCurrentStatus?) {
		// The preference defaults to false, so nothing runs unless the flag was stored as true.
		if (getPref().getBoolean("24_hour_boost_enabled", false)) {
			Timber.i("billingManager get premium called")
			// if boost completion has not been checked yet, only then we should do isBoostCompleted
			if (!getPref().getBoolean("boost_completion_checked", false)) {
				Timber.i("billingManager get premium called")
				// A null status skips the whole check and leaves the checked flag false, so a
				// later call with a status tries again.
				boostCurrentStatus?.let { status ->
					Timber.i("billingManager get premium called status $status")
					// Both callbacks write the same value to both view models, keeping them in
					// step.
					val isBoostCompleted = isBoostCompleted(status, update = { boostStatus ->
						boostPurchasingViewModel.updateStatus(boostStatus)
						accountViewModel.updateStatus(boostStatus)
					},
						updateTimeFrame = { withInTimeFrame ->
							boostPurchasingViewModel.updateIsWithinTimeFrame(withInTimeFrame)
							accountViewModel.updateIsWithinTimeFrame(withInTimeFrame)
						}
					)
					Timber.i("billingManager newBoostFeature.connected isBoostCompleted $isBoostCompleted status $status")
					if (isBoostCompleted) {
						// This is written only when the boost is complete; after that, later calls
						// stop at the earlier check.
						getPref().edit {
							putBoolean("boost_completion_checked", true)
						}
						if (!getPref().getBoolean("boost_complete_screen_shown_once", false)
						) {
							// The shown-once flag is saved before the sheet opens, so the
							// completion screen is not shown again on later checks.
							getPref().edit {
								putBoolean("boost_complete_screen_shown_once", true)
							}
							// The stats fetch starts before the sheet opens, and its result
							// callback is empty.
							boostCompletedViewModel.getBoostStats { }
							openComposeBottomSheet(BoostScreen.COMPLETION)
						}
					}
				}
			}
		}
	}
	//endregion

	// region - CleverTap Inbox Listener ---------------------------------------------------------------------------------------------

	override fun inboxMessagesDidUpdate() {
	}

	// endregion ---------------------------------------------------------------------------------------------

	//region - Billing Interactor

	override fun onBillingServiceDisconnected() {
	}

	/**
	 * Purchase updates from this callback are ignored here.
	 */
	override fun onPurchasesUpdated(responseCode: Int, list: ArrayList<String>) {
	}

	//endregion


}
