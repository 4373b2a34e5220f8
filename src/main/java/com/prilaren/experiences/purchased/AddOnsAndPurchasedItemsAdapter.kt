/*
 * Lists the items of a purchased experience, one title row per AddOnOrPurchasedItemModel. A label
 * marks the rows that come from an add-on. Setting list swaps the data and refreshes the whole
 * list. Binding writes the title and shows the label only when addOnModel is present.
 */
package com.prilaren.experiences.purchased

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.prilaren.R
import com.prilaren.experiences.supportingFiles.dataObjects.AddOnOrPurchasedItemModel

class AddOnsAndPurchasedItemsAdapter :
    RecyclerView.Adapter<AddOnsAndPurchasedItemsAdapter.AddOnsAndPurchasedItemsViewHolder>() {

    var list = listOf<AddOnOrPurchasedItemModel>()
        set(value) {
            field = value
            // The refresh happens only on reassignment, and it rebinds all rows rather than
            // animating changes.
            this.notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddOnsAndPurchasedItemsViewHolder {
        return AddOnsAndPurchasedItemsViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_experience_included_item,
                parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: AddOnsAndPurchasedItemsViewHolder, position: Int) {
        val purchasedItem = list[position]
        with(holder) {
            title.text = purchasedItem.title
            // Both branches set visibility because holders are recycled. A row that showed the
            // label must hide it again when it is rebound to a non-add-on item. GONE also removes
            // the space the label takes.
            if (purchasedItem.addOnModel != null) {
                addOnLabel.visibility = View.VISIBLE
            } else {
                addOnLabel.visibility = View.GONE
            }
        }
    }

    class AddOnsAndPurchasedItemsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root: ConstraintLayout = view.findViewById(R.id.main)
        val title: AppCompatTextView = view.findViewById(R.id.item_value_label)
        val addOnLabel: AppCompatTextView = view.findViewById(R.id.add_on_label)
    }
}
