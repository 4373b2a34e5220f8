/*
 * Shows an experience's add-ons and included items as checkbox rows. Add-on rows can be toggled;
 * included rows are always checked and disabled. Which add-ons are checked lives in the adapter
 * rather than in the views, so rows that are recycled while scrolling restore their state. Each
 * toggle reports the add-on's dollar price, the direction and the model to the Activity callback,
 * which keeps the subtotal.
 */
package com.prilaren.experiences.browse.experienceFullDetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import android.widget.CheckBox

import com.prilaren.R
import com.prilaren.analytics.Analytics
import com.prilaren.experiences.supportingFiles.dataObjects.AddOnOrPurchasedItemModel
import com.prilaren.experiences.supportingFiles.dataObjects.ExperienceAddOnModel
import com.prilaren.experiences.supportingFiles.dataObjects.getPriceAsDollars

import javax.inject.Inject

class ExperienceFullDetailAddOnsAndIncludedItemsListAdapter @Inject constructor(var view: ExperienceFullDetailAddOnsAndIncludedItemsListAdapter.Activity) : RecyclerView.Adapter<ExperienceFullDetailAddOnsAndIncludedItemsListAdapter.AddOnsViewHolder>() {

    /**
     * Assigning a new list redraws every row. It does not clear checkedAddOns, so earlier
     * selections stay in that set.
     */
    var list: List<AddOnOrPurchasedItemModel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Checked add-ons are matched with set membership, so restoring a row relies on the model's
     * equals and hashCode.
     */
    private val checkedAddOns = mutableSetOf<ExperienceAddOnModel>()

    interface Activity{
        fun updateSubTotal(money: Float, isAdding: Boolean, model: ExperienceAddOnModel)
    }

    class AddOnsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root = view.findViewById<View>(R.id.root) as ConstraintLayout
        val checkBox = view.findViewById<View>(R.id.checkBox) as CheckBox
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddOnsViewHolder {

        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_experience_add_on, parent, false)

        return AddOnsViewHolder(view)
    }

    override fun getItemCount(): Int = list.count()

    override fun onBindViewHolder(holder: AddOnsViewHolder, position: Int) {

        val item = list[position]

        bindItem(item, holder)
    }

    private fun bindItem(item: AddOnOrPurchasedItemModel, holder: AddOnsViewHolder) {

        if (item.addOnModel != null) {
            // For example, title "Wine" with a price of 12.5 dollars gives "Wine (+$12.50)".
            val title = String.format("%s (+$%.2f)", item.title, item.addOnModel!!.getPriceAsDollars())
            val addOnModel = item.addOnModel!!
            // Clear the listener before setting isChecked. Otherwise, restoring a recycled row
            // would fire the listener left from the row it last showed and change the subtotal
            // twice.
            holder.checkBox.setOnCheckedChangeListener(null)
            holder.checkBox.isEnabled = true
            holder.checkBox.isChecked = checkedAddOns.contains(addOnModel)
            holder.checkBox.text = title
            holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
                if(isChecked) {
                    checkedAddOns.add(addOnModel)
                    // The analytics event fires only when a box is checked, not when it is
                    // unchecked.
                    Analytics.track("date_add_on_clicked")
                    view.updateSubTotal(addOnModel.getPriceAsDollars(), true, addOnModel)
                }else{
                    checkedAddOns.remove(addOnModel)
                    view.updateSubTotal(addOnModel.getPriceAsDollars(), false, addOnModel)
                }
            }
        }else{
            // Included items have no add-on model. The row is forced checked and disabled, and its
            // listener is removed so a recycled add-on listener cannot fire.
            holder.checkBox.setOnCheckedChangeListener(null)
            holder.checkBox.isEnabled = false
            holder.checkBox.isChecked = true
            holder.checkBox.text = item.title
        }
    }
}
