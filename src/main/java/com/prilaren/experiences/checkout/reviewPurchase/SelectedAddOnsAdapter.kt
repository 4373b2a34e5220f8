/*
 * Shows a read-only list of selected add-ons, one row per ExperienceAddOnModel, with a
 * dash-prefixed title and a plus-signed dollar price. Assigning list replaces the data and redraws
 * every row. Each view holder finds its views once when it is created, so binding only sets text.
 */
package com.prilaren.experiences.checkout.reviewPurchase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.prilaren.R
import com.prilaren.experiences.supportingFiles.dataObjects.ExperienceAddOnModel
import com.prilaren.experiences.supportingFiles.dataObjects.getPriceAsDollars

class SelectedAddOnsAdapter : RecyclerView.Adapter<SelectedAddOnsAdapter.SelectedAddOnsViewHolder>() {

    var list = listOf<ExperienceAddOnModel>()
        set(value) {
            field = value
            // Only assigning a new list triggers this full refresh, and no diff is computed, so
            // every visible row is rebound.
            this.notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedAddOnsViewHolder {
        return SelectedAddOnsViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_experience_add_on_for_checkout,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: SelectedAddOnsViewHolder, position: Int) {
        val addOnItem = list[position]
        val dash = holder.root.context.getString(R.string.add_on_dash) + " "
        // The dash string already gets a trailing space and the format adds another, so two spaces
        // separate the dash from the title.
        holder.addOnTitle.text = String.format(("%s %s"), dash, addOnItem.title)
        // Formats to two decimals after a literal "+$", so 12.5 becomes "+$12.50". String.format
        // uses the default locale, so the decimal separator follows it.
        val priceString = String.format("+$%.2f", addOnItem.getPriceAsDollars())
        holder.addOnPrice.text = priceString
    }

    class SelectedAddOnsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * These lookups assume the inflated layout contains these ids. A missing id would fail
         * when the holder is created.
         */
        val root: ConstraintLayout = view.findViewById(R.id.main)
        val addOnTitle: AppCompatTextView = view.findViewById(R.id.add_on_title)
        val addOnPrice: AppCompatTextView = view.findViewById(R.id.add_on_price)
    }
}
