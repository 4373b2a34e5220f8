/*
 * Shows a paged set of photos, one page per URL in photoUrls, each loaded with Glide into a
 * center-cropped image whose tap calls the supplied callback. Each page's key is its URL string,
 * kept as a view tag for isViewFromObject, while viewList holds the same views by position for
 * destroyItem. Page 0 shows a bitmap set through setPhoto instead of loading its URL.
 */
package com.prilaren.ui.adapters

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import android.widget.TextView

import androidx.collection.LongSparseArray
import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.utils.changeSaturation

class ImagePagerAdapter(private val clickListener: () -> Unit) : PagerAdapter() {

    var photoUrls = ArrayList<String>()
        set(value) {
            // The new list is copied before field is cleared, so assigning the adapter's own list
            // back (photoUrls = photoUrls) keeps its items instead of clearing them and then
            // adding nothing.
            val items = ArrayList(value)
            field.clear()
            field.addAll(items)
            notifyDataSetChanged()
        }

    /**
     * Views by page position, added in instantiateItem and removed in destroyItem.
     */
    private val viewList = LongSparseArray<View>()
    var bitmap: Bitmap? = null
    /**
     * Overlay that a successful Glide load hides; a failed load leaves it as it is.
     */
    var viewProfileStaticBlur: FrameLayout? = null
    var makePhotoGreyScale = false

    fun setPhoto(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    fun clearPhoto() {
        this.bitmap = null
    }

    override fun getCount(): Int = photoUrls.size

    override fun isViewFromObject(view: View, url: Any): Boolean = view.getTag(R.id.photoUrl) == url

    /**
     * POSITION_NONE makes the pager destroy and re-create every page after notifyDataSetChanged,
     * so a new URL list or bitmap is picked up even at unchanged positions.
     */
    override fun getItemPosition(url: Any): Int = PagerAdapter.POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val url = photoUrls[position]
        val view = LayoutInflater.from(container.context).inflate(R.layout.item_image_pager, container, false)
        val retryLoad = view.findViewById<TextView>(R.id.retry_load)
        val imageView = view.findViewById<AppCompatImageView>(R.id.image)
        // Saturation is set once when a page is inflated, so changing makePhotoGreyScale affects
        // only pages created afterwards.
        if (makePhotoGreyScale) {
            imageView?.apply { changeSaturation(this, 0f) }
        }
        view.setTag(R.id.photoUrl, url)

        imageView.setOnClickListener { clickListener.invoke() }
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // The first page shows the already available bitmap instead of loading it again
        if (position == 0 && bitmap != null) {
            imageView.setImageBitmap(bitmap)
        } else {
            loadWithGlide(container, url, imageView, retryLoad)
        }
        viewList.put(position.toLong(), view)

        return url
    }

    fun loadWithGlide(container: ViewGroup, url: String, imageView: ImageView, retryLoad: TextView) {
        Glide.with(container.context)
                .load(url)
                .apply(RequestOptions.centerCropTransform())
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(object : RequestListener<Drawable> {
                    // On failure the retry text appears, and tapping it starts the same load again
                    // into the same views; returning false lets Glide go on with its normal
                    // failure handling for the target.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        retryLoad.visibility = View.VISIBLE
                        retryLoad.setOnClickListener { loadWithGlide(container, url, imageView, retryLoad) }

                        return false
                    }

                    // Returning false lets Glide set the drawable into imageView with the
                    // cross-fade.
                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        if (retryLoad.visibility == View.VISIBLE) {
                            retryLoad.visibility = View.GONE
                        }
                        viewProfileStaticBlur?.apply {
                            if (this.visibility == View.VISIBLE) {
                                this.visibility = View.GONE
                            }
                        }

                        return false
                    }

                })
                .into(imageView)
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(viewList[position.toLong()])
        viewList.remove(position.toLong())
    }
}
