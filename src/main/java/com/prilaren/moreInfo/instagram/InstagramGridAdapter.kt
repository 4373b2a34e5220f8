/*
 * Shows each IGMedia as a center-cropped Glide tile and reports taps through openMediaCompletion.
 */
package com.prilaren.moreInfo.instagram

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prilaren.R
import com.prilaren.models.IGMedia

/**
 * The grid of a profile's Instagram photos: one tile a photo, and a tap opens the photo's preview
 * (as Instagram media).
 */
class InstagramGridAdapter : RecyclerView.Adapter<InstagramGridAdapter.TileViewHolder>() {

    /**
     * Assigning a new list redraws every tile through notifyDataSetChanged. The setter does not
     * compare it with the old list.
     */
    var list: List<IGMedia> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * While this is null, tapping a tile does nothing.
     */
    var openMediaCompletion: ((url: String, isInstagramMedia: Boolean) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TileViewHolder =
        TileViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_instagram_tile, parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: TileViewHolder, position: Int) {
        val media = list[position]
        // Loading into a recycled view replaces that view's earlier Glide request, so a reused
        // tile does not show the previous photo.
        Glide.with(holder.image).load(media.url).centerCrop().into(holder.image)
        // The media is captured at bind time, and true always marks the url as Instagram media.
        holder.itemView.setOnClickListener { openMediaCompletion?.invoke(media.url, true) }
    }

    class TileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: AppCompatImageView = view.findViewById(R.id.instagram_tile_image)
    }
}
