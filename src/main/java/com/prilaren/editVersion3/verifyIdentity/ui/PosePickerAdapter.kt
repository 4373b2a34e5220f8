/*
 * Holds the pose list and builds one ViewPager page per pose on demand. instantiateItem inflates
 * the page, loads the pose url with Glide, greys the image and looks up the description as a
 * string resource, then returns the page view itself as the pager's key object. isViewFromObject,
 * destroyItem and getItemPosition all rely on that key being the view.
 */
package com.prilaren.editVersion3.verifyIdentity.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.prilaren.R
import com.prilaren.dataobjects.Pose
import com.prilaren.helper.mutualcommonandnetworking.utils.changeSaturation
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringId

/**
 * The pose pages of the verify-identity pose picker: one page a pose, its photo in grey and its
 * description. The owner calls notifyDataSetChanged after setPoseList.
 */
class PosePickerAdapter : PagerAdapter() {

    private var poseList: List<Pose> = listOf()

    /**
     * A null list becomes empty, so getCount reports zero pages instead of failing; this setter
     * does not notify the pager itself.
     */
    fun setPoseList(list: List<Pose>?) {
        poseList = list ?: listOf()
    }

    override fun getCount(): Int = poseList.size

    /**
     * The key returned by instantiateItem is the inflated page, so identity comparison is enough
     * to match a page to its key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context).inflate(R.layout.list_item_pose_picker_pose, container, false)
        val image: AppCompatImageView = view.findViewById(R.id.pose)
        val description: AppCompatTextView = view.findViewById(R.id.poseDescription)
        // The position comes from the pager within 0 until getCount, so indexing stays in range as
        // long as the owner notifies after each setPoseList.
        val pose = poseList[position]
        Glide.with(view.context).load(pose.url).into(image)
        changeSaturation(image, .00f)
        // The pose's description is turned into a string resource id through the view's context
        // and only then shown as text.
        description.text = view.context.getString(getStringId(view.context, pose.description))
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Since the key is the page view, removing it undoes the addView made in instantiateItem.
        container.removeView(`object` as View)
    }

    // Pages are rebuilt when the list changes.
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
