/*
 * Shows experience previews in a RecyclerView using the full-screen preview layout, with text
 * filtering and first-view reporting. Data enters through list, which feeds filteredList for
 * counting and binding. Each bind hands the model and all callbacks to bindExperience, records the
 * row view's position in a weak map and registers the view with the VisibilityTracker.
 * Visible-view callbacks from the tracker are mapped back to positions and looked up in items, and
 * each experience is reported once through trackDateViewCompletion. updateQuantityAfterPurchase
 * edits items and triggers a payload rebind that refreshes only the quantity. visibilityTracker
 * has to be assigned before the adapter is attached for view reporting to start.
 */
package com.prilaren.dates.datessdk.experiences.browse

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.prilaren.dates.datessdk.DatePreviewTypes
import com.prilaren.dates.datessdk.R
import com.prilaren.dates.datessdk.bindExperience
import com.prilaren.dates.datessdk.handleExperienceQuantity
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.TrackDateViewBody
import com.prilaren.dates.datessdk.experiences.viewTracking.VisibilityTracker
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringFromDate

import java.util.Date
import java.util.WeakHashMap

class ExperienceNormalAdapter : RecyclerView.Adapter<ExperiencePagedAdapter.ExperienceViewHolder>(), Filterable {

    /**
     * Assigning a new source list also resets filteredList to it, so any active filter is dropped
     * until getFilter runs again, and every row is redrawn.
     */
    var list: List<ExperienceModel> = ArrayList()
        set(value) {
            field = value
            filteredList = value
            notifyDataSetChanged()
        }
    /**
     * Passed straight to bindExperience; -1 is the default when no category position is assigned.
     */
    var categoryPosition = -1
    /**
     * Experiences already seen by handleVisibleViews; each is added once, and a view is reported
     * only while its experience is absent here.
     */
    var trackedDates = ArrayList<ExperienceModel>()

    var type: DatePreviewTypes = DatePreviewTypes.FULL_SCREEN

    var filteredList: List<ExperienceModel> = ArrayList()
    /**
     * The quantity and view-tracking paths look up bound positions in this list, not in
     * filteredList.
     */
    var items: ArrayList<ExperienceModel> = ArrayList()

    /**
     * Maps each bound row view to its last bound position; weak keys let discarded views drop out,
     * and a recycled view's entry is overwritten on rebind.
     */
    private val viewPositionMap = WeakHashMap<View, Int>()
    var openFullDetailCompletion: ((dateId: String, dateInfoObtained: ExperienceModel?, shareChatId: String?, shareChatName: String?, shareChatImageURL: String?) -> Unit)? =
        null
    var categoryQuantityInteractor: CategoryQuantityInteractor? = null
    var allExperiencesQuantityInteractor: AllExperiencesQuantityInteractor? = null
    var loadTimeStamp: Date? = null

    var trackDateClickCompletion: ((dateID: String, position: Int) -> Unit)? = null
    var trackDateViewCompletion: ((trackDateViewBody: TrackDateViewBody) -> Unit)? = null
    var visibilityTracker: VisibilityTracker? = null
    var shareChatName: String? = null
    var shareChatMatchId: String? = null
    var shareChatPhotoUrl: String? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExperiencePagedAdapter.ExperienceViewHolder {
        // Every row uses the full-screen preview layout; viewType is not consulted.
        return ExperiencePagedAdapter.ExperienceViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_experience_preview_full_screen, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return filteredList.size

    }

    override fun onBindViewHolder(
        holder: ExperiencePagedAdapter.ExperienceViewHolder,
        position: Int
    ) {
        val dateInfoObtained = filteredList[position]
        bindExperience(
            type,
            dateInfoObtained,
            holder,
            position,
            loadTimeStamp,
            categoryPosition = categoryPosition,
            openFullDetailCompletion = openFullDetailCompletion,
            trackDateClickCompletion = trackDateClickCompletion,
            categoryQuantityInteractor = categoryQuantityInteractor,
            allExperiencesQuantityInteractor = allExperiencesQuantityInteractor,
            shareChatMatchId = shareChatMatchId,
            shareChatName = shareChatName,
            shareChatPhotoUrl = shareChatPhotoUrl
        )
        // Recorded so visibility callbacks, which only hand back views, can be turned into
        // positions in handleVisibleViews.
        viewPositionMap[holder.itemView] = position
        visibilityTracker?.addView(holder.itemView, 100)
    }

