/*
 * Binds one text-bubble row whose subtitle field switches between a disabled display state and an
 * editable state. onEdit and onSave are the two transitions: onEdit enables and focuses the field,
 * turns the bubble pink with the edit label and hides its icon; onSave reverses this and restores
 * the stored label. The two share the state in isEditing, characterCountShowing, hasTextBubbleIcon
 * and the label ids. Set these, along with underlinColor, before calling the transitions.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui.commonComponents

import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.emoji.widget.EmojiAppCompatEditText

import com.prilaren.helper.mutualcommonandnetworking.R
import com.prilaren.helper.mutualcommonandnetworking.ui.SimpleTextWatcher
import com.prilaren.helper.mutualcommonandnetworking.utils.styleEditTextUnderline

class ComCompTextBubbleViewHolder(root: View) : CommonComponentsViewHolder(root) {
    val icon: AppCompatImageView = root.findViewById(R.id.icon)
    val fieldLabel: AppCompatTextView = root.findViewById(R.id.field_label)
    val fieldSubtitle: EmojiAppCompatEditText = root.findViewById(R.id.field_subtitle)
    val textBubbleBackground: LinearLayout = root.findViewById(R.id.text_bubble)

    private val textBubbleLabel: AppCompatTextView = root.findViewById(R.id.text_bubble_label)
    private val textBubbleIcon: AppCompatImageView = root.findViewById(R.id.text_bubble_icon)

    val rootView: ConstraintLayout = root.findViewById(R.id.root_view)
    val charCount: AppCompatTextView = root.findViewById(R.id.char_count)
    val warningIcon: AppCompatImageView = root.findViewById(R.id.warning_icon)
    val helpButton: LinearLayout = root.findViewById(R.id.help_button)

    /**
     * Color resource id, not a resolved color; onEdit resolves it when it styles the underline.
     */
    var underlinColor = com.prilaren.helper.mutualcommonandnetworking.R.color.blue_38ABFF

    /**
     * Every row starts disabled, so the field accepts input only after onEdit.
     */
    init {
        disableFieldSubtitle()
    }

    /**
     * Also ends onSave, so each saved row gets the same white underline it had at construction.
     */
    fun disableFieldSubtitle() {
        fieldSubtitle.isEnabled = false
        styleEditTextUnderline(fieldSubtitle, ContextCompat.getColor(fieldSubtitle.context, R.color.white))
    }

    var textWatcher: SimpleTextWatcher? = null

    /**
     * Chooses whether onEdit shows charCount. onSave overwrites it with charCount's visibility at
     * save time, so a count shown during editing reappears on the next edit.
     */
    var characterCountShowing: Boolean = false
    /**
     * Read only by onSave. onEdit always hides the bubble icon, and it returns after saving only
     * when this is true.
     */
    var hasTextBubbleIcon: Boolean = false

    fun setCellDisabled() {
        rootView.isEnabled = false
        rootView.alpha = 0.5f
    }

    /**
     * If the context is null, the let yields null and the image is cleared.
     */
    fun setIcon(iconId: Int) {
        icon.setImageDrawable(
            root.context?.let {
                AppCompatResources.getDrawable(
                    it,
                    iconId
                )
            }
        )
    }

    fun setTitle(titleId: Int) {
        fieldLabel.text = fieldLabel.context.getString(titleId)
    }

    fun setHint(hintId: Int) {
        fieldSubtitle.hint = fieldLabel.context.getString(hintId)
    }

    fun setTextBubbleIcon(iconId: Int) {
        textBubbleIcon.setImageDrawable(
            root.context?.let {
                AppCompatResources.getDrawable(
                    it,
                    iconId
                )
            }
        )
    }

    fun showTextBubbleIcon() {
        textBubbleIcon.visibility = View.VISIBLE
    }

    fun hideTextBubbleIcon() {
        textBubbleIcon.visibility = View.GONE
    }

    private fun setTextBubbleBackground(backroundId: Int) {
        textBubbleBackground.background =
            ContextCompat.getDrawable(root.context, backroundId)
    }

    fun onEdit() {
        isEditing = true

        if (characterCountShowing) {
            charCount.visibility = View.VISIBLE
        } else {
            charCount.visibility = View.GONE
        }

        setTextBubbleBackground(R.drawable.pink_button)
        hideTextBubbleIcon()

        // Uses onEditLabelStringId, which defaults to the save action string.
        textBubbleLabel.text = rootView.context.getString(onEditLabelStringId)
        textBubbleLabel.setTextColor(ContextCompat.getColor(root.context, R.color.white))
        fieldSubtitle.isEnabled = true
        fieldSubtitle.requestFocus()
        // Puts the cursor after the existing text. For example, with 5 characters the selection
        // index is 5.
        fieldSubtitle.setSelection(fieldSubtitle.length())

        styleEditTextUnderline(
            fieldSubtitle,
            ContextCompat.getColor(fieldSubtitle.context, underlinColor)
        )
    }

    var isEditing: Boolean = false

    fun onSave() {
        isEditing = false
        // Must read the visibility before the next line hides charCount, or the remembered value
        // would always be false.
        characterCountShowing = charCount.visibility == View.VISIBLE
        charCount.visibility = View.GONE

        setTextBubbleBackground(R.drawable.white_button_dark_grey_border)
        if (hasTextBubbleIcon) {
            showTextBubbleIcon()
        }
        // With the id still -1, the label keeps its edit-mode text.
        setTextBubbleLabelText()
        textBubbleLabel.setTextColor(
            ContextCompat.getColor(
                root.context,
                R.color.grey900
            )
        )
        disableFieldSubtitle()
        // Takes focus off the now-disabled field.
        rootView.requestFocus()
    }

    var previousText = ""

    /**
     * -1 means unset, and setTextBubbleLabelText then leaves the label unchanged.
     */
    var textBubbleLabelStringId = -1

    var textBubbleLabelStringId2 = -1

    var onEditLabelStringId: Int = R.string.actions_save

    fun setTextBubbleLabelId(textBubbleLabelStringId: Int) {
        this.textBubbleLabelStringId = textBubbleLabelStringId
    }

    fun setTextBubbleLabelText() {
        if (textBubbleLabelStringId != -1) {
            textBubbleLabel.text = rootView.context.getString(textBubbleLabelStringId)
        }
    }

    fun hideSubtitle() {
        fieldSubtitle.visibility = View.GONE
    }

    fun hideIcon() {
        icon.visibility = View.GONE
    }

    fun showSubtitle() {
        fieldSubtitle.visibility = View.VISIBLE
    }
}
