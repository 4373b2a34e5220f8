/*
 * Shows one section row that hosts a nested list driven by pagedAdapter. It uses a two-column
 * square grid when catId is empty and a single-column full-screen list otherwise. Callers set
 * pagedAdapter, catId and catName, then change retryLoadVisibility or populated. Those setters
 * call notifyDataSetChanged, so the row rebinds and picks up all five values. Retry clicks are
 * reported through retryLoadCompletion, and the heading is shown only once populated is true.
 */
package com.prilaren.dates.datessdk.experiences.browse.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.prilaren.dates.datessdk.DatePreviewTypes
import com.prilaren.dates.datessdk.R
import com.prilaren.dates.datessdk.experiences.browse.ExperiencePagedAdapter
import com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory.TwoColumnGridAutofitLayoutManager
import com.prilaren.helper.mutualcommonandnetworking.ui.GridItemDecoration
import com.prilaren.helper.mutualcommonandnetworking.ui.MyLinearLayoutManager

class AllExperiencesSectionAdapter : RecyclerView.Adapter<AllExperiencesSectionAdapter.AllExperiencesSectionViewHolder>() {
    var retryLoadCompletion: (() -> Unit)? = null
    var pagedAdapter: ExperiencePagedAdapter? = null
    var catId: String = ""
    var catName: String = ""

    /**
     * Only VISIBLE shows the retry icon; any other value, including INVISIBLE, hides it as GONE in
     * onBindViewHolder.
     */
    var retryLoadVisibility = android.view.View.GONE
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var populated = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AllExperiencesSectionViewHolder {
        return AllExperiencesSectionViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.list_item_main_section_all_experiences,
                    parent,
                    false
                )
        )
    }

    /**
     * Kept across binds so the previous spacing decoration can be removed before a new one is
     * added; without the removal each rebind would stack another decoration and the gaps would
     * grow.
     */
    private var decoration: GridItemDecoration? = null

    override fun onBindViewHolder(holder: AllExperiencesSectionViewHolder, position: Int) {

        if (catId.isEmpty()) {

            holder.list.layoutManager = TwoColumnGridAutofitLayoutManager(holder.root.context)

            decoration?.also {
                holder.list.removeItemDecoration(it)
            }
            decoration =
                GridItemDecoration(
                    holder.root.context.resources.getDimensionPixelSize(
                        R.dimen.all_experiences_spacing
                    )
                )
            holder.list.addItemDecoration(decoration!!)

            // Set on the shared pagedAdapter so the preview type its items use matches the layout
            // manager chosen just above.
            pagedAdapter?.type = DatePreviewTypes.SQUARE
        } else {

            holder.list.layoutManager = MyLinearLayoutManager(holder.root.context)
            pagedAdapter?.type = DatePreviewTypes.FULL_SCREEN
        }

        holder.list.adapter = pagedAdapter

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
            // Replacing the listener with an empty one stops a hidden icon from still triggering a
            // retry.
            holder.retryLoad.setOnClickListener { }
        }


        /**
         * Handle category name
         */

        val categorySuffix = if (catName.isEmpty())
            holder.root.context.getString(R.string.experiences)
        else
            ""

        holder.label.text =
            String.format(
                "%s %s %s",
                holder.root.context.getString(R.string.all),
                catName,
                categorySuffix
            )


        /**
         * Handle populated
         */

        if (populated)
            holder.label.visibility = android.view.View.VISIBLE
        else
            holder.label.visibility = android.view.View.GONE

    }

    /**
     * Always exactly one row; the section stays in the list and only hides its label until
     * populated is true.
     */
    override fun getItemCount() = 1


    class AllExperiencesSectionViewHolder(view: android.view.View) :
        RecyclerView.ViewHolder(view) {
        val root = view.findViewById<ConstraintLayout>(R.id.root)
        val label = view.findViewById<AppCompatTextView>(R.id.label)
        val list = view.findViewById<RecyclerView>(R.id.list)
        val retryLoad = view.findViewById<AppCompatImageView>(R.id.retry_load)
    }
}
