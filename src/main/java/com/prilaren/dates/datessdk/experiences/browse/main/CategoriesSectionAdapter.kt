/*
 * Shows the categories section as at most one row whose nested list is a
 * CategoriesAndFeaturedExperiencesAdapter, built in init from the injected Fragment callback. The
 * tracker and fragment are forwarded to that child adapter as soon as they are set, while list is
 * handed over on each bind. The five click and view callbacks are only stored here and copied to
 * the child in onAttachedToRecyclerView, so they must be set before this adapter is attached.
 * updateQuantityAfterPurchase edits list in place and refreshes just the affected child row.
 */
package com.prilaren.dates.datessdk.experiences.browse.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.prilaren.dates.datessdk.R
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.BoostDateViewBody
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceCategoryModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceCategoryWithExperiencesListModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.TrackDateViewBody
import com.prilaren.dates.datessdk.experiences.viewTracking.VisibilityTracker
import javax.inject.Inject

class CategoriesSectionAdapter @Inject constructor(view: Fragment) : RecyclerView.Adapter<CategoriesSectionAdapter.CategorySectionViewHolder>() {

    private var openFullDetailCompletion: ((String, ExperienceModel?, String?, String?, String?) -> Unit)? =
        null

    /**
     * Exposes the callback with non-null parameter types; Kotlin accepts this because a function
     * taking nullable arguments can be used wherever one taking non-null arguments is expected.
     */
    fun getOpenFullDetailCompletion(): ((String, ExperienceModel, String, String, String) -> Unit)? {
        return openFullDetailCompletion
    }

    fun setOpenFullDetailCompletion(openFullDetailCompletion: ((String, ExperienceModel?, String?, String?, String?) -> Unit)?) {
        this.openFullDetailCompletion = openFullDetailCompletion
    }


    private var boostDateClickCompletion: ((boostOrderId: String, source: String, position: Int) -> Unit)? =
        null

    fun getBoostDateClickCompletion(): ((boostOrderId: String, source: String, position: Int) -> Unit)? {
        return boostDateClickCompletion
    }

    fun setBoostDateClickCompletion(boostDateClickCompletion: ((boostOrderId: String, source: String, position: Int) -> Unit)?) {
        this.boostDateClickCompletion = boostDateClickCompletion
    }


    private var boostedDateViewCompletion: ((boostDateViewBody: BoostDateViewBody) -> Unit)? =
        null

    fun getBoostedDateViewCompletion(): ((boostDateViewBody: BoostDateViewBody) -> Unit)? {
        return boostedDateViewCompletion
    }

    fun setBoostedDateViewCompletion(boostedDateViewCompletion: ((boostDateViewBody: BoostDateViewBody) -> Unit)?) {
        this.boostedDateViewCompletion = boostedDateViewCompletion
    }


    private var trackDateClickCompletion: ((id: String, position: Int) -> Unit)? = null

    fun getTrackDateClickCompletion(): ((id: String, position: Int) -> Unit)? {
        return trackDateClickCompletion
    }

    fun setTrackDateClickCompletion(trackDateClickCompletion: ((id: String, position: Int) -> Unit)?) {
        this.trackDateClickCompletion = trackDateClickCompletion
    }


    private var trackDateViewCompletion: ((TrackDateViewBody) -> Unit)? =
        null

    fun getTrackDateViewCompletion(): ((TrackDateViewBody) -> Unit)? {
        return trackDateViewCompletion
    }

    fun setTrackDateViewCompletion(trackDateViewCompletion: ((TrackDateViewBody) -> Unit)?) {
        this.trackDateViewCompletion = trackDateViewCompletion
    }

    var retryLoadCompletion: (() -> Unit)? = null

    var retryLoadVisibility = android.view.View.GONE
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Assigning a new list rebinds the row, which hands it to the child adapter; mutating the
     * current list in place does not notify.
     */
    var list = ArrayList<ExperienceCategoryWithExperiencesListModel>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Forwarded immediately, so unlike the five callbacks it reaches the child adapter even when
     * set after attachment.
     */
    var featuredVisibilityTracker: VisibilityTracker? = null
        set(value) {
            field = value
            categoriesAndFeaturedExperiencesAdapter.featuredVisibilityTracker = value
        }

    /**
     * Although lateinit, it is assigned in init, so it already exists whenever the
     * featuredVisibilityTracker and fragment setters run after construction.
     */
    lateinit var categoriesAndFeaturedExperiencesAdapter: CategoriesAndFeaturedExperiencesAdapter

