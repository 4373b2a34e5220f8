/*
 * Hosts the app's navigation fragments and three bottom sheets laid over them: a report sheet and
 * two paywall sheets, one for boosts and one for notes. Fragments call back into it through the
 * interactor interfaces it implements. Each sheet is opened in a fixed order: its reused fragment
 * is reset and configured by assigning fields, then its container is made visible, then its
 * BottomSheetBehavior opens it on the scroll view. Follow-up actions reach the right screen by
 * reading the NavController's current destination label, or by searching the nav host's child
 * fragments for the matching type. The lateinit fragments, navController and speedDatingViewModel
 * must be set before any of these callbacks run.
 */
package com.prilaren.main

import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.clevertap.android.sdk.CTInboxListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prilaren.R
import com.prilaren.actionSheet.ActionSheetInteractor
import com.prilaren.actionSheet.ActionSheetState
import com.prilaren.billing.BillingInteractor
import com.prilaren.databinding.ActivityNewMainBinding
import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.editProfile.personalInformation.PersonalInfoFragment
import com.prilaren.filters.FiltersFragment
import com.prilaren.filters.dataCollection.ApplyFiltersDataCollectionInteractor
import com.prilaren.filters.dataCollection.distanceSlider.DistanceFilterViewModelInterface
import com.prilaren.filters.dataCollection.distanceSlider.PotentialsDistanceFiltersViewModel
import com.prilaren.filters.dataCollection.distanceSlider.SpeedDatingDistanceFiltersViewModel
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.utils.KeyboardVisibilityListener
import com.prilaren.helper.mutualcommonandnetworking.utils.close
import com.prilaren.helper.mutualcommonandnetworking.utils.hideKeyboard
import com.prilaren.helper.mutualcommonandnetworking.utils.open
import com.prilaren.home.coachmarkPermission.CoachMarkPermissionInteractor
import com.prilaren.notesPaywall.NotesBoostsPaywallFragment
import com.prilaren.notesPaywall.NotesBoostsPaywallFragment.NoteBoostPaywallEntrance
import com.prilaren.notesPaywall.NotesBoostsPaywallInteractor
import com.prilaren.notesPaywall.PaywallConfigurationEnum
import com.prilaren.settings.DeleteAccountInteractor
import com.prilaren.speedDating.viewModel.SpeedDatingViewModel
import com.prilaren.unmatch.UnmatchFragment
import com.pusher.client.channel.PrivateChannel
import timber.log.Timber

