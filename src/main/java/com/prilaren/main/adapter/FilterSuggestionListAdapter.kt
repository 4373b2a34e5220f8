/*
 * Shows a horizontal row of suggestion tiles, one per FilterSuggestion, each with an icon, a
 * sentence and an action button. onBindViewHolder reads the item's type and hands off to one bind
 * method, which fills the holder's views and sets a click listener that calls back into the host
 * through the nested Activity interface. The adapter keeps two pieces of state, list and
 * isPremium, and assigning either one redraws every row. Each bind method ends by deciding whether
 * its row shows the trailing padding view, which depends on the row's position in list.
 */
package com.prilaren.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.prilaren.R
import com.prilaren.dataobjects.FilterSuggestion
import com.prilaren.dataobjects.SuggestionType
import com.prilaren.dataobjects.isVagueMode
import com.prilaren.helper.mutualcommonandnetworking.dataModels.LocationModal
import com.prilaren.helper.mutualcommonandnetworking.utils.miToKm
import com.prilaren.helper.mutualcommonandnetworking.utils.roundToTheNearestMultipleOfX
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringId
import com.prilaren.helper.mutualcommonandnetworking.utils.useMetric
import com.prilaren.ui.paywall.PaywallActivity
import javax.inject.Inject
import timber.log.Timber

/**
 * Tiles never act by themselves: each click listener forwards to view, passing values taken from
 * the FilterSuggestion that was bound, so the host decides what a tap does.
 */
