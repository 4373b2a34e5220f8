/*
 * Shows the user's notifications in two lists, new and viewed, each backed by its own injected
 * NotificationsAdapter, and draws whatever NotificationsPresenter.State it is handed through
 * updateState. Lifecycle calls and back presses go to the presenter. A tap on a row goes from the
 * adapter through openDetail to presenter.showDetailPage. A later state with showDetailPage set
 * then adds the detail fragment, and if the notification is new, asks the presenter to mark it
 * viewed. handleNotificationRemoval and handleNotificationAddition edit the adapters' lists in
 * place at the positions the presenter supplies, so those lists must be the same objects the
 * presenter indexes.
 */
package com.prilaren.flagsSuspensionsNotifications.notifications

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.prilaren.AlertDialog
import com.prilaren.R
import com.prilaren.databinding.ActivityNotificationsBinding
import com.prilaren.flagsSuspensionsNotifications.dataObjects.INotification
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import dagger.android.AndroidInjection
import javax.inject.Inject

class NotificationsActivity :
    AppCompatActivity(),
    NotificationsPresenter.View,
    NotificationsAdapter.Activity {

    @Inject lateinit var presenter: NotificationsPresenter
    @Inject lateinit var newAdapter: NotificationsAdapter
    /**
     * Same type as newAdapter; only the list it is bound to in onCreate, and which methods below
     * touch it, keep the two apart.
     */
    @Inject lateinit var viewedAdapter: NotificationsAdapter
    lateinit var binding: ActivityNotificationsBinding
    /**
     * Re-entry guard for addDetailFragment; it is set and cleared within a single call.
     */
    private var fragmentCurrentlyBeingAdded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set before anything in
        // the activity can use them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // requestWindowFeature must come before setContentView, or Android throws when the feature
        // is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notifications)
        binding.newNotificationsList.adapter = newAdapter
        binding.viewedNotificationsList.adapter = viewedAdapter
        binding.header.title.text = getString(R.string.sm_notifications)
        setupClickListeners()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    /**
     * The default back handling, which finishes the activity, is not called; what happens is left
     * to the presenter.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    private fun setupClickListeners() {
        binding.header.backnav.setOnClickListener { onBackPressed() }
    }

    private fun showAlertDialog(dialog: AlertDialog) {
        val alertDialogBuilder = getAlertDialogBuilder(this, dialog)
        // A dialog shown on an activity that is finishing has no usable window to attach to, so it
        // is skipped.
        if (!this.isFinishing) {
            alertDialogBuilder.show()
        }
    }

    private fun addDetailFragment(notification: INotification, createdDate: String) {
        if (!fragmentCurrentlyBeingAdded) {
            fragmentCurrentlyBeingAdded = true
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            val fragment = NotificationDetailFragment()
            fragment.notification = notification
            fragment.createdDate = createdDate
            fragmentTransaction.add(
                binding.notificationDetailFragmentContainer.id,
                fragment,
                "detail"
            )
            fragmentTransaction.commit()
            binding.notificationDetailFragmentContainer.visibility = View.VISIBLE
            presenter.setDetailIsShowing(true)
            // Clears the flag so the next updateState does not add a second detail fragment for
            // the same request.
            presenter.turnOfShowDetailPage()
            fragmentCurrentlyBeingAdded = false
            // Only notifications the presenter still counts as new are marked viewed, so reopening
            // a viewed one changes no lists.
            if (presenter.notificationIsNew(notification)) {
                presenter.markNotificationViewed(notification)
            }
        }
    }

    private fun removeDetailFragment() {
        // detailIsShowing is compared with true, so null counts as not showing and nothing is
        // removed.
        if (presenter.state.detailIsShowing == true) {
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            // If no fragment tagged "detail" is found, an empty transaction is committed, but the
            // container is still hidden and the state reset.
            fragmentManager.findFragmentByTag("detail")?.let { fragmentTransaction.remove(it) }
            fragmentTransaction.commit()
            binding.notificationDetailFragmentContainer.visibility = View.GONE
            presenter.setDetailIsShowing(false)
        }
    }

    override fun openDetail(notification: INotification, createdDate: String) {
        presenter.showDetailPage(notification, createdDate)
    }

    /**
     * Runs on the UI thread whichever thread calls it, since every step touches views.
     */
    override fun updateState(state: NotificationsPresenter.State) = runOnUiThread {
        // Lists are re-bound only when the presenter asks. Each assignment triggers a full refresh
        // through the adapter's setter, and the flag is then cleared so later updates do not
        // rebind.
        if (state.shouldNotifyDataSetChanged) {
            // The adapters share the state's lists (built mutable), so the indexes the presenter
            // computes for later removals and additions stay in step with them.
            newAdapter.notificationList = state.newNotificationsList as MutableList<INotification>
            viewedAdapter.notificationList = state.viewedNotificationList as MutableList<INotification>
            presenter.turnOfShouldNotifyDataSetChanged()
        }
        binding.loader.visibility = state.loaderVisibility
        // The dialog is shown on every updateState call whose state still holds an AlertDialog.
        if (state.dialog is AlertDialog) {
            showAlertDialog(state.dialog as AlertDialog)
        }
        if (state.showDetailPage) {
            // Both values are needed. If either is null, no fragment is added and showDetailPage
            // stays set.
            if (state.detailNotification != null && state.detailCreatedDate != null) {
                addDetailFragment(state.detailNotification!!, state.detailCreatedDate!!)
            }
        }
        if (state.hideDetailPage) {
            removeDetailFragment()
        }
        // Each section header is hidden while its list is empty, e.g. after the last new
        // notification moves to viewed.
        if (state.newNotificationsList.isEmpty()) {
            binding.notificationNewHeader.visibility = View.GONE
        } else {
            binding.notificationNewHeader.visibility = View.VISIBLE
        }

        if (state.viewedNotificationList.isEmpty()) {
            binding.notificationViewedHeader.visibility = View.GONE
        } else {
            binding.notificationViewedHeader.visibility = View.VISIBLE
        }
    }

    /**
     * Inserts in place rather than rebinding the list. With three viewed items and position 0, the
     * new one goes on top and the others shift to 1–3. The line-cap flag is cleared because the
     * list changed after it was set.
     */
    override fun handleNotificationAddition(position: Int, notification: INotification) {
        viewedAdapter.notificationList.add(position, notification)
        viewedAdapter.maxLinesSetForWholeList = false
        viewedAdapter.notifyItemInserted(position)
    }

    /**
     * removeAt throws if position is outside the new list's range.
     */
    override fun handleNotificationRemoval(position: Int) {
        newAdapter.notificationList.removeAt(position)
        newAdapter.notifyItemRemoved(position)
    }
}
