/*
 * Shows a queue of swipe items (profiles and ads) as a stack of cards, where the first entry of
 * `swipeItems` is the card on top. Only the first three entries get views; `setupViewHolder` binds
 * a holder for one index and inserts its view into `contentContainer`, so later entries sit
 * underneath. Holders are tracked per item in `viewHolders` and reused per `Type` through
 * `viewPool` using their `isRecyclable` flag. Swipe progress and completion come back from each
 * card's `VerticalSwipeView` through `onViewSwiped`. Completion removes the top card, tells the
 * `InteractionListener`, refills the stack and deblurs the new top.
 */
package com.prilaren.ui.fragments

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import androidx.compose.runtime.MutableState
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.bumptech.glide.Glide
import com.prilaren.R
import com.prilaren.canUseDebugMenu
import com.prilaren.ads.AdInteractor
import com.prilaren.ads.ui.AdMobAdViewHolder
import com.prilaren.ads.ui.AdSwipeItem
import com.prilaren.ads.ui.AdViewHolder
import com.prilaren.databinding.FragmentSwipeBinding
import com.prilaren.dataobjects.Interest
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.advancedFiltering.Filterable
import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.util.ResourceProvider
import com.prilaren.moreInfo.aboutUser.AboutUserFragment
import com.prilaren.ui.ProfileSwipeItem
import com.prilaren.ui.SwipeItem
import com.prilaren.ui.Type
import com.prilaren.ui.view.VerticalSwipeView
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.min
import timber.log.Timber

class SwipeFragment : Fragment(), AboutUserFragment.NoteSentListener {

  /**
   * Set in `onCreateView` and cleared in `onDestroyView`, so every use outside that window goes
   * through safe calls.
   */
  var binding: FragmentSwipeBinding? = null
  /**
   * Supplied from outside and cleared in `onDetach`; `createViewForItemType` needs it non-null
   * when it builds a profile or generic ad holder.
   */
  var interactionListener : InteractionListener? = null
  /**
   * Ordered queue where index 0 is the visible top card; it can be longer than the number of cards
   * that have views.
   */
  internal val swipeItems = arrayListOf<SwipeItem>()
  /**
   * Holds only items that currently have a view in the container, which is at most the top three
   * plus briefly a fourth before `setupViewHolder` drops it.
   */
  internal val viewHolders = hashMapOf<SwipeItem, ViewHolder<SwipeItem>>()
  /**
   * Every holder created per type, including ones in use; a holder is handed out again only when
   * its `isRecyclable` flag is true.
   */
  private val viewPool = hashMapOf<Type, ArrayList<ViewHolder<SwipeItem>>>()
  /**
   * True between `onAttach` and `onDetach`; gates rebuilding and refilling so no views are made
   * while detached.
   */
  private var isStarted = false
  @Inject lateinit var pref: SharedPreferences
  /**
   * Set by `addSwipeItems` when items arrive while detached, and consumed once by `onViewCreated`.
   */
  private var pendingUpdate = false

  override fun onAttach(context: Context) {
    super.onAttach(context)
    isStarted = true
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Replays the rebuild that `addSwipeItems` deferred, with the static blur image shown until
    // the new top card is ready.
    if (pendingUpdate) {
      pendingUpdate = false
      binding?.staticBlurImage?.visibility = VISIBLE
      Timber.d("Updating the swipe queue UI")
      updateItems()
    }
  }

  override fun onDetach() {
    super.onDetach()
    interactionListener = null
    isStarted = false
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    Injection.inject(this)
    binding = FragmentSwipeBinding.inflate(inflater, container, false)
    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()

    // Views, holder map and pool all belong to the destroyed view hierarchy, so none of them may
    // be reused by a later view.
    binding?.contentContainer?.removeAllViews()
    binding = null
    viewHolders.clear()
    viewPool.clear()
  }

