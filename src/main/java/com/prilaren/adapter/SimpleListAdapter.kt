/*
 * Shows each string of a fixed list as one row inflated from the given layout resource, and
 * reports a tap on a row to the callback as that row's index.
 */
package com.prilaren.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class SimpleListAdapter(
    private val list: List<String>,
    private val layout: Int,
    private val onClickListener: (Int) -> Unit
) :
    RecyclerView.Adapter<SimpleListAdapter.SimpleViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)

        return SimpleViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        holder.textView.text = list[position]
        // The index passed on a tap is the position this holder was bound with.
        holder.itemView.setOnClickListener { onClickListener(position) }
    }

    class SimpleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The given layout must contain a TextView with the platform id text1, or creating a
         * holder fails at this lookup or cast.
         */
        val textView: TextView = view.findViewById<View>(android.R.id.text1) as TextView
    }
}
