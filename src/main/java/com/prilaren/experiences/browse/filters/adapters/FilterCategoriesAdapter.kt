/*
 * Shows experience categories as toggle chips that can be selected in any combination. Each row
 * shows model.category.name, and the model's selected flag decides its look through setSelected. A
 * tap flips that flag on the shared model object, restyles the row and passes the model to the
 * host through onCategoryClicked. Selection therefore lives only in the models, so the host reads
 * it from the same objects it gave in list.
 */
package com.prilaren.experiences.browse.filters.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.prilaren.R
import com.prilaren.experiences.supportingFiles.dataObjects.FilterCategoryModel
import javax.inject.Inject

class FilterCategoriesAdapter @Inject constructor(private var view: Fragment) :
    RecyclerView.Adapter<FilterCategoriesAdapter.FilterCategoryViewHolder>() {

    /**
     * Assigning a new list redraws all rows from the new models' flags.
     */
    var list: List<FilterCategoryModel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterCategoryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_experiences_filter_category, parent, false)
        return FilterCategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: FilterCategoryViewHolder, position: Int) {
        val model = list[position]

        // Applied on every bind so a recycled row does not keep the previous category's selected
        // style.
        setSelected(model, holder)

        // Only the label is tappable, not the whole row; the listener is rebound each time so it
        // captures the current model.
        holder.textView.setOnClickListener {
            // The change is made to the model itself before the host is told, so onCategoryClicked
            // receives the already toggled state.
            model.selected = !model.selected
            setSelected(model, holder)
            view.onCategoryClicked(model)
        }

        holder.textView.text = model.category.name
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Both branches set the same four properties, so the selected and unselected looks fully
     * replace each other.
     */
    private fun setSelected(model: FilterCategoryModel, holder: FilterCategoryViewHolder) {
        if (model.selected) {
            holder.root.background =
                ContextCompat.getDrawable(holder.root.context, R.drawable.darker_teal_button)
            holder.selectedIcon.setTextColor(
                ContextCompat.getColor(
                    holder.root.context,
                    R.color.white
                )
            )
            holder.textView.setTextColor(
                ContextCompat.getColor(
                    holder.root.context,
                    R.color.white
                )
            )
            holder.selectedIcon.setText(R.string.fa_icon_tick)
        } else {
            holder.root.background =
                ContextCompat.getDrawable(
                    holder.root.context,
                    R.drawable.inactive_tag_more_info
                )
            holder.selectedIcon.setTextColor(
                ContextCompat.getColor(
                    holder.root.context,
                    R.color.experience_accent_grey
                )
            )
            holder.textView.setTextColor(
                ContextCompat.getColor(
                    holder.root.context,
                    R.color.experience_accent_grey
                )
            )
            holder.selectedIcon.setText(R.string.fa_icon_circle)
        }
    }

    class FilterCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root = view.findViewById<View>(R.id.root) as LinearLayout
        val textView = view.findViewById<View>(R.id.category_text_view) as AppCompatTextView
        val selectedIcon = view.findViewById<View>(R.id.category_icon) as AppCompatTextView
    }

    interface Fragment {

        fun onCategoryClicked(model: FilterCategoryModel)

    }

}
