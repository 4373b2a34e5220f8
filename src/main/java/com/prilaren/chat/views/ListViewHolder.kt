/*
 * Base holder that exposes the row view as `root` to every chat list holder.
 */
package com.prilaren.chat.views

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class ListViewHolder(val root: View) : RecyclerView.ViewHolder(root)
