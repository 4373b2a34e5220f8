/*
 * Shows a profile's photos and prompts as pages of a view pager, with a tab-layout page indicator,
 * a name, age and location header, and optional badges. onCreateView builds the ImagePagerAdapter
 * and turns its tap, long-press and prompt long-press callbacks into calls on interactor.
 * interactor is the host activity when it implements ProfileInteractor; it is set in onAttach and
 * cleared on detach. setUser needs onCreateView to have run first, because it writes to the
 * lateinit adapter and binding. It merges sorted photos and prompts into the adapter's items, then
 * fills in the header.
 */
package com.prilaren.profile

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Point
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.melvinia.common.extensions.isNotNullOrEmpty
import com.prilaren.R
import com.prilaren.databinding.FragmentPhotoCarouselBinding
import com.prilaren.dataobjects.Prompt
import com.prilaren.dataobjects.PromptMedia
import com.prilaren.dataobjects.User
import com.prilaren.getMediaPair
import com.prilaren.helper.abTests.getPromptsInPotentialsUpdatedEnabled
import com.prilaren.helper.mutualcommonandnetworking.ui.PhotoItem
import com.prilaren.helper.mutualcommonandnetworking.ui.Tooltip
import com.prilaren.helper.mutualcommonandnetworking.ui.showTooltip
import com.prilaren.helper.mutualcommonandnetworking.utils.dpToPx
import com.prilaren.helper.mutualcommonandnetworking.utils.getBestUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.getSmallestUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.helper.mutualcommonandnetworking.utils.zip2To1
import com.prilaren.sortPrompts
import com.prilaren.ui.ProfileInteractor
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.overlay.BalloonOverlayCircle