  /**
   * A distance of exactly 1 or -1 means a finished swipe (1 up, -1 down); any other value is an
   * in-progress drag.
   */
  internal fun onViewSwiped(swipeDistance: Float) {
    if (swipeDistance == 1f || swipeDistance == -1f) {
      handleSwipeOff(swipeDistance)
    } else {
      handleSwipeProgress(swipeDistance)
    }
  }
  /**
   * Precondition: the item must be an `AdSwipeItem`, because the cast below throws for any other
   * type in the queue.
   */
  fun setRewardReceived(swipeItem: SwipeItem){

    if (swipeItems.contains(swipeItem)) {
      val index  = swipeItems.indexOf(swipeItem)
      val item = swipeItem as AdSwipeItem
      item.rewardReceived = true
      swipeItems[index] = item
    }
  }

  /**
   * Writes the flagged item into the top slot, replacing whatever item was there.
   */
  fun setRepliedToNoteBoolean(swipeItem: SwipeItem){
    swipeItem.repliedToNote = true
    if (swipeItems.isNotEmpty()) swipeItems[0] = swipeItem
  }

  fun showWardhopCoachmark(){
    val viewHolder = getCurrentProfileViewHolder()
    viewHolder?.showWardhopToolTip()
  }

  fun hideNameAgeAndLocation(){
    val viewHolder = getCurrentProfileViewHolder()
    viewHolder?.hideNameAgeLocation()
  }

  fun showNameAgeAndLocation(){
    val viewHolder = getCurrentProfileViewHolder()
    viewHolder?.showNameAgeLocation()
  }

  fun setUserIdInSwipingView() {
    if (canUseDebugMenu(pref)) {
      val viewHolder = getCurrentProfileViewHolder()
      viewHolder?.setupDebugLabels(viewHolder.matchId, viewHolder.swipeItem.hasLiked)
    }
  }

  /**
   * Returns null when the queue is empty, when the top item has no bound view yet, or when the top
   * item is not a profile.
   */
  private fun getCurrentProfileViewHolder(): ProfileViewHolder? {
    return if (swipeItems.size > 0) {
      val swipedItem = swipeItems[0]
      val viewHolder: ViewHolder<SwipeItem>? = viewHolders[swipedItem]
      if (viewHolder != null && swipedItem.type == Type.PROFILE) {
        viewHolder as ProfileViewHolder?
      }else{
        null
      }
    }else{
      null
    }
  }

  /**
   * The holder is marked recyclable so the pool can reuse it, except for a reward ad holder, which
   * stays out of reuse. The screen is also restored through the listener.
   */
  private fun handleSwipeOff(swipeDistance: Float) {
    if (swipeItems.isEmpty()) return

    val swipedItem = swipeItems.removeAt(0)
    viewHolders.remove(swipedItem)?.let {
      try {
        binding?.contentContainer?.removeView(it.view)
      }catch (e : Exception){
        e.printStackTrace()
      }
      it.isRecyclable = true
      if (swipedItem is AdSwipeItem && swipedItem.isRewardAd)  {
        prepScreenForAdMobAdExit()
        it.isRecyclable = false
      }
    }

    // The listener is notified after the item has already left the queue, so `swipeItems[0]` is
    // the next card during the callback.
    if (swipeDistance == 1f) {
      interactionListener?.onItemSwipedUp(swipedItem)
    } else {
      interactionListener?.onItemSwipedDown(swipedItem)
    }

    // With fewer than three cards left, the default index 2 binds the third queued item and places
    // it at the bottom of the container.
    val itemCount = binding?.contentContainer?.childCount
    if (itemCount != null && itemCount < 3 && isStarted) {
      setupViewHolder()
    }

    // The new top card starts blurred, as every card set up by `setupViewHolder` does, so it has
    // to be deblurred here.
    if (swipeItems.size > 0 && isStarted) viewHolders[swipeItems[0]]?.deblur()
  }

  fun setScrollable(swipeable : Boolean){
    swipeItems.firstOrNull()?.let {
      viewHolders[it]?.swipeContent?.setScrollable(swipeable)
    }
  }

