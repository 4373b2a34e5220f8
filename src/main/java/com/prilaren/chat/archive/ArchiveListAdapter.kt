/*
 * RecyclerView adapter for the archive, which mixes match conversations and expired notes in one
 * list. The search filter only stores the query text. Item count, view type and binding all read
 * the computed shown list, so adapter positions always refer to filtered rows. Match rows bind
 * swipe actions keyed by match id and send taps to the Activity callbacks. Note rows load a photo
 * with Glide and log an analytics event when tapped.
 */
package com.prilaren.chat.archive

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.prilaren.R
import com.prilaren.bindMatch
import com.prilaren.chat.views.ConversationViewHolder
import com.prilaren.chat.views.ExpiredNoteViewHolder
import com.prilaren.chat.views.ListViewHolder
import com.prilaren.dataobjects.ConnectionProfile
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.dataobjects.NoteProfile
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import timber.log.Timber
import javax.inject.Inject

class ArchiveListAdapter @Inject constructor(private var view: Activity) :
    RecyclerView.Adapter<ListViewHolder>(), Filterable {

    /**
     * To refresh the rows, assign a new list; the setter then redraws everything with
     * notifyDataSetChanged.
     */
    var list: List<ConnectionProfile> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** The rows shown: those of [list] whose first name holds the archive screen's search text (all while it is empty). */
    private val shown get() = if (query.isEmpty()) list else list.filter { it.firstName.orEmpty().contains(query, ignoreCase = true) }
    /**
     * Starts empty, so every row is shown until the filter publishes a query.
     */
    private var query: CharSequence = ""

    /**
     * Passed unchanged to the top-level bindMatch, so set it before rows are bound.
     */
    var signedInUserId: String = ""
    /**
     * Stores each SwipeRevealLayout's open or closed state by match id, so a recycled view does
     * not keep the swipe state of another row.
     */
    private val viewBinderHelper = ViewBinderHelper()

    /**
     * ArchiveFragment implements this interface (see ArchiveFragmentModule), and the row click
     * listeners call it.
     */
    interface Activity {
        fun openNoteInMain(noteProfile: NoteProfile)
        fun report(id: String)
        fun unmatch(id: String)
        fun openIndividualConversation(match: MatchProfile)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        // The view type is the layout resource id returned by getItemViewType, so any other value
        // throws.
        val itemView = when (viewType) {
            R.layout.item_expired_note -> LayoutInflater.from(parent.context)
                .inflate(R.layout.item_expired_note, parent, false)
            R.layout.item_match_conversation -> LayoutInflater.from(parent.context)
                .inflate(R.layout.item_match_conversation, parent, false)
            else -> throw IllegalStateException("Invalid resource ID")
        }
        return when (viewType) {
            R.layout.item_expired_note -> ExpiredNoteViewHolder(itemView)
            R.layout.item_match_conversation -> ConversationViewHolder(itemView)
            else -> throw IllegalStateException("Invalid resource ID")
        }
    }

    override fun getItemCount(): Int {
        // Counts filtered rows, not the full list, and recomputes the filter on each call.
        return shown.size
    }

    /** The archive screen's search: the text is taken on the UI thread, and [shown] narrows the rows by it. */
    override fun getFilter(): Filter = object : Filter() {
        // Does no background work and returns empty results. publishResults runs on the UI thread
        // and stores the constraint, and a null constraint resets to showing all rows.
        override fun performFiltering(constraint: CharSequence?) = FilterResults()
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            query = constraint ?: ""
            notifyDataSetChanged()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any item that is not a MatchProfile gets the expired-note layout, but onBindViewHolder
        // binds only NoteProfile items there.
        return when (shown[position]) {
            is MatchProfile -> R.layout.item_match_conversation
            else -> R.layout.item_expired_note
        }
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val item = shown[position]
        when (item) {
            // Loader placeholder rows are left unbound
            is MatchProfile -> if (item.firstName != "chat_list_loader") {
                // This cast holds because getItemViewType gave MatchProfile rows the conversation
                // layout.
                bindMatch(item, holder as ConversationViewHolder)
            }
            is NoteProfile -> bindNote(item, holder as ExpiredNoteViewHolder)
        }
    }

    private fun bindMatch(match: MatchProfile, holder: ConversationViewHolder) {
        Timber.d("Bind Conversation: ${match.firstName}  ${match.id}")
        // A pinned match shows the unpin icon and text plus the favorite marker. An unpinned match
        // shows pin and hides the marker.
        if (match.isFavorite) {
            holder.swipeFavoriteImageView.setImageDrawable(ContextCompat.getDrawable(holder.root.context, R.drawable.swipe_unpin_icon))
            holder.swipeFavoriteTextView.text = holder.root.context.resources.getString(R.string.chat_unpin)
            holder.favorite.visibility = View.VISIBLE
        } else {
            holder.swipeFavoriteImageView.setImageDrawable(ContextCompat.getDrawable(holder.root.context, R.drawable.swipe_favorite_icon))
            holder.swipeFavoriteTextView.text = holder.root.context.resources.getString(R.string.chat_pin)
            holder.favorite.visibility = View.GONE
        }
        // Binding and then closing by id makes every rebind show the row closed, even if it was
        // swiped open before.
        viewBinderHelper.bind(holder.swipeRevealLayout, match.id)
        viewBinderHelper.closeLayout(match.id)
        holder.swipeReportLayout.setOnClickListener { view.report(match.id) }
        holder.swipeDeleteLayout.setOnClickListener { view.unmatch(match.id) }
        // The favorite swipe action is hidden here, so pin state is shown but cannot be changed
        // from this list.
        holder.swipeFavoriteLayout.visibility = View.GONE

        val context = holder.root.context
        // This calls the top-level com.prilaren.bindMatch with a context argument, not this
        // private method.
        bindMatch(context, match, holder, signedInUserId)
        holder.container.setOnClickListener { view.openIndividualConversation(match) }
    }

    private fun bindNote(note: NoteProfile, holder: ExpiredNoteViewHolder) {
        val context = holder.root.context
        Timber.d("Bind Note: ${note.firstName}  ${note.connectionId}")
        holder.imgProfile.run {
            // With no photos the image is cleared, so a recycled view does not keep the previous
            // row's picture.
            if (note.photos.isNullOrEmpty()) {
                setImageDrawable(null)
            } else {
                // The first photo's thumbnail is preferred, and its HD URL is used only when the
                // thumbnail is null.
                var url = note.photos.first().urlThumbnail
                if (url == null) {
                    url = note.photos.first().urlHd
                }
                Glide.with(context).load(url).into(this)
            }
        }
        // Only the exact string "male" picks the "he" wording. Any other value, including null,
        // picks "she".
        if(note.gender == "male") {
            holder.label.text = holder.root.context.getString(R.string.admirers_sent_note, holder.root.context.getString(R.string.general_he))
        }
        else {
            holder.label.text = holder.root.context.getString(R.string.admirers_sent_note, holder.root.context.getString(R.string.general_she))
        }
        holder.txtName.text = note.firstName ?: ""
        holder.root.setOnClickListener {
            Analytics.track("note_tapped_on_in_archive", AnalyticsTrackerSelector.FIREBASE)
            view.openNoteInMain(note)
        }
    }
}
