package com.prilaren.home

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.prilaren.R
import com.prilaren.activity.LocationPermissionActivity
import com.prilaren.ads.AdInteractor
import com.prilaren.ads.model.Ad
import com.prilaren.ads.model.DeepLinkType
import com.prilaren.ads.ui.AdSwipeItem
import com.prilaren.ads.ui.AdView
import com.prilaren.commentModal.CommentModalInteractor
import com.prilaren.commentModal.reminders.RemindersInteractor
import com.prilaren.databinding.FragmentHomeBinding
import com.prilaren.dataobjects.User
import com.prilaren.dates.datessdk.zeroLatLng.ZeroLatLngActivity
import com.prilaren.dialogFragments.SeeWhoLikesMeMoreOptionsInteractor
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.setDefaultWindowInsets
import com.prilaren.helper.mutualcommonandnetworking.utils.verifySocialMediaIsInstalled
import com.prilaren.home.coachmarkPermission.CoachMarkPermissionInteractor
import com.prilaren.main.adapter.FilterSuggestionListAdapter
import com.prilaren.moreInfo.aboutUser.AboutUserFragment
import com.prilaren.ui.fragments.DoubleTakeFragInteractor
import com.prilaren.ui.fragments.SwipeFragment
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class HomeFragment : Fragment()
        , SwipeFragment.InteractionListener
        , AboutUserFragment.InteractionListener
        , AdView
        , HomePresenter.View
        , FilterSuggestionListAdapter.Activity
        , SeeWhoLikesMeMoreOptionsInteractor
        , DoubleTakeFragInteractor
        , CommentModalInteractor
        , RemindersInteractor
        , CoachMarkPermissionInteractor
 {

     @Inject
     @Named("user__id")
     lateinit var signedInUserId: String

    private var swipeFragment: SwipeFragment? = null

    private var binding: FragmentHomeBinding? = null

    private var adOnlyMode = false
    private var adIsShowing = false
    private var adMobSwipeAdShowing = false

    private var noMoreProfilesShouldShow = false
    private var locationResetAttempted = false
    private var oopShowingWhenFreeDoubleTakeHappened = false

    private lateinit var locationPermissionActivityResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var grantLocationPermissionResultLauncher: ActivityResultLauncher<Array<String>>

    override fun handleGetPotentialMatchFail(code: Int) {
        // Guard so getString and dialogs are only used while attached to a running activity.
        if (isAdded && activity != null && activity!!.isRunning()) {
            var title: String? = null
            var message: String? = null
            when (code) {
                400 -> {
                    title = getString(R.string.potential_matches_400_title)
                    message = getString(R.string.potential_matches_400_message)
                }
                401 -> {
                    title = getString(R.string.potential_matches_401_title)
                    message = getString(R.string.potential_matches_401_message)
                }
                403 -> {
                    title = getString(R.string.potential_matches_403_title)
                    message = getString(R.string.potential_matches_403_message)
                }
                404 -> {
                    title = getString(R.string.potential_matches_404_title)
                    message = getString(R.string.potential_matches_404_message)
                }
                500 -> {
                    title = getString(R.string.potential_matches_500_title)
                    message = getString(R.string.potential_matches_500_message)
                }
                503 -> {
                    title = getString(R.string.potential_matches_503_title)
                    message = getString(R.string.potential_matches_503_message)
                }
            }
            // Rechecked because the fragment may detach or the activity stop between the earlier
            // check and this point.
            if (isAdded && activity != null && activity!!.isRunning()) {
                activity?.runOnUiThread {
                    // Only the status codes listed above get a dialog; any other code leaves title
                    // and message null, so no dialog shows, but out-of-profiles handling below
                    // still runs.
                    if (!title.isNullOrEmpty() && !message.isNullOrEmpty() && context != null) {
                        val dialog = AlertDialog.Builder(
                            context!!,
                            R.style.MyDialogTheme
                        )
                            .setTitle(title)
                            .setMessage(message)
                            .setPositiveButton(R.string.ok, null)
                            .create()
                        if (isAdded && activity != null && !activity!!.isFinishing) {
                            dialog.window?.setDefaultWindowInsets()
                            dialog.show()
                        }
                    }
                }
            }
            if (isAdded && activity != null && activity!!.isRunning()) {
                activity?.runOnUiThread {
                    // While an AdMob swipe ad is on screen, out of profiles is deferred: the flag
                    // is picked up and cleared by prepScreenForAdMobAdExit.
                    if (adMobSwipeAdShowing) {
                        // Out of profiles is shown once the ad has exited
                        noMoreProfilesShouldShow = true
                    } else {
                        showNormalOutOfProfiles()
                        Timber.i("Anna1234 handleGetPotentialMatchFail out of profile showing")
                        // With no ad showing, this restores the top bar and the like/dislike views
                        // around the out-of-profiles screen.
                        prepScreenForAdMobAdExit()


                        //Bring the Out of Profiles Dark Fade layout and the top bar to the front
                        binding?.outOfProfilesInclude?.darkFadeLayout?.bringToFront()
                        binding?.topBar?.bringToFront()

                    }
                    // Runs whether out of profiles was shown now or deferred.
                    loadSharedProfileIfAppropriate("handleGetPotentialMatchFail")
                }
            }
        }
    }

    fun fetchMoreMatches() {
        Timber.i("infinityLoader: fetch more matches about to be called")
        presenter.getPotentialMatches(signedInUserId)
    }



    override fun openSpecificDate(id: String) {
        // The date id is set before opening so the dates screen opens on that date.
        datesMainViewModel.setDateId(id)
        openMutualDates()
    }

    override fun markAdShowing() {
        adIsShowing = true

    }

    override fun prepScreenForAdMobAdEntrance() {
        adMobSwipeAdShowing = true
        binding?.topBar?.visibility = View.INVISIBLE
        swipeFragment?.setScrollable(false)
        swipeFragment?.hideLikeAndDislikeViews()
    }

    override fun prepScreenForAdMobAdExit() {
        adMobSwipeAdShowing = false
        binding?.topBar?.visibility = View.VISIBLE
        swipeFragment?.showLikeAndDislikeViews()
        if (noMoreProfilesShouldShow) {
            // Cleared before showing, so the deferred screen is shown once per deferral.
            noMoreProfilesShouldShow = false
            showNormalOutOfProfiles()
            Timber.i("Anna1234 prepScreenForAdMobAdExit out of profile showing")
            //Bring the Out of Profiles Dark Fade layout and the top bar to the front
            binding?.outOfProfilesInclude?.darkFadeLayout?.bringToFront()
            binding?.topBar?.bringToFront()
        }
    }

    override fun showRewardedAd() {
        adPresenter.showRewardAd()
    }

    override fun handleRewardReceived() {
        // Records whether out of profiles was visible before it is hidden, since the hide below
        // would lose that state.
        if (binding?.outOfProfilesInclude?.noMoreProfilesLayoutRoot?.visibility == View.VISIBLE) {
            oopShowingWhenFreeDoubleTakeHappened = true
        }
        hideNormalOutOfProfiles()
        // Both delays count from now: the panel closes at 200 ms and the event is sent at 500 ms,
        // 300 ms after the panel closes.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({ closeDoubleTakePanel() }, 200)
        handler.postDelayed({ sendDoubleTakeEvent() }, 500)
    }

    override fun showAdAction(ctaUrl: String) {
        context?.let {
            if (!openUrl(it, ctaUrl, null)) {
                presenter.onError(R.string.error_cant_open_url, null, "can't internal ad link")
            }
        }
    }

    override fun showDeepLink(ctaUrl: String, applinkUrl: String) {
        val facebook = DeepLinkType.Facebook()
        val instagram = DeepLinkType.Instagram()
        val twitter = DeepLinkType.Twitter()

        var launchIntentAvailable = false

        val intent = Intent(Intent.ACTION_VIEW)
        intent.apply {
            // Starts the target in a new task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            data = Uri.parse(applinkUrl)
        }

        when {
            // Matching is a substring test on the app link, checked Facebook, Instagram, then
            // Twitter; the first match wins. If the app is not installed, the CTA URL is opened
            // instead of the app link.
            applinkUrl.contains(facebook.packageName) -> {
                // With no context nothing launches, since launchIntentAvailable stays false.
                context?.let {
                    if (!verifySocialMediaIsInstalled(it, facebook.packageName)) {
                        showAdAction(ctaUrl)
                    } else {
                        // Pinning the package makes the app link open in that app rather than a
                        // chooser or browser.
                        intent.`package` = facebook.packageName
                        launchIntentAvailable = true
                    }
                }
            }
            applinkUrl.contains(instagram.packageName) -> {
                context?.let {
                    if (!verifySocialMediaIsInstalled(it, instagram.packageName)) {
                        showAdAction(ctaUrl)
                    } else {
                        intent.`package` = instagram.packageName
                        launchIntentAvailable = true
                    }
                }
            }
            applinkUrl.contains(twitter.packageName) -> {
                context?.let {
                    if (!verifySocialMediaIsInstalled(it, twitter.packageName)) {
                        showAdAction(ctaUrl)
                    } else {
                        intent.`package` = twitter.packageName
                        launchIntentAvailable = true
                    }
                }
            }
            else -> {
                showAdAction(ctaUrl)
            }
        }
        // Only set when a matching app is installed, so the fallback paths never also start this
        // intent.
        if (launchIntentAvailable) {
            startActivity(intent)
        }
    }

    override fun getAdInteractor(): AdInteractor {
        // Throws ClassCastException if adPresenter does not implement AdInteractor.
        return adPresenter as AdInteractor
    }

    override fun showAdNext(ad: Ad, isRewardAd: Boolean) {
        // Reward ads and ad-only mode put the ad at index 0; otherwise index 1 keeps the current
        // front item ahead of it.
        if (adOnlyMode || isRewardAd) {
            swipeFragment?.addAt(AdSwipeItem(ad, isRewardAd), 0)
        } else {
            swipeFragment?.addAt(AdSwipeItem(ad, isRewardAd), 1)
        }
    }

    override fun hideUndoButton() {
        binding?.btnDoubleTake?.visibility = View.GONE
        // Also hides the apply filters button; showUndoButton does not make it visible again.
        binding?.applyFiltersButton?.visibility = View.GONE
    }

    override fun showUndoButton() {
        binding?.btnDoubleTake?.visibility = View.VISIBLE


    }

    private fun openZeroLatLngActivity() {
        Timber.i("zero lat lng about to be shown")
        if (isAdded && activity != null && activity!!.isRunning()) {
            // Checked again so the activity is only started while the fragment is attached.
            context?.let { startActivity(Intent(context, ZeroLatLngActivity::class.java)) }
        }
    }

    private fun onNoGpsPermissions() {
        context?.let {

            val intent = Intent(context, LocationPermissionActivity::class.java)
            // Result returns through locationPermissionActivityResultLauncher, which must be
            // initialised before this is called.
            locationPermissionActivityResultLauncher.launch(intent)
        }
    }

    private fun checkUserLocation() {
        Timber.i("Check user location called")
        // getUserV2 runs on the IO scheduler; nothing observes the result, so this runs purely for
        // its side effect.
        Observable.fromCallable {
                val response = userRepo.getUserV2(signedInUserId)
                when {
                    // A failed or empty response only logs; no location call is made.
                    response is Response.Success && response.data != null -> {
                        val user = response.data as User?
                        if (user != null &&
                            user.lat == 0.0f &&
                            user.lng == 0.0f &&
                            !locationResetAttempted
                        ) {
                            Timber.i("onResponse: UPDATELOCATION")
                            Timber.i("infinityLoader- checkUserLocation: make location api call about to be made")
                            // Set before the call so a user still at 0,0 triggers
                            // makeLocationApiCall at most once per fragment instance from this
                            // path.
                            locationResetAttempted = true
                            makeLocationApiCall()
                        }
                    }
                    else -> {
                        Timber.i("getUser in checkUserLocation failed so the makeLocationApiCall was not called")

                    }
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    private fun checkLocationPermission() {
        Timber.i("checkLocationPermission called")
        context?.let {
            // Passes when fine location is granted or the "permissionrejected" preference is true;
            // otherwise the system permission request below is launched.
            if ((ActivityCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(
                            it,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED) || pref.getBoolean(
                    "permissionrejected",
                    false
                )
            ) {
                // Previously rejected and still not granted: send the user to
                // LocationPermissionActivity. Granted: fetch location directly.
                if (pref.getBoolean(
                        "permissionrejected",
                        false
                    ) && (ActivityCompat.checkSelfPermission(
                        it,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                            )
                ) {
                    Timber.i("checkLocationPermission: Location permission rejected")
                    if (context != null) {

                        val intent = Intent(context, LocationPermissionActivity::class.java)
                        locationPermissionActivityResultLauncher.launch(intent)
                    }
                } else {
                    Timber.i("checkLocationPermission: user has granted location permission")
                    Timber.i("infinityLoader- checkLocationPermission: make location api call about to be made")
                    makeLocationApiCall()
                }
            } else {
                Timber.i("checkLocationPermission: Access fine location permission requested")
                // Result arrives in grantLocationPermissionResultLauncher, which must be
                // registered before this runs.
                grantLocationPermissionResultLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                )
            }
        }
    }
}
