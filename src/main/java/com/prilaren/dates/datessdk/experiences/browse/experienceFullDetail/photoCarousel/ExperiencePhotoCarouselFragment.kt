/*
 * Shows a list of photos in a swipeable pager with a tab-strip page indicator. The caller must set
 * photoList and isSoldOut before the view is created, because onCreateView reads them only once.
 * setPhotos turns each photo into a URL for the adapter and shows the indicator only for
 * multi-photo lists.
 */
package com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail.photoCarousel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.prilaren.dates.datessdk.R
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.ui.ImagePagerAdapter
import com.prilaren.helper.mutualcommonandnetworking.utils.getBestUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.getSmallestUrl

class ExperiencePhotoCarouselFragment : Fragment() {

    private lateinit var circleIndicator: TabLayout
    lateinit var photoList : List<Photo>
    lateinit var adapter : ImagePagerAdapter
    /**
     * Copied into the adapter only in onCreateView, so changing it later has no effect on the
     * current view.
     */
    var isSoldOut = false

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val mainView = inflater.inflate(R.layout.fragment_experience_photo_carousel,container,false)

        adapter = ImagePagerAdapter({emptyMethod()},{emptyMethod(it)})
        adapter.makePhotoGreyScale = isSoldOut
        val imageCarousel = mainView.findViewById<ViewPager>(R.id.viewPager)
        circleIndicator =  mainView.findViewById(R.id.pageIndicator)

        imageCarousel.adapter = adapter
        // The indicator gets one tab per pager page, so it stays in step as the user swipes.
        circleIndicator.setupWithViewPager(imageCarousel)

        setPhotos()
        return mainView
    }

    // No-op callbacks handed to the pager adapter
    internal fun emptyMethod(){}
    internal fun emptyMethod(url : String) {}

    private fun setCircleIndicatorVisibility(isVisible: Boolean) {
        if (isVisible) {
            circleIndicator.visibility = View.VISIBLE
        } else {
            circleIndicator.visibility = View.INVISIBLE
        }
    }

    private fun setPhotos() {
        // If photoList was never assigned, the pager is left empty and the indicator keeps its
        // layout state.
        if (::photoList.isInitialized) {
            adapter.photoUrls = ArrayList(photoList.asSequence().map {
                // Falls back to the smallest URL, then to an empty string, so every photo keeps
                // its position in the list.
                it.getBestUrl() ?: it.getSmallestUrl() ?: ""
            }.toList())
            // A single photo needs no page dots; INVISIBLE still keeps the indicator's space in
            // the layout.
            if (photoList.size >= 2) {
                setCircleIndicatorVisibility(true)
            } else {
                setCircleIndicatorVisibility(false)
            }
        }
    }


}
