/*
 * Feeds a RecyclerView an endlessly repeating pose carousel. Assigning list rebinds every row. The
 * item count is Integer.MAX_VALUE whenever the list is non-empty, and each adapter position is
 * mapped back to a pose by modulo. Binding loads the pose image with Glide, calls
 * changeSaturation(0f) on the image view and resolves the pose description into text.
 */
package com.prilaren.editProfile.verifyIdentity.ui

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
import com.prilaren.dataobjects.Prompt
import com.prilaren.helper.mutualcommonandnetworking.utils.changeSaturation
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringId

class NewPosePickerAdapter : RecyclerView.Adapter<NewPosePickerAdapter.PoseViewHolder>() {
    interface Fragment {
        fun answerPrompt(prompt: Prompt)
    }

    /**
     * The setter calls notifyDataSetChanged, so assigning a new list redraws all rows.
     */
    var list: List<Pose> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * There is only one view type; onCreateViewHolder throws for any other ID.
     */
    override fun getItemViewType(position: Int): Int = R.layout.list_item_pose_picker_pose

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        R.layout.list_item_pose_picker_pose ->
            PoseViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        else -> throw IllegalStateException("Invalid resource ID")
    }

    override fun getItemCount(): Int {

        // Returning 0 for an empty list also means onBindViewHolder is never called then, so its
        // modulo never divides by zero.
        return  if(list.isEmpty()) 0 else Integer.MAX_VALUE
    }

    override fun onBindViewHolder(holder: PoseViewHolder, position: Int) {

        // With 3 poses, position 7 gives 7 % 3 = 1, which is the second pose.
        val actualPosition:Int= position % list.size

        bindPose(list[actualPosition], holder)
    }


    fun bindPose(pose: Pose, holder: PoseViewHolder) {
        Glide
                .with(holder.root.context)
                .load(pose.url)
                .into(holder.pose)
        changeSaturation(holder.pose, 0f)
        // pose.description is passed to getStringId, and the returned ID is resolved with
        // getString on the row's context.
        holder.description.text = holder.root.context.getString(getStringId(holder.root.context, pose.description))
    }






    class PoseViewHolder(root: View):RecyclerView.ViewHolder(root) {

        /**
         * These IDs must exist in list_item_pose_picker_pose, the layout inflated in
         * onCreateViewHolder.
         */
        val root:ConstraintLayout= root.findViewById(R.id.root)
        val pose:AppCompatImageView = root.findViewById(R.id.pose)
        val description:AppCompatTextView = root.findViewById(R.id.poseDescription)
    }
}
