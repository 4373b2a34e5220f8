/*
 * Shows the poses passed in the launching Intent under "pose_list" in a paging ViewPager and
 * returns the one on screen. Setting poseList resets pose to the first entry and refreshes the
 * adapter. Page changes then update pose, and the select button sends it back under "pose" with
 * RESULT_OK. Back navigation, or the error dialog shown when the list extra is missing, ends with
 * RESULT_CANCELED.
 */
package com.prilaren.editVersion3.verifyIdentity

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.prilaren.R
import com.prilaren.databinding.ActivityVerifyProfilePosePickerNoCameraBinding
import com.prilaren.dataobjects.Pose
import com.prilaren.editVersion3.verifyIdentity.ui.PosePickerAdapter
import com.prilaren.helper.mutualcommonandnetworking.utils.setDefaultWindowInsets

class VerifyIdentityPosePickerNoCameraActivity : FragmentActivity() {

    lateinit var binding: ActivityVerifyProfilePosePickerNoCameraBinding

    private lateinit var posePicker: ViewPager
    private lateinit var posePickerPageIndicator: TabLayout
    private val newPosePickerAdapter = PosePickerAdapter()
    lateinit var pose : Pose
    /**
     * The setter calls onPoseScrolledTo(0) before updating the adapter, so pose is set as soon as
     * a list arrives.
     */
    private var poseList: ArrayList<Pose>? = null
        set(value) {
            field = value
            onPoseScrolledTo(0)
            newPosePickerAdapter.setPoseList(value)
            newPosePickerAdapter.notifyDataSetChanged()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_profile_pose_picker_no_camera)

        // When the extra is absent, poseList stays null, pose is never assigned, and the error
        // dialog is shown instead.
        if (intent.hasExtra("pose_list")) {
            poseList = intent.getParcelableArrayListExtra("pose_list")
        } else {
            showErrorAlert()
        }

        // Both views are looked up by ID inside the bound child views, not taken directly from the
        // binding.
        posePicker = binding.posePicker.findViewById(R.id.viewPager)
        posePickerPageIndicator = binding.posePickerPageIndicator.findViewById(R.id.posePickerPageIndicator)
        binding.selectPose.setOnClickListener { selectPose() }

        binding.header.title.text = resources.getString(R.string.verify_identity)
        binding.header.backnav.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        // Runs after poseList is set above, so turnOnPeeking can see the list size.
        setUpViewPager()
    }

    private fun setUpViewPager(){
       // Keeps up to three pages on each side of the current one attached.
       posePicker.offscreenPageLimit = 3
       posePicker.adapter = newPosePickerAdapter
       posePicker.currentItem = 0
       posePickerPageIndicator.setupWithViewPager(posePicker)
       turnOnPeeking()
       posePicker.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                onPoseScrolledTo(position)
            }
        })
    }
    private fun turnOnPeeking() {
        // Peeking applies only with two or more poses; with one pose, none of the padding or
        // margin below is set. The padding values are pixels, so the peek width depends on screen
        // density.
        if (this::posePicker.isInitialized && poseList != null && poseList!!.size > 1) {
            posePicker.clipToPadding = false
            posePicker.setPadding(120, 0, 120, 0)
            posePicker.pageMargin = 22
        }
    }
    private fun onPoseScrolledTo(position: Int) {
        poseList?.let {
            // Called by both the poseList setter and the page listener, so pose follows the page
            // last selected.
            pose = it[position]
        }
    }
    private fun showErrorAlert() {
        val alert = AlertDialog.Builder(this@VerifyIdentityPosePickerNoCameraActivity,R.style.MyDialogTheme).create()
        alert.setTitle(R.string.notes_purchase_error_oops)
        alert.setMessage(getString(R.string.error_contact_support))

        val ok = DialogInterface.OnClickListener { dialog: DialogInterface, _ ->
            dialog.dismiss()
            // Dismissing and then cancelling gives the caller the same result as the back button.
            setResult(RESULT_CANCELED)
            finish()
        }
        alert.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok), ok)

        alert.window?.setDefaultWindowInsets()
        alert.show()
    }

    /**
     * Example: after the user swipes to the third page, pose is poseList[2], and that is the Pose
     * the caller receives.
     */
    private fun selectPose() {
        val resultIntent = Intent()
        resultIntent.putExtra("pose", pose)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }
}
