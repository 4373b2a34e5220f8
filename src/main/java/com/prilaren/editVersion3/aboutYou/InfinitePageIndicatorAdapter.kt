/*
 * Feeds a RecyclerView a practically endless run of identical page-indicator views: it reports
 * Int.MAX_VALUE items, all of one view type, and binds nothing, so each item looks exactly as its
 * layout inflates.
 */
package com.prilaren.editVersion3.aboutYou

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.prilaren.R

class InfinitePageIndicatorAdapter : RecyclerView.Adapter<InfinitePageIndicatorAdapter.PageIndicatorViewHolder>() {

    class PageIndicatorViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        val root: ConstraintLayout = root.findViewById(R.id.root)
        val pageIndicator: AppCompatImageView = root.findViewById(R.id.pageIndicator)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageIndicatorViewHolder {
        // The layout id doubles as the view type; getItemViewType returns only that id, so the
        // exception branch is reached only if that method changes.
        when (viewType) {
            R.layout.list_item_black_page_indicator -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_black_page_indicator, parent, false)
                return PageIndicatorViewHolder(view)
            }
            else -> throw IllegalStateException("Invalid resource ID")
        }
    }

    override fun getItemCount(): Int = Int.MAX_VALUE
    override fun getItemViewType(position: Int): Int = R.layout.list_item_black_page_indicator
    override fun onBindViewHolder(holder: PageIndicatorViewHolder, position: Int) {}

}
