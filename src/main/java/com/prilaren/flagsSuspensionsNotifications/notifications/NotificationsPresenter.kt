/*
 * Presents a notifications screen by holding one immutable State and handing each new copy to a
 * View. Suspension data is fetched on the IO scheduler as soon as the presenter is built, and the
 * resulting list changes are posted back to the UI scheduler. Dialogs, the detail page and back
 * handling each replace State through copy. The view gets updates only between onStart and onStop,
 * and onStart pushes whatever State built up while it was stopped. Marking an item viewed asks the
 * repository, then moves the item from the new list to the viewed list.
 */
package com.prilaren.flagsSuspensionsNotifications.notifications

import com.prilaren.AlertDialog
import com.prilaren.Dialog
import com.prilaren.R
import com.prilaren.flagsSuspensionsNotifications.dataObjects.INotification
import com.prilaren.flagsSuspensionsNotifications.dataObjects.Suspension
import com.prilaren.flagsSuspensionsNotifications.network.FlagSuspensionNotificationsRepository
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.rx.AppSchedulers
import com.prilaren.util.ResourceProvider
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class NotificationsPresenter @Inject constructor(
    private val view: View,
    @Named("user_id") val userId: Long,
    private val repo: FlagSuspensionNotificationsRepository,
    private val res: ResourceProvider
) {

    /**
     * Gates every view callback except finish; it is true only between onStart and onStop.
     */
    var started: Boolean = false
    /**
     * Each assignment swaps the whole State. While stopped, only the latest copy is kept, and
     * onStart later delivers it.
     */
    var state: State = State()
        set(value) {
            field = value
            if (started) view.updateState(value)
        }

    init {
        // Loading starts at construction, before onStart, so its result may land while the view is
        // not yet started.
        makeNetworkCalls()
    }
    private fun makeNetworkCalls() {

        // Both calls run in order on the IO scheduler; any State changes they make are posted to
        // the UI scheduler themselves.
        Single.fromCallable {
            makeNotificationsCall()
            makeSuspensionCall()
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe()
    }

    private fun makeNotificationsCall() {

    }

    private fun makeSuspensionCall() {
        // Blocking call, which is why makeSuspensionCall must stay off the UI thread.
        val suspension = repo.getSuspension()
        if (suspension is Response.Success) {
            // Only a success with at least one suspension fills the lists; otherwise the loader
            // is hidden below and the lists stay empty.
            if (suspension.data.isNotEmpty()) {
                // Only the first suspension is used.
                val data: Suspension = mutableListOf(suspension.data[0])[0]
                // The single item goes to exactly one list. For example, viewedAt null gives
                // newNotificationsList [data] and an empty viewed list.
                AppSchedulers.UI.scheduleDirect { state = state.copy(
                    loaderVisibility = android.view.View.GONE,
                    newNotificationsList = listOf(data).asSequence()
                        .filter { it.viewedAt.isNullOrEmpty() }
                        .sortedByDescending { it.createdAt }
                        .toMutableList(),
                    viewedNotificationList = listOf(data).asSequence()
                        .filter { !it.viewedAt.isNullOrEmpty() }
                        .sortedByDescending { it.createdAt }
                        .toMutableList(),
                    shouldNotifyDataSetChanged = true
                ) }
                return
            }
        }
        // Reached on a failed response or an empty success, and it only hides the loader.
        AppSchedulers.UI.scheduleDirect { state = state.copy(loaderVisibility = android.view.View.GONE) }
    }

    fun onStart() {
        started = true
        // Called after started is set, so the view receives State even if nothing changed while it
        // was stopped.
        view.updateState(state)
    }

    fun onStop() { started = false }

    fun onBackPressed() {
        // A showing detail page takes the back press first; only otherwise does the screen finish.
        if (state.detailIsShowing) hideDetailPage()
        else                       view.finish()
    }

    fun onPendingAlertNeeded() {
        // Both the button and dismissal clear dialog, so the view sees null after either one.
        state = state.copy(
            dialog = AlertDialog(
                positiveText = res.getString(R.string.ok),
                positiveCallback = { state = state.copy(dialog = null) },
                dismissCallback = { state = state.copy(dialog = null) },
                message = res.getString(R.string.account_pending_alert_message)
            )
        )
    }

    fun onFailedAlertNeeded() {
        state = state.copy(
            dialog = AlertDialog(
                positiveText = res.getString(R.string.yes),
                positiveCallback = {
                    state = state.copy(dialog = null)
                },
                negativeText = res.getString(R.string.no),
                negativeCallback = { state = state.copy(dialog = null) },
                dismissCallback = { state = state.copy(dialog = null) },
                message = res.getString(R.string.account_failed_alert_message)
            )
        )
    }

    fun showDetailPage(notification: INotification, createdDate: String) {
        // The two page flags always flip as a pair; turnOfShowDetailPage later clears
        // showDetailPage alone.
        state = state.copy(
            showDetailPage = true,
            hideDetailPage = false,
            detailNotification = notification,
            detailCreatedDate = createdDate
        )
    }
    private fun hideDetailPage() {
        state = state.copy(
            showDetailPage = false,
            hideDetailPage = true,
            detailNotification = null,
            detailCreatedDate = null
        )
    }

    /**
     * Set by the view, and read by onBackPressed.
     */
    fun setDetailIsShowing(showing: Boolean) { state = state.copy(detailIsShowing = showing) }
    fun markNotificationViewed(notification: INotification) {

        Single.fromCallable {
            // The repository's returned item, not the argument, is what enters the viewed list.
            repo.markNotificationViewed(notification.id)
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                {
                    if (it is Response.Success) {
                        val data = it.data
                        // Uses equals. It gives -1 when the item is not in the new list, and then
                        // the filterIndexed below removes nothing.
                        val indexRemoval = state.newNotificationsList.indexOf(notification)
                        if (started) view.handleNotificationRemoval(indexRemoval)
                        val viewedList = state.viewedNotificationList.toMutableList()
                        viewedList.add(data)

                        // Position after sorting by createdAt, newest first. For example, viewed
                        // createdAt [30, 10] plus data at 20 sorts to [30, 20, 10], so the index
                        // is 1.
                        val indexAddition = viewedList.asSequence()
                            .sortedByDescending { it.createdAt }
                            .toMutableList()
                            .indexOf(data)
                        if (started) view.handleNotificationAddition(indexAddition, data)
                        // While started, the view has changed the lists it shares with state.
                        // Otherwise state takes the new lists, and onStart hands them to the view.
                        if (!started) state = state.copy(
                            newNotificationsList = state.newNotificationsList.filterIndexed { i, _ -> i != indexRemoval }.toMutableList(),
                            viewedNotificationList = viewedList.sortedByDescending { it.createdAt }.toMutableList(),
                            shouldNotifyDataSetChanged = true
                        )
                    }
                },
                {
                    // Errors from the repository call are only logged; State is left as it was.
                    Timber.e(it)
                }
            )
    }
    /**
     * Same rule that splits the suspension into the new and viewed lists.
     */
    fun notificationIsNew(notification: INotification): Boolean {
        return notification.viewedAt.isNullOrEmpty()
    }
    fun turnOfShowDetailPage() { state = state.copy(showDetailPage = false) }
    /**
     * shouldNotifyDataSetChanged works as a one-shot signal that the view clears after it redraws
     * the lists.
     */
    fun turnOfShouldNotifyDataSetChanged() { state = state.copy(shouldNotifyDataSetChanged = false) }

    /**
     * Defaults show the loader with both lists empty, no dialog and the detail page hidden.
     */
    data class State(
        val loaderVisibility: Int = android.view.View.VISIBLE,
        val newNotificationsList: List<INotification> = mutableListOf(),
        val viewedNotificationList: List<INotification> = mutableListOf(),
        val showDetailPage: Boolean = false,
        val hideDetailPage: Boolean = true,
        val detailIsShowing: Boolean = false,
        val detailNotification: INotification? = null,
        val detailCreatedDate: String? = null,
        val shouldNotifyDataSetChanged: Boolean = false,
        val dialog: Dialog? = null
    )
    /**
     * updateState and the two handle callbacks are invoked only while started; finish is called
     * from onBackPressed without that check.
     */
    interface View {
        fun updateState(state: State)
        fun handleNotificationRemoval(position: Int)
        fun handleNotificationAddition(position: Int, notification: INotification)
        fun finish()
    }
}
