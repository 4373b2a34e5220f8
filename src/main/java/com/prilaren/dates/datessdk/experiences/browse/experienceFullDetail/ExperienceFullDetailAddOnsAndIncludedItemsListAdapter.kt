/*
 * Shows a checkbox row for each item in list. Rows carrying an add-on model are enabled and report
 * each toggle through updateSubTotal with the add-on's dollar price, so the owner can keep a
 * running subtotal. Rows without one are shown disabled and already checked. Replacing list
 * rebinds every row, and binding always resets an add-on row to unchecked.
 */
package com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.prilaren.dates.datessdk.R
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.AddOnOrPurchasedItemModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceAddOnModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.priceAsDollars
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics

class ExperienceFullDetailAddOnsAndIncludedItemsListAdapter :
    RecyclerView.Adapter<ExperienceFullDetailAddOnsAndIncludedItemsListAdapter.AddOnsViewHolder>() {

    class AddOnsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root: ConstraintLayout = view.findViewById(R.id.root)
        val checkBox: AppCompatCheckBox = view.findViewById(R.id.checkBox)
    }

    /**
     * Receives the price in dollars, true when the add-on is added or false when it is removed,
     * and the add-on itself. If left null, a toggle changes only the checkbox.
     */
    var updateSubTotal: ((Float, Boolean, ExperienceAddOnModel) -> Unit)? = null

    /**
     * The setter calls notifyDataSetChanged, so every visible row rebinds after any assignment.
     */
    var list = listOf<AddOnOrPurchasedItemModel>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddOnsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_experience_add_on, parent, false)
        return AddOnsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: AddOnsViewHolder, position: Int) {
        bindItem(list[position], holder)
    }

    // Add-ons are selectable; items without an add-on are already included and shown checked
    private fun bindItem(
        item: AddOnOrPurchasedItemModel,
        holder: AddOnsViewHolder
    ) {
        val addOnModel = item.addOnModel

        if (addOnModel != null) {
            // Cleared before the checked state is reset, so a recycled holder's old listener does
            // not fire and move the subtotal for a different row.
            holder.checkBox.setOnCheckedChangeListener(null)
            holder.checkBox.isEnabled = true
            holder.checkBox.isChecked = false
            // For example, title Flowers priced at 5.5 dollars shows "Flowers (+$5.50)".
            holder.checkBox.text = String.format("%s (+$%.2f)", item.title, addOnModel.priceAsDollars)
            holder.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    // Tracked only when checking, not when unchecking.
                    Analytics.track("dates_add_on_clicked")
                    updateSubTotal?.invoke(
                        item.addOnModel.priceAsDollars,
                        true,
                        addOnModel
                    )
                } else {
                    // The same price is passed with false, so the owner can subtract what checking
                    // added.
                    updateSubTotal?.invoke(
                        item.addOnModel.priceAsDollars,
                        false,
                        addOnModel
                    )
                }
            }
        } else {
            // Listener removed first so that setting checked below cannot reach updateSubTotal.
            holder.checkBox.setOnCheckedChangeListener(null)
            // Disabled so included items cannot be toggled and never change the subtotal.
            holder.checkBox.isEnabled = false
            holder.checkBox.isChecked = true
            holder.checkBox.text = item.title
        }
    }
}
