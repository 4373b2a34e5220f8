/*
 * Shows the seven weekdays as toggle chips that the user can select in any combination. Each row
 * is bound to a DaysAvailableModel from list, and the adapter keeps no selection state of its own:
 * the model's selected flag is the only record. A tap flips that flag on the model object itself,
 * restyles the row through setSelected and then hands the same model to the host. Because the flag
 * is changed in place, the host and this adapter see the same objects, and setting a new list
 * redraws from whatever flags those models carry.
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
import com.prilaren.experiences.supportingFiles.dataObjects.DaysAvailableModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.DaysOfWeekEnum
import javax.inject.Inject

class DaysAvailableAdapter @Inject constructor(private var view: Fragment) :
    RecyclerView.Adapter<DaysAvailableAdapter.DaysOfWeekViewHolder>() {

    /**
     * Every assignment triggers a full redraw, so a host can reset selections by supplying models
     * with new flags.
     */
    var list: List<DaysAvailableModel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DaysOfWeekViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_experiences_filter_day_of_week, parent, false)
        return DaysOfWeekViewHolder(view)
    }

    override fun onBindViewHolder(holder: DaysOfWeekViewHolder, position: Int) {
        val model = list[position]

        // Styling is applied on every bind, not only on tap, because recycled holders may still
        // show the previous row's selected look.
        setSelected(model, holder)

        // The listener is set again on each bind so that it always captures this position's model;
        // a recycled holder's old listener is replaced.
        holder.textView.setOnClickListener {
            // The flag is flipped before restyling and before the host callback, so both see the
            // new state, for example false to true, giving the teal background with a tick and
            // then onDayClicked with selected true.
            model.selected = !model.selected
            setSelected(model, holder)
            view.onDayClicked(model)
        }

        // Each enum value maps to its localized day name; the text depends only on the day, not on
        // the selection state.
        when (model.day) {
            DaysOfWeekEnum.MONDAY -> {
                holder.textView.text = holder.root.context.getString(R.string.monday)
            }
            DaysOfWeekEnum.TUESDAY -> {
                holder.textView.text = holder.root.context.getString(R.string.tuesday)
            }
            DaysOfWeekEnum.WEDNESDAY -> {
                holder.textView.text = holder.root.context.getString(R.string.wednesday)
            }
            DaysOfWeekEnum.THURSDAY -> {
                holder.textView.text = holder.root.context.getString(R.string.thursday)
            }
            DaysOfWeekEnum.FRIDAY -> {
                holder.textView.text = holder.root.context.getString(R.string.friday)
            }
            DaysOfWeekEnum.SATURDAY -> {
                holder.textView.text = holder.root.context.getString(R.string.saturday)
            }
            DaysOfWeekEnum.SUNDAY -> {
                holder.textView.text = holder.root.context.getString(R.string.sunday)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Sets all four visual parts, background, icon color, label color and icon glyph, in both
     * branches, so a recycled row never keeps a mix of selected and unselected styling.
     */
    private fun setSelected(model: DaysAvailableModel, holder: DaysOfWeekViewHolder) {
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

    class DaysOfWeekViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root = view.findViewById<View>(R.id.root) as LinearLayout
        val textView = view.findViewById<View>(R.id.day_of_week_text_view) as AppCompatTextView
        val selectedIcon = view.findViewById<View>(R.id.day_of_week_icon) as AppCompatTextView
    }

    interface Fragment {

        fun onDayClicked(model: DaysAvailableModel)

    }

}
