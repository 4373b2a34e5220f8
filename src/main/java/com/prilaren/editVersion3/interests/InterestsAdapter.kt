/*
 * Shows a list of tags as selectable chips in a RecyclerView and filters them by search text.
 * Setting items stores the full list, shows it unfiltered and dispatches a DiffUtil result. The
 * Filter narrows items into filteredItems, which is what binding and the item count read, and
 * passes the result to the host Activity interface. Binding picks one of two layouts per row:
 * regular tags report their text through onTagClicked, while the marked entry calls addCustomTag
 * on the host.
 */
package com.prilaren.editVersion3.interests

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.utils.dpToPx
import com.prilaren.models.Tag

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InterestsAdapter @Inject constructor(private var view: Activity) :
    RecyclerView.Adapter<InterestsAdapter.TagViewHolder>(), Filterable {

    /**
     * The change notification is posted to the main thread.
     */
    var filteredItems = listOf<Tag>()
        set(value) {
            field = value
            GlobalScope.launch(Dispatchers.Main) {
                withContext(Dispatchers.Main) {
                    notifyDataSetChanged()
                }
            }
        }

    var items = listOf<Tag>()
        set(newList) {
            // The diff runs from the currently shown filtered list to the new full list, and
            // filteredItems is then reset to that full list, which drops any active filter.
            val diff = DiffCallback(filteredItems, newList)
            val diffResult = DiffUtil.calculateDiff(diff)
            field = newList
            filteredItems = newList
            diffResult.dispatchUpdatesTo(this)
        }

    interface Activity {

        fun updateFilteredListOnState(filtered: List<Tag>)

        fun addCustomTag()

    }

    /**
     * Must be assigned before a regular tag is clicked, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onTagClicked: ((String?) -> Unit)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_new_tag, parent, false)
        return TagViewHolder(view)
    }

    override fun getItemCount() = filteredItems.size

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        // Positions past the end of the current filtered list are skipped, so that holder stays as
        // it was.
        if (position <= filteredItems.size - 1) {
            val tag = filteredItems[position]
            // This id marks the "add custom tag" entry
            if (tag.id == 103346218) {
                bindAddCustomTagTag(tag, holder)
            } else {
                bindTag(tag, holder)
            }
        }


    }


    private fun bindTag(tag: Tag, holder: TagViewHolder) {
        // A non-zero userId counts as selected: userId 0 gives black text, a circle icon and the
        // unselected background, while any other value gives blue, a tick and the selected
        // background.
        val isSelected = tag.userId != 0

        holder.textView.text = tag.text
        holder.textView.setTextColor(
            if (!isSelected) ContextCompat.getColor(
                holder.imageView.context, R.color.black
            ) else ContextCompat.getColor(
                holder.imageView.context, R.color.v3_blue
            )
        )
        holder.textView.textSize = 14.0F

        holder.imageView.setText(if (isSelected) R.string.fa_icon_tick else R.string.fa_icon_circle)
        holder.imageView.setTextColor(
            if (!isSelected) ContextCompat.getColor(
                holder.imageView.context, R.color.black
            ) else ContextCompat.getColor(
                holder.imageView.context, R.color.v3_blue
            )
        )

        holder.imageView.textSize = 12.0F

        holder.itemView.setBackgroundResource(
            when (isSelected) {
                false -> R.drawable.tag_background_unselected
                else -> R.drawable.tag_background_selected
            }
        )

        // The listener captures this row's tag, so a click reports the text that was bound here,
        // which may be null.
        holder.itemView.setOnClickListener {
            onTagClicked.invoke(tag.text)
        }

        // The left padding is 7dp, against 10dp on the custom-tag row.
        holder.root.setPadding(
            dpToPx(7, holder.root.context),
            dpToPx(10, holder.root.context),
            dpToPx(10, holder.root.context),
            dpToPx(10, holder.root.context)
        )
    }

    private fun bindAddCustomTagTag(tag: Tag, holder: TagViewHolder) {
        holder.textView.text = tag.text
        holder.textView.textSize = 16.0F

        holder.imageView.text = "+"

        holder.imageView.textSize = 18.0F

        holder.root.setPadding(
            dpToPx(10, holder.root.context),
            dpToPx(10, holder.root.context),
            dpToPx(10, holder.root.context),
            dpToPx(10, holder.root.context)
        )

        holder.itemView.setOnClickListener {
            // Clicking this row goes to the host Activity interface instead of onTagClicked.
            view.addCustomTag()
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Filtering always starts from the full items list, so each query replaces the last
             * one. A null or empty query returns every item. Otherwise the match is a
             * case-insensitive substring under the default locale, for example "ART" matches "Art
             * history", and tags with null text never match.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val charString = charSequence?.toString() ?: ""
                val filtered = if (charString.isEmpty()) {
                    items
                } else {
                    items.filter { item ->
                        item.text?.lowercase(Locale.getDefault())
                            ?.contains(charString.lowercase(Locale.getDefault())) ?: false
                    }
                }

                return FilterResults().also {
                    it.values = filtered
                    it.count = filtered.size
                }
            }

            /**
             * If results is null, filteredItems is left unchanged and only the redraw runs. A
             * values object that is not a List gives an empty list.
             */
            override fun publishResults(charSequence: CharSequence?, results: FilterResults?) {
                results?.run {
                    filteredItems = values as? List<Tag> ?: listOf()
                    view.updateFilteredListOnState(filteredItems)
                }
                notifyDataSetChanged()
            }
        }
    }

    class TagViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView = view.findViewById<View>(R.id.txt_tag_text) as TextView
        val imageView = view.findViewById<View>(R.id.txt_tag_icon) as TextView
        val root = view.findViewById<View>(R.id.tag_root) as LinearLayout
    }

    class DiffCallback(
        private val oldList: List<Tag>,
        private val newList: List<Tag>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Item identity uses Tag's own equality.
         */
        override fun areItemsTheSame(oldIndex: Int, newIndex: Int): Boolean {
            val oldTag = oldList[oldIndex]
            val newTag = newList[newIndex]
            return oldTag == newTag
        }

        override fun areContentsTheSame(oldIndex: Int, newIndex: Int): Boolean {
            val oldTag = oldList[oldIndex]
            val newTag = newList[newIndex]
            // Only userId and text are compared, so a change in selection state counts as a
            // content change.
            return oldTag.userId == newTag.userId && oldTag.text == newTag.text
        }

    }

}
