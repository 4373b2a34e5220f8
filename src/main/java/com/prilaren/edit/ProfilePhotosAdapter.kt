/*
 * Binds a list of strings to photo slots and decides each slot's look from its string alone. The
 * host replaces the whole list through setPhotoUrls and receives taps through the add and delete
 * callbacks.
 */
package com.prilaren.edit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prilaren.R

/**
 * The photo row of the legacy edit-profile screen. Each entry of the presenter's list is a photo
 * url, "no_photo" for an empty slot (tapping it adds a photo) or "app://spinner/<file>" while that
 * file uploads. A photo's delete button reports its url.
 */
class ProfilePhotosAdapter : RecyclerView.Adapter<ProfilePhotosAdapter.PhotoViewHolder>() {

    private var urls: List<String> = emptyList()
    /**
     * Both callbacks default to no-ops, so taps before the host registers listeners are ignored.
     */
    private var onDelete: (String) -> Unit = {}
    private var onAdd: () -> Unit = {}

    fun setPhotoUrls(photoUrls: List<String>) {
        urls = photoUrls
        // Every slot is rebound, since any entry may have changed between a photo, an empty slot
        // and an upload.
        notifyDataSetChanged()
    }

    fun setDeleteListener(listener: (String) -> Unit) {
        onDelete = listener
    }

    fun setAddListener(listener: () -> Unit) {
        onAdd = listener
    }

    override fun getItemCount() = urls.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PhotoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_profile_photo, parent, false))

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val url = urls[position]
        val isEmpty = url == "no_photo"
        val isUploading = url.startsWith("app://spinner/")
        holder.progress.visibility = if (isUploading) View.VISIBLE else View.GONE
        holder.delete.visibility = if (isEmpty || isUploading) View.GONE else View.VISIBLE
        when {
            isEmpty -> holder.imageView.setImageResource(R.drawable.ic_add_icon)
            // Holders are reused, so the image must be cleared; otherwise an uploading slot could
            // still show a previous photo.
            isUploading -> holder.imageView.setImageDrawable(null)
            else -> Glide.with(holder.imageView).load(url).into(holder.imageView)
        }
        // Taps on a filled or uploading slot do nothing.
        holder.imageView.setOnClickListener { if (isEmpty) onAdd() }
        // The listener is attached in every case, but the button is hidden for empty and uploading
        // slots, so only real photos can report a delete.
        holder.delete.setOnClickListener { onDelete(url) }
    }

    class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.imageView)
        val delete: View = view.findViewById(R.id.delete)
        val progress: ProgressBar = view.findViewById(R.id.progress)
    }
}
