/*
 * Shows a list of areas as single-choice rows where only the area whose id matches the host's
 * current area id gets a visible check mark. The host passed in as Fragment is both the source of
 * truth for the current id and the receiver of new choices. Tapping a row that is not already
 * current moves the check mark to it right away and then reports the area id and name back. The
 * host is expected to return that new id from getCurrentAreaId afterwards, because every later
 * bind decides visibility from it alone.
 */
package com.prilaren.experiences.browse.filters.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.prilaren.R
import com.prilaren.experiences.supportingFiles.dataObjects.DatesArea
import javax.inject.Inject

class AreasAdapter @Inject constructor(private var view: Fragment) :
    RecyclerView.Adapter<AreasAdapter.DateLocationViewHolder>() {

    /**
     * Replacing the list redraws every row, so check marks are recomputed from the host's current
     * id rather than carried over by position.
     */
    var list: List<DatesArea> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The check mark view of the row last shown as selected, kept so that a tap can hide it
     * without rebinding the list; null until a matching row is bound or tapped.
     */
    var selectedAreaCheckMark: ImageView? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateLocationViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_experiences_area, parent, false)
        return DateLocationViewHolder(view)
    }

    override fun onBindViewHolder(holder: DateLocationViewHolder, position: Int) {
        val area = list[position]

        // INVISIBLE rather than GONE keeps the row layout the same whether or not it is selected.
        if (view.getCurrentAreaId() == area.areaId) {
            selectedAreaCheckMark = holder.checkMark
            holder.checkMark.visibility = View.VISIBLE
        } else {
            holder.checkMark.visibility = View.INVISIBLE
        }

        holder.locationName.text = area.name

        holder.root.setOnClickListener {
            // Tapping the already current area does nothing, so the host is not told twice about
            // the same choice.
            if (view.getCurrentAreaId() != area.areaId) {
                selectedAreaCheckMark?.visibility = View.INVISIBLE
                holder.checkMark.visibility = View.VISIBLE
                selectedAreaCheckMark = holder.checkMark
                view.onLocationSelected(area.areaId, area.name)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class DateLocationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root = view.findViewById<View>(R.id.root) as ConstraintLayout
        val locationName = view.findViewById<View>(R.id.location_name) as AppCompatTextView
        val checkMark = view.findViewById<View>(R.id.check_mark) as ImageView
    }

    interface Fragment {

        fun getCurrentAreaId(): String?
        fun onLocationSelected(areaId: String?, areaName: String?)

    }

}
