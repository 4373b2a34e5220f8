package com.prilaren.home

import android.animation.Animator
import android.content.Context
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import com.prilaren.R
import com.prilaren.ads.ui.AdView
import com.prilaren.commentModal.CommentModalInteractor
import com.prilaren.commentModal.reminders.RemindersInteractor
import com.prilaren.databinding.FragmentHomeBinding
import com.prilaren.dataobjects.User
import com.prilaren.dialogFragments.SeeWhoLikesMeMoreOptionsInteractor
import com.prilaren.flagsSuspensionsNotifications.dataObjects.Suspension
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.home.coachmarkPermission.CoachMarkPermissionInteractor
import com.prilaren.main.adapter.FilterSuggestionListAdapter
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.moreInfo.aboutUser.AboutUserFragment
import com.prilaren.toSimpleUser
import com.prilaren.ui.ProfileSwipeItem
import com.prilaren.ui.SwipeItem
import com.prilaren.ui.fragments.DoubleTakeFragInteractor
import com.prilaren.ui.fragments.SwipeFragment
import com.prilaren.ui.paywall.PaywallActivity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Callable
import javax.inject.Inject

class HomeFragment : Fragment(), SwipeFragment.InteractionListener, AboutUserFragment.InteractionListener,
    AdView, HomePresenter.View, FilterSuggestionListAdapter.Activity, SeeWhoLikesMeMoreOptionsInteractor,
    DoubleTakeFragInteractor, CommentModalInteractor, RemindersInteractor, CoachMarkPermissionInteractor {
    @Inject
    lateinit var melviNiaHandler: MelviNiaHandler
    private var binding: FragmentHomeBinding? = null
    private var suspension: Suspension? = null
    private var user: User? = null
    private var premiumModel: PremiumBalanceModel? = null
    private var swipeFragment: SwipeFragment? = null

    /**
     * Set when the normal out-of-profiles screen was showing at the time the admirer teaser was inserted.
     */
    private var oopShowingWhenAdmirerTeaserHappened = false

    /**
     * Fades the loader in only when it is GONE, so a repeat call while it is showing or fading in
     * does not restart the animation.
     */
    override fun showFreeDoubleTakeLoader() {
        val binding: FragmentHomeBinding? = binding
        if (binding != null) {
            val container: View = binding.freeDoubleTakeLoader
            if (container.getVisibility() == View.GONE) {
                // Alpha is zeroed before the view becomes VISIBLE so it never flashes at full
                // opacity for a frame.
                container.alpha = 0f
                container.visibility = View.VISIBLE
                container.animate()
                    .alpha(1f)
                    .setDuration(300)
                    .setInterpolator(DecelerateInterpolator())
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            // The listener removes itself so it is not kept on the shared view
                            // animator for later animations.
                            animation.removeAllListeners()
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    .start()
            }
        }
    }

    override fun hideFreeDoubleTakeLoader() {
        // Does nothing once the view binding has been cleared.
        val binding: FragmentHomeBinding = binding ?: return
        val container: View = binding.freeDoubleTakeLoader
        container.animate()
            .alpha(0f)
            .setDuration(300)
            .setInterpolator(DecelerateInterpolator())
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Runs up to 300 ms later, so it goes through getBinding() instead of the
                    // captured binding in case the view has been torn down meanwhile.
                    getBinding()?.freeDoubleTakeLoader?.visibility = View.GONE
                    animation.removeAllListeners()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            .start()
    }

    /**
     * Only profile items lead to a fetch of the next profile's details.
     */
    override fun onAdmirerTeaserDismissal(swipeItem: SwipeItem) {
        if (swipeItem is ProfileSwipeItem) {
            startNextProfileDetailFetch(swipeItem.potentialMatch)
        }
    }

    /**
     * With the out-of-profiles screen showing, the teaser goes to index 0 and becomes the visible
     * card; otherwise it goes to index 1, right behind the current card.
     */
    override fun showSeeWhoLikesMeTeaserNext(profileSwipeItem: ProfileSwipeItem) {
        val homeFragmentBinding: FragmentHomeBinding? = binding
        if (homeFragmentBinding != null) {
            val normalOutOfProfilesView: View = homeFragmentBinding.outOfProfilesInclude.noMoreProfilesLayoutRoot
            if (normalOutOfProfilesView.visibility == View.VISIBLE) {
                if (swipeFragment != null) {
                    swipeFragment!!.addAt(profileSwipeItem, 0)
                }
                hideNormalOutOfProfiles()
                // Records that the out-of-profiles screen was hidden to make room for the teaser.
                oopShowingWhenAdmirerTeaserHappened = true
                // Returns so the teaser is not also inserted at index 1.
                return
            }
        }
        if (swipeFragment != null) {
            swipeFragment!!.addAt(profileSwipeItem, 1)
        }
    }

    private fun hideSheHeLikedYouText() {
        val homeFragmentBinding: FragmentHomeBinding = binding ?: return
        // INVISIBLE rather than GONE, so the logo keeps its layout space.
        homeFragmentBinding.mutualTopLogo.setVisibility(View.INVISIBLE)
    }

    private fun showPaywallAfterSeeWhoLikesMeTeaser() {
        val slideTitle: String = resources.getString(R.string.see_who_likes_me)
        showPaywallMain(slideTitle, null, PaywallActivity.PaywallEntrance.admirers_teaser, false)
    }

    private fun showPendingReviewScreen() {
        val activity = activity
        if (activity != null) {
            // Swaps the take-action content for the pending-review content on the UI thread.
            activity.runOnUiThread(Runnable {
                binding?.suspendedScreen?.takeActionTopContentInclude?.suspendedTakeActionTopContent?.visibility =
                    View.GONE
                binding?.suspendedScreen?.takeActionBottomContentInclude?.suspendedTakeActionBottomContent?.visibility =
                    View.GONE
                binding?.suspendedScreen?.pendingReviewBottomContentInclude?.suspendedPendingReviewBottomContent?.visibility =
                    View.VISIBLE
                binding?.suspendedScreen?.pendingReviewTopContentInclude?.suspendedPendingReviewTopContent?.visibility =
                    View.VISIBLE
                binding?.suspendedScreen?.pendingReviewBottomContentInclude?.contactSupportButton?.setOnClickListener { view ->
                    val user1: User = user ?: return@setOnClickListener
                    val context1: Context = context ?: return@setOnClickListener
                    melviNiaHandler.showBeaconHelp(
                        premiumModel?.enabled ?: false,
                        user1.toSimpleUser(),
                        context1,
                        false,
                        "Help",
                        null,
                        true,
                        getListOfPrilaRenFAQArticleIds(),
                        childFragmentManager
                    )
                }
            })
        }
    }

    //HomeFragment#getSuspension web service call
    fun makeGetSuspensionRequest() {
        // Runs on an IO thread; every view-model update below is posted to the UI thread, and only
        // while the fragment is added and its activity is running.
        Observable.fromCallable(Callable<Any> {
            val response: Response<List<Suspension>> = getSuspensionNotificationRepo().getSuspension()
            if (response is Response.Success) {
                val suspensionList = response.data as List<Suspension>
                if (!suspensionList.isEmpty()) {
                    // Only the first suspension in the list is used.
                    suspension = suspensionList[0]
                    if (isAdded) {
                        activity?.let { activity ->
                            if (isRunning(activity)) {
                                getActivity()?.runOnUiThread(Runnable {
                                    homeViewModel.setSuspension(suspension)
                                })
                            }
                        }
                    }
                    if (suspension != null) {
                        showSuspensionScreen(suspension!!)
                    } else {
                        if (isAdded) {
                            activity?.let { activity ->
                                if (isRunning(activity)) {
                                    getActivity()?.runOnUiThread(Runnable {
                                        seeWhoLikesMeViewModel.setIsSuspended(false)
                                        chatListViewModel.setChatDisabled(false)
                                    })
                                }
                            }
                        }
                    }
                } else {
                    if (isAdded) {
                        activity?.let { activity ->
                            if (isRunning(activity)) {
                                getActivity()?.runOnUiThread(Runnable {
                                    homeViewModel.setSuspension(null)
                                    seeWhoLikesMeViewModel.setIsSuspended(false)
                                    // Checked again because the fragment can detach between
                                    // posting this runnable and its running.
                                    if (isAdded) {
                                        chatListViewModel.setChatDisabled(false)
                                    }
                                })
                            }
                        }
                    }
                    // An empty list means no active suspension, so the suspended state is cleared.
                    hideSuspensionScreen()
                }
            } else {
                // Any non-success response shows the failure alert and leaves the suspension state
                // unchanged.
                showGetSuspensionFailedAlert()
            }
            // RxJava 3 treats a null from fromCallable as an error, so a placeholder object is
            // returned.
            Any()
        })
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    private fun showCantOpenLinkError() {
        presenter.onError(R.string.error_cant_open_url, null, "can't open community standards link on suspension screen")
    }
}