class FilterSuggestionListAdapter @Inject constructor(
    private var view: Activity,
) : RecyclerView.Adapter<FilterSuggestionListAdapter.SuggestionViewHolder>() {

    /**
     * Only assigning a new list triggers notifyDataSetChanged. Adding to or removing from the
     * current list in place sends no notification, so the caller must notify the adapter or assign
     * the list again.
     */
    var list: MutableList<FilterSuggestion> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The ward hop listener reads isPremium when it is clicked, not when it is bound. The setter
     * still rebinds every row so that all rows see the new value.
     */
    var isPremium = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun clear() {
        with(list) {
            // The size is read before clearing because afterwards it is 0. With 4 items this sends
            // notifyItemRangeRemoved(0, 4). An empty list sends a removal of zero items.
            val size = size
            clear()
            notifyItemRangeRemoved(0, size)
        }
    }

    /**
     * getItemViewType always returns this layout ID, so the else branch is reached only if that
     * method starts returning another value.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        return when (viewType) {
            R.layout.list_item_filter_suggestion -> {
                val root = LayoutInflater.from(parent.context).inflate(R.layout.list_item_filter_suggestion, parent, false)
                SuggestionViewHolder(root)
            }
            else -> throw IllegalStateException("Invalid resource ID")
        }
    }

    override fun getItemCount() = list.size

    /**
     * The layout resource ID doubles as the view type, and there is only one view type.
     */
    override fun getItemViewType(position: Int) = R.layout.list_item_filter_suggestion

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        val item = list[position]
        // Every type listed here shares the same holder layout. Visit matches, change filters and
        // invite friends ignore the item because their text and action are fixed.
        when (item.type) {
            SuggestionType.DISTANCE -> { bindDistance(item, holder, position) }
            SuggestionType.SEARCH_BY_COUNTRY -> { bindSearchByCountry(item, holder, position) }
            SuggestionType.SEARCH_BY_WORLD -> { bindSearchByWorld(item, holder, position) }
            SuggestionType.WARD_HOP -> { bindWardhop(item, holder, position) }
            SuggestionType.AGE -> { bindAge(item, holder, position) }
            SuggestionType.RESURRECT -> { bindResurrect(item, holder, position) }
            SuggestionType.VISIT_MATCHES -> { bindVisitMatches(holder, position) }
            SuggestionType.CHANGE_FILTERS -> { bindChangeFilters(holder, position) }
            SuggestionType.INVITE_FRIENDS -> { bindInviteFriends(holder, position) }
            else -> {}
        }
    }

    /**
     * Only the number shown on screen is converted to kilometres. Both click listeners send
     * item.distance unchanged, so the host always receives the stored value whatever the unit
     * setting.
     */
    private fun bindDistance(item: FilterSuggestion, holder: SuggestionViewHolder, position: Int) {
        holder.icon.visibility = View.VISIBLE
        holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.icon.context, R.drawable.ic_out_of_profiles_wardhop))
        holder.button.text = holder.button.context.getString(R.string.general_change)
        if (useMetric) {
            val metricNumCountry = roundToTheNearestMultipleOfX(miToKm(item.distance), 5)
            // In vague mode the count is left out. Otherwise it is shown as "N+", so a count of 20
            // becomes "20+" between the unit label and the closing phrase. Each part is joined
            // with a single space.
            holder.text.text = if (item.isVagueMode()) {
                String.format("%s %d %s %s", holder.text.context.getString(R.string.general_search), metricNumCountry, holder.text.context.getString(R.string.oop_distance_2_iOS_metric), holder.text.context.getString(R.string.oop_more_people))
            } else {
                String.format("%s %d %s %s %s", holder.text.context.getString(R.string.general_search), metricNumCountry, holder.text.context.getString(R.string.oop_distance_2_iOS_metric), "${item.count}+", holder.text.context.getString(R.string.oop_more_people))
            }
            holder.button.setOnClickListener {
                Timber.i("Out of Profiles Metric Distance tile clicked")
                // A distance tile sends no location, no country or world flag and ages of 0, so
                // only the distance and the type carry meaning.
                view.triggerUserPrefChange(null, false, false, item.distance, 0, 0, item.type)
            }
        } else {
            holder.text.text = if (item.isVagueMode()) {
                String.format("%s %d %s %s", holder.text.context.getString(R.string.general_search), item.distance, holder.text.context.getString(R.string.oop_distance_2_iOS_imperial), holder.text.context.getString(R.string.oop_more_people))
            } else {
                String.format("%s %d %s %s %s", holder.text.context.getString(R.string.general_search), item.distance, holder.text.context.getString(R.string.oop_distance_2_iOS_imperial), "${item.count}+", holder.text.context.getString(R.string.oop_more_people))
            }
            holder.button.setOnClickListener {
                Timber.i("Out of Profiles Imperial Distance tile clicked")
                view.triggerUserPrefChange(null, false, false, item.distance, 0, 0, item.type)
            }
        }
        showEndPaddingIfAppropriate(position, holder)
    }

    /**
     * Unlike the distance and world tiles, this one sets searchByCountry to true and leaves
     * distance and ages at 0.
     */
    private fun bindSearchByCountry(item: FilterSuggestion, holder: SuggestionViewHolder, position: Int) {
        holder.icon.visibility = View.VISIBLE
        holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.icon.context, R.drawable.ic_out_of_profiles_wardhop))
        holder.text.text = if (item.isVagueMode()) {
            String.format("%s %s", holder.text.context.getString(R.string.oop_search_by_country_iOS), holder.text.context.getString(R.string.oop_more_people))
        } else {
            String.format("%s %s %s", holder.text.context.getString(R.string.oop_search_by_country_iOS), "${item.count}+", holder.text.context.getString(R.string.oop_more_people))
        }
        holder.button.text = holder.button.context.getString(R.string.general_change)
        holder.button.setOnClickListener {
            Timber.i("Out of Profiles Search By Country tile clicked")
            view.triggerUserPrefChange(null, true, false, 0, 0, 0, item.type)
        }
        showEndPaddingIfAppropriate(position, holder)
    }

    /**
     * Same as the country tile, except that searchByWorld is true instead of searchByCountry.
     */
    private fun bindSearchByWorld(item: FilterSuggestion, holder: SuggestionViewHolder, position: Int) {
        holder.icon.visibility = View.VISIBLE
        holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.icon.context, R.drawable.ic_out_of_profiles_wardhop))
        holder.text.text = if (item.isVagueMode()) {
            String.format("%s %s", holder.text.context.getString(R.string.oop_search_by_world_iOS), holder.text.context.getString(R.string.oop_more_people))
        } else {
            String.format("%s %s %s", holder.text.context.getString(R.string.oop_search_by_world_iOS), "${item.count}+", holder.text.context.getString(R.string.oop_more_people))
        }
        holder.button.text = holder.button.context.getString(R.string.general_change)
        holder.button.setOnClickListener {
            Timber.i("Out of Profiles Search By World tile clicked")
            view.triggerUserPrefChange(null, false, true, 0, 0, 0, item.type)
        }
        showEndPaddingIfAppropriate(position, holder)
    }

    private fun bindWardhop(item: FilterSuggestion, holder: SuggestionViewHolder, position: Int) {
        // A null stringId or a name that resolves to 0 clears the row's icon, text and click
        // listener and returns, so nothing from a previous bind is left on the holder.
        val stringId = item.stringId?.let { getStringId(holder.icon.context, it) } ?: 0
        // Only a resolved, nonzero ID reaches getString below, so getString is never handed 0.
        if (stringId == 0) {
            holder.icon.setImageDrawable(null)
            holder.text.text = ""
            holder.button.text = ""
            holder.button.setOnClickListener(null)
            showEndPaddingIfAppropriate(position, holder)
            return
        }

        holder.icon.visibility = View.VISIBLE
        holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.icon.context, R.drawable.ic_out_of_profiles_mutual_up))
        holder.text.text = holder.text.context.getString(stringId)
        holder.button.text = holder.button.context.getString(R.string.out_of_profiles_travel_there)
        // Non-premium users get the paywall instead of a preference change, and no location is
        // sent in that case.
        holder.button.setOnClickListener {
            if (isPremium) {
                Timber.i("Out of Profiles Wardhop tile clicked by premium user")
                // The suggestion's locality fills both city and locality, and its adminArea fills
                // both state and adminArea, so both pairs of fields in the model carry the same
                // values.
                val location = LocationModal().apply {
                    city = item.locality
                    state = item.adminArea
                    countryCode = item.countryCode
                    countryFullName = item.country
                    lat = item.lat
                    lng = item.lng
                    locality = item.locality
                    adminArea = item.adminArea
                }
                view.triggerUserPrefChange(location, false, false, item.distance, 0, 0, item.type)
            } else {
                // The paywall opens with the premium travel string and the oop_ward_hop entrance,
                // so the host can tell which tile led the user there.
                view.openPaywall(holder.text.context.getString(R.string.premium_travel_premium_travel), PaywallActivity.PaywallEntrance.oop_ward_hop)
            }
        }
        showEndPaddingIfAppropriate(position, holder)
    }

    private fun bindAge(item: FilterSuggestion, holder: SuggestionViewHolder, position: Int) {
        holder.icon.visibility = View.VISIBLE
        holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.icon.context, R.drawable.ic_out_of_profiles_house))
        // For example, ageLow 25 and ageHigh 35 produce "25-35", which is placed between the age
        // label and the "to find" phrase.
        var ageRange = "${item.ageLow}-${item.ageHigh}"
        holder.text.text = if (item.isVagueMode()) {
            String.format("%s %s %s %s", holder.text.context.getString(R.string.oop_age_iOS), ageRange, holder.text.context.getString(R.string.oop_to_find), holder.text.context.getString(R.string.oop_more_people))
        } else {
            String.format("%s %s %s %s %s", holder.text.context.getString(R.string.oop_age_iOS), ageRange, holder.text.context.getString(R.string.oop_to_find), "${item.count}+", holder.text.context.getString(R.string.oop_more_people))
        }
        holder.button.text = holder.button.context.getString(R.string.general_change)
        holder.button.setOnClickListener {
            Timber.i("Out of Profiles Age tile clicked")
            // An age tile sends distance 0 and both age bounds. The host gets the range itself,
            // not the formatted text.
            view.triggerUserPrefChange(null, false, false, 0, item.ageLow, item.ageHigh, item.type)
        }
        showEndPaddingIfAppropriate(position, holder)
    }

    private fun bindResurrect(item: FilterSuggestion, holder: SuggestionViewHolder, position: Int) {
        holder.icon.visibility = View.VISIBLE
        holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.icon.context, R.drawable.ic_out_of_profiles_resurrect))
        // The text and the callback argument are both chosen by vague mode. Non-vague tiles show
        // the option text named resurrect 100 and call resetMatches(true), and vague tiles call
        // resetMatches(false).
        holder.text.text = if (item.isVagueMode()) {
            holder.text.context.getString(R.string.oop_resurrect_all_swipes)
        } else {
            holder.text.context.getString(R.string.out_of_profiles_options_resurrect_100)
        }
        holder.button.text = holder.button.context.getString(R.string.actions_refresh)
        holder.button.setOnClickListener {
            Timber.i("Out of Profiles Resurrect tile clicked")
            // The argument is recomputed from the item when clicked, so it always matches the text
            // chosen at bind time for the same item.
            view.resetMatches(!item.isVagueMode())
        }
        showEndPaddingIfAppropriate(position, holder)
    }

    private fun bindVisitMatches(holder: SuggestionViewHolder, position: Int) {
        holder.icon.visibility = View.VISIBLE
        holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.icon.context, R.drawable.ic_out_of_profiles_chat))
        holder.text.text = holder.text.context.getString(R.string.out_of_profiles_options_message_matches)
        holder.button.text = holder.button.context.getString(R.string.oop_go_to_chat)
        holder.button.setOnClickListener {
            Timber.i("Out of Profiles Visit Matches tile clicked")
            // The host opens the chat list. The adapter sends nothing else.
            view.openChatListFromOop()
        }
        showEndPaddingIfAppropriate(position, holder)
    }

    private fun bindChangeFilters(holder: SuggestionViewHolder, position: Int) {
        holder.icon.visibility = View.VISIBLE
        // This tile and the invite tile load their drawables through AppCompatResources, while the
        // other tiles use ContextCompat.
        holder.icon.setImageDrawable(AppCompatResources.getDrawable(holder.icon.context, R.drawable.ic_out_of_profiles_filters))
        holder.text.text = holder.text.context.getString(R.string.out_of_profiles_options_change_filters)
        holder.button.text = holder.button.context.getString(R.string.general_change)
        holder.button.setOnClickListener {
            Timber.i("Out of Profiles Change filters tile clicked")
            view.openFilters()
        }
        showEndPaddingIfAppropriate(position, holder)
    }

    private fun bindInviteFriends(holder: SuggestionViewHolder, position: Int) {
        // INVISIBLE keeps the main icon's layout space while the white outline icon shows the
        // drawable instead.
        holder.icon.visibility = View.INVISIBLE
        holder.whiteOutlineIcon.setImageDrawable(AppCompatResources.getDrawable(holder.icon.context, R.drawable.ic_oop_invite_friends))
        holder.text.text = holder.text.context.getString(R.string.out_of_profiles_invite_friends)
        holder.button.text = holder.button.context.getString(R.string.general_invite_friends)
        holder.button.setOnClickListener {
            Timber.i("Out of Profiles invite friends tile clicked")
            view.inviteFriend()
        }
        showEndPaddingIfAppropriate(position, holder)
    }

    // Only the last tile shows the trailing padding view.
    private fun showEndPaddingIfAppropriate(position: Int, holder: SuggestionViewHolder) {
        // With a single item, position 0 is also the last position and shows the padding. Every
        // other row hides the view with GONE, so it takes up no space.
        if (position == list.size - 1) holder.endPaddingView.visibility = View.VISIBLE else holder.endPaddingView.visibility = View.GONE
    }

    /**
     * The views are looked up once per inflated row and reused on every rebind. The IDs must exist
     * in the layout, because a null lookup fails when the holder is built, since these properties
     * are typed as non-null.
     */
    class SuggestionViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        val icon: AppCompatImageView = root.findViewById(R.id.suggestion_icon)
        val whiteOutlineIcon: AppCompatImageView = root.findViewById(R.id.suggestion_white_outline_icon)
        val text: AppCompatTextView = root.findViewById(R.id.suggestion_desc)
        val button: AppCompatTextView = root.findViewById(R.id.suggestion_button)
        val endPaddingView: View = root.findViewById(R.id.suggestion_end_padding)
    }

    /**
     * The host implements these callbacks. triggerUserPrefChange receives a location, two search
     * flags, a distance, age bounds and the tile type, and each tile passes null, false or 0 for
     * the fields it does not use.
     */
    interface Activity {
        fun triggerUserPrefChange(locationObj: LocationModal?, searchByCountry: Boolean, searchByWorld: Boolean, distance: Int, ageLow: Int, ageHigh: Int, type: SuggestionType)
        fun openPaywall(slide: String, paywallEntrance: PaywallActivity.PaywallEntrance)
        fun openFilters()
        fun inviteFriend()
        fun openChatListFromOop()
        fun resetMatches(is100: Boolean)
    }
}
