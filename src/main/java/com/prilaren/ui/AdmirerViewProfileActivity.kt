/*
 * Shows one other user's profile as a swipeable overlay, built from a PotentialMatch and flags
 * passed in the launching intent, and reports the viewer's choice back to the caller through
 * setResult before closing. Setup stores the user, tags and prompts in fields whose setters push
 * values into the photo-carousel and about-user fragments only while the activity is started;
 * onStart pushes the cached values, then loads prompts in the background and takes tags from the
 * intent. Taps toggle an expanded "more info" panel, and swipes or action-sheet choices finish
 * with a result code. Report, action-sheet and notes/boosts paywall panels are bottom sheets, and
 * the last media, gender and match opened in the action sheet are kept so it can be reopened after
 * a paywall closes.
 */
package com.prilaren.ui

import android.animation.ValueAnimator
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prilaren.R
import com.prilaren.actionSheet.ActionSheetFragment
import com.prilaren.actionSheet.ActionSheetInteractor
import com.prilaren.actionSheet.ActionSheetState
import com.prilaren.actionSheet.CommentModalState
import com.prilaren.canUseDebugMenu
import com.prilaren.commentModal.CommentModalDialogFragment
import com.prilaren.commentModal.CommentModalInteractor
import com.prilaren.composables.ProfilePills
import com.prilaren.databinding.ActivityAdmirerViewProfileBinding
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.Interest
import com.prilaren.dataobjects.PhotoMedia
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.User
import com.prilaren.dataobjects.toPotentialMatch
import com.prilaren.dataobjects.toUser
import com.prilaren.di.Injection
import com.prilaren.dialogFragments.ComposeSentCommentModalDialogFragment
import com.prilaren.dialogFragments.SentCommentInteractor
import com.prilaren.helper.CommentHelper
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.utils.getBestUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.getSmallestUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.inToCm
import com.prilaren.helper.mutualcommonandnetworking.utils.close
import com.prilaren.helper.mutualcommonandnetworking.utils.hideFragmentNoFade
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.markChatNeedsReloaded
import com.prilaren.helper.mutualcommonandnetworking.utils.open
import com.prilaren.helper.mutualcommonandnetworking.utils.setDarkStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setEdgeToEdgeScreen
import com.prilaren.helper.mutualcommonandnetworking.utils.setLightStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setPeekHeight
import com.prilaren.helper.mutualcommonandnetworking.utils.setupBottomSheetBehavior
import com.prilaren.helper.mutualcommonandnetworking.utils.showFragmentNoFade
import com.prilaren.mediaPreview.MediaPreviewActivity
import com.prilaren.models.Prompt
import com.prilaren.moreInfo.aboutUser.AboutUserFragment
import com.prilaren.notesPaywall.NotesBoostsPaywallFragment
import com.prilaren.notesPaywall.NotesBoostsPaywallInteractor
import com.prilaren.notesPaywall.PaywallConfigurationEnum
import com.prilaren.ui.fragments.PhotoCarouselFragment
import com.prilaren.ui.fragments.WardHopAlertDialogFragment
import com.prilaren.unmatch.UnmatchFragment
import com.prilaren.user.PromptRepository
import com.prilaren.user.TagRepository
import com.prilaren.user.UserRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import java.io.Serializable
import javax.inject.Inject
import javax.inject.Named
import jp.wasabeef.glide.transformations.BlurTransformation
import timber.log.Timber

/**
 * Acts as the listener for every fragment and modal it hosts, so all of their callbacks end here,
 * and most of them end in setResult plus closeExpanded.
 */