  /**
   * The overlay moves opposite to the swipe by one overlay height per unit of distance. The like
   * and dislike icons fade six times faster than the drag, and the dislike alpha is negative for
   * upward drags. Example: distance 0.1 gives fade 0.3 and like alpha 0.6; distance 0.2 gives 0.6,
   * which is capped to a fade of 0.5.
   */
  private fun handleSwipeProgress(swipeDistance: Float) {
    val absSwipeDistance = 3f * abs(swipeDistance)
    binding?.likeDislikeOverlay?.let {
      it.translationY = (-swipeDistance * it.height.toFloat())
    }

    // we use min so the fade-in process halts until a certain point.
    binding?.whiteFade?.alpha = min(absSwipeDistance, .5f)
    binding?.dislike?.alpha = -6 * swipeDistance
    binding?.like?.alpha = 6 * swipeDistance
  }
  /**
   * Click, long-press and photo-swipe callbacks from the profile holder all forward the current
   * top item; they are ignored when the queue is empty.
   */
  internal fun onClick() {
    if (swipeItems.isEmpty()) return
    interactionListener?.onItemClicked(swipeItems[0])
  }

  internal fun onLongClick(url: String) {
    if (swipeItems.isEmpty()) return
    Analytics.track("long_press_photo", AnalyticsTrackerSelector.FIREBASE)
    interactionListener?.onItemLongClicked(url, swipeItems[0])
  }

  internal fun onSwipePhotos() {
    if (swipeItems.isEmpty()) return
    interactionListener?.onItemSwipedPhotos(swipeItems[0])
  }

  fun prepScreenForAdMobAdEntrance(){
    if (!isAdded) return
    interactionListener?.prepScreenForAdMobAdEntrance()

  }

  fun markAddIsVisible() {
    if (!isAdded) return
    interactionListener?.markAdShowing()
  }

  private fun prepScreenForAdMobAdExit() {
    if (!isAdded) return
    interactionListener?.prepScreenForAdMobAdExit()

  }

  /**
   * An index past the end puts the item on top instead. With 2 items and index 5, the item is
   * inserted at 0 and treated as position 0. An index equal to the size appends it.
   */
  fun addAt(swipeItem: SwipeItem, index: Int) {
    var position = index
    if (swipeItems.size < index) {
      position = 0
      swipeItems.add(0, swipeItem)
    } else {
      swipeItems.add(index, swipeItem)
    }

    // only the first three items of the stack have views
    if (position < 3) {
      setupViewHolder(position) {
        // A new top card hides the placeholder blur image and deblurs once its content is ready.
        // The previous top, now at index 1, is blurred again. `post` defers this until after the
        // pending layout pass.
        if (position == 0) {
          binding?.contentContainer?.post {
            binding?.staticBlurImage?.visibility = GONE
            it.deblur()
            if (swipeItems.size > 1) {
              viewHolders[swipeItems[1]]?.blur()
            }
          }
        }
      }
    }
  }

  /**
   * Works like a completed swipe, but only for a removable profile on top, and it does not notify
   * the listener.
   */
  fun removeTopOfTheStackProfile(){
    if(swipeItems.isNotEmpty() && swipeItems[0] is ProfileSwipeItem && (swipeItems[0] as ProfileSwipeItem).isRemovable){
      val swipedItem = swipeItems.removeAt(0)
      viewHolders.remove(swipedItem)?.let {
        try {
          binding?.contentContainer?.removeView(it.view)
        } catch (e : Exception){
          e.printStackTrace()
        }
        it.isRecyclable = true
      }
      val itemCount = binding?.contentContainer?.childCount

      if (itemCount != null && itemCount < 3 && isStarted) {
        setupViewHolder()
      }
      if (swipeItems.size > 0 && isStarted) viewHolders[swipeItems[0]]?.deblur()
    }
  }

  /**
   * Only empties the queue; views, holders and the pool stay as they are, unlike `clear`.
   */
  fun clearSwipeItems(){
    swipeItems.clear()
  }

  /**
   * Example: with 1 queued item and 5 arriving, the views are rebuilt; with 3 or more already
   * queued, the new items just wait in the queue until swipes refill the stack.
   */
  fun addSwipeItems(swipeItems: List<SwipeItem>) {
    val size = this.swipeItems.size
    Timber.d("Adding ${swipeItems.size} items to the swipe queue")

    this.swipeItems.addAll(swipeItems)
    // we don't want to update the views if the stack is already full
    if (size < 3 && swipeItems.isNotEmpty()) {
      if (isStarted) {
        Timber.d("Updating the swipe queue UI")
        updateItems()
      } else {
        // While detached, the rebuild is deferred and replayed once the view is created.
        pendingUpdate = true
      }
    }
  }

