/*
 * Builds a fixed nineteen-row debug settings list for a RecyclerView, where each row is a
 * read-only value field, a radio pair, a subtitle, a switch or a button. A row's position picks
 * its layout through getItemViewType and DebugMenuCells, while onBindViewHolder picks its content
 * through the matching string in holderNameList, so both orderings have to stay aligned. The host
 * passed in as Activity feeds state in through the public properties, and each setter rebinds
 * every row. The host also receives user actions back through the interface's callbacks. Apart
 * from clearing the application's cookie jar, the adapter acts on its own only by redrawing rows.
 */
package com.prilaren.debugMenu

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.prilaren.MutualApplication
import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.utils.styleEditTextUnderline
import javax.inject.Inject

/**
 * The constructor's view parameter is the host callback receiver of the nested Activity interface
 * declared at the bottom, not an Android view, and each click listener or switch listener that
 * does something forwards to it.
 */
class DebugMenuListAdapter @Inject constructor(private var view: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder;
     * TYPE_SWITCH (0) is also the fallback in both.
     */
    companion object {
        const val TYPE_SWITCH: Int = 0
        const val TYPE_BUTTON: Int = 1
        const val TYPE_TITLE_AND_VALUE: Int = 2
        const val TYPE_RADIO_GROUP: Int = 3
        const val TYPE_SUBTITLE: Int = 4
    }

    /**
     * Row positions 0 to 18, one per row. Each value's position must equal the index of the
     * matching name in holderNameList, since layout is chosen from this enum and content from that
     * list; for example GENDER is 7 and holderNameList[7] is "gender", so a RadioGroupViewHolder
     * is created and then bound by bindGender.
     */
    enum class DebugMenuCells(val position: Int) {
        ENVIRONMENT(0),
        APP_VERSION(1),
        API_VERSION(2),
        USER_ID(3),
        AGE(4),
        LOCATION(5),
        FCM_TOKEN(6),
        GENDER(7),
        GENDER_SUBTITLE(8),
        NO_INTERNET(9),
        AD_ONLY_MODE(10),
        USER_IDS_IN_SWIPING_MODE(11),
        AIR_PLANE_IN_MAIN(12),
        RESET_SEE_WHO_LIKES_ME_TEASER(13),
        CLEAR_COOKIE(14),
        VERIFY_IDENTITY(15),
        RESET_100_CONNECTIONS(16),
        RESET_ALL_CONNECTIONS(17),
        UPLOAD_LOGS(18)
    }

    /**
     * Host-supplied display values. Each setter stores the value and calls notifyDataSetChanged,
     * so every row rebinds, not only the affected one; setting userId to "42" redraws all nineteen
     * rows and bindUserId then shows "42". Until set, these fields show empty text.
     */
    var userId: String = ""
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var fcmToken: String = ""
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var age: String = ""
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var location: String = ""
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Chooses which gender radio button bindGender checks: true checks the left one, false the
     * right one.
     */
    var isMale: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Switch states read by the switch bind methods. Toggling a switch only calls the host and
     * does not write these back, so a later rebind shows whatever the host last assigned here.
     */
    var isOnAdOnlyModeSwitch: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var isOnUserIdsInSwipingViewsSwitch: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var isOnAirplaneInMainSwitch: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var isOnTurnOffNoInternetSwitch: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Row names in display order; its size gives getItemCount (19) and onBindViewHolder maps each
     * name to its bind method. Adding a row needs an entry here, a DebugMenuCells value at the
     * same index, a case in getItemViewType and a case in onBindViewHolder.
     */
    private val holderNameList: List<String> = listOf(
        "environment",
            "appVersion",
            "apiVersion",
            "userId",
            "age",
            "location",
            "fcmToken",
            "gender",
            "gender_subtitle",
            "noInternet",
            "adOnlyMode",
            "userIdInSwipingViews",
            "airplaneInMain",
            "resetTeaser",
            "clearCookie",
            "verifyIdentity",
            "reset100Connections",
            "resetConnections",
            "uploadLogs")

    /**
     * Holder for rows 0 to 6: a label plus an edit text used as a read-only value field.
     */
    class TitleAndValueViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.debug_title_label)
        val value: AppCompatEditText = view.findViewById(R.id.debug_value_label)
    }

    class SubtitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val subtitle: TextView = view.findViewById(R.id.debug_subtitle_label)
    }

    class SwitchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(R.id.debug_switch_label)
        val switch: SwitchCompat = view.findViewById(R.id.debug_switch)
    }

    class ButtonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val button: Button = view.findViewById(R.id.debug_button)
    }

    /**
     * Holder for the gender row; only the two radio buttons are touched when binding.
     */
    class RadioGroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.debug_radio_title)
        val radioGroup: RadioGroup = view.findViewById(R.id.debug_radio_group)
        val leftRadioButton: AppCompatRadioButton = view.findViewById(R.id.debug_left_radio_button)
        val rightRadioButton: AppCompatRadioButton = view.findViewById(R.id.debug_right_radio_button)
    }

    /**
     * Inflates the layout for the view type; any code other than the four listed, including
     * TYPE_SWITCH, gets the label-and-switch layout. Views are inflated without attaching to
     * parent because RecyclerView attaches item views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_BUTTON -> ButtonViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_debug_button, parent, false))
            TYPE_TITLE_AND_VALUE -> TitleAndValueViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_debug_title_and_value, parent, false))
            TYPE_RADIO_GROUP -> RadioGroupViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_debug_radio_group, parent, false))
            TYPE_SUBTITLE -> SubtitleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_debug_subtitle, parent, false))
            else -> SwitchViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_debug_label_and_switch, parent, false))
        }
    }

    override fun getItemCount(): Int {
        return holderNameList.size
    }

    /**
     * Maps a position to a view type through DebugMenuCells. Every position from 0 to 18 is
     * listed, and one outside that range falls through to TYPE_SWITCH. For example, position 8 is
     * GENDER_SUBTITLE, so it returns TYPE_SUBTITLE (4).
     */
    override fun getItemViewType(position: Int): Int {
        var result = TYPE_SWITCH
        when (position) {
            DebugMenuCells.ENVIRONMENT.position,
            DebugMenuCells.APP_VERSION.position,
            DebugMenuCells.API_VERSION.position,
            DebugMenuCells.USER_ID.position,
            DebugMenuCells.AGE.position,
            DebugMenuCells.LOCATION.position,
            DebugMenuCells.FCM_TOKEN.position -> result = TYPE_TITLE_AND_VALUE
            DebugMenuCells.GENDER.position -> result = TYPE_RADIO_GROUP
            DebugMenuCells.GENDER_SUBTITLE.position -> result = TYPE_SUBTITLE
            DebugMenuCells.NO_INTERNET.position,
            DebugMenuCells.AD_ONLY_MODE.position,
            DebugMenuCells.USER_IDS_IN_SWIPING_MODE.position,
            DebugMenuCells.AIR_PLANE_IN_MAIN.position -> result = TYPE_SWITCH
            DebugMenuCells.CLEAR_COOKIE.position,
            DebugMenuCells.VERIFY_IDENTITY.position,
            DebugMenuCells.RESET_ALL_CONNECTIONS.position,
            DebugMenuCells.RESET_100_CONNECTIONS.position,
            DebugMenuCells.UPLOAD_LOGS.position,
            DebugMenuCells.RESET_SEE_WHO_LIKES_ME_TEASER.position -> result = TYPE_BUTTON
        }
        return result
    }

    /**
     * Dispatches on the row name rather than the view type. Each bind method casts the holder to
     * the class it expects, so a row whose name and DebugMenuCells type disagree throws
     * ClassCastException there. A name with no case binds nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holderNameList[position]) {
            "environment" -> bindEnvironment(holder)
            "appVersion" -> bindAppVersion(holder)
            "apiVersion" -> bindApiVersion(holder)
            "userId" -> bindUserId(holder)
            "age" -> bindAge(holder)
            "location" -> bindLocation(holder)
            "fcmToken" -> bindFCMToken(holder)
            "gender" -> bindGender(holder)
            "gender_subtitle" -> bindGenderSubtitle(holder)
            "noInternet" -> bindNoInternet(holder)
            "adOnlyMode" -> bindAdOnly(holder)
            "userIdInSwipingViews" -> bindUserIdInSwipingViews(holder)
            "airplaneInMain" -> bindAirplaneInMain(holder)
            "resetTeaser" -> bindResetTeaser(holder)
            "clearCookie" -> bindClearCookie(holder)
            "verifyIdentity" -> bindVerifyIdentity(holder)
            "reset100Connections" -> bindReset100Connections(holder)
            "resetConnections" -> bindResetConnections(holder)
            "uploadLogs" -> bindUploadLogs(holder)
        }
    }

    /**
     * The fixed rows turn off focus so the edit text can't be typed into, give it a grey
     * underline, and set a do-nothing click listener. RecyclerView can reuse a holder from another
     * title-and-value row, and that empty listener replaces one left by, say, bindAge, which would
     * otherwise still fire.
     */
    private fun bindEnvironment(holder: RecyclerView.ViewHolder) {
        val titleHolder = holder as TitleAndValueViewHolder
        titleHolder.title.text = "Environment"
        titleHolder.value.setText("production")
        titleHolder.value.isFocusable = false
        styleEditTextUnderline(titleHolder.value, ContextCompat.getColor(titleHolder.value.context, R.color.grey))
        titleHolder.value.setOnClickListener {
        }
    }

    private fun bindAppVersion(holder: RecyclerView.ViewHolder) {
        val titleHolder = holder as TitleAndValueViewHolder
        titleHolder.title.text = "App Version"
        titleHolder.value.setText("1.32.6 (3)")
        titleHolder.value.isFocusable = false
        styleEditTextUnderline(titleHolder.value, ContextCompat.getColor(titleHolder.value.context, R.color.grey))
        titleHolder.value.setOnClickListener {
        }
    }

    private fun bindApiVersion(holder: RecyclerView.ViewHolder) {
        val titleHolder = holder as TitleAndValueViewHolder
        titleHolder.title.text = "Android API Version"
        // Shows the running device's SDK level, e.g. "33" on a device at API 33.
        titleHolder.value.setText("${Build.VERSION.SDK_INT}")
        titleHolder.value.isFocusable = false
        styleEditTextUnderline(titleHolder.value, ContextCompat.getColor(titleHolder.value.context, R.color.grey))
        titleHolder.value.setOnClickListener {
        }
    }

    private fun bindUserId(holder: RecyclerView.ViewHolder) {
        val titleHolder = holder as TitleAndValueViewHolder
        titleHolder.title.text = "Your user id is"
        titleHolder.value.setText(userId)
        titleHolder.value.isFocusable = false
        styleEditTextUnderline(titleHolder.value, ContextCompat.getColor(titleHolder.value.context, R.color.grey))
        titleHolder.value.setOnClickListener {
        }
    }

    /**
     * Unlike the fixed rows, this one is teal and clickable. Tapping only notifies the host, and
     * the shown text changes only when age is set again, which rebinds the list.
     */
    private fun bindAge(holder: RecyclerView.ViewHolder) {
        val titleHolder = holder as TitleAndValueViewHolder
        titleHolder.title.text = "Age"
        titleHolder.value.setText(age)
        titleHolder.value.isFocusable = false
        titleHolder.value.isClickable = true
        styleEditTextUnderline(titleHolder.value, ContextCompat.getColor(titleHolder.value.context, R.color.v3_darker_teal))
        titleHolder.value.setOnClickListener {
            view.onAgeClicked()
        }
    }

    /**
     * Tapping forwards to the host's openZeroLatLngActivity; the shown text comes only from the
     * location property.
     */
    private fun bindLocation(holder: RecyclerView.ViewHolder) {
        val titleHolder = holder as TitleAndValueViewHolder
        titleHolder.title.text = "Location"
        titleHolder.value.setText(location)
        titleHolder.value.isFocusable = false
        titleHolder.value.isClickable = true
        styleEditTextUnderline(titleHolder.value, ContextCompat.getColor(titleHolder.value.context, R.color.v3_darker_teal))
        titleHolder.value.setOnClickListener {
            view.openZeroLatLngActivity()
        }
    }

    private fun bindGenderSubtitle(holder: RecyclerView.ViewHolder) {
        val subtitleHolder = holder as SubtitleViewHolder
        subtitleHolder.subtitle.text = "You may have to relaunch the app for your gender change to take effect."
    }

    /**
     * Checks one button from isMale. The click listeners check the tapped button and report the
     * choice as true for left and false for right. isMale itself is not changed here, so a later
     * rebind shows whatever the host last set.
     */
    private fun bindGender(holder: RecyclerView.ViewHolder) {
        val radioGroupHolder = holder as RadioGroupViewHolder
        if (isMale) {
            radioGroupHolder.leftRadioButton.isChecked = true
        } else {
            radioGroupHolder.rightRadioButton.isChecked = true
        }
        radioGroupHolder.leftRadioButton.setOnClickListener {
            radioGroupHolder.leftRadioButton.isChecked = true
            view.onGenderClicked(true)
        }
        radioGroupHolder.rightRadioButton.setOnClickListener {
            radioGroupHolder.rightRadioButton.isChecked = true
            view.onGenderClicked(false)
        }
    }

    /**
     * The click lambda reads fcmToken when tapped, not when bound, so onCopyFCMToken receives the
     * value current at that moment.
     */
    private fun bindFCMToken(holder: RecyclerView.ViewHolder) {
        val titleHolder = holder as TitleAndValueViewHolder
        titleHolder.title.text = "Device Token:"
        titleHolder.value.setText(fcmToken)
        titleHolder.value.isFocusable = false
        titleHolder.value.isClickable = true
        styleEditTextUnderline(titleHolder.value, ContextCompat.getColor(titleHolder.value.context, R.color.v3_darker_teal))
        titleHolder.value.setOnClickListener {
            view.onCopyFCMToken(fcmToken)
        }
    }

    /**
     * The old listener is removed before isChecked is set. Otherwise setting the bound state on a
     * holder reused from another switch row would fire that row's callback with a value the user
     * never chose. The new listener is attached only afterwards. The other three switch rows keep
     * the same order.
     */
    private fun bindNoInternet(holder: RecyclerView.ViewHolder) {
        val switchHolder = holder as SwitchViewHolder
        switchHolder.label.text = "Turn Off No Internet Screen"
        switchHolder.switch.setOnCheckedChangeListener(null)
        switchHolder.switch.isChecked = isOnTurnOffNoInternetSwitch
        switchHolder.switch.setOnCheckedChangeListener { _, isChecked ->
            view.onTurnOffNoInternetClicked(isChecked)
        }
    }

    private fun bindAdOnly(holder: RecyclerView.ViewHolder) {
        val switchHolder = holder as SwitchViewHolder
        switchHolder.label.text = "Ad Only Mode"
        switchHolder.switch.setOnCheckedChangeListener(null)
        switchHolder.switch.isChecked = isOnAdOnlyModeSwitch
        switchHolder.switch.setOnCheckedChangeListener { _, isChecked ->
            view.onAdOnlyModeClicked(isChecked)
        }
    }

    private fun bindUserIdInSwipingViews(holder: RecyclerView.ViewHolder) {
        val switchHolder = holder as SwitchViewHolder
        switchHolder.label.text = "User Ids and Liked Values in Swipe Views"
        switchHolder.switch.setOnCheckedChangeListener(null)
        switchHolder.switch.isChecked = isOnUserIdsInSwipingViewsSwitch
        switchHolder.switch.setOnCheckedChangeListener { _, isChecked ->
            view.onUserIdsInSwipingViewsClicked(isChecked)
        }
    }

    private fun bindAirplaneInMain(holder: RecyclerView.ViewHolder) {
        val switchHolder = holder as SwitchViewHolder
        // Only the label text says which users are affected; the adapter passes just the on/off
        // state to the host.
        switchHolder.label.text = "Show Airplane on Users with IDs Divisible by 3"
        switchHolder.switch.setOnCheckedChangeListener(null)
        switchHolder.switch.isChecked = isOnAirplaneInMainSwitch
        switchHolder.switch.setOnCheckedChangeListener { _, isChecked ->
            view.onAirplaneInMainClicked(isChecked)
        }
    }

    /**
     * Button rows set only text and a click listener. Each call replaces the listener from any
     * earlier bind, so a reused holder reports only its current row's action.
     */
    private fun bindResetTeaser(holder: RecyclerView.ViewHolder) {
        val buttonHolder = holder as ButtonViewHolder
        buttonHolder.button.text = "Reset Admirer Teaser"
        buttonHolder.button.setOnClickListener {
            view.onResetTeaser()
        }
    }

    private fun bindClearCookie(holder: RecyclerView.ViewHolder) {
        val buttonHolder = holder as ButtonViewHolder
        buttonHolder.button.text = "Clear Cookie"
        buttonHolder.button.setOnClickListener {
            // The ?. skips clearing when cookieJar is null, but onClearCookie is still called
            // either way, after any clearing.
            MutualApplication.cookieJar?.clear()
            view.onClearCookie()
        }
    }

    private fun bindVerifyIdentity(holder: RecyclerView.ViewHolder) {
        val buttonHolder = holder as ButtonViewHolder
        buttonHolder.button.text = "Verify Identity Pose Picker"
        buttonHolder.button.setOnClickListener {
            view.openVerifyIdentity()
        }
    }

    private fun bindReset100Connections(holder: RecyclerView.ViewHolder) {
        val buttonHolder = holder as ButtonViewHolder
        buttonHolder.button.text = "Reset 100 Potential Matches"
        buttonHolder.button.setOnClickListener {
            view.onReset100Matches()
        }
    }

    private fun bindResetConnections(holder: RecyclerView.ViewHolder) {
        val buttonHolder = holder as ButtonViewHolder
        buttonHolder.button.text = "Reset ALL Potential Matches"
        buttonHolder.button.setOnClickListener {
            view.onResetAllMatches()
        }
    }

    private fun bindUploadLogs(holder: RecyclerView.ViewHolder) {
        val buttonHolder = holder as ButtonViewHolder
        buttonHolder.button.text = "Upload Logs to Log Puller"
        buttonHolder.button.setOnClickListener {
            view.onUploadLogs()
        }
    }

    /**
     * Callbacks the host implements. Each switch, radio button, button and teal value field
     * reports through one of these, with booleans carrying the new switch or radio state and
     * onCopyFCMToken carrying the token text.
     */
    interface Activity {
        fun onGenderClicked(isMale: Boolean)
        fun onAdOnlyModeClicked(isOn: Boolean)
        fun onUserIdsInSwipingViewsClicked(isOn: Boolean)
        fun onAirplaneInMainClicked(isOn: Boolean)
        fun onTurnOffNoInternetClicked(isOn: Boolean)
        fun onResetTeaser()
        fun onClearCookie()
        fun openVerifyIdentity()
        fun onReset100Matches()
        fun onResetAllMatches()
        fun onUploadLogs()
        fun onAgeClicked()
        fun onCopyFCMToken(token: String)
        fun openZeroLatLngActivity()
    }

}
