/*
 * Shows a list of shared traits in a RecyclerView, where each row has an icon picked from the
 * trait's type and a label taken from its title. Assigning a new list redraws every row, and each
 * view holder keeps the three views it looked up once when it was created. Tapping any row calls
 * the same `closeCompletion`, no matter which trait the row shows. That callback is read at click
 * time, so it can be set or changed after rows are already bound.
 */
package com.prilaren.moreInfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.prilaren.R
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes.*

class SharedTraitsAdapter : RecyclerView.Adapter<SharedTraitsAdapter.SharedTraitViewHolder>() {

    // The setter calls notifyDataSetChanged, so assigning a new list rebinds every row. Changing
    // the contents of the list currently held does not go through the setter and does not refresh
    // the rows.
    var list: List<SharedTrait> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    // When this is null, taps on rows do nothing. No row passes its item to this callback, so it
    // cannot tell which trait was tapped.
    var closeCompletion: (() -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SharedTraitViewHolder =
            SharedTraitViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_shared_trait, parent, false))

    // The row count follows the current list size, so an empty list shows no rows.
    override fun getItemCount(): Int = list.count()

    // The position indexes straight into `list`, so it is only valid for the list that was last
    // assigned.
    override fun onBindViewHolder(holder: SharedTraitViewHolder, position: Int) = bind(holder, list[position])

    private fun bind(holder: SharedTraitViewHolder, item: SharedTrait) {
        // Each trait type gets its own profile icon; the label always comes from the item's title,
        // whatever the type.
        when (item.type) {
            // Any type not listed below goes to the empty else branch and leaves the icon
            // unchanged.
            EDUCATION -> holder.icon.setImageDrawable(AppCompatResources.getDrawable(holder.root.context, R.drawable.ic_profile_icon_education))
            LANGUAGES -> holder.icon.setImageDrawable(AppCompatResources.getDrawable(holder.root.context, R.drawable.ic_profile_icon_languages))
            PETS -> holder.icon.setImageDrawable(AppCompatResources.getDrawable(holder.root.context, R.drawable.ic_profile_icon_pets))
            FITNESS_LEVEL -> holder.icon.setImageDrawable(AppCompatResources.getDrawable(holder.root.context, R.drawable.ic_profile_icon_fitness_level))
            MARITAL_HISTORY -> holder.icon.setImageDrawable(AppCompatResources.getDrawable(holder.root.context, R.drawable.ic_profile_icon_marital_history))
            HAS_CHILDREN -> holder.icon.setImageDrawable(AppCompatResources.getDrawable(holder.root.context, R.drawable.ic_profile_icon_has_children))
            WANTS_CHILDREN -> holder.icon.setImageDrawable(AppCompatResources.getDrawable(holder.root.context, R.drawable.ic_profile_icon_wants_children))
            TEMPLE_RECOMMEND -> holder.icon.setImageDrawable(AppCompatResources.getDrawable(holder.root.context, R.drawable.ic_profile_icon_temple_recommend))
            CHURCH_ACTIVITY -> holder.icon.setImageDrawable(AppCompatResources.getDrawable(holder.root.context, R.drawable.ic_profile_icon_church_activity))
            MISSION -> holder.icon.setImageDrawable(AppCompatResources.getDrawable(holder.root.context, R.drawable.ic_profile_icon_mission_location))
            RELATIONSHIP_PLANS -> holder.icon.setImageDrawable(AppCompatResources.getDrawable(holder.root.context, R.drawable.ic_profile_icon_relationship_plans))
            RELOCATION -> holder.icon.setImageDrawable(AppCompatResources.getDrawable(holder.root.context, R.drawable.ic_profile_icon_willing_to_relocate))
            POLITICAL_ALIGNMENT -> holder.icon.setImageDrawable(AppCompatResources.getDrawable(holder.root.context, R.drawable.ic_profile_icon_political_alignment))
            DENOMINATION -> holder.icon.setImageDrawable(AppCompatResources.getDrawable(holder.root.context, R.drawable.ic_profile_icon_denomination))
            ALCOHOL -> holder.icon.setImageDrawable(AppCompatResources.getDrawable(holder.root.context, R.drawable.ic_profile_icon_alcohol))
            SMOKE -> holder.icon.setImageDrawable(AppCompatResources.getDrawable(holder.root.context, R.drawable.ic_profile_icon_smoking))
            else -> {}
        }
        holder.title.text = item.title
        // Each bind replaces the click listener on the row root, so a recycled view never keeps
        // more than one listener.
        holder.root.setOnClickListener { closeCompletion?.invoke() }
    }

    // The views are found once, when the holder is created. The inflated layout must contain these
    // three ids with these view types.
    class SharedTraitViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root: ConstraintLayout = view.findViewById(R.id.root)
        val icon: AppCompatImageView = view.findViewById(R.id.shared_trait_icon)
        val title: AppCompatTextView = view.findViewById(R.id.shared_trait_label)
    }
}