  fun autoSwipeDown() {
    if (swipeItems.isEmpty()) return
    viewHolders[swipeItems.first()]?.let {
          it.swipeContent?.autoSwipe(false)
    }
  }

  fun setTagsAndSharedTraits(profileId: String, tags: ArrayList<Interest>,
      sharedTraits: ArrayList<Filterable>){
    if(swipeItems.isNotEmpty()){
      val swipeItem = swipeItems[0]
      if (swipeItem.type == Type.PROFILE && (swipeItem as ProfileSwipeItem).profileId == profileId){
        swipeItem.tags = tags.size
        swipeItem.sharedTraits = sharedTraits.size
        //update the UI
        viewHolders[swipeItem]?.let {
          it.bind(swipeItem)
        }
      }
    }
  }

  /**
   * Every current holder is released to the pool before the map is cleared, so
   * `getViewForItemType` can reuse them for the new top three.
   */
  private fun updateItems() {
    if (swipeItems.isNotEmpty()) {
      // UI handled here is only ever the first three items in the stack
      binding?.contentContainer?.removeAllViews()
      viewHolders.values.forEach { it.isRecyclable = true }
      viewHolders.clear()
      setupViewHolder(0) {
        binding?.contentContainer?.post {
          binding?.staticBlurImage?.visibility = GONE
          it.deblur()
          // The new top card follows the current more-info state by hiding its name, age and
          // location.
          if(interactionListener?.isMoreInfoVisible == true) hideNameAgeAndLocation()
        }
      }
      setupViewHolder(1)
      setupViewHolder(2)
    }
  }

  /**
   * Binds the item at `index` to a pooled or new holder and inserts its view at `childCount -
   * index`, so lower-ranked items end up deeper in the container. Example: on an empty container,
   * index 0 goes in at 0, then index 1 at 1 - 1 = 0 and index 2 at 2 - 2 = 0, which leaves the top
   * item as the last and frontmost child.
   */
  private fun setupViewHolder(index: Int = 2,
      readyCallback: (ViewHolder<*>) -> Unit = {}) {

    // Resets the fade view to white, because `onNoteSent` and `onAutoSwipe` switch it to the
    // primary color.
    context?.let { ctx ->
      binding?.whiteFade?.setBackgroundColor(ResourcesCompat.getColor(ctx.resources, R.color.white, activity?.theme))
    }

    // Does nothing when the queue has no item at `index` or the fragment is not added.
    if (swipeItems.size > index && isAdded) {
      val item = swipeItems[index]
      val viewHolder = getViewForItemType(item.type)
      viewHolders[item] = viewHolder
      viewHolder.bind(item, readyCallback)


      binding?.contentContainer?.let {
        val adjustedIndex = it.childCount - index
        it.addView(viewHolder.view, adjustedIndex)
      }
      // Every card is inserted blurred; only the code paths that handle the top card call
      // `deblur`.
      viewHolder.blur()

      if(item is ProfileSwipeItem){
        // A known like makes the card slide in from one parent height above; a known dislike makes
        // it slide in from below. Both take 700 ms. A null value means no animation.
        item.signedInUserHasLiked?.let {
          if (it) {
            val slideUp = TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
            slideUp.duration = 700
            slideUp.interpolator = AccelerateInterpolator()
            viewHolder.view.startAnimation(slideUp)
          } else {
            val slideDown = TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
            slideDown.duration = 700
            slideDown.interpolator = AccelerateInterpolator()
            viewHolder.view.startAnimation(slideDown)
          }
        }

      }

      // to ensure the queue does not get too big, the bottom view is dropped
      // once more than three views are shown
      if (binding?.contentContainer != null && binding?.contentContainer?.childCount!! >= 4 && swipeItems.size > 3) {

        // Child 0 is the deepest view, and the fourth queued item loses its holder mapping. The
        // holder is also taken out of the profile pool list when that list exists.
        binding?.contentContainer?.removeViewAt(0)
        val viewHolderToReplace = viewHolders.remove(swipeItems[3])
        if (viewPool[Type.PROFILE] != null){
          viewHolderToReplace?.let { viewPool[Type.PROFILE]?.remove(it) }
        }
      }
    }
  }

