/*
 * Binds one swipeable profile into a card view: name, age and location text, badges, a ViewPager
 * of photo and prompt pages, a like or comment banner, and Compose trait pills. bind fills the
 * pager adapter and wires the listeners. Page scrolls feed the current media and page number back
 * to the SwipeFragment and its InteractionListener. The Compose block observes the photo position
 * published there and switches the banner, action button and pills. blur and deblur cross-fade the
 * content layer against a dimmer. The viewComment dialog calls back into matchAndReply through
 * SentCommentInteractor.
 */
package com.prilaren.profile

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.melvinia.common.extensions.isNotNullOrEmpty
import com.prilaren.R
import com.prilaren.user.UserRepository
import com.prilaren.commentModal.receiveComment.ReceivedCommentModalDialogFragment
import com.prilaren.dialogFragments.SentCommentInteractor
import com.prilaren.composables.profilePills.TraitPills
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.MediaSwipeType
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.PromptMedia
import com.prilaren.dataobjects.TraitPillData
import com.prilaren.dataobjects.User
import com.prilaren.di.Injection
import com.prilaren.helper.CommentHelper
import com.prilaren.helper.abTests.getPromptsInPotentialsUpdatedEnabled
import com.prilaren.helper.mutualcommonandnetworking.ui.BlurTransformation
import com.prilaren.helper.mutualcommonandnetworking.ui.PagerItem
import com.prilaren.helper.mutualcommonandnetworking.ui.PhotoItem
import com.prilaren.helper.mutualcommonandnetworking.ui.Tooltip
import com.prilaren.helper.mutualcommonandnetworking.ui.showTooltip
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.helper.mutualcommonandnetworking.utils.zip2To1
import com.prilaren.runOnUiThreadUtil
import com.prilaren.shouldShowAirplaneInDebugMode
import com.prilaren.getMediaPair
import com.prilaren.canUseDebugMenu
import com.prilaren.ui.ProfileSwipeItem
import com.prilaren.ui.fragments.SwipeFragment
import com.prilaren.ui.view.VerticalSwipeView
import com.skydoves.balloon.ArrowOrientation

import java.util.Locale

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

/**
 * swipeFragment must be non-null and attached to an activity when this is built, because the
 * activity field is read through it with a non-null assertion during construction.
 */
