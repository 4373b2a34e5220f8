/*
 * Holds the additional-info text view, found once at construction so binding code can set its text
 * directly.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui.commonComponents

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.prilaren.helper.mutualcommonandnetworking.R

class ComCompAdditionalInfoViewHolder constructor(root: View): CommonComponentsViewHolder(root) {
    val label: AppCompatTextView = root.findViewById(R.id.additional_info)
}