class AdmirerViewProfileActivity : FragmentActivity(), ProfileInteractor,
    AboutUserFragment.InteractionListener,
    CommentModalInteractor, UnmatchInteractor, ActionSheetInteractor,
    NotesBoostsPaywallInteractor, SentCommentInteractor {
    // Data
    val userId: String by lazy {
        // Falls back to an empty string when the extra is missing; it is only used to request this
        // user's prompts.
        intent.getStringExtra(EXTRA_USER_ID) ?: ""
    }

    /**
     * When this extra is absent or is not a PotentialMatch, no user is shown, the collapse button
     * stays hidden, and the like, dislike and report results carry a null extra.
     */
    private val userExtra: PotentialMatch? by lazy {
        intent.getSerializableExtra(EXTRA_MATCH) as? PotentialMatch
    }

    /**
     * getIntExtra falls back to 0, so this value is never null even though the type allows it.
     */
    private val sharedTraitsCount: Int? by lazy {
        intent.getIntExtra(SHARED_TRAITS_COUNT, 0)
    }

    /**
     * The cast is unchecked; a missing or differently typed extra gives null, which leaves the tag
     * count at 0 and no tags set on the fragment.
     */
    private val matchTags: Pair<ArrayList<Interest>, ArrayList<Interest>>? by lazy {
        intent.getSerializableExtra(EXTRA_MATCH_TAGS) as? Pair<ArrayList<Interest>, ArrayList<Interest>>
    }

    private val isFromGridView: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_IS_FROM_GRID_VIEW, false)
    }

    private val isAdmirer: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_IS_ADMIRER, false)
    }

    private val isLoggedInUser: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_IS_LOGGED_IN_USER, false)
    }

    private val isSameGender: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_IS_SAME_GENDER, false)
    }

    /**
     * The setter forwards a non-null user only after onStart has set started; the assignment in
     * setup runs earlier, so it only caches the value and onStart pushes it later.
     */
    private var user: User? = null
        set(value) {
            field = value
            if (started && value != null) {
                setOnFragments(value)
            }
        }

    /**
     * Prompt list from fetchAboutUser. It is cleared in resetDisposables, and the setter ignores
     * null, so clearing never reaches the fragment.
     */
    private var about: List<Prompt>? = null
        set(value) {
            field = value
            if (started && value != null) {
                aboutUserFragment.setAbout(value)
            }
        }

    /**
     * Tags follow the same started gate as user; fetchTags assigns them during onStart, so the
     * setter forwards them right away.
     */
    private var tags: Pair<ArrayList<Interest>, ArrayList<Interest>>? = null
        set(value) {
            field = value
            if (started && value != null) {
                setOnFragments(value)
            }
        }

    /**
     * The lowest-order photo from setup. setOnFragments passes it to the carousel together with
     * the user.
     */
    var profilePic: Photo? = null

    // Components
    internal lateinit var aboutUserFragment: AboutUserFragment
    /**
     * All fragments here are found by id in the inflated layout, so setup casts them directly and
     * fails if the layout lacks one.
     */
    private lateinit var photoCarouselFragment: PhotoCarouselFragment
    lateinit var binding: ActivityAdmirerViewProfileBinding
    private lateinit var actionSheetFragment: ActionSheetFragment
    /**
     * Each bottom-sheet behavior comes from setupBottomSheetBehavior in setup and stays null until
     * then, so every use goes through a safe call.
     */
    private var reportBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var actionSheetBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var boostsPaywallBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var notesPaywallBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private lateinit var notesPaywallFragment: NotesBoostsPaywallFragment
    private lateinit var boostsPaywallFragment: NotesBoostsPaywallFragment


    @Inject
    lateinit var promptRepo: PromptRepository

    @Inject
    lateinit var tagRepo: TagRepository

    @Inject
    lateinit var userRepo: UserRepository

    @Inject
    lateinit var prefs: SharedPreferences

    /**
     * Filled by injection under the named key for the signed-in user's id.
     */
    @Inject
    @Named("user__id")
    @JvmField
    var signedInUserId: String = ""

    /**
     * Gender from the last openActionSheet call, reused by reopenActionSheet and the
     * purchase-success callbacks.
     */
    var currentGender = Gender.MALE

    // State
    private var userSet = false
    /**
     * Guards setOnFragments(user) so the carousel and about-user fragments get the user, and the
     * page listener is added, only once per activity instance, even across repeated onStart calls.
     */
    private var started = false
    /**
     * True while the about-user panel is expanded. Back, the comment modal and the note-closed
     * callback all branch on it.
     */
    private var moreInfoIsShowing = false
    /**
     * Only one prompt request is kept at a time; fetchAboutUser disposes the previous one before
     * starting another.
     */
    private var promptDisposable: Disposable? = null
    private var sharedTraitCountIsVisible = false
    private var sharedTagsCountIsVisible = false
    private lateinit var reportFragment: UnmatchFragment
    /**
     * Set together with currentMedia and currentGender in openActionSheet, so a non-null match
     * here means the media was stored as well.
     */
    var currentPotentialMatch: PotentialMatch? = null
    var currentMedia: CommentModalMedia? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that prefs, the repositories and the signed-in id are set before
        // setup reads them.
        Injection.inject(this)
        super.onCreate(savedInstanceState)

        this.setEdgeToEdgeScreen()
        this.setDarkStatusBar()
        ViewCompat.getWindowInsetsController(window.decorView)?.apply {
            isAppearanceLightNavigationBars = true
        }


        // The generic result of setContentView is cast to the generated binding for this layout.
        binding =
            DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_admirer_view_profile) as ActivityAdmirerViewProfileBinding

        setup()
    }

    private fun setup() {
        markChatNeedsReloaded(prefs)

        // The pills view is torn down with its view-tree lifecycle. It shows the shared trait
        // count, the size of the first tag list and the online status, all taken from the intent.
        binding.pillsComposeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val tags = matchTags?.first?.size ?: 0
                val status = userExtra?.onlineStatus
                ProfilePills(sharedTraitsCount ?: 0, tags, status)
            }
        }

        // Portrait is forced on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        photoCarouselFragment =
            supportFragmentManager.findFragmentById(R.id.photoCarouselFrag) as PhotoCarouselFragment
        aboutUserFragment =
            supportFragmentManager.findFragmentById(R.id.aboutUserFrag) as AboutUserFragment
        // The about-user fragment starts hidden and marked as crush when not opened as admirer;
        // onProfileClick shows it later.
        aboutUserFragment.interactionListener = this

        aboutUserFragment.isCrush = !isAdmirer
        aboutUserFragment.setNoteButtonVisibility(true)
        hideFragmentNoFade(aboutUserFragment, supportFragmentManager)

        // With a match from the intent, the like and dislike buttons are enabled and the first
        // photo is shown at once, before onStart hands the full user to the carousel.
        val user = userExtra
        if (user != null) {
            aboutUserFragment.shouldSeeLikeDislikeButtons = true
            this.user = user.toUser()

            this.user?.let {
                photoCarouselFragment.setStaticBlurImageToAdapter(binding.staticBlurImage)

                // Photos are shown in ascending order, so for orders 3, 1, 2 the photo with order
                // 1 becomes the profile picture.
                val sorted = it.photos.asSequence().sortedBy { photo -> photo.order }.toList()
                val copyOfPhotos = ArrayList(sorted)

                if (copyOfPhotos.isNotEmpty()) {
                    profilePic = copyOfPhotos[0]
                    profilePic?.let { photo ->
                        photoCarouselFragment.setSinglePhoto(photo)
                    }
                }
            }

            // The collapse button shows only when a match was passed; opening from the grid swaps
            // it for the floating close button below.
            binding.collapseProfileBtn.visibility = View.VISIBLE
            setComment(user)
        } else {
            binding.collapseProfileBtn.visibility = View.GONE
        }

        if (isFromGridView) {
            binding.collapseProfileBtn.visibility = View.GONE
            binding.floatingClose.root.visibility = View.VISIBLE
        }

        // Viewing one's own profile hides the report option.
        if (isLoggedInUser) {
            aboutUserFragment.hideReport()
        }

        // Each newly selected page gets a blurred copy behind the prompts; setOnFragments adds a
        // second listener that blurs on scroll.
        photoCarouselFragment.binding.viewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                blurCurrentPhoto()
            }
        })

        // The swipe view reports a signed distance, and onViewSwiped treats exactly 1 or -1 as a
        // completed swipe.
        binding.admirerSwipeView.apply {
            swipeCallback = { swipeDistance: Float ->
                onViewSwiped(swipeDistance)
            }
        }

        reportFragment =
            supportFragmentManager.findFragmentById(R.id.report_fragment) as UnmatchFragment
        // Peek multipliers are fractions passed to setupBottomSheetBehavior: 0.86 for report, 0.27
        // for the action sheet, and 0.75 for each paywall. Each hide callback makes its container
        // invisible so it stops covering the profile.
        reportBottomSheetBehavior = setupBottomSheetBehavior(
            peekHeightMultiplier = 0.86,
            scroll = binding.reportScroll,
            activity = this,
            onHideCompletion = {
                binding.reportContainer.visibility = View.INVISIBLE
            },
            onOpenCompletion = {}
        )
        // The report sheet cannot be dragged, so closeReport is the way it closes.
        reportBottomSheetBehavior?.isDraggable = false

        actionSheetFragment =
            supportFragmentManager.findFragmentById(R.id.action_sheet_frag) as ActionSheetFragment
        actionSheetBottomSheetBehavior =
            setupBottomSheetBehavior(
                peekHeightMultiplier = .27,
                scroll = binding.actionSheetScroll,
                activity = this,
                onHideCompletion = {
                    binding.actionSheetContainer.visibility = View.INVISIBLE
                },
                onOpenCompletion = {}
            )

        notesPaywallFragment =
            supportFragmentManager.findFragmentById(R.id.notes_paywall_frag) as NotesBoostsPaywallFragment
        notesPaywallFragment.interactor = this
        notesPaywallFragment.paywallType = PaywallConfigurationEnum.NOTES
        notesPaywallBottomSheetBehavior =
            setupBottomSheetBehavior(
                peekHeightMultiplier = .75,
                scroll = binding.notesPaywallScroll,
                activity = this,
                onHideCompletion = {
                    binding.notePaywallContainer.visibility = View.INVISIBLE
                },
                onOpenCompletion = {}
            )
        // Both paywall sheets start closed and open only through openNotesPaywall or
        // openBoostsPaywall.
        notesPaywallBottomSheetBehavior?.close()

        boostsPaywallFragment =
            supportFragmentManager.findFragmentById(R.id.boost_paywall_frag) as NotesBoostsPaywallFragment
        boostsPaywallFragment.interactor = this
        boostsPaywallFragment.paywallType = PaywallConfigurationEnum.BOOSTS
        boostsPaywallBottomSheetBehavior =
            setupBottomSheetBehavior(
                peekHeightMultiplier = .75,
                scroll = binding.boostPaywallScroll,
                activity = this,
                onHideCompletion = {
                    binding.boostPaywallContainer.visibility = View.INVISIBLE
                },
                onOpenCompletion = {}
            )
        boostsPaywallBottomSheetBehavior?.close()


        setupClickListeners()
    }

    /**
     * Changes the action sheet's peek height; openActionSheet uses 0.27 for admirers and 0.37
     * otherwise.
     */
    private fun setActionSheetPeekHeight(peekHeight: Double) {
        actionSheetBottomSheetBehavior?.let {
            setPeekHeight(
                peekHeightMultiplier = peekHeight,
                bottomSheetBehavior = it,
                activity = this
            )
        }
    }

    private fun setupClickListeners() {
        // A tap on the dimmed container outside the sheet dismisses the action sheet.
        binding.actionSheetContainer.setOnClickListener {
            closeActionSheet()
        }

        binding.collapseProfileBtn.setOnClickListener {
            closeExpanded()
        }

        binding.floatingClose.root.setOnClickListener {
            closeExpanded()
        }

        // Passes the URL of the photo currently on screen to onProfileLongClick, which matches it
        // against the user's photos to build the action sheet.
        binding.openActionSheetBtn.setOnClickListener {
            val urls = photoCarouselFragment.adapter.photoUrls
            onProfileLongClick(urls[photoCarouselFragment.binding.viewPager.currentItem])
        }
    }

    /**
     * Every result path except finishUnmatching closes through here, so the activity leaves with
     * no enter animation and a fade-out exit.
     */
    private fun closeExpanded() {
        finish()
        binding.admirerSwipeView.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.transparent
            )
        )
        overridePendingTransition(0, R.anim.admirer_fade_out)
    }

    /**
     * Chooses the bubble from the first comment. Example: opened as crush with a "boost" comment,
     * the bubble is hidden; the same comment opened as admirer is shown. With no comment, a plain
     * "liked" label shrinks to wrap its text.
     */
    private fun setComment(user: PotentialMatch) {
        val comment = user.comments?.firstOrNull()
        if (comment != null) {
            if (!isAdmirer) {
                if (comment.type != "boost") {
                    setupComment(comment, user)
                } else {
                    binding.likedContainerInclude.likedContainer.visibility = View.GONE
                }
            } else {
                setupComment(comment, user)
            }
        } else {
            // Clearing the end constraint and using wrap_content lets the bubble fit its text;
            // setupComment restores the parent end and full width.
            val params =
                binding.likedContainerInclude.likedContainer.layoutParams as ConstraintLayout.LayoutParams
            params.endToEnd = ConstraintLayout.LayoutParams.UNSET
            params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            binding.likedContainerInclude.likedContainer.layoutParams = params

            binding.likedContainerInclude.likeText.text =
                CommentHelper.getLikedString(getStringRequest(null, user))
            binding.likedContainerInclude.viewLike.visibility = View.GONE
            binding.likedContainerInclude.likedContainer.visibility = View.VISIBLE
            binding.openActionSheetBtn.visibility = View.GONE
        }
    }

    /**
     * The request carries the admirer flag, the optional comment, this context, whether the user's
     * gender string is "male", and a fixed false.
     */
    private fun getStringRequest(
        comment: Comment?,
        user: PotentialMatch
    ): CommentHelper.StringRequest {
        return CommentHelper.StringRequest(
            isAdmirer,
            comment,
            this,
            user.gender == "male",
            false
        )
    }

    private fun setupComment(
        comment: Comment,
        user: PotentialMatch
    ) {
        // "deliver" comments get the note icon; every other type gets the heart.
        if (comment.type == "deliver") {
            binding.likedContainerInclude.likeIcon.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_small_note_icon_yellow)
            )
        } else {
            binding.likedContainerInclude.likeIcon.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_small_heart)
            )
        }
        val text = CommentHelper.getLikedBubbleString(getStringRequest(comment, user))
        binding.likedContainerInclude.likeText.text = text

        // The sent-comment modal reports back through likeAfterSendingComment or matchAndReply,
        // and can offer a match only when opened as admirer.
        binding.likedContainerInclude.viewLike.setOnClickListener {
            val modal = ComposeSentCommentModalDialogFragment.newInstance()
            modal.isAdmirer = isAdmirer
            modal.firstName = user.firstName ?: ""
            modal.potentialMatch = user
            modal.comment = comment
            modal.interactor = this
            modal.canMatch = isAdmirer
            modal.show(
                supportFragmentManager,
                "sent_comment"
            )
        }

        val params =
            (binding.likedContainerInclude.likedContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                this.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            }
        binding.likedContainerInclude.likedContainer.layoutParams = params

        // With a comment shown, the action-sheet button is hidden and the bubble's view button
        // takes its place.
        binding.openActionSheetBtn.visibility = View.GONE
        binding.likedContainerInclude.viewLike.visibility = View.VISIBLE
        binding.likedContainerInclude.likedContainer.visibility = View.VISIBLE
    }

    /**
     * Any value other than exactly ±1 is treated as drag progress that fades the like and dislike
     * markers.
     */
    internal fun onViewSwiped(swipeDistance: Float) {
        if (swipeDistance == 1.0f || swipeDistance == -1.0f) {
            handleSwipeOff(swipeDistance)
        } else {
            handleSwipeProgress(swipeDistance)
        }
    }

    private fun handleSwipeOff(swipeDistance: Float) {
        // The swiped card is removed before the result is set and the activity closes.
        binding.admirerSwipeView.removeAllViews()
        if (swipeDistance == 1.0f) {
            likeFromSwipe()
        } else {
            dislikeFromSwipe()
        }
    }

    /**
     * The factor 6 makes a marker fully opaque at one sixth of the range: a distance of 0.1 gives
     * like 0.6 and dislike -0.6, and -0.2 gives dislike 1.2 and like -1.2.
     */
    private fun handleSwipeProgress(swipeDistance: Float) {
        binding.dislike.alpha = -6 * swipeDistance
        binding.like.alpha = 6 * swipeDistance
    }

    /**
     * The original match extra is returned so the caller knows which admirer was swiped.
     */
    private fun likeFromSwipe() {
        val intent = Intent().apply {
            putExtra(EXTRA_ADMIRER_TO_SWIPE_ON, userExtra as Serializable?)
        }
        setResult(RESULT_SWIPE_LIKE, intent)
        closeExpanded()
    }

    private fun dislikeFromSwipe() {
        val intent = Intent().apply {
            putExtra(EXTRA_ADMIRER_TO_SWIPE_ON, userExtra as Serializable?)
        }
        setResult(RESULT_SWIPE_DISLIKE, intent)
        closeExpanded()
    }

    /**
     * The user id label shows only when the debug menu is allowed and its "user ids in swiping
     * views" switch is on; every other case hides both views.
     */
    private fun setupDebugLabels(userId: String) {
        if (canUseDebugMenu(prefs)) {
            if (prefs.getBoolean("isOnUserIdsInSwipingViewsSwitch", false)) {
                binding.userIdValue.text = userId
                binding.userIdLabel.visibility = View.VISIBLE
                binding.userIdValue.visibility = View.VISIBLE
            } else {
                binding.userIdLabel.visibility = View.GONE
                binding.userIdValue.visibility = View.GONE
            }
        } else {
            binding.userIdLabel.visibility = View.GONE
            binding.userIdValue.visibility = View.GONE
        }
    }

    /**
     * The debug label and verified badge use the cached user rather than the userId argument,
     * which is only passed on to the prompt request.
     */
    private fun fetchUser(userId: String) {
        user?.let {
            setupDebugLabels(it.id)
        }
        // The badge shows only for a non-empty status equal to the VERIFIED status string.
        user?.profileStatus?.let { status ->
            if (status.isNotEmpty() && status == User.ProfileStatus.VERIFIED.status) {
                photoCarouselFragment.showVerifiedBadge()
            }
        }
        fetchAboutUser(userId)
    }


    /**
     * Tags are taken from the launching intent rather than fetched.
     */
    private fun fetchTags() {
        tags = matchTags
    }


    private fun fetchAboutUser(
        userId: String
    ) {
        // Prompts load on the IO scheduler and arrive on the UI scheduler. Only a Response.Success
        // is stored; other responses are dropped and errors are only logged. The request is
        // disposed when the activity stops, and the next onStart fetches again.
        promptDisposable?.dispose()
        promptDisposable = Single.fromCallable {
            promptRepo.getUserPrompts(userId)
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ res ->
                if (res is Response.Success) {
                    about = res.data
                }
            }, { error ->
                Timber.e(error)
            })
    }

    /**
     * Setting started before pushing cached data lets the setters of values assigned from here on
     * (tags from fetchTags, prompts from fetchAboutUser) reach the fragments straight away.
     */
    override fun onStart() {
        super.onStart()
        started = true
        user?.let {
            setOnFragments(it)
        }
        tags?.let {
            setOnFragments(it)
        }
        about?.let {
            aboutUserFragment.setAbout(it)
        }
        // Profiles here are never treated as matched.
        aboutUserFragment.isMatched = false
        setIsSameGenderOnFragments(isSameGender)

        fetchUser(userId)
        fetchTags()
    }

    /**
     * Clearing started stops setters from touching fragments while stopped; tags and prompts are
     * dropped and fetched again on the next onStart.
     */
    override fun onStop() {
        super.onStop()
        started = false
        aboutUserFragment.clearTags()
        resetDisposables()
    }

    override fun onDestroy() {
        super.onDestroy()
        resetDisposables()
        aboutUserFragment.clearAll()
        photoCarouselFragment.clearAll()
    }

    /**
     * Used by both onStop and onDestroy. Along with dropping tags, prompts and the pending
     * request, it clears the tag repository cache and unbinds the binding.
     */
    private fun resetDisposables() {
        tags = null
        about = null
        promptDisposable?.dispose()
        promptDisposable = null
        tagRepo.clearCache()
        binding.unbind()
    }

    /**
     * Returns early when there are no URLs, when the pager index is past the last URL, below API
     * 28, or when the activity is not running; otherwise the current photo is loaded with radius
     * 50 into the view behind the prompts.
     */
    private fun blurCurrentPhoto() {
        val urls = photoCarouselFragment.adapter.photoUrls
        if (urls == null || urls.isEmpty()) {
            return
        }

        // Example: with 3 URLs, index 3 is past the last valid index 2 and nothing loads.
        val index = photoCarouselFragment.binding.viewPager.currentItem
        if (index > photoCarouselFragment.adapter.photoUrls.size - 1) {
            return
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return
        }

        if (!this.isRunning()) {
            return
        }

        Glide.with(this)
            .asBitmap()
            .load(photoCarouselFragment.adapter.photoUrls[photoCarouselFragment.binding.viewPager.currentItem])
            .apply(RequestOptions.bitmapTransform(BlurTransformation(50)))
            .into(binding.promptBlurImage)
    }

    /**
     * Same guards as blurCurrentPhoto apart from the running check, but with the app's own
     * transformation at 100 into blurImage, cached on disk, since it runs on every scroll frame.
     */
    private fun onBlur() {
        if (photoCarouselFragment.adapter.photoUrls.isEmpty()) {
            return
        }

        val index = photoCarouselFragment.binding.viewPager.currentItem
        if (index > photoCarouselFragment.adapter.photoUrls.size - 1) {
            return
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return
        }

        Glide.with(this)
            .asBitmap()
            .load(photoCarouselFragment.adapter.photoUrls[photoCarouselFragment.binding.viewPager.currentItem])
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(
                RequestOptions.bitmapTransform(
                    com.prilaren.helper.mutualcommonandnetworking.ui.BlurTransformation(100)
                )
            )
            .into(binding.blurImage)
    }

    /**
     * Runs once because of userSet; later calls, even after a stop and start, return at once.
     */
    private fun setOnFragments(user: User) {
        if (userSet) {
            return
        }

        userSet = true

        // A missing height in inches becomes 0 before conversion.
        user.heightCm = inToCm(user.heightIn?.value ?: 0)
        photoCarouselFragment.setStaticBlurImageToAdapter(binding.staticBlurImage)
        photoCarouselFragment.setUser(user, profilePic, {
            onBlur()
        })

        // Blurs on every scroll callback so the blurred background keeps up with the page being
        // dragged.
        photoCarouselFragment.binding.viewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                onBlur()
            }

            override fun onPageSelected(position: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}
        })

        aboutUserFragment.setUser(user.toPotentialMatch())

        // The prompt blur waits 1000 ms on the main thread, giving the carousel time to fill its
        // URLs before blurCurrentPhoto reads them.
        Handler(Looper.getMainLooper()).postDelayed({
            blurCurrentPhoto()
        }, 1000)
    }

    private fun setOnFragments(tags: Pair<ArrayList<Interest>, ArrayList<Interest>>) {
        aboutUserFragment.setTags(tags)
    }

    private fun setOnFragments(isMatched: Boolean) {}

    /**
     * Copies the intent's same-gender flag onto the about-user fragment at each start.
     */
    private fun setIsSameGenderOnFragments(isSame: Boolean) {
        aboutUserFragment.isSameGender = isSame
    }

    /**
     * While more info is open, back collapses it instead of closing the activity.
     */
    override fun onBackPressed() {
        if (moreInfoIsShowing) {
            onProfileClick()
        } else {
            super.onBackPressed()
        }
    }

    private fun showMoreInfo() {
        // Showing the fragment is held until the lifecycle is at least started, while the slide-in
        // animation begins at once.
        lifecycleScope.launchWhenStarted {
            showFragmentNoFade(aboutUserFragment, supportFragmentManager)
        }
        aboutUserFragment.animateIn()
    }

    /**
     * The fragment is hidden only after the slide-out animation ends, and not before the lifecycle
     * is started.
     */
    private fun hideMoreInfo() {
        aboutUserFragment.animateOut {
            lifecycleScope.launchWhenStarted {
                hideFragmentNoFade(aboutUserFragment, supportFragmentManager)
            }
        }
    }

    /**
     * At most one close control shows: the collapse button normally, the floating close when
     * opened from the grid, and neither when show is false.
     */
    private fun showHideTopBar(show: Boolean) {
        binding.collapseProfileBtn.visibility =
            if (show && !isFromGridView) View.VISIBLE else View.GONE
        binding.floatingClose.root.visibility =
            if (show && isFromGridView) View.VISIBLE else View.GONE
    }

    /**
     * Reopens the action sheet with the media, gender and match last passed to openActionSheet;
     * nothing happens if the sheet was never opened.
     */
    private fun reopenActionSheet() {
        if (currentPotentialMatch != null) {
            openActionSheet(currentMedia!!, currentGender, currentPotentialMatch!!)
        }
    }

    override fun openActionSheet(
        media: CommentModalMedia,
        gender: Gender,
        potentialMatch: PotentialMatch
    ) {
        this.currentGender = gender
        this.currentMedia = media
        this.currentPotentialMatch = potentialMatch

        // Admirers get the ADMIRERS state with a 0.27 peek; others get YOU_LIKED with 0.37.
        if (isAdmirer) {
            setActionSheetPeekHeight(0.27)
            actionSheetFragment.configure(
                media,
                null,
                gender,
                ActionSheetState.ADMIRERS,
                null,
                potentialMatch
            )
        } else {
            setActionSheetPeekHeight(0.37)
            actionSheetFragment.configure(
                media,
                null,
                gender,
                ActionSheetState.YOU_LIKED,
                null,
                potentialMatch
            )
        }
        binding.actionSheetContainer.visibility = View.VISIBLE
        actionSheetBottomSheetBehavior?.open(binding.actionSheetScroll)
    }

    /**
     * Launches a preview activity with the media URL and whether it is Instagram media.
     */
    override fun openIGOrPromptMedia(url: String, isIgMedia: Boolean) {
        val intent = Intent(this, MediaPreviewActivity::class.java).apply {
            putExtra("media_url", url)
            putExtra("is_instagram_media", isIgMedia)
        }
        startActivity(intent)
    }

    /**
     * Returns the personal-info result with no data.
     */
    override fun openPersonalInfo() {
        setResult(RESULT_OPEN_PERSONAL_INFO)
        closeExpanded()
    }

    override fun isPremium(): Boolean {
        return true
    }


    /**
     * A plain click on the profile toggles more info the same way a profile tap does.
     */
    override fun onClick() {
        onProfileClick()
    }

    /**
     * The dialog is shown only while the activity is running and not finishing.
     */
    override fun onAirplaneClicked() {
        val dialog = WardHopAlertDialogFragment()
        if (this.isRunning() && !isFinishing) {
            dialog.show(supportFragmentManager, "wardhop_alert")
        }
    }

    /**
     * The match is returned under the match key with the unmatch/block code.
     */
    override fun finishUnmatchingOrBlocking() {
        val intent = Intent().apply {
            putExtra(EXTRA_MATCH, userExtra as Serializable?)
        }
        setResult(RESULT_UNMATCH_BLOCK, intent)
        closeExpanded()
    }

    /**
     * Fills the report fragment with the reported id, match flag and admirer before opening the
     * report sheet.
     */
    override fun reportUser(id: String, isMatched: Boolean) {
        reportFragment.otherUserId = id
        reportFragment.isMatched = isMatched
        reportFragment.isReportingFromVideoChat = false
        reportFragment.admirerToBlock = userExtra
        reportFragment.isArchived = false
        binding.reportContainer.visibility = View.VISIBLE
        reportBottomSheetBehavior?.open(binding.reportScroll)
    }

    /**
     * The same admirer extra as a swipe, under its own result code.
     */
    override fun likeFromMoreInfo() {
        val intent = Intent().apply {
            putExtra(EXTRA_ADMIRER_TO_SWIPE_ON, userExtra as Serializable?)
        }
        setResult(RESULT_LIKE_FROM_MORE_INFO, intent)
        closeExpanded()
    }

    /**
     * The note and the match id are returned under their own keys so the caller can attach the
     * note to the liked entry.
     */
    private fun updateCommentInYouLiked(comment: Comment?, potentialMatchId: String?) {
        val intent = Intent().apply {
            putExtra("you_liked_comment", comment as Serializable?)
            putExtra("you_liked_id", potentialMatchId)
        }
        setResult(RESULT_COMMENT, intent)
        closeExpanded()
    }

    /**
     * Admirers turn a sent note into a like result; otherwise the note itself is returned with
     * RESULT_COMMENT.
     */
    override fun likeAfterSendingComment(
        comment: Comment?,
        wasNoteOrBoost: Boolean,
        potentialMatchId: String?
    ) {
        if (isAdmirer) {
            likeFromMoreInfo()
        } else {
            updateCommentInYouLiked(comment, potentialMatchId)
        }
    }

    /**
     * Undoes openCommentModal: removes the scrim, hides the prompt blur, and sets the status bar
     * to match whether more info is open.
     */
    override fun alertAboutUserFragmentThatSendNoteHasClosed() {
        if (moreInfoIsShowing) {
            this.setLightStatusBar()
        } else {
            this.setDarkStatusBar()
        }
        binding.commentModalScrim.visibility = View.GONE
        binding.promptBlurImage.alpha = 0f
    }

    /**
     * Toggles more info. Collapsing restores the bubble under the same rules as setComment and
     * shows the close control; expanding hides the bubble and close control, logs the tap and
     * switches to a light status bar.
     */
    override fun onProfileClick() {
        if (moreInfoIsShowing) {
            moreInfoIsShowing = false
            hideMoreInfo()
            // Without a match from the intent, the bubble is left as it is when collapsing.
            val admirer = userExtra
            admirer?.let { admirer2 ->
                val comment = admirer2.comments?.firstOrNull()
                if (comment != null) {
                    if (isAdmirer) {
                        binding.likedContainerInclude.likedContainer.visibility = View.VISIBLE
                    } else {
                        if (comment.type != "boost") {
                            binding.likedContainerInclude.likedContainer.visibility = View.VISIBLE
                        }
                    }
                } else {
                    binding.likedContainerInclude.likedContainer.visibility = View.VISIBLE
                }
            }
            showHideTopBar(true)
            this.setDarkStatusBar()
        } else {
            moreInfoIsShowing = true
            Analytics.track("more_info_tapped", AnalyticsTrackerSelector.FIREBASE)
            showMoreInfo()
            binding.likedContainerInclude.likedContainer.visibility = View.GONE
            showHideTopBar(false)
            this.setLightStatusBar()
        }
    }

    /**
     * The URL may be any of a photo's four variants; if none match, the main photo is used, and
     * nothing opens without a match or a photo.
     */
    override fun onProfileLongClick(url: String?) {
        val admirer = userExtra
        val photo = admirer?.photos?.firstOrNull {
            it.url == url ||
                    it.urlSd == url ||
                    it.urlHd == url ||
                    it.urlThumbnail == url
        } ?: admirer?.photo

        if (photo != null && admirer != null) {
            // Prefers the best URL, then the smallest, then an empty string; a missing photo id
            // also becomes empty.
            val strUrl = photo.getBestUrl() ?: photo.getSmallestUrl() ?: ""
            val media = PhotoMedia(strUrl, photo.id ?: "")
            Timber.i("potentialMatchID ${admirer.id}")
            openActionSheet(
                media,
                if (admirer.gender == "male") Gender.MALE else Gender.FEMALE,
                admirer
            )
        }
    }

    /**
     * Hides the report sheet; its hide callback then makes the container invisible.
     */
    override fun closeReport() {
        reportBottomSheetBehavior?.close()
    }

    /**
     * Returns the admirer under the block key and finishes without closeExpanded, so the fade-out
     * transition is not applied.
     */
    override fun finishUnmatching() {
        val intent = Intent().apply {
            putExtra(EXTRA_ADMIRER_TO_BLOCK, userExtra as Serializable?)
        }
        setResult(RESULT_SIMPLE_BLOCK, intent)
        finish()
    }

    /**
     * The admirer from the intent is returned, not the potentialMatch argument.
     */
    override fun dislikeFromActionSheet(potentialMatch: PotentialMatch) {
        val intent = Intent().apply {
            putExtra(EXTRA_ADMIRER_TO_SWIPE_ON, userExtra as Serializable?)
        }
        setResult(RESULT_DISLIKE_FROM_ACTION_SHEET, intent)
        closeExpanded()
    }

    /**
     * Logs the dismissal, then closes the sheet.
     */
    override fun closeActionSheet() {
        Analytics.track("like_action_sheet_dismiss", AnalyticsTrackerSelector.FIREBASE)
        actionSheetBottomSheetBehavior?.close()
    }

    /**
     * The modal is shown first. Then either the blurred current photo fades in over 300 ms behind
     * it (more info closed) or a scrim with a dark status bar covers the panel (more info open).
     */
    override fun openCommentModal(
        media: CommentModalMedia?,
        gender: Gender,
        state: CommentModalState,
        potentialMatch: PotentialMatch
    ) {
        Timber.e("makeComment AdmirerViewProfileActivity")
        val modal = CommentModalDialogFragment.newInstance()
        modal.gender = gender
        modal.state = state
        // Reopening is always off here, and the media is set only when provided.
        modal.isSWLM = true
        modal.firstNameString = potentialMatch.firstName ?: ""
        modal.interactor = this
        modal.isReopening = false
        modal.potentialMatchUserId = potentialMatch.id ?: ""
        media?.let {
            modal.commentMedia = it
        }

        modal.show(
            supportFragmentManager,
            "comment_modal"
        )

        if (!moreInfoIsShowing) {
            blurCurrentPhoto()

            val anim = ValueAnimator.ofFloat(0f, 1f).setDuration(300)
            anim.addUpdateListener {
                val value = it.animatedValue as Float
                binding.promptBlurImage.alpha = value
            }
            anim.start()
        }

        if (moreInfoIsShowing) {
            binding.commentModalScrim.visibility = View.VISIBLE
            this.setDarkStatusBar(R.color.black_scrim_color)
        }
    }

    /**
     * Does nothing for admirers. Otherwise the paywall is reset to unsuccessful, given the gender,
     * refreshes its balance and count, is given a billing manager and opens as a sheet.
     */
    override fun openBoostsPaywall(
        gender: Gender,
        potentialMatch: PotentialMatch,
        media: CommentModalMedia?,
        actionSheetState: ActionSheetState
    ) {
        if (isAdmirer) return
        boostsPaywallFragment.actionSheetState = actionSheetState
        Analytics.track("boosts_paywall_view")
        boostsPaywallFragment.apply {
            success = false
            this.gender = gender
            getPremiumBalance()
            setCount()
        }
        binding.boostPaywallContainer.visibility = View.VISIBLE
        boostsPaywallFragment.setBillingMangr()
        boostsPaywallBottomSheetBehavior?.open(binding.boostPaywallScroll)
    }

    override fun openNotesPaywall(
        gender: Gender,
        potentialMatch: PotentialMatch,
        media: CommentModalMedia?,
        actionSheetState: ActionSheetState
    ) {
        if (isAdmirer) return
        notesPaywallFragment.actionSheetState = actionSheetState
        Analytics.track("notes_paywall_view")
        notesPaywallFragment.apply {
            success = false
            this.gender = gender
            getPremiumBalance()
            setCount()
        }
        binding.notePaywallContainer.visibility = View.VISIBLE
        notesPaywallFragment.setBillingMangr()
        notesPaywallBottomSheetBehavior?.open(binding.notesPaywallScroll)
    }

    /**
     * Closes the boost sheet, dismisses both paywalls' verifying dialogs and ends only the boost
     * paywall's billing connection; when asked, the action sheet reopens with its last state.
     */
    override fun closeBoostPaywall(shouldReopenActionSheet: Boolean, actionSheetState: ActionSheetState) {
        boostsPaywallBottomSheetBehavior?.close()
        boostsPaywallFragment.dismissVerifyingPurchaseDialog()
        notesPaywallFragment.dismissVerifyingPurchaseDialog()

        boostsPaywallFragment.billingManager?.endConnection()
        if (shouldReopenActionSheet) {
            reopenActionSheet()
        }
    }

    /**
     * Mirrors closeBoostPaywall, but ends the notes paywall's billing connection instead.
     */
    override fun closeNotePaywall(shouldReopenActionSheet: Boolean, actionSheetState: ActionSheetState) {
        notesPaywallBottomSheetBehavior?.close()
        boostsPaywallFragment.dismissVerifyingPurchaseDialog()
        notesPaywallFragment.dismissVerifyingPurchaseDialog()

        notesPaywallFragment.billingManager?.endConnection()
        if (shouldReopenActionSheet) {
            reopenActionSheet()
        }
    }

    /**
     * After a purchase, the action sheet is configured again as YOU_LIKED with the boost comment
     * state, using the stored match; it does not open the sheet.
     */
    override fun onBoostPurchaseSuccess() {
        if (currentPotentialMatch != null) {
            actionSheetFragment.configure(
                currentMedia,
                null,
                currentGender,
                ActionSheetState.YOU_LIKED,
                CommentModalState.BOOST,
                currentPotentialMatch!!
            )
        }
    }

    /**
     * Same as onBoostPurchaseSuccess but with the note comment state.
     */
    override fun onNotePurchaseSuccess() {
        if (currentPotentialMatch != null) {
            actionSheetFragment.configure(
                currentMedia,
                null,
                currentGender,
                ActionSheetState.YOU_LIKED,
                CommentModalState.NOTE,
                currentPotentialMatch!!
            )
        }
    }

    override fun openReminder(
        type: PaywallConfigurationEnum?,
        count: String?,
        commentMedia: CommentModalMedia?,
        comment: Comment?
    ) {
    }

    /**
     * Returns the admirer with the like-and-reload code.
     */
    override fun matchAndReply() {
        val intent = Intent().apply {
            putExtra(EXTRA_ADMIRER_TO_SWIPE_ON, userExtra as Serializable?)
        }
        setResult(RESULT_LIKE_RELOAD, intent)
        closeExpanded()
    }

    /**
     * The RESULT_ codes are passed to setResult and the EXTRA_ keys name the data read from the
     * launching intent or placed in the result intent.
     */
    companion object {
        const val EXTRA_USER_ID = "user_id"
        const val EXTRA_MATCH = "EXTRA_MATCH"
        const val RESULT_SWIPE_LIKE = 2008
        const val RESULT_SWIPE_DISLIKE = 2009
        const val RESULT_OPEN_PERSONAL_INFO = 2012
        const val EXTRA_ADMIRER_TO_SWIPE_ON = "admirer_to_swipe_on"
        const val RESULT_UNMATCH_BLOCK = 10003
        const val RESULT_LIKE_FROM_MORE_INFO = 2005
        const val RESULT_DISLIKE_FROM_ACTION_SHEET = 2017
        const val RESULT_LIKE_RELOAD = 2018
        const val RESULT_SIMPLE_BLOCK = 2014
        const val EXTRA_ADMIRER_TO_BLOCK = "admirer_to_block"
        const val RESULT_COMMENT = 2016
        const val EXTRA_IS_FROM_GRID_VIEW = "is_from_grid_view"
        const val EXTRA_IS_ADMIRER = "is_admirer"
        const val EXTRA_IS_LOGGED_IN_USER = "isLoggedInUser"
        const val EXTRA_IS_SAME_GENDER = "is_same_gender"
        const val SHARED_TRAITS_COUNT = "shared_traits_count"
        const val EXTRA_MATCH_TAGS = "tags"
    }

}
