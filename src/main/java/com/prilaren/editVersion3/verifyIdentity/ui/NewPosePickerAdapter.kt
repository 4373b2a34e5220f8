/*
 * RecyclerView adapter that shows poses as an image with a localized description in a list that
 * loops. Assigning list replaces the data and rebinds every row. For a non-empty list,
 * getItemCount reports Int.MAX_VALUE, and onBindViewHolder folds each position back onto the list,
 * so the poses repeat. All rows use one layout, whose resource id doubles as the view type that
 * onCreateViewHolder inflates.
 */
package com.prilaren.editVersion3.verifyIdentity.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prilaren.R
import com.prilaren.dataobjects.Pose
import com.prilaren.helper.mutualcommonandnetworking.utils.changeSaturation
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringId
import com.prilaren.models.Prompt

class NewPosePickerAdapter : RecyclerView.Adapter<NewPosePickerAdapter.PoseViewHolder>() {
    var list: List<Pose> = mutableListOf()
        set(value) {
            field = value
            // Refreshes everything rather than individual rows, since the looping positions do not
            // map one-to-one onto list items.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoseViewHolder {

        // getItemViewType only ever returns this layout id, so the throwing branch is reached only
        // if that method changes.
        return when (viewType) {
            R.layout.list_item_pose_picker_pose -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(viewType, parent, false)
                PoseViewHolder(view)
            }
            else -> throw IllegalStateException("Invalid resource ID")
        }
    }

    override fun getItemCount(): Int {
        // Effectively endless list so the poses can be scrolled in a loop
        return if (list.isEmpty()) 0 else Int.MAX_VALUE
    }

    override fun onBindViewHolder(holder: PoseViewHolder, position: Int) {
        // Wrap the endless position back onto the pose list
        val absPosition = position % list.size
        val pose = list[absPosition]
        bindPose(pose, holder)
    }

    interface Fragment {
        fun answerPrompt(prompt: Prompt)
    }


    fun bindPose(pose: Pose, holder: PoseViewHolder) {
        Glide.with(holder.root.context).load(pose.url).into(holder.pose)
        // Applied to the image view right after the Glide load is started, with a saturation of
        // zero.
        changeSaturation(holder.pose, .00f)
        // The pose description is turned into a string resource id by getStringId, then read
        // through the context.
        holder.description.text = holder.root.context.getString(getStringId(holder.root.context, pose.description))
    }

    override fun getItemViewType(position: Int): Int = R.layout.list_item_pose_picker_pose


    class PoseViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        /**
         * Looked up inside the inflated row, so the layout must contain views with ids root, pose
         * and poseDescription.
         */
        val root: ConstraintLayout = root.findViewById(R.id.root)
        val pose: AppCompatImageView = root.findViewById(R.id.pose)
        val description: AppCompatTextView = root.findViewById(R.id.poseDescription)

    }
}