class PhotoCarouselFragment : Fragment() {
    lateinit var binding: FragmentPhotoCarouselBinding
    lateinit var adapter: ImagePagerAdapter
    private lateinit var circleIndicator: TabLayout
    /**
     * Stays null when the host does not implement ProfileInteractor, so every forwarding method
     * below then does nothing.
     */
    var interactor: ProfileInteractor? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is ProfileInteractor) {
            interactor = context
        }
    }

    override fun onDetach() {
        super.onDetach()

        clearAll()
    }

    /**
     * Runs from onDetach; after it, binding stays assigned but unbound, and interactor calls do
     * nothing.
     */
    fun clearAll() {
        interactor = null
        binding.unbind()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPhotoCarouselBinding.inflate(inflater, container, false)

        // The lambdas map, in order, to a tap (opens the about sheet), a long press on a photo URL
        // and a long press on prompt media.
        adapter = ImagePagerAdapter(
            { showAboutSheet() },
            { onLongPress(it) },
            { s, b -> onLongPromptPress(s, b) }
        )
        activity?.let {
            adapter.activity = it
        }
        adapter.viewProfile = true
        circleIndicator = binding.nameAgeLocation.pageIndicator
        binding.viewPager.adapter = adapter
        // Keeps up to four pages on each side of the current one alive.
        binding.viewPager.offscreenPageLimit = 4
        circleIndicator.setupWithViewPager(binding.viewPager)

        return binding.root
    }

    fun setCircleIndicatorVisibility(show: Boolean) {
        if (show) {
            circleIndicator.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE, so the indicator keeps its layout space.
            circleIndicator.visibility = View.INVISIBLE
        }
    }

    fun showNameAndLocation() {
        binding.nameAgeLocation.root.visibility = View.VISIBLE
    }

    fun setStaticBlurImageToAdapter(blurImage: FrameLayout) {
        adapter.viewProfileStaticBlur = blurImage
    }

    fun setUser(
        user: User,
        promptList: List<Prompt>,
        pref: SharedPreferences,
        canReply: Boolean,
        completion: () -> Unit
    ) {
        setUserFields(user, promptList, pref, canReply, completion)

    }

    fun showAboutSheet() {
        interactor?.onProfileClick()
    }

    private fun setUserFields(
        user: User,
        promptsList: List<Prompt>,
        preferences: SharedPreferences,
        canReply: Boolean,
        completion: () -> Unit
    ) {
        // With no photos and no prompts, the adapter's items are left as they were and only the
        // indicator is hidden; completion and the header still run below.
        if (!user.photos.isNotNullOrEmpty() && promptsList.isEmpty()) {
            setCircleIndicatorVisibility(false)
        } else {
            val sortedPromptsList = ArrayList<Prompt>()
            // Collects prompts in whatever order sortPrompts hands them to the callback; the
            // second callback value is ignored.
            sortPrompts(promptsList) { prompt, _ ->
                sortedPromptsList.add(prompt)
            }
            val photosList = user.photos.sortedBy { it.order }.map {
                // Falls back from best URL to smallest URL to an empty string, and a null id
                // becomes an empty string.
                val media = it.getBestUrl() ?: it.getSmallestUrl() ?: ""
                media to (it.id ?: "")
            }
            // toSet drops equal prompts and keeps the first occurrence of each, in order.
            val prompts = sortedPromptsList.toSet().toList().toArrayList()
            val items = (photosList.map { PhotoItem(it.first, it.second) }).zip2To1(
                prompts.map {
                    // A prompt with a null order gets order 0.
                    PromptItem(it, it.order ?: 0)
                }
            )
            adapter.items = items.toArrayList()
            if (items.isNotNullOrEmpty()) {
                // Reports the first merged item as the current media only when the list has items.
                interactor?.currentMedia = items[0].getMediaPair()
            }
            // With one page or none, the indicator is hidden. Nothing here sets it back to
            // visible.
            if (adapter.items.size <= 1) {
                setCircleIndicatorVisibility(false)
            }
        }
        // completion runs before the name, age, canReply and A/B flag are set, so it sees the
        // previous values of these.
        completion()
        binding.nameAgeLocation.name.text = user.firstName
        binding.nameAgeLocation.ageCity.text = user.getAgeLocation()
        adapter.canReply = canReply
        adapter.promptsUpdatedABTestEnabled = getPromptsInPotentialsUpdatedEnabled(preferences)
    }

    fun onLongPress(url: String) {
        interactor?.onProfileLongClick(url)
    }

    fun onLongPromptPress(media: PromptMedia, shouldUseNewModal: Boolean) {
        interactor?.onPromptLongClick(media, shouldUseNewModal)
    }

    fun showVerifiedBadge() {
        binding.nameAgeLocation.verifiedBadge.visibility = View.VISIBLE
    }

    fun showFromBoostBadge() {
        binding.nameAgeLocation.fromBoostBadge.visibility = View.VISIBLE

        showFromBoostToolTip()
    }

    private fun showFromBoostToolTip() {
        // Returns without showing the tooltip unless the fragment is added and its activity is
        // running.
        if (!isAdded ||
            activity?.isRunning() != true
        ) return
        activity?.runOnUiThread {
            val badge = binding.nameAgeLocation.fromBoostBadge
            // Waits 500 ms after posting before building and showing the tooltip.
            badge.postDelayed({
                // Builds a bold title, a line break, then the description, parsed in compact HTML
                // mode.
                val message = Html.fromHtml("<b>" + badge.context.resources
                    .getString(R.string.boost_first_time_tip_title) +
                    "</b><br />" +
                    badge.context.resources
                        .getString(R.string.boost_first_time_tip_description),
                        Html.FROM_HTML_MODE_COMPACT
                )
                val tooltip = Tooltip(
                  "one_day_boost_coachmark",
                  "",
                  message,
                  styles = Tooltip.Styles(gravity = "left")
                )
                badge.showTooltip(
                    tooltip = tooltip,
                    overlay = BalloonOverlayCircle(60f),
                    orientation = ArrowOrientation.TOP,
                    offset = Point(0, dpToPx(135, badge.context)),
                )
            }, 500)
        }
    }
}
