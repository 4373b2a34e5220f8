/*
 * Feeds a RecyclerView with rows for new matches and notes, optionally headed by a blurred tile
 * that counts who liked the user. When seeWhoLikedMe is non-null the tile sits at position 0 and
 * every list row shifts down by one; getItemViewType, getItemCount and onBindViewHolder all apply
 * this same offset. Each connection row loads its first photo and draws a ring from how long ago
 * its sort date was, within a 168-hour window. Taps are passed to the Host, and the tile can also
 * show a coachmark tooltip that depends on two preference flags.
 */
package com.prilaren.chat.adapters

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.prilaren.R
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.chat.views.TimerCircle
import com.prilaren.dataobjects.ConnectionProfile
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.dataobjects.NoteProfile
import com.prilaren.getLikedMeCounterText
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.ui.BlurTransformation
import com.prilaren.helper.mutualcommonandnetworking.ui.Tooltip
import com.prilaren.helper.mutualcommonandnetworking.ui.showTooltip
import com.prilaren.helper.mutualcommonandnetworking.utils.getBestUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.getSmallestUrl
import com.prilaren.ui.SeeWhoLikedMe
import com.prilaren.ui.TopCropCircularImageView
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.overlay.BalloonOverlayCircle
import de.hdodenhof.circleimageview.CircleImageView
import timber.log.Timber
import java.util.Date
import java.util.concurrent.TimeUnit

