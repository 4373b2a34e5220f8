/*
 * Holds the warning row's single label view, looked up once when the holder is built.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui.commonComponents

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.prilaren.helper.mutualcommonandnetworking.R

class ComCompWarningViewHolder(root: View) : CommonComponentsViewHolder(root) {
    val warningLabel: AppCompatTextView = root.findViewById(R.id.warning_label)
}
