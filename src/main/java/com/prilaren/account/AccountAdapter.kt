/*
 * Drives the account screen's RecyclerView. Each position holds a SettingsRows value, which picks
 * one of several row layouts. Each row is filled from data and callbacks exposed by the host
 * through the nested Fragment interface, plus note and boost counts read from SharedPreferences.
 * getItemViewType maps each row to a view-type constant, onCreateViewHolder inflates the matching
 * holder, and onBindViewHolder casts the holder back and calls a bind helper for that row. Two A/B
 * flags read from the same preferences choose between the older and updated header layouts and
 * toggle the profile-incomplete warning. Setting list, photoList, promptList or showUpgradeButton
 * redraws every row.
 */
package com.prilaren.account

import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.prilaren.R
import com.prilaren.dataobjects.User
import com.prilaren.getNoteOrBoostCountText
import com.prilaren.helper.getNewAccountScreenAbTestEnabled
import com.prilaren.helper.getProfileIncompleteEnabledAbTestEnabled
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.ui.commonComponents.ComCompWarningViewHolder
import com.prilaren.helper.mutualcommonandnetworking.utils.dpToPx
import com.prilaren.models.Prompt
import com.prilaren.openNotificationSettings
import com.prilaren.profileIsComplete
import com.prilaren.ui.TopCropCircularImageView
import javax.inject.Inject

/**
 * Receives the host as a Fragment callback interface and the preferences that hold the counts and
 * A/B flags. Every bind reads their current values rather than a saved copy.
 */
