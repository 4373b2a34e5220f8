/*
 * Pager adapter that shows one page per photo URL. Each page is inflated and its photo loaded with
 * Glide in two passes: first into a placeholder view, then, once the first drawable's aspect ratio
 * is known, into either a plain or a top-cropped image view. Pages are kept in viewList by
 * position and matched to their keys through the URL stored as a view tag. getItemPosition makes
 * every page rebuild whenever photoUrls is assigned. When an activity is set, Zoomy gestures on
 * both image views route taps and long presses to the constructor callbacks, and a preset bitmap
 * lets page 0 skip loading.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.collection.LongSparseArray
import androidx.viewpager.widget.PagerAdapter
import com.ablanco.zoomy.ZoomListener
import com.ablanco.zoomy.Zoomy
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.prilaren.helper.mutualcommonandnetworking.R
import com.prilaren.helper.mutualcommonandnetworking.utils.changeSaturation

class ImagePagerAdapter : PagerAdapter {

    /**
     * Live page views keyed by position; filled in instantiateItem and emptied in destroyItem.
     */
    private var viewList = LongSparseArray<View>()
    /**
     * A Zoomy tap calls the first callback, and a long press calls the second with the URL of the
     * pressed page.
     */
    private val clickListener: () -> Unit
    private val longClickListener: (String) -> Unit
    /**
     * When true, assigning photoUrls appends to the current list instead of replacing it, so
     * assigning [a] and then [b] gives [a, b].
     */
    var isViewProfile = false

    constructor(
        clickListener: () -> Unit,
        longClickListener: (String) -> Unit
    ) {
        this.clickListener = clickListener
        this.longClickListener = longClickListener
    }

    /**
     * Needed for Zoomy registration; while it is null, pages get no zoom or tap and long-press
     * handling, and the constructor callbacks never run.
     */
    var activity: Activity? = null
    /**
     * Hidden when either load pass succeeds or fails.
     */
    var viewProfileStaticBlur: FrameLayout? = null
    /**
     * When set, page 0 shows this bitmap directly and skips Glide; clearPhoto drops it so later
     * page-0 instantiations load from the URL.
     */
    var bitmap: Bitmap? = null

    var photoUrls = ArrayList<String>()
        set(value) {
            // Copy first: if the caller passes this adapter's own list, clearing it would empty
            // the source before addAll.
            val items = ArrayList(value)
            if (!isViewProfile)
                photoUrls.clear()
            photoUrls.addAll(items)
            notifyDataSetChanged()
        }

    /**
     * Read only when a page is created, so a change reaches only pages instantiated afterwards;
     * only the plain image view is passed to changeSaturation.
     */
    var makePhotoGreyScale = false

    fun clearPhoto() {
        bitmap = null
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val photoUrl = photoUrls[position]
        val view =
            LayoutInflater.from(container.context).inflate(R.layout.item_image_pager, container, false)

        val retryLoad = view.findViewById<TextView>(R.id.retry_load)
        val image = view.findViewById<AppCompatImageView>(R.id.image)
        val initialPhoto = view.findViewById<TopCropImageView>(R.id.initial_photo)
        val topCropImage = view.findViewById<TopCropImageView>(R.id.top_crop_image)


        activity?.let {
            Zoomy.Builder(it)
                .target(image)
                .register()
        }
        activity?.let {
            Zoomy.Builder(it)
                .target(topCropImage)
                .register()
        }

        // The long press passes this page's URL, captured per page; double tap gets an empty
        // handler.
        activity?.let {
            Zoomy.Builder(it)
                .target(topCropImage)
                .tapListener { clickListener() }
                .longPressListener { longClickListener(photoUrl) }
                .doubleTapListener { }
                .zoomListener(object : ZoomListener {
                    override fun onViewStartedZooming(view: View) {}

                    override fun onViewEndedZooming(view: View) {}
                })
                .register()
        }
        activity?.let {
            Zoomy.Builder(it)
                .target(image)
                .tapListener { clickListener() }
                .longPressListener { longClickListener(photoUrl) }
                .doubleTapListener { }
                .zoomListener(object : ZoomListener {
                    override fun onViewStartedZooming(view: View) {}

                    override fun onViewEndedZooming(view: View) {}
                })
                .register()
        }

        if (makePhotoGreyScale)
            changeSaturation(image, 0f)

        // The tag holds the same string returned below as the page key, which isViewFromObject
        // compares against.
        view.setTag(R.id.photoUrl, photoUrl)

        // -1 is MATCH_PARENT for both width and height.
        container.addView(view, -1, -1)

        // Only page 0 uses the preset bitmap, set on the plain image view with no Glide request.
        if (position == 0 && bitmap != null) {
            image.setImageBitmap(bitmap)
        } else {
            loadWithGlide(container, photoUrl, topCropImage, retryLoad, position, image, initialPhoto)
        }

        // keep the item view by position so destroyItem removes exactly this view
        viewList.put(position.toLong(), view)

        // The URL itself is the page key handed back to destroyItem and isViewFromObject.
        return photoUrl
    }

    /**
     * First pass: shows initialPhoto and loads the URL into it, then hands off to loadFinalPhoto
     * with the measured aspect ratio. Retry clicks restart here, so a retry repeats both passes.
     */
    internal fun loadWithGlide(
        container: ViewGroup,
        photoUrl: String,
        topCropImage: AppCompatImageView,
        retryLoad: TextView,
        position: Int,
        image: AppCompatImageView,
        initialPhoto: AppCompatImageView
    ) {

        // Made visible again because a retry re-enters here after an earlier onResourceReady may
        // have hidden it.
        initialPhoto.visibility = View.VISIBLE

        Glide.with(container.context)
            .load(photoUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // The retry text is shown and the blur hidden, as after a failed second pass.
                    retryLoad.visibility = View.VISIBLE
                    retryLoad.setOnClickListener {
                        loadWithGlide(
                            container,
                            photoUrl,
                            topCropImage,
                            retryLoad,
                            position,
                            image,
                            initialPhoto
                        )
                    }
                    viewProfileStaticBlur?.visibility = View.GONE
                    // Returning false lets Glide continue its normal failure handling on the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    drawable: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    initialPhoto.visibility = View.GONE

                    // The intrinsic size of the first-pass drawable decides which view the second
                    // request fills; the same URL is then requested again.
                    val width = drawable?.intrinsicWidth
                    val height = drawable?.intrinsicHeight
                    width?.let {
                        height?.let {
                            // photos taller than 16:9 are shown top-cropped, the rest in the normal image view
                            val isLandscape = (height.toFloat() / width.toFloat() < (16f / 9f))
                            // A 1000x1000 photo gives 1.0 < 1.78, so the plain image view is used;
                            // 1000x2000 gives 2.0 and goes to the top-crop view.
                            loadFinalPhoto(
                                isLandscape,
                                photoUrl,
                                topCropImage,
                                container,
                                image,
                                retryLoad,
                                position,
                                initialPhoto
                            )
                        }
                    }
                    // Returning false lets Glide still set the drawable on initialPhoto, which is
                    // now GONE.
                    return false
                }
            })
            .into(initialPhoto)
    }

    /**
     * Second pass: makes the chosen view the visible target and loads the same URL into it with a
     * crossfade.
     */
    internal fun loadFinalPhoto(
        isLandscape: Boolean,
        photoUrl: String,
        topCropImage: AppCompatImageView,
        container: ViewGroup,
        image: AppCompatImageView,
        retryLoad: TextView,
        position: Int,
        initialPhoto: AppCompatImageView
    ) {
        var imageView = topCropImage
        if (isLandscape) {
            // The top-crop view is hidden with alpha rather than visibility, so it stays in the
            // layout.
            topCropImage.alpha = 0f
            image.visibility = View.VISIBLE
            imageView = image
        } else {
            topCropImage.alpha = 1f
            image.visibility = View.GONE
        }

        Glide.with(container.context)
            .load(photoUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    retryLoad.visibility = View.VISIBLE
                    // A failure here also restarts from the first pass, not from this method.
                    retryLoad.setOnClickListener {
                        loadWithGlide(
                            container,
                            photoUrl,
                            topCropImage,
                            retryLoad,
                            position,
                            image,
                            initialPhoto
                        )
                    }
                    viewProfileStaticBlur?.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(
                    drawable: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // A successful load clears any retry prompt or blur left from an earlier
                    // attempt.
                    if (retryLoad.visibility == View.VISIBLE)
                        retryLoad.visibility = View.GONE
                    if (viewProfileStaticBlur?.visibility == View.VISIBLE) {
                        viewProfileStaticBlur?.visibility = View.GONE
                    }
                    return false
                }
            })
            .into(imageView)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The view is found by position; the key object is not used.
        container.removeView(viewList.get(position.toLong()))
        viewList.remove(position.toLong())
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Compared as URL strings, since the tag and the key of one page are the same string.
        return view.getTag(R.id.photoUrl) == `object`
    }

    override fun getCount(): Int {
        return photoUrls.size
    }

    /**
     * Each notifyDataSetChanged destroys and re-instantiates every page, so assigning photoUrls
     * repeats both Glide passes for the pages on screen.
     */
    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes it possible to reload the PagerAdapter
        return POSITION_NONE
    }
}
