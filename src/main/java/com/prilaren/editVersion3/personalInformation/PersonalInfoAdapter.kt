/*
 * Renders a form of personal details as a RecyclerView list and sends every user edit or tap back
 * to an Activity callback. The set of rows comes from getHolderNameList, which depends on
 * showLastName and showLocation. getItemViewType maps positions in that same list to one of four
 * layouts, and onBindViewHolder casts the holder by field, so the two must change together. Values
 * live in plain adapter fields that callers set before a refresh. Text rows attach one shared
 * watcher per field after writing the stored text, so filling a row is not reported back as an
 * edit, and the flag setters cast the callback to PersonalInformationActivity to post refreshes to
 * its list.
 */
package com.prilaren.editVersion3.personalInformation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.utils.getDrawableId
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringId
import com.prilaren.helper.mutualcommonandnetworking.utils.styleEditTextUnderline
import com.prilaren.helper.mutualcommonandnetworking.ui.SimpleTextWatcher

import javax.inject.Inject

import timber.log.Timber

/**
 * Takes the callback through injection. The same object receives every edit, gender choice and
 * click, and the flag setters cast it to PersonalInformationActivity, so it must be one.
 */
class PersonalInfoAdapter @Inject constructor(private var view: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives user actions from the rows: clicks for fields edited elsewhere (name when
     * clickable, age, height, location), the gender choice, the slider value, and the text of the
     * free-text fields on each keystroke.
     */
    interface Activity {
        fun onNameClicked()
        fun onGenderClicked(isMale: Boolean)
        fun onAgeClicked()
        fun onHeightClicked()
        fun onLocationClicked()
        fun onRelationshipInterestChanged(progress: Int)
        fun onFirstNameChanged(firstName: String)
        fun onLastNameChanged(lastName: String)
        fun onSchoolChanged(school: String)
        fun onMissionChanged(mission: String)
        fun onHometownChanged(hometown: String)
        fun onWorkChanged(work: String)
    }

    /**
     * There is one watcher per text field, reused across binds. A row holder records the one it
     * carries in textWatcher, so the next bind can detach it before the row is reused for another
     * field.
     */
    private val firstNameTextWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(newText: String) {
            view.onFirstNameChanged(newText)
        }
    }

    private val lastNameTextWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(newText: String) {
            view.onLastNameChanged(newText)
        }
    }

    private val schoolTextWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(newText: String) {
            view.onSchoolChanged(newText)
        }
    }

    private val missionTextWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(newText: String) {
            view.onMissionChanged(newText)
        }
    }

    private val workTextWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(newText: String) {
            view.onWorkChanged(newText)
        }
    }

    private val homeTownTextWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(newText: String) {
            view.onHometownChanged(newText)
        }
    }

    /**
     * These are the view types returned by getItemViewType. onCreateViewHolder treats any value
     * other than the first three, TYPE_TWO_LABELS_AND_VALUES included, as the height-and-age cell.
     */
    companion object {
        const val TYPE_LABEL_AND_VALUE = 0
        const val TYPE_SLIDER = 1
        const val TYPE_RADIO_GROUP = 2
        const val TYPE_TWO_LABELS_AND_VALUES = 3
    }
    /**
     * Declaration order matters. When both optional rows are shown, the row list is values() in
     * this order, so adding or moving a constant shifts the positions that getItemViewType
     * hard-codes.
     */
    enum class PersonalInfoFields {
        FIRST_NAME,
        LAST_NAME,
        GENDER,
        HEIGHT_AND_AGE,
        SCHOOL,
        MISSION,
        WORK,
        HOMETOWN,
        LOCATION,
        RELATIONSHIP_INTEREST,
    }

    /**
     * When true, the first-name box is not focusable and a tap calls onNameClicked instead. Each
     * of the three first-name flags refreshes only position 0, which holds FIRST_NAME in every
     * layout. The refresh is posted to the list view, so it runs later on the main thread and not
     * inside the setter's caller.
     */
    var firstNameClickable = false
        set(value) {
            field = value
            (view as PersonalInformationActivity).binding.personalInfoList.post { notifyItemChanged(0) }
        }

    /**
     * bindFirstName checks this after firstNameClickable. When both are true the box ends neither
     * focusable nor clickable, although the click listener stays attached.
     */
    var firstNameDisabled = false
        set(value) {
            field = value
            (view as PersonalInformationActivity).binding.personalInfoList.post { notifyItemChanged(0) }
        }

    /**
     * Only when this is true does the first-name box get firstNameTextWatcher, so that typing
     * reports onFirstNameChanged; otherwise edits stay local to the view.
     */
    var firstNameEditable = false
        set(value) {
            field = value
            (view as PersonalInformationActivity).binding.personalInfoList.post { notifyItemChanged(0) }
        }

    /**
     * Adding or removing a row changes the position of every later row, hence a full
     * notifyDataSetChanged and not a single item change.
     */
    var showLocation = false
        set(value) {
            field = value
            (view as PersonalInformationActivity).binding.personalInfoList.post { notifyDataSetChanged() }
        }

    /**
     * Inserts LAST_NAME at position 1, which moves gender, height and age, and every later row
     * down by one.
     */
    var showLastName = false
        set(value) {
            field = value
            (view as PersonalInformationActivity).binding.personalInfoList.post { notifyDataSetChanged() }
        }

    private val holderNameList: ArrayList<PersonalInfoFields> = ArrayList()

    /**
     * These values are bound into the rows. Apart from age, setting one does not refresh the list;
     * the new value shows only at the next bind, so callers must notify after changing them.
     */
    var firstName: String = ""
    var lastName: String = ""
    var isMale = false
    var height: String = ""
    var age: String = ""
        set(value) {
            field = value
            // Unlike the other value fields, age refreshes every row when set, and it does so at
            // once rather than posted.
            notifyDataSetChanged()
        }
    /**
     * Written straight into the seekbar progress at bind; updateRelationshipInterest expects a
     * value from 0 to 100.
     */
    var relationshipInterest: Int = 0
    var school: String = ""
    var mission: String = ""
    var work: String = ""
    var hometown: String = ""
    var location: String = ""

    // Fields shown depend on whether the last name and location rows are enabled.
    fun getHolderNameList(): ArrayList<PersonalInfoFields> {
        // Builds a fresh list on each call, and it is called from getItemCount and on every bind.
        // Example: showLastName true and showLocation false give nine rows, with
        // RELATIONSHIP_INTEREST at index 8.
        if (showLocation && showLastName) {
            val holderNameList: ArrayList<PersonalInfoFields> = ArrayList()
            holderNameList.addAll(PersonalInfoFields.values())
            return holderNameList
        } else if (showLastName && !showLocation) {
            return arrayListOf(
                PersonalInfoFields.FIRST_NAME,
                PersonalInfoFields.LAST_NAME,
                PersonalInfoFields.GENDER,
                PersonalInfoFields.HEIGHT_AND_AGE,
                PersonalInfoFields.SCHOOL,
                PersonalInfoFields.MISSION,
                PersonalInfoFields.WORK,
                PersonalInfoFields.HOMETOWN,
                PersonalInfoFields.RELATIONSHIP_INTEREST,
            )
        } else if (!showLastName && showLocation) {
            return arrayListOf(
                PersonalInfoFields.FIRST_NAME,
                PersonalInfoFields.GENDER,
                PersonalInfoFields.HEIGHT_AND_AGE,
                PersonalInfoFields.SCHOOL,
                PersonalInfoFields.MISSION,
                PersonalInfoFields.WORK,
                PersonalInfoFields.HOMETOWN,
                PersonalInfoFields.LOCATION,
                PersonalInfoFields.RELATIONSHIP_INTEREST,
            )
        }

        return arrayListOf(
            PersonalInfoFields.FIRST_NAME,
            PersonalInfoFields.GENDER,
            PersonalInfoFields.HEIGHT_AND_AGE,
            PersonalInfoFields.SCHOOL,
            PersonalInfoFields.MISSION,
            PersonalInfoFields.WORK,
            PersonalInfoFields.HOMETOWN,
            PersonalInfoFields.RELATIONSHIP_INTEREST,
        )
    }

    /**
     * Each view type inflates its own layout without attaching it to the parent. The holder class
     * created here is the one onBindViewHolder casts to for the fields mapped to that type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_LABEL_AND_VALUE -> {
                PersonalInfoLabelAndValue(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_personal_info_label_and_edit_text,
                        parent,
                        false
                    )
                )
            }
            TYPE_SLIDER -> {
                PersonalInfoRelationshipInterest(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_personal_info_relationship_interest_cell,
                        parent,
                        false
                    )
                )
            }
            TYPE_RADIO_GROUP -> {
                PersonalInfoGender(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_personal_info_gender_cell,
                        parent,
                        false
                    )
                )
            }
            else -> {
                PersonalInfoHeightAndAge(
                    LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.list_item_personal_info_height_and_age_cell,
                            parent,
                            false
                        )
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return getHolderNameList().size
    }

    // Positions follow the list returned by getHolderNameList().
    override fun getItemViewType(position: Int): Int {
        // Each branch hard-codes indices from the matching list. With both rows shown, GENDER is
        // at 2, HEIGHT_AND_AGE at 3 and RELATIONSHIP_INTEREST at 9; hiding location moves the
        // slider to 8, and hiding last name moves gender to 1 and height and age to 2. A mismatch
        // makes the cast in onBindViewHolder throw ClassCastException.
        if (showLastName && showLocation) {
            return when (position) {
                2 -> TYPE_RADIO_GROUP
                3 -> TYPE_TWO_LABELS_AND_VALUES
                9 -> TYPE_SLIDER
                else -> TYPE_LABEL_AND_VALUE
            }
        } else if (showLastName && !showLocation) {
            return when (position) {
                2 -> TYPE_RADIO_GROUP
                3 -> TYPE_TWO_LABELS_AND_VALUES
                8 -> TYPE_SLIDER
                else -> TYPE_LABEL_AND_VALUE
            }
        } else if (!showLastName && showLocation) {
            return when (position) {
                1 -> TYPE_RADIO_GROUP
                2 -> TYPE_TWO_LABELS_AND_VALUES
                8 -> TYPE_SLIDER
                else -> TYPE_LABEL_AND_VALUE
            }
        }
        // With neither optional row there are eight entries, and the slider is at the last index,
        // 7.
        return when (position) {
            1 -> TYPE_RADIO_GROUP
            2 -> TYPE_TWO_LABELS_AND_VALUES
            7 -> TYPE_SLIDER
            else -> TYPE_LABEL_AND_VALUE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the field at this position, not on the view type. Last name, school,
        // mission, work and hometown share one generic binder, while first name and location have
        // their own because they handle clicks and focus differently.
        when (getHolderNameList()[position]) {
            PersonalInfoFields.FIRST_NAME -> {
                bindFirstName(holder as PersonalInfoLabelAndValue)
            }
            PersonalInfoFields.LAST_NAME -> {
                // Passing true hides the optional marker, so last name shows as required, as first
                // name and location do.
                bindLabelAndValueCell(
                    holder as PersonalInfoLabelAndValue,
                    lastName,
                    R.string.last_name,
                    R.string.last_name_placeholder,
                    true
                )
            }
            PersonalInfoFields.GENDER -> {
                bindGender(holder as PersonalInfoGender)
            }
            PersonalInfoFields.HEIGHT_AND_AGE -> {
                bindHeightAndAge(holder as PersonalInfoHeightAndAge)
            }
            PersonalInfoFields.SCHOOL -> {
                bindLabelAndValueCell(
                    holder as PersonalInfoLabelAndValue,
                    school,
                    R.string.school,
                    R.string.school_placeholder,
                    false
                )
            }
            PersonalInfoFields.MISSION -> {
                bindLabelAndValueCell(
                    holder as PersonalInfoLabelAndValue,
                    mission,
                    R.string.mission,
                    R.string.mission_placeholder,
                    false
                )
            }
            PersonalInfoFields.WORK -> {
                bindLabelAndValueCell(
                    holder as PersonalInfoLabelAndValue,
                    work,
                    R.string.work,
                    R.string.work_placeholder,
                    false
                )
            }
            PersonalInfoFields.HOMETOWN -> {
                bindLabelAndValueCell(
                    holder as PersonalInfoLabelAndValue,
                    hometown,
                    R.string.hometown,
                    R.string.from_placeholder,
                    false
                )
            }
            PersonalInfoFields.LOCATION -> {
                bindLocation(holder as PersonalInfoLabelAndValue)
            }
            PersonalInfoFields.RELATIONSHIP_INTEREST -> {
                bindRelationshipInterest(holder as PersonalInfoRelationshipInterest)
            }
        }
    }

    private fun bindFirstName(holder: PersonalInfoLabelAndValue) {
        // Detaches the watcher left by this holder's previous bind before setText. Otherwise
        // writing firstName would fire that watcher and report it as an edit of whichever field
        // the watcher belongs to.
        holder.textWatcher?.let { holder.value.removeTextChangedListener(it) }

        styleEditTextUnderline(holder.value, ContextCompat.getColor(holder.value.context, R.color.dark_gray))

        // Defaults are restored first because the holder may have been bound as a clickable or
        // location row. Setting focusableInTouchMode to true also makes the view focusable again,
        // and clearing the click listener removes an old onNameClicked or onLocationClicked.
        holder.value.isFocusableInTouchMode = true
        holder.value.setOnClickListener(null)

        if (firstNameClickable) {
            holder.value.isFocusable = false
            holder.value.isClickable = true
            holder.value.setOnClickListener { view.onNameClicked() }
        }

        if (firstNameDisabled) {
            holder.value.isFocusable = false
            holder.value.isClickable = false
        }

        holder.value.setText(firstName)

        // Attached after setText, so only user typing triggers it. When the name is not editable,
        // holder.textWatcher keeps the old watcher, which was already removed, and removing it
        // again on the next bind has no effect.
        if (firstNameEditable) {
            holder.textWatcher = firstNameTextWatcher
            holder.value.addTextChangedListener(firstNameTextWatcher)
        }

        holder.label.setText(R.string.firstName)
        holder.value.setHint(R.string.first_name_placeholder)
        holder.optionalLabel.visibility = View.GONE
    }

    private fun bindLabelAndValueCell(
        holder: PersonalInfoLabelAndValue, text: String,
        labelStringId: Int, valueHintStringId: Int,
        hideOptional: Boolean = false,
    ) {
        // Follows the same detach, reset and attach order as bindFirstName. A recycled first-name
        // or location holder loses its old watcher, focus settings and click listener before the
        // new text is written.
        holder.textWatcher?.let { holder.value.removeTextChangedListener(it) }
        styleEditTextUnderline(holder.value, ContextCompat.getColor(holder.value.context, R.color.dark_gray))

        holder.value.isFocusableInTouchMode = true
        holder.value.setOnClickListener(null)

        holder.value.setText(text)
        holder.label.setText(labelStringId)
        holder.value.setHint(valueHintStringId)
        // With the default false, the optional marker is visible; true hides it.
        if (hideOptional) {
            holder.optionalLabel.visibility = View.GONE
        } else {
            holder.optionalLabel.visibility = View.VISIBLE
        }

        // The label decides which field the edits are reported for.
        when (labelStringId) {
            // A label id not listed here leaves the row without a watcher, so its edits are never
            // reported.
            R.string.school -> {
                holder.textWatcher = schoolTextWatcher
                holder.value.addTextChangedListener(schoolTextWatcher)
            }
            R.string.hometown -> {
                holder.textWatcher = homeTownTextWatcher
                holder.value.addTextChangedListener(homeTownTextWatcher)
            }
            R.string.work -> {
                holder.textWatcher = workTextWatcher
                holder.value.addTextChangedListener(workTextWatcher)
            }
            R.string.mission -> {
                holder.textWatcher = missionTextWatcher
                holder.value.addTextChangedListener(missionTextWatcher)
            }
            R.string.last_name -> {
                holder.textWatcher = lastNameTextWatcher
                holder.value.addTextChangedListener(lastNameTextWatcher)
            }
        }
    }

    private fun bindGender(holder: PersonalInfoGender) {
        // Sets only the button that matches isMale. The tap listeners report the choice but do not
        // write isMale, so the stored value changes only when a caller sets it.
        if (isMale) {
            holder.maleRadioButton.isChecked = true
        } else {
            holder.femaleRadioButton.isChecked = true
        }
        holder.maleRadioButton.setOnClickListener { view.onGenderClicked(true) }
        holder.femaleRadioButton.setOnClickListener { view.onGenderClicked(false) }
    }

    private fun bindHeightAndAge(holder: PersonalInfoHeightAndAge) {
        styleEditTextUnderline(holder.ageValue, ContextCompat.getColor(holder.ageValue.context, R.color.dark_gray))
        styleEditTextUnderline(holder.heightValue, ContextCompat.getColor(holder.heightValue.context, R.color.dark_gray))

        // Height and age holders get their focus recolouring here on every bind, whereas
        // label-and-value holders set it once in their init block.
        setEditTextFocusChangeListener(holder.ageValue)
        setEditTextFocusChangeListener(holder.heightValue)

        // Taps go to the callback, which handles editing these two values. The stored strings are
        // written back with setText on every bind.
        holder.ageValue.setOnClickListener { view.onAgeClicked() }
        holder.heightValue.setOnClickListener { view.onHeightClicked() }

        holder.ageValue.setText(age)
        holder.heightValue.setText(height)
    }

    private fun bindLocation(holder: PersonalInfoLabelAndValue) {
        // Removes any watcher from a previous bind and adds none, so no change to location is
        // reported; the value changes only through onLocationClicked and the location field.
        holder.textWatcher?.let { holder.value.removeTextChangedListener(it) }
        styleEditTextUnderline(holder.value, ContextCompat.getColor(holder.value.context, R.color.dark_gray))
        holder.value.setText(location)
        holder.label.setText(R.string.location)
        holder.optionalLabel.visibility = View.GONE
        // Made non-focusable so that a tap reaches the click listener instead of opening the
        // keyboard. bindFirstName and bindLabelAndValueCell undo this when the holder is reused.
        holder.value.isFocusable = false
        holder.value.isClickable = true

        holder.value.setOnClickListener { view.onLocationClicked() }
    }

    private fun bindRelationshipInterest(holder: PersonalInfoRelationshipInterest) {
        // A new listener replaces the old one on each bind, so a recycled holder reports only for
        // the row it now shows.
        holder.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags are reported, and the callback receives progress plus one:
                // dragging to 0 reports 1, and dragging to 100 reports 101. The label and image
                // update on every change, including the assignment below.
                if (fromUser) {
                    Timber.d("progress : $progress")
                    view.onRelationshipInterestChanged(progress + 1)
                }
                updateRelationshipInterest(holder)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
        // Set after the listener is attached, so this assignment can trigger onProgressChanged
        // with fromUser false, which updates the label but reports nothing. The explicit update
        // that follows covers the case where the progress was already equal and no change fired.
        holder.seekbar.progress = relationshipInterest
        updateRelationshipInterest(holder)
    }

    // Each range of ten maps to a string and drawable resource of the same name.
    private fun updateRelationshipInterest(holder: PersonalInfoRelationshipInterest) {
        // Example: progress 35 falls in 31..40 and shows the down_for_dates resources. Each
        // boundary belongs to the lower range, so 10 is into_dating and 11 is seeking_friends. A
        // value outside 0..100 matches nothing and leaves the previous label and image.
        when (holder.seekbar.progress) {
            in 0..10 -> setRelationshipInterestTextAndDrawable("into_dating", holder)
            in 11..20 -> setRelationshipInterestTextAndDrawable("seeking_friends", holder)
            in 21..30 -> setRelationshipInterestTextAndDrawable("up_for_ice_cream", holder)
            in 31..40 -> setRelationshipInterestTextAndDrawable("down_for_dates", holder)
            in 41..50 -> setRelationshipInterestTextAndDrawable("up_for_dancing", holder)
            in 51..60 -> setRelationshipInterestTextAndDrawable("looking_for_fun", holder)
            in 61..70 -> setRelationshipInterestTextAndDrawable("down_for_sweet_dates", holder)
            in 71..80 -> setRelationshipInterestTextAndDrawable("looking_for_romance", holder)
            in 81..90 -> setRelationshipInterestTextAndDrawable("seeking_a_relationship", holder)
            in 91..100 -> setRelationshipInterestTextAndDrawable("ready_for_a_ring", holder)
        }
    }

    private fun setRelationshipInterestTextAndDrawable(
        resourceName: String,
        holder: PersonalInfoRelationshipInterest,
    ) {
        // Both lookups use the same name, so every key above needs both a string resource and a
        // drawable resource with exactly that name.
        val stringId = getStringId(holder.root.context, resourceName)
        val drawableId = getDrawableId(holder.root.context, resourceName)

        val drawable =
            ContextCompat.getDrawable(holder.root.context, drawableId)

        holder.relationshipInterestLabel.text = holder.root.context.resources.getString(stringId)
        holder.relationshipInterestImage.setImageDrawable(drawable)
    }

    /**
     * Recolours the underline while the view has focus and returns it to dark gray when focus
     * leaves, matching the default colour the binders apply.
     */
    private fun setEditTextFocusChangeListener(editText: AppCompatEditText) {
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                styleEditTextUnderline(editText, ContextCompat.getColor(editText.context, R.color.v3_darker_teal))
            } else {
                styleEditTextUnderline(editText, ContextCompat.getColor(editText.context, R.color.dark_gray))
            }
        }
    }

    /**
     * Used by first name, last name, the free-text fields and location. textWatcher records the
     * watcher currently attached to value, so the next bind can remove it.
     */
    class PersonalInfoLabelAndValue(view: View) : RecyclerView.ViewHolder(view) {
        val root: LinearLayout = view.findViewById(R.id.root)
        val label: AppCompatTextView = view.findViewById(R.id.user_info_label)
        val value: AppCompatEditText = view.findViewById(R.id.user_info_edit_text)
        val optionalLabel: AppCompatTextView = view.findViewById(R.id.optional_label)
        var textWatcher: SimpleTextWatcher? = null

        init {
            value.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    styleEditTextUnderline(value, ContextCompat.getColor(value.context, R.color.v3_darker_teal))
                } else {
                    styleEditTextUnderline(value, ContextCompat.getColor(value.context, R.color.dark_gray))
                }
            }
            // Gives every text row a Done action on the keyboard.
            value.imeOptions = EditorInfo.IME_ACTION_DONE
        }
    }

    class PersonalInfoGender(view: View) : RecyclerView.ViewHolder(view) {
        val root: LinearLayout = view.findViewById(R.id.root)
        val maleRadioButton: AppCompatRadioButton = view.findViewById(R.id.maleRadioButton)
        val femaleRadioButton: AppCompatRadioButton = view.findViewById(R.id.femaleRadioButton)
    }

    /**
     * Holds two edit texts in one row; bindHeightAndAge uses only the two value views.
     */
    class PersonalInfoHeightAndAge(view: View) : RecyclerView.ViewHolder(view) {
        val root: LinearLayout = view.findViewById(R.id.root)
        val heightLabel: AppCompatTextView = view.findViewById(R.id.heightLabel)
        val heightValue: AppCompatEditText = view.findViewById(R.id.heightEditText)
        val ageLabel: AppCompatTextView = view.findViewById(R.id.ageLabel)
        val ageValue: AppCompatEditText = view.findViewById(R.id.ageEditText)
    }

    /**
     * The row for the slider. updateRelationshipInterest rewrites its label and image from the
     * seekbar's progress.
     */
    class PersonalInfoRelationshipInterest(view: View) : RecyclerView.ViewHolder(view) {
        val root: LinearLayout = view.findViewById(R.id.root)
        val relationshipInterestLabel: AppCompatTextView =
            view.findViewById(R.id.relationshipReadinessLabel)
        val relationshipInterestImage: ImageView = view.findViewById(R.id.relationshipReadinessImage)
        val seekbar: SeekBar = view.findViewById(R.id.relationshipReadinessSeekbar)
    }
}
