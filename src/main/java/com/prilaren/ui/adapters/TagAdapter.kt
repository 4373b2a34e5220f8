package com.prilaren.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.prilaren.R
import com.prilaren.dataobjects.Interest
import com.prilaren.models.Tag
import com.prilaren.user.TagRepository
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringId

/**
 * Binds one row per interest. The item count follows the list size, so the list should not change
 * without notifying the adapter.
 */
class TagAdapter(
    private val context: Context,
    private val interests: List<Interest>
) : RecyclerView.Adapter<TagAdapter.TagViewHolder>() {

    /**
     * The legacy more-info panel's form: a user's tags by their text, [shared] telling whether the
     * signed-in user has them too (kept as isSelected). The tags carry no key or icon, so the rows
     * show their text; [tagRepo] is the panel's repository, which the rows do not call.
     */
    constructor(context: Context, tags: List<Tag>, shared: Boolean, tagRepo: TagRepository) : this(context,
        tags.map { Interest(it.id.toString(), it.id.toString(), "", "", "", "", "", shared, it.text) })

    inner class TagViewHolder(var root: View) : RecyclerView.ViewHolder(root) {
        var interestText: TextView = root.findViewById(R.id.txt_tag_text)
        var interestImage: AppCompatImageView = root.findViewById(R.id.tag_image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.list_item_more_info_tag_unselected, parent, false)
        return TagViewHolder(view)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val interest = interests[position]
        // A zero id means no string resource matches tagKey, so the raw tagText is shown instead
        // of a localized string.
        val key = getStringId(context, interest.tagKey)
        holder.interestText.text = if (key == 0) interest.tagText else context.getString(key)

        // Caches both the source and the decoded image on disk, so recycled rows reload icons
        // without fetching them again.
        Glide.with(context)
            .asBitmap()
            .load(interest.tagIconUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.interestImage)
    }

    override fun getItemCount() = interests.size

}