class NewMainActivity : FragmentActivity(), MainPresenter.View,
		BillingInteractor, MainInteractor, ActionSheetInteractor,
		NotesBoostsPaywallInteractor, EditProfileInteractor, CoachMarkPermissionInteractor,
		KeyboardVisibilityListener, CTInboxListener, DeleteAccountInteractor,
		 ApplyFiltersDataCollectionInteractor {
	
	///////////////////////////
	// MAIN VAR
	///////////////////////////
	
	private lateinit var navController: NavController
	/**
	 * The same instance is reused on every open, so openReport resets its views each time.
	 */
	private lateinit var reportFragment: UnmatchFragment
	/**
	 * The boosts and notes paywalls are two separate instances of one fragment class, and each
	 * drives its own bottom sheet.
	 */
	private lateinit var boostsPaywallFragment: NotesBoostsPaywallFragment
	private lateinit var notesPaywallFragment: NotesBoostsPaywallFragment
	
	//region Bottom Sheets
	private var reportBottomSheetBehavior: BottomSheetBehavior<*>? = null
	/**
	 * Every call on these behaviours uses ?., so while one is null, opening or closing its sheet
	 * does nothing.
	 */
	private var boostsPaywallBottomSheetBehavior: BottomSheetBehavior<*>? = null
	private var notesPaywallBottomSheetBehavior: BottomSheetBehavior<*>? = null
	//endregion
	
	private var otherUser: PotentialMatch? = null
	/**
	 * Stays MALE until a paywall overload that takes a potential match records the gender passed
	 * in.
	 */
	private var usersGender = Gender.MALE
	private var commentMedia: CommentModalMedia? = null
	/**
	 * reopenActionSheet passes this unchanged to openActionSheet as the last argument.
	 */
	private var typeForDisablingCellsInActionSheet: PaywallConfigurationEnum? = null
	
	/**
	 * Nullable and public, and every access here goes through ?., so view updates are skipped
	 * while it is unset.
	 */
	var binding: ActivityNewMainBinding? = null
	
	// Chat stuff
	private var chatChannel: PrivateChannel? = null
	
	// Speed dating stuff
	private lateinit var speedDatingViewModel: SpeedDatingViewModel
	
	/**
	 * getViewModel hands these out but never creates them, so it returns null while they are
	 * unset.
	 */
	private var distanceSliderViewModel: PotentialsDistanceFiltersViewModel? = null
	private var speedDatingDistanceSliderViewModel: SpeedDatingDistanceFiltersViewModel? = null
	
	
	///////////////////////////
	// REPORT
	///////////////////////////
	
	override fun finishUnmatchingOrBlocking(userId: String) {
		// If there is no current destination, nothing happens.
		navController.currentDestination?.also { destination ->
			Timber.e("JaneDoe finishUnmatchingOrBlocking currentDestination $destination")
			// Labels are matched as strings. Three come from string resources and so follow the
			// locale, while "View Profile" is a literal. Any other label falls through with no
			// action.
			when (destination.label) {
				getString(R.string.tab_bar_label_home) -> {
					getHomeFragment()?.finishUnmatchingOrBlocking()
				}
				getString(R.string.chat_chat_page_title) -> {
					Timber.e("JaneDoe chat fragment")
					getChatFragment()?.finishUnmatchingOrBlocking()
				}
				"View Profile" -> getViewProfileFragment()?.finishUnmatchingOrBlocking()
				getString(R.string.speed_dating_incoming_request) -> {
					// Only this branch uses userId. It removes the user from the visible speed
					// dating list before the incoming request screen closes.
					speedDatingViewModel.removeVisibleUser(userId)
					getSpeedDatingIncomingRequestFragment()?.close()
				}
			}
		}
	}
	
	override fun closeReport() {
		// The keyboard is hidden before the sheet closes, because the report form contains a
		// reason text field.
		hideKeyboard()
		reportBottomSheetBehavior?.close()
		
		navController.currentDestination?.also { destination ->
			when (destination.label) {
				// The tab bar is brought back only on home and the chat list. Other destinations
				// keep their current state.
				getString(R.string.tab_bar_label_home),
				getString(R.string.tab_bar_label_chat_list),
				-> {
					showTabBar()
				}
			}
		}
		
		// Restores ADJUST_RESIZE, undoing the ADJUST_PAN that openReport set.
		window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
	}
	
	override fun openReport(
		userId: String,
		matched: Boolean,
		unmatch: Boolean,
		isReportingFromVideo: Boolean,
		admirerToBlock: PotentialMatch?, isArchived: Boolean,
	) {
		Timber.e("JaneDoe openReport $userId")
		// While the report is open, the keyboard pans the window instead of resizing the layout.
		window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
		// This writes to the fragment's binding directly, so the fragment's view must already
		// exist when a report is opened.
		reportFragment.otherUserId = userId
		reportFragment.isArchived = isArchived
		reportFragment.matched = matched
		reportFragment.unmatch = unmatch
		reportFragment.isReportingFromVideoChat = isReportingFromVideo
		// Resets the sheet to its form: the form is shown, the submitted page is hidden, the
		// reason is cleared and inappropriateBio is selected. Without this, a previous report's
		// state would still show.
		reportFragment.binding.mainPageGroup.visibility = View.VISIBLE
		reportFragment.binding.reportSubmitted.root.visibility = View.GONE
		reportFragment.binding.reasonEditText.setText("")
		reportFragment.binding.radioGroup.check(R.id.inappropriateBio)
		
		binding?.reportContainer?.visibility = View.VISIBLE
		binding?.reportScroll?.also { reportScroll ->
			reportBottomSheetBehavior?.open(reportScroll)
		}
	}
	
	private fun updatePremiumOnHomeScreen() {
		getHomeFragment()?.invalidatePremium()
	}
	
	override fun onPremiumPurchaseSuccess(fromCheckPurchase: Boolean) {
		// Hides the out-of-daily-swipes screen and stops it from being shown again.
		getHomeFragment()?.also { homeFragment ->
			homeFragment.hideOutOfDailySwipesFragment(true)
			homeFragment.setShouldShowOutOfDailySwipes(false)
		}
		updatePremiumOnHomeScreen()
		
		// A success that came from a purchase check does not start another purchase check.
		if (!fromCheckPurchase) {
			checkPurchasesMade()
		}
	}
	
	///////////////////////////
	// CHAT
	///////////////////////////
	override fun getChatChannel(): PrivateChannel? {
		// Returns the current channel, or null if none is set.
		return chatChannel ?: null
	}
	
	///////////////////////////
	// BOOSTS PAYWALL
	///////////////////////////
	
	override fun openBoostsPaywall(
		gender: Gender,
		entrance: NoteBoostPaywallEntrance,
	) {
		// This event goes to three trackers every time the sheet opens.
		Analytics.track("boosts_paywall_view",
			listOf(AnalyticsTrackerSelector.FIREBASE, AnalyticsTrackerSelector.LEANPLUM, AnalyticsTrackerSelector.CLEVERTAP))
		
		// Each open starts from a clean state. success is cleared and any previous billing
		// connection is ended before setBillingMangr runs, and entrance is assigned before that
		// call.
		boostsPaywallFragment.success = false
		boostsPaywallFragment.billingManager?.endConnection()
		boostsPaywallFragment.gender = gender
		boostsPaywallFragment.getPremiumBalance()
		boostsPaywallFragment.setCount()
		boostsPaywallFragment.entrance = entrance
		boostsPaywallFragment.setBillingMangr()
		
		binding?.boostPaywallContainer?.visibility = View.VISIBLE
		binding?.boostPaywallScroll?.also { boostPaywallScroll ->
			boostsPaywallBottomSheetBehavior?.open(boostPaywallScroll)
		}
	}
	
	override fun openBoostsPaywall(
		gender: Gender,
		potentialMatch: PotentialMatch,
		media: CommentModalMedia?,
		actionSheetState: ActionSheetState,
		entrance: NoteBoostPaywallEntrance,
	) {
		// Sets the action sheet state on the fragment, then delegates to the shorter overload,
		// which assigns the same entrance again.
		boostsPaywallFragment.actionSheetState = actionSheetState
		boostsPaywallFragment.entrance = entrance
		openBoostsPaywall(gender, entrance)
		
		// The match, gender and media are stored only after the sheet has opened.
		otherUser = potentialMatch
		usersGender = gender
		commentMedia = media
	}
	
	override fun openNotesPaywall(
		gender: Gender,
		potentialMatch: PotentialMatch,
		media: CommentModalMedia?,
		actionSheetState: ActionSheetState,
		entrance: NoteBoostPaywallEntrance,
	) {
		// Works the same way as the boosts overload, but for the notes paywall fragment.
		notesPaywallFragment.actionSheetState = actionSheetState
		notesPaywallFragment.entrance = entrance
		openNotesPaywall(gender, entrance)
		
		otherUser = potentialMatch
		usersGender = gender
		commentMedia = media
	}
	
	///////////////////////////
	// NOTES PAYWALL
	///////////////////////////
	override fun openNotesPaywall(
		gender: Gender,
		entrance: NoteBoostPaywallEntrance,
	) {
		Analytics.track("notes_paywall_view",
			listOf(AnalyticsTrackerSelector.FIREBASE, AnalyticsTrackerSelector.LEANPLUM, AnalyticsTrackerSelector.CLEVERTAP))
		
		notesPaywallFragment.success = false
		notesPaywallFragment.billingManager?.endConnection()
		notesPaywallFragment.gender = gender
		notesPaywallFragment.getPremiumBalance()
		notesPaywallFragment.setCount()
		notesPaywallFragment.entrance = entrance
		notesPaywallFragment.setBillingMangr()
		
		// The paid notes name is placed into the incentive template. The result is written only if
		// the fragment's binding is present.
		val premiumText = notesPaywallFragment.getString(R.string.premium_upgrade_incentive_notes_weekly_new_plural,
			notesPaywallFragment.getString(R.string.paid_notes_name))
		notesPaywallFragment.binding?.premiumText?.text = premiumText
		
		binding?.notePaywallContainer?.visibility = View.VISIBLE
		binding?.notesPaywallScroll?.also { notesPaywallScroll ->
			notesPaywallBottomSheetBehavior?.open(notesPaywallScroll)
		}
	}
	
	/**
	 * Rebuilds the action sheet with null as its fourth argument and the stored disabling type as
	 * its last.
	 */
	private fun reopenActionSheet(
		commentMedia: CommentModalMedia?,
		gender: Gender,
		potentialMatch: PotentialMatch?,
		actionSheetState: ActionSheetState,
	) {
		openActionSheet(commentMedia, gender, actionSheetState, null,
			potentialMatch, typeForDisablingCellsInActionSheet)
	}
	
	/**
	 * Searches only the direct children of the nav host. It returns the first
	 * PersonalInfoFragment, or null if the nav host is missing or has none.
	 */
	private fun getPersonalInfoFragment(): PersonalInfoFragment? {
		supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.also { nav_host ->
			nav_host.fragments.forEach { fragment: Fragment? ->
				if (fragment is PersonalInfoFragment) {
					return fragment
				}
			}
		}
		
		return null
	}
	
	/**
	 * This no-argument overload refreshes the preferences screen, while the overload that takes
	 * fromCheckPurchase refreshes home.
	 */
	override fun onPremiumPurchaseSuccess() {
		updatePremiumOnPreferencesScreen() // Preferences Screen
	}
	
	///////////////////////////
	// PREFERENCES SCREEN / APPLY FILTERS DATA COLLECTION
	///////////////////////////
	//region Preferencces Screen
	private fun getPreferencesFragment(): FiltersFragment? {
		// Uses the same nav host child search as above, here for FiltersFragment.
		supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.also { nav_host ->
			nav_host.fragments.forEach { fragment: Fragment? ->
				if (fragment is FiltersFragment) {
					return fragment
				}
			}
		}
		
		return null
	}
	
	/**
	 * Picks the speed dating or potentials slider model and calls getPremium on it before
	 * returning it. The reassignment stores the same object back in its field.
	 */
	override fun getViewModel(isInSpeedDating: Boolean): DistanceFilterViewModelInterface? {
		return if (isInSpeedDating) {
			speedDatingDistanceSliderViewModel?.also { speedDatingViewModel ->
				speedDatingViewModel.getPremium()
				speedDatingDistanceSliderViewModel = speedDatingViewModel
			}
		} else {
			distanceSliderViewModel?.also { dsVM ->
				dsVM.getPremium()
				distanceSliderViewModel = dsVM
			}
		}
	}
	/**
	 * Forwarded to the preferences fragment; it does nothing when that fragment is not in the nav
	 * host.
	 */
	override fun setPeekHeight(peekHeight: Double) {
		getPreferencesFragment()?.setPeekHeightForBottomSheet(peekHeight)
	}
	
	/**
	 * Also a no-op when no FiltersFragment is found.
	 */
	override fun openWardhop() {
		getPreferencesFragment()?.openWardhop()
	}
	//endregion
	
	override var onApplyFiltersDataCollectionBackPressedAlternative: (() -> Unit)? = null
	
	/**
	 * Closes the data-collection sheet only when the preferences fragment is present.
	 */
	override fun closeApplyFilters() {
		getPreferencesFragment()?.closeDataCollectionBottomSheet()
	}
}
