/*
 * Shows a category list as a single row in an outer RecyclerView by putting one shared
 * CategoriesAndFeaturedExperiencesAdapter inside that row's nested list. The data list and the
 * retry-button visibility live on this adapter. Changing either one triggers a full refresh, and
 * the inner adapter gets the list on the next bind. Callbacks are copied into the inner adapter
 * once, when this adapter is attached to a RecyclerView. The retry callback stays here and is read
 * only when the button is clicked.
 */
package com.prilaren.experiences.browse.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.prilaren.R
import com.prilaren.experiences.supportingFiles.dataObjects.BoostDateViewBody
import com.prilaren.experiences.supportingFiles.dataObjects.ExperienceCategoryModel
import com.prilaren.experiences.supportingFiles.dataObjects.ExperienceCategoryWithExperiencesListModel

import java.util.Date

import javax.inject.Inject

class CategoriesSectionAdapter @Inject constructor(private val view: Activity) :
    RecyclerView.Adapter<CategoriesSectionAdapter.CategorySectionViewHolder>() {

    /**
     * Assigning a list only refreshes this outer row; the inner adapter receives it in
     * onBindViewHolder.
     */
    var list: ArrayList<ExperienceCategoryWithExperiencesListModel> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * One inner adapter is created per outer adapter and reused on every bind, so its state
     * outlives recycled holders.
     */
    var categoriesAndFeaturedExperiencesAdapter = CategoriesAndFeaturedExperiencesAdapter(view)

    /**
     * Forwarded to the inner adapter only in onAttachedToRecyclerView; a value assigned after
     * attachment does not reach the inner adapter.
     */
    var boostDateClickCompletion: ((boostOrderId: String, source: String, position: Int) -> Unit)? =
        null
    var boostedDateViewCompletion: ((model: BoostDateViewBody) -> Unit)? = null
    var trackDateClickCompletion: ((experienceId: String, position: Int) -> Unit)? = null
    var retryLoadCompletion: (() -> Unit)? = null

    /**
     * Holds a View visibility constant; the refresh re-runs getItemCount, so VISIBLE keeps the row
     * shown even with an empty list.
     */
    var retryLoadVisibility: Int = View.GONE
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Unlike the callbacks, this is pushed to the inner adapter on every assignment.
     */
    var loadTimeStamp: Date? = null
        set(value) {
            field = value
            categoriesAndFeaturedExperiencesAdapter.loadTimeStamp = value
        }

    class CategorySectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root: ConstraintLayout = view.findViewById(R.id.root)
        val list: RecyclerView = view.findViewById(R.id.categories_list)
        val retryLoad: ImageView = view.findViewById(R.id.retry_load)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategorySectionViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_main_section_categories, parent, false)
        return CategorySectionViewHolder(v)
    }

    // One section row, hidden only when there is no data and no retry button to show
    override fun getItemCount(): Int {
        return if (list.isEmpty() && retryLoadVisibility != View.VISIBLE) {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: CategorySectionViewHolder, position: Int) {

        holder.list.adapter = categoriesAndFeaturedExperiencesAdapter
        // ArrayList equality compares contents, so an equal list is not reassigned and the inner
        // adapter's setter is skipped.
        if (categoriesAndFeaturedExperiencesAdapter.list != list) {
            categoriesAndFeaturedExperiencesAdapter.list = list
        }

        if (retryLoadVisibility == View.VISIBLE) {
            holder.retryLoad.visibility = View.VISIBLE
            holder.retryLoad.setOnClickListener {
                retryLoadCompletion?.invoke()
            }
        } else {
            holder.retryLoad.visibility = View.GONE
            // Replacing the listener with a no-op stops a recycled holder from still firing an
            // earlier retry action.
            holder.retryLoad.setOnClickListener { }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        categoriesAndFeaturedExperiencesAdapter.boostDateClickCompletion = boostDateClickCompletion
        categoriesAndFeaturedExperiencesAdapter.boostedDateViewCompletion = boostedDateViewCompletion
        categoriesAndFeaturedExperiencesAdapter.trackDateClickCompletion = trackDateClickCompletion
    }

    /**
     * Implemented by the host and handed to the inner adapter through the constructor; this
     * adapter never calls it itself.
     */
    interface Activity {
        fun openAllExperiencesWithinCategoryActivity(category: ExperienceCategoryModel?)
    }
}
