/*
 * Shows a vertical list whose rows are either a category, with its own nested horizontal list of
 * experiences, or a single featured experience in a small or large layout. Each row's isFeatured
 * flag picks the layout, while binding branches on whether the row has a category. The owner sets
 * the callbacks and share-chat fields on this adapter, and they are copied into bindExperience or
 * into each nested ExperiencePagedAdapter at bind time, so they must be set before rows bind.
 * Featured rows are registered with featuredVisibilityTracker, and the listener installed on
 * attach reports each featured date's first sighting through boostedDateViewCompletion.
 */
package com.prilaren.dates.datessdk.experiences.browse.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.paging.PagedList
import androidx.paging.PositionalDataSource
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.prilaren.dates.datessdk.DatePreviewTypes
import com.prilaren.dates.datessdk.R
import com.prilaren.dates.datessdk.experiences.browse.CategoryQuantityInteractor
import com.prilaren.dates.datessdk.experiences.browse.ExperiencePagedAdapter
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.BoostDateViewBody
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceCategoryWithExperiencesListModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperiencesIsFeatured
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.TrackDateViewBody
import com.prilaren.dates.datessdk.experiences.viewTracking.VisibilityTracker
import com.prilaren.dates.datessdk.handleExperienceQuantity
import com.prilaren.dates.datessdk.bindExperience
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringFromDate
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import java.util.Date
import java.util.WeakHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The view host opens the full category screen when a row's view-all control is tapped.
 */
