/*
 * Shows filter categories as toggle chips, one row per model, with each model's selected flag
 * deciding how the row looks. Binding paints a row from that flag and sets its text to the
 * category's name. Tapping the text flips the flag on the model object itself, repaints that row,
 * and passes the same model to the host. Selection therefore lives in the models, not in the
 * adapter, and it survives rebinds as long as the same objects stay in the list.
 */
package com.prilaren.dates.datessdk.experiences.browse.filters.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.prilaren.dates.datessdk.R
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.FilterCategoryModel

import javax.inject.Inject

class FilterCategoriesAdapter @Inject constructor(private val view: Fragment) : RecyclerView.Adapter<FilterCategoriesAdapter.FilterCategoryViewHolder>() {

    /**
     * Assigning a list rebinds all rows, reading selection only from each model's flag.
     */
    var list: List<FilterCategoryModel> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class FilterCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root: LinearLayout = view.findViewById(R.id.root)
        val textView: AppCompatTextView = view.findViewById(R.id.category_text_view)
        val selectedIcon: AppCompatTextView = view.findViewById(R.id.category_icon)
    }

    interface Fragment {
        /**
         * Called after the flip, so model.selected already holds the new value.
         */
        fun onCategoryClicked(model: FilterCategoryModel)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterCategoryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_experiences_filter_category, parent, false)
        return FilterCategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: FilterCategoryViewHolder, position: Int) {
        val model = list[position]
        setSelected(model, holder)
        // Only the text view is clickable. The lambda captures this bind's model and is replaced
        // on the next bind of the holder.
        holder.textView.setOnClickListener {
            model.selected = !model.selected
            setSelected(model, holder)
            view.onCategoryClicked(model)
        }
        // The label is taken from the category's name property on every bind.
        holder.textView.text = model.category.name
    }

    /**
     * Each branch sets the background, the icon and text colours and the icon glyph, so a recycled
     * row never mixes the two looks: selected gives teal with white and a tick, unselected gives
     * the inactive background with grey and a circle.
     */
    private fun setSelected(model: FilterCategoryModel, holder: FilterCategoryViewHolder) {
        if (model.selected) {
            holder.root.background = ContextCompat.getDrawable(
                holder.root.context, R.drawable.darker_teal_button)
            holder.selectedIcon.setTextColor(
                ContextCompat.getColor(holder.root.context, R.color.white))
            holder.textView.setTextColor(
                ContextCompat.getColor(holder.root.context, R.color.white))
            holder.selectedIcon.setText(R.string.fa_icon_tick)
        } else {
            holder.root.background = ContextCompat.getDrawable(
                holder.root.context, R.drawable.inactive_tag)
            holder.selectedIcon.setTextColor(
                ContextCompat.getColor(holder.root.context, R.color.experience_accent_grey))
            holder.textView.setTextColor(
                ContextCompat.getColor(holder.root.context, R.color.experience_accent_grey))
            holder.selectedIcon.setText(R.string.fa_icon_circle)
        }
    }
}
