/*
 * Row holder for a setting with an icon, a label, an optional subtitle, a switch, a help button
 * and a warning icon, each found once at construction. Unlike the image row, disabling dims
 * individual children to 75% opacity and turns off both root_view and the switch. The warning icon
 * is left untouched by enable and disable. All of these changes persist across recycling, so each
 * bind should call setCellEnabled or setCellDisabled.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui.commonComponents

import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.prilaren.helper.mutualcommonandnetworking.R

class ComCompSwitchViewHolder constructor(root: View) : CommonComponentsViewHolder(root) {
    val icon: AppCompatImageView = root.findViewById(R.id.icon)
    val fieldLabel: AppCompatTextView = root.findViewById(R.id.field_label)
    val fieldSubtitle: AppCompatTextView = root.findViewById(R.id.field_subtitle)
    val switch: SwitchCompat = root.findViewById(R.id.switch_widget)
    val rootView: ConstraintLayout = root.findViewById(R.id.root_view)
    val helpButton: LinearLayout = root.findViewById(R.id.help_button)
    val warningIcon: AppCompatImageView = root.findViewById(R.id.warning_icon)

    fun setCellDisabled() {
        rootView.isEnabled = false
        fieldLabel.alpha = .75f
        fieldSubtitle.alpha = .75f
        icon.alpha = .75f
        helpButton.alpha = .75f
        // The switch is turned off separately, since disabling root_view alone does not stop the
        // switch from toggling.
        switch.isEnabled = false
    }

    fun setCellEnabled() {
        rootView.isEnabled = true
        fieldLabel.alpha = 1f
        fieldSubtitle.alpha = 1f
        icon.alpha = 1f
        helpButton.alpha = 1f
        switch.isEnabled = true
    }

    fun setIcon(@DrawableRes iconId: Int) {
        icon.setImageDrawable(AppCompatResources.getDrawable(root.context, iconId))
    }

    fun showSubtitle() {
        fieldSubtitle.visibility = View.VISIBLE
    }

    fun hideSubtitle() {
        fieldSubtitle.visibility = View.GONE
    }

    fun setFieldLabelText(@StringRes textId: Int) {
        fieldLabel.text = fieldLabel.context.getString(textId)
    }

    fun showHelpButton() {
        helpButton.visibility = View.VISIBLE
    }

    fun hideHelpButton() {
        // INVISIBLE keeps the help button's space, so the row layout does not shift when it is
        // hidden.
        helpButton.visibility = View.INVISIBLE
    }

    fun hideIcon() {
        // GONE collapses the icon's space.
        icon.visibility = View.GONE
    }
}