class CategoriesAndFeaturedExperiencesAdapter(
    val view: CategoriesSectionAdapter.Fragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemViewType returns these codes, and both onCreateViewHolder and the payload bind switch
     * on them; the two featured types share one holder class and differ only in layout.
     */
    companion object {
        const val TYPE_CATEGORY = 0
        const val TYPE_SMALL_FEATURED = 1
        const val TYPE_BIG_FEATURED = 2
    }

    /**
     * Only assigning a new list runs this setter; changing the current list in place neither
     * redraws rows nor rebuilds featuredCategoryDates.
     */
    var list = ArrayList<ExperienceCategoryWithExperiencesListModel>()
        set(value) {
            field = value
            notifyDataSetChanged()
            // Each assignment rebuilds featuredCategoryDates from the new list, which
            // handleFeaturedVisibleViews compares against.
            featuredCategoryDates.clear()
            for(item in value) {
                if(item.isFeatured == ExperiencesIsFeatured.IS_BIG_FEATURED || item.isFeatured == ExperiencesIsFeatured.IS_SMALL_FEATURED) {
                    // A featured row shows only its first experience, so that experience alone
                    // stands for the row; every featured row is expected to carry at least one
                    // experience.
                    featuredCategoryDates.add(item.experiencesList[0])
                }
            }
        }

    /**
     * Passed unchanged to bindExperience and to every nested adapter built in bindCategory.
     */
    var loadTimeStamp: Date? = null

    var categoryQuantityInteractor: CategoryQuantityInteractor? = null

    var openFullDetailCompletion: ((String, ExperienceModel?, String?, String?, String?) -> Unit)? = null

    var shareChatMatchId: String? = null
    var shareChatName: String? = null
    var shareChatPhotoUrl: String? = null

    var boostDateClickCompletion: ((String, String, Int) -> Unit)? = null
    var boostedDateViewCompletion: ((BoostDateViewBody) -> Unit)? = null

    var trackDateClickCompletion: ((String, Int) -> Unit)? = null
    var trackDateViewCompletion: ((TrackDateViewBody) -> Unit)? = null

    var featuredVisibilityTracker: VisibilityTracker? = null

    var featuredCategoryDates = ArrayList<ExperienceModel>()
    /**
     * Holds featured dates already seen by the tracker; this adapter only ever adds to it, so a
     * date seen under an earlier list still counts as seen later.
     */
    var trackedFeaturedCategoryDates = ArrayList<ExperienceModel>()

    /**
     * When this is set, each category row's nested adapter gets its own VisibilityTracker built
     * from this fragment; when it is null, no tracker is assigned.
     */
    var fragment: Fragment? = null

    /**
     * Turns the views that visibility callbacks deliver back into row positions; the weak keys let
     * an entry go once its view is garbage collected.
     */
    private val featuredViewPositionMap = WeakHashMap<View, Int>()

    override fun onAttachedToRecyclerView(recyclerView: androidx.recyclerview.widget.RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // The listener is installed only here, so featuredVisibilityTracker must be set before the
        // adapter is attached, or it never reports. Invisible views are ignored.
        featuredVisibilityTracker?.visibilityTrackerListener = (object : VisibilityTracker.VisibilityTrackerListener {
            override fun onVisibilityChanged(
                visibleViews: List<View>?,
                invisibleViews: List<View>?
            ) {
                visibleViews?.let {
                    handleFeaturedVisibleViews(it)
                }
            }
        })

    }

    override fun onDetachedFromRecyclerView(recyclerView: androidx.recyclerview.widget.RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)

        // Stops featured reporting once the adapter leaves its RecyclerView; reattaching installs
        // a fresh listener.
        featuredVisibilityTracker?.removeVisibilityTrackerListener()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_CATEGORY -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_experience_category, parent, false)
                CategoryViewHolder(view)
            }
            TYPE_SMALL_FEATURED -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.list_item_categories_featured_experience_small_version,
                        parent,
                        false
                    )
                // Both featured layouts use ExperiencePagedAdapter's holder, so bindExperience and
                // handleExperienceQuantity can fill either one; the else branch below takes
                // TYPE_BIG_FEATURED and any other code.
                ExperiencePagedAdapter.ExperienceViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.list_item_categories_featured_experience_large_version,
                        parent,
                        false
                    )
                ExperiencePagedAdapter.ExperienceViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int {
        // The when covers every ExperiencesIsFeatured value, so each row maps to exactly one of
        // the three types.
        return when (list[position].isFeatured) {
            ExperiencesIsFeatured.IS_BIG_FEATURED -> TYPE_BIG_FEATURED
            ExperiencesIsFeatured.IS_SMALL_FEATURED -> TYPE_SMALL_FEATURED
            ExperiencesIsFeatured.NOT_FEATURED -> TYPE_CATEGORY
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItemAndBind(position, holder)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind, which the base class routes to the
        // two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            for (payload in payloads) {
                // Only Bundle payloads are acted on; payloads of any other type are skipped.
                if (payload is Bundle) {
                    when (holder.itemViewType) {
                        TYPE_CATEGORY -> {
                            // For a category row, the Bundle names the nested card that changed.
                            // For example, date_position 3 makes the nested adapter redraw its
                            // fourth card with the quantity_updated payload instead of rebuilding
                            // the whole row. A missing key reads as 0.
                            val updatedDatePosition = payload.getInt("date_position")
                            val adapter = (holder as CategoryViewHolder).list.adapter
                            adapter?.notifyItemChanged(updatedDatePosition, "quantity_updated")
                        }
                        TYPE_SMALL_FEATURED -> {
                            // A featured row shows one experience, so only that experience's
                            // quantity display is refreshed.
                            handleExperienceQuantity(
                                list[position].experiencesList[0],
                                holder as ExperiencePagedAdapter.ExperienceViewHolder,
                                DatePreviewTypes.FEATURED_SMALL
                            )
                        }
                        TYPE_BIG_FEATURED -> {
                            handleExperienceQuantity(
                                list[position].experiencesList[0],
                                holder as ExperiencePagedAdapter.ExperienceViewHolder,
                                DatePreviewTypes.FEATURED_BIG
                            )
                        }
                    }
                }
            }
        }
    }

    private fun getItemAndBind(position: Int, holder: RecyclerView.ViewHolder) {
        val item = list[position]
        // A row with a category binds as a category row. Any other row is treated as featured, so
        // its holder must be the ExperienceViewHolder created for a featured view type.
        if(item.category != null) {
            bindCategory(item, holder as CategoryViewHolder)
        } else {

            // Any row that is not big featured renders with the small preview type, NOT_FEATURED
            // included.
            val type = if (item.isFeatured == ExperiencesIsFeatured.IS_BIG_FEATURED) DatePreviewTypes.FEATURED_BIG else DatePreviewTypes.FEATURED_SMALL

                val date = item.experiencesList[0]

                bindExperience(
                    type = type,
                    experience = date,
                    holder = holder as ExperiencePagedAdapter.ExperienceViewHolder,
                    position = position,
                    loadTimeStamp = loadTimeStamp,
                    source = "featured",
                    shareChatMatchId = shareChatMatchId,
                    shareChatName = shareChatName,
                    shareChatPhotoUrl = shareChatPhotoUrl,
                    openFullDetailCompletion = openFullDetailCompletion,
                    boostDateClickCompletion = boostDateClickCompletion,
                    categoryQuantityInteractor = categoryQuantityInteractor
                )

            // The position is recorded after binding, so a recycled view's entry is overwritten
            // with its new position before the tracker next reports that view.
            featuredViewPositionMap[holder.itemView] = position

            if (item.isFeatured == ExperiencesIsFeatured.IS_SMALL_FEATURED) {
                featuredVisibilityTracker?.addView(holder.itemView, 100)
            } else {
                featuredVisibilityTracker?.addView(holder.itemView, 80)
            }
            }
    }

    private fun bindCategory(item: ExperienceCategoryWithExperiencesListModel?, holder: CategoryViewHolder) {

        item?.let {

            holder.label.text = it.category?.name

            // A new nested adapter is built on every bind, so whatever the previous nested adapter
            // held is discarded. The new one copies this adapter's callbacks and share fields as
            // they are at this moment.
            val adapter = ExperiencePagedAdapter().apply {
                // indexOf matches by equality and returns the first hit, so equal categories share
                // one index; it returns -1 if the item is not in list.
                categoryPosition = list.indexOf(it)
                items = it.experiencesList.toArrayList()
                categoryQuantityInteractor = this@CategoriesAndFeaturedExperiencesAdapter.categoryQuantityInteractor
                this.loadTimeStamp = this@CategoriesAndFeaturedExperiencesAdapter.loadTimeStamp
                trackDateClickCompletion = this@CategoriesAndFeaturedExperiencesAdapter.trackDateClickCompletion
                trackDateViewCompletion = this@CategoriesAndFeaturedExperiencesAdapter.trackDateViewCompletion
                this@CategoriesAndFeaturedExperiencesAdapter.fragment?.let { fragment ->
                    visibilityTracker = VisibilityTracker(fragment)
                }
                shareChatMatchId = this@CategoriesAndFeaturedExperiencesAdapter.shareChatMatchId
                shareChatName = this@CategoriesAndFeaturedExperiencesAdapter.shareChatName
                shareChatPhotoUrl = this@CategoriesAndFeaturedExperiencesAdapter.shareChatPhotoUrl
                openFullDetailCompletion = this@CategoriesAndFeaturedExperiencesAdapter.openFullDetailCompletion
            }

            // Pages over the experiences the category already carries.
            val dataSource = object : PositionalDataSource<ExperienceModel>() {
                override fun loadInitial(
                    params: LoadInitialParams,
                    callback: LoadInitialCallback<ExperienceModel>
                ) {
                    // The whole list is delivered in the initial load with its true total count,
                    // so loadRange matters only if the paged list asks for positions past that
                    // load.
                    callback.onResult(it.experiencesList, 0, it.experiencesList.size)
                }

                override fun loadRange(
                    params: LoadRangeParams,
                    callback: LoadRangeCallback<ExperienceModel>
                ) {
                    val experiences = it.experiencesList
                    // Clamps the requested range to the list. For example, start 20 with load size
                    // 10 on 25 items returns items 20 up to 25, and a start at or past the end
                    // returns an empty page.
                    val end = minOf(params.startPosition + params.loadSize, experiences.size)
                    callback.onResult(
                        if (params.startPosition < end) experiences.subList(params.startPosition, end) else emptyList()
                    )
                }
            }

            // Pages hold 10 items. Fetches run as GlobalScope coroutines on the default
            // dispatcher, while notifications are posted to Dispatchers.Main, so the nested
            // adapter is updated on the main thread.
            adapter.submitList(
                PagedList.Builder(dataSource, PagedList.Config.Builder().setPageSize(10).build())
                    .setFetchExecutor { runnable ->
                        GlobalScope.launch(block = {
                           runnable.run()
                        })
                    }
                    .setNotifyExecutor { runnable ->
                        GlobalScope.launch(Dispatchers.Main, block = {
                            runnable.run()
                        })
                    }
                    .build()
            )

            val animator = object : DefaultItemAnimator() {
                // Reusing the same holder for updates lets quantity_updated payloads redraw a card
                // in place instead of animating a second copy.
                override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean = true
            }
            holder.list.itemAnimator = animator

            holder.list.adapter = adapter

            // Opens the screen that lists every experience of this row's category.
            holder.viewAll.setOnClickListener { _ ->
                view.openAllExperiencesWithinCategoryActivity(it.category)
            }

        }

    }

    private fun handleFeaturedVisibleViews(visibleViews: List<View>) {
        for (view in visibleViews) {
            // Views never bound as featured rows have no entry and are skipped.
            val position = featuredViewPositionMap[view] ?: continue
            // Skips positions that no longer exist, for example those kept from an earlier, longer
            // list.
            if (list.isNotEmpty() && position <= list.size - 1) {
                val date = list[position].experiencesList[0]
                // Order does not matter, and dates tracked from an earlier list do not count. Once
                // every featured date is tracked, the listener is removed and reporting stops.
                if(!trackedFeaturedCategoryDates.containsAll(featuredCategoryDates)) {
                    // The containsAll check runs before the current date is added, so the sighting
                    // that completes the set is still reported, and the listener is removed on the
                    // next visible featured view. For example, with featured dates A and B, seeing
                    // A reports A, seeing B reports B, and the next sighting removes the listener.
                    if(!trackedFeaturedCategoryDates.contains(date)) {
                        val whenDid = Date()
                        // A date with no active boost is reported with an empty order id; the
                        // timestamp is taken at the moment the view is seen.
                        val boostedDateViewBody = BoostDateViewBody(date.activeBoost?.boostOrderId ?: "", "featured", position, getStringFromDate(whenDid))
                        boostedDateViewCompletion?.invoke(boostedDateViewBody)
                    }
                } else {
                    featuredVisibilityTracker?.removeVisibilityTrackerListener()
                }
                if (!trackedFeaturedCategoryDates.contains(date))
                    // The date is recorded even when it was not reported, so each date is stored
                    // at most once.
                    trackedFeaturedCategoryDates.add(date)
            }
        }
    }

    /**
     * Looks up the category row's views once per holder; these ids must exist in
     * list_item_experience_category.
     */
    class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root: ConstraintLayout = view.findViewById(R.id.root)
        val list: RecyclerView = view.findViewById(R.id.category_list)
        val viewAll: LinearLayout = view.findViewById(R.id.category_view_all)
        val label: AppCompatTextView = view.findViewById(R.id.category_title_label)
    }

}
