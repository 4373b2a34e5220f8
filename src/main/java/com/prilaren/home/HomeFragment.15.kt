package com.prilaren.home

import android.text.util.Linkify
import android.view.View
import androidx.fragment.app.Fragment
import com.prilaren.C
import com.prilaren.toSimpleUser
import com.prilaren.ads.ui.AdView
import com.prilaren.commentModal.CommentModalInteractor
import com.prilaren.commentModal.reminders.RemindersInteractor
import com.prilaren.databinding.FragmentHomeBinding
import com.prilaren.dataobjects.User
import com.prilaren.dialogFragments.SeeWhoLikesMeMoreOptionsInteractor
import com.prilaren.flagsSuspensionsNotifications.dataObjects.ReReviewRequest
import com.prilaren.flagsSuspensionsNotifications.dataObjects.Suspension
import com.prilaren.flagsSuspensionsNotifications.dataObjects.SuspensionStatus
import com.prilaren.flagsSuspensionsNotifications.dataObjects.SuspensionType
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.utils.getDateFromString
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.listOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl
import com.prilaren.home.coachmarkPermission.CoachMarkPermissionInteractor
import com.prilaren.main.adapter.FilterSuggestionListAdapter
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.moreInfo.aboutUser.AboutUserFragment
import com.prilaren.ui.fragments.DoubleTakeFragInteractor
import com.prilaren.ui.fragments.SwipeFragment
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

