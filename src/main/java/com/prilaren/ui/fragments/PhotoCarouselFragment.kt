/*
 * Shows a profile's photos in a swipeable pager with a dot indicator and an overlay for name, age
 * and location, and verified badge. onCreateView creates the binding, adapter and indicator, so
 * every setter that touches them must run after the view exists. Hosts fill the pager through
 * setUser or setSinglePhoto, each of which replaces the adapter's URL list. Page taps and long
 * presses go back out through interactor, which is taken from the host in onAttach and cleared in
 * onDetach.
 */
package com.prilaren.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.prilaren.databinding.FragmentPhotoCarouselBinding
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.User
import com.prilaren.models.Photo
import com.prilaren.models.ConnectionsMutualFriendsModel
import com.prilaren.helper.mutualcommonandnetworking.ui.ImagePagerAdapter
import com.prilaren.helper.mutualcommonandnetworking.utils.getBestUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.getSmallestUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.ui.ProfileInteractor

class PhotoCarouselFragment : Fragment() {

    var interactor: ProfileInteractor? = null
    private lateinit var circleIndicator: TabLayout
    lateinit var adapter: ImagePagerAdapter
    lateinit var binding: FragmentPhotoCarouselBinding
    /** How many of the shown user's tags the signed-in user shares; the legacy profile screen sets it. */
    var tagCount = 0
    /** The shown user's mutual friends, as the legacy profile screen hands them on (see setFriends). */
    var mutualFriends: ConnectionsMutualFriendsModel? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host that implements ProfileInteractor gets callbacks; otherwise interactor stays
        // null and both gesture handlers do nothing.
        if (context is ProfileInteractor) this.interactor= context
    }

    override fun onDetach() {
        super.onDetach()
        clearAll()
    }

    /**
     * binding is lateinit, so calling this before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    fun clearAll(){
        interactor= null
        binding.unbind()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentPhotoCarouselBinding.inflate(inflater,container, false)
        // Hands the adapter function references, so its gestures reach this fragment's private
        // handlers and from there the interactor.
        adapter = ImagePagerAdapter(::showAboutSheet,::onLongPress)
        this.activity?.let { adapter.activity = it }
        adapter.isViewProfile = true
        circleIndicator = binding.nameAgeLocation.pageIndicator
        binding.viewPager.adapter = adapter
        // Keeps up to four pages on each side of the current one built.
        binding.viewPager.offscreenPageLimit = 4
        // The TabLayout mirrors the pager's pages as tabs and follows its position.
        circleIndicator.setupWithViewPager(binding.viewPager)
        return binding.root
    }

    fun setCircleIndicatorVisibility(show: Boolean) {
        if (show)
            circleIndicator.visibility = View.VISIBLE
        else circleIndicator.visibility = View.INVISIBLE
    }

    fun showNameAndLocation() {
        binding.nameAgeLocation.root.visibility = View.VISIBLE

    }

    fun setFriends(friends: ConnectionsMutualFriendsModel?) {
        mutualFriends = friends
    }

    fun setStaticBlurImageToAdapter(blurImage: FrameLayout){
        adapter.viewProfileStaticBlur = blurImage
    }

    fun setUser(user: User, firstPhoto: Photo? = null, completion: () -> Unit) {
        setUserFields(user, firstPhoto, completion)

    }

    fun setUser(user: PotentialMatch, firstPhoto: Photo? = null, completion: () -> Unit) {
        setUserFields(user, firstPhoto, completion)
    }

    private fun showAboutSheet(){
        interactor?.onProfileClick()
    }

    /**
     * With null or empty photos the adapter's URL list is left as it was. Otherwise photos are
     * sorted by order and each maps to its best URL, else smallest, else an empty string, so there
     * is one page per photo. Example: orders 2, 0, 1 with firstPhoto being order 0 give the URLs
     * for orders 1 then 2. completion runs after the URLs are set but before the name and age
     * text.
     */
    private fun setUserFields(user: User, firstPhoto: Photo?=null, completion: () -> Unit) {
        if (!user.photos.isNullOrEmpty()) {
            firstPhoto?.let {
                val photos = user.photos.toArrayList()
                // Works on a copy and removes only the first equal entry; if firstPhoto is not in
                // the list nothing is removed.
                photos.remove(firstPhoto)
                adapter.photoUrls =
                    ArrayList(photos.asSequence().sortedBy { photo -> photo.order }.map { photoItem ->
                            photoItem.getBestUrl()
                                ?: photoItem.getSmallestUrl() ?: ""
                        }
                        .toList())
            } ?: run {
                adapter.photoUrls = ArrayList(user.photos.asSequence().sortedBy { photoItem -> photoItem.order }.map { photoItem ->
                        photoItem.getBestUrl()
                            ?: photoItem.getSmallestUrl() ?: ""
                    }
                    .toList())
            }
        }
        completion()
        binding.nameAgeLocation.name.text = user.firstName
        binding.nameAgeLocation.ageCity.text = user.getAgeLocation()
    }

    /**
     * Same steps as the User overload, but the age and location text comes from the ageLocation
     * property.
     */
    private fun setUserFields(user: PotentialMatch, firstPhoto: Photo?=null, completion: () -> Unit) {
        if (!user.photos.isNullOrEmpty()) {
            firstPhoto?.let {
                val photos = user.photos.toArrayList()
                photos.remove(firstPhoto)
                adapter.photoUrls =
                    ArrayList(photos.asSequence().sortedBy { photo -> photo.order }.map { photoItem ->
                        photoItem.getBestUrl()
                            ?: photoItem.getSmallestUrl() ?: ""
                    }
                    .toList())
            } ?: run{
                adapter.photoUrls = ArrayList(user.photos.asSequence().sortedBy { photoItem -> photoItem.order }.map { photoItem ->
                        photoItem.getBestUrl()
                            ?: photoItem.getSmallestUrl() ?: ""
                    }
                    .toList())
            }
        }
        completion()

        binding.nameAgeLocation.name.text = user.firstName
        binding.nameAgeLocation.ageCity.text = user.ageLocation
    }

    fun setSinglePhoto(photo: Photo) {
        val photoUrl = photo.getBestUrl() ?: photo.getSmallestUrl() ?: ""
        // Replaces any list set by setUser with a single page.
        this.adapter.photoUrls = arrayListOf(photoUrl)
    }

    fun showVerifiedBadge() {
        binding.nameAgeLocation.verifiedBadge.visibility = View.VISIBLE
    }

    /**
     * Passes on the URL of the page that was long-pressed.
     */
    private fun onLongPress(url: String) {
        interactor?.onProfileLongClick(url)
    }
}
