/*
 * Shows a list of AddOnOrPurchasedItemModel entries in a RecyclerView, one row per entry.
 * Assigning list replaces the data and redraws every row. Each bound row takes its title from the
 * model and shows the add-on label only when the model has an addOnModel.
 */
package com.prilaren.dates.datessdk.experiences.purchased

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.prilaren.dates.datessdk.R
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.AddOnOrPurchasedItemModel

class AddOnsAndPurchasedItemsAdapter: RecyclerView.Adapter<AddOnsAndPurchasedItemsAdapter.AddOnsAndPurchasedItemsViewHolder>() {

    var list: List<AddOnOrPurchasedItemModel> = listOf()
    set(value){
        field = value
        // Without this call the RecyclerView would keep showing the old rows. It redraws every row
        // rather than only the changed ones.
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AddOnsAndPurchasedItemsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView adds the row view itself. The parent is
        // still passed so the row's layout params are resolved.
        val view = inflater.inflate(R.layout.list_item_experience_included_item, parent, false)
        return AddOnsAndPurchasedItemsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: AddOnsAndPurchasedItemsViewHolder, position: Int) {
        val model = list[position]

        with(holder) {

            title.text = model.title

            // The "add-on" label is only shown for items that carry an add-on
            if(model.addOnModel != null){
                addOnLabel.visibility = View.VISIBLE
            }
            else{
                // The label must be reset here because holders are reused for other items. GONE
                // also frees the label's space in the row.
                addOnLabel.visibility = View.GONE
            }

        }
    }

    class AddOnsAndPurchasedItemsViewHolder(view: View): RecyclerView.ViewHolder(view) {

        val root: ConstraintLayout = view.findViewById(R.id.root)
        val title: AppCompatTextView = view.findViewById(R.id.item_value_label)
        val addOnLabel: AppCompatTextView = view.findViewById(R.id.add_on_label)

    }


}
