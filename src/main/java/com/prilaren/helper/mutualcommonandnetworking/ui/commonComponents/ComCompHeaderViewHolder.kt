/*
 * Row holder for a section header with a title and clear and upgrade text buttons, looked up once
 * at construction. The title is set from a string resource. Enabled state is toggled on the
 * holder's root.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui.commonComponents

import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import com.prilaren.helper.mutualcommonandnetworking.R

class ComCompHeaderViewHolder constructor(root: View): CommonComponentsViewHolder(root) {
    val headerTitle: AppCompatTextView = root.findViewById(R.id.header_title)
    val clearButton: AppCompatTextView = root.findViewById(R.id.clear_button)
    val upgradeButton: AppCompatTextView = root.findViewById(R.id.upgrade_button)

    fun setHeaderTitleText(@StringRes titleId: Int) {
        headerTitle.text = headerTitle.context.getString(titleId)
    }

    fun setCellDisabled() {
        // Dims the whole row to 75% opacity. A recycled holder keeps this state, so setCellEnabled
        // must be called when the row is rebound as active.
        root.isEnabled = false
        root.alpha = .75f
    }

    fun setCellEnabled() {
        root.isEnabled = true
        root.alpha = 1f
    }
}
