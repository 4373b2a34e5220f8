/*
 * Runs the screen shown right after two users match, holding both photos, a message button and a
 * close button. onCreateView drives setup: it injects dependencies, hides the tab bar, reads the
 * navigation arguments, builds accelerometer parallax effects when possible, then starts loading
 * the signed-in user and calls getMatch. getMatch fires two independent requests whose callbacks
 * write match, matchId and matchedAtDateObject, which the message button later reads. The close
 * button, the back key and the message button all go through closeItsMutual, which posts fragment
 * results and then starts the delayed pop in animateCardOut. Parallax sensor listeners are
 * registered in onResume and released in onPause and onStop.
 */
package com.prilaren.itsmutual

import android.animation.Animator
import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionInflater
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.databinding.ActivityItsMutualBinding
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.dataobjects.User
import com.prilaren.di.Injection
import com.prilaren.helper.ParallaxEffect
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response as NetworkResponse
import com.prilaren.helper.mutualcommonandnetworking.utils.API
import com.prilaren.helper.mutualcommonandnetworking.utils.getBestUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.newMain.MainInteractor
import com.prilaren.service.MutualApi
import com.prilaren.speedDating.list.SpeedDatingListViewModel
import com.prilaren.user.UserRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class ItsMutualFragment : Fragment() {

    @Inject
    lateinit var pref: SharedPreferences

    /**
     * Used as the signed-in user's id for both getMatchId and getUserV2.
     */
    @Inject
    @Named("user__id")
    var signedInUserId: String = ""

    @Inject
    lateinit var userRepo: UserRepository

    private var theirComment: Comment? = null
    private var myComment: Comment? = null

    /**
     * When true, closing the screen also posts the paywall result from setAdmirerTeaserResult.
     */
    private var isAdmirerTeaser = false
    /**
     * Picks the button text, the extra analytics event, and whether closing posts the speed-dating
     * close result.
     */
    private var isInSpeedDating = false

    /**
     * Both stay null until getMatchId succeeds; the message button then falls back to "" and the
     * current time.
     */
    private var matchId: String? = null
    private var matchedAtDateObject: Date? = null
    /**
     * Starts as the navigation argument and is replaced by the body of a successful
     * getMatchProfileFromId response.
     */
    private var match: MatchProfile? = null
    private var me: User? = null
    /**
     * Lets the entrance animation run once per instance, although onResume runs on every return to
     * the screen.
     */
    private var cardAnimatedIn = false
    /**
     * Once set, later close requests and extra animateCardOut calls do nothing, so results are
     * posted and the back stack is popped only once.
     */
    private var cardClosing = false

    private var parallaxImgMe: ParallaxEffect? = null
    private var parallaxImgThem: ParallaxEffect? = null
    private var hasAccelerometer = false
    /**
     * Created in onCreateView and disposed in onDestroyView, so a user load still in flight cannot
     * reach getResponse after the view is gone.
     */
    private var disposables: CompositeDisposable? = null
    private var source = ""

    /**
     * Keeps the match log line in getResponse to a single write, even if the user source emits
     * again.
     */
    private var hasLoggedMatch: Boolean = false
    private val speedDatingListViewModel: SpeedDatingListViewModel by activityViewModels()

    /**
     * Set only when the host activity implements MainInteractor, so every use checks isInitialized
     * first.
     */
    lateinit var interactor: MainInteractor

    /**
     * Nulled in onDestroyView; every access uses a safe call, so callbacks that arrive after that
     * change nothing.
     */
    var binding: ActivityItsMutualBinding? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let { context ->
            exitTransition =
                TransitionInflater.from(context)
                    .inflateTransition(R.transition.slide_left)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before pref, userRepo or signedInUserId are read further down.
        Injection.inject(this)
        binding = ActivityItsMutualBinding.inflate(inflater, container, false)
        if (::interactor.isInitialized) {
            interactor.hideTabBar()
        }
        // Stored before getMatch runs, because getMatch can close the screen at once, and finish
        // needs navController.
        navController = findNavController()
        setupClickListeners()
        Analytics.track("match_screen_shown", AnalyticsTrackerSelector.APPSFLYER)
        Analytics.track("match_screen_shown")

        // Has to come before the speed-dating check, the photo load and getMatch, which all read
        // values set here.
        setArguments()

        if (isInSpeedDating) {
            Analytics.track("speed_dating_chat_success", AnalyticsTrackerSelector.FIREBASE)
        }

        hasAccelerometer =
            activity?.packageManager?.hasSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER)
                ?: false

        // Sizes each photo to 65% of the screen width and 85% of its height, larger than its
        // container so the parallax has room to move. For example, a 1080 x 2400 screen gives 702
        // x 2040 pixel images.
        if (API.is26OrNewer() && hasAccelerometer) {
            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

            val imgMeParams = binding?.imgMe?.layoutParams
            imgMeParams?.width = (displayMetrics.widthPixels * .65).toInt()
            imgMeParams?.height = (displayMetrics.heightPixels * .85).toInt()
            imgMeParams?.let { binding?.imgMe?.layoutParams = it }
            val imgThemParams = binding?.imgThem?.layoutParams
            imgThemParams?.width = (displayMetrics.widthPixels * .65).toInt()
            imgThemParams?.height = (displayMetrics.heightPixels * .85).toInt()
            imgThemParams?.let { binding?.imgThem?.layoutParams = it }

            val imgMe = binding?.imgMe
            val imgMeContainer = binding?.imgMeContainer
            val contextMe = context

            // If any piece is missing, the effect stays null and the resume and pause handlers
            // skip it.
            if (imgMe != null && imgMeContainer != null && contextMe != null) {
                parallaxImgMe = ParallaxEffect(
                    contextMe, imgMe, imgMeContainer
                )
            }

            val imgThem = binding?.imgThem
            val imgThemContainer = binding?.imgThemContainer
            val contextThem = context

            if (imgThem != null && imgThemContainer != null && contextThem != null) {
                parallaxImgThem = ParallaxEffect(
                    contextThem, imgThem, imgThemContainer
                )
            }
        }

        // Must exist before subscribeToUser adds to it; otherwise the safe call would drop the
        // subscription.
        disposables = CompositeDisposable()
        binding?.imgMe?.let { subscribeToUser(imageView = it) }
        // Shows the first photo from the argument profile right away, while the signed-in user's
        // photo loads in getResponse.
        val photos = match?.photos
        val imageView = binding?.imgThem
        val context = context

        if (!photos.isNullOrEmpty() && imageView != null && context != null) {
            Glide.with(context)
                .load(photos[0].getBestUrl())
                .into(imageView)
        }

        // Runs last; with no match argument it closes the screen straight away.
        getMatch()

        return binding?.root
    }

    private fun setArguments() {
        arguments?.let { bundle ->
            myComment = ItsMutualFragmentArgs.fromBundle(bundle).myComment
            theirComment = ItsMutualFragmentArgs.fromBundle(bundle).theirComment
            isAdmirerTeaser = ItsMutualFragmentArgs.fromBundle(bundle).isAdmirerTeaser
            match = ItsMutualFragmentArgs.fromBundle(bundle).matchProfile
            isInSpeedDating = ItsMutualFragmentArgs.fromBundle(bundle).isInSpeedDating
            source = ItsMutualFragmentArgs.fromBundle(bundle).source
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Otherwise interactor stays uninitialized and the tab bar is never hidden or shown.
        if (context is MainInteractor) interactor = context
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing from this screen is kept in the saved state
        outState.clear()
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables?.dispose()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        activity?.let {
            Analytics.setCurrentScreen(
                it,
                "It's Mutual Screen", null
            )
        }
    }

    /**
     * Releases the listeners even if onPause did not; the isRegistered checks keep a listener from
     * being unregistered twice.
     */
    override fun onStop() {
        super.onStop()
        unregisterParallaxEffect()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, but the cardAnimatedIn flag keeps it to a single animation.
        animateCardIn()

        if (API.is26OrNewer() && hasAccelerometer) {
            parallaxImgMe?.let { parallaxImgMe ->
                if (parallaxImgMe.isRegistered != true) {
                    parallaxImgMe.registerSensorListener()
                }
            }

            parallaxImgThem?.let { parallaxImgThem ->
                if (parallaxImgThem.isRegistered != true) {
                    parallaxImgThem.registerSensorListener()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (API.is26OrNewer() && hasAccelerometer) {
            parallaxImgThem?.let { parallaxImgThem ->
                if (parallaxImgThem.isRegistered == true) {
                    parallaxImgThem.unregisterSensorListener()
                }
            }

            parallaxImgMe?.let { parallaxImgMe ->
                if (parallaxImgMe.isRegistered == true) {
                    parallaxImgMe.unregisterSensorListener()
                }
            }
        }
    }

    private fun setupClickListeners() {
        binding?.close?.setOnClickListener {
            closeItsMutual(shouldExitToSpeedDatingList = isInSpeedDating)
        }
        // The back key ends the screen as its close does (the tab bar comes back in finish).
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            closeItsMutual(shouldExitToSpeedDatingList = isInSpeedDating)
        }
        binding?.messageUser?.setOnClickListener {
            Analytics.track("match_message_started", AnalyticsTrackerSelector.FIREBASE)
            // Stamps the match with the fetched id and time. If getMatchId has not succeeded yet,
            // the id is "" and the time is now.
            match = match?.copy(matchedAt = matchedAtDateObject ?: Date(), matchId = matchId ?: "")

            if (isInSpeedDating) {
                speedDatingListViewModel.onPause()
            }

            // Carries the stamped match and the raw matchId, which may still be null, to whoever
            // listens for this key.
            setFragmentResult(
                "result_start_conversation",
                bundleOf("EXTRA_MATCH" to match, "match_id" to matchId)
            )

            // Passing false skips the speed-dating close result even in speed dating, since the
            // conversation result is sent instead.
            closeItsMutual(shouldExitToSpeedDatingList = false)
        }
    }

    private fun disableStartConversationButton() {
        binding?.messageUser?.isEnabled = false
    }

    /**
     * Both requests are enqueued together and may finish in either order; their callbacks run on
     * the main thread.
     */
    private fun getMatch() {
        match?.let { match ->
            val mutualApi = MutualApi.getMutualApi()

            mutualApi
                .getMatchId(signedInUserId, match.id)
                .enqueue(object : Callback<JsonObject> {
                    override fun onResponse(
                        call: Call<JsonObject>,
                        response: Response<JsonObject>
                    ) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            matchId = body["id"].asString
                            matchedAtDateObject = Date()
                        } else if (!response.isSuccessful) {
                            disableStartConversationButton()
                            Timber.e("Get Match Id Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}, Source: ItsMutualFragment $source")
                            // Only a 404 shows the dialog; other error codes just disable the
                            // button and log.
                            if (response.code() == 404) {
                                showMatchNotFoundError()
                            }
                        }
                    }

                    // A network failure only logs, so the button stays enabled with no matchId.
                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                        Timber.e(t, "Get Match Id Failed. Throwable Message: %s", t.localizedMessage)
                    }
                })


            mutualApi.getMatchProfileFromId(match.id).enqueue(object : Callback<MatchProfile> {
                override fun onResponse(
                    call: Call<MatchProfile>,
                    response: Response<MatchProfile>
                ) {
                    if (response.isSuccessful) {
                        // Later reads by the message button and getResponse see this profile
                        // instead of the argument.
                        this@ItsMutualFragment.match = response.body()
                    } else {
                        Timber.e(
                            "Get Match Profile From Id Failed. \nMessage: %s \nCode: %d",
                            response.message(), response.code()
                        )
                    }
                }

                override fun onFailure(call: Call<MatchProfile>, t: Throwable) {
                    Timber.e(
                        t,
                        "Get Match Profile From Id  Failed Throwable Message: %s",
                        t.localizedMessage
                    )
                }
            })
        } ?: run {
            // With no match nothing can be fetched, so the screen is closed the same way the close
            // button does.
            Timber.e("ItsMutualActivity: has null match, so we're finishing")
            closeItsMutual(shouldExitToSpeedDatingList = isInSpeedDating)
        }
    }

    private fun animateCardIn() {
        if (!cardAnimatedIn) {
            cardAnimatedIn = true
            // This 200 ms delay plus the 200 ms inside startItsMutualEntranceAnimation means the
            // photos start sliding about 400 ms after the first resume.
            Handler(Looper.getMainLooper())
                .postDelayed({
                    startItsMutualEntranceAnimation()
                }, 200)
        }
    }

    private fun animateCardOut() {
        if (cardClosing) return
        cardClosing = true
        // The 300 ms delay before popping the back stack gives the exit transition set in onCreate
        // a moment before the screen leaves.
        Handler(Looper.getMainLooper())
            .postDelayed({
                finish()
            }, 300)
    }

    private lateinit var navController: NavController
    /**
     * Restores the tab bar that onCreateView hid, then leaves the screen.
     */
    private fun finish() {
        if (::interactor.isInitialized) {
            interactor.showTabBar()
        }
        navController.popBackStack()
    }

    private fun showMatchNotFoundError() {

        context?.let { context ->
            val builder: AlertDialog.Builder = AlertDialog.Builder(context, R.style.MyDialogTheme)
            builder
                .setTitle(R.string.notes_purchase_error_oops)
                .setMessage(getString(R.string.match_wasnt_made))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok)) { _, _ -> animateCardOut() }

            // The reply may arrive after the fragment has left its activity; the dialog is shown
            // only while it is still attached.
            if (isAdded && activity != null && !activity!!.isFinishing) {
                builder.showAlertDialogWithDefaultInsets()
            }
        }
    }

    private fun unregisterParallaxEffect() {
        // hasAccelerometer is not checked here, but the effects exist only when it was true.
        if (API.is26OrNewer()) {
            parallaxImgThem?.let { parallaxImgThem ->
                if (parallaxImgThem.isRegistered == true) {
                    parallaxImgThem.unregisterSensorListener()
                }
            }

            parallaxImgMe?.let { parallaxImgMe ->
                if (parallaxImgMe.isRegistered == true) {
                    parallaxImgMe.unregisterSensorListener()
                }
            }
        }
    }

    private fun getResponse(
        response: NetworkResponse<User>,
        imageView: AppCompatImageView
    ) {
        // Error results, empty data, or a user without photos leave the photo and button text as
        // they were.
        if (response is NetworkResponse.Success && response.data != null) {
            me = response.data
            if (!me?.photos.isNullOrEmpty()) {
                val me = me ?: return
                // Without a match profile, neither the user's photo nor the button text is set.
                val match = match ?: run {
                    Timber.e("It's Mutual Screen: User %s matched with another user, but that user is null", me.id)
                    return
                }
                context?.let {
                    Glide
                        .with(it)
                        .load(me.photos?.firstOrNull()?.getBestUrl())
                        .into(imageView)
                }

                match.firstName?.let {
                    // Set only when the match has a first name; in speed dating the text is fixed
                    // as "Keep Talking".
                    binding?.messageUser?.text =
                        if (isInSpeedDating) "Keep Talking" else getString(
                            R.string.chat_write_something,
                            it
                        )
                }

                if (!hasLoggedMatch) {
                    hasLoggedMatch = true
                    if (match.firstName != null) {
                        Timber.i(
                            "It's Mutual Screen: User %s, user_id %s just matched with user %s, user_id %s",
                            me.firstName,
                            me.id,
                            match.firstName,
                            match.id
                        )
                    } else {
                        Timber.i(
                            "It's Mutual Screen: User %s, user_id %s just matched with user_id %s",
                            me.firstName,
                            me.id,
                            match.id
                        )
                    }
                }
            }
        }
    }

    /**
     * getUserV2 runs on an IO thread and its result is delivered on the main thread, where
     * getResponse touches the views.
     */
    private fun subscribeToUser(imageView: AppCompatImageView) {
        disposables?.add(
            Observable.fromCallable { userRepo.getUserV2(signedInUserId) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    getResponse(it, imageView)
                }
        )
    }

    private fun startItsMutualEntranceAnimation() {
        binding?.fireWorks?.visibility = View.VISIBLE
        binding?.fireWorks?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                binding?.fireWorks?.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }
        })
        // Starts the fireworks at frame 15, not at the first frame; the end listener hides the
        // view again.
        binding?.fireWorks?.setMinFrame(15)
        binding?.fireWorks?.playAnimation()
        // Moves my photo from one parent width to the left back to its place, while animThem below
        // mirrors it from the right. Both take 466 ms and speed up towards the end.
        val animMe = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, -1.0f,
            Animation.RELATIVE_TO_PARENT, 0.0f,
            Animation.RELATIVE_TO_PARENT, 0.0f,
            Animation.RELATIVE_TO_PARENT, 0.0f
        )
        animMe.duration = 466
        animMe.interpolator = AccelerateInterpolator()
        animMe.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // The container becomes visible only when its slide begins, so the photo never
                // shows in its resting place before the slide.
                binding?.imgMeContainer?.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        val animThem = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 1f,
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 0f
        )
        animThem.duration = 466
        animThem.interpolator = AccelerateInterpolator()
        animThem.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding?.imgThemContainer?.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {

            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        // The slides start 200 ms after the fireworks begin playing.
        Handler().postDelayed({

            binding?.imgMeContainer?.startAnimation(animMe)
            binding?.imgThemContainer?.startAnimation(animThem)
        }, 200)
    }

    private fun setAdmirerTeaserResult() {
        if (isAdmirerTeaser) {
            // The value is the string "is_admirer_teaser", not a boolean, so listeners must read
            // it as a string.
            setFragmentResult(
                "result_should_show_paywall_after_admirer_teaser",
                bundleOf(
                    "is_admirer_teaser" to "is_admirer_teaser"
                )
            )
        }
    }

    /**
     * Posts any results before the exit delay starts, and the cardClosing check keeps a second
     * close from posting them again.
     */
    private fun closeItsMutual(shouldExitToSpeedDatingList: Boolean) {
        if (cardClosing) return
        if (shouldExitToSpeedDatingList) setFragmentResult(
            "result_speed_dating_its_mutual_should_close",
            bundleOf("result_speed_dating_its_mutual_should_close" to true)
        )
        setAdmirerTeaserResult()
        animateCardOut()
    }
}