class ProfileViewHolder(
    private var context: Context,
    private var swipeFragment: SwipeFragment?,
    private var glide: RequestManager,
    view: View,
    clickListener: () -> Unit,
    val longClickListener: (url: String) -> Unit,
    val longPromptClickListener: (promptMedia: PromptMedia, isMatch: Boolean) -> Unit,
    private val swipePhotosListener: () -> Unit,
    private val mainInteractor: SwipeFragment.InteractionListener
) : SwipeFragment.ViewHolder<ProfileSwipeItem>(view), SentCommentInteractor {


    private var blurImage: AppCompatImageView = view.findViewById(R.id.blurImage)
    override var swipeContent: VerticalSwipeView = view.findViewById(R.id.swipeContainer)
    private val content: ViewGroup = view.findViewById(R.id.content)
    private val dimmer: View = view.findViewById(R.id.dimmer)
    private val viewPager: ViewPager = view.findViewById(R.id.viewPager)
    val adapter: ImagePagerAdapter = ImagePagerAdapter(clickListener, longClickListener, longPromptClickListener)
    private val name: TextView = view.findViewById(R.id.name)
    private val ageLocation: TextView = view.findViewById(R.id.ageCity)
    private lateinit var pillComposeView: ComposeView

    private val pagerIndicator: TabLayout = view.findViewById(R.id.pageIndicator)
    private val verifiedBadge: AppCompatImageView = view.findViewById(R.id.verifiedBadge)
    private val wardhopIcon: AppCompatImageView = view.findViewById(R.id.wardhopIcon)
    /**
     * Held for the holder's lifetime. It is passed to the adapter on every bind and cast to
     * FragmentActivity when the comment dialog is shown.
     */
    private val activity: Activity = swipeFragment?.activity!!
    private val actionSheetButton: AppCompatImageView = view.findViewById(R.id.open_action_sheet_btn)

    private val userIdLabel: TextView = view.findViewById(R.id.userIdLabel)
    private val userIdValue: TextView = view.findViewById(R.id.userIdValue)
    private val likedLabel: TextView = view.findViewById(R.id.likedLabel)
    private val commentContainer: View = view.findViewById(R.id.liked_container_include)
    private val commentLikedYouText: AppCompatTextView = view.findViewById(R.id.like_text)
    private val commentIcon: AppCompatImageView = view.findViewById(R.id.like_icon)
    private val viewComment: AppCompatTextView = view.findViewById(R.id.view_like)
    /**
     * Records what bind decided for the verified badge, so showNameAgeLocation can restore it
     * after hideNameAgeLocation has set it to GONE.
     */
    var verifiedBadgeShouldShow: Boolean = false
    /**
     * Same role as verifiedBadgeShouldShow, but for the airplane icon.
     */
    var airplaneBadgeShouldShow: Boolean = false
    @Inject
    lateinit var pref: SharedPreferences
    var swipeItem: ProfileSwipeItem? = null

    @Inject
    lateinit var userRepo: UserRepository

    @JvmField
    @Inject
    @Named("user__id")
    var signedInUserId: String = ""

    /**
     * Overwritten with the bound item's profileId on every bind.
     */
    var matchId: String = ""

    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * The compose view is looked up here rather than in a field initializer because it is declared
     * lateinit.
     */
    init {
        pillComposeView = view.findViewById(R.id.pills_compose_view)

        runOnUiThreadUtil {
            // Fills the @Inject fields pref, userRepo and signedInUserId. bind reads pref at once,
            // so bind depends on this having run.
            Injection.inject(this)
            // Keeps two pages on each side of the current one alive, so neighbouring photos and
            // prompts are not rebuilt on every swipe.
            viewPager.offscreenPageLimit = 2
            // The adapter is attached in a posted runnable, so it lands on a later pass of the
            // view's message queue than the rest of this block.
            viewPager.post {
                viewPager.adapter = adapter
            }
            pagerIndicator.setupWithViewPager(viewPager)
        }

    }

    /**
     * A non-null readyCallback means the card must be reset and announced ready. A null callback
     * only refreshes the content on the current view state.
     */
    override fun bind(
        swipeItem: ProfileSwipeItem,
        readyCallback: ((SwipeFragment.ViewHolder<in ProfileSwipeItem>) -> Unit)?
    ) {
        runOnUiThreadUtil {
            // The adapter's prompt-layout switch is re-read from preferences on each bind, so a
            // flag change takes effect on the next bound profile.
            adapter.promptsUpdatedABTestEnabled = getPromptsInPotentialsUpdatedEnabled(pref)
            adapter.activity = activity

            // The item is stored both as the view tag and in swipeItem. Later methods such as
            // showHidePagerIndicator, deblur and shouldShowLikesAndComments read the field.
            view.tag = swipeItem
            this.swipeItem = swipeItem

            matchId = swipeItem.profileId

            // The reset returns to the first page, clears the adapter's photo and fully dims the
            // card with the content hidden. deblur later reverses this. loadProfilePic then
            // invokes the callback immediately.
            if (readyCallback != null) {
                viewPager.currentItem = 0
                adapter.clearPhoto()
                dimmer.alpha = 1f
                content.alpha = 0f
                loadProfilePic(swipeItem, readyCallback)
            }

            // Skipped entirely when there is no potentialMatch, so badges and the comment banner
            // keep whatever state an earlier bind left.
            swipeItem.potentialMatch?.apply {
                if (profileStatus == User.ProfileStatus.VERIFIED.status) {
                    verifiedBadge.visibility = View.VISIBLE
                    verifiedBadgeShouldShow = true
                } else {
                    verifiedBadge.visibility = View.GONE
                    verifiedBadgeShouldShow = false
                }

                // A missing or unparsable id is not allowed here: a null id falls back to 0L, but
                // a non-numeric id would make toLong throw.
                if (showAirplane == true || shouldShowAirplaneInDebugMode(id?.toLong() ?: 0L, pref)) {
                    wardhopIcon.visibility = View.VISIBLE
                    airplaneBadgeShouldShow = true
                } else {
                    wardhopIcon.visibility = View.GONE
                    airplaneBadgeShouldShow = false
                }

                // A tap on the icon shows the same tooltip that deblur and showWardhopToolTip show
                // automatically when coach marks are enabled.
                wardhopIcon.setOnClickListener { anchorView ->
                    anchorView.showTooltip(
                        Tooltip(
                            "ward_hop_coachmark",
                            anchorView.context.resources.getString(R.string.premium_travel_visited_recently_message)
                        ),
                        arrowOrientation = ArrowOrientation.TOP
                    )
                }

                // Only the first comment is considered. A null or empty list yields null, and
                // setComment then takes its like-only or hidden branch.
                val comment = comments?.firstOrNull()
                setComment(potentialMatch = this, comment = comment, shouldShowLikesAndComments(comment))

            }

            // Acts on whichever page the pager currently shows. A photo page passes its url to
            // longClickListener. A prompt page is turned into PromptMedia with empty strings for
            // missing fields and isMatch false.
            actionSheetButton.setOnClickListener {
                val pageItem = adapter.items.getOrNull(viewPager.currentItem)
                when (pageItem) {
                    is PhotoItem -> longClickListener(pageItem.url)
                    is PromptItem -> {
                        val promptMedia = PromptMedia(
                            pageItem.prompt.questionKey ?: "",
                            pageItem.prompt.text?.trim() ?: "",
                            pageItem.prompt.id,
                            pageItem.prompt.question ?: "",
                            pageItem.prompt.url
                        )
                        longPromptClickListener(promptMedia, false)
                    }
                }
            }

            // onPageScrolled fires repeatedly while a drag is in progress, not once per page.
            // Every callback reaches the listeners and re-requests the blur image.
            pageChangeListener?.let { viewPager.removeOnPageChangeListener(it) }
            val listener = object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // Reports photo swiping only once the user has moved past the first page.
                    if (position > 0) swipePhotosListener()
                    onBlur()
                    // The range check keeps the adapter lookup in bounds when the pager reports a
                    // position the current item list does not have.
                    if (position in 0..adapter.items.size - 1) {
                        val item = adapter.items[position]
                        val mediaPair = item.getMediaPair()
                        swipeFragment?.currentMedia = mediaPair
                        setupDebugLabels(
                            swipeItem.profileId,
                            swipeItem.hasLiked,
                            mediaPair.first,
                            mediaPair.second
                        )
                    }
                    // The page number is published even when the bounds check failed. The Compose
                    // block below reacts to the photo position the interactor exposes.
                    mainInteractor.setPhotoPageNumber(position)
                }

                override fun onPageScrollStateChanged(state: Int) { }

                override fun onPageSelected(position: Int) {}
            }
            pageChangeListener = listener
            viewPager.addOnPageChangeListener(listener)

            // Upper-cases only the first character with the root locale. For example, "anna"
            // becomes "Anna", "a" becomes "A", and an empty name stays empty.
            name.text = if (swipeItem.name.length >= 2) swipeItem.name.substring(
                0,
                1
            ).uppercase(Locale.ROOT) + swipeItem.name.substring(
                1,
                swipeItem.name.length
            ) else if (swipeItem.name.isNotEmpty()) swipeItem.name.uppercase(Locale.ROOT) else swipeItem.name
            ageLocation.text = swipeItem.ageLocation

            // Duplicate prompts are removed through set equality before paging. The order of first
            // appearance is kept, since toSet keeps insertion order.
            val prompts = swipeItem.prompts.toSet().toList().toArrayList()
            var list: List<PagerItem> = emptyList()
            // With exactly one photo, only that photo is paged and prompts are dropped. With no
            // photos, the list stays empty and prompts are not shown either.
            if (swipeItem.photos.size == 1) {
                val photo = swipeItem.photos.first()
                // Each photo is a pair: the second element goes into PhotoItem first, and the
                // first element second.
                list = listOf(PhotoItem(photo.second, photo.first()))
            } else if (swipeItem.photos.size > 1) {
                val listOfPagerItems = swipeItem.photos.map { photo ->
                    PhotoItem(photo.second, photo.first())
                }

                val listOfPromptItems = prompts.map { prompt ->
                    PromptItem(prompt, prompt.order ?: 0)
                }

                // Photo and prompt items are merged by zip2To1 into the single sequence the pager
                // pages through.
                list = listOfPagerItems.zip2To1(listOfPromptItems)
            }

            adapter.items = list.toArrayList()

            // Seeds the current media and debug labels for page 0, since the scroll listener only
            // reports once the user drags.
            if (list.isNotNullOrEmpty()) {
                val mediaPair = list[0].getMediaPair()
                swipeFragment?.currentMedia = mediaPair
                setupDebugLabels(
                    userId = swipeItem.profileId,
                    liked = swipeItem.hasLiked,
                    mediaSwipeType = mediaPair.first,
                    mediaId = mediaPair.second
                )
            }

            // Hidden only for a single page. An empty list leaves the indicator visible, unlike
            // showHidePagerIndicator, which also requires more than one photo.
            pagerIndicator.visibility = if (list.size == 1) View.INVISIBLE else View.VISIBLE

            // Any exception while setting up the Compose content is logged, and the rest of the
            // card stays bound without pills.
            try {
                pillComposeView.apply {
                    // The composition is disposed when the view tree's lifecycle owner is
                    // destroyed, not when the view is detached. This lets a recycled card keep its
                    // composition.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent {

                        // Re-composes whenever the interactor's photo position LiveData changes.
                        // It is null until the LiveData has a value.
                        val imagePosition = mainInteractor.photoPositionData.observeAsState().value?.value

                        // Keyed on the position, so the action button is only re-evaluated when
                        // the page changes. On page 0 it hides when the banner will show; on any
                        // other page it is always visible.
                        LaunchedEffect(imagePosition) {
                            if(imagePosition == 0) {
                                swipeItem.potentialMatch?.apply {
                                    if (shouldShowLikesAndComments(comments?.firstOrNull())) {
                                        actionSheetButton.visibility = View.GONE
                                    } else {
                                        actionSheetButton.visibility = View.VISIBLE
                                    }
                                }
                            } else {
                                actionSheetButton.visibility = View.VISIBLE                            }
                           }

                        // The banner only ever appears on the first page, and there only if the
                        // profile has liked the user. On every other page it is forced GONE.
                        if (imagePosition == 0) {
                            if (swipeItem.hasLiked) {
                                swipeItem.potentialMatch?.apply {
                                    val comment = comments?.firstOrNull()
                                    setComment(potentialMatch = this, comment, shouldShowLikesAndComments(comment))
                                }
                            } else {
                                commentContainer.visibility = View.GONE
                            }
                        } else {
                            commentContainer.visibility = View.GONE
                        }

                        // Pills are drawn only when the position is a photo page. A prompt page,
                        // or a position past the end of the items, renders no pills.
                        swipeItem.potentialMatch?.apply {
                            val comment = comments?.firstOrNull()
                            imagePosition?.let { position ->
                                if (position <= adapter.items.size - 1){
                                    val photoPagerItems = adapter.items.filterIsInstance<PhotoItem>()
                                    val item = adapter.items[position]
                                    if (item is PhotoItem) {
                                        // Pills are indexed among photos only. For example, with
                                        // items Photo, Prompt, Photo, pager position 2 gives
                                        // photoPosition 1.
                                        val photoPosition = photoPagerItems.indexOf(item)
                                        TraitPillWrapper(photoPosition, shouldShowLikesAndComments(comment), swipeItem.listOfTraitsData)
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e("pills compose view in Profile View Holder failed to load $e")
            }
        }
    }


    /**
     * Decides whether the like or comment banner is shown.
     */
    private fun shouldShowLikesAndComments(comment : Comment?) : Boolean{
        val shouldShowLikesPill = (comment != null) && (comment?.type == "deliver")
        val isPremium = mainInteractor.isPremium()
        // The banner shows when the comment's type is "deliver", or when the user is premium and
        // either the profile has liked them or a comment exists. For example, a non-premium user
        // with a comment of any other type gets false.
        return if ((swipeItem?.hasLiked == true || comment != null) && isPremium) true else (shouldShowLikesPill)
    }

    @Composable
    fun TraitPillWrapper(position: Int, showLikedIndicator: Boolean, listOfTraits: List<TraitPillData>){
        TraitPills(position, showLikedIndicator, listOfTraits.toList())
    }

    /**
     * Has three outcomes. With a comment and permission, it shows a full-width banner with an icon
     * and a view button. With permission but no comment, it shows a wrap-content "liked" banner.
     * Otherwise it hides the banner. The action sheet button is hidden whenever the banner shows.
     */
    private fun setComment(
        potentialMatch: PotentialMatch,
        comment: Comment?,
        shouldShowLikesAndComments: Boolean
    ) {

         if (comment != null && shouldShowLikesAndComments) {
            // A "deliver" comment gets the note icon. Any other type gets the heart.
            if (comment.type == "deliver") {
                commentIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_small_note_icon_yellow
                    )
                )
            } else {
                commentIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_small_heart
                    )
                )
            }

            commentLikedYouText.text = CommentHelper.getLikedBubbleString(
                getStringRequest(comment, potentialMatch)
            )

            // Opens the received-comment dialog with this holder as its interactor, so a match
            // from the dialog comes back through matchAndReply.
            viewComment.setOnClickListener {
                val dialog = ReceivedCommentModalDialogFragment.newInstance()
                dialog.admirer = true
                dialog.firstName = potentialMatch.firstName ?: ""
                dialog.potentialMatch = potentialMatch
                dialog.comment = comment
                dialog.interactor = this
                dialog.canMatch = true

                dialog.show(
                    (activity as FragmentActivity).supportFragmentManager,
                    "sent_comment"
                )
            }

            // The banner spans the parent's width here. The no-comment branch undoes this with
            // UNSET and WRAP_CONTENT, so both branches must set both fields.
            val params = commentContainer.layoutParams as ConstraintLayout.LayoutParams
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            params.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            commentContainer.layoutParams = params

            actionSheetButton.visibility = View.GONE
            viewComment.visibility = View.VISIBLE
            commentContainer.visibility = View.VISIBLE
         } else if (shouldShowLikesAndComments) {
            val params = commentContainer.layoutParams as ConstraintLayout.LayoutParams
            params.endToEnd = ConstraintLayout.LayoutParams.UNSET
            params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            commentContainer.layoutParams = params

            commentLikedYouText.text = CommentHelper.getLikedString(
                getStringRequest(
                    null,
                    potentialMatch
                )
            )
            viewComment.visibility = View.GONE
            commentContainer.visibility = View.VISIBLE
            actionSheetButton.visibility = View.GONE
        } else {
            commentContainer.visibility = View.GONE
            actionSheetButton.visibility = View.VISIBLE
        }

    }

    /**
     * Builds the CommentHelper request from the comment, which may be null for the plain liked
     * text, and from whether the match's gender is exactly "male".
     */
    private fun getStringRequest(
        comment: Comment?,
        it: PotentialMatch
    ): CommentHelper.StringRequest {
        return CommentHelper.StringRequest(
            true,
            comment,
            context,
            it.gender == "male",
            false
        )
    }

    /**
     * Performs no loading. It just invokes readyCallback synchronously with this holder, so the
     * card reports ready in the same bind pass.
     */
    private fun loadProfilePic(
        swipeItem: ProfileSwipeItem,
        readyCallback: ((SwipeFragment.ViewHolder<in ProfileSwipeItem>) -> Unit)?
    ) {
        readyCallback?.invoke(this)
    }

    /**
     * Shows the indicator only when asked and the bound item has more than one photo. Otherwise,
     * including when no item is bound, it is INVISIBLE.
     */
    fun showHidePagerIndicator(show: Boolean){
        pagerIndicator.visibility =
            if(show && (swipeItem?.photos?.size ?: 0) > 1) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Fills the debug overlay with the profile id, its liked flag and the current media's type and
     * id.
     */
    fun setupDebugLabels(
        userId: String,
        liked: Boolean,
        mediaSwipeType: MediaSwipeType,
        mediaId: String
    ) {
        // When the debug menu is unavailable, the labels are left untouched, whatever visibility
        // the layout gave them.
        if (canUseDebugMenu(pref)) {
            if (pref.getBoolean("isOnUserIdsInSwipingViewsSwitch", false)) {
                userIdValue.text = userId
                userIdLabel.visibility = View.VISIBLE
                userIdValue.visibility = View.VISIBLE

                // The media type enum name is lower-cased, giving text like "photo id: " followed
                // by the media id.
                likedLabel.text =
                    "Liked: ${liked} \n${mediaSwipeType.name.lowercase()} id: $mediaId"
                likedLabel.visibility = View.VISIBLE
            } else {
                userIdLabel.visibility = View.GONE
                userIdValue.visibility = View.GONE
                likedLabel.visibility = View.GONE
            }
        }
    }

    /**
     * Loads a blurred bitmap of the current page's photo into blurImage, using Glide with full
     * disk caching.
     */
    private fun onBlur() {
        // Both the non-empty check and the bounds check guard the lookup by currentItem.
        if (!adapter.items.isEmpty() && viewPager.currentItem <= adapter.items.size - 1) {
            // Runs only on API 28 and above, and only for photo pages. On older devices, or on a
            // prompt page, blurImage keeps whatever it last showed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val item = adapter.items[viewPager.currentItem]
                if (item is PhotoItem) {
                    glide
                            .asBitmap()
                            .load(item.url)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .apply(RequestOptions.bitmapTransform(BlurTransformation(100)))
                            .into(blurImage)
                }
            }
        }
    }

    /**
     * Refreshes the blurred backdrop, then snaps the card to the fully dimmed state with the
     * content invisible.
     */
    override fun blur() {
        onBlur()
        dimmer.alpha = 1f
        content.alpha = 0f
    }

    /**
     * Fades the content in and the dimmer out together, so the two alphas always sum to 1. This
     * runs over deblurDuration.
     */
    override fun deblur() {
        // Admirer teasers and unbound holders stay blurred. The top bar is still shown for them
        // below.
        if (swipeItem != null && swipeItem?.isAdmirerTeaser == false) {
            ValueAnimator.ofFloat(0f, 1f)
                .setDuration(deblurDuration)
                .apply {
                    addUpdateListener {
                        val alpha = it.animatedValue as Float
                        content.alpha = alpha
                        dimmer.alpha = 1 - alpha
                    }
                    // The airplane tooltip is shown only after the fade completes, and only when
                    // coach marks are enabled in preferences.
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            if (pref.getBoolean("coach_marks_enabled", false)) {
                                swipeItem?.apply {
                                    potentialMatch?.apply {
                                        if (showAirplane == true) {
                                            wardhopIcon.showTooltip(
                                                Tooltip(
                                                    "ward_hop_coachmark",
                                                    wardhopIcon.context.resources.getString(R.string.premium_travel_visited_recently_message)
                                                ),
                                                arrowOrientation = ArrowOrientation.TOP
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    })
                    start()
                }
        }
        // Called on every deblur, whether or not the fade animation ran.
        mainInteractor.showTopBar()
    }

    /**
     * Shows the same airplane tooltip as at the end of deblur, on demand, under the same
     * coach-mark and showAirplane conditions.
     */
    fun showWardhopToolTip() {
        if (pref.getBoolean("coach_marks_enabled", false)) {
            swipeItem?.apply {
                potentialMatch?.apply {
                    if (showAirplane == true) {
                        wardhopIcon.showTooltip(
                            Tooltip(
                                "ward_hop_coachmark",
                                wardhopIcon.context.resources.getString(R.string.premium_travel_visited_recently_message)
                            ),
                            arrowOrientation = ArrowOrientation.TOP
                        )
                    }
                }
            }
        }
    }

    /**
     * Badges return only if bind last decided they should show. This keeps a hidden badge from
     * reappearing on a profile that lacks it.
     */
    fun showNameAgeLocation() {
        name.visibility = View.VISIBLE
        ageLocation.visibility = View.VISIBLE
        if (airplaneBadgeShouldShow)  wardhopIcon.visibility = View.VISIBLE
        if(verifiedBadgeShouldShow) verifiedBadge.visibility = View.VISIBLE
    }

    /**
     * Name and age keep their layout space as INVISIBLE. The badges collapse to GONE.
     */
    fun hideNameAgeLocation() {
        name.visibility = View.INVISIBLE
        ageLocation.visibility = View.INVISIBLE
        wardhopIcon.visibility = View.GONE
        verifiedBadge.visibility = View.GONE
    }

    /**
     * Called by the comment dialog. It triggers an automatic swipe with true, then hands the bound
     * potential match to the interactor to open a chat. It does nothing more if no match is bound.
     */
    override fun matchAndReply() {
        swipeFragment?.onAutoSwipe(true)
        swipeItem?.apply {
            this.potentialMatch?.apply {
                mainInteractor.setOpenChatUser(this)
            }
        }
    }
}