    init {

        categoriesAndFeaturedExperiencesAdapter = CategoriesAndFeaturedExperiencesAdapter(view)
    }

    class CategorySectionViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {
        val root = view.findViewById<ConstraintLayout>(R.id.root)
        val list = view.findViewById<RecyclerView>(R.id.categories_list)
        val retryLoad = view.findViewById<AppCompatImageView>(R.id.retry_load)
    }

    var fragment: androidx.fragment.app.Fragment? = null
        set(value) {
            field = value
            categoriesAndFeaturedExperiencesAdapter.fragment = value
        }

    /**
     * Callback contract passed to the child adapter at construction; it is this nested interface,
     * not the androidx Fragment type held by the fragment property.
     */
    interface Fragment {
        fun openAllExperiencesWithinCategoryActivity(category: ExperienceCategoryModel?)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CategorySectionViewHolder {
        return CategorySectionViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.list_item_main_section_categories,
                    parent,
                    false
                )
        )
    }

    /**
     * One row when there are categories or when the retry icon must be shown; otherwise the
     * section takes no space. For example, an empty list with GONE gives 0, and an empty list with
     * VISIBLE gives 1.
     */
    override fun getItemCount() = if (list.isEmpty() && retryLoadVisibility == android.view.View.VISIBLE) 1
    else if (list.isNotEmpty()) 1
    else 0

    override fun onBindViewHolder(holder: CategorySectionViewHolder, position: Int) {

        /**
         * Populate category tabs
         */

        holder.list.adapter = categoriesAndFeaturedExperiencesAdapter
        // ArrayList equality compares contents, so the child receives the list only when its
        // contents differ from what it already holds.
        if (categoriesAndFeaturedExperiencesAdapter.list != list)
            categoriesAndFeaturedExperiencesAdapter.list = list

        /**
         * ---------------------------------------------------------------------
         * Retry option
         */

        if (retryLoadVisibility == android.view.View.VISIBLE) {
            holder.retryLoad.visibility = android.view.View.VISIBLE
            holder.retryLoad.setOnClickListener {
                retryLoadCompletion?.invoke()
            }
        } else {
            holder.retryLoad.visibility = android.view.View.GONE
            // Empty listener so a hidden icon cannot trigger a retry.
            holder.retryLoad.setOnClickListener { }
        }

    }

    /**
     * categoryPosition indexes list and experiencePosition indexes that category's
     * experiencesList; an index past the end of either list leaves everything unchanged.
     */
    fun updateQuantityAfterPurchase(categoryPosition: Int, experiencePosition: Int) {

        if (categoryPosition <= list.size - 1) {

            val categoryItem = list[categoryPosition]

            (categoryItem).also {

                if (experiencePosition <= it.experiencesList.size - 1) {

                    val dateItem =
                        it.experiencesList[experiencePosition]

                    dateItem.also { experience ->
                        if (experience.quantity > 0 && experience.availableQuantity > 0) {
                            it.experiencesList[experiencePosition].also { exp ->
                                exp.availableQuantity -= 1
                            }

                            // The bundle is passed as the change payload and names the date inside
                            // the category row. For example, categoryPosition 2 and
                            // experiencePosition 0 with availableQuantity 3 leave it at 2 and
                            // notify child row 2 with date_position 0.
                            val bundle = Bundle()
                            bundle.putInt("date_position", experiencePosition)
                            categoriesAndFeaturedExperiencesAdapter.notifyItemChanged(
                                categoryPosition,
                                bundle
                            )
                        }
                    }

                }
            }

        }
    }

    /**
     * Callbacks are copied here rather than in their setters, so a setter called after attachment
     * does not reach the child until this adapter is attached again.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        categoriesAndFeaturedExperiencesAdapter.boostDateClickCompletion =
            boostDateClickCompletion

        categoriesAndFeaturedExperiencesAdapter.boostedDateViewCompletion =
            boostedDateViewCompletion

        categoriesAndFeaturedExperiencesAdapter.trackDateClickCompletion =
            trackDateClickCompletion

        categoriesAndFeaturedExperiencesAdapter.trackDateViewCompletion =
            trackDateViewCompletion

        categoriesAndFeaturedExperiencesAdapter.openFullDetailCompletion =
            openFullDetailCompletion
    }
}
