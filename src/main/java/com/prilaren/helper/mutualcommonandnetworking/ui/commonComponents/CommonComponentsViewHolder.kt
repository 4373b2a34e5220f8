/*
 * Base holder for these rows that keeps the root view public for subclasses.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui.commonComponents

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class CommonComponentsViewHolder(val root: View) : RecyclerView.ViewHolder(root)