class AccountAdapter @Inject constructor(
  private val view: Fragment,
  private val pref: SharedPreferences
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  var isPremium = false

  /**
   * Only the updated header reads this. Changing it rebinds all rows, so the upgrade button's
   * visibility follows at once.
   */
  var showUpgradeButton: Boolean = false
    set(value) {
      field = value
      notifyDataSetChanged()
    }

  /**
   * The rows shown, in display order. getItemCount is its size, and each position's enum value
   * decides both the layout and the binding. The declaration order of SettingsRows plays no part.
   */
  var list: List<SettingsRows> = emptyList()
    set(value) {
      field = value
      notifyDataSetChanged()
    }

  /**
   * Together with promptList, this only feeds the profile completeness check in the updated
   * header. It may be null and is passed to profileIsComplete as it stands.
   */
  var photoList: ArrayList<Photo>? = ArrayList()
    set(value) {
      field = value
      notifyDataSetChanged()
    }

  var promptList = emptyList<Prompt>()
    set(value) {
      field = value
      notifyDataSetChanged()
    }

  /**
   * The viewType comes from getItemViewType, so every constant returned there needs a branch here.
   * Anything else, including TYPE_MENU_ITEM, falls to the menu-item layout. Inflating with
   * attachToRoot false lets RecyclerView attach the view itself.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      TYPE_BASIC_INFO -> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_basic_user_info, parent, false)
        return BasicUserInfoViewHolder(view)
      }
      TYPE_SOCIAL_MEDIA -> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_social_media, parent, false)
        return SocialMediaViewHolder(view)
      }
      TYPE_LEAN_PLUM -> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_lean_plum_ad, parent, false)
        return LeanPlumAdViewHolder(view)
      }
      TYPE_WARNING -> {
        return ComCompWarningViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.list_item_common_component_push_notif_warning, parent, false)
        )
      }
      TYPE_BASIC_INFO_UPDATED -> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_basic_user_info_updated, parent, false)
        return UpdatedBasicUserInfoViewHolder(view)
      }
      else -> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_settings_menu_item, parent, false)
        return MenuItemViewHolder(view)
      }
    }
  }

  override fun getItemCount(): Int {
    return list.size
  }

  /**
   * Nine rows share one menu layout. The else branch is reached only by BASIC_INFO, the one enum
   * value not listed, and it picks the header layout from the A/B flag in preferences.
   */
  override fun getItemViewType(position: Int): Int {
    return when (list[position]) {
      SettingsRows.DATES,
      SettingsRows.FILTERS,
      SettingsRows.MUTUAL_UP_SETTINGS,
      SettingsRows.SETTINGS,
      SettingsRows.SHARE_MUTUAL,
      SettingsRows.MY_PROFILE,
      SettingsRows.HELP_AND_FAQ,
      SettingsRows.SAFETY_CENTER,
      SettingsRows.DEBUG_MENU -> {
        TYPE_MENU_ITEM
      }
      SettingsRows.SOCIAL_MEDIA -> TYPE_SOCIAL_MEDIA
      SettingsRows.LEAN_PLUM -> TYPE_LEAN_PLUM
      SettingsRows.PUSH_NOTIFICATION_WARNING -> TYPE_WARNING
      else -> {
        // This must give the same answer as the check in onBindViewHolder, because the bind step
        // casts to the holder class created for this type.
        if (getNewAccountScreenAbTestEnabled(pref)) {
          TYPE_BASIC_INFO_UPDATED
        } else {
          TYPE_BASIC_INFO
        }
      }
    }
  }

  /**
   * Each branch casts the holder to the class that onCreateViewHolder built for the same row's
   * view type. A row mapped to one type here and another in getItemViewType would throw
   * ClassCastException. The when covers every SettingsRows value.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (list[position]) {
      // Plain menu rows differ only in tint, icon, title and click action, so they go through
      // bindMenuItemViewHolder with a lambda that calls the host.
      SettingsRows.DATES -> bindMenuItemViewHolder(
          holder as MenuItemViewHolder,
          R.color.icon_tint,
          R.drawable.ic_dates_30_by_30,
          R.string.settings_get_discounts_on_dates
      ) { view.openDates() }
      SettingsRows.FILTERS -> bindFilters(holder as MenuItemViewHolder)
      SettingsRows.MUTUAL_UP_SETTINGS -> bindMenuItemViewHolder(
          holder as MenuItemViewHolder,
          R.color.icon_highlight,
          R.drawable.ic_mutual_up_settings,
          R.string.premium_premium_name
      ) { view.navigateToMutualUpSettings() }
      SettingsRows.SETTINGS -> bindMenuItemViewHolder(
          holder as MenuItemViewHolder,
          R.color.icon_tint,
          R.drawable.ic_account_settings,
          R.string.settings_settings_title
      ) { view.navigateToSettings() }
      SettingsRows.SHARE_MUTUAL -> bindMenuItemViewHolder(
          holder as MenuItemViewHolder,
          R.color.icon_tint,
          R.drawable.ic_share_profile,
          R.string.account_share_app
      ) { view.shareApp() }
      SettingsRows.MY_PROFILE -> bindMenuItemViewHolder(
          holder as MenuItemViewHolder,
          R.color.icon_tint,
          R.drawable.ic_my_profile,
          R.string.account_my_profile
      ) { view.navigateToEditProfile() }
      SettingsRows.HELP_AND_FAQ -> bindMenuItemViewHolder(
          holder as MenuItemViewHolder,
          R.color.icon_tint,
          R.drawable.ic_help_and_faq,
          R.string.account_help_and_faq
      ) { view.navigateToHelpAndFAQ() }
      SettingsRows.SAFETY_CENTER -> bindMenuItemViewHolder(
          holder as MenuItemViewHolder,
          R.color.icon_tint,
          R.drawable.ic_safety_center,
          R.string.account_safety_center
      ) { view.openSafetyCenter() }
      SettingsRows.DEBUG_MENU -> bindMenuItemViewHolder(
          holder as MenuItemViewHolder,
          R.color.icon_tint,
          R.drawable.debug_menu_icon,
          R.string.debug_menu
      ) { view.navigateToDebugMenu() }
      SettingsRows.SOCIAL_MEDIA -> bindSocialMedia(holder as SocialMediaViewHolder)
      SettingsRows.LEAN_PLUM -> bindLeanPlum(holder as LeanPlumAdViewHolder)
      SettingsRows.PUSH_NOTIFICATION_WARNING -> bindPushNotifWarning(holder as ComCompWarningViewHolder)
      // Reads the flag again instead of checking the holder class. This relies on the flag not
      // changing between the view-type lookup and binding.
      SettingsRows.BASIC_INFO -> {
        if (getNewAccountScreenAbTestEnabled(pref)) {
          bindUpdatedBasicInfo(holder as UpdatedBasicUserInfoViewHolder)
        } else {
          bindBasicInfo(holder as BasicUserInfoViewHolder)
        }
      }
    }
  }

  /**
   * A tap anywhere on the warning row opens the system notification settings through the shared
   * helper.
   */
  private fun bindPushNotifWarning(holder: ComCompWarningViewHolder) {
    holder.warningLabel.text = holder.root.context
        .getString(R.string.account_notifications_disabled_description)

    holder.root.setOnClickListener {
      openNotificationSettings(holder.root.context, true)
    }
  }

  /**
   * Fills the older header: name, photo, badges, age and location, and the note and boost counters
   * with their paywall buttons.
   */
  private fun bindBasicInfo(holder: BasicUserInfoViewHolder) {
    holder.nameLabel.text = view.usersName

    // Glide ties the load to the target view, so a recycled holder's previous image request is
    // replaced rather than kept.
    Glide.with(holder.root.context)
        .load(view.getProfileImageUrl())
        .into(holder.profilePic)
    holder.profilePic.setOnClickListener { view.navigateToEditProfile() }

    // Both branches set visibility because holders are reused. Setting only one would leave the
    // icon state from the previous bind.
    if (view.wardhopped) {
      holder.wardhopIcon.visibility = View.VISIBLE
    } else {
      holder.wardhopIcon.visibility = View.GONE
    }
    // Made visible first so that a holder hidden by an earlier null or unknown status shows again;
    // the else branch below hides it. For example, a null profileStatus matches no listed case and
    // ends with the badge GONE.
    holder.verifiedIcon.visibility = View.VISIBLE
    when (view.profileStatus) {
      User.ProfileStatus.VERIFIED -> {
        holder.verifiedIcon.setImageDrawable(
            AppCompatResources.getDrawable(
                holder.root.context,
                R.drawable.ic_profile_status_verified
            )
        )
      }
      User.ProfileStatus.UNVERIFIED -> {
        holder.verifiedIcon.setImageDrawable(
            AppCompatResources.getDrawable(
                holder.root.context,
                R.drawable.ic_profile_status_not_verified
            )
        )
      }
      User.ProfileStatus.FAILED -> {
        holder.verifiedIcon.setImageDrawable(
            AppCompatResources.getDrawable(
                holder.root.context,
                R.drawable.ic_profile_status_failed
            )
        )
      }
      User.ProfileStatus.PENDING -> {
        holder.verifiedIcon.setImageDrawable(
            AppCompatResources.getDrawable(
                holder.root.context,
                R.drawable.ic_profile_status_pending
            )
        )
      }
      else -> holder.verifiedIcon.visibility = View.GONE
    }
    holder.verifiedIcon.setOnClickListener { view.navigateToEditProfile() }
    holder.ageLocation.text = view.ageLocation

    // A missing key gives 0. The count text decides the badge shape: a one-character text gets a
    // circle drawable and a 1:1 ratio, and anything longer gets a bubble drawable with the ratio
    // cleared.
    val noteCount = pref.getInt("note_count", 0)
    holder.noteGroup.visibility = View.VISIBLE
    val noteCountText = getNoteOrBoostCountText(noteCount)
    holder.noteCount.text = noteCountText
    if (noteCountText.length == 1) {
      holder.noteCount.background = ContextCompat.getDrawable(
          holder.root.context,
          R.drawable.circle_yellow
      )
      (holder.noteCount.layoutParams as ConstraintLayout.LayoutParams).apply {
        // "W,1:1" makes ConstraintLayout derive the width from the height, which keeps the
        // single-character badge round. Reassigning layoutParams makes the view request a new
        // layout.
        this.dimensionRatio = "W,1:1"
        holder.noteCount.layoutParams = this
      }
    } else {
      (holder.noteCount.layoutParams as ConstraintLayout.LayoutParams).apply {
        // Clearing the ratio is needed because a recycled holder may still carry the square ratio
        // from a one-character count, which would squeeze longer text.
        this.dimensionRatio = ""
        holder.noteCount.layoutParams = this
      }
      holder.noteCount.background = ContextCompat.getDrawable(
          holder.root.context,
          R.drawable.bubble_yellow
      )
    }
    holder.noteButton.setOnClickListener {
      view.openNotesPaywall()
    }

    // Same shape rule as the note badge, with teal drawables.
    val boostCount = pref.getInt("boost_count", 0)
    holder.boostGroup.visibility = View.VISIBLE
    val boostCountText = getNoteOrBoostCountText(boostCount)
    holder.boostCount.text = boostCountText
    if (boostCountText.length == 1) {
      holder.boostCount.background = ContextCompat.getDrawable(
          holder.root.context,
          R.drawable.circle_teal
      )
      (holder.boostCount.layoutParams as ConstraintLayout.LayoutParams).apply {
        this.dimensionRatio = "W,1:1"
        holder.boostCount.layoutParams = this
      }
    } else {
      (holder.boostCount.layoutParams as ConstraintLayout.LayoutParams).apply {
        this.dimensionRatio = ""
        holder.boostCount.layoutParams = this
      }
      holder.boostCount.background = ContextCompat.getDrawable(
          holder.root.context,
          R.drawable.bubble_teal
      )
    }

    holder.boostButton.setOnClickListener {
      view.openBoostsPaywall()
    }
  }

  /**
   * Fills the updated header. Unlike the older one, it shows location only, an optional upgrade
   * button, counters that hide at zero, and the profile-incomplete warning.
   */
  private fun bindUpdatedBasicInfo(holder: UpdatedBasicUserInfoViewHolder) {
    holder.nameLabel.text = view.usersName

    Glide.with(holder.root.context)
        .load(view.getProfileImageUrl())
        .into(holder.profilePic)
    holder.profilePic.setOnClickListener { view.navigateToEditProfile() }

    holder.locationLabel.text = view.location

    if (showUpgradeButton) {
      holder.upgradeButton.visibility = View.VISIBLE
    } else {
      holder.upgradeButton.visibility = View.GONE
    }
    holder.upgradeButton.setOnClickListener {
      view.openAccountPaywall()
    }

    // A count of 0 hides the badge, but its text is still set, so the holder stays consistent if
    // the badge is later shown.
    val noteCount = pref.getInt("note_count", 0)
    holder.noteGroup.visibility = View.VISIBLE
    if (noteCount > 0) {
      holder.noteCount.visibility = View.VISIBLE
    } else {
      holder.noteCount.visibility = View.GONE
    }

    val noteCountText = getNoteOrBoostCountText(noteCount)
    holder.noteCount.text = noteCountText

    // Title, description and icon are set in code because the note and boost blocks are the same
    // included layout with identical ids.
    holder.noteTitle.text = holder.root.context.getString(R.string.notes)
    holder.noteDesc.text = holder.root.context.getString(R.string.account_main_note_desc)
    holder.noteIcon.setImageDrawable(
        ContextCompat.getDrawable(
            holder.root.context,
            R.drawable.ic_mutualup_note_50
        )
    )
    // Forces the icon to 50 dp on every bind, converted to pixels for the current display.
    val noteLayoutParams = holder.noteIcon.layoutParams as ConstraintLayout.LayoutParams
    noteLayoutParams.width = dpToPx(50, holder.root.context)
    noteLayoutParams.height = dpToPx(50, holder.root.context)
    holder.noteIcon.layoutParams = noteLayoutParams
    // One-character texts get the circular white-bordered drawable and a 1:1 ratio. Longer texts
    // clear the ratio and get the bubble, so a reused holder never keeps the wrong shape.
    if (noteCountText.length == 1) {
      holder.noteCount.background = ContextCompat.getDrawable(
          holder.root.context,
          R.drawable.circle_yellow_white_border
      )
      (holder.noteCount.layoutParams as ConstraintLayout.LayoutParams).apply {
        this.dimensionRatio = "W,1:1"
        holder.noteCount.layoutParams = this
      }
    } else {
      (holder.noteCount.layoutParams as ConstraintLayout.LayoutParams).apply {
        this.dimensionRatio = ""
        holder.noteCount.layoutParams = this
      }
      holder.noteCount.background = ContextCompat.getDrawable(
          holder.root.context,
          R.drawable.bubble_yellow_white_border
      )
    }
    holder.noteButton.setOnClickListener {
      view.openNotesPaywall()
    }

    // Mirrors the note block, with boost strings and teal drawables.
    val boostCount = pref.getInt("boost_count", 0)
    holder.boostGroup.visibility = View.VISIBLE
    if (boostCount > 0) {
      holder.boostCount.visibility = View.VISIBLE
    } else {
      holder.boostCount.visibility = View.GONE
    }
    val boostCountText = getNoteOrBoostCountText(boostCount)
    holder.boostCount.text = boostCountText
    val boostLayoutParams = holder.boostIcon.layoutParams as ConstraintLayout.LayoutParams
    boostLayoutParams.width = dpToPx(50, holder.root.context)
    boostLayoutParams.height = dpToPx(50, holder.root.context)
    holder.boostIcon.layoutParams = boostLayoutParams
    holder.boostTitle.text = holder.root.context.getString(R.string.boosts)
    holder.boostDesc.text = holder.root.context.getString(R.string.account_main_boost_desc)
    if (boostCountText.length == 1) {
      holder.boostCount.background = ContextCompat.getDrawable(
          holder.root.context,
          R.drawable.circle_teal_white_border
      )
      (holder.boostCount.layoutParams as ConstraintLayout.LayoutParams).apply {
        this.dimensionRatio = "W,1:1"
        holder.boostCount.layoutParams = this
      }
    } else {
      (holder.boostCount.layoutParams as ConstraintLayout.LayoutParams).apply {
        this.dimensionRatio = ""
        holder.boostCount.layoutParams = this
      }
      holder.boostCount.background = ContextCompat.getDrawable(
          holder.root.context,
          R.drawable.bubble_teal_white_border
      )
    }
    holder.boostButton.setOnClickListener {
      view.openBoostsPaywall()
    }

    // The warning shows only when the A/B flag is on and profileIsComplete reports false for the
    // current photos and prompts. Every other case hides it.
    if (getProfileIncompleteEnabledAbTestEnabled(pref)) {
      if (profileIsComplete(photoList, promptList)) {
        holder.profileIncompleteWarning.visibility = View.GONE
      } else {
        holder.profileIncompleteWarning.visibility = View.VISIBLE
      }
    } else {
      holder.profileIncompleteWarning.visibility = View.GONE
    }

    holder.completeProfileButton.setOnClickListener {
      view.navigateToEditProfile()
    }
  }

  /**
   * Filters is the only menu row that shows the count. The number comes from the host at bind
   * time, and the badge is hidden when it is 0 or below, although the text is set first in every
   * case.
   */
  private fun bindFilters(holder: MenuItemViewHolder) {
    holder.icon.setImageDrawable(AppCompatResources.getDrawable(holder.root.context, R.drawable.ic_filters))
    holder.title.text = holder.root.context.getString(R.string.filters_filters_page_title)
    val count = view.filtersCount
    holder.count.text = count.toString()
    if (count > 0) {
      holder.count.visibility = View.VISIBLE
    } else {
      holder.count.visibility = View.GONE
    }
    holder.root.setOnClickListener { view.navigateToPreferences() }
    // SRC_IN keeps the icon's shape and replaces its colour with the tint.
    holder.icon.setColorFilter(
        ContextCompat.getColor(holder.root.context, R.color.icon_tint),
        PorterDuff.Mode.SRC_IN
    )
  }

  /**
   * Shared binding for plain menu rows. tintColor, iconId and titleId are resource ids resolved
   * against the row's context.
   */
  private fun bindMenuItemViewHolder(
    holder: MenuItemViewHolder,
    tintColor: Int,
    iconId: Int,
    titleId: Int,
    onClick: () -> Unit
  ) {
    holder.icon.setImageDrawable(AppCompatResources.getDrawable(holder.root.context, iconId))
    holder.title.text = holder.root.context.getString(titleId)
    // Hidden explicitly because the filters row uses the same holder class and may have made the
    // count visible before the holder was reused.
    holder.count.visibility = View.GONE
    holder.root.setOnClickListener { onClick() }
    holder.icon.setColorFilter(ContextCompat.getColor(holder.root.context, tintColor), PorterDuff.Mode.SRC_IN)
  }

  /**
   * CenterInside scales the image to fit before RoundedCorners rounds it with a 15-pixel radius,
   * so the rounding applies to the fitted image.
   */
  private fun bindLeanPlum(holder: LeanPlumAdViewHolder) {
    val imageUrl = view.leanPlumImageUrl
    Glide.with(holder.root.context)
        .load(imageUrl)
        .transform(CenterInside(), RoundedCorners(15))
        .into(holder.adButton)
    holder.adButton.setOnClickListener { view.openLeanPlumLink() }
  }

  /**
   * The YouTube button is hidden on every bind. The other five buttons each forward a tap to the
   * host.
   */
  private fun bindSocialMedia(holder: SocialMediaViewHolder) {
    holder.youTubeButton.visibility = View.GONE
    holder.facebookButton.setOnClickListener { view.openFacebook() }
    holder.instagramButton.setOnClickListener { view.openInstagram() }
    holder.redditButton.setOnClickListener { view.openReddit() }
    holder.blogButton.setOnClickListener { view.openBlog() }
    holder.tikTokButton.setOnClickListener { view.openTikTok() }
    holder.youTubeButton.setOnClickListener { view.openYouTube() }
  }

  /**
   * Holds the views of the shared menu-item layout used by the nine plain rows and the filters
   * row. Each lookup is assigned to a non-null property, so a missing id throws when the holder is
   * built.
   */
  class MenuItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val root: ConstraintLayout = view.findViewById(R.id.root)
    val icon: AppCompatImageView = view.findViewById(R.id.icon)
    val title: AppCompatTextView = view.findViewById(R.id.title)
    val count: AppCompatTextView = view.findViewById(R.id.count)
  }

  class BasicUserInfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val root: ConstraintLayout = view.findViewById(R.id.root)
    val profilePic: TopCropCircularImageView = view.findViewById(R.id.profile_pic)
    val nameLabel: AppCompatTextView = view.findViewById(R.id.name)
    val ageLocation: AppCompatTextView = view.findViewById(R.id.age_location)
    val wardhopIcon: AppCompatImageView = view.findViewById(R.id.wardhop_icon)
    val verifiedIcon: AppCompatImageView = view.findViewById(R.id.verified_badge)
    val noteButton: LinearLayout = view.findViewById(R.id.noteButton)
    val boostButton: LinearLayout = view.findViewById(R.id.boostButton)
    val noteCount: AppCompatTextView = view.findViewById(R.id.priority_message_count)
    val boostCount: AppCompatTextView = view.findViewById(R.id.boost_count)
    val noteGroup: Group = view.findViewById(R.id.note_group)
    val boostGroup: Group = view.findViewById(R.id.boost_group)
  }

  /**
   * note_include and boost_include contain the same child ids. So count, title, desc and icon are
   * looked up inside each include rather than from the root, which would find only the first
   * match.
   */
  class UpdatedBasicUserInfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val root: ConstraintLayout = view.findViewById(R.id.root)
    val profilePic: TopCropCircularImageView = view.findViewById(R.id.profile_pic)
    val nameLabel: AppCompatTextView = view.findViewById(R.id.name)
    val locationLabel: AppCompatTextView = view.findViewById(R.id.location)
    val noteButton: LinearLayout = view.findViewById(R.id.noteButton)
    val boostButton: LinearLayout = view.findViewById(R.id.boostButton)
    private val noteInclude: View = view.findViewById(R.id.note_include)
    val noteCount: AppCompatTextView = noteInclude.findViewById(R.id.count)
    val noteTitle: AppCompatTextView = noteInclude.findViewById(R.id.title)
    val noteDesc: AppCompatTextView = noteInclude.findViewById(R.id.desc)
    val noteIcon: AppCompatImageView = noteInclude.findViewById(R.id.icon)
    private val boostInclude: View = view.findViewById(R.id.boost_include)
    val boostCount: AppCompatTextView = boostInclude.findViewById(R.id.count)
    val boostTitle: AppCompatTextView = boostInclude.findViewById(R.id.title)
    val boostDesc: AppCompatTextView = boostInclude.findViewById(R.id.desc)
    val boostIcon: AppCompatImageView = boostInclude.findViewById(R.id.icon)
    val noteGroup: Group = view.findViewById(R.id.note_group)
    val boostGroup: Group = view.findViewById(R.id.boost_group)
    val upgradeButton: AppCompatTextView = view.findViewById(R.id.upgrade_button)
    val completeProfileButton: AppCompatTextView = view.findViewById(R.id.complete_profile_button)
    val profileIncompleteWarning: ConstraintLayout =
        view.findViewById(R.id.profile_incomplete_warning)
  }

  class LeanPlumAdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val root: ConstraintLayout = view.findViewById(R.id.root)
    val adButton: AppCompatImageView = view.findViewById(R.id.ad_button)
  }

  class SocialMediaViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val root: ConstraintLayout = view.findViewById(R.id.root)
    val facebookButton: AppCompatImageView = view.findViewById(R.id.facebook_button)
    val instagramButton: AppCompatImageView = view.findViewById(R.id.instagram_button)
    val redditButton: AppCompatImageView = view.findViewById(R.id.reddit_button)
    val blogButton: AppCompatImageView = view.findViewById(R.id.blog_button)
    val tikTokButton: AppCompatImageView = view.findViewById(R.id.tik_tok_button)
    val youTubeButton: AppCompatImageView = view.findViewById(R.id.you_tube_button)
  }

  /**
   * The contract the host implements. The adapter reads its properties during binding and calls
   * its methods from click listeners, so changed host data appears only after a notify call such
   * as setting list.
   */
  interface Fragment {
    fun getProfileImageUrl(): String
    val filtersCount: Int
    val usersName: String
    val ageLocation: String
    val location: String
    /**
     * A null value, or any status not matched in bindBasicInfo, hides the badge.
     */
    val profileStatus: User.ProfileStatus?
    val leanPlumImageUrl: String
    fun navigateToEditProfile()
    fun navigateToPreferences()
    fun navigateToSettings()
    fun navigateToMutualUpSettings()
    fun navigateToVerifyIdentity()
    fun navigateToHelpAndFAQ()
    fun navigateToDebugMenu()
    fun openSafetyCenter()
    fun openDates()
    fun shareApp()
    fun openFacebook()
    fun openInstagram()
    fun openReddit()
    fun openBlog()
    fun openYouTube()
    fun openTikTok()
    fun openLeanPlumLink()
    fun openNotesPaywall()
    fun openBoostsPaywall()
    fun openAccountPaywall()
    val wardhopped: Boolean
  }

  /**
   * Row kinds the host can place in list. Each maps to one view type in getItemViewType.
   */
  enum class SettingsRows {
    PUSH_NOTIFICATION_WARNING,
    BASIC_INFO,
    MY_PROFILE,
    FILTERS,
    DATES,
    MUTUAL_UP_SETTINGS,
    SETTINGS,
    HELP_AND_FAQ,
    SAFETY_CENTER,
    SHARE_MUTUAL,
    DEBUG_MENU,
    SOCIAL_MEDIA,
    LEAN_PLUM
  }

  /**
   * View-type ids returned by getItemViewType and matched in onCreateViewHolder. Each must stay
   * distinct.
   */
  companion object {
    const val TYPE_MENU_ITEM = 1
    const val TYPE_BASIC_INFO = 0
    const val TYPE_SOCIAL_MEDIA = 2
    const val TYPE_LEAN_PLUM = 3
    const val TYPE_WARNING = 4
    const val TYPE_BASIC_INFO_UPDATED = 5
  }
}
