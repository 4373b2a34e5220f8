package com.prilaren.home

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.auth.FirebaseAuth
import com.leanplum.Leanplum
import com.prilaren.R
import com.prilaren.ads.ui.AdView
import com.prilaren.commentModal.CommentModalInteractor
import com.prilaren.commentModal.reminders.RemindersInteractor
import com.prilaren.databinding.FragmentHomeBinding
import com.prilaren.dataobjects.User
import com.prilaren.dialogFragments.SeeWhoLikesMeMoreOptionsInteractor
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.utils.getBestUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.home.coachmarkPermission.CoachMarkPermissionInteractor
import com.prilaren.linkAccounts.LinkAccountsActivity
import com.prilaren.main.adapter.FilterSuggestionListAdapter
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.moreInfo.aboutUser.AboutUserFragment
import com.prilaren.otto.events.MoreInfoStateChangedEvent
import com.prilaren.ui.EnvironmentDecorator
import com.prilaren.ui.fragments.DoubleTakeFragInteractor
import com.prilaren.ui.fragments.SwipeFragment
import com.pusher.client.channel.SubscriptionEventListener
import com.squareup.otto.Subscribe
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class HomeFragment : Fragment(), SwipeFragment.InteractionListener, AboutUserFragment.InteractionListener, AdView, HomePresenter.View, FilterSuggestionListAdapter.Activity, SeeWhoLikesMeMoreOptionsInteractor, DoubleTakeFragInteractor, CommentModalInteractor, RemindersInteractor, CoachMarkPermissionInteractor {
    @Inject
    @field:Named("user__id")
    lateinit var signedInUserId: String
    @Inject
    lateinit var premiumRepo: PremiumRepository
    @Inject
    lateinit var userRepo: UserRepository
    @Inject
    lateinit var pref: SharedPreferences
    @Inject
    lateinit var mainInteractor: MainInteractor
    @Inject
    lateinit var adPresenter: AdPresenter
    @Inject
    lateinit var presenter: HomePresenter

    private val TUTORIAL_FIRSTDOWN_KEY = "swipefragment_tutorial_firstdown"
    private val TUTORIAL_FIRSTUP_KEY = "swipefragment_tutorial_firstup"
    private val TUTORIAL_WANTTOKNOWMORE_KEY = "swipefragment_tutorial_wanttoknowmore"

    /* Tutorial flags */
    private var tutorialFirstUp = false
    private var tutorialFirstDown = false
    private var tutorialKnowMore = false

    private var adOnlyMode = false

    private var binding: FragmentHomeBinding? = null

    private var premiumModel: PremiumBalanceModel? = null
    private var disposables: CompositeDisposable? = CompositeDisposable()

    var oopAdapter: FilterSuggestionListAdapter? = null

    /** This control whether or not to fetch matches when the matches pop up is opened */
    private var shouldFetchPotentialMatches = false

    private var shouldShowOutOfDailySwipes = false

    private var retryGetRemainingSwipeCountAttempts = 2

    private var isTransactionSafe = false
    private var isShowTransactionPending = false
    private var isHideTransactionPending = false

    private var swipeFragment: SwipeFragment? = null

    private var resetSwipeTimerTask: TimerTask? = null
    private var swipeTimer: Timer? = null

    private val auth: FirebaseAuth = FirebaseAuth.getInstance()

    // Pusher Data
    private lateinit var messageListener: SubscriptionEventListener
    private lateinit var newMatchListener: SubscriptionEventListener
    internal var notificationInProgress = false

    private fun setAdOnlyMode() {
        adOnlyMode = pref.getBoolean("isOnAdOnlyModeSwitch", false)
    }

    /**
     * A received ad turns the top bar white, a missed one grey.
     */
    override fun receivedAdView() {
        setTopBarWhite()
    }

    override fun missedAdView() {
        setTopBarV3Grey()
    }

    override fun onStart() {
        super.onStart()

        mainInteractor.setTopBarVisibility(true)
    }

    /**
     * Listeners are bound only if the channel reports subscribed right after setUpPusher;
     * otherwise binding is skipped for this call.
     */
    private fun setUpPusher() {
        val chatChannel = mainInteractor.getChatChannel()
        if (chatChannel != null) {
            if (chatChannel.isSubscribed) {
                chatChannel.bind("message-new", messageListener)
                chatChannel.bind("match-new", newMatchListener)
            } else {
                mainInteractor.setUpPusher()
                if (chatChannel.isSubscribed) {
                    chatChannel.bind("message-new", messageListener)
                    chatChannel.bind("match-new", newMatchListener)
                }
            }
        } else {
            mainInteractor.setUpPusher()
            if (mainInteractor.getChatChannel()?.isSubscribed == true) {
                mainInteractor.getChatChannel()?.bind("message-new", messageListener)
                mainInteractor.getChatChannel()?.bind("match-new", newMatchListener)
            }
        }
    }

    /**
     * Unbinding happens only on a subscribed channel, matching the condition used for binding.
     */
    private fun disconnectFromChat() {
        val chatChannel = mainInteractor.getChatChannel()
        if (chatChannel != null) {
            if (chatChannel.isSubscribed) {
                chatChannel.unbind("message-new", messageListener)
                chatChannel.unbind("match-new", newMatchListener)
            }
        }
    }

    /**
     * The binding is dropped here, so later binding?. calls from notifications, timers or ad
     * callbacks do nothing until it is set again.
     */
    override fun onStop() {
        super.onStop()

        disconnectFromChat()
        cleanV3Visuals()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        premiumModel = null
        oopAdapter = null
        // clear() disposes current subscriptions but leaves the container usable for new ones.
        disposables?.clear()
        disconnectFromChat()
    }

    private fun subscribeToPremiumData() {
        // At most two emissions are handled; take(2) completes the subscription after the second.
        disposables?.add(premiumRepo.getForUser(signedInUserId)
                .subscribeOn(Schedulers.io())
                .take(2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Only Response.Success is acted on; any other response is ignored.
                    if (it is Response.Success) {
                        premiumModel = it.data

                        premiumModel?.let { premium ->
                            Leanplum.setUserAttributes(mapOf(
                                    "isPremium" to premium.enabled
                            ))

                            with(pref.edit()) {
                                putBoolean("isPremium", true)
                                apply()
                            }

                            Analytics.getUserAttributes()?.setPremiumStatus(premium.enabled == true)

                            oopAdapter?.setPremium(premium.enabled == true)

                            adPresenter.setAdsEnabled(true)
                            // In ad-only mode the speed is forced to 0 and a swipe is counted at
                            // once; otherwise the speed comes from the premium model.
                            if (adOnlyMode) {
                                adPresenter.setSpeed(0)
                                adPresenter.incSwipeCount()
                            } else {
                                adPresenter.setSpeed(premium.advertisementSpeed)
                            }
                            adPresenter.setHasPremium(premium.enabled == true)

                            // Swipe limits are checked only when premium is not enabled, including
                            // when enabled is null.
                            if (premium.enabled != true) {
                                getRemainingSwipeCount()
                            }

                        } ?: run {
                            // A success with no data is treated like a non-premium user and falls
                            // through to the swipe count check.
                            getRemainingSwipeCount()
                        }
                    }
                })
    }

    private fun getRemainingSwipeCount() {
        // Nothing is fetched unless daily limits are switched on in preferences.
        if (pref.getBoolean("swipe_daily_limits_enabled", false)) {
            // The callable runs on the io scheduler, so the network call and everything it
            // triggers here, including showOutOfDailySwipesFragment and
            // hideOutOfDailySwipesFragment, happen off the main thread.
            Observable.fromCallable {
                when (val response = userRepo.getRemainingSwipeCount(signedInUserId)) {
                    is Response.Success -> {
                        // no more swipes left
                        if (response.data.remainder <= 0) {

                            if (shouldShowOutOfDailySwipes) {
                                /**
                                 * If a user purchased premium from the out of daily swipes fragment,
                                 * we don't want to show this fragment right after.
                                 */
                                if (!pref.getBoolean("just_purchased_premium_from_out_of_swipes", false)) {
                                    showOutOfDailySwipesFragment()
                                } else {
                                    with(pref.edit()) {
                                        putBoolean("just_purchased_premium_from_out_of_swipes", false)
                                        apply()
                                    }
                                }
                            }

                            // The general reset header wins; the like-specific header is read only
                            // when it is absent, and with neither header no timer is set.
                            val expiresAt = response.headers?.getDate("Swipe-Limit-Reset-Timestamp")
                            if (expiresAt != null) {
                                setOutOfSwipesTimer(expiresAt)
                            } else {
                                val like_expiresAt = response.headers?.getDate("like_swipe-limit-reset-timestamp")
                                if (like_expiresAt != null) {
                                    setOutOfSwipesTimer(like_expiresAt)
                                }
                            }
                        } else {
                            hideOutOfDailySwipesFragment(true)
                        }
                    }
                    else -> {
                        // on fail retry the process
                        if (retryGetRemainingSwipeCountAttempts > 0) {
                            getRemainingSwipeCount()
                            --retryGetRemainingSwipeCountAttempts
                        }
                    }
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribe()
        }
    }

    private fun setOutOfSwipesTimer(expiresAt: Date) {
        // Delay in milliseconds until the reset time; a reset 90 seconds ahead gives 90000.
        val difference = expiresAt.time - Date().time

        // create a timer task everytime we want to reset the counter
        resetSwipeTimerTask = null
        // A new TimerTask is built on each call because a java.util.TimerTask can be scheduled
        // only once; scheduling it again throws IllegalStateException.
        resetSwipeTimerTask = object : TimerTask() {
            override fun run() {
                hideOutOfDailySwipesFragment(true)
            }
        }

        // The task runs on this Timer's own background thread, not the main thread.
        val timer = Timer()
        timer.schedule(resetSwipeTimerTask, difference)
        swipeTimer = timer
    }

    private fun isFacebookUser(): Boolean {
        val currentUser = auth.currentUser
        currentUser?.let {
            // the second provider entry tells whether the account was created with Facebook
            if (it.providerData.size > 1) {
                return it.providerData[1].providerId == "facebook.com"
            }
        }
        return false
    }

    private fun isAccountLinked(): Boolean {
        var isAccountLinked = false
        val currentUser = auth.currentUser
        currentUser?.let {
            // Linked means more than two provider entries; with no signed-in user this returns
            // false.
            isAccountLinked = it.providerData.size > 2
        }
        return isAccountLinked
    }

    private fun showLinkAccountFrag() {
        context?.let {
            val intent = Intent(it, LinkAccountsActivity::class.java)
            startActivity(intent)
        }
    }

    override fun handleGetMatchSuccess(user: User, newMessage: Boolean) {
        // Updates run on the UI thread; if the fragment has no activity, nothing happens.
        activity?.runOnUiThread {
            if (newMessage) {
                binding?.inappNotifRl?.findViewById<TextView>(R.id.inapp_notif_message)
                    ?.text = String.format("%s %s", user.firstName, getString(R.string.inapp_notif_sent_you_a_message_ios))
            } else {
                // The string is used as a format pattern with the first name as its argument.
                val string = getString(R.string.you_matched_with)
                binding?.inappNotifRl?.findViewById<TextView>(R.id.inapp_notif_message)
                    ?.text = String.format(string, user.firstName)
            }

            if (user.photos.isNotEmpty()) {
                // Picks the photo with the lowest order; on ties the earlier one in the list wins
                // because the comparison is strict.
                var lowestOrderPhoto: Photo? = null
                for (photo in user.photos) {
                    if (lowestOrderPhoto == null) {
                        lowestOrderPhoto = photo
                    } else {
                        if (photo.order < lowestOrderPhoto.order) {
                            lowestOrderPhoto = photo
                        }
                    }
                }
                if (lowestOrderPhoto != null) {
                    val imageView =
                        binding?.inappNotifRl?.findViewById<CircleImageView>(R.id.inapp_notif_img)
                    if (imageView != null) {
                        context?.let {
                            Glide.with(it)
                                    .load(getBestUrl(lowestOrderPhoto))
                                    .listener(object : RequestListener<Drawable> {
                                        // Returning false leaves Glide's default failure handling
                                        // in place.
                                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                            return false
                                        }

                                        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                            // Forces the circular image view to redraw once the
                                            // image is ready; returning false still lets Glide set
                                            // it.
                                            imageView.invalidate()
                                            return false
                                        }

                                    })
                                    .into(imageView)
                        }
                    }
                }
            }

        }
    }

    /**
     * Clears the in-progress flag so the next message or match can be shown.
     */
    override fun handleGetMatchFail() {
        notificationInProgress = false
        Timber.e("Get User From Id Failed (MainActivity.setupMessageAndMatchReceiver)")
    }

    internal fun handleNewMessageOrNewMatch(id: String?, newMessage: Boolean) {
        Timber.d("Mutual onReceive from new message")
        // Only one notification is handled at a time; any arriving while the flag is set are
        // dropped.
        if (!notificationInProgress) {
            notificationInProgress = true
            if (id != null) {
                binding?.inappNotifRl?.setOnClickListener {
                    openChatList()
                }
                presenter.getMatch(id, newMessage)
            }
        }
    }

    /**
     * Reset connections was successful
     */
    override fun handleResetConnectionsSuccess() {
        Timber.i("resurrect100: handleResetConnectionsSuccess entered")
        // Acts only when attached and the host activity is running; otherwise the result is just
        // logged.
        if(isAdded && activity?.let { isRunning(it) } == true) {
            activity?.runOnUiThread(Runnable {
                Timber.i("resurrect100: handleResetConnectionsSuccess run on ui thread entered")
                shouldFetchPotentialMatches = true
                resetIds()
                clearAndGetMatches()
            })
        } else {
            Timber.i("resurrect100: frag not added at handleResetConnectionsSuccess")
        }
    }

    private fun setTopBarV3Grey() {
        binding?.mutualTopLogo?.setColorFilter(Color.argb(255, 69, 69, 69))
        binding?.btnDoubleTakeImg?.setColorFilter(Color.argb(255, 69, 69, 69))
        binding?.mutualTopLogo?.let { EnvironmentDecorator.decorate(it) }
    }

    private fun setTopBarWhite() {
        binding?.mutualTopLogo?.setColorFilter(Color.argb(255, 255, 255, 255))
        binding?.btnDoubleTakeImg?.setColorFilter(Color.argb(255, 255, 255, 255))
        binding?.mutualTopLogo?.let { EnvironmentDecorator.decorate(it) }
    }

    private fun cleanV3Visuals() {
        binding?.btnBlurContainer?.visibility = View.GONE
        binding?.btnOpenFiltersV3?.visibility = View.VISIBLE
    }

    fun showSwipeFragment() {
        // Commits only when transactions are safe; otherwise the request is recorded as pending
        // and the opposite pending request is cleared, so the latest call wins.
        if (isTransactionSafe) {
            val transaction = childFragmentManager.beginTransaction()

            // With no swipe fragment nothing is committed and the pending flag keeps its value.
            swipeFragment?.let {
                transaction.show(it)
                transaction.commit()

                isShowTransactionPending = false
            }
        } else {
            isShowTransactionPending = true
            isHideTransactionPending = false
        }
    }

    fun hideSwipeFragment() {
        if (isTransactionSafe) {
            val transaction = childFragmentManager.beginTransaction()

            swipeFragment?.let {
                transaction.hide(it)
                transaction.commit()

                isHideTransactionPending = false
            }
        } else {
            isHideTransactionPending = true
            isShowTransactionPending = false
        }
    }

    fun hideOutOfDailySwipesFragment(isStarted: Boolean) {
        // The list is hidden by collapsing its height to 0 and consuming every touch, so it cannot
        // catch gestures.
        binding?.oopRv?.updateLayoutParams<ConstraintLayout.LayoutParams> {
            height = 0
        }
        binding?.oopRv?.setOnTouchListener { v, event ->
            return@setOnTouchListener true
        }
        with(pref.edit()) {
            putBoolean(OopKey, false)
            apply()
        }
    }
    private fun checkTutorial() {
        // Each tutorial step defaults to true, meaning pending, until stored as false.
        tutorialFirstUp = pref.getBoolean(TUTORIAL_FIRSTUP_KEY, true)
        tutorialFirstDown = pref.getBoolean(TUTORIAL_FIRSTDOWN_KEY, true)
        tutorialKnowMore = pref.getBoolean(TUTORIAL_WANTTOKNOWMORE_KEY, true)
    }

    @Subscribe
    fun onMoreInfoStateChangedEvent(event: MoreInfoStateChangedEvent) {
        // The top bar is shown, and swiping is scrollable, only while more info is hidden.
        binding?.topBar?.visibility = if (event.isHidden) {
            View.VISIBLE
        } else {
            View.GONE
        }

        (swipeFragment as? SwipeFragment)?.setScrollable(event.isHidden)
    }

}
