/*
 * Shows a horizontal carousel of featured experiences and moves it forward on its own every 3.5
 * seconds while the adapter is attached to a RecyclerView. Rows are bound through bindExperience,
 * and list, source, the click callback and loadTimeStamp are read at bind time. The auto-scroll
 * loop uses the main-looper Handler kept in the handler field, so turnOffAutoScroll on detach can
 * cancel whatever that handler has pending.
 */
package com.prilaren.experiences.browse.featuredExperience

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prilaren.R
import com.prilaren.dates.datessdk.bindExperience
import com.prilaren.experiences.browse.ExperienceAdapter.ExperienceViewHolder
import com.prilaren.experiences.supportingFiles.dataObjects.BoostDateViewBody
import com.prilaren.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.ui.MyLinearLayoutManager
import java.util.Date

class FeaturedExperienceAdapter: RecyclerView.Adapter<ExperienceViewHolder>() {

    var list: List<ExperienceModel> = listOf()
        set(value) {
            field = value
            // Replacing the list redraws every row, not only the rows that changed.
            notifyDataSetChanged()
        }

    var boostDateClickCompletion: ((boostOrderId : String, source : String, position : Int) -> Unit)? = null
    var boostedDateViewCompletion: ((BoostDateViewBody) -> Unit)? = null
    var scrollListener: RecyclerView.OnScrollListener? = null

    var loadTimeStamp: Date? = null

    var handler: Handler? = null

    override fun getItemCount(): Int = list.size

    var source : String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExperienceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_featured_experience, parent, false)
        return ExperienceViewHolder(view)
    }

    override fun onBindViewHolder(holder: ExperienceViewHolder, position: Int) {
        val experience = list[position]
        // The featured layout id is passed along with the holder, so the shared binder can tell
        // these rows apart from other lists.
        bindExperience(R.layout.list_item_featured_experience, experience, holder, position, source, boostDateClickCompletion, loadTimeStamp = loadTimeStamp)
    }

    // Advances to the next item every 3.5 seconds, wrapping back to the first one after the last.
    private fun turnOnAutoScroll(recyclerView: RecyclerView) {
        // If the view is animating, the next tick is retried after the usual delay.
        if(recyclerView.isAnimating.not()) {
            (recyclerView.layoutManager as? MyLinearLayoutManager)?.let { lManager ->
                handler = null
                // Each tick stores its new Handler in the field, so turnOffAutoScroll reaches the
                // most recent one.
                handler = Handler(Looper.getMainLooper())
                handler?.postDelayed(object : Runnable {
                    override fun run() {
                        // With 4 items, a first visible position of 3 wraps to 0 and a position of
                        // 1 goes to 2. If the adapter is null, run returns without rescheduling,
                        // which ends the loop.
                        val itemPosition = if (lManager.findFirstVisibleItemPosition() == (recyclerView.adapter?.let { it.itemCount - 1 } ?: return)) {
                            0
                        } else {
                            lManager.findFirstVisibleItemPosition() + 1
                        }
                        recyclerView.smoothScrollToPosition(itemPosition)
                        // Rescheduling from inside the tick keeps the loop going until the
                        // handler's callbacks are removed.
                        turnOnAutoScroll(recyclerView)
                    }
                }, 3500)
            }
        } else {
            // An existing handler is reused, and a new one is made only when the field is null.
            handler = handler ?: Handler(Looper.getMainLooper())
            handler?.postDelayed({ turnOnAutoScroll(recyclerView) }, 3500)
        }
    }

    private fun turnOffAutoScroll() {
        // A null token removes every pending callback and message on the current handler.
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        turnOnAutoScroll(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        turnOffAutoScroll()
    }
}
