/*
 * Shows paged photo metadata as a grid of image tiles and loads each tile's picture from its URL
 * with Glide. The paging library supplies PhotoMeta items and uses DIFF_CALLBACK to find which
 * tiles changed. Each bound tile reports a tap through onClickListener, passing either the photo's
 * URL or its id depending on isInstagram.
 */
package com.prilaren.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.prilaren.R
import com.prilaren.edit.photo.PhotoMeta

class ImagesGridAdapter : PagedListAdapter<PhotoMeta, ImagesGridAdapter.ImageViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Items count as the same tile when their ids match, and a tile is redrawn only when
         * equals reports that its content changed.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PhotoMeta>() {
            override fun areItemsTheSame(oldItem: PhotoMeta, newItem: PhotoMeta): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: PhotoMeta, newItem: PhotoMeta): Boolean {
                return oldItem == newItem
            }
        }
    }


    /**
     * Must be assigned before the first tap, because reading an unset lateinit property throws.
     */
    lateinit var onClickListener: (String) -> Unit

    var isInstagram = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_image_box, parent, false)
        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // The !! throws if the paged list has no loaded item at this position.
        val photoMeta = getItem(position)!!
        // isInstagram is read when the tap happens, not when the tile is bound, so changing it
        // also affects tiles already on screen.
        holder.itemView.setOnClickListener {
            if (isInstagram)
                onClickListener(photoMeta.url)
            else
                onClickListener(photoMeta.id)
        }
        // Disk caching is off, so an image not held in memory is fetched again, and the null error
        // builder means no fallback request is made on failure.
        Glide.with(holder.itemView.context).load(photoMeta.url).error(null as RequestBuilder<Drawable>?)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
            .into(holder.imageView)
    }

    inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: AppCompatImageView = view.findViewById(R.id.imageView)
    }
}
