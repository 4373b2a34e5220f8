/*
 * Drives a RecyclerView of profile cards: bio sections, conversation prompts, Instagram media, a
 * relationship-interest slider, interest tags, shared traits, a prompt-shared-traits row and a
 * more-options row. The class of each Info item in list picks a layout resource, which serves as
 * the view type. onCreateViewHolder inflates the matching holder, and onBindViewHolder sends the
 * item to one bind method per card. Most taps on card backgrounds go through close() to the host's
 * closeMoreInfoPanel, while hearts and long presses build a media object for the host's
 * openActionSheet. Coach-mark tooltips are chained through the shared tooltips list: dismissing
 * one looks up the next by id and shows it on its stored target view.
 */
package com.prilaren.moreInfo

import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.prilaren.R
import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.Interest
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.PromptMedia
import com.prilaren.dataobjects.advancedFiltering.FilterableBool
import com.prilaren.dataobjects.advancedFiltering.FilterableEnum
import com.prilaren.dataobjects.advancedFiltering.FilterableEnumList
import com.prilaren.dataobjects.advancedFiltering.FilterableInt
import com.prilaren.di.Injection
import com.prilaren.getLanguagesString
import com.prilaren.getPersonalInfoChurchActivityString
import com.prilaren.getPersonalInfoEducationString
import com.prilaren.getPersonalInfoEnumString
import com.prilaren.getPersonalInfoFitnessLevelString
import com.prilaren.getPersonalInfoMissionString
import com.prilaren.getPersonalInfoRelationshipGoalsString
import com.prilaren.getPersonalInfoShortenedEducationString
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.ui.Tooltip
import com.prilaren.helper.mutualcommonandnetworking.ui.createTooltip
import com.prilaren.helper.mutualcommonandnetworking.ui.showTooltip
import com.prilaren.helper.mutualcommonandnetworking.utils.dpToPx
import com.prilaren.models.IGMedia
import com.prilaren.models.Prompt
import com.prilaren.moreInfo.instagram.InstagramGridAdapter
import com.prilaren.ui.adapters.TagAdapter
import com.prilaren.ui.view.LayoutedAppCompatTextView
import com.prilaren.user.TagRepository
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.overlay.BalloonOverlayCircle
import javax.inject.Inject

/**
 * All navigation and panel actions are delegated to the host passed in as view, an implementation
 * of the nested Fragment interface. The adapter itself only builds and binds rows.
 */