  /**
   * Pool lists are created lazily per type. A new holder gets `onViewSwiped` as its swipe callback
   * once, when it is created. A reused holder is marked in use and detached from any old parent,
   * because `addView` rejects a view that already has a parent.
   */
  private fun getViewForItemType(type: Type): ViewHolder<SwipeItem> {
    if (!viewPool.containsKey(type)) {
      viewPool[type] = arrayListOf()
    }
    var viewToRecycle = viewPool[type]!!.firstOrNull { it.isRecyclable }
    if (viewToRecycle == null) {
      viewToRecycle = createViewForItemType(type)
      viewPool[type]!!.add(viewToRecycle!!)
      viewToRecycle!!.swipeContent!!.swipeCallback = ::onViewSwiped

    } else {
      viewToRecycle!!.isRecyclable = false
      if (viewToRecycle!!.view.parent != null)
        (viewToRecycle!!.view.parent as ViewGroup).removeView(viewToRecycle!!.view)
    }
    return viewToRecycle!!
  }

  /**
   * Requires a context, activity and listener. The generic ad holder also requires the listener's
   * `adInteractor`, because each `!!` throws on null. Views are inflated with the container only
   * for layout params, so they are not attached yet.
   */
  @Suppress("UNCHECKED_CAST")
  private fun createViewForItemType(type: Type): ViewHolder<SwipeItem> {

    return when (type) {
      Type.PROFILE -> {
        ProfileViewHolder(
            context!!, this,
            Glide.with(activity!!),
            LayoutInflater.from(context).inflate(
                R.layout.swipe_item_profile,
                binding?.contentContainer,
                false
            ),
            ::onClick,
            ::onLongClick,
            ::onSwipePhotos,
            interactionListener!!
        )
      }
      Type.AD -> AdViewHolder(
          LayoutInflater.from(context).inflate(
              R.layout.swipe_item_generic_ad,
              binding?.contentContainer,
              false
          ),
          interactionListener!!.adInteractor!!,
          interactionListener!!,
          this
      )
      Type.AD_MOB_AD -> AdMobAdViewHolder(
          activity!!, this,
          LayoutInflater.from(context).inflate(R.layout.swipe_item_ad_mob_ad, binding?.contentContainer, false)
      )
    } as ViewHolder<SwipeItem>
  }

