/*
 * Drives a single-column onboarding screen whose rows are chosen by the `list` of
 * `OnboardingMainListCells`: each entry's `num` is both the RecyclerView view type and the key
 * `onBindViewHolder` dispatches on. Most rows are filled from the shared `screen`, and user
 * actions are reported to the host through the nested `Fragment` interface. A nested
 * `ListOptionsAdapter`, rebuilt on each bind of the options row, toggles the public-profile switch
 * through callbacks into `enableSwitch`, `disableSwitch`, `turnOnSwitch` and `turnOffSwitch`.
 * Those methods share the cached switch views and two flags with the switch and subtitle binders,
 * so `screen` must be set before rows are bound.
 */
package com.prilaren.newOnboardingV2.list

import android.content.SharedPreferences
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.prilaren.R
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.updateCharacterCount
import com.prilaren.helper.mutualcommonandnetworking.ui.SimpleTextWatcher
import com.prilaren.helper.mutualcommonandnetworking.ui.commonComponents.ComCompDividerViewHolder
import com.prilaren.helper.mutualcommonandnetworking.ui.commonComponents.ComCompSwitchViewHolder
import com.prilaren.helper.mutualcommonandnetworking.ui.commonComponents.ComCompTextBubbleViewHolder
import com.prilaren.helper.mutualcommonandnetworking.utils.dpToPx
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.newOnboardingV2.list.OnboardingListAdapter.OnboardingMainListCells.*
import com.prilaren.setRequired
import javax.inject.Inject

