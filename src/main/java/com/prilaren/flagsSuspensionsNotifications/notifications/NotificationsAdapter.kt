/*
 * Turns a list of INotification into rows showing a formatted date, a message preview and, for
 * suspensions, a fixed icon and title. The preview's line cap is worked out only after layout,
 * from the line count the text actually takes. Tapping "read full message" hands the item and its
 * date text back through Activity.openDetail. Assigning notificationList refreshes the whole list.
 * Code that edits the list in place must send the finer notify calls itself.
 */
package com.prilaren.flagsSuspensionsNotifications.notifications

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.prilaren.R
import com.prilaren.flagsSuspensionsNotifications.dataObjects.INotification
import com.prilaren.flagsSuspensionsNotifications.dataObjects.Suspension
import com.prilaren.helper.mutualcommonandnetworking.utils.getDateFromString
import com.prilaren.helper.isUsingMilitaryTime
import com.stfalcon.chatkit.utils.DateFormatter
import javax.inject.Inject

class NotificationsAdapter @Inject constructor(private var view: Activity) :
    RecyclerView.Adapter<NotificationsAdapter.NotificationsViewHolder>() {
    var isNewList: Boolean = false
    /**
     * Every assignment calls notifyDataSetChanged, even when the same list object is set again.
     */
    var notificationList: MutableList<INotification> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Becomes true once the layout listener for the last position has run. The activity clears it
     * when it inserts an item.
     */
    var maxLinesSetForWholeList = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationsViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_notification, parent, false)
        return NotificationsViewHolder(view)
    }

    override fun getItemCount() = notificationList.size

    override fun onBindViewHolder(holder: NotificationsViewHolder, position: Int) {
        val currentNotification = notificationList[position]
        // The date text is built once per bind and used both on screen and in the click callback,
        // so the detail receives the same text.
        val createdDate = constructDateText(currentNotification.createdAt, holder.root.context)
        // The listener is replaced on each bind, so a reused holder opens the item it currently
        // shows.
        holder.readMessage.setOnClickListener {
            this.view.openDetail(currentNotification, createdDate)
        }
        holder.date.text = createdDate
        holder.messagePreview.text = currentNotification.message
        // Line caps are measured on every bind, so a reused holder does not keep the previous
        // item's maxLines.
        holder.messagePreview.maxLines = Integer.MAX_VALUE
        run {
            val vto: ViewTreeObserver = holder.root.viewTreeObserver
            // Adding a listener to an observer that is no longer alive throws
            // IllegalStateException, hence the check.
            if (vto.isAlive) {
                vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener removes itself first, so it runs once per bind and not
                        // again on the relayout caused by changing maxLines.
                        holder.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // Preview shows one line less than the laid-out text, capped at five lines
                        val count = holder.messagePreview.lineCount
                        // For example, 3 laid-out lines gives maxLines 2. A count of 1, or of 6 or
                        // more, falls to else and gets 5, so a one-line message is never cut.
                        when (count) {
                            2 -> {
                                holder.messagePreview.maxLines = 1
                            }
                            3 -> {
                                holder.messagePreview.maxLines = 2
                            }
                            4 -> {
                                holder.messagePreview.maxLines = 3
                            }
                            5 -> {
                                holder.messagePreview.maxLines = 4
                            }
                            else -> {
                                holder.messagePreview.maxLines = 5
                            }
                        }
                        // position is the bind position held by the closure, compared with the
                        // list size at layout time. With 4 items, the listener for position 3 sets
                        // the flag.
                        if (position == notificationList.size -1) {
                            maxLinesSetForWholeList = true
                        }
                    }
                })
            }
        }
        // Only Suspension items get a custom icon and title here.
        if (currentNotification is Suspension) {
            bindSuspension(holder, currentNotification)
        }
    }

    /**
     * Views are looked up once per holder, not on every bind.
     */
    class NotificationsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root: ConstraintLayout = view.findViewById(R.id.notification_item)
        val icon: ImageView = view.findViewById(R.id.notification_icon)
        val title: TextView = view.findViewById(R.id.notification_title)
        val date: TextView = view.findViewById(R.id.date_label)
        val messagePreview: TextView = view.findViewById(R.id.notification_message_preview)
        val readMessage: TextView = view.findViewById(R.id.read_full_message)
    }

    /**
     * Callback for row taps, implemented by NotificationsActivity.
     */
    interface Activity {
        fun openDetail(notification: INotification, createdDate: String)
    }

    /**
     * Sets a fixed drawable and title string. No field of the suspension is read.
     */
    private fun bindSuspension(notificationsViewHolder: NotificationsViewHolder, suspension: Suspension) {
        notificationsViewHolder.icon.setImageDrawable(ContextCompat.getDrawable(notificationsViewHolder.root.context, R.drawable.report))
        notificationsViewHolder.title.text = notificationsViewHolder.root.context.getString(R.string.account_was_flagged_title)
    }

    /**
     * Returns an empty string when the date text cannot be parsed; "H" prints the hour as 0–23,
     * "h" as 1–12 followed by an AM/PM marker.
     */
    private fun constructDateText(date: String, context: Context): String {
        val createdDate = getDateFromString(date)
        // The 12/24-hour choice is read from the context each time format runs. 14:05 prints as
        // "14:05" with "H:mm" and as "2:05 PM" with "h:mm a" in an English locale.
        val formatter =
            DateFormatter.Formatter { date ->
                val createdDateString =
                    if (isUsingMilitaryTime(context)) {
                        DateFormatter.format(date, "MMMM dd, yyyy - H:mm")
                    } else {
                        DateFormatter.format(date, "MMMM dd, yyyy - h:mm a")
                    }
                createdDateString
            }
        val createdDateString = if (createdDate != null) formatter.format(createdDate) else ""
        return createdDateString
    }
}
