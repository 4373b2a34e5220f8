/*
 * Binds one profile card in the swipe stack: a photo pager with a page indicator and a blurred
 * backdrop, name and age/location text, verified and airplane badges, a liked/comment banner,
 * trait pills drawn with Compose, and optional debug labels. bind must run first, because it
 * stores the swipeItem that the later calls read. After bind, the swipe flow calls blur, deblur
 * and matchAndReply, and it calls showNameAgeLocation or hideNameAgeLocation to toggle the header.
 * Scrolling the pager reports the page to mainInteractor, and the Compose block reads
 * mainInteractor.photoPositionData to decide between banner and pills.
 */
package com.prilaren.ui.fragments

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
import androidx.compose.runtime.getValue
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
import com.prilaren.R
import com.prilaren.canUseDebugMenu
import com.prilaren.composables.ProfilePills
import com.prilaren.composables.TraitPills
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.OnlineStatus
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.TraitPillData
import com.prilaren.dataobjects.TraitPillTypes
import com.prilaren.dataobjects.User
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dataobjects.advancedFiltering.getChurchActivityEnumFromInt
import com.prilaren.dataobjects.advancedFiltering.getEducationEnumFromInt
import com.prilaren.dataobjects.advancedFiltering.getFitnessEnumFromInt
import com.prilaren.di.Injection
import com.prilaren.dialogFragments.ComposeSentCommentModalDialogFragment
import com.prilaren.dialogFragments.SentCommentInteractor
import com.prilaren.getChurchActivityStringFromEnum
import com.prilaren.getEducationStringFromEnum
import com.prilaren.getFitnessLevelStringFromEnum
import com.prilaren.getHeaderTitleIconId
import com.prilaren.getRelationshipPlansStringFromEnum
import com.prilaren.getRelocationStringFromEnum
import com.prilaren.getWantsChildrenStringFromEnum
import com.prilaren.heightToString
import com.prilaren.helper.CommentHelper
import com.prilaren.helper.getTraitsDisplayedAbTestEnabled
import com.prilaren.helper.mutualcommonandnetworking.ui.BlurTransformation
import com.prilaren.helper.mutualcommonandnetworking.ui.ImagePagerAdapter
import com.prilaren.helper.mutualcommonandnetworking.ui.Tooltip
import com.prilaren.helper.mutualcommonandnetworking.ui.showTooltip
import com.prilaren.shouldShowAirplaneInDebugMode
import com.prilaren.ui.ProfileSwipeItem
import com.prilaren.ui.view.VerticalSwipeView
import com.prilaren.user.UserRepository
import com.skydoves.balloon.ArrowOrientation
import javax.inject.Inject
import javax.inject.Named

/**
 * Building this holder requires a non-null swipeFragment whose activity is set, because the
 * activity field casts it to Activity at construction. The clickListener and longClickListener are
 * handed to the image adapter; longClickListener is also reused by the action-sheet button with
 * the URL of the photo on screen.
 */
