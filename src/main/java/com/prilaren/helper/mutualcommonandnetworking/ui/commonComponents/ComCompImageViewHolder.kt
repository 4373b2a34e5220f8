/*
 * Row holder for an icon, a title, an optional subtitle and up to two action icons. The holder
 * finds each view once at construction. Binding code then sets text and drawables from resource
 * ids and toggles the visibility of each optional part. Enabled state and dimming are applied to
 * the inner root_view layout rather than to the holder's root. Visibility and enabled changes
 * persist across recycling, so every bind should set each part explicitly.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui.commonComponents

import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.prilaren.helper.mutualcommonandnetworking.R

class ComCompImageViewHolder constructor(root: View) : CommonComponentsViewHolder(root) {
    val icon: AppCompatImageView = root.findViewById(R.id.icon)
    val fieldLabel: AppCompatTextView = root.findViewById(R.id.field_label)
    val fieldSubtitle: AppCompatTextView = root.findViewById(R.id.field_subtitle)
    val actionIcon1: AppCompatImageView = root.findViewById(R.id.action_icon_1)
    /**
     * Show and hide act on this container, while setActionIcon2 changes only the image inside it.
     */
    val actionIcon2Container: LinearLayout = root.findViewById(R.id.action_icon_2_container)
    val actionIcon2: AppCompatImageView = root.findViewById(R.id.action_icon_2)
    val rootView: ConstraintLayout = root.findViewById(R.id.root_view)

    /**
     * Dims the whole row to half opacity through root_view, which also disables its clicks.
     */
    fun setCellDisabled() {
        rootView.isEnabled = false
        rootView.alpha = .5f
    }

    fun setCellEnabled() {
        rootView.isEnabled = true
        rootView.alpha = 1f
    }

    fun setTitle(@StringRes titleId: Int) {
        fieldLabel.text = fieldLabel.context.getString(titleId)
    }

    fun setSubtitle(@StringRes subtitleId: Int) {
        fieldSubtitle.text = fieldSubtitle.context.getString(subtitleId)
    }

    fun setIcon(@DrawableRes iconId: Int) {
        // AppCompatResources is used so vector drawables resolve on all supported API levels.
        icon.setImageDrawable(AppCompatResources.getDrawable(root.context, iconId))
    }

    fun setActionIcon1(@DrawableRes iconId: Int) {
        actionIcon1.setImageDrawable(AppCompatResources.getDrawable(root.context, iconId))
    }

    fun setActionIcon2(@DrawableRes iconId: Int) {
        actionIcon2.setImageDrawable(AppCompatResources.getDrawable(root.context, iconId))
    }

    fun showSubtitle() {
        fieldSubtitle.visibility = View.VISIBLE
    }

    fun hideSubtitle() {
        // GONE removes the subtitle from layout, so the title takes the row's space.
        fieldSubtitle.visibility = View.GONE
    }

    fun showActionIcon1() {
        actionIcon1.visibility = View.VISIBLE
    }

    fun hideActionIcon1() {
        actionIcon1.visibility = View.GONE
    }

    fun showActionIcon2() {
        actionIcon2Container.visibility = View.VISIBLE
    }

    fun hideActionIcon2() {
        actionIcon2Container.visibility = View.GONE
    }
}