  /**
   * Flashes the fade view in the primary color, animating from 0.2 to 0.6 alpha over 330 ms, then
   * triggers the top card's post-note auto-swipe. The flash runs even when the queue is empty.
   */
  override fun onNoteSent() {
    Timber.d("onNoteSent: swipeFragment")
    binding?.whiteFade?.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.primary_color, activity?.theme))

    val anim = AlphaAnimation(0.2f,  .6f)
    anim.duration = 330
    binding?.whiteFade?.alpha = 1f
    binding?.whiteFade?.startAnimation(anim)
    if (swipeItems.isEmpty()) return
    viewHolders[swipeItems.first()]?.let {
      it.swipeContent?.autoSwipeAfterNoteSent()
    }
  }
  /**
   * Same flash as `onNoteSent`, followed by an auto-swipe of the top card in the given direction.
   */
  fun onAutoSwipe(up: Boolean) {
    Timber.d("onNoteSent: swipeFragment")
    binding?.whiteFade?.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.primary_color, activity?.theme))

    val anim = AlphaAnimation(0.2f,  .6f)
    anim.duration = 330
    binding?.whiteFade?.alpha = 1f
    binding?.whiteFade?.startAnimation(anim)

    if (swipeItems.isEmpty()) return
    viewHolders[swipeItems.first()]?.let {
      it.swipeContent?.autoSwipe(up)
    }
  }
  fun isAutoSwiping(): Boolean {
    // False when the queue is empty, the top item has no holder, or the holder has no swipe view.
    return if (swipeItems.isEmpty()) false else viewHolders[swipeItems.first()]?.swipeContent?.isAutoSwiping ?: false
  }



  /**
   * Unlike `onDestroyView`, the pool is kept and all its holders are released for reuse, because
   * the views stay valid for this view hierarchy.
   */
  fun clear() {
    binding?.staticBlurImage?.visibility = VISIBLE
    binding?.contentContainer?.removeAllViews()
    swipeItems.clear()
    viewHolders.clear()
    viewPool.values.forEach {
      it.forEach {
        it.isRecyclable = true
      }
    }
  }

  fun showHidePagerIndicator(show: Boolean) {
    if (swipeItems.isEmpty()) return

    val swipeItem = swipeItems[0]

      // Only a profile holder has a pager indicator, so other card types are ignored.
      if (viewHolders[swipeItem] != null && swipeItem.type == Type.PROFILE) {
        (viewHolders[swipeItem] as ProfileViewHolder).showHidePagerIndicator(show)
      }

  }

  fun hideStaticBlurImage(){
    binding?.staticBlurImage?.visibility = GONE
  }
  /**
   * Fades the loader out over 300 ms and sets it to GONE only when the fade ends, so `showLoader`
   * cannot start again before then.
   */
  fun hideLoader() {
    binding?.doubleTakeLoader?.let { view ->
      view.animate()
          .alpha(0f)
          .setDuration(300)
          .setInterpolator(DecelerateInterpolator())
          .setListener(object: AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
              binding?.doubleTakeLoader?.visibility = GONE
              animation.removeAllListeners()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
          })
          .start()
    }
  }

  /**
   * Runs only from the GONE state, starting at alpha 0 so the 300 ms fade-in begins from
   * transparent.
   */
  fun showLoader(){
    if(binding?.doubleTakeLoader?.visibility == GONE) {
      binding?.doubleTakeLoader?.alpha = 0f
      binding?.doubleTakeLoader?.visibility = VISIBLE
      binding?.doubleTakeLoader?.animate()
          ?.alpha(1f)
          ?.setDuration(300)
          ?.setInterpolator(DecelerateInterpolator())
          ?.setListener(object: AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
              animation.removeAllListeners()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
          })
          ?.start()
    }
  }

  /**
   * True from the start of the fade-in until a fade-out has finished.
   */
  fun loaderIsShowing() = binding?.doubleTakeLoader?.visibility == VISIBLE

  /**
   * Base type for one card: `bind` fills the view and calls `readyCallback` when content is ready,
   * and `blur` and `deblur` switch between background-card and top-card display. `isRecyclable` is
   * false while the holder is shown and is set to true when it may be reused.
   */
  abstract class ViewHolder<SI : SwipeItem>(val view: View) {

    var isRecyclable = false
    internal var deblurDuration = 300L

    abstract fun bind(swipeItem: SI, readyCallback: ((ViewHolder<in SI>) -> Unit)? = null)

    abstract fun blur()

    abstract fun deblur()

    abstract val swipeContent: VerticalSwipeView?
  }

  /**
   * Host-side hooks for this fragment: queue events for the top card, ad screen transitions,
   * scroll and undo controls, and shared data that the holders read.
   */
  interface InteractionListener {

    fun prepScreenForAdMobAdEntrance()
    fun prepScreenForAdMobAdExit()
    fun markAdShowing()
    val adInteractor: AdInteractor?
    val photoPositionData: LiveData<MutableState<Int>>
    fun setPhotoPageNumber(position: Int)



    val resourceProvider: ResourceProvider
    fun showUndoButton()
    fun hideUndoButton()
    fun enableScroll()
    fun disableScroll()
    val isMoreInfoVisible: Boolean
    fun onItemLongClicked(url: String, swipeItem: SwipeItem)
    fun onItemClicked(swipeItem: SwipeItem)
    fun onItemSwipedPhotos(swipeItem: SwipeItem)
    fun onItemSwipedDown(swipeItem: SwipeItem)
    fun onItemSwipedUp(swipeItem: SwipeItem)
    fun onAirplaneClicked()
    fun setOpenChatUser(admirer: PotentialMatch?)
    fun onAdmirerTeaserDismissal(swipeItem: SwipeItem)
    fun isPremium(): Boolean
  }

  /**
   * INVISIBLE keeps the icons' layout space, so showing them again does not shift the overlay.
   */
  fun hideLikeAndDislikeViews(){
   binding?.like?.visibility = INVISIBLE
    binding?.dislike?.visibility = INVISIBLE
  }
  fun showLikeAndDislikeViews(){
    binding?.like?.visibility = VISIBLE
    binding?.dislike?.visibility = VISIBLE
  }

}