class ProfileViewHolder(
    private var context: Context,
    private var swipeFragment: SwipeFragment?,
    private var glide: RequestManager,
    view: View,
    clickListener: () -> Unit,
    val longClickListener: (String) -> Unit,
    private val swipePhotosListener: () -> Unit,
    private val mainInteractor: SwipeFragment.InteractionListener
) : SwipeFragment.ViewHolder<ProfileSwipeItem>(view), SentCommentInteractor {
    /**
     * Target of onBlur's Glide load, so it shows a blurred copy of the current photo behind the
     * card.
     */
    private var blurImage: AppCompatImageView = view.findViewById(R.id.blurImage)
    override var swipeContent: VerticalSwipeView = view.findViewById(R.id.swipeContainer)
    private val content: ViewGroup = view.findViewById(R.id.content)
    /**
     * blur and deblur cross-fade this with content: the dimmer is at alpha 1 while content is at
     * 0, and the reverse once fully revealed.
     */
    private val dimmer: View = view.findViewById(R.id.dimmer)
    private val viewPager: ViewPager = view.findViewById(R.id.viewPager)
    val adapter = ImagePagerAdapter(clickListener, longClickListener)
    private val name: TextView = view.findViewById(R.id.name)
    private val ageLocation: TextView = view.findViewById(R.id.ageCity)
    private val pagerIndicator: TabLayout = view.findViewById(R.id.pageIndicator)
    private val verifiedBadge: AppCompatImageView = view.findViewById(R.id.verifiedBadge)
    private val wardhopIcon: AppCompatImageView = view.findViewById(R.id.wardhopIcon)
    /**
     * Remembered per bind so showNameAgeLocation can restore the badge after hideNameAgeLocation
     * set it to GONE.
     */
    var verifiedBadgeShouldShow = false
    var airplaneBadgeShouldShow = false

    /**
     * Cast once here; setComment casts it again to FragmentActivity to show the comment dialog, so
     * the host must be a FragmentActivity.
     */
    private val activity = (swipeFragment?.activity as Activity)
    private val actionSheetButton: AppCompatImageView =
        view.findViewById(R.id.open_action_sheet_btn)
    private val userIdLabel: TextView = view.findViewById(R.id.userIdLabel)
    private val userIdValue: TextView = view.findViewById(R.id.userIdValue)
    private val likedLabel: TextView = view.findViewById(R.id.likedLabel)

    /**
     * The liked/comment banner; setComment switches it between a full-width layout with a View
     * button and a wrap-content layout with text only.
     */
    private val commentContainer: View = view.findViewById(R.id.liked_container_include)
    private val commentLikedYouText: AppCompatTextView = view.findViewById(R.id.like_text)
    private val commentIcon: AppCompatImageView = view.findViewById(R.id.like_icon)
    private val viewComment: AppCompatTextView = view.findViewById(R.id.view_like)

    private val pillComposeView: ComposeView = view.findViewById(R.id.pills_compose_view)

    /**
     * Filled by Injection.inject in init; it holds the empty string until then.
     */
    @Inject
    @field:Named("user__id")
    @JvmField
    var signedInUserId: String = ""

    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var userRepo: UserRepository

    /**
     * Assigned in bind. showHidePagerIndicator, deblur, matchAndReply and showWardhopToolTip read
     * it, and they throw if called before the first bind.
     */
    lateinit var swipeItem: ProfileSwipeItem
    var matchId = ""
    /**
     * Kept so the next bind can remove the previous listener before adding its own; otherwise
     * every rebind would stack another listener on the same pager.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    init {
        // Must come first so pref and userRepo are set before bind reads them.
        Injection.inject(this)
        // Keeps two pages on each side of the current one alive, so nearby photos are already
        // loaded when the user swipes.
        viewPager.offscreenPageLimit = 2
        // The adapter is attached in a posted runnable, after the view has been queued on the UI
        // thread, not during construction.
        viewPager.post { viewPager.adapter = adapter }
        // Linked before the adapter exists; the TabLayout picks up the pages once the posted
        // runnable sets the adapter.
        pagerIndicator.setupWithViewPager(viewPager)
    }

    /**
     * A non-null readyCallback marks a fresh load: the pager goes back to page 0, the old photo is
     * cleared, the card is fully dimmed, and the callback fires through loadProfilePic. With a
     * null callback only text, badges, pills, listeners and photo URLs are refreshed, and the
     * pager position and alpha are left alone.
     */
    override fun bind(
        swipeItem: ProfileSwipeItem,
        readyCallback: ((SwipeFragment.ViewHolder<in ProfileSwipeItem>) -> Unit)?
    ) {
        adapter.activity = activity
        view.tag = swipeItem
        this.swipeItem = swipeItem
        matchId = swipeItem.profileId.toString()
        if (readyCallback != null) {
            viewPager.currentItem = 0
            adapter.clearPhoto()
            dimmer.alpha = 1f
            content.alpha = 0f
            loadProfilePic(swipeItem, readyCallback)
        }
        swipeItem.potentialMatch?.let {
            // The badge shows only when profileStatus equals the VERIFIED status value; any other
            // value, including null, hides it.
            if (it.profileStatus == User.ProfileStatus.VERIFIED.status) {
                verifiedBadge.visibility = View.VISIBLE
                verifiedBadgeShouldShow = true
            } else {
                verifiedBadge.visibility = View.GONE
                verifiedBadgeShouldShow = false
            }
            // A missing id is passed as 0L to the debug check. The badge shows if either the
            // server flag is true or the debug helper says so.
            if (it.showAirplane == true || shouldShowAirplaneInDebugMode(it.id?.toLong() ?: 0L, pref)) {
                airplaneBadgeShouldShow = true
                wardhopIcon.visibility = View.VISIBLE
            } else {
                airplaneBadgeShouldShow = false
                wardhopIcon.visibility = View.GONE
            }
            wardhopIcon.setOnClickListener { view ->
                view.showTooltip(Tooltip("ward_hop_coachmark", view.context.resources.getString(R.string.premium_travel_visited_recently_message)),
                    arrowOrientation = ArrowOrientation.TOP)
            }
            // The banner is set here once per bind; the Compose block below may call setComment
            // again while the first photo is showing.
            setComment(it)
        }
        // Built once per bind and captured by the composition lambda, so recompositions reuse this
        // list instead of rebuilding it.
        val listOfTraits = constructTraitsList(swipeItem)

        // Ties disposal of the composition to the lifecycle of the view tree, not to detaching
        // this view.
        pillComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // Calling setContent again on rebind replaces the previous composition, so the lambda
        // always sees the current swipeItem.
        pillComposeView.setContent {
            // The A/B flag is read on each recomposition, so a change in pref takes effect the
            // next time this block recomposes.
            if (getTraitsDisplayedAbTestEnabled(pref)) {
                // observeAsState subscribes to the LiveData; it is null until the first emission.
                // In that case the banner is hidden and neither pill branch draws anything.
                val photoPosition by mainInteractor.photoPositionData.observeAsState()
                // The liked/comment banner is only shown on the first photo
                if (photoPosition?.value == 0) {
                    // On photo 0 a liked profile gets the banner and no pills, while an unliked
                    // one gets pills with showLikedIndicator false. On any other photo the banner
                    // is hidden and pills show for that position; for example position 2 passes 2.
                    if (swipeItem.hasLiked) {
                        swipeItem.potentialMatch?.let {
                            // This runs during composition, so the banner's views are updated
                            // again on every recomposition while the first photo is showing.
                            setComment(it)
                        }
                    } else {
                        commentContainer.visibility = View.GONE
                    }

                } else {
                    commentContainer.visibility = View.GONE
                }
                if (photoPosition?.value == 0 && !swipeItem.hasLiked) {
                    photoPosition?.value?.let {
                        TraitPillWrapper(it, swipeItem.hasLiked, listOfTraits)
                    }
                } else if (photoPosition?.value != 0) {
                    photoPosition?.value?.let {
                        TraitPillWrapper(it, swipeItem.hasLiked, listOfTraits)
                    }

                }
            } else {
                // Without the A/B flag, the older pill row shows only shared traits, tags and
                // online status, and the banner is left as setComment made it.
                ProfilePills(
                    sharedTraits = swipeItem.sharedTraits,
                    sharedTags = swipeItem.tags,
                    onlineStatus = swipeItem.potentialMatch?.onlineStatus
                )
            }
        }
        // The action sheet uses the same long-click path as the photos, so reporting from the
        // button and from a long press on a photo behave the same.
        actionSheetButton.setOnClickListener {
            // Reports the photo currently on screen; does nothing when photoUrls has no entry at
            // currentItem (a profile without photos).
            val url = adapter.photoUrls.getOrNull(viewPager.currentItem) ?: return@setOnClickListener
            longClickListener.invoke(url)
        }
        pageChangeListener?.let { viewPager.removeOnPageChangeListener(it) }
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            // Called on every frame of a scroll, not once per page change. So swipePhotosListener,
            // the blur reload and setPhotoPageNumber can all fire many times during one drag.
            // position is the left page of the drag, so it stays 0 while dragging from photo 0
            // toward photo 1.
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Photo 0 never triggers swipePhotosListener; only positions from 1 upward do.
                if (position > 0) {
                    swipePhotosListener()
                }
                onBlur()
                mainInteractor.setPhotoPageNumber(position)
            }

            override fun onPageSelected(position: Int) {
            }
        }.also { pageChangeListener = it })
        // Capitalize the first letter of the name
        val itemName = if (swipeItem.name.length >= 2) swipeItem.name.substring(0, 1)
            .uppercase() + swipeItem.name.substring(
            1,
            swipeItem.name.length
        ) else if (swipeItem.name.isNotEmpty()) swipeItem.name.uppercase() else swipeItem.name
        name.text = itemName
        ageLocation.text = swipeItem.ageLocation
        // Set after the listeners, so a scroll event before this line would still read the
        // previous item's URLs.
        adapter.photoUrls = swipeItem.photos
        // The indicator is hidden only for exactly one photo; zero photos or two or more leave it
        // visible. showHidePagerIndicator uses a stricter rule that also hides it for zero photos.
        pagerIndicator.visibility = if (swipeItem.photos.size == 1) View.INVISIBLE else View.VISIBLE
        setupDebugLabels(swipeItem.profileId.toString(), swipeItem.hasLiked)
    }

    @Composable
    fun TraitPillWrapper(position: Int, showLikedIndicator: Boolean, listOfTraits : List<TraitPillData>) {
        TraitPills(position, showLikedIndicator, listOfTraits.toList())
    }

    /**
     * Picks one of three banner states from the first comment and hasLiked. With a comment, the
     * banner is full width with an icon, bubble text and a View button, and the action sheet is
     * hidden. With no comment but liked, the banner is wrap-content with liked text only. With
     * neither, the banner is hidden and the action sheet is shown. Only the first entry of
     * comments is ever used.
     */
    private fun setComment(potentialMatch: PotentialMatch) {
        val comment = potentialMatch.comments?.firstOrNull()
        if (comment != null) {
            // Only the exact type "deliver" gets the yellow note icon; any other type, including
            // null, gets the heart.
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
            val stringRequest = getStringRequest(comment, potentialMatch)
            val likedString = CommentHelper.getLikedBubbleString(stringRequest)
            commentLikedYouText.text = likedString
            // The dialog gets this holder as its SentCommentInteractor, so the dialog's match
            // action comes back to matchAndReply. A missing firstName is passed as an empty
            // string.
            viewComment.setOnClickListener {
                val commentModal = ComposeSentCommentModalDialogFragment.newInstance()
                commentModal.isAdmirer = true
                commentModal.firstName = potentialMatch.firstName ?: ""
                commentModal.potentialMatch = potentialMatch
                commentModal.comment = comment
                commentModal.interactor = this@ProfileViewHolder
                commentModal.canMatch = true
                commentModal.show((activity as FragmentActivity).supportFragmentManager, "sent_comment")
            }
            // The params are changed in place and then assigned back; the assignment is what makes
            // the view lay itself out again with the new width and end constraint.
            commentContainer.layoutParams.let {
                it as ConstraintLayout.LayoutParams
                it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                commentContainer.layoutParams = it
            }
            actionSheetButton.visibility = View.GONE
            viewComment.visibility = View.VISIBLE
            commentContainer.visibility = View.VISIBLE
        } else if (swipeItem.hasLiked) {
            // Clearing endToEnd and using WRAP_CONTENT shrinks the banner to its text, undoing the
            // full-width setup of the comment case.
            commentContainer.layoutParams.let {
                it as ConstraintLayout.LayoutParams
                it.endToEnd = ConstraintLayout.LayoutParams.UNSET
                it.width = ViewGroup.LayoutParams.WRAP_CONTENT
                commentContainer.layoutParams = it
            }
            val likedString = CommentHelper.getLikedString(getStringRequest(null, potentialMatch))
            commentLikedYouText.text = likedString
            viewComment.visibility = View.GONE
            commentContainer.visibility = View.VISIBLE
            actionSheetButton.visibility = View.GONE
        } else {
            commentContainer.visibility = View.GONE
            actionSheetButton.visibility = View.VISIBLE
        }
    }

    /**
     * The fourth argument is true only when gender is exactly "male"; any other value, including
     * null, passes false. The other booleans are fixed for every request built here.
     */
    private fun getStringRequest(comment: Comment?, it: PotentialMatch) = CommentHelper.StringRequest(
        true,
        comment,
        context,
        it.gender == "male",
        false
    )

    /**
     * item is not used. The callback runs at once and on the same call, so bind continues only
     * after the caller has handled readiness.
     */
    private fun loadProfilePic(
        item: ProfileSwipeItem,
        readyCallback: ((SwipeFragment.ViewHolder<in ProfileSwipeItem>) -> Unit)?
    ) {
        readyCallback?.invoke(this@ProfileViewHolder)
    }

    fun showHidePagerIndicator(show: Boolean) {
        // The indicator shows only when asked and there are at least two photos; zero or one photo
        // keeps it INVISIBLE, which still reserves its space.
        if (show && swipeItem.photos.size > 1) {
            pagerIndicator.visibility = View.VISIBLE
        } else {
            pagerIndicator.visibility = View.INVISIBLE
        }
    }

    fun setupDebugLabels(userId: String, liked: Boolean) {
        // When the debug menu is not allowed, the labels are not touched at all and keep whatever
        // visibility the layout or an earlier bind gave them.
        if (canUseDebugMenu(pref)) {
            if (pref.getBoolean("isOnUserIdsInSwipingViewsSwitch", false)) {
                userIdValue.text = userId
                userIdLabel.visibility = View.VISIBLE
                userIdValue.visibility = View.VISIBLE
                likedLabel.text = "Liked: $liked"
                likedLabel.visibility = View.VISIBLE
            } else {
                userIdLabel.visibility = View.GONE
                userIdValue.visibility = View.GONE
                likedLabel.visibility = View.GONE
            }
        }
    }

    /**
     * Builds the pills in a fixed order: online status, shared traits, shared tags, relationship
     * goals, education, work, relocation, fitness, height, church activity and wanting children.
     * Each pill is added only when its data is present and non-empty, or positive for counts. A
     * profile without potentialMatch can therefore yield at most the two count pills.
     */
    private fun constructTraitsList(
        item: ProfileSwipeItem,
    ): List<TraitPillData> {
        val traitPillDataList = mutableListOf<TraitPillData>()
        // Users marked not_online get no pill; any other status becomes a pill whose value is the
        // enum constant's name.
        if (item.potentialMatch?.onlineStatus != null && item.potentialMatch?.onlineStatus != OnlineStatus.not_online) {
            traitPillDataList.add(
                TraitPillData(
                    type = TraitPillTypes.ONLINE_STATUS,
                    value = item.potentialMatch?.onlineStatus?.name ?: "",
                    iconId = -1
                )
            )
        }
        // Counts of zero or below are skipped; the value is the count as text.
        if (item.sharedTraits > 0) {
            traitPillDataList.add(
                TraitPillData(
                    type = TraitPillTypes.SHARED_TRAITS,
                    value = item.sharedTraits.toString(),
                    iconId = R.drawable.ic_profile_icon_gender
                )
            )
        }
        if (item.tags > 0) {
            traitPillDataList.add(
                TraitPillData(
                    type = TraitPillTypes.SHARED_TAGS,
                    value = item.tags.toString(),
                    iconId = R.drawable.ic_mutual_tags
                )
            )
        }

        // A missing goals list counts as size 0 and adds nothing. One goal shows its label alone;
        // several show the first label plus the rest, so three goals give "<first label> +2".
        item.potentialMatch?.relationshipGoals.orEmpty().size.let { size ->
            if (size > 0) {
                if (size > 1) {
                    // Show the first goal and how many more there are
                    item.potentialMatch?.relationshipGoals?.let { relPlansListEnums ->
                        val relPlanstring = getRelationshipPlansStringFromEnum(
                            relPlansListEnums[0],
                            mainInteractor.resourceProvider
                        ) + " +${size - 1}"
                        traitPillDataList.add(
                            TraitPillData(
                                type = TraitPillTypes.RELATIONSHIP_GOALS,
                                value = relPlanstring,
                                iconId = getHeaderTitleIconId(AdvancedFilteringDataTypes.RELATIONSHIP_PLANS)
                            )
                        )
                    }
                } else {
                    item.potentialMatch?.relationshipGoals?.let { list ->
                        getRelationshipPlansStringFromEnum(list[0], mainInteractor.resourceProvider).let { relPlanString ->
                            traitPillDataList.add(
                                TraitPillData(
                                    type = TraitPillTypes.RELATIONSHIP_GOALS,
                                    value = relPlanString,
                                    iconId = getHeaderTitleIconId(
                                        AdvancedFilteringDataTypes.RELATIONSHIP_PLANS
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }

        // A pill is added when the education label is non-empty or the school has non-blank text.
        // The value joins them with one space, so education alone leaves a trailing space and a
        // school alone leaves a leading one.
        if (item.potentialMatch?.education != null || item.potentialMatch?.school != null) {
            // The non-null assertion repeats the check above, because the compiler cannot
            // smart-cast a property reached through a safe-call chain.
            val education = if (item.potentialMatch?.education != null) getEducationStringFromEnum(
                getEducationEnumFromInt(item.potentialMatch?.education!!), mainInteractor.resourceProvider
            ) else ""

            val school = item.potentialMatch?.school
            if (education.isNotEmpty() || school?.trim()?.isNotEmpty() == true) {
                traitPillDataList.add(
                    TraitPillData(
                        type = TraitPillTypes.EDUCATION,
                        value = "$education ${school ?: ""}",
                        iconId = getHeaderTitleIconId(AdvancedFilteringDataTypes.EDUCATION)
                    )
                )
            }
        }


        item.potentialMatch?.work?.let {
            // A work value made only of whitespace is skipped; any other value is shown untrimmed.
            if (it.trim().isNotEmpty()) {
                traitPillDataList.add(
                    TraitPillData(
                        type = TraitPillTypes.WORK,
                        value = it,
                        iconId = getHeaderTitleIconId(AdvancedFilteringDataTypes.WORK)
                    )
                )
            }
        }
        item.potentialMatch?.willingToRelocate?.let {
            // Each of the following lookups turns a stored value into a label through
            // resourceProvider. An empty label means no pill, so values the helpers map to "" are
            // silently dropped.
            getRelocationStringFromEnum(it, mainInteractor.resourceProvider).let { relocateString ->
                if (relocateString.isNotEmpty()) {
                    traitPillDataList.add(
                        TraitPillData(
                            type = TraitPillTypes.RELOCATE,
                            value = relocateString,
                            iconId = getHeaderTitleIconId(
                                AdvancedFilteringDataTypes.RELOCATION
                            )
                        )
                    )
                }
            }
        }

        item.potentialMatch?.fitness?.let {
            getFitnessEnumFromInt(it).let {
                getFitnessLevelStringFromEnum(it, mainInteractor.resourceProvider).let { fitnessLevelString ->
                    if (fitnessLevelString.isNotEmpty()) {
                        traitPillDataList.add(
                            TraitPillData(
                                type = TraitPillTypes.FITNESS,
                                value = fitnessLevelString,
                                iconId = getHeaderTitleIconId(
                                    AdvancedFilteringDataTypes.FITNESS_LEVEL
                                )
                            )
                        )
                    }
                }
            }
        }

        item.potentialMatch?.heightIn?.let {
            // The height is handed to heightToString with the fixed second argument 0; an empty
            // result adds no pill.
            heightToString(it, 0, mainInteractor.resourceProvider).let { heightString ->
                if (heightString.isNotEmpty()) {
                    traitPillDataList.add(
                        TraitPillData(
                            type = TraitPillTypes.HEIGHT,
                            value = heightString,
                            iconId = getHeaderTitleIconId(AdvancedFilteringDataTypes.HEIGHT)
                        )
                    )
                }
            }
        }

        item.potentialMatch?.churchActivity?.let {
            // The stored integer is first mapped to an enum and then to its label, the same two
            // steps as fitness above.
            getChurchActivityEnumFromInt(it).let { churchActivity ->
                getChurchActivityStringFromEnum(churchActivity, mainInteractor.resourceProvider).let { churchAttendance ->
                    if (churchAttendance.isNotEmpty()) {
                        traitPillDataList.add(
                            TraitPillData(
                                type = TraitPillTypes.CHURCH_ATTENDANCE,
                                value = churchAttendance,
                                iconId = getHeaderTitleIconId(
                                    AdvancedFilteringDataTypes.CHURCH_ACTIVITY
                                )
                            )
                        )
                    }
                }
            }
        }
        item.potentialMatch?.wantsChildren?.let {
            getWantsChildrenStringFromEnum(it, mainInteractor.resourceProvider).let { wantsChildren ->
                if (wantsChildren.isNotEmpty()) {
                    traitPillDataList.add(
                        TraitPillData(
                            type = TraitPillTypes.FUTURE_CHILDREN,
                            value = wantsChildren,
                            iconId = getHeaderTitleIconId(
                                AdvancedFilteringDataTypes.WANTS_CHILDREN
                            )
                        )
                    )
                }
            }
        }
        // Returns a read-only copy, so later calls to this method cannot change a list already
        // given to Compose.
        return traitPillDataList.toList()
    }

    private fun onBlur() {
        // The guard skips loading when there are no photos or currentItem is past the last index,
        // for example after a shorter photo list was bound.
        if (!adapter.photoUrls.isNullOrEmpty() && viewPager.currentItem <= adapter.photoUrls.size - 1) {
            // Below Android P nothing is loaded, so blurImage keeps whatever it showed before.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Each call starts a new Glide request into the same view, which replaces any
                // earlier request still pending for it. Frequent calls from onPageScrolled end on
                // the last page scrolled to.
                glide.asBitmap()
                    .load(adapter.photoUrls[viewPager.currentItem])
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(
                        RequestOptions.bitmapTransform(BlurTransformation(100))
                    )
                    .into(blurImage)
            }
        }
    }

    /**
     * Unlike deblur, this snaps straight to the dimmed state with no animation.
     */
    override fun blur() {
        onBlur()

        dimmer.alpha = 1f
        content.alpha = 0f
    }

    /**
     * Admirer teasers stay dimmed and skip the reveal, but the undo button is still shown for
     * every card.
     */
    override fun deblur() {
        if (!swipeItem.isAdmirerTeaser) {
            // Over deblurDuration the value rises from 0 to 1. Content alpha follows it and dimmer
            // alpha is its complement, so halfway through both are at 0.5.
            ValueAnimator.ofFloat(
                0f, 1f
            ).setDuration(deblurDuration)
                .apply {
                    addUpdateListener {
                        val progress = it.animatedValue as Float
                        content.alpha = progress
                        dimmer.alpha = 1 - progress
                    }
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // The coach-mark tooltip waits for the end of the reveal, so it points
                            // at a badge that is fully visible. It shows only when coach marks are
                            // on and the profile's own flag is true; the debug airplane path does
                            // not trigger it.
                            if (pref.getBoolean("coach_marks_enabled", false)) {
                                val potentialMatch = swipeItem.potentialMatch
                                if (potentialMatch?.showAirplane == true) {
                                    wardhopIcon.showTooltip(Tooltip("ward_hop_coachmark", wardhopIcon.context.resources.getString(R.string.premium_travel_visited_recently_message)),
                                        arrowOrientation = ArrowOrientation.TOP)
                                }
                            }
                        }
                    })
                }
                .start()
        }

        mainInteractor.showUndoButton()
    }

    /**
     * The auto-swipe is triggered before the chat user is handed over. With no potentialMatch,
     * only the swipe happens.
     */
    override fun matchAndReply() {
        swipeFragment?.onAutoSwipe(true)
        swipeItem.potentialMatch?.let {
            mainInteractor.setOpenChatUser(it)
        }
    }

    /**
     * Same tooltip rule as at the end of deblur, for callers that need it outside the reveal
     * animation.
     */
    fun showWardhopToolTip() {
        if (pref.getBoolean("coach_marks_enabled", false)) {
            val potentialMatch = swipeItem.potentialMatch
            if (potentialMatch?.showAirplane == true) {
                wardhopIcon.showTooltip(Tooltip("ward_hop_coachmark", wardhopIcon.context.resources.getString(R.string.premium_travel_visited_recently_message)),
                    arrowOrientation = ArrowOrientation.TOP)
            }
        }
    }

    fun showNameAgeLocation() {
        name.visibility = View.VISIBLE
        ageLocation.visibility = View.VISIBLE
        // Badges come back only if the last bind decided they should show, so this never reveals a
        // badge the profile does not have.
        if (airplaneBadgeShouldShow) wardhopIcon.visibility = View.VISIBLE
        if (verifiedBadgeShouldShow) verifiedBadge.visibility = View.VISIBLE
    }

    fun hideNameAgeLocation() {
        // The text uses INVISIBLE and keeps its space, while the badges use GONE and give theirs
        // up.
        name.visibility = View.INVISIBLE
        ageLocation.visibility = View.INVISIBLE
        wardhopIcon.visibility = View.GONE
        verifiedBadge.visibility = View.GONE
    }
}
