/*
 * Feeds a vertical RecyclerView whose rows are either a category with its own horizontal list of
 * experiences or a single featured experience in a small or large layout. Each entry's isFeatured
 * value picks the view type and so the holder, while binding branches on whether the entry has a
 * category. Category rows wrap their experiences in a one-page paged list for a nested
 * ExperienceAdapter, passing on the shared load timestamp and click callback. These callbacks and
 * the timestamp are read at bind time, so rows already bound keep the values they saw.
 */
package com.prilaren.experiences.browse.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import com.prilaren.R
import com.prilaren.dates.datessdk.bindExperience
import com.prilaren.experiences.browse.ExperienceAdapter
import com.prilaren.experiences.supportingFiles.dataObjects.BoostDateViewBody
import com.prilaren.experiences.supportingFiles.dataObjects.ExperienceCategoryWithExperiencesListModel
import com.prilaren.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.experiences.supportingFiles.dataObjects.ExperiencesIsFeatured
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Date
import java.util.concurrent.Executor

/**
 * Shows category rows (each with its own horizontal list of experiences)
 * and single featured experiences in small or big layout.
 */
class CategoriesAndFeaturedExperiencesAdapter(val view: CategoriesSectionAdapter.Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    var list = arrayListOf<ExperienceCategoryWithExperiencesListModel>()
        set(value) {
            field = value
            // No diff is computed between the old and new lists, so every row is rebound.
            notifyDataSetChanged()
        }

    /**
     * Codes returned by getItemViewType and read back by onCreateViewHolder to choose a layout.
     */
    companion object {
        const val TYPE_CATEGORY = 0
        const val TYPE_SMALL_FEATURED = 1
        const val TYPE_BIG_FEATURED = 2
    }

    var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Handed both to featured bindings and to each nested category adapter.
     */
    var loadTimeStamp: Date? = null
    var boostedDateViewCompletion: ((BoostDateViewBody) -> Unit)? = null
    /**
     * Used only by featured rows; category rows get trackDateClickCompletion instead.
     */
    var boostDateClickCompletion: ((String, String, Int) -> Unit)? = null
    var trackDateClickCompletion: ((String, Int) -> Unit)? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than small featured or category, meaning TYPE_BIG_FEATURED, falls through
        // to the large layout.
        return if (viewType == TYPE_SMALL_FEATURED) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_categories_featured_experience_small_version, parent, false
            )
            ExperienceAdapter.ExperienceViewHolder(view)
        } else if (viewType == TYPE_CATEGORY) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_experience_category, parent, false
            )
            CategoryViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_categories_featured_experience_large_version, parent, false
            )
            ExperienceAdapter.ExperienceViewHolder(view)
        }
    }


    override fun getItemCount(): Int = list.size


    override fun getItemViewType(position: Int): Int {
        val item = list[position]

        // This when is exhaustive over the enum, so a new isFeatured value needs its own branch
        // here.
        return when (item.isFeatured) {
            ExperiencesIsFeatured.NOT_FEATURED -> TYPE_CATEGORY
            ExperiencesIsFeatured.IS_SMALL_FEATURED -> TYPE_SMALL_FEATURED
            ExperiencesIsFeatured.IS_BIG_FEATURED -> TYPE_BIG_FEATURED
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItemAndBind(position, holder)
    }


    private fun getItemAndBind(position: Int, holder: RecyclerView.ViewHolder?) {
        val item = list[position]

        // The branch follows category presence, not view type, so category must be non-null
        // exactly when isFeatured is NOT_FEATURED to match the holder made for that type.
        if (item.category != null) {
            bindCategory(item, holder as CategoryViewHolder)
        } else {
            val layout = if (item.isFeatured == ExperiencesIsFeatured.IS_BIG_FEATURED) {
                R.layout.list_item_categories_featured_experience_large_version
            } else {
                R.layout.list_item_categories_featured_experience_small_version
            }
            // Only the first experience is shown, so a featured entry needs at least one
            // experience in its list.
            bindExperience(
                layout,
                (item.experiencesList[0] as ExperienceModel),
                holder as ExperienceAdapter.ExperienceViewHolder,
                position,
                "featured",
                boostDateClickCompletion,
                loadTimeStamp = loadTimeStamp
            )
        }
    }


    private fun bindCategory(
        item: ExperienceCategoryWithExperiencesListModel,
        holder: CategoryViewHolder
    ) {

        //category title
        holder.label.text = item.category?.name

        //recycler view adapter
        val adapter = ExperienceAdapter()

        adapter.loadTimeStamp = loadTimeStamp
        adapter.trackDateClickCompletion = trackDateClickCompletion


        //recycler view data model
        val dataSource = object : PageKeyedDataSource<String, ExperienceModel>() {
            override fun loadInitial(
                params: LoadInitialParams<String>,
                callback: LoadInitialCallback<String, ExperienceModel>
            ) {
                callback.onResult(item.experiencesList, null, null)
            }

            override fun loadAfter(
                params: LoadParams<String>,
                callback: LoadCallback<String, ExperienceModel>
            ) {
                callback.onResult(item.experiencesList, null)
            }

            override fun loadBefore(
                params: LoadParams<String>,
                callback: LoadCallback<String, ExperienceModel>
            ) {
                callback.onResult(item.experiencesList, null)
            }
        }

        // The page size of 10 only configures the list. The initial load still delivers every
        // experience at once.
        val pagedListAll = PagedList.Builder(
            dataSource, PagedList.Config.Builder()
                .setPageSize(10)
                .build()
        )
            .setFetchExecutor(Executor {
                // Loading runs on a background coroutine, while notifications go to Main (below)
                // so the nested adapter updates on the UI thread.
                GlobalScope.launch {
                    it.run()
                }
            })
            .setNotifyExecutor(Executor {
                GlobalScope.launch(Dispatchers.Main) {
                    it.run()
                }
            }).build()

        adapter.submitList(pagedListAll)
        // Each bind creates a new adapter and paged list. A recycled holder therefore starts
        // fresh, and its horizontal scroll position resets.
        holder.list.adapter = adapter


        holder.viewAll.setOnClickListener {
            // Passes the bound entry's category, captured when this row was bound.
            view.openAllExperiencesWithinCategoryActivity(item.category)
        }


    }


    /**
     * The casts assume these ids have these view types in list_item_experience_category.
     */
    class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root = view.findViewById<View>(R.id.category_root) as ConstraintLayout
        val list = view.findViewById<View>(R.id.category_list) as RecyclerView
        val viewAll = view.findViewById<View>(R.id.category_view_all)
        val label = view.findViewById<View>(R.id.category_title_label) as AppCompatTextView
    }


}
