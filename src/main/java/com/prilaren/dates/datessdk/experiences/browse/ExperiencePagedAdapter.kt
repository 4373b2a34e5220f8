/*
 * Shows a paged list of experience models as RecyclerView cards, choosing one of three layouts
 * from `type` and passing each card to the shared `bindExperience` helper along with the share,
 * click and quantity callbacks. Besides the paged data, the adapter keeps its own `items` list,
 * which purchase updates and view tracking read by position. Each bound view is saved with its
 * position and registered with the optional `visibilityTracker`. The listener set on attach maps
 * visible views back to positions and reports each model's first view once through
 * `trackDateViewCompletion`. Quantity changes are redrawn with a "quantity_updated" payload
 * instead of a full rebind.
 */
package com.prilaren.dates.datessdk.experiences.browse

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.prilaren.dates.datessdk.DatePreviewTypes
import com.prilaren.dates.datessdk.bindExperience
import com.prilaren.dates.datessdk.handleExperienceQuantity
import com.prilaren.dates.datessdk.R
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.TrackDateViewBody
import com.prilaren.dates.datessdk.experiences.viewTracking.VisibilityTracker
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringFromDate
import java.util.Date
import java.util.WeakHashMap

class ExperiencePagedAdapter : PagedListAdapter<ExperienceModel, ExperiencePagedAdapter.ExperienceViewHolder>(DIFF_CALLBACK) {

    var type: DatePreviewTypes = DatePreviewTypes.RECTANGLE
    var loadTimeStamp: Date? = null
    var openFullDetailCompletion: ((experienceId: String, model: ExperienceModel?, chatmatchId: String?, name: String?, photoUrl: String?) -> Unit)? = null
    /**
     * Kept apart from the paged list: the payload rebind, purchase updates and visibility tracking
     * index into this list, so positions here must match the adapter's.
     */
    var items: ArrayList<ExperienceModel>  = arrayListOf()
    var allExperiencesQuantityInteractor: AllExperiencesQuantityInteractor? = null
    var categoryQuantityInteractor: CategoryQuantityInteractor? = null
    var categoryPosition: Int = -1
    var shareChatMatchId: String? = null
    var shareChatName: String? = null
    var shareChatPhotoUrl: String? = null
    var trackDateClickCompletion: ((dateId: String, position: Int) -> Unit)? = null
    var trackDateViewCompletion: ((TrackDateViewBody) -> Unit)? = null
    var visibilityTracker: VisibilityTracker? = null
    /**
     * Models already reported as viewed, so each is reported once; it is compared with `items` to
     * tell when everything has been seen.
     */
    var trackedDates: ArrayList<ExperienceModel> = arrayListOf()
    /**
     * Maps each bound item view to its last bound position; weak keys let views dropped by the
     * RecyclerView leave the map, and a rebind of a recycled view overwrites its stale position.
     */
    private val viewPositionMap = WeakHashMap<View, Int>()

