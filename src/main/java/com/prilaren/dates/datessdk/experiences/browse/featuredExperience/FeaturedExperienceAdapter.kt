/*
 * Feeds a RecyclerView with featured experiences plus one promotional ad fixed at adapter position
 * 1, and drives an automatic scroll through them. Experiences are bound through the shared
 * bindExperience helper. The ad's image and click action are chosen from currentAdType,
 * featuredDateSlot and configFile each time position 1 is rebound. Attaching to a RecyclerView
 * starts a self-rescheduling 4.5-second scroll loop on a main-looper Handler and registers a
 * visibility listener, and detaching cancels both. Bound item views are mapped to list indexes so
 * that visibility callbacks can report each experience's view once through
 * boostedDateViewCompletion.
 */
package com.prilaren.dates.datessdk.experiences.browse.featuredExperience

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prilaren.dates.datessdk.DatePreviewTypes
import com.prilaren.dates.datessdk.R
import com.prilaren.dates.datessdk.bindExperience
import com.prilaren.dates.datessdk.constructPromoLinkAndShare
import com.prilaren.dates.datessdk.handleExperienceQuantity
import com.prilaren.dates.datessdk.experiences.browse.ExperiencePagedAdapter
import com.prilaren.dates.datessdk.experiences.browse.FeaturedQuantityInteractor
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.BoostDateViewBody
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.FeaturedDateSlot
import com.prilaren.dates.datessdk.experiences.viewTracking.VisibilityTracker
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.interactors.ConfigFile
import com.prilaren.helper.mutualcommonandnetworking.ui.MyLinearLayoutManager
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringFromDate
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl
import java.util.Date
import java.util.WeakHashMap

class FeaturedExperienceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replacing the list rebinds every row, including the ad. The item count is always one more
     * than the list's size.
     */
    var list: List<ExperienceModel> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Passed both to bindExperience and into each reported BoostDateViewBody.
     */
    var source: String = ""
    var openFullDetailCompletion: ((experienceId: String, experience: ExperienceModel?, chatMatchId: String?, chatName: String?, chatPhotoUrl: String?) -> Unit)? =
        null
    var boostDateClickCompletion: ((boostOrderId: String, source: String, position: Int) -> Unit)? =
        null

    var loadTimeStamp: Date? = null
    var featuredDateQuantityInteractor: FeaturedQuantityInteractor? = null
    var shareDatesCompletion: (() -> Unit)? = null
    var openUrlFailCompletion: (() -> Unit)? = null
    var boostedDateViewCompletion: ((body: BoostDateViewBody) -> Unit)? = null
    var shareChatName: String? = null
    var shareChatPhotoUrl: String? = null
    var shareChatMatchId: String? = null

    /**
     * Holds only the most recently created auto-scroll Handler, and turnOffAutoScroll cancels
     * callbacks on this instance alone.
     */
    var handler: Handler? = null
    /**
     * Maps each bound item view to its index in list, not its adapter position. A recycled view's
     * entry is overwritten on rebind, and the weak keys let discarded views drop out.
     */
    private val viewPositionMap = WeakHashMap<View, Int>()
    var visibilityTracker: VisibilityTracker? = null
    /**
     * Experiences whose view has already been reported. It is compared against list to decide when
     * tracking can stop.
     */
    var trackedFeaturedDates: ArrayList<ExperienceModel> = arrayListOf()
    /**
     * Must be assigned before the ad row is bound with the INSTAGRAM type, or before its
     * featured-slot click fires; otherwise reading it throws.
     */
    lateinit var configFile: ConfigFile
    /**
     * Starts as SHARE and is flipped by the auto-scroll each time it wraps back to the start.
     */
    var currentAdType: AdTypes = AdTypes.SHARE

    enum class AdTypes {
        SHARE,
        INSTAGRAM
    }

    /**
     * Passed to constructPromoLinkAndShare when the featured slot ad is clicked.
     */
    var promoCode = ""
    /**
     * When null, the SHARE ad shows the built-in share image. Otherwise its image is loaded from
     * imageUrl, and a click shares a promo link.
     */
    var featuredDateSlot: FeaturedDateSlot? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // The view type is a layout resource id, so it also names the layout to inflate. Any other
        // type gets the ad holder.
        return if (viewType == R.layout.list_item_featured_experience) {
            ExperiencePagedAdapter.ExperienceViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_featured_experience, parent, false)
            )
        } else {
            InstagramAdViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_dates_instagram_ad, parent, false)
            )
        }
    }

    override fun getItemCount(): Int {
        // Adds one row for the ad. With an empty list this is 1, and position 0 is a featured row
        // that binds nothing because the size check in onBindViewHolder fails.
        return list.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Example with three experiences: positions 0, 2 and 3 are featured rows showing list
        // indexes 0, 1 and 2, and position 1 is the ad. With a single experience the ad is the
        // last row.
        return if (position == 1) {
            R.layout.list_item_dates_instagram_ad
        } else {
            R.layout.list_item_featured_experience
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The ad row is skipped here. Its content is only set in the payload overload below.
        if (holder !is InstagramAdViewHolder) {

            // The ad occupies position 1, so every later item is shifted by one
            val selectedPosition = if (position >= 1) position - 1 else position

            // Guards against positions past the end of list, such as position 0 when list is
            // empty.
            if (selectedPosition <= list.size - 1) {

                val experience = list[selectedPosition]

                bindExperience(
                    DatePreviewTypes.FEATURED_NORMAL,
                    experience,
                    holder as ExperiencePagedAdapter.ExperienceViewHolder,
                    position,
                    loadTimeStamp = loadTimeStamp,
                    source = source,
                    shareChatMatchId = shareChatMatchId,
                    shareChatName = shareChatName,
                    shareChatPhotoUrl = shareChatPhotoUrl,
                    openFullDetailCompletion = openFullDetailCompletion,
                    boostDateClickCompletion = boostDateClickCompletion,
                    featuredQuantityInteractor = featuredDateQuantityInteractor
                )
                // Stored before the view is registered with the tracker, so a visibility callback
                // for this view can find its index.
                viewPositionMap[holder.itemView] = selectedPosition
                visibilityTracker?.addView(holder.itemView, 100)
            }
        }

    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (holder !is InstagramAdViewHolder) {
            // A full bind goes through super, which calls the two-argument overload above.
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads)
            } else {
                val selectedPosition = if (position >= 1) position - 1 else position
                for (payload in payloads) {
                    // Only the quantity_updated payload is handled; it refreshes the quantity
                    // display without a full rebind. Other payloads are ignored.
                    if (payload == "quantity_updated")
                        handleExperienceQuantity(
                            list[selectedPosition],
                            holder as ExperiencePagedAdapter.ExperienceViewHolder,
                            DatePreviewTypes.FEATURED_NORMAL
                        )
                }
            }
        } else {

            // The auto-scroll rebinds this row through notifyItemChanged(1), so the image and
            // click listener follow the current ad type.
            if (currentAdType == AdTypes.INSTAGRAM) {
                holder.ad.setImageDrawable(
                    ContextCompat.getDrawable(
                        holder.ad.context,
                        R.drawable.dates_instagram_ad
                    )
                )

                // The host value picks which of the two profile pages the click opens.
                if (configFile.HOST_FOR_DEEP_LINKS == "app.example") {
                    holder.ad.setOnClickListener {
                        val openUrlSuccess = openUrl(
                            holder.ad.context,
                            "https://www.instagram.com/example_app/",
                            "instagram_visited_from_dates"
                        )
                        // A failure to open the URL is passed to the host through
                        // openUrlFailCompletion.
                        if (!openUrlSuccess) {
                            showCantOpenLinkError()
                        }
                    }
                } else {
                    holder.ad.setOnClickListener {
                        val openUrlSuccess = openUrl(
                            holder.ad.context,
                            "https://www.instagram.com/example_account",
                            "instagram_visited_from_dates"
                        )
                        if (!openUrlSuccess) {
                            showCantOpenLinkError()
                        }
                    }
                }
            } else {
                if (featuredDateSlot == null) {
                    holder.ad.setImageDrawable(
                        ContextCompat.getDrawable(
                            holder.ad.context,
                            R.drawable.share_dates_ad
                        )
                    )
                    holder.ad.setOnClickListener {
                        shareDatesCompletion?.invoke()

                    }
                } else {

                    // The featured slot image replaces the built-in share image.
                    Glide.with(holder.root.context).load(featuredDateSlot!!.imageUrl)
                        .into(holder.ad)

                    holder.ad.setOnClickListener {

                        Analytics.track("dates_featured_slot_clicked")

                        // On success the generated text is offered in the system share chooser as
                        // plain text. On failure the message passed back is shown as a long toast.
                        constructPromoLinkAndShare(promoCode,
                            holder.root.context.resources,
                            configFile.APPLICATION_ID,
                            successHandler = {
                                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                                    type = "text/plain"
                                    putExtra(Intent.EXTRA_TEXT, it)
                                }
                                holder.root.context.startActivity(
                                    Intent.createChooser(
                                        shareIntent,
                                        holder.root.context.getString(R.string.share_promo_code)
                                    )
                                )
                            },
                            failHandler = {
                                Toast.makeText(holder.root.context, it, Toast.LENGTH_LONG).show()
                            })

                    }

                }
            }
        }
    }

    private fun showCantOpenLinkError() {

        openUrlFailCompletion?.invoke()
    }

    class InstagramAdViewHolder(var root: View) :
        RecyclerView.ViewHolder(root) {
        val ad: AppCompatImageView = root.findViewById<View>(R.id.instagram_ad) as AppCompatImageView
    }

    /**
     * Schedules one scroll step, and that step schedules the next one. This loop runs until
     * turnOffAutoScroll is called or the adapter is no longer attached.
     */
    private fun turnOnAutoScroll(recyclerView: RecyclerView) {
        // A scroll already running is left alone. The next tick is then retried after the usual
        // delay.
        if (recyclerView.isAnimating) {
            val retryHandler = handler ?: Handler(Looper.getMainLooper())
            handler = retryHandler
            retryHandler.postDelayed({ turnOnAutoScroll(recyclerView) }, 4500)
            return
        }

        // Without a MyLinearLayoutManager the loop ends here and no scroll is scheduled.
        val myLinearLayoutManager: MyLinearLayoutManager =
            recyclerView.layoutManager as? MyLinearLayoutManager ?: return

        handler = null

        // Advances one item every 4.5 seconds; on wrap-around the ad type is toggled
        handler = Handler(Looper.getMainLooper()).apply {
            postDelayed({
                val currentVisiblePosition = myLinearLayoutManager.findFirstVisibleItemPosition()

                val adapter = recyclerView.adapter

                if (adapter != null) {
                    val newPosition = run {
                        // Wrap-around example: with three experiences itemCount is 4. When the
                        // first visible position is 3, the scroll returns to 0 and the ad type
                        // flips; when it is 1, the scroll moves to 2.
                        if (currentVisiblePosition == adapter.itemCount - 1) {
                            if (currentAdType == AdTypes.INSTAGRAM) {
                                currentAdType = AdTypes.SHARE
                                notifyItemChanged(1)
                            } else {
                                currentAdType = AdTypes.INSTAGRAM
                                notifyItemChanged(1)
                            }
                            0
                        } else {
                            currentVisiblePosition + 1
                        }
                    }

                    recyclerView.smoothScrollToPosition(newPosition)
                    // Each tick replaces handler with a new instance, so turnOffAutoScroll only
                    // needs to clear the latest one.
                    turnOnAutoScroll(recyclerView)
                }

            }, 4500)
        }

    }

    fun turnOffAutoScroll() {
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        turnOnAutoScroll(recyclerView)
        // Only visible views are handled, and only those registered in onBindViewHolder have an
        // index to report.
        visibilityTracker?.setVisibilityTrackerListener(object :
            VisibilityTracker.VisibilityTrackerListener {
            override fun onVisibilityChanged(visibleViews: List<View>?, invisibleViews: List<View>?) {
                visibleViews?.let {
                    handleVisibleViews(it)
                }
            }
        })
    }


    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Cancels the pending scroll step and drops the visibility listener, undoing what
        // onAttachedToRecyclerView set up.
        turnOffAutoScroll()
        visibilityTracker?.removeVisibilityTrackerListener()
    }

    private fun handleVisibleViews(visibleViews: List<View>) {

        visibleViews.forEach {

            // Views with no entry are skipped. The ad row is never registered with the tracker, so
            // it never has one.
            viewPositionMap[it]?.let { listIndex ->

                if (list.isNotEmpty() && listIndex <= list.size - 1) {

                    val experience = list[listIndex]

                    // Once every featured date has been reported, tracking stops
                    if (trackedFeaturedDates.sortedBy { it.experienceId } != list.sortedBy { it.experienceId }) {
                        if (!trackedFeaturedDates.contains(experience)) {
                            // Reported at most once per experience, because it is guarded by the
                            // contains check and the add below. boostOrderId is empty when there is
                            // no active boost.
                            boostedDateViewCompletion?.invoke(
                                BoostDateViewBody(
                                    boostOrderId = experience.activeBoost?.boostOrderId ?: "",
                                    source = source,
                                    position = listIndex,
                                    viewedAt = getStringFromDate(Date())
                                )
                            )
                        }
                    } else {
                        // Reached when the sorted tracked list equals the sorted list under
                        // equals. The listener stays removed until the adapter is attached again.
                        visibilityTracker?.removeVisibilityTrackerListener()
                    }


                    // Added after the report, so the contains check above only sees it on later
                    // callbacks. Duplicates are never added.
                    if (!trackedFeaturedDates.contains(experience)) {
                        trackedFeaturedDates.add(experience)
                    }
                }
            }

        }


    }
}
