/*
 * A RecyclerView adapter that shows a row of profile photo cells followed by one Instagram action
 * tile. It uses the layout resource id as the view type, so getItemViewType chooses the layout and
 * onCreateViewHolder inflates it. Each photo URL becomes one of three cells: an add-photo
 * placeholder, a loading spinner, or an image loaded with Glide. The extra last position becomes a
 * connect, reconnect or disconnect tile. Each of the four state properties rebinds the whole list
 * when set, and the five lateinit listeners must be assigned before the user taps a cell.
 */
package com.prilaren.editVersion3.uploadPhoto

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.prilaren.R

class NewProfilePhotosAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Setting this redraws every row with notifyDataSetChanged, with no diffing, so replace the
     * whole list rather than editing it in place.
     */
    var photoUrls: List<String> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var isIGConnected: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var isIGExpired: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * When true, the connect tile hides its newBanner at bind time.
     */
    var hasConnectedOnce = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * These lambdas are read only when a click happens, so a tap before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var addListener: () -> Unit
    lateinit var connectListener: () -> Unit
    lateinit var disconnectListener: () -> Unit
    lateinit var reconnectListener: () -> Unit
    lateinit var deleteListener: (url: String) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Because viewType is a layout id, each branch inflates viewType directly. Any id that is
        // not matched falls back to the connect tile.
        return when (viewType) {
            R.layout.list_item_profile_photo_rectangle -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    viewType, parent, false
                )
                PhotoViewHolder(v)
            }
            R.layout.list_item_connect_instagram -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    viewType, parent, false
                )
                ConnectInstagramViewHolder(v)
            }
            R.layout.list_item_disconnect_instagram -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    viewType, parent, false
                )
                DisconnectInstagramViewHolder(v)
            }
            R.layout.list_item_reconnect_instagram -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    viewType, parent, false
                )
                ReconnectInstagramViewHolder(v)
            }
            else -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_connect_instagram, parent, false
                )
                ConnectInstagramViewHolder(v)
            }
        }
    }

    override fun getItemCount(): Int {
        // One slot more than the URLs holds the Instagram tile, so an empty list still shows one
        // item.
        return photoUrls.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 URLs, positions 0 to 2 are photos and position 3 is the tile. Not being connected
        // wins over expiry, so a disconnected account always gets the connect tile, whatever
        // isIGExpired holds.
        return if(position == photoUrls.size) {
            when {
                !isIGConnected -> R.layout.list_item_connect_instagram
                isIGExpired -> R.layout.list_item_reconnect_instagram
                else -> R.layout.list_item_disconnect_instagram
            }
        } else R.layout.list_item_profile_photo_rectangle
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ConnectInstagramViewHolder) {
            holder.root.setOnClickListener { connectListener() }
            if(hasConnectedOnce) {
                holder.newBanner.visibility = View.GONE
            }
        } else if(holder is DisconnectInstagramViewHolder) {
            holder.root.setOnClickListener { disconnectListener() }
        } else if(holder is ReconnectInstagramViewHolder) {
            holder.root.setOnClickListener { reconnectListener() }
            // On the reconnect tile, the delete control calls disconnectListener, not
            // deleteListener.
            holder.delete.setOnClickListener { disconnectListener() }
        } else if(holder is PhotoViewHolder) {
            val url = photoUrls[position]

            // This is set before the branch below, and the placeholder branch then hides the
            // delete view.
            holder.delete.setOnClickListener { deleteListener(url) }

            // The "no_photo" entry marks an empty slot, which shows the grey rectangle and opens
            // the add flow when tapped.
            if(position >= photoUrls.size || url == "no_photo") {
                holder.loader.visibility = View.GONE
                holder.imageView.setImageResource(R.drawable.photo_grey_rectangle)
                holder.imageView.contentDescription = holder.itemView.context
                    .getString(R.string.add_pic)
                holder.delete.visibility = View.GONE
                // Holders are recycled, so bindPhoto clears this click listener again when the
                // same holder later shows a real photo.
                holder.itemView.setOnClickListener { addListener() }
                holder.plus.visibility = View.VISIBLE
                holder.addPhotoLabel.visibility = View.VISIBLE
            } else {
                bindPhoto(holder, position)
            }
        }
    }

    /**
     * Also resets every view that the placeholder branch changed, because a recycled holder may
     * arrive still in placeholder state.
     */
    private fun bindPhoto(
        holder: PhotoViewHolder, position: Int
    ) {
        val photoUrl = photoUrls[position]
        // A URL containing this marker stands for an upload in progress: the loader shows over the
        // grey rectangle and Glide is not called.
        if (photoUrl.contains("app://spinner/")) {
            holder.loader.visibility = View.VISIBLE
            holder.imageView.setImageResource(R.drawable.photo_grey_rectangle)
        } else {
            holder.loader.visibility = View.VISIBLE
            // The image is center-cropped and then given rounded corners. The grey rectangle shows
            // until the load finishes.
            Glide.with(holder.itemView.context)
                .load(photoUrl)
                .apply(
                    RequestOptions()
                        .transforms(CenterCrop(), RoundedCorners(10))
                        .placeholder(R.drawable.photo_grey_rectangle)
                )
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable, model: Any,
                        target: Target<Drawable>?, dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide put the drawable into the ImageView itself.
                        holder.loader.visibility = View.GONE
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?, model: Any?,
                        target: Target<Drawable>, isFirstResource: Boolean
                    ): Boolean {
                        // Returning false leaves failure handling to Glide; the loader is
                        // hidden here.
                        holder.loader.visibility = View.GONE
                        return false
                    }

                })
                .into(holder.imageView)
        }

        holder.delete.visibility = View.VISIBLE
        holder.imageView.contentDescription = holder.itemView.context
            .getString(R.string.profile_picture)
        // Removes any add-photo click listener left over from an earlier placeholder bind of this
        // holder.
        holder.itemView.setOnClickListener(null)
        holder.plus.visibility = View.GONE
        holder.addPhotoLabel.visibility = View.GONE
    }

    /**
     * Looks up each child view once, when the holder is created, so binding does not search the
     * view tree again.
     */
    class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.photo)
        val delete: View = view.findViewById(R.id.delete)
        val loader: View = view.findViewById(R.id.profile_photo_loader)
        val plus: ImageView = view.findViewById(R.id.plus)
        val addPhotoLabel: TextView = view.findViewById(R.id.add_photo_label)
    }

    class ConnectInstagramViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root: View = view.findViewById(R.id.root)
        val newBanner: View = view.findViewById(R.id.new_banner)
    }

    class DisconnectInstagramViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root: View = view.findViewById(R.id.root)
    }

    /**
     * The delete view here belongs to the reconnect tile and, once bound, calls
     * disconnectListener.
     */
    class ReconnectInstagramViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root: View = view.findViewById(R.id.root)
        val delete: View = view.findViewById(R.id.delete)
    }
}