class NewMatchAdapter(private val context: Context, private val frag: Host,private val pref:SharedPreferences) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** The screen that shows the new matches: the chat tab (ChatListFragment) or the other version's chat list. */
    interface Host {
        /**
         * Read when the tile is tapped; while it is null, tapping the tile does nothing.
         */
        val premiumBalanceModel: PremiumBalanceModel?
        fun openSeeWhoLikesMe()
        fun openPaywall()
        fun openNewMatchChat(match: MatchProfile, isNewMatch: Boolean = false)
        fun openNoteInMain(noteProfile: NoteProfile)
    }
    /**
     * Passed to the coachmark tooltip as its dismiss listener; it must be set before the tile is
     * bound for the tooltip to receive it.
     */
    var onDismissCoachmarkListener: (() -> Unit)? = null

    companion object {
        const val SEE_WHO_LIKED_ME = 0
        const val NEW_MATCH = 1
        const val NOTE = 2
    }

    var seeWhoLikedMe: SeeWhoLikedMe? = null
        set(value) {
            // A first non-null assignment inserts the header at row 0 and a null one removes it;
            // later assignments only rebind row 0.
            val modelWasNull = (field == null)
            field = value
            if (value == null) { if (!modelWasNull) notifyItemRemoved(0) } else if (modelWasNull) notifyItemInserted(0) else notifyItemChanged(0)
        }
    /**
     * Assigning a new list redraws every row, including the tile, because no finer change is
     * reported.
     */
    var list: List<ConnectionProfile> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && seeWhoLikedMe != null) {
            SEE_WHO_LIKED_ME
        } else { // if there's see who liked me we should return list[position - 1] else list[position]
            val listPosition = if (seeWhoLikedMe != null) position - 1 else position
            // Any profile that is not a MatchProfile gets the note layout, and tapping it later
            // casts it to NoteProfile.
            if (list[listPosition] is MatchProfile) {
                NEW_MATCH
            } else {
                NOTE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SEE_WHO_LIKED_ME -> {
                SeeWhoLikesMeViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.see_who_likes_me_button, parent, false)

                )}
            // Both row types share ConnectionViewHolder, so item_new_note and item_new_match must
            // each contain imgProfile, txtName and a TimerCircle with id timer_img.
            NOTE -> {
                ConnectionViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.item_new_note, parent, false)

                )}
            else -> {
                ConnectionViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.item_new_match, parent, false)

                )
            }
        }
    }

    override fun getItemCount(): Int {
        var count = list.size
        if (seeWhoLikedMe != null) {
            count++
        }
        return count
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        seeWhoLikedMe?.let {
            if (position == 0) {
                // This cast works only because getItemViewType gives SEE_WHO_LIKED_ME to position
                // 0 whenever the tile exists.
                val seeWhoLikesMeHolder = holder as SeeWhoLikesMeViewHolder
                bindSeeWhoLikesMeItem(seeWhoLikesMeHolder, it)
            } else {
                val match = list[position - 1]
                if (holder is ConnectionViewHolder) {
                    bindConnectionItem(
                        holder,
                        match
                    )
                }
            }
        } ?: run {
            val match = list[position]
            if (holder is ConnectionViewHolder) {
                bindConnectionItem(
                    holder,
                    match
                )
            }
        }
    }

    private fun bindSeeWhoLikesMeItem(
        holder: SeeWhoLikesMeViewHolder,
        match: SeeWhoLikedMe
    ) {
        match.photo?.let {
            // The smallest image is preferred because it is blurred anyway; the best URL is used
            // only when no small one exists.
            val url = it.getSmallestUrl() ?: it.getBestUrl()
            Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(BlurTransformation(10))).into(holder.imgProfile)
        }
        holder.likedMeCounter.text = getLikedMeCounterText(match.likedMeCount)
        holder.root.setOnClickListener {
            // Any enabled value other than true, including null, opens the paywall.
            frag.premiumBalanceModel?.let {
                if (it.enabled == true) {
                    frag.openSeeWhoLikesMe()
                } else {
                    frag.openPaywall()
                }
            }
        }
        val tutorialsharedPreferences = context.getSharedPreferences("tutorial",Context.MODE_PRIVATE)
        // The tooltip shows only when coach marks are on in the injected prefs and the "fast" flag
        // in the "tutorial" file is not set. The check runs on every bind, so each rebind that
        // meets it posts another tooltip request.
        if(pref.getBoolean( "coach_marks_enabled",false) && !tutorialsharedPreferences.getBoolean( "fast",false)){
            // Posting the request with a 500 ms delay lets it run after the current bind has
            // returned.
            holder.pinkRing.postDelayed({
                holder.pinkRing.showTooltip(
                    Tooltip("match_coachmark", holder.root.context.resources.getString(R.string.match_info_hint)),
                    BalloonOverlayCircle(144f),
                    ArrowOrientation.TOP,
                    onDismissListener = onDismissCoachmarkListener
                )
            }, 500)
        }
    }

    private fun bindConnectionItem(holder: ConnectionViewHolder, match: ConnectionProfile?) {
        match?.let {
            val date = match.sortByDate
            // hours left of the 168-hour window since the sort date
            val hours = 168 - TimeUnit.MILLISECONDS.toHours(Date().time - date.time)
            // This turns the remaining hours back into elapsed hours, 42 in the example.
            val timer = 168 - hours.toInt()
            val degreesPerHour = 360f / 168
            // With 42 elapsed hours, each hour is 360/168 ≈ 2.14°, so the start angle is -90 + 90
            // = 0 and the sweep is 360 - 90 = 270. At zero elapsed hours the arc is a full 360°
            // starting from -90.
            val startAngle = -90 + (degreesPerHour * timer)
            val sweepAngle = 360 - (degreesPerHour * timer)
            holder.timer.setAttributes(startAngle, sweepAngle)
            Timber.d("onResponse: time:$hours")
            if (!match.photos.isNullOrEmpty()) {
                // Uses the thumbnail of the first photo and falls back to its HD URL; when there
                // are no photos, no image is loaded.
                val photoUrl = match.photos?.first()?.urlThumbnail ?: match.photos?.first()?.urlHd
                Glide.with(context).load(photoUrl).into(holder.imgProfile)
            }

            // Setting the text on every bind also clears a name left over from a recycled row.
            holder.txtName.text = match.firstName ?: ""

            holder.root.setOnClickListener {
                if (match is MatchProfile) { frag.openNewMatchChat(match, true) }
                else {
                    Analytics.track("note_tapped_on_in_chat", AnalyticsTrackerSelector.FIREBASE)
                    frag.openNoteInMain(match as NoteProfile)
                }
            }
        }
    }



    private fun TimerCircle.setAttributes(startAngle: Float, sweepAngle: Float) {
        this.startAngle = startAngle
        this.sweepAngle = sweepAngle
        // Invalidating forces the ring to redraw with the new angles.
        invalidate()
    }


    inner class SeeWhoLikesMeViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
        /**
         * In this layout timer_img is a plain image view; the tooltip is anchored to it.
         */
        val pinkRing: AppCompatImageView = itemView.findViewById(R.id.timer_img)
        val imgProfile: CircleImageView = itemView.findViewById(R.id.imgProfile)
        val likedMeCounter: TextView = itemView.findViewById(R.id.seeWhoLikedMeCounter)
    }

    inner class ConnectionViewHolder(val root: View) :
            RecyclerView.ViewHolder(root) {
        val imgProfile: TopCropCircularImageView = itemView.findViewById(R.id.imgProfile)
        val txtName: TextView = itemView.findViewById(R.id.txtName)
        /**
         * The same id here must be a TimerCircle, because setAttributes writes its angles.
         */
        val timer: TimerCircle = itemView.findViewById(R.id.timer_img)
    }

}
