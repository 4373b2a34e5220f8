/*
 * Shows the annual report as a swipeable pager of Compose screens, reading the screen list from a
 * view model shared with the host activity. While that list is null or empty, a Lottie loader is
 * shown in place of the pager. Sharing merges two captured images into one bitmap and hands it to
 * the host's interactor, which is present only if the activity implements MainInteractor. Closing
 * pops this fragment off the navigation back stack.
 */
package com.prilaren.annualReport

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.prilaren.C
import com.prilaren.composables.AppPreview
import com.prilaren.composables.HorizontalPagerWithIndicators
import com.prilaren.composables.lottieAnim.LottieLoader
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.combineBitmaps
import com.prilaren.helper.mutualcommonandnetworking.utils.setDarkStatusBar
import com.prilaren.main.MainInteractor
import timber.log.Timber

class AnnualReportFragment : Fragment() {

	/**
	 * Scoped to the activity, so every fragment of the same activity gets this same instance and
	 * its screen list.
	 */
	private val vm: AnnualReportViewModel by activityViewModels()
	/**
	 * Assigned only in onAttach, and only when the host implements MainInteractor; otherwise it
	 * stays uninitialized.
	 */
	lateinit var interactor: MainInteractor
	private lateinit var navController: NavController

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		setup()
		return ComposeView(requireContext()).apply {
			setContent {
				Preview()
			}
		}
	}

	
	private fun setup() {
		activity?.setDarkStatusBar()
		// Must run before any close call, since close depends on navController being initialized.
		navController = findNavController()
	}

	
	@Composable
	private fun Preview() {
		AppPreview {

			// Null until the LiveData emits and while its wrapped value is unset, which leads to
			// the loader branch below.
			val screens = vm.getScreenList().observeAsState().value?.value
			
			if (screens != null) {

				if (screens.isNotEmpty()) {
					// Tracks the selected page so the pager background follows it; choosing dot 2
					// of three sets the background to screens[2].backgroundColor.
					val currentScreen = remember { mutableStateOf(screens[0]) }

					Box(contentAlignment = Alignment.TopStart) {
						
						
						HorizontalPagerWithIndicators(initialPage = 0, pageCount = screens.size, backgroundColor = currentScreen.value.backgroundColor, pagerDotsModifier = Modifier.padding(vertical = AppTheme.spaces.m), completion = {
							currentScreen.value = screens[it]
						}) {
							AnnualReportScreenContent(page = screens[it], vm = vm, onClose = {
								close()
							}, onShare = { brandingImage, pageImage ->
								
								// Sharing is skipped until the host activity has provided the interactor
								if (::interactor.isInitialized) interactor.let { mainInteractor ->

									val brandingBitmap: Bitmap =
										brandingImage.asAndroidBitmap().copy(Bitmap.Config.ARGB_8888, true)

									// Both images are copied into mutable ARGB_8888 bitmaps before
									// they are combined.
									val pageBitmap: Bitmap =
										pageImage.asAndroidBitmap().copy(Bitmap.Config.ARGB_8888, true)

									val list = ArrayList<Bitmap>()
									list.add(brandingBitmap)
									list.add(pageBitmap)
									// The list order puts the first image ahead of the second in
									// the merged bitmap.
									val bitmap = combineBitmaps(list, false)

									Timber.i("combineBitmaps $bitmap")

									val caption = "${"Check out my dating stats from Mutual."} ${C.socialMediaLinks.appLink}"
									mainInteractor.shareImage(bitmap, "Share Mutual Annual Report Stats", caption)
								}
							})
						}
					}
				} else {
					// An empty list shows the same loader as a missing one.
					Column(
						verticalArrangement = Arrangement.Top,
						horizontalAlignment = Alignment.Start
					) {
						LottieLoader()
					}
				}
			} else {
				Column(
					verticalArrangement = Arrangement.Top,
					horizontalAlignment = Alignment.Start
				) {
					LottieLoader()
				}
			}
		}
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		if (context is MainInteractor) {
			interactor = context
			// The tab bar is hidden only for hosts that implement MainInteractor.
			interactor.hideTabBar()
		}
	}


	override fun onStart() {
		super.onStart()
		activity?.let {
			Analytics.setCurrentScreen(
				it,
				"Annual Report",
				null
			)
		}
		// Runs on every start, so returning to this fragment subscribes again.
		vm.subscribeToUser()
	}

	
	fun close() {
		navController.popBackStack()
	}
}
