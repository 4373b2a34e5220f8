/*
 * Shows an experience's photos in a swipeable pager with a dot page indicator. The host must set
 * photoList and isSoldOut before the view is created, because both are read only in onCreateView.
 * A sold-out experience shows its photos in greyscale. Each photo becomes its best URL, or an
 * empty string when none is found, so page positions still match photoList.
 */
package com.prilaren.experiences.browse.experienceFullDetail.photoCarousel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.prilaren.R
import com.prilaren.helper.carousel.CirclePageIndicator
import com.prilaren.models.Photo
import com.prilaren.ui.adapters.ImagePagerAdapter
import com.prilaren.util.getBestUrl

class ExperiencePhotoCarouselFragment() : Fragment() {
    lateinit var adapter: ImagePagerAdapter
    private lateinit var circleIndicator: CirclePageIndicator
    lateinit var photoList: List<Photo>
    var isSoldOut = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_experience_photo_carousel, container, false)

        // Tapping a page does nothing, because the click callback is an empty method.
        adapter = ImagePagerAdapter(::emptyMethod)

        adapter.makePhotoGreyScale = isSoldOut

        val viewPager = view.findViewById<View>(R.id.viewPager) as ViewPager

        circleIndicator = view.findViewById<View>(R.id.pageIndicator) as CirclePageIndicator

        viewPager.adapter = adapter
        circleIndicator.setViewPager(viewPager)

        setPhotos()

        return view
    }

    private fun setCircleIndicatorVisibility(show: Boolean) {
        if (show) {
            circleIndicator.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE, so the indicator keeps its layout space when hidden.
            circleIndicator.visibility = View.INVISIBLE
        }
    }

    private fun emptyMethod() {}

    private fun setPhotos(){
        // If photoList was never set, the adapter gets no URLs and the indicator keeps its layout
        // default visibility.
        if(::photoList.isInitialized) {
            adapter.photoUrls = ArrayList(photoList.asSequence().map {
                getBestUrl(it) ?: ""
            }.toList())

            // Dots appear only when there are at least two pages. A single photo or an empty list
            // hides them.
            if(photoList.size >= 2) setCircleIndicatorVisibility(true)
            else setCircleIndicatorVisibility(false)
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

}
