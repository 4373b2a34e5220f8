/*
 * Holds the views of one conversation row so the list adapter can bind data without searching the
 * layout each time. Every view is looked up once, in the constructor. The lower group reaches the
 * swipe-reveal container and the report, delete and favourite panels it exposes.
 */
package com.prilaren.chat.views

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.prilaren.R
import com.prilaren.ui.TopCropCircularImageView

class ConversationViewHolder(root: View) : ListViewHolder(root) {

    val container: ConstraintLayout = root.findViewById(R.id.relativeLayout)
    val imgProfile: TopCropCircularImageView = root.findViewById(R.id.imgProfile)
    val txtName: TextView = root.findViewById(R.id.txtName)
    val txtMessage: TextView = root.findViewById(R.id.txtMessage)
    val favorite: AppCompatImageView = root.findViewById(R.id.favorite)
    val circleImg: AppCompatImageView = root.findViewById(R.id.circle_new_message)
    val yourTurn: AppCompatTextView = root.findViewById(R.id.your_turn_bubble)

    val swipeRevealLayout: SwipeRevealLayout = root.findViewById(R.id.swipe_layout)
    val swipeReportLayout: LinearLayout = root.findViewById(R.id.swipe_report)
    val swipeDeleteLayout: LinearLayout = root.findViewById(R.id.swipe_delete)
    val swipeFavoriteLayout: LinearLayout = root.findViewById(R.id.swipe_favorite)
    /**
     * The icon and label inside the favourite panel are separate from `favorite` above, so the row
     * badge and the swipe action can each be updated.
     */
    val swipeFavoriteImageView: AppCompatImageView = root.findViewById(R.id.swipe_favorite_img)
    val swipeFavoriteTextView: TextView = root.findViewById(R.id.swipe_favorite_txt)
}
