/*
 * Shows one section holding a label, a retry button and a nested list that displays the paged
 * experiences adapter. When catId is empty, the nested list uses a two-column grid with spacing
 * and square previews; otherwise it uses a linear layout with full-screen previews. Setting
 * retryLoadVisibility or populated rebinds the section through notifyDataSetChanged. Setting
 * loadTimeStamp is forwarded to pagedAdapter. Changing catId, catName or pagedAdapter does not
 * notify, so those changes appear only on the next bind.
 */
package com.prilaren.experiences.browse.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.ui.GridItemDecoration
import com.prilaren.experiences.browse.ExperienceAdapter
import com.prilaren.experiences.browse.allExperiencesWithinCategory.TwoColumnGridAutofitLayoutManager
import com.prilaren.ui.MyLinearLayoutManager

import java.util.Date

class AllExperiencesSectionAdapter : RecyclerView.Adapter<AllExperiencesSectionAdapter.AllExperiencesSectionViewHolder>() {

    var pagedAdapter: ExperienceAdapter? = null
    var catId = ""
    var catName = ""
    var retryLoadCompletion: (() -> Unit)? = null

    /**
     * Only View.VISIBLE shows the retry button on bind; any other value hides it.
     */
    var retryLoadVisibility: Int = View.GONE
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var decoration: GridItemDecoration? = null

    /**
     * The stamp is pushed to the current pagedAdapter only; an adapter assigned later does not
     * receive it unless this is set again.
     */
    var loadTimeStamp: Date? = null
        set(value) {
            field = value
            pagedAdapter?.loadTimeStamp = value
        }

    var populated: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AllExperiencesSectionViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_main_section_all_experiences, parent, false)
        return AllExperiencesSectionViewHolder(view)
    }

    override fun onBindViewHolder(holder: AllExperiencesSectionViewHolder, position: Int) {

        if (catId.isEmpty()) {
            //  no category: show all experiences in a two-column grid
            val layoutManager = TwoColumnGridAutofitLayoutManager(holder.root.context)
            holder.list.layoutManager = layoutManager

            // The old decoration is removed before a new one is added, so repeated binds do not
            // stack spacing on the list.
            decoration?.let {
                holder.list.removeItemDecoration(it)
            }       
            decoration = GridItemDecoration(holder.root.context.resources.getDimensionPixelSize(R.dimen.all_experiences_spacing))
            decoration?.let {
                holder.list.addItemDecoration(it)
            }

            // The square layout id is handed to pagedAdapter as its item type, so the grid cells
            // use square previews.
            pagedAdapter?.type = R.layout.list_item_experience_preview_square

        } else {
            val layoutManager = MyLinearLayoutManager(holder.root.context)
            holder.list.layoutManager = layoutManager
            pagedAdapter?.type = R.layout.list_item_experience_preview_full_screen
        }

        holder.list.adapter = pagedAdapter


        if (retryLoadVisibility == View.VISIBLE) {
            holder.retryLoad.visibility = View.VISIBLE
            holder.retryLoad.setOnClickListener {
                retryLoadCompletion?.invoke()
            }
        } else {
            holder.retryLoad.visibility = View.GONE
            // A no-op listener replaces any earlier one, so the hidden button cannot still invoke
            // retryLoadCompletion.
            holder.retryLoad.setOnClickListener {  }
        }
        // With catName "Food", noun is empty and the label reads the R.string.all text, then
        // "Food". With an empty catName, the experiences string fills the last slot instead.
        val noun = if (catName.isEmpty()) holder.root.context.getString(R.string.experiences) else ""

        holder.label.text = String.format("%s %s %s", holder.root.context.getString(R.string.all), catName, noun)

        if(populated){
            holder.label.visibility = View.VISIBLE
        } else{
            // hide this until it is populated
            holder.label.visibility = View.GONE
        }

    }

    override fun getItemCount(): Int {
        // a single section holding the label and the nested list
        return 1
    }




    /**
     * Each lookup requires the inflated layout to contain the matching id and view type.
     */
    class AllExperiencesSectionViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
        val root: ConstraintLayout = view.findViewById(R.id.root)
        val label: AppCompatTextView = view.findViewById(R.id.label)
        val list: RecyclerView = view.findViewById(R.id.list)
        val retryLoad: ImageView = view.findViewById(R.id.retry_load)
    }

}
