/*
 * Shows the days of the week as toggle chips, one row per model, and uses each model's selected
 * flag as the only source of a row's look. Binding paints the row from that flag and labels it
 * with the string for its day. A tap on the label flips the flag on the shared model object,
 * repaints that row, and hands the same model to the host. Because the model itself is changed,
 * the host and any later rebind see the new state without the list being replaced.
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
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.DaysAvailableModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.DaysOfWeekEnum

import javax.inject.Inject

class DaysAvailableAdapter @Inject constructor(private val view: Fragment) :
    RecyclerView.Adapter<DaysAvailableAdapter.DaysOfWeekViewHolder>() {

    /**
     * Assigning a new list redraws every row from the models' current selected flags.
     */
    var list: List<DaysAvailableModel> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class DaysOfWeekViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root: LinearLayout = view.findViewById(R.id.root)
        val textView: AppCompatTextView = view.findViewById(R.id.day_of_week_text_view)
        val selectedIcon: AppCompatTextView = view.findViewById(R.id.day_of_week_icon)
    }

    /**
     * Host callback; the model arrives with its selected flag already flipped, so it holds the new
     * value.
     */
    interface Fragment {
        fun onDayClicked(model: DaysAvailableModel)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DaysOfWeekViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_experiences_filter_day_of_week, parent, false)
        return DaysOfWeekViewHolder(view)
    }

    override fun onBindViewHolder(holder: DaysOfWeekViewHolder, position: Int) {
        val model = list[position]
        // setSelected sets the background, both text colours and the icon in either branch, so a
        // recycled row keeps nothing of the model it showed before.
        setSelected(model, holder)
        // Only the text view takes taps, not the whole row. The listener captures this bind's
        // model, and a later bind replaces it.
        holder.textView.setOnClickListener {
            // Toggle in place, for example false becomes true, then repaint at once instead of
            // waiting for a list refresh.
            model.selected = !model.selected
            setSelected(model, holder)
            view.onDayClicked(model)
        }
        // Each listed day value gets its label from string resources through the row's context;
        // any other value sets no text.
        when (model.day) {
            DaysOfWeekEnum.SUNDAY -> holder.textView.text = holder.root.context.getString(R.string.sunday)
            DaysOfWeekEnum.MONDAY -> holder.textView.text = holder.root.context.getString(R.string.monday)
            DaysOfWeekEnum.TUESDAY -> holder.textView.text = holder.root.context.getString(R.string.tuesday)
            DaysOfWeekEnum.WEDNESDAY -> holder.textView.text = holder.root.context.getString(R.string.wednesday)
            DaysOfWeekEnum.THURSDAY -> holder.textView.text = holder.root.context.getString(R.string.thursday)
            DaysOfWeekEnum.FRIDAY -> holder.textView.text = holder.root.context.getString(R.string.friday)
            DaysOfWeekEnum.SATURDAY -> holder.textView.text = holder.root.context.getString(R.string.saturday)
            else -> { }
        }
    }

    /**
     * Both branches set the same four properties, so either state fully overwrites the other.
     * Selected uses the darker teal background, white text and the tick icon; unselected uses the
     * inactive background, grey accent text and the circle icon.
     */
    private fun setSelected(model: DaysAvailableModel, holder: DaysOfWeekViewHolder) {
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
