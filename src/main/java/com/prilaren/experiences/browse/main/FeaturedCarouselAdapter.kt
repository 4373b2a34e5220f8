/*
 * Shows the featured experiences as a single carousel row, using one shared
 * FeaturedExperienceAdapter inside a paging nested list. Setting the list or the retry visibility
 * refreshes this row. The list reaches the inner adapter on bind, and loadTimeStamp is forwarded
 * as soon as it is set. Callbacks and source are copied into the inner adapter only when this
 * adapter attaches, so they must be set first. Each bind also attaches page snapping and the
 * page-indicator decoration to the nested list.
 */
package com.prilaren.experiences.browse.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.prilaren.R
import com.prilaren.experiences.browse.featuredExperience.FeaturedExperienceAdapter
import com.prilaren.experiences.supportingFiles.dataObjects.BoostDateViewBody
import com.prilaren.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.main.adapter.CirclePagerIndicatorDecoration

import java.util.Date

class FeaturedCarouselAdapter() :
    RecyclerView.Adapter<FeaturedCarouselAdapter.FeaturedCarouselViewHolder>() {

    var list: List<ExperienceModel> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Like the callbacks, this is copied to the inner adapter only on attach.
     */
    var source = ""
    var featuredListAdapter = FeaturedExperienceAdapter()

    var boostDateClickCompletion: ((boostOrderId: String, source: String, position: Int) -> Unit)? =
        null
    var boostedDateViewCompletion: ((model: BoostDateViewBody) -> Unit)? = null
    var retryLoadCompletion: (() -> Unit)? = null

    /**
     * The refresh re-evaluates getItemCount, so VISIBLE keeps the row shown even with an empty
     * list.
     */
    var retryLoadVisibility: Int = View.GONE
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * One decoration instance is kept for all binds, so the same object can be removed and
     * re-added.
     */
    private val decoration = CirclePagerIndicatorDecoration(
        R.color.experiences_accent,
        R.color.black
    )

    var loadTimeStamp: Date? = null
        set(value) {
            field = value
            featuredListAdapter.loadTimeStamp = value
        }

    class FeaturedCarouselViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root: ConstraintLayout = view.findViewById(R.id.root)
        val list: RecyclerView = view.findViewById(R.id.featured_list)
        val retryLoad: ImageView = view.findViewById(R.id.retry_load)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedCarouselViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_main_section_featured_experiences, parent, false)
        return FeaturedCarouselViewHolder(v)
    }

    // One carousel row, hidden only when there is no data and no retry button to show
    override fun getItemCount(): Int {
        return if (list.isEmpty() && retryLoadVisibility != View.VISIBLE) {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: FeaturedCarouselViewHolder, position: Int) {

        holder.list.adapter = featuredListAdapter
        // The inequality check compares list contents, so an equal list is not passed to the inner
        // adapter again.
        if (featuredListAdapter.list != list) {
            featuredListAdapter.list = list
        }

        val linearSnapHelper = PagerSnapHelper()
        // SnapHelper.attachToRecyclerView throws if a fling listener is already set, and a rebound
        // holder still has the previous helper's listener, so it is cleared first.
        holder.list.onFlingListener = null
        linearSnapHelper.attachToRecyclerView(holder.list)
        // Removing before adding keeps exactly one indicator decoration on a rebound list;
        // removing one that is not present does nothing.
        holder.list.removeItemDecoration(decoration)
        holder.list.addItemDecoration(decoration)

        if (retryLoadVisibility == View.VISIBLE) {
            holder.retryLoad.visibility = View.VISIBLE
            holder.retryLoad.setOnClickListener {
                retryLoadCompletion?.invoke()
            }
        } else {
            holder.retryLoad.visibility = View.GONE
            // A no-op listener replaces any earlier retry action left on a recycled holder.
            holder.retryLoad.setOnClickListener { }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        featuredListAdapter.boostDateClickCompletion = boostDateClickCompletion
        featuredListAdapter.boostedDateViewCompletion = boostedDateViewCompletion
        featuredListAdapter.source = source
    }
}
