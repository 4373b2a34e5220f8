package com.prilaren.edit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prilaren.R
import com.prilaren.models.Tag

/**
 * The tags of the legacy edit-profile and tag-picking screens. A tag whose userId is not 0 belongs
 * to the user and shows as selected; tapping a tag reports its text.
 */
class TagAdapter : RecyclerView.Adapter<TagAdapter.TagViewHolder>() {

    private var tags: List<Tag> = emptyList()
    var onTagClicked: (String) -> Unit = {}

    fun setItems(tags: List<Tag>) {
        this.tags = tags
        notifyDataSetChanged()
    }

    override fun getItemCount() = tags.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TagViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_tag, parent, false))

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val tag = tags[position]
        holder.text.text = tag.text
        holder.text.alpha = if (tag.userId != 0) 1f else 0.5f
        holder.itemView.setOnClickListener { onTagClicked(tag.text) }
    }

    class TagViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.tagText)
    }
}
