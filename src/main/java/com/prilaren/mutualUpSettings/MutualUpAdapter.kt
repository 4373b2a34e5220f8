/*
 * Renders a premium-settings screen as a RecyclerView list of typed rows. Each item's row kind is
 * mapped by getItemViewType to one of four layout types, which onCreateViewHolder inflates and
 * onBindViewHolder fills through configure extension functions. Those functions read shared
 * adapter state (isPremium, likedMeCount, location) and note and boost counts from
 * SharedPreferences at bind time. Every state setter triggers a full rebind. Button taps go back
 * to the host through the nested Fragment callback interface.
 */
package com.prilaren.mutualUpSettings

import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.prilaren.R
import com.prilaren.getNoteOrBoostCountText
import javax.inject.Inject

/**
 * view receives every click callback from bound rows. pref is read on each bind, not observed, so
 * changes to it show only after some rebind.
 */
class MutualUpAdapter @Inject constructor(private var view: Fragment,
                                          private val pref: SharedPreferences
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These values only need to be distinct and to agree between getItemViewType and
     * onCreateViewHolder; RecyclerView uses them to decide which holders may be reused for which
     * positions.
     */
    companion object {
        const val TYPE_EMPTY_ROW = 0
        const val TYPE_TITLE = 1
        const val TYPE_SETTINGS_ITEM = 2
        const val TYPE_MANAGE_SUBSCRIPTIONS = 3
    }

    /**
     * Replacing the list rebinds every row through notifyDataSetChanged, even when the new list
     * has the same content. The order of this list is the on-screen order.
     */
    var list: List<MutualUpSettingsListItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Premium status changes the title row, every settings row and the manage-subscription row, so
     * the whole list is refreshed rather than single positions.
     */
    var isPremium = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Used as the description of the SEE_WHO_LIKES_ME row whether or not the user is premium. It
     * replaces that row's descId text.
     */
    var likedMeCount: String = ""
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Shown only in the WARD_HOP row, and only while isPremium is true.
     */
    var location: String = ""
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The inflated layout depends only on viewType. Passing parent with attachToRoot false lets
     * the row use the parent's layout params without being attached twice.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                TYPE_EMPTY_ROW -> {
                    MutualUpEmptyViewHolder(
                            LayoutInflater.from(parent.context).inflate(
                                    R.layout.list_item_mutual_up_settings_empty_row,
                                    parent,
                                    false))
                }
                TYPE_TITLE -> {
                    MutualUpTitleViewHolder(
                            LayoutInflater.from(parent.context).inflate(
                                    R.layout.list_item_mutual_up_settings_title_row,
                                    parent,
                                    false))
                }
                TYPE_SETTINGS_ITEM -> {
                    MutualUpSettingsViewHolder(
                            LayoutInflater.from(parent.context).inflate(
                                    R.layout.list_item_mutual_up_settings_settings_row,
                                    parent,
                                    false))
                }
                TYPE_MANAGE_SUBSCRIPTIONS -> {
                    MutualUpManageSubViewHolder(
                            LayoutInflater.from(parent.context).inflate(
                                    R.layout.list_item_mutual_up_settings_manage_sub_row,
                                    parent,
                                    false))
                }
                else -> {
                    MutualUpManageSubViewHolder(
                            LayoutInflater.from(parent.context).inflate(
                                    R.layout.list_item_mutual_up_settings_manage_sub_row,
                                    parent,
                                    false))
                }
            }

    override fun getItemCount(): Int = list.size

    /**
     * The when is used as an expression over the enum, so it must cover every value; adding a row
     * kind without a branch here will not compile. Eleven feature rows share TYPE_SETTINGS_ITEM,
     * so one holder can be rebound from, say, DAILY_BOOSTS to NINJA_MODE.
     */
    override fun getItemViewType(position: Int): Int {
        return when (list[position].type) {
            MututalUpSettingsRows.EMPTY -> TYPE_EMPTY_ROW
            MututalUpSettingsRows.TITLE -> TYPE_TITLE
            MututalUpSettingsRows.SEE_WHO_LIKES_ME -> TYPE_SETTINGS_ITEM
            MututalUpSettingsRows.DAILY_NOTES -> TYPE_SETTINGS_ITEM
            MututalUpSettingsRows.DAILY_BOOSTS -> TYPE_SETTINGS_ITEM
            MututalUpSettingsRows.WARD_HOP -> TYPE_SETTINGS_ITEM
            MututalUpSettingsRows.ADVANCED_FILTERS -> TYPE_SETTINGS_ITEM
            MututalUpSettingsRows.UNLIMITED_DAILY_SWIPES -> TYPE_SETTINGS_ITEM
            MututalUpSettingsRows.NINJA_MODE -> TYPE_SETTINGS_ITEM
            MututalUpSettingsRows.PRIORITIZE_PROFILE -> TYPE_SETTINGS_ITEM
            MututalUpSettingsRows.DOUBLE_TAKE -> TYPE_SETTINGS_ITEM
            MututalUpSettingsRows.VIDEO_CHAT -> TYPE_SETTINGS_ITEM
            MututalUpSettingsRows.READ_RECEIPTS -> TYPE_SETTINGS_ITEM
            MututalUpSettingsRows.MANAGE_SUBSCRIPTION -> TYPE_MANAGE_SUBSCRIPTIONS
        }
    }

    /**
     * MutualUpEmptyViewHolder matches no branch and is never bound, so empty rows keep their
     * inflated layout unchanged. Only settings rows need the item itself.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MutualUpTitleViewHolder -> bindTitle(holder)
            is MutualUpSettingsViewHolder -> bindSettingsItem(holder, list[position])
            is MutualUpManageSubViewHolder -> bindManageSub(holder)
        }
    }

    private fun bindTitle(viewHolder: MutualUpTitleViewHolder) = viewHolder.configure()

    private fun bindSettingsItem(viewHolder: MutualUpSettingsViewHolder, rowInfo: MutualUpSettingsListItem) = viewHolder.configure(rowInfo)

    private fun bindManageSub(viewHolder: MutualUpManageSubViewHolder) = viewHolder.configure()

    class MutualUpEmptyViewHolder(view: View): RecyclerView.ViewHolder(view)

    /**
     * Views are looked up once per holder here, so binding does not search the view tree again.
     */
    class MutualUpTitleViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val root: ConstraintLayout = view.findViewById(R.id.root)
        val versionLabel: AppCompatTextView = view.findViewById(R.id.version_label)
        val titleLabel: AppCompatTextView = view.findViewById(R.id.title)
        val descLabel: AppCompatTextView = view.findViewById(R.id.desc)
        val upgradeButton: AppCompatTextView = view.findViewById(R.id.upgrade_button)
    }

    class MutualUpSettingsViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val root: ConstraintLayout = view.findViewById(R.id.root)
        val icon: AppCompatImageView = view.findViewById(R.id.icon)
        val count: AppCompatTextView = view.findViewById(R.id.count)
        val title: AppCompatTextView = view.findViewById(R.id.title)
        val desc: AppCompatTextView = view.findViewById(R.id.desc)
        val actionButton: LinearLayout = view.findViewById(R.id.actionButton)
        val actionLabel: AppCompatTextView = view.findViewById(R.id.actionLabel)
        val lockedLayout: LinearLayout = view.findViewById(R.id.locked_layout)
        val currentLocationLabel: AppCompatTextView = view.findViewById(R.id.current_location_label)
        val locationLabel: AppCompatTextView = view.findViewById(R.id.location_label)
    }

    class MutualUpManageSubViewHolder(view: View): RecyclerView.ViewHolder(view)  {
        val root: ConstraintLayout = view.findViewById(R.id.root)
        val manageSubButton: View = view.findViewById(R.id.manage_sub_button)
    }

    /**
     * Free users see the free label, gray bubble and a visible upgrade button that opens the
     * paywall. Premium users get the pink badge and a hidden button. The premium branch installs
     * an empty listener so a recycled holder does not keep the paywall action. Both branches use
     * the same description string.
     */
    fun MutualUpTitleViewHolder.configure() {
        if (isPremium) {
            versionLabel.text = root.context.getString(R.string.premium_settings_premium_subscriber)
            versionLabel.background = ContextCompat.getDrawable(root.context, R.drawable.pink_button)
            titleLabel.text = root.context.getString(R.string.premium_settings_title_premium)
            descLabel.text = root.context.getString(R.string.premium_settings_description_premium)
            upgradeButton.visibility = View.GONE
            upgradeButton.setOnClickListener { }
        } else {
            versionLabel.text = root.context.getString(R.string.premium_settings_free_version)
            versionLabel.background = ContextCompat.getDrawable(root.context, R.drawable.bubble_gray)
            titleLabel.text = root.context.getString(R.string.free_trial_premium_feature)
            descLabel.text = root.context.getString(R.string.premium_settings_description_premium)
            upgradeButton.visibility = View.VISIBLE
            upgradeButton.setOnClickListener {
                view.openPaywall()
            }
        }
    }

    /**
     * Title and description are set only when their resource ids are non-null. When an id is null,
     * the text from whatever row this holder showed last is left in place.
     */
    fun MutualUpSettingsViewHolder.configure(rowInfo: MutualUpSettingsListItem) {
        rowInfo.titleId?.let { id -> title.text = root.context.getString(id) }
        when (rowInfo.type) {
            MututalUpSettingsRows.SEE_WHO_LIKES_ME -> {
                this.desc.text = likedMeCount
            }
            else -> {
                rowInfo.descId?.let { id -> desc.text = root.context.getString(id) }
            }
        }

        // Each premium branch below sets the visibility of count, both location labels and the
        // action button. This is needed because a reused holder may still carry, for example, the
        // visible count badge from a DAILY_NOTES row.
        if (isPremium) {
            title.setTextColor(ContextCompat.getColor(root.context, R.color.textPrimary))
            desc.setTextColor(ContextCompat.getColor(root.context, R.color.textPrimary))
            rowInfo.premiumIconId?.let { id ->
                icon.setImageDrawable(AppCompatResources.getDrawable(root.context, id))
            }
            lockedLayout.visibility = View.GONE

            when (rowInfo.type) {
                MututalUpSettingsRows.SEE_WHO_LIKES_ME -> {
                    count.visibility = View.GONE
                    currentLocationLabel.visibility = View.GONE
                    locationLabel.visibility = View.GONE
                    actionButton.visibility = View.VISIBLE
                    actionLabel.text = root.context.getString(R.string.premium_settings_show_me)
                    actionButton.setOnClickListener { view.openSWLM() }
                }
                MututalUpSettingsRows.DAILY_BOOSTS -> {

                    count.visibility = View.VISIBLE
                    // The boost count is read under "boost_count" and defaults to 0 when absent.
                    // It is formatted by getNoteOrBoostCountText, and the teal badge marks boosts.
                    count.text = getNoteOrBoostCountText(pref.getInt("boost_count", 0))
                    count.background = ContextCompat.getDrawable(root.context, R.drawable.circle_teal_white_border)
                    currentLocationLabel.visibility = View.GONE
                    locationLabel.visibility = View.GONE
                    actionButton.visibility = View.VISIBLE
                    actionLabel.text = root.context.getString(R.string.premium_settings_get_more)
                    actionButton.setOnClickListener { view.openBoostPaywall() }
                }
                MututalUpSettingsRows.DAILY_NOTES -> {
                    count.visibility = View.VISIBLE
                    // Same as the boosts row but read from "note_count" with a yellow badge. The
                    // button opens the notes paywall instead of the boost one.
                    count.text = getNoteOrBoostCountText(pref.getInt("note_count", 0))
                    count.background = ContextCompat.getDrawable(root.context, R.drawable.circle_yellow_white_border)
                    currentLocationLabel.visibility = View.GONE
                    locationLabel.visibility = View.GONE
                    actionButton.visibility = View.VISIBLE
                    actionLabel.text = root.context.getString(R.string.premium_settings_get_more)
                    actionButton.setOnClickListener { view.openNotesPaywall() }
                }
                // Only this row shows the location pair. locationLabel takes the adapter's
                // location string, and the button opens ward hop.
                MututalUpSettingsRows.WARD_HOP -> {
                    count.visibility = View.GONE
                    currentLocationLabel.visibility = View.VISIBLE
                    locationLabel.visibility = View.VISIBLE
                    locationLabel.text = location
                    actionButton.visibility = View.VISIBLE
                    actionLabel.text = root.context.getString(R.string.general_change)
                    actionButton.setOnClickListener { view.openWardhop() }
                }
                // Advanced filters and ninja mode share the same "change" label and differ only in
                // the callback: openFilters versus openSettings.
                MututalUpSettingsRows.ADVANCED_FILTERS -> {
                    count.visibility = View.GONE
                    currentLocationLabel.visibility = View.GONE
                    locationLabel.visibility = View.GONE
                    actionButton.visibility = View.VISIBLE
                    actionLabel.text = root.context.getString(R.string.general_change)
                    actionButton.setOnClickListener { view.openFilters() }
                }
                MututalUpSettingsRows.NINJA_MODE -> {
                    count.visibility = View.GONE
                    currentLocationLabel.visibility = View.GONE
                    locationLabel.visibility = View.GONE
                    actionButton.visibility = View.VISIBLE
                    actionLabel.text = root.context.getString(R.string.general_change)
                    actionButton.setOnClickListener { view.openSettings() }
                }
                else -> {
                    // Rows with no action, such as UNLIMITED_DAILY_SWIPES or READ_RECEIPTS, hide
                    // every optional view and show only icon, title and description.
                    count.visibility = View.GONE
                    currentLocationLabel.visibility = View.GONE
                    locationLabel.visibility = View.GONE
                    actionButton.visibility = View.GONE
                }
            }

        } else {
            // For free users only the text colours, the lock overlay and the icon change. Count,
            // location labels and action button visibility are not touched in this branch.
            title.setTextColor(ContextCompat.getColor(root.context, R.color.textDisabled))
            desc.setTextColor(ContextCompat.getColor(root.context, R.color.textDisabled))
            lockedLayout.visibility = View.VISIBLE
            rowInfo.freeIconId?.let { id ->
                icon.setImageDrawable(AppCompatResources.getDrawable(root.context, id))
            }
        }
    }

    /**
     * Premium users see the row with a working manage-subscription button. For free users the root
     * is hidden and the listener replaced with a no-op, so a recycled holder cannot trigger
     * subscription management.
     */
    fun MutualUpManageSubViewHolder.configure() {
        if (isPremium) {
            root.visibility = View.VISIBLE
            manageSubButton.setOnClickListener {
                view.manageSubscription()
            }
        } else {
            root.visibility = View.GONE
            manageSubButton.setOnClickListener { }
        }
    }

    /**
     * Host-side actions that rows can trigger. Each method is called only from a click listener
     * set during binding, so nothing runs until the user taps.
     */
    interface Fragment {
        fun openSettings()
        fun openPaywall()
        fun openNotesPaywall()
        fun openBoostPaywall()
        fun manageSubscription()
        fun openFilters()
        fun openWardhop()
        fun openSWLM()
    }

    /**
     * Row kinds carried by list items. The adapter never reads the declaration order; screen order
     * comes from the list, and getItemViewType decides which layout each kind uses.
     */
    enum class MututalUpSettingsRows {
        EMPTY,
        TITLE,
        SEE_WHO_LIKES_ME,
        DAILY_NOTES,
        DAILY_BOOSTS,
        WARD_HOP,
        ADVANCED_FILTERS,
        UNLIMITED_DAILY_SWIPES,
        NINJA_MODE,
        PRIORITIZE_PROFILE,
        DOUBLE_TAKE,
        VIDEO_CHAT,
        READ_RECEIPTS,
        MANAGE_SUBSCRIPTION
    }
}
