/*
 * A paged RecyclerView adapter that shows experience items in a single layout chosen by `type`.
 * onCreateViewHolder inflates the rectangle or square layout, or the full-screen layout for any
 * other value. onBindViewHolder hands each loaded item, its holder and position, together with
 * `type`, the click callback and the timestamp, to bindExperience. DIFF_CALLBACK lets the paged
 * list work out which rows changed when a new list arrives.
 */
package com.prilaren.experiences.browse

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.prilaren.R
import com.prilaren.dates.datessdk.bindExperience
import com.prilaren.experiences.supportingFiles.dataObjects.ExperienceModel

import java.util.Date

class ExperienceAdapter : PagedListAdapter<ExperienceModel, ExperienceAdapter.ExperienceViewHolder>(DIFF_CALLBACK) {

    /**
     * Holds a layout resource id and is read again on every create and bind. Holders that already
     * exist keep the layout they were inflated with if this is changed later.
     */
    var type: Int                                                           = R.layout.list_item_experience_preview_rectangle
    /**
     * Null by default and passed as is to bindExperience for each bound row.
     */
    var trackDateClickCompletion: ((experienceId: String, position: Int) -> Unit)?  = null
    var loadTimeStamp: Date?                                                      = null

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ExperienceModel>() {
            // Relies on ExperienceModel's equals to decide whether a row with a matching id needs
            // rebinding.
            override fun areContentsTheSame(oldItem: ExperienceModel, newItem: ExperienceModel): Boolean = oldItem == newItem
            // Matching by experienceId means an item whose other fields changed is updated in
            // place rather than removed and re-inserted.
            override fun areItemsTheSame(oldItem: ExperienceModel, newItem: ExperienceModel): Boolean   = oldItem.experienceId == newItem.experienceId
        }
    }

    /**
     * The viewType argument is ignored, so every row in one adapter uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExperienceViewHolder = when (type) {
        R.layout.list_item_experience_preview_rectangle -> ExperienceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_experience_preview_rectangle, parent, false))
        R.layout.list_item_experience_preview_square    -> ExperienceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_experience_preview_square, parent, false))
        else                                            -> ExperienceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_experience_preview_full_screen, parent, false))
    }

    override fun onBindViewHolder(holder: ExperienceViewHolder, position: Int) {
        // getItem returns null for rows the paged list has not loaded yet, and such rows are not
        // bound.
        getItem(position)?.let { experience ->
            bindExperience(type, experience, holder, position, trackDateClickCompletion = trackDateClickCompletion, loadTimeStamp = loadTimeStamp)
        }
    }

    /**
     * The same holder is used for all three layouts, so each lookup uses an id shared by those
     * layouts.
     */
    class ExperienceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root:          ConstraintLayout    = view.findViewById(R.id.experience_preview_square_layout)
        val image:         ImageView           = view.findViewById(R.id.experience_img)
        val title:         AppCompatTextView   = view.findViewById(R.id.experience_title)
        val description:   AppCompatTextView   = view.findViewById(R.id.experience_desc)
        val price:         AppCompatTextView   = view.findViewById(R.id.experience_price)
        val originalPrice: AppCompatTextView   = view.findViewById(R.id.experience_original_price)
        val quantity:      AppCompatTextView   = view.findViewById(R.id.quantity_bubble)
        val soldOut:       AppCompatTextView   = view.findViewById(R.id.sold_out)
        val featured:      AppCompatTextView   = view.findViewById(R.id.featured_bubble)
    }
}