    override fun onBindViewHolder(
        holder: ExperiencePagedAdapter.ExperienceViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload, the RecyclerView base implementation falls back to the full
        // two-argument bind above.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            for (payload in payloads) {
                // Only the quantity payload is handled, refreshing just the quantity display
                // instead of rebinding the whole row; other payloads are ignored.
                if (payload == "quantity_updated") {
                    val post = items[position]
                    handleExperienceQuantity(
                        post,
                        holder,
                        type
                    )
                }
            }
        }
    }

    fun updateQuantityAfterPurchase(position: Int, isFiltered: Boolean = false) {
        // Positions past the end are ignored; for example, position 3 with three items returns at
        // once.
        if (position > items.size - 1)
            return
        val dateOptional = items[position]
        // Only stocked items change: with quantity 5 and availableQuantity 2, a non-filtered call
        // leaves availableQuantity at 1. When isFiltered is true the count is left alone, but the
        // row still gets the quantity payload.
        if (dateOptional.quantity > 0 && dateOptional.availableQuantity > 0) {
            if (!isFiltered)
                items[position].availableQuantity = items[position].availableQuantity - 1
            notifyItemChanged(position, "quantity_updated")
        }
    }

    private fun handleVisibleViews(visibleViews: List<View>) {
        visibleViews.forEach { visibleView ->

            viewPositionMap[visibleView]?.let { position ->

                if (items.isNotEmpty() && position <= items.size - 1) {
                    val currentDateDetail = items[position]

                    // Compares the seen experiences with all items as lists sorted by
                    // experienceId, using model equality. With items A and B, tracked [A] and a
                    // visible B differ, so B is reported; once tracked is [A, B] the lists match
                    // and the tracker listener is removed, ending tracking.
                    if (trackedDates.sortedBy { it.experienceId } != items.sortedBy { it.experienceId }) {
                        if (!trackedDates.contains(currentDateDetail)) {
                            val now = Date()
                            // A null experienceId is sent as an empty string, and viewedAt is the
                            // current time as formatted by getStringFromDate.
                            val trackDateViewBody = TrackDateViewBody(
                                experienceId = currentDateDetail.experienceId ?: "",
                                position = position,
                                viewedAt = getStringFromDate(now)
                            )
                            trackDateViewCompletion?.invoke(trackDateViewBody)
                        }
                    } else {
                        visibilityTracker?.removeVisibilityTrackerListener()
                    }
                    // Marked after the check above so each experience is reported at most once.
                    if (!trackedDates.contains(currentDateDetail)) {
                        trackedDates.add(currentDateDetail)
                    }
                }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The listener is only installed if visibilityTracker was set before the adapter is
        // attached; a later assignment gets no listener from here.
        visibilityTracker?.setVisibilityTrackerListener(object :
            VisibilityTracker.VisibilityTrackerListener {
            override fun onVisibilityChanged(
                visibleViews: List<View>?,
                invisibleViews: List<View>?
            ) {

                // Views that became invisible are ignored; only visible ones are reported.
                visibleViews?.let {
                    handleVisibleViews(it)
                }
            }
        })
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Stops callbacks reaching this adapter once it leaves the RecyclerView.
        visibilityTracker?.removeVisibilityTrackerListener()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs on the Filter's worker thread. A null or empty query returns the whole list;
             * otherwise it does a case-insensitive substring match on title or location name,
             * where a null field counts as no match.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val _charSequence = charSequence?.toString() ?: ""
                val results = if (_charSequence.isEmpty()) {
                    list
                } else {
                    list.filter {
                        it.title?.lowercase()?.contains(_charSequence.lowercase()) ?: false
                                || it.location?.name?.lowercase()
                            ?.contains(_charSequence.lowercase()) ?: false
                    }
                }
                val filterResults = FilterResults()
                filterResults.values = results
                filterResults.count = results.size
                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                if (filterResults != null) {
                    // Runs on the main thread. Results that are not an ArrayList give an empty
                    // list, and a null result keeps the previous list, though the view is redrawn
                    // either way.
                    filteredList = (filterResults.values as? ArrayList<ExperienceModel>) ?: ArrayList()
                }
                notifyDataSetChanged()
            }

        }
    }

}
