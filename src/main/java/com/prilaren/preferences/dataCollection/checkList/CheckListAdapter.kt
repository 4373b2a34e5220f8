/*
 * Shows a RecyclerView of checkbox rows whose labels come from string resource ids. Rows at the
 * positions in listOfPositionsThatShouldBeSelected start checked when bound. Each tap flips the
 * row and reports its position to the host through the Fragment interface. Setting either list
 * redraws every row.
 */
package com.prilaren.preferences.dataCollection.checkList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.prilaren.R
import javax.inject.Inject

class CheckListAdapter @Inject constructor(
    private val view: Fragment
) : RecyclerView.Adapter<CheckListAdapter.ListOptionViewHolder>(){

    /**
     * Each entry is a string resource id, resolved into the row label when the row is bound.
     */
    var list: List<Int> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Holds adapter positions, not resource ids. For example, [0, 2] checks rows 0 and 2, and a
     * duplicate entry only sets the same row again.
     */
    var listOfPositionsThatShouldBeSelected: List<Int> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListOptionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_check_box, parent, false)
        return ListOptionViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ListOptionViewHolder, position: Int) {
        val item = list[position]
        bindOption(holder, item, position)
    }

    private fun bindOption(
        holder: ListOptionViewHolder,
        stringId: Int,
        position: Int
    ) {
        holder.root.tag = position
        holder.label.text = holder.root.context.getString(stringId)
        // Holders are recycled, so the checked state is reset before matching. Without this, a
        // reused row would keep the previous row's tick.
        holder.isSelected = false
        holder.checkBox.isChecked = false

        for(number in listOfPositionsThatShouldBeSelected){
            if(number == position) {
                holder.isSelected = true
                holder.checkBox.isChecked = true
            }
        }

        // Taps do not change listOfPositionsThatShouldBeSelected, so a later rebind shows only
        // that list's positions. The reported position is the one captured at bind time.
        holder.checkBox.setOnClickListener {
            holder.isSelected = !holder.isSelected
            holder.checkBox.isChecked = holder.isSelected

            if(holder.isSelected){
                view.onListOptionSelected(position)

            }else{
                view.onListOptionRemoved(position)
            }
        }
    }

    interface Fragment{

        fun onListOptionRemoved(option: Int)

        fun onListOptionSelected(option: Int)
    }

    class ListOptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root: ConstraintLayout = view.findViewById(R.id.root)
        val label: AppCompatTextView = view.findViewById(R.id.check_box_label)
        val checkBox: AppCompatCheckBox = view.findViewById(R.id.check_box)
        /**
         * This is the state the click listener flips, and it is kept in step with
         * checkBox.isChecked.
         */
        var isSelected: Boolean = false
    }
}
