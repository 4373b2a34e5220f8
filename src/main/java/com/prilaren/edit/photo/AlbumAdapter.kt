/*
 * Shows paged album entries in a RecyclerView. Each row is inflated from a layout, and its holder
 * caches the title, count and image views. Binding fills those views from an AlbumMeta and sends
 * row clicks to onClickListener with the album id.
 */
package com.prilaren.edit.photo

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.prilaren.R

class AlbumAdapter :
    PagedListAdapter<AlbumMeta, AlbumAdapter.AlbumViewHolder>(DIFF_CALLBACK) {
    /**
     * Must be assigned before any row is clicked, because reading an unset lateinit property
     * throws.
     */
    lateinit var onClickListener: (id: Long) -> Unit

    companion object {
        /**
         * Rows match by id, and a matched row is rebound only when the whole AlbumMeta differs by
         * equality, so an album whose name changes but whose id stays the same updates in place.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AlbumMeta>() {

            override fun areItemsTheSame(oldItem: AlbumMeta, newItem: AlbumMeta): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: AlbumMeta,
                newItem: AlbumMeta
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_facebook_album, parent, false)
        return AlbumViewHolder(view)
    }

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        // The item at this position is expected to be loaded, since a null item makes the !!
        // throw.
        with(getItem(position)!!) {
            val context = holder.thumbnail.context
            holder.title.text = name
            // For example, a count of 12 gives "12 " followed by the text of
            // R.string.photos_photos.
            holder.count.text = String.format("%d %s", count, context.getString(R.string.photos_photos))
            holder.itemView.setOnClickListener{ onClickListener(id) }
            // The null cast selects the RequestBuilder overload of error, so no fallback request
            // is supplied.
            Glide.with(context).load(coverUrl).error(null as RequestBuilder<Drawable>?).into(holder.thumbnail)
        }
    }

    class AlbumViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.albumTitle)
        val count: TextView = view.findViewById(R.id.photoCount)
        val thumbnail: AppCompatImageView = view.findViewById(R.id.albumImage)
    }
}