class ConversationPromptsAdapter(internal val view: Fragment) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * Setting this does not notify the RecyclerView, so the caller must trigger a refresh after
     * replacing it.
     */
    var list: List<Info> = listOf()
    /**
     * Starts true and is cleared by the first prompt bind in which the like button is visible.
     * After that, later prompt binds never schedule the prompt coach mark again.
     */
    private var shouldShowLikeCoachmark: Boolean = true
    /**
     * Hides the heart on prompt cards and suppresses the prompt coach mark. It is also copied into
     * each ExtendedInfoAdapter when a bio card binds, so set it before binding.
     */
    var shouldNotSeeTheLikeButton: Boolean = false
    /**
     * Position of the most recently bound BioInfo row. It is overwritten on every bio bind, so
     * with several bio sections it holds the last one bound.
     */
    internal var bioCardPosition: Int = 0
    private var promptCardPosition: Int = 0
    /**
     * Tooltips created by bio binds are appended here. Dismiss listeners search this list by id
     * with firstOrNull, so the earliest entry with a matching id is the one shown.
     */
    var tooltips: MutableList<Tooltip> = mutableListOf()
    /**
     * Holder from the latest bio bind. RecyclerView may later recycle it for another row of the
     * same type.
     */
    internal var bioCardViewHolder: BioCardViewHolder? = null
    /**
     * Holder from the latest prompt bind, read by showCoachmarks. It stays null until a prompt
     * card has been bound.
     */
    private var promptCardViewHolder: PromptCardViewHolder? = null
    var isCrush: Boolean = false
    /**
     * Handed unchanged to each ExtendedInfoAdapter created for a bio card.
     */
    var airplaneClickCompletion: (() -> Unit)? = null

    /**
     * The injected fields are filled by the init block below. Every bind that reads pref or res
     * depends on that injection having run at construction.
     */
    @Inject lateinit var pref: SharedPreferences
    @Inject lateinit var tagRepo: TagRepository
    @Inject lateinit var res: ResourceProvider

    /**
     * Runs once per adapter instance, before any view holder is created or bound.
     */
    init {
        Injection.inject(this)
    }

    /**
     * The view type is the layout resource returned by getItemViewType, so each case inflates that
     * same layout. An unknown type falls back to the relationship-interest layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when(viewType) {
            R.layout.list_item_cp_bio_card -> BioCardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_cp_bio_card, parent, false))
            R.layout.list_item_cp_prompt_card -> PromptCardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_cp_prompt_card, parent, false))
            R.layout.list_item_cp_instagram_card -> InstagramCardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_cp_instagram_card, parent, false))
            R.layout.list_item_cp_relationship_interest_card -> RelationshipInterestCardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_cp_relationship_interest_card, parent, false))
            R.layout.list_item_cp_tags_card -> TagsCardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_cp_tags_card, parent, false))
            R.layout.list_item_cp_shared_traits_card -> SharedTraitsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_cp_shared_traits_card, parent, false))
            R.layout.list_item_cp_more_options_card -> MoreOptionsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_cp_more_options_card, parent, false))
            R.layout.list_item_cp_prompt_shared_traits_card -> PromptSharedTraitsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_cp_prompt_shared_traits_card, parent, false))
            else -> RelationshipInterestCardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_cp_relationship_interest_card, parent, false))
        }
    }

    /**
     * Counts every item in list, including bio sections that bind to a hidden (GONE) card.
     */
    override fun getItemCount(): Int = list.size

    /**
     * Maps the item's class to a layout id. Any other Info subclass maps to the bio layout, but
     * onBindViewHolder has no branch for such items, so they stay unbound.
     */
    override fun getItemViewType(position: Int): Int = when(list[position]) {
        is BioInfo -> R.layout.list_item_cp_bio_card
        is InstagramInfo -> R.layout.list_item_cp_instagram_card
        is RelationshipInterestInfo -> R.layout.list_item_cp_relationship_interest_card
        is PromptInfo -> R.layout.list_item_cp_prompt_card
        is TagsInfo -> R.layout.list_item_cp_tags_card
        is MoreOptionsInfo -> R.layout.list_item_cp_more_options_card
        is SharedTraitsInfo -> R.layout.list_item_cp_shared_traits_card
        is PromptSharedTraitsInfo -> R.layout.list_item_cp_prompt_shared_traits_card
        else -> R.layout.list_item_cp_bio_card
    }

    /**
     * Each branch casts with as?, so a holder of the wrong class becomes null and the bind method
     * returns without doing anything.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Skips positions outside 0 to size - 1. For example, with an empty list no index is read.
        if (position in 0..(list.size - 1)) {
            when(val item = list[position]) {
                is BioInfo -> {
                    // Recorded before binding, so bioCardPosition reflects this row even if the
                    // bind does nothing.
                    bioCardPosition = position
                    bindBioCard(holder as? BioCardViewHolder, item)
                }
                is InstagramInfo -> bindInstagram(holder as? InstagramCardViewHolder, item)
                is RelationshipInterestInfo -> bindRelationshipInterestCard(holder as? RelationshipInterestCardViewHolder, item)
                is PromptInfo -> {
                    // Saved for showCoachmarks, which scrolls to this position. With several
                    // prompts it ends up at whichever prompt was bound last.
                    promptCardPosition = position
                    bindPromptCard(holder as? PromptCardViewHolder, item)
                }
                is TagsInfo -> bindTagsCard(holder as? TagsCardViewHolder, item)
                is MoreOptionsInfo -> bindMoreInfoCard(holder as? MoreOptionsViewHolder, item)
                is SharedTraitsInfo -> bindSharedTraitsCard(holder as? SharedTraitsViewHolder, item)
                is PromptSharedTraitsInfo -> bindPromptSharedTraitsCard(holder as? PromptSharedTraitsViewHolder)
            }
        }
    }

    /**
     * This is the one card whose tap opens the host's personal info screen instead of closing the
     * panel.
     */
    private fun bindPromptSharedTraitsCard(holder: PromptSharedTraitsViewHolder?) {
        holder?.let {
            holder.root.setOnClickListener {
                view.openPersonalInfo()
            }
        }
    }

    /**
     * Builds the rows for one bio section into a nested ExtendedInfoAdapter. Each field of
     * item.user is converted to a localized string, and a row is added only when the string is not
     * empty. The card is shown only if at least one row was added.
     */
    private fun bindBioCard(holder: BioCardViewHolder?, item: BioInfo) {
        holder?.let {
            bioCardViewHolder = holder
            // A new nested adapter is created on every bind, so the rows from a recycled holder's
            // previous item are replaced rather than merged.
            val adapter = ExtendedInfoAdapter()
            // Rows inside the nested list close the panel through this adapter's close(). A like
            // swipe on a row goes to the host's openActionSheet with that row's media.
            adapter.closeCompletion = { close() }
            adapter.airplaneClickCompletion = airplaneClickCompletion
            adapter.shouldNotSeeTheLikeButton = shouldNotSeeTheLikeButton
            holder.extendedInfoList.adapter = adapter
            adapter.likeSwipeListener = { media -> openActionSheet(media) }
            val extendedInfoList: MutableList<ExtendedInfoAdapter.ExtendedInfo> = mutableListOf()
            // Becomes true as soon as any row is added. It alone decides the card's visibility and
            // whether the bio coach mark is created.
            var showSubCard: Boolean = false

            // Each BioTypes value fills a different group of fields. For example, FAMILY reads
            // only marital history, children and relationship goals.
            when(item.type) {
                BioTypes.BIO -> {
                    item.user.work?.let {
                        if (it.isNotEmpty()) {
                            extendedInfoList.add(ExtendedInfoAdapter.ExtendedInfoString(ExtendedInfoAdapter.RowTypes.WORK, it))
                            showSubCard = true
                        }
                    }
                    item.user.hometown?.let {
                        if (it.isNotEmpty()) {
                            extendedInfoList.add(ExtendedInfoAdapter.ExtendedInfoString(ExtendedInfoAdapter.RowTypes.HOMETOWN, it))
                            showSubCard = true
                        }
                    }
                    item.user.livingIn?.let {
                        if (it.isNotEmpty()) {
                            extendedInfoList.add(ExtendedInfoAdapter.ExtendedInfoString(ExtendedInfoAdapter.RowTypes.LIVING_IN, it))
                            showSubCard = true
                        }
                    }
                    // Each value is wrapped as visible and not "prefer not to say" before
                    // formatting. If the formatter returns "", the row is dropped.
                    item.user.willingToRelocate?.let {
                        val filterable = FilterableEnum(isVisible = true, preferNotToSay = false, value = it)
                        val localizedVal = getPersonalInfoEnumString(res, filterable)
                        if (localizedVal.isNotEmpty()) {
                            extendedInfoList.add(ExtendedInfoAdapter.ExtendedInfoString(ExtendedInfoAdapter.RowTypes.DATING_DISTANCE, localizedVal))
                            showSubCard = true
                        }
                    }
                    // Education and school share one row. The row is built if either one is
                    // present, so a school with a null education still produces a row when the
                    // formatter returns text.
                    if (item.user.school != null || item.user.education != null) {
                        // The "some_college_enabled" preference picks the full education wording;
                        // otherwise the shortened form is used. Both receive the same
                        // FilterableInt and school.
                        val educationStr = if (pref.getBoolean("some_college_enabled", false)) {
                            val filterable = FilterableInt(isVisible = true, preferNotToSay = false, value = item.user.education)
                            getPersonalInfoEducationString(res, filterable, item.user.school)
                        } else {
                            val filterable = FilterableInt(isVisible = true, preferNotToSay = false, value = item.user.education)
                            getPersonalInfoShortenedEducationString(res, filterable, item.user.school)
                        }
                        if (educationStr.isNotEmpty()) {
                            extendedInfoList.add(ExtendedInfoAdapter.ExtendedInfoString(ExtendedInfoAdapter.RowTypes.EDUCATION, educationStr))
                            showSubCard = true
                        }
                    }
                    // Languages are passed as a list and joined into one string by
                    // getLanguagesString. An empty result adds no row.
                    item.user.languages?.let {
                        val filterable = FilterableEnumList(isVisible = true, preferNotToSay = false, value = it)
                        val languagesStr = getLanguagesString(res, filterable)
                        if (languagesStr.isNotEmpty()) {
                            extendedInfoList.add(ExtendedInfoAdapter.ExtendedInfoString(ExtendedInfoAdapter.RowTypes.LANGUAGES, languagesStr))
                            showSubCard = true
                        }
                    }
                }
                BioTypes.FAMILY -> {
                    item.user.maritalHistory?.let {
                        val filterable = FilterableEnum(isVisible = true, preferNotToSay = false, value = it)
                        val localizedVal = getPersonalInfoEnumString(res, filterable)
                        if (localizedVal.isNotEmpty()) {
                            extendedInfoList.add(ExtendedInfoAdapter.ExtendedInfoString(ExtendedInfoAdapter.RowTypes.MARITAL_HISTORY, localizedVal))
                            showSubCard = true
                        }
                    }
                    item.user.hasChildren?.let {
                        val filterable = FilterableEnum(isVisible = true, preferNotToSay = false, value = it)
                        val localizedVal = getPersonalInfoEnumString(res, filterable)
                        if (localizedVal.isNotEmpty()) {
                            extendedInfoList.add(ExtendedInfoAdapter.ExtendedInfoString(ExtendedInfoAdapter.RowTypes.HAS_CHILDREN, localizedVal))
                            showSubCard = true
                        }
                    }
                    item.user.wantsChildren?.let {
                        val filterable = FilterableEnum(isVisible = true, preferNotToSay = false, value = it)
                        val localizedVal = getPersonalInfoEnumString(res, filterable)
                        if (localizedVal.isNotEmpty()) {
                            extendedInfoList.add(ExtendedInfoAdapter.ExtendedInfoString(ExtendedInfoAdapter.RowTypes.WANTS_CHILDREN, localizedVal))
                            showSubCard = true
                        }
                    }
                    item.user.relationshipGoals?.let {
                        val filterable = FilterableEnumList(isVisible = true, preferNotToSay = false, value = it)
                        val localizedVal = getPersonalInfoRelationshipGoalsString(res, filterable)
                        if (localizedVal.isNotEmpty()) {
                            extendedInfoList.add(ExtendedInfoAdapter.ExtendedInfoString(ExtendedInfoAdapter.RowTypes.RELATIONSHIP_PLANS, localizedVal))
                            showSubCard = true
                        }
                    }
                }
                BioTypes.RELIGION -> {
                    item.user.churchActivity?.let {
                        val filterable = FilterableInt(isVisible = true, preferNotToSay = false, value = it)
                        val localizedVal = getPersonalInfoChurchActivityString(res, filterable)
                        if (localizedVal.isNotEmpty()) {
                            extendedInfoList.add(ExtendedInfoAdapter.ExtendedInfoString(ExtendedInfoAdapter.RowTypes.CHURCH_ACTIVITY, localizedVal))
                            showSubCard = true
                        }
                    }
                    item.user.templeRecommend?.let {
                        val filterable = FilterableEnum(isVisible = true, preferNotToSay = false, value = it)
                        val localizedVal = getPersonalInfoEnumString(res, filterable)
                        if (localizedVal.isNotEmpty()) {
                            extendedInfoList.add(ExtendedInfoAdapter.ExtendedInfoString(ExtendedInfoAdapter.RowTypes.TEMPLE_RECOMMEND, localizedVal))
                            showSubCard = true
                        }
                    }
                    // Like education, the mission row combines two fields. Either a
                    // served-a-mission flag or a location is enough to attempt it.
                    if (item.user.missionLocation != null || item.user.servedAMission != null) {
                        val filterable = FilterableBool(isVisible = true, preferNotToSay = false, value = item.user.servedAMission)
                        val localizedVal = getPersonalInfoMissionString(res, filterable, item.user.missionLocation)
                        if (localizedVal.isNotEmpty()) {
                            extendedInfoList.add(ExtendedInfoAdapter.ExtendedInfoString(ExtendedInfoAdapter.RowTypes.MISSION, localizedVal))
                            showSubCard = true
                        }
                    }
                }
                BioTypes.MORE_INFO -> {
                    item.user.pets?.let {
                        val filterable = FilterableEnum(isVisible = true, preferNotToSay = false, value = it)
                        val localizedVal = getPersonalInfoEnumString(res, filterable)
                        if (localizedVal.isNotEmpty()) {
                            extendedInfoList.add(ExtendedInfoAdapter.ExtendedInfoString(ExtendedInfoAdapter.RowTypes.PETS, localizedVal))
                            showSubCard = true
                        }
                    }
                    item.user.fitness?.let {
                        val filterable = FilterableInt(isVisible = true, preferNotToSay = false, value = it)
                        val localizedVal = getPersonalInfoFitnessLevelString(res, filterable)
                        if (localizedVal.isNotEmpty()) {
                            extendedInfoList.add(ExtendedInfoAdapter.ExtendedInfoString(ExtendedInfoAdapter.RowTypes.FITNESS, localizedVal))
                            showSubCard = true
                        }
                    }
                    // Political alignment is the only row stored as a raw Int (ExtendedInfoInt)
                    // rather than a localized string, so it is added without an emptiness check.
                    item.user.politicalAlignment?.let {
                        extendedInfoList.add(ExtendedInfoAdapter.ExtendedInfoInt(ExtendedInfoAdapter.RowTypes.POLITICAL_ALIGNMENT, it))
                        showSubCard = true
                    }
                }
            }

            // The list is assigned after the adapter was attached to the RecyclerView, and the
            // nested adapter renders from it.
            adapter.list = extendedInfoList

            // When at least one row exists, a bio tooltip is created and stored. It appears only
            // when another tooltip's dismiss listener finds it by the id "bio_coachmark".
            if (showSubCard) {
                holder.root.visibility = View.VISIBLE
                // createTooltip stores the tooltip together with its target view and arrow. Those
                // stored values are what the other dismiss listeners reuse to show it later.
                tooltips.add(holder.root.createTooltip(Tooltip("bio_coachmark", holder.root.context.resources.getString(R.string.more_info_hint_2)), arrowOrientation = ArrowOrientation.TOP,
                        onDismissListener = {
                            tooltips.firstOrNull { it.id == "dislike_coachmark"}?.let {
                                it.targetView?.showTooltip(it, it.overlayShape, it.arrowOrientation)
                            }
                        }))
            } else {
                // An empty section collapses to GONE, so it takes no space even though its row is
                // still counted in list.
                holder.root.visibility = View.GONE
            }

            // Tapping the card background closes the panel.
            holder.root.setOnClickListener {
                close()
            }

            // Runs the "dislike_coachmark" tooltip when this one is dismissed, so that one is shown
            // next.
            if (pref.getBoolean("coach_marks_enabled", false)) {
                tooltips.add(holder.root.createTooltip(
                        Tooltip("bio_coachmark", holder.root.context.resources.getString(R.string.more_info_hint_2)),
                        arrowOrientation = ArrowOrientation.TOP,
                        onDismissListener = {
                            tooltips.firstOrNull { it.id == "dislike_coachmark"}?.let {
                                it.targetView?.showTooltip(it, it.overlayShape, it.arrowOrientation)
                            }
                        })
                )
            }
        }
    }

    /**
     * Also called by the nested Instagram adapter through openMediaCompletion. The flag tells the
     * host whether the URL is Instagram media.
     */
    internal fun openMediaPreview(url: String, isInstagramMedia: Boolean) {
        view.openMediaPreview(url, isInstagramMedia)
    }

    /**
     * A new InstagramGridAdapter is attached on each bind and given the item's media list. Tapping
     * a tile opens a preview, while the card background and header close the panel.
     */
    private fun bindInstagram(holder: InstagramCardViewHolder?, item: InstagramInfo) {
        holder?.let {
            val adapter = InstagramGridAdapter()
            adapter.openMediaCompletion = { url, isInstagramMedia -> openMediaPreview(url, isInstagramMedia) }
            holder.instagramRecyclerView.adapter = adapter
            adapter.list = item.mediaList
            holder.root.setOnClickListener {
                close()
            }
            holder.header.setOnClickListener {
                close()
            }
        }
    }

    /**
     * The slider only displays a value. It is disabled, so the user cannot drag it, and its
     * progress is set directly from item.interest.
     */
    private fun bindRelationshipInterestCard(holder: RelationshipInterestCardViewHolder?, item: RelationshipInterestInfo) {
        holder?.let {
            // Disabling must stay in place; otherwise a drag would change the displayed interest
            // without updating any item.
            holder.relationshipInterestSeekBar.isEnabled = false
            holder.relationshipInterestSeekBar.progress = item.interest
            // Only the high-end label's text is set here. The low-end label keeps whatever text
            // its layout gives it.
            holder.seekingMarriageLabel.text = holder.root.context.getString(R.string.seeking_marriage)

            holder.root.setOnClickListener {
                close()
            }

            holder.casualDatingLabel.setOnClickListener {
                close()
            }

            holder.seekingMarriageLabel.setOnClickListener {
                close()
            }
        }
    }

    /**
     * Fills the question, the joined answer and an optional photo. It then rewires constraints to
     * suit the photo case, attaches close and action-sheet handlers, and may schedule the prompt
     * coach mark once.
     */
    private fun bindPromptCard(holder: PromptCardViewHolder?, item: PromptInfo) {
        holder?.let {
            promptCardViewHolder = holder
            var hasPhoto = false
            // The question text is resolved in this order. If questionKey is null or empty,
            // prompt.question is used, or "" when that is null. Otherwise getStringId(key) is
            // called: a nonzero id uses that string resource, while 0 falls back to
            // prompt.question and then to "".
            val question = if (item.prompt.questionKey.isNullOrEmpty()) item.prompt.question ?: "" else view.getStringId(item.prompt.questionKey!!).let { idNum ->
                if (idNum != 0) {
                    holder.root.context.getString(idNum)
                } else {
                    item.prompt.question
                }
            } ?: ""
            // Always ends with "...". For example, "My ideal Sunday" becomes "My ideal Sunday...",
            // and an unresolved question shows just "...".
            holder.question.text = "$question..."

            // Both parts are trimmed before they are joined.
            val mainAnswer = item.prompt.text?.trim()
            // Text " Hiking " with caption "and coffee" gives "Hiking and coffee". With a null
            // caption the result is the trimmed text. With null text it is the caption alone. When
            // both are null the answer is null.
            val answer = item.prompt.caption?.trim()?.let { secondaryAnswer ->
                if (mainAnswer != null) "$mainAnswer $secondaryAnswer" else secondaryAnswer
            } ?: mainAnswer

            holder.answer.text = answer

            // Hidden for a null or empty answer.
            if (answer.isNullOrEmpty()) {
                holder.answer.visibility = View.GONE
            } else {
                holder.answer.visibility = View.VISIBLE
            }

            // A non-null URL counts as a photo even if it is empty. Glide loads it, and tapping
            // the photo asks the host to open it.
            val url = item.prompt.url
            if (url != null) {
                hasPhoto = true
                Glide.with(holder.root.context).load(url).into(holder.photo)
                holder.photo.visibility = View.VISIBLE
                holder.photo.setOnClickListener {
                    view.openPhoto(url)
                }
            } else {
                holder.photo.visibility = View.GONE
            }

            // The bottom margin is made visible on every bind, so a recycled holder always shows
            // it.
            holder.bottomMargin.visibility = View.VISIBLE

            // Visibility is set in both branches, because a recycled holder may carry the other
            // state.
            if (shouldNotSeeTheLikeButton) {
                holder.likeButton.visibility = View.GONE
            } else {
                holder.likeButton.visibility = View.VISIBLE
            }

            // A new ConstraintSet is cloned from the current root each time, so the constraints
            // from a previous bind of this holder are cleared and replaced here.
            if (hasPhoto) {
                val set = ConstraintSet().apply {
                    clone(holder.root)
                    clear(R.id.open_action_sheet_btn, ConstraintSet.BOTTOM)
                    // With a photo, the heart button sits at the photo's bottom with an 8dp
                    // margin, and the answer runs to the card's end with 16dp.
                    connect(R.id.open_action_sheet_btn, ConstraintSet.BOTTOM, R.id.photo, ConstraintSet.BOTTOM, dpToPx(8, holder.root.context))
                    clear(R.id.answer, ConstraintSet.END)
                    connect(R.id.answer, ConstraintSet.END, R.id.root, ConstraintSet.END, dpToPx(16, holder.root.context))
                }
                set.applyTo(holder.root)
            } else {
                val set = ConstraintSet().apply {
                    clone(holder.root)
                    clear(R.id.open_action_sheet_btn, ConstraintSet.BOTTOM)
                    // Without a photo, the heart aligns to the bottom of the answer.
                    connect(R.id.open_action_sheet_btn, ConstraintSet.BOTTOM, R.id.answer, ConstraintSet.BOTTOM, 0)
                    clear(R.id.answer, ConstraintSet.END)
                    // The answer ends 16dp before the heart, so the text wraps instead of running
                    // under the button.
                    connect(R.id.answer, ConstraintSet.END, R.id.open_action_sheet_btn, ConstraintSet.START, dpToPx(16, holder.root.context))
                }
                set.applyTo(holder.root)
            }

            holder.root.setOnClickListener {
                close()
            }

            holder.question.setOnClickListener {
                close()
            }

            holder.answer.setOnClickListener {
                close()
            }

            holder.bottomMargin.setOnClickListener {
                close()
            }

            // A heart tap sends two analytics events and then opens the action sheet for this
            // prompt.
            holder.likeButton.setOnClickListener {
                Analytics.track("conversation_prompt_heart_tapped", AnalyticsTrackerSelector.FIREBASE)
                Analytics.track("profile_heart_tap", AnalyticsTrackerSelector.FIREBASE)
                openActionSheet(item = item)
            }

            // Long presses on the photo, question, answer or bottom margin send the same analytics
            // event and open the action sheet. Returning true consumes the press, so no tap
            // follows it.
            holder.photo.setOnLongClickListener {
                Analytics.track("long_press_conversation_prompt", AnalyticsTrackerSelector.FIREBASE)
                openActionSheet(item = item)
                true
            }
            holder.question.setOnLongClickListener {
                Analytics.track("long_press_conversation_prompt", AnalyticsTrackerSelector.FIREBASE)
                openActionSheet(item = item)
                true
            }
            holder.answer.setOnLongClickListener {
                Analytics.track("long_press_conversation_prompt", AnalyticsTrackerSelector.FIREBASE)
                openActionSheet(item = item)
                true
            }
            holder.bottomMargin.setOnLongClickListener {
                Analytics.track("long_press_conversation_prompt", AnalyticsTrackerSelector.FIREBASE)
                openActionSheet(item = item)
                true
            }

            // Runs only on the first prompt bind in which the heart is visible. The coach-marks
            // preference then decides whether anything is actually shown.
            if (shouldShowLikeCoachmark && !shouldNotSeeTheLikeButton) {
                if (pref.getBoolean("coach_marks_enabled", false)) {
                    // The 500 ms delay gives the button time to be laid out before the balloon is
                    // attached. Dismissing this tooltip shows the stored "bio_coachmark", if one
                    // exists.
                    holder.likeButton.postDelayed({
                        holder.likeButton.showTooltip(
                            Tooltip("prompt_coachmark", holder.root.context.resources.getString(R.string.more_info_hint_1)),
                            BalloonOverlayCircle(72f),
                            ArrowOrientation.END,
                            onDismissListener = {
                                tooltips.firstOrNull { it.id == "bio_coachmark" }?.let {
                                    it.targetView?.showTooltip(it, it.overlayShape, it.arrowOrientation)
                                }
                            }
                        )
                    }, 500L)
                }
                // Cleared even when coach marks are disabled and never re-armed. Only the first
                // prompt bind with the like button shown gets a chance to show it.
                shouldShowLikeCoachmark = false
            }
        }
    }

    /**
     * Lays out shared and other tags as wrapping rows. It shows each group only when it has tags,
     * and changes the other-tags label text and top margin depending on whether shared tags exist.
     */
    private fun bindTagsCard(holder: TagsCardViewHolder?, item: TagsInfo) {
        holder?.let {
            // Setup Tag Adapters
            val sharedTagsLayoutManager =  FlexboxLayoutManager(holder.root.context, FlexDirection.ROW)
            sharedTagsLayoutManager.justifyContent = JustifyContent.FLEX_START
            sharedTagsLayoutManager.flexWrap = FlexWrap.WRAP
            holder.sharedTags.layoutManager = sharedTagsLayoutManager

            // Each RecyclerView needs its own layout manager instance, so two are built even
            // though their settings match.
            val otherTagsLayoutManager =  FlexboxLayoutManager(holder.root.context, FlexDirection.ROW)
            otherTagsLayoutManager.justifyContent = JustifyContent.FLEX_START
            otherTagsLayoutManager.flexWrap = FlexWrap.WRAP
            holder.otherTags.layoutManager = otherTagsLayoutManager

            // When the other tags are empty, the adapter is not replaced, so a recycled holder
            // keeps its old adapter, hidden behind GONE.
            if (item.otherTags.isNotEmpty()) {
                holder.otherTags.visibility = View.VISIBLE
                holder.otherTagsLabel.visibility = View.VISIBLE
                holder.otherTags.adapter = TagAdapter(holder.root.context, item.otherTags)
            } else {
                holder.otherTags.visibility = View.GONE
                holder.otherTagsLabel.visibility = View.GONE
            }

            // With shared tags present, the other-tags label reads as "other interests" and sits
            // 8dp below the shared list. Without them it becomes the plain interests heading, with
            // a 24dp top margin, since it is now the first label.
            if (item.sharedTags.isNotEmpty()) {
                holder.sharedTags.visibility = View.VISIBLE
                holder.sharedTagsLabel.visibility = View.VISIBLE

                holder.otherTagsLabel.text = holder.root.context.resources.getString(R.string.more_info_other_interests)
                holder.sharedTags.adapter = TagAdapter(holder.root.context, item.sharedTags)
                // The margins are left, top, right and bottom. The left margin is 24dp in both
                // branches, and the top margin is 8dp here.
                holder.otherTagsLabel.layoutParams = (holder.otherTagsLabel.layoutParams as ConstraintLayout.LayoutParams).apply {
                    setMargins(dpToPx(24, holder.root.context), dpToPx(8, holder.root.context), 0, 0)
                }
            } else {
                // This text is set on every bind, replacing the "other interests" wording a
                // recycled holder may carry.
                holder.otherTagsLabel.text = holder.root.context.resources.getString(R.string.my_profile_interests)
                holder.sharedTags.visibility = View.GONE
                holder.sharedTagsLabel.visibility = View.GONE
                holder.otherTagsLabel.layoutParams = (holder.otherTagsLabel.layoutParams as ConstraintLayout.LayoutParams).apply {
                    setMargins(dpToPx(24, holder.root.context), dpToPx(24, holder.root.context), 0, 0)
                }
            }

            holder.root.setOnClickListener {
                close()
            }

            holder.sharedTagsLabel.setOnClickListener {
                close()
            }

            holder.otherTagsLabel.setOnClickListener {
                close()
            }

            holder.bottomMargin.setOnClickListener {
                close()
            }
        }
    }

    /**
     * Shows the item's traits in a wrapping flex list through a SharedTraitsAdapter. Taps on the
     * traits or on any part of the card close the panel.
     */
    private fun bindSharedTraitsCard(holder: SharedTraitsViewHolder?, item: SharedTraitsInfo) {
        holder?.let {
            val manager = FlexboxLayoutManager(holder.root.context, FlexDirection.ROW)
            manager.justifyContent = JustifyContent.FLEX_START
            manager.flexWrap = FlexWrap.WRAP
            holder.list.layoutManager = manager
            // The nested adapter is given the close callback before its list, and both are set
            // before it is attached.
            val adapter = SharedTraitsAdapter()
            adapter.closeCompletion = { close() }
            adapter.list = item.list
            holder.list.adapter = adapter

            holder.root.setOnClickListener {
                close()
            }

            holder.sharedTraitsIcon.setOnClickListener {
                close()
            }

            holder.sharedTraitsLabel.setOnClickListener {
                close()
            }

            holder.bottomMargin.setOnClickListener {
                close()
            }
        }
    }

    /**
     * Wires the report, note and share buttons to the host and hides the report button when
     * item.hideReport is true.
     */
    private fun bindMoreInfoCard(holder: MoreOptionsViewHolder?, item: MoreOptionsInfo) {
        holder?.let {
            holder.root.setOnClickListener {
                close()
            }

            holder.reportProfileButton.setOnClickListener {
                view.reportProfile()
            }

            holder.sendNoteButton.setOnClickListener {
                view.sendNote()
            }

            holder.shareProfileButton.setOnClickListener {
                view.shareProfile()
            }

            if (item.hideReport) {
                holder.reportProfileButton.visibility = View.GONE
            } else {
                holder.reportProfileButton.visibility = View.VISIBLE
            }
            // The note button is set to GONE on every bind, regardless of hideSendNote.
            holder.sendNoteButton.visibility = View.GONE
        }
    }

    /**
     * Called from outside the bind flow to replay the prompt coach mark. It scrolls to the last
     * bound prompt position and then, after 500 ms, shows the tooltip on the last bound prompt
     * holder's heart.
     */
    fun showCoachmarks() {
        // If no prompt has been bound yet, promptCardPosition is still 0, and the holder check
        // below skips the tooltip.
        view.scrollToItemAt(promptCardPosition)
        // Dismissing this tooltip, like the regular prompt coach mark, shows the stored
        // "bio_coachmark" if there is one.
        promptCardViewHolder?.let { viewHolder ->
            viewHolder.likeButton.postDelayed({
                viewHolder.likeButton.showTooltip(
                        Tooltip("prompt_coachmark_for_note", viewHolder.root.context.resources.getString(R.string.more_info_hint_1)),
                        BalloonOverlayCircle(72f),
                        ArrowOrientation.END,
                        false,
                        onDismissListener = {
                            tooltips.firstOrNull { it.id == "bio_coachmark" }?.let {
                                it.targetView?.showTooltip(it, it.overlayShape, it.arrowOrientation)
                            }
                        })
            }, 500L)
        }
    }

    /**
     * Builds a PromptMedia from the prompt, substituting "" for a null question key, text or
     * question. The text is trimmed and does not include the caption. The URL is passed unchanged
     * and may be null.
     */
    private fun openActionSheet(item: PromptInfo) {
        val media = PromptMedia(
                item.prompt.questionKey ?: "",
                (item.prompt.text?.trim() ?: ""),
                item.prompt.id,
                item.prompt.question ?: "",
                item.prompt.url
        )

        view.openActionSheet(media)
    }

    /**
     * Entry point for the nested bio adapter's like swipes. It forwards the media unchanged to the
     * host.
     */
    internal fun openActionSheet(media: CommentModalMedia) {
        view.openActionSheet(media)
    }

    /**
     * Every close handler in this adapter and in its nested adapters goes through here to the
     * host's closeMoreInfoPanel.
     */
    internal fun close() {
        view.closeMoreInfoPanel()
    }

    /**
     * Callbacks the host must supply. getStringId must return 0 for an unknown name, since
     * bindPromptCard treats 0 as "fall back to the raw question".
     */
    interface Fragment {
        fun closeMoreInfoPanel()
        fun getStringId(stringName: String): Int
        fun like()
        fun openActionSheet(media: CommentModalMedia)
        fun openMediaPreview(url: String, isInstagramMedia: Boolean)
        fun openPersonalInfo()
        fun openPhoto(url: String)
        fun reportProfile()
        fun scrollToItemAt(position: Int)
        fun sendNote()
        fun shareProfile()
    }

    /**
     * One bio section. type selects which of the user's fields become rows.
     */
    data class BioInfo(val type: BioTypes, val user: PotentialMatch) : Info()

    data class PromptInfo(val prompt: Prompt) : Info()

    data class InstagramInfo(val mediaList: List<IGMedia>) : Info()

    data class RelationshipInterestInfo(val interest: Int) : Info()

    /**
     * Two separate tag groups. Each one controls the visibility of its own label and list.
     */
    data class TagsInfo(val sharedTags: ArrayList<Interest>, val otherTags: ArrayList<Interest>) : Info()

    /**
     * Only hideReport is read when binding.
     */
    data class MoreOptionsInfo(val hideReport: Boolean, val hideSendNote: Boolean) : Info()

    data class SharedTraitsInfo(val list: List<SharedTrait>) : Info()

    /**
     * Carries no data. Binding only attaches the open-personal-info tap.
     */
    class PromptSharedTraitsInfo : Info()

    /**
     * Base type for list entries. The adapter dispatches on the concrete subclass, not on any
     * field.
     */
    abstract class Info

    /**
     * Chooses which group of PotentialMatch fields a bio card shows.
     */
    enum class BioTypes {
        BIO, RELIGION, FAMILY, MORE_INFO
    }

    /**
     * Each holder looks its views up once, at construction, with hard casts. A layout that lacks
     * one of these ids, or uses a different view class, throws when the holder is created.
     */
    class BioCardViewHolder(view: View) : ViewHolder(view) {
        val root = view.findViewById<View>(R.id.root) as ConstraintLayout
        val extendedInfoList = view.findViewById<View>(R.id.extended_info_list) as RecyclerView
    }

    class PromptCardViewHolder(view: View) : ViewHolder(view) {
        val root = view.findViewById<View>(R.id.root) as ConstraintLayout
        val question = view.findViewById<View>(R.id.question) as AppCompatTextView
        val answer = view.findViewById<View>(R.id.answer) as LayoutedAppCompatTextView
        val photo = view.findViewById<View>(R.id.photo) as AppCompatImageView
        /**
         * The heart is the open_action_sheet_btn view. bindPromptCard repositions it by that id
         * with ConstraintSet.
         */
        val likeButton = view.findViewById<View>(R.id.open_action_sheet_btn) as ConstraintLayout
        val bottomMargin = view.findViewById<View>(R.id.bottom_margin) as View
    }

    class InstagramCardViewHolder(view: View) : ViewHolder(view) {
        val root = view.findViewById<View>(R.id.root) as ConstraintLayout
        val instagramRecyclerView = view.findViewById<View>(R.id.instagramRecyclerView) as RecyclerView
        val header = view.findViewById<View>(R.id.instagram_header) as LinearLayout
    }

    /**
     * The slider and both labels are found inside the included view relationshipInterestInclude,
     * not directly on the root.
     */
    class RelationshipInterestCardViewHolder(view: View) : ViewHolder(view) {
        val root = view.findViewById<View>(R.id.root) as ConstraintLayout
        val relationshipInterestInclude = view.findViewById<View>(R.id.relationshipInterestInclude) as View
        /**
         * Declared as a SeekBar so that its isEnabled and progress can be set in
         * bindRelationshipInterestCard.
         */
        val relationshipInterestSeekBar = relationshipInterestInclude.findViewById<View>(R.id.slider) as SeekBar
        val casualDatingLabel = relationshipInterestInclude.findViewById<View>(R.id.slider_low_label) as AppCompatTextView
        val seekingMarriageLabel = relationshipInterestInclude.findViewById<View>(R.id.slider_high_label) as AppCompatTextView
    }

    /**
     * The label and list views are resized, relabeled and hidden by bindTagsCard according to
     * which tag groups are empty.
     */
    class TagsCardViewHolder(view: View) : ViewHolder(view) {
        val root = view.findViewById<View>(R.id.root) as ConstraintLayout
        val sharedTagsLabel = view.findViewById<View>(R.id.common_interests_label) as AppCompatTextView
        val sharedTags = view.findViewById<View>(R.id.shared_tags_recycler) as RecyclerView
        val otherTagsLabel = view.findViewById<View>(R.id.other_interests_label) as AppCompatTextView
        val otherTags = view.findViewById<View>(R.id.other_tags_recycler) as RecyclerView
        val bottomMargin = view.findViewById<View>(R.id.bottom_margin) as View
    }

    class SharedTraitsViewHolder(view: View) : ViewHolder(view) {
        val root = view.findViewById<View>(R.id.root) as ConstraintLayout
        val sharedTraitsIcon = view.findViewById<View>(R.id.shared_traits_icon) as AppCompatImageView
        val sharedTraitsLabel = view.findViewById<View>(R.id.shared_traits_label) as AppCompatTextView
        val list = view.findViewById<View>(R.id.shared_traits_list) as RecyclerView
        val bottomMargin = view.findViewById<View>(R.id.bottom_margin) as View
    }

    class PromptSharedTraitsViewHolder(view: View) : ViewHolder(view) {
        val root = view.findViewById<View>(R.id.root) as ConstraintLayout
    }

    /**
     * All three buttons are LinearLayouts used as tap targets, and each one forwards to a
     * different host action.
     */
    class MoreOptionsViewHolder(view: View) : ViewHolder(view) {
        val root = view.findViewById<View>(R.id.root) as ConstraintLayout
        val sendNoteButton = view.findViewById<View>(R.id.send_note_btn) as LinearLayout
        val shareProfileButton = view.findViewById<View>(R.id.share_profile_btn) as LinearLayout
        val reportProfileButton = view.findViewById<View>(R.id.report_profile_btn) as LinearLayout
    }
}