class HomeFragment : Fragment(), SwipeFragment.InteractionListener, AboutUserFragment.InteractionListener, AdView,
    HomePresenter.View, FilterSuggestionListAdapter.Activity, SeeWhoLikesMeMoreOptionsInteractor,
    DoubleTakeFragInteractor, CommentModalInteractor, RemindersInteractor, CoachMarkPermissionInteractor {

    @Inject
    override lateinit var melviNiaHandler: MelviNiaHandler

    @Inject
    @field:Named("user__id")
    lateinit var signedInUserId: String

    private var binding: FragmentHomeBinding? = null

    private var premiumModel: PremiumBalanceModel? = null

    private var user: User? = null

    // Timed suspensions show the frozen content with a countdown; other suspensions show the
    // take-action content, or the pending review screen if a re-review was already requested.
    private fun showSuspensionScreen(suspension: Suspension) {
        // An UNKNOWN suspension type is ignored entirely, so the normal home screen stays visible.
        if (suspension.type != SuspensionType.UNKNOWN) {

            // Each UI step repeats this guard because the fragment may be detached, or the
            // activity stopped, before the posted block runs.
            if (isAdded && activity != null && activity?.isRunning() == true)
                activity?.runOnUiThread {
                    seeWhoLikesMeViewModel.setIsSuspended(true)
                }

            // This block marks the top bar grey, disables undo and swaps the swipe deck for the
            // suspended screen. That happens for every known suspension type, before the
            // type-specific content is chosen.
            if (isAdded && activity != null && activity?.isRunning() == true)
                activity?.runOnUiThread {
                    setTopBarV3Grey()
                    presenter.disableUndoButtons()
                    binding?.suspendedScreen?.root?.visibility = View.VISIBLE
                    hideSwipeFragment()
                }

            if (isAdded && activity != null && activity?.isRunning() == true)
                activity?.runOnUiThread {
                    // Chat is disabled only when the suspension says so, so a suspended user may
                    // still be able to chat.
                    chatListViewModel.setChatDisabled(suspension.disableChat)
            }

            if (suspension.type == SuspensionType.TIMED) {
                if (isAdded && activity != null && activity?.isRunning() == true)
                    activity?.runOnUiThread {
                        // Of the three content pairs (take-action, frozen, pending-review), only
                        // the frozen pair stays visible for a timed suspension.
                        binding?.suspendedScreen?.takeActionTopContentInclude?.suspendedTakeActionTopContent?.visibility = View.GONE
                        binding?.suspendedScreen?.takeActionBottomContentInclude?.suspendedTakeActionBottomContent?.visibility = View.GONE
                        binding?.suspendedScreen?.frozenTopContentInclude?.suspendedFrozenTopContent?.visibility = View.VISIBLE
                        binding?.suspendedScreen?.frozenBottomContentInclude?.suspendedFrozenBottomContent?.visibility = View.VISIBLE
                        binding?.suspendedScreen?.pendingReviewBottomContentInclude?.suspendedPendingReviewBottomContent?.visibility = View.GONE
                        binding?.suspendedScreen?.pendingReviewTopContentInclude?.suspendedPendingReviewTopContent?.visibility = View.GONE

                        binding?.suspendedScreen?.frozenBottomContentInclude?.contactSupportButton2?.setOnClickListener{
                            // From suspension, within suspension screen
                            val thisUser = user
                            // Both the user and a context are needed to open the help beacon, so a
                            // tap before they exist does nothing.
                            if (null == thisUser || null == context)
                                return@setOnClickListener

                            melviNiaHandler.showBeaconHelp(
                                premiumModel?.enabled ?: false,
                                thisUser.toSimpleUser(),
                                context!!,
                                false,
                                "Help",
                                null,
                                true,
                                listOfPrilaRenFAQArticleIds,
                                childFragmentManager)

                        }

                        binding?.suspendedScreen?.frozenBottomContentInclude?.communityStandards?.setOnClickListener {

                            // No error is shown when there is no context, or when openUrl reports
                            // that the link opened.
                            if (null == context || context?.openUrl(C.socialMediaLinks.communityStandards, "community_standards_visited") == true)
                                return@setOnClickListener

                            showCantOpenLinkError()

                        }
                        binding?.suspendedScreen?.frozenTopContentInclude?.suspendedFrozenMessage?.text = suspension.message
                        binding?.suspendedScreen?.frozenTopContentInclude?.suspendedFrozenMessage?.let{ Linkify.addLinks(it, Linkify.WEB_URLS) }
                        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US)
                        sdf.timeZone = TimeZone.getTimeZone("UTC")
                        // If the expiration string fails to parse, the message still shows but no
                        // countdown starts.
                        suspension.suspensionExpiration.getDateFromString()?.let {
                            // This is the expiry time minus now, so an expiry 90 seconds away
                            // gives 90000. A past expiry gives a negative value. The toMillis call
                            // on MILLISECONDS returns its argument unchanged.
                            val expiryInMillis = TimeUnit.MILLISECONDS.toMillis(it.time - Date().time)
                            SuspensionCountdownTimer(expiryInMillis, this@HomeFragment, it).start()
                        }
                    }
            } else {

                if (isAdded && activity != null && activity?.isRunning() == true)
                    activity?.runOnUiThread {
                        // All pairs are reset before branching, so the pending-review path starts
                        // from a hidden state.
                        binding?.suspendedScreen?.takeActionTopContentInclude?.suspendedTakeActionTopContent?.visibility = View.VISIBLE
                        binding?.suspendedScreen?.takeActionBottomContentInclude?.suspendedTakeActionBottomContent?.visibility = View.VISIBLE
                        binding?.suspendedScreen?.frozenTopContentInclude?.suspendedFrozenTopContent?.visibility = View.GONE
                        binding?.suspendedScreen?.frozenBottomContentInclude?.suspendedFrozenBottomContent?.visibility = View.GONE
                        binding?.suspendedScreen?.pendingReviewBottomContentInclude?.suspendedPendingReviewBottomContent?.visibility = View.GONE
                        binding?.suspendedScreen?.pendingReviewTopContentInclude?.suspendedPendingReviewTopContent?.visibility = View.GONE
                        // If a re-review was already requested, the pending-review screen replaces
                        // the take-action form.
                        if (suspension.status == SuspensionStatus.PENDING_REVIEW) {
                            showPendingReviewScreen()
                        } else {
                            binding?.suspendedScreen?.takeActionTopContentInclude?.suspendedTakeActionMessage?.setText(suspension.message)
                            binding?.suspendedScreen?.takeActionTopContentInclude?.suspendedTakeActionMessage?.let { Linkify.addLinks(it, Linkify.WEB_URLS) }
                            // Submitting stays disabled until the checkbox is ticked. Unticking it
                            // disables the button again.
                            binding?.suspendedScreen?.takeActionBottomContentInclude?.takeActionButton?.isEnabled = false
                            binding?.suspendedScreen?.takeActionTopContentInclude?.checkBox?.setOnCheckedChangeListener { _, b ->
                                binding?.suspendedScreen?.takeActionBottomContentInclude?.takeActionButton?.isEnabled =
                                    b
                            }

                            binding?.suspendedScreen?.takeActionBottomContentInclude?.takeActionButton?.setOnClickListener {
                                // signedInUserId must be a decimal integer string, or toInt throws
                                // here on the click.
                                val reReviewRequest = ReReviewRequest(suspension.id, signedInUserId.toInt())
                                // The repository call runs on the IO scheduler instead of the UI
                                // thread. The outcome picks the pending-review screen only for a
                                // Success that carries non-null data.
                                Observable.fromCallable {
                                    val result = suspensionNotificationRepo.reReview(suspension.id, reReviewRequest)
                                    if (result is Response.Success
                                        && result.data != null
                                    ) {
                                        showPendingReviewScreen()
                                    } else {
                                        showSubmitForReApprovalFailedAlert()
                                    }
                                    // RxJava 3 does not allow fromCallable to emit null, so a
                                    // placeholder value is returned.
                                    Any()
                                }
                                    .subscribeOn(Schedulers.io())
                                    .subscribe()
                            }
                        }
                    }
            }
        }
    }

}
