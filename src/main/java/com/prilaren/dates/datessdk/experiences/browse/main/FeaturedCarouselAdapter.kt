/*
 * Wraps a horizontally paging featured list in a single outer row that can sit inside a larger
 * list. The outer adapter owns one inner FeaturedExperienceAdapter and forwards its list and
 * visibility tracker to it. Click and view callbacks and the source are copied to it only when the
 * outer adapter is attached. Binding makes the inner list snap one page at a time, adds a dot
 * indicator, and shows a retry button while retryLoadVisibility is VISIBLE.
 */
package com.prilaren.dates.datessdk.experiences.browse.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.prilaren.dates.datessdk.R
import com.prilaren.dates.datessdk.experiences.browse.featuredExperience.FeaturedExperienceAdapter
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.BoostDateViewBody
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.dates.datessdk.experiences.viewTracking.VisibilityTracker
import com.prilaren.main.adapter.CirclePagerIndicatorDecoration

class FeaturedCarouselAdapter : RecyclerView.Adapter<FeaturedCarouselAdapter.FeaturedCarouselViewHolder>() {
    var visibilityTracker: VisibilityTracker? = null
        set(value) {
            field = value
            // The tracker reaches the inner adapter as soon as it is set, unlike the callbacks,
            // which pass over only on attach.
            featuredListAdapter.visibilityTracker = value
        }

    var list: List<ExperienceModel> = mutableListOf()
        set(value) {
            field = value
            // The row count depends on the list, so every change rebinds the whole row.
            notifyDataSetChanged()
        }

    var featuredListAdapter = FeaturedExperienceAdapter()

    var boostDateClickCompletion: ((String, String, Int) -> Unit)? = null
    var boostedDateViewCompletion: ((BoostDateViewBody) -> Unit)? = null

    var retryLoadCompletion: (() -> Unit)? = null
    var retryLoadVisibility: Int = View.GONE
        set(value) {
            field = value
            // Rebinding is needed because the retry state both shows the button and can keep an
            // empty carousel visible.
            notifyDataSetChanged()
        }

    var source = ""
    private val decoration = CirclePagerIndicatorDecoration(R.color.experiences_accent, R.color.grey_afafaf)

    class FeaturedCarouselViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root = view.findViewById<View>(R.id.root) as ConstraintLayout
        val list = view.findViewById<View>(R.id.featured_list) as RecyclerView
        val retryLoad = view.findViewById<View>(R.id.retry_load) as AppCompatImageView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedCarouselViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_main_section_featured_experiences, parent, false)
        return FeaturedCarouselViewHolder(view)
    }

    // The carousel is hidden only when there are no items and no retry option is shown
    override fun getItemCount(): Int {
        return if (list.isEmpty() && retryLoadVisibility != View.VISIBLE) {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: FeaturedCarouselViewHolder, position: Int) {
        holder.list.adapter = featuredListAdapter
        if (featuredListAdapter.list != list) featuredListAdapter.list = list
        val snapHelper = PagerSnapHelper()
        // SnapHelper.attachToRecyclerView throws if a fling listener is already set, so clearing
        // it lets each rebind attach a fresh helper.
        holder.list.onFlingListener = null
        snapHelper.attachToRecyclerView(holder.list)
        // Removing first keeps repeated binds from stacking a second indicator.
        holder.list.removeItemDecoration(decoration)
        holder.list.addItemDecoration(decoration)

        if (retryLoadVisibility == View.VISIBLE) {
            holder.retryLoad.visibility = View.VISIBLE
            holder.retryLoad.setOnClickListener {
                retryLoadCompletion?.invoke()
            }
        } else {
            holder.retryLoad.visibility = View.GONE
            // Replaces the retry action so a stale callback is not kept on the hidden button.
            holder.retryLoad.setOnClickListener { }
        }
    }

    fun updateQuantityAfterPurchase(position: Int) {
        // Positions past the end of the list are ignored.
        if (position <= list.size - 1) {
            list[position].run {
                // With quantity 5 and availableQuantity 1, stock drops to 0, and later calls
                // change nothing.
                if (quantity > 0 && availableQuantity > 0) {
                    list[position].availableQuantity -= 1
                    featuredListAdapter.notifyItemChanged(position, "quantity_updated")
                }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Callbacks and source set after attachment are not forwarded, so assign them before
        // attaching this adapter.
        featuredListAdapter.boostDateClickCompletion = boostDateClickCompletion
        featuredListAdapter.boostedDateViewCompletion = boostedDateViewCompletion
        featuredListAdapter.source = source
    }
}