    companion object {

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ExperienceModel>() {
            // Items are identified by their experience id.
            override fun areItemsTheSame(oldItem: ExperienceModel, newItem: ExperienceModel): Boolean =
                oldItem.experienceId == newItem.experienceId

            // Contents are compared with the model's own equals, so any field change makes
            // DiffUtil rebind that row.
            override fun areContentsTheSame(oldItem: ExperienceModel, newItem: ExperienceModel): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ExperienceViewHolder =
        when (type) {
            DatePreviewTypes.RECTANGLE ->
                ExperienceViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_experience_preview_rectangle, parent, false))
            DatePreviewTypes.SQUARE ->
                ExperienceViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_experience_preview_square, parent, false))
            else -> ExperienceViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_experience_preview_full_screen, parent, false))
        }

    override fun onBindViewHolder(
        holder: ExperienceViewHolder,
        position: Int,
    ) {
        // A null item (a paging placeholder) is not bound, but its view is still mapped and handed
        // to the tracker below.
        getItem(position)?.let { model ->
            bindExperience(
                type,
                model,
                holder,
                position,
                loadTimeStamp,
                categoryPosition,
                openFullDetailCompletion = openFullDetailCompletion,
                shareChatMatchId = shareChatMatchId,
                shareChatName = shareChatName,
                shareChatPhotoUrl = shareChatPhotoUrl,
                trackDateClickCompletion = trackDateClickCompletion,
                categoryQuantityInteractor = categoryQuantityInteractor,
                allExperiencesQuantityInteractor = allExperiencesQuantityInteractor
            )
        }
        viewPositionMap[holder.itemView] = position

        visibilityTracker?.addView(holder.itemView, 100)
    }

    override fun onBindViewHolder(
        holder: ExperienceViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // With no payload, the superclass call falls through to the full two-argument bind.
        if (payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads)
        else {
            payloads.forEach {
                when (it) {
                    "quantity_updated" -> {
                        // Reads from `items`, not the paged list, so it relies on `items` holding
                        // this position.
                        val item  = items[position]
                        handleExperienceQuantity(item, holder, type)
                    }
                }
            }
        }
    }
    fun updateQuantityAfterPurchase(
        position: Int,
        isFiltered: Boolean = false,
    ) {
        // Only runs for an item that is in stock and available. For example, availableQuantity 3
        // becomes 2 and the row gets the payload. When `isFiltered` is true, the count is left
        // unchanged but the row is still redrawn.
        if(position <= items.size -1) {
            with(items[position]) {
                if (quantity > 0 && availableQuantity > 0) {
                    if (!isFiltered) items[position].apply { availableQuantity -= 1 }
                    notifyItemChanged(position, "quantity_updated")
                }
            }
        }
    }
    private fun handleVisibleViews(visibleViews: List<View>) {

        // Iterate over the visible views
        visibleViews.forEach { view ->
            // Get the position from the map
            viewPositionMap[view]?.let { position ->
                if(items.isNotEmpty()) {
                    // Positions come from the view map and can be larger than `items` if the list
                    // has shrunk since binding, so they are bounds-checked.
                    if (position <= items.size - 1) {
                        val model = items[position]
                        // Once every item has been tracked, stop listening for visibility changes
                        if (trackedDates.sortedBy { it.experienceId } != items.sortedBy { it.experienceId }) {
                            if (!trackedDates.contains(model)) {
                                trackDateViewCompletion?.invoke(
                                    TrackDateViewBody(
                                        model.experienceId ?: "",
                                        position,
                                        getStringFromDate(Date())
                                    )
                                )
                            }
                        } else {
                            // When every item has been tracked, the tracker stops listening, and
                            // further scrolling sends no events.
                            visibilityTracker?.removeVisibilityTrackerListener()
                        }
                        // Recorded after the check above, so the first sighting of a model both
                        // fires the callback and marks it tracked.
                        if (!trackedDates.contains(model)) {
                            trackedDates.add(model)
                        }
                    }
                }
            }
        }
    }
    /**
     * Each lookup uses `!!`, so all three row layouts must contain every one of these ids, or
     * creating the holder throws.
     */
    class ExperienceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root = itemView.findViewById<ConstraintLayout>(R.id.root)!!
        val image = itemView.findViewById<AppCompatImageView>(R.id.experience_img)!!
        val title = itemView.findViewById<AppCompatTextView>(R.id.experience_title)!!
        val description = itemView.findViewById<AppCompatTextView>(R.id.experience_desc)!!
        val price = itemView.findViewById<AppCompatTextView>(R.id.experience_price)!!
        val originalPrice = itemView.findViewById<AppCompatTextView>(R.id.experience_original_price)!!
        val quantity = itemView.findViewById<AppCompatTextView>(R.id.quantity_bubble)!!
        val soldOut = itemView.findViewById<AppCompatTextView>(R.id.sold_out)!!
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The listener is set only here, so `visibilityTracker` must be assigned before the
        // adapter is attached to a RecyclerView. Visibility tracking stops again on detach.
        visibilityTracker?.setVisibilityTrackerListener(object: VisibilityTracker.VisibilityTrackerListener{
            override fun onVisibilityChanged(
                visibleViews: List<View>?,
                invisibleViews: List<View>?,
            ) {
                visibleViews?.let { handleVisibleViews(it) }
            }
        })
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        visibilityTracker?.removeVisibilityTrackerListener()
    }
}
