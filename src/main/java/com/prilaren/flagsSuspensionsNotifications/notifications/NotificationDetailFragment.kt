/*
 * Shows one notification in detail: its date label, its message with web links made tappable, and,
 * for suspensions, a report icon and a flagged-account title. Callers assign createdDate and
 * notification before the view is created, and onCreateView fills only the views whose data was
 * assigned.
 */
package com.prilaren.flagsSuspensionsNotifications.notifications

import android.os.Bundle
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.prilaren.R
import com.prilaren.databinding.FragmentNotificationDetailBinding
import com.prilaren.flagsSuspensionsNotifications.dataObjects.INotification
import com.prilaren.flagsSuspensionsNotifications.dataObjects.Suspension
import com.prilaren.nav.FragmentContainingActivityNavigator
import javax.inject.Inject

/**
 * Fragment for displaying the details of a notification.
 * Uses the createdDate and notification data set into the
 * fragment to display the relevant information.
 */
class NotificationDetailFragment @Inject constructor() : Fragment() {

    lateinit var binding: FragmentNotificationDetailBinding

    lateinit var containingActivity: FragmentContainingActivityNavigator

    /**
     * Shown as-is in the date label, and must be set before onCreateView to appear.
     */
    lateinit var createdDate: String

    lateinit var notification: INotification

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here, because the fragment framework adds the returned
        // root view itself.
        binding = FragmentNotificationDetailBinding.inflate(inflater, container, false)

        // Reading an unset lateinit property throws, so each field is checked first, and the
        // layout's default is kept when it is missing.
        if (::createdDate.isInitialized) {
            binding.dateLabel.text = createdDate
        }

        if (::notification.isInitialized) {

            binding.notificationMessage.text = notification.message

            Linkify.addLinks(binding.notificationMessage, Linkify.WEB_URLS)

            if (notification is Suspension) {
                context?.let {
                    binding.notificationIcon.setImageDrawable(ContextCompat.getDrawable(it,
                        R.drawable.report))
                }

                binding.notificationTitle.text = getString(R.string.account_was_flagged_title)
            }
        }

        return binding.root
    }
}
