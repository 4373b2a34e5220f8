/*
 * Drives a RecyclerView of filter rows built from a list of ProfileScreen items. getItemViewType
 * maps each item's dataType to one of five view types, and onCreateViewHolder inflates the
 * matching common-component holder. onBindViewHolder then fills in header, chevron and warning
 * rows. Subtitles, premium state, clear-button visibility and every click action come from the
 * injected Activity callback. Chevron rows also read the "advanced_filters_enabled"
 * SharedPreferences flag to decide whether they look enabled. Assigning list swaps the rows and
 * refreshes the whole adapter.
 */
package com.prilaren.preferences

import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.prilaren.R
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes.*
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.helper.mutualcommonandnetworking.ui.commonComponents.ComCompDividerViewHolder
import com.prilaren.helper.mutualcommonandnetworking.ui.commonComponents.ComCompEmptyRowViewHolder
import com.prilaren.helper.mutualcommonandnetworking.ui.commonComponents.ComCompHeaderViewHolder
import com.prilaren.helper.mutualcommonandnetworking.ui.commonComponents.ComCompImageViewHolder
import com.prilaren.helper.mutualcommonandnetworking.ui.commonComponents.ComCompWarningViewHolder

import javax.inject.Inject

class ApplyFiltersAdapter @Inject constructor(
    private var view: Activity,
    val pref: SharedPreferences
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Every label and action the adapter shows comes from here. The properties are read at bind
     * time, so a change only appears after the affected rows are rebound.
     */
    interface Activity {
        fun onChevronClicked(screen: ProfileScreen)
        fun clearIndividualField(type: AdvancedFilteringDataTypes)
        val age: String
        val searchRange: String
        val politicalAlignment: String
        val height: String
        val education: String
        val languages: String
        val pets: String
        val maritalHistory: String
        val relocation: String
        val wantsChildren: String
        val churchActivity: String
        val templeRecommend: String
        val servedMission: String
        val fitnessLevel: String
        val relationshipPlans: String
        val denomination: String
        val alcohol: String
        val hasChildren: String
        val smoking: String
        /**
         * Checked in every chevron and header bind; it picks the subtitle mapping and the enabled
         * or disabled look.
         */
        val isPremium: Boolean
        fun clearAllPremiumFilters()
        fun clearAllAbout(shouldSave: Boolean)
        fun clearAllFamily(shouldSave: Boolean)
        fun clearAllReligion(shouldSave: Boolean)
        fun clearAllLifestyle(shouldSave: Boolean)
        /**
         * These four checks decide whether each section's clear button is shown. They are
         * consulted only when isPremium is true.
         */
        fun clearAllAboutIsVisible(): Boolean
        fun clearAllFamilyIsVisible(): Boolean
        fun clearAllReligionIsVisible(): Boolean
        fun clearAllLifestyleIsVisible(): Boolean
        fun openPersonalInfo()
        fun clearAllPremiumFiltersIsEnabled(): Boolean
        fun openPaywall()
    }
    /**
     * The field is replaced, not merged. Only assigning a new list triggers a refresh; changing a
     * list that was already passed in does not notify the adapter.
     */
    var list: List<ProfileScreen> = ArrayList()
        set(value) {
            field = value
            // Rebinds every row with no diffing, so each assignment redraws the whole list.
            notifyDataSetChanged()
        }

    /**
     * The else branch covers TYPE_DIVIDER and any other value, so an unknown view type falls back
     * to a divider instead of failing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = when (viewType) {
            TYPE_CHEVRON -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.list_item_common_component_image_cell, parent, false)
                ComCompImageViewHolder(v)
            }
            TYPE_HEADER_TITLE -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.list_item_common_component_header_cell, parent, false)
                ComCompHeaderViewHolder(v)
            }
            TYPE_EMPTY -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.list_item_notification_settings_empty_row, parent, false)
                ComCompEmptyRowViewHolder(v)
            }
            TYPE_WARNING -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.list_item_common_component_push_notif_warning, parent, false)
                ComCompWarningViewHolder(v)
            }
            else -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.list_item_common_component_divider_cell, parent, false)
                ComCompDividerViewHolder(v)
            }
        }
        return holder
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Returns a view type id per item. Any dataType not listed below, EMPTY and
     * APPLY_FILTERS_WARNING excepted, falls through to TYPE_DIVIDER.
     */
    override fun getItemViewType(position: Int): Int {
        return when (list[position].dataType) {
            // All these types share the chevron cell, so bindChevron must handle each of them.
            AGE_PREF,
            DISTANCE_PREF,
            DENOMINATION,
            ALCOHOL,
            HAS_CHILDREN,
            SMOKE,
            GENDER,
            FITNESS_LEVEL,
            RELATIONSHIP_PLANS,
            IMPROVE_MUTUAL,
            MISSION,
            TEMPLE_RECOMMEND,
            CHURCH_ACTIVITY,
            WANTS_CHILDREN,
            RELOCATION,
            MARITAL_HISTORY,
            PETS,
            LANGUAGES,
            EDUCATION,
            HEIGHT_PREF,
            HEIGHT,
            POLITICAL_ALIGNMENT -> TYPE_CHEVRON

            // Section headers are bound by bindHeader, which gives each of these a different clear
            // or upgrade setup.
            PREMIUM_FILTERS_BRANDING,
            ABOUT_YOU_BRANDING,
            FAMILY_PLANS_BRANDING,
            RELIGIOUS_VIEWS_BRANDING,
            RELATIONSHIP_PLANS_BRANDING,
            LIFE_STYLE_BRANDING -> TYPE_HEADER_TITLE

            EMPTY -> TYPE_EMPTY

            APPLY_FILTERS_WARNING -> TYPE_WARNING

            else -> TYPE_DIVIDER
        }
    }

    /**
     * Divider and empty-row holders need no binding, so they fall through every branch untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = list[position]
        if (holder is ComCompHeaderViewHolder) {
            bindHeader(model, holder)
        } else if (holder is ComCompImageViewHolder) {
            bindChevron(model, holder)
        } else if (holder is ComCompWarningViewHolder) {
            bindWarning(holder)
        }
    }

    /**
     * Always shows the same fixed text. Tapping anywhere on the row calls openPersonalInfo.
     */
    private fun bindWarning(holder: ComCompWarningViewHolder) {
        holder.warningLabel.text = holder.warningLabel.context.getString(R.string.filters_coming_soon)
        holder.root.setOnClickListener{
            view.openPersonalInfo()
        }
    }

    /**
     * Fills the subtitle, then sets the enabled look and clear icon, then the tints and the row
     * click. Every bind resets colours and listeners, because recycled holders keep their state
     * from earlier rows.
     */
    private fun bindChevron(model: ProfileScreen, holder: ComCompImageViewHolder) {
        holder.actionIcon2.setColorFilter(ContextCompat.getColor(holder.rootView.context, R.color.primary_color), PorterDuff.Mode.SRC_IN)
        holder.fieldSubtitle.visibility = View.VISIBLE
        holder.fieldSubtitle.setTextColor(ContextCompat.getColor(holder.rootView.context, R.color.textTertiary))
        holder.fieldLabel.setTextColor(ContextCompat.getColor(holder.rootView.context, R.color.textPrimary))
        if (model.headerIconId != null) {
            holder.setIcon(model.headerIconId!!)
        }
        if (model.headerTitleId != null) {
            holder.setTitle(model.headerTitleId!!)
        }
        // Stays empty for any type the mappings below do not assign.
        var subtitle = ""
        // Premium users see the current value of each filter from the Activity. GENDER, HEIGHT and
        // all branding, empty and warning types leave the subtitle empty.
        if (view.isPremium) {
            when (model.dataType) {
                AdvancedFilteringDataTypes.GENDER -> subtitle = ""
                AGE_PREF -> subtitle = view.age
                DISTANCE_PREF -> subtitle = view.searchRange
                HEIGHT_PREF -> subtitle = view.height
                HEIGHT -> subtitle = ""
                EDUCATION -> subtitle = view.education
                LANGUAGES -> subtitle = view.languages
                PETS -> subtitle = view.pets
                MARITAL_HISTORY -> subtitle = view.maritalHistory
                RELOCATION -> subtitle = view.relocation
                WANTS_CHILDREN -> subtitle = view.wantsChildren
                CHURCH_ACTIVITY -> subtitle = view.churchActivity
                TEMPLE_RECOMMEND -> subtitle = view.templeRecommend
                MISSION -> subtitle = view.servedMission
                IMPROVE_MUTUAL -> subtitle = holder.rootView.context.getString(model.subtitleId ?: 0)
                FITNESS_LEVEL -> subtitle = view.fitnessLevel
                RELATIONSHIP_PLANS -> subtitle = view.relationshipPlans
                DENOMINATION -> subtitle = view.denomination
                ALCOHOL -> subtitle = view.alcohol
                HAS_CHILDREN -> subtitle = view.hasChildren
                SMOKE -> subtitle = view.smoking
                POLITICAL_ALIGNMENT -> subtitle = view.politicalAlignment
                PREMIUM_FILTERS_BRANDING -> {
                    //noop
                }
                ABOUT_YOU_BRANDING -> {
                    //noop
                }
                FAMILY_PLANS_BRANDING -> {
                    //noop
                }
                RELIGIOUS_VIEWS_BRANDING -> {
                    //noop
                }
                LIFE_STYLE_BRANDING -> {
                    //noop
                }
                RELATIONSHIP_PLANS_BRANDING -> {
                    //noop
                }
                EMPTY -> {
                    //noop
                }
                APPLY_FILTERS_WARNING -> {
                    //noop
                }
                else -> {
                    //noop
                }
            }
        } else {
            // Non-premium users see real values only for age, distance and IMPROVE_MUTUAL. Every
            // other type shows the shared "open to all" string, which setPremium later treats as
            // "no filter set".
            when (model.dataType) {
                AGE_PREF -> subtitle = view.age
                DISTANCE_PREF -> subtitle = view.searchRange
                IMPROVE_MUTUAL -> subtitle = holder.rootView.context.getString(model.subtitleId ?: 0)
                else -> subtitle = holder.rootView.context.getString(R.string.distance_relocate_open_to_all)
            }
        }
        // The branch below keys on the ordinal, so reordering or inserting enum constants changes
        // which rows take the special cases.
        holder.fieldSubtitle.text = subtitle
        // Branches are keyed by the data type's enum ordinal
        when (model.dataType.ordinal) {
            // Ordinals 7, 41 and 9 end in the same state: enabled, tertiary text, no clear icon.
            // Only the order of the calls differs between them.
            7, 41 -> {
                holder.setCellEnabled()
                holder.fieldSubtitle.setTextColor(ContextCompat.getColor(holder.rootView.context, R.color.textTertiary))
                holder.hideActionIcon2()
            }
            9 -> {
                holder.fieldSubtitle.setTextColor(ContextCompat.getColor(holder.rootView.context, R.color.textTertiary))
                holder.hideActionIcon2()
                holder.setCellEnabled()
            }
            // Ordinal 8 always goes through setPremium, whatever the preference flag says.
            8 -> setPremium(holder, subtitle, model)
            else -> if (pref.getBoolean("advanced_filters_enabled", false)) {
                setPremium(holder, subtitle, model)
            } else {
                holder.setCellDisabled()
                holder.fieldSubtitle.setTextColor(ContextCompat.getColor(holder.rootView.context, R.color.textTertiary))
                holder.hideActionIcon2()
                holder.actionIcon2.setOnClickListener{}
            }
        }
        // The tints are set again after the branch, so whatever the branch did, the icons end up
        // with these colours.
        holder.icon.setColorFilter(ContextCompat.getColor(holder.rootView.context, R.color.icon_tint), PorterDuff.Mode.SRC_IN)
        holder.actionIcon1.setColorFilter(ContextCompat.getColor(holder.rootView.context, R.color.icon_tint), PorterDuff.Mode.SRC_IN)
        holder.actionIcon2.setColorFilter(ContextCompat.getColor(holder.rootView.context, R.color.primary_color), PorterDuff.Mode.SRC_IN)
        // This is set on every bind, whichever branch ran above, and it passes the whole
        // ProfileScreen to the Activity.
        holder.rootView.setOnClickListener {
            view.onChevronClicked(model)
        }
    }

    /**
     * The enabled look follows isPremium alone. A filter counts as set whenever the subtitle
     * differs from the "open to all" string. For example, a non-premium EDUCATION row gets that
     * string, so its icon is hidden. An empty subtitle does not match it and counts as set.
     */
    private fun setPremium(holder: ComCompImageViewHolder, subtitle: String, model: ProfileScreen) {
        if (view.isPremium) {
            holder.setCellEnabled()
        } else {
            holder.setCellDisabled()
        }
        if (subtitle != holder.fieldSubtitle.context.getString(R.string.distance_relocate_open_to_all)) {
            holder.fieldSubtitle.setTextColor(ContextCompat.getColor(holder.rootView.context, R.color.primary_color))
            holder.showActionIcon2()
            holder.setActionIcon2(R.drawable.ic_pink_close)
            // Clears only this row's dataType. Any row refresh is up to the Activity's
            // implementation.
            holder.actionIcon2.setOnClickListener {
                view.clearIndividualField(model.dataType)
            }
        } else {
            holder.fieldSubtitle.setTextColor(ContextCompat.getColor(holder.rootView.context, R.color.textTertiary))
            holder.hideActionIcon2()
            // The empty listener replaces any clear action left from an earlier bind of this
            // recycled holder.
            holder.actionIcon2.setOnClickListener{}
        }
    }

    /**
     * Defaults are set first (16sp title, the "clear" label, an enabled state that follows
     * premium, primary colour) and then overridden per type. Because of this, a recycled holder
     * that last showed PREMIUM_FILTERS_BRANDING does not keep its 20sp title or "clear all" label.
     */
    private fun bindHeader(model: ProfileScreen, holder: ComCompHeaderViewHolder) {
        if (model.titleId != null) {
            holder.setHeaderTitleText(model.titleId!!)
        }
        holder.headerTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
        holder.clearButton.text = holder.root.context.getString(R.string.actions_clear)
        if (view.isPremium) {
            holder.setCellEnabled()
        } else {
            holder.setCellDisabled()
        }
        holder.clearButton.setTextColor(ContextCompat.getColor(holder.clearButton.context, R.color.primary_color))
        when (model.dataType) {
            // The top header is always enabled, even for non-premium users. Non-premium users see
            // only the upgrade button. Premium users see the clear button, greyed out with an
            // empty listener unless clearAllPremiumFiltersIsEnabled returns true.
            PREMIUM_FILTERS_BRANDING -> {
                holder.setCellEnabled()
                holder.headerTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f)
                holder.clearButton.text = holder.root.context.getString(R.string.general_clear_all)
                if (view.isPremium) {
                    holder.upgradeButton.visibility = View.GONE
                    holder.clearButton.visibility = View.VISIBLE
                } else {
                    holder.upgradeButton.visibility = View.VISIBLE
                    holder.clearButton.visibility = View.GONE
                }
                if (view.isPremium && view.clearAllPremiumFiltersIsEnabled()) {
                    holder.clearButton.setTextColor(ContextCompat.getColor(holder.clearButton.context, R.color.primary_color))
                    holder.clearButton.setOnClickListener {
                        view.clearAllPremiumFilters()
                    }
                } else {
                    holder.clearButton.setTextColor(ContextCompat.getColor(holder.clearButton.context, R.color.textDisabled))
                    holder.clearButton.setOnClickListener {

                    }
                }
                holder.upgradeButton.setOnClickListener {
                    view.openPaywall()
                }
            }
            // Section headers never show the upgrade button. Their clear button is wired on every
            // bind but shown only when isPremium and the section's visibility check both return
            // true. Each passes true for shouldSave.
            ABOUT_YOU_BRANDING -> {
                holder.upgradeButton.visibility = View.GONE
                holder.clearButton.setOnClickListener {
                    view.clearAllAbout(true)
                }
                if (view.isPremium && view.clearAllAboutIsVisible()) {
                    holder.clearButton.visibility = View.VISIBLE
                } else {
                    holder.clearButton.visibility = View.GONE
                }
            }
            FAMILY_PLANS_BRANDING -> {
                holder.upgradeButton.visibility = View.GONE
                holder.clearButton.setOnClickListener {
                    view.clearAllFamily(true)
                }
                if (view.isPremium && view.clearAllFamilyIsVisible()) {
                    holder.clearButton.visibility = View.VISIBLE
                } else {
                    holder.clearButton.visibility = View.GONE
                }
            }
            RELIGIOUS_VIEWS_BRANDING -> {
                holder.upgradeButton.visibility = View.GONE
                holder.clearButton.setOnClickListener {
                    view.clearAllReligion(true)
                }
                if (view.isPremium && view.clearAllReligionIsVisible()) {
                    holder.clearButton.visibility = View.VISIBLE
                } else {
                    holder.clearButton.visibility = View.GONE
                }
            }
            LIFE_STYLE_BRANDING -> {
                holder.upgradeButton.visibility = View.GONE
                holder.clearButton.setOnClickListener {
                    view.clearAllLifestyle(true)
                }
                if (view.isPremium && view.clearAllLifestyleIsVisible()) {
                    holder.clearButton.visibility = View.VISIBLE
                } else {
                    holder.clearButton.visibility = View.GONE
                }
            }
            // This header and any other type get no clear or upgrade button.
            RELATIONSHIP_PLANS_BRANDING -> {
                holder.upgradeButton.visibility = View.GONE
                holder.clearButton.visibility = View.GONE
            }
            else -> {
                holder.upgradeButton.visibility = View.GONE
                holder.clearButton.visibility = View.GONE
            }
        }
    }

    /**
     * These are the view type ids shared by getItemViewType and onCreateViewHolder. They only need
     * to be distinct, and TYPE_DIVIDER doubles as the fallback.
     */
    companion object {
        const val TYPE_CHEVRON = 0
        const val TYPE_DIVIDER = 1
        const val TYPE_HEADER_TITLE = 2
        const val TYPE_EMPTY = 3
        const val TYPE_WARNING = 4
    }

}
