/*
 * Shows a list of areas, each with a name and a check mark that is visible only on the row whose
 * area id equals the one the host returns as current. Setting the list redraws every row. A tap on
 * a row that is not current moves the mark directly: it hides the last remembered mark, shows the
 * tapped row's mark, and then reports that area's id and name to the host. The host is asked for
 * the current id on every bind and every tap, so later marks follow whatever it returns after a
 * selection.
 */
package com.prilaren.dates.datessdk.experiences.browse.filters.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.prilaren.dates.datessdk.R
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.DatesArea

import javax.inject.Inject

class AreasAdapter @Inject constructor(private val view: Fragment) :
    RecyclerView.Adapter<AreasAdapter.DateLocationViewHolder>() {

    /**
     * Replacing the list rebinds every row, so each name and check mark is recomputed from the new
     * data.
     */
    var list: List<DatesArea> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Check mark view last shown for the selected area, kept so a tap can hide it without
     * rebinding the list; null until a matching row is bound or a row is tapped.
     */
    private var selectedAreaCheckMark: AppCompatImageView? = null

    class DateLocationViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val root: ConstraintLayout = view.findViewById(R.id.root)
        val locationName: AppCompatTextView = view.findViewById(R.id.location_name)
        val checkMark: AppCompatImageView = view.findViewById(R.id.check_mark)
    }

    /**
     * Host callbacks: getCurrentAreaId is read on each bind and each tap, and onLocationSelected
     * runs only after the marks are swapped.
     */
    interface Fragment {
        fun onLocationSelected(areaId: String?, areaName: String?)
        fun getCurrentAreaId(): String?
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateLocationViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_experiences_area, parent, false)
        return DateLocationViewHolder(view)
    }

    override fun onBindViewHolder(holder: DateLocationViewHolder, position: Int) {
        val area = list[position]
        // Nullable strings are compared, so an area with a null id shows as selected when the
        // host's current id is also null.
        if (view.getCurrentAreaId() == area.areaId) {
            selectedAreaCheckMark = holder.checkMark
            holder.checkMark.visibility = View.VISIBLE
        } else {
            holder.checkMark.visibility = View.INVISIBLE
        }
        // Only the exact name "Utah County" is shown as "Utah"; any other name is passed through
        // unchanged.
        holder.locationName.text = if (area.name == "Utah County") "Utah" else area.name
        // on click
        holder.root.setOnClickListener {
            /** Clicks on the already selected area are ignored */
            if (view.getCurrentAreaId() != area.areaId) {
                // If no mark has been remembered yet, this step does nothing.
                selectedAreaCheckMark?.visibility = View.INVISIBLE
                holder.checkMark.visibility = View.VISIBLE
                selectedAreaCheckMark = holder.checkMark
                view.onLocationSelected(area.areaId, area.name)
            }
        }
    }
}