class OnboardingListAdapter
@Inject
constructor(
    private var view: Fragment,
    private val pref: SharedPreferences
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Counter views captured while binding a MISSION or EDUCATION more-info row, so the text
    // watcher can refresh the count shown under the field that is being typed in.
    private var missionCharCount: AppCompatTextView? = null
    private var schoolCharCount: AppCompatTextView? = null

    var screen: ProfileScreen? = null
    var listOptionsAdapter: ListOptionsAdapter? = null
    // Cached on each bind of the switch row, so the switch methods below can change a row that is
    // already on screen without rebinding it.
    private var publicProfileViewHolder: ComCompSwitchViewHolder? = null
    private var publicProfileSwitch: SwitchCompat? = null
    // Chooses which description the subtitle row shows. It is read only in
    // bindPublicProfileSwitchSubtitle, so a change shows up on the next bind of that row.
    private var preferNotToSaySelected: Boolean = false
    // Set by disableSwitch and cleared by enableSwitch and turnOnSwitch. When true, the next bind
    // of the switch row forces the switch off instead of reading the host's stored value.
    private var publicProfileSwitchShouldBeDisabled = false
    var isOnboarding: Boolean = false

    // Assigning either list rebinds every row. For the options row, this also builds a fresh child
    // adapter that picks up the new selected positions.
    var list: List<OnboardingMainListCells> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var listOfPositionsThatShouldBeSelected: List<Int> = listOf()
        set(value) {
            field = value
            this.notifyDataSetChanged()
        }

    // Maps each view type to a layout and holder. Any type without its own branch, in practice
    // EDIT_MORE_INFO, gets the text-bubble holder that bindEditMoreInfo casts to.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when {
        viewType == REQUIRED_AND_TITLE.num -> {
            RequiredAndTitleCell(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_onboarding_list_title, parent, false))
        }
        viewType == LIST_OPTIONS.num -> {
            ListOptionsViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_onboarding_list_options_list, parent, false))
        }
        viewType == PUBLIC_PROFILE_SWITCH.num -> {
            ComCompSwitchViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_onboarding_free_switch_cell, parent, false))
        }
        viewType == PUBLIC_PROFILE_SWITCH_SUBTITLE.num -> {
            PublicProfileSwitchSubtitleViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_onboarding_public_profile_switch_subtitle, parent, false))
        }
        viewType == DIVIDER.num -> {
            ComCompDividerViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_onboarding_divider_cell, parent, false))
        }
        else -> {
            ComCompTextBubbleViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_onboarding_text_bubble_cell_app, parent, false))
        }
    }

    override fun getItemCount(): Int = list.count()

    override fun getItemViewType(position: Int): Int = list[position].num

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // DIVIDER has no binder, so its row shows only what its layout defines.
        when (list[position]) {
            PUBLIC_PROFILE_SWITCH -> bindPublicProfileSwitch(holder)
            REQUIRED_AND_TITLE -> bindRequiredAndTitle(holder)
            LIST_OPTIONS -> bindListOptions(holder)
            EDIT_MORE_INFO -> bindEditMoreInfo(holder)
            PUBLIC_PROFILE_SWITCH_SUBTITLE -> bindPublicProfileSwitchSubtitle(holder)
            else -> {}
        }
    }

    private fun bindPublicProfileSwitchSubtitle(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as PublicProfileSwitchSubtitleViewHolder

        if (preferNotToSaySelected) {
            viewHolder.subtitle.text =
                viewHolder.subtitle.context.getString(R.string.public_profile_switch_description_filtered_searches)
        } else {
            viewHolder.subtitle.text =
                viewHolder.subtitle.context.getString(R.string.public_profile_switch_description)
        }
    }

    // Binding order matters. The initial checked state is set before this bind's listener is
    // attached, so reading the stored value is not echoed back to the host as a change. A later
    // programmatic isChecked change, as in turnOffSwitch, does reach the host through this
    // listener.
    private fun bindPublicProfileSwitch(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as ComCompSwitchViewHolder
        publicProfileViewHolder = viewHolder
        viewHolder.hideSubtitle()
        viewHolder.hideIcon()
        viewHolder.fieldLabel.text = viewHolder.rootView.context.getString(R.string.traits_show_on_public_profile)
        this.publicProfileSwitch = viewHolder.switch

        if (publicProfileSwitchShouldBeDisabled) {
            turnOffSwitch()
        } else {
            viewHolder.switch.isChecked = view.viewGetPublicProfileSwitchValue()
        }
        viewHolder.switch.setOnCheckedChangeListener { _, isChecked ->
            view.onPublicProfileSwitchChanged(isChecked)
        }

        viewHolder.fieldLabel.setTextColor(
            ContextCompat.getColor(viewHolder.rootView.context, R.color.textPrimary))
    }

    private fun bindRequiredAndTitle(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as RequiredAndTitleCell
        // Nothing is bound until screen is set. Outside onboarding, the required label gets a 24dp
        // start margin and zero on the other sides.
        screen?.let { screen ->

            setRequired(screen, viewHolder.requiredLabel)

            if (!isOnboarding) {
                val params = (viewHolder.requiredLabel.layoutParams as ConstraintLayout.LayoutParams)
                params.setMargins(dpToPx(24, viewHolder.requiredLabel.context), 0, 0, 0)
                viewHolder.requiredLabel.layoutParams = params
            }

            screen.titleId?.let { titleId ->
                viewHolder.titleLabel.text = viewHolder.requiredLabel.context.getString(titleId)
            }
        }
    }

    // Builds the editable free-text row. The field is prefilled from the host, and every keystroke
    // is reported back through onMoreInfoChanged.
    private fun bindEditMoreInfo(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as ComCompTextBubbleViewHolder
        viewHolder.underlinColor = R.color.secondary_color
        viewHolder.fieldSubtitle.visibility = View.VISIBLE

        val moreInfoString = view.getMoreInfoString()

        if (moreInfoString.isNotEmpty()) {
            viewHolder.fieldSubtitle.setText(moreInfoString)
        }

        // Recycled holders keep their previous watcher. Removing it first stops one edit from
        // being reported several times.
        viewHolder.textWatcher?.let { textWatcher ->
            viewHolder.fieldSubtitle.removeTextChangedListener(textWatcher)
        }
        viewHolder.textWatcher = object: SimpleTextWatcher() {
            override fun onTextChanged(s: String) {
                view.onMoreInfoChanged(s)

                screen?.let {
                    when (it.dataType) {
                        AdvancedFilteringDataTypes.MISSION -> updateCharacterCount(missionCharCount, s)
                        AdvancedFilteringDataTypes.EDUCATION -> updateCharacterCount(schoolCharCount, s)
                        else -> {}
                    }
                }
            }
        }
        viewHolder.textWatcher?.let { viewHolder.fieldSubtitle.addTextChangedListener(it) }

        // The row starts in the saved, non-editing state through onSave. Tapping the bubble then
        // switches between editing, which also asks the host for the keyboard, and saving.
        screen?.let { screen ->

            viewHolder.hideIcon()
            viewHolder.hasTextBubbleIcon = true

            viewHolder.setTextBubbleLabelId(R.string.actions_edit)
            viewHolder.onSave()

            // MISSION and EDUCATION are capped at charMax (50) characters and register their
            // counter for the watcher. Every other type clears the filters, so a recycled holder
            // does not keep a cap from an earlier screen.
            when (screen.dataType) {
                AdvancedFilteringDataTypes.MISSION -> {
                    viewHolder.fieldSubtitle.filters = arrayOf(
                        InputFilter.LengthFilter(
                            charMax))
                    missionCharCount = viewHolder.charCount
                }
                AdvancedFilteringDataTypes.EDUCATION -> {
                    viewHolder.fieldSubtitle.filters = arrayOf(
                        InputFilter.LengthFilter(
                            charMax))
                    schoolCharCount = viewHolder.charCount
                }
                else -> viewHolder.fieldSubtitle.filters = emptyArray<InputFilter>()
            }

            screen.addMoreInfoTitleId?.let { viewHolder.setTitle(it) }
            screen.addMoreInfoDescriptionId?.let { viewHolder.fieldSubtitle.hint = viewHolder.fieldSubtitle.context.getString(it) }

            viewHolder.textBubbleBackground.setOnClickListener {
                if (viewHolder.isEditing) {
                    viewHolder.onSave()
                } else {
                    viewHolder.onEdit()
                    view.openKeyboard()
                }
            }
        }
        viewHolder.fieldLabel.setTextColor(
            ContextCompat.getColor(viewHolder.rootView.context, R.color.textPrimary))
    }

    // A new ListOptionsAdapter replaces the public field on every bind. The switch callbacks are
    // wired to this outer adapter, so a selection in the inner list can switch the public-profile
    // row.
    private fun bindListOptions(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as ListOptionsViewHolder

        screen?.let { screen ->

            listOptionsAdapter = ListOptionsAdapter()
            listOptionsAdapter?.screen = this.screen
            listOptionsAdapter?.listOfPositionsThatShouldBeSelected = listOfPositionsThatShouldBeSelected
            listOptionsAdapter?.turnOffSwitchCompletion = { turnOffSwitch() }
            listOptionsAdapter?.turnOnSwitchCompletion = { turnOnSwitch() }
            listOptionsAdapter?.enableSwitchCompletion = { enableSwitch() }
            listOptionsAdapter?.disableSwitchCompletion = { disableSwitch() }
            listOptionsAdapter?.view = view
            listOptionsAdapter?.listType = screen.listType

            screen.onboardingOptions?.let {
                // For EDUCATION, the "some college" option is left out unless the
                // some_college_enabled preference is true. A missing preference counts as false,
                // so the option is hidden by default.
                if (screen.dataType == AdvancedFilteringDataTypes.EDUCATION
                    && !pref.getBoolean("some_college_enabled", false)
                ) {
                    val list = it.toArrayList()

                    if (list.contains(R.string.education_some_college)) {
                        list.remove(R.string.education_some_college)
                    }

                    listOptionsAdapter?.list = list
                } else {
                    listOptionsAdapter?.list = it
                }
            }

            viewHolder.optionsList.adapter = listOptionsAdapter
        }
    }

    // Re-enables the switch row without changing whether it is checked, and returns the subtitle
    // to the normal description on its next bind.
    internal fun enableSwitch() {
        publicProfileSwitchShouldBeDisabled = false
        publicProfileViewHolder?.setCellEnabled()
        preferNotToSaySelected = false
    }

    // Changes only flags. The visible switch is turned off and disabled on the next bind of the
    // switch row, through turnOffSwitch.
    internal fun disableSwitch() {
        publicProfileSwitchShouldBeDisabled = true
        preferNotToSaySelected = true
    }

    // Unlike disableSwitch, this acts on the live views immediately but leaves
    // publicProfileSwitchShouldBeDisabled unchanged. A later rebind therefore restores the host's
    // stored value, unless disableSwitch was also called.
    internal fun turnOffSwitch() {
        publicProfileSwitch?.isChecked = false
        publicProfileViewHolder?.setCellDisabled()
        preferNotToSaySelected = true
    }

    // Clears the forced-off flag as well, so the checked state and enabled look still hold after a
    // rebind.
    internal fun turnOnSwitch() {
        publicProfileSwitchShouldBeDisabled = false
        publicProfileSwitch?.isChecked = true
        publicProfileViewHolder?.setCellEnabled()
        preferNotToSaySelected = false
    }

    // The num values are the RecyclerView view types, so each one must be unique. Changing a value
    // also requires the matching branch in onCreateViewHolder.
    enum class OnboardingMainListCells(val num: Int) {
        REQUIRED_AND_TITLE(0),
        LIST_OPTIONS(1),
        PUBLIC_PROFILE_SWITCH(2),
        PUBLIC_PROFILE_SWITCH_SUBTITLE(3),
        EDIT_MORE_INFO(4),
        DIVIDER(5),
    }

    // Callbacks into the hosting screen. The adapter reads the stored switch value and the
    // more-info text from it and reports switch, option and text changes to it. The instance is
    // also handed to ListOptionsAdapter.
    interface Fragment {
        fun viewGetPublicProfileSwitchValue(): Boolean
        fun openKeyboard()
        fun onPublicProfileSwitchChanged(isChecked: Boolean)
        fun onListOptionSelected(option: Int, shouldRemoveAllOtherOptions: Boolean)
        fun onListOptionRemoved(option: Int)
        fun onMoreInfoChanged(string: String)
        fun getMoreInfoString(): String
    }

    class RequiredAndTitleCell(view: View): RecyclerView.ViewHolder(view) {

        val requiredLabel: AppCompatTextView = view.findViewById(R.id.required_label)
        val titleLabel: AppCompatTextView = view.findViewById(R.id.title_label)
    }

    class PublicProfileSwitchSubtitleViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val subtitle: AppCompatTextView = view.findViewById(R.id.subtitle)
    }

    class ListOptionsViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val optionsList: RecyclerView = view.findViewById(R.id.list_options)
    }

    companion object {
        /**
         * Maximum length enforced by the length filter on MISSION and EDUCATION text.
         */
        const val charMax: Int = 50
    }
}
