/*
 * Holds the avatar, name and label views for one list row showing an expired note.
 */
package com.prilaren.chat.views

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.emoji.widget.EmojiAppCompatTextView

import com.prilaren.R

class ExpiredNoteViewHolder(view: View) : ListViewHolder(view) {
    val imgProfile: AppCompatImageView = view.findViewById(R.id.imgProfile)
    val txtName: TextView = view.findViewById(R.id.txtName)
    /**
     * The `!!` makes a missing txtMessage view throw a NullPointerException as soon as the holder
     * is built.
     */
    val label: EmojiAppCompatTextView = view.findViewById<EmojiAppCompatTextView>(R.id.txtMessage)!!
}
