/*
 * Shows the profile-editing hub, with its section list, photo, first name, completion progress and
 * incomplete-section markers, and serves as the view for a presenter that drives it. Dagger
 * injects the adapter and presenter first. The presenter is started and stopped with onStart and
 * onStop and makes its network calls on every onResume, then pushes State objects into
 * updateState. Adapter callbacks either open NewEditProfileFragmentActivity with a "destination"
 * extra or are forwarded to the presenter, and results from the verify (204) and photos (208)
 * screens return through onActivityResult. An "is_new_user" launch extra switches on new-user
 * mode.
 */
package com.prilaren.editVersion3

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.prilaren.AlertDialog
import com.prilaren.R
import com.prilaren.databinding.ActivityEditProfileNewBinding
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.newMain.NewMainActivity
import com.prilaren.ui.ViewProfileActivity
import dagger.android.AndroidInjection
import androidx.databinding.DataBindingUtil
import javax.inject.Inject

/**
 * Acts both as the presenter's View and as the adapter's Activity callback, so the list rows and
 * the presenter both reach the UI through this class.
 */
class EditProfileListActivity : AppCompatActivity(), EditProfileListPresenter.View, EditProfileListAdapter.Activity {

    @Inject lateinit var adapter: EditProfileListAdapter
    @Inject lateinit var presenter: EditProfileListPresenter

    lateinit var binding: ActivityEditProfileNewBinding

    /**
     * Read once from the launching intent on first access; an absent extra counts as false, and
     * startFirstTimeUserFlow is what sets it true.
     */
    private val isNewUser by lazy { intent.getBooleanExtra("is_new_user", false) }

    ///////////////////////////////////////////////////////////////////////////
    // SET UP
    ///////////////////////////////////////////////////////////////////////////

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so both lateinit fields are set before
        // binding.list.adapter uses one; touching them earlier would throw
        // UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile_new)
        binding.list.adapter = adapter

        setupNavBar()
        setupClickListeners()

        // In new-user mode the back arrow is swapped for a skip button, and the welcome pop-up
        // stays until "continue setting up profile" hides it.
        if (isNewUser){
            binding.header.skip.visibility = View.VISIBLE
            binding.header.backnav.visibility = View.GONE
            showNewUserPopUpMessage()
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onResume() {
        super.onResume()
        // This runs each time the user returns from a child screen, so section data is refetched
        // after every edit.
        presenter.makeNetworkCalls()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 204 pairs with openVerifyFlow; either RESULT_OK or the literal 123456789 counts as
        // success, and any other result is ignored.
        if (requestCode == 204){
            if (resultCode == Activity.RESULT_OK || resultCode == 123456789){
                presenter.onVerifyPhotoUploaded()
            }
        } else if (requestCode == 208) {
            // 208 pairs with openPhotos; if the intent, its extras or the "photo_list" entry is
            // missing, the presenter is not called.
            data?.extras?.getParcelableArrayList<Photo>("photo_list")?.let {
                presenter.setProfilePic(it)
            }
        }

    }

    private fun setupNavBar(){
        binding.header.title.text = resources.getString(R.string.edit_your_profile)
    }

    private fun setupClickListeners(){
        binding.header.backnav.setOnClickListener{ finish() }
        binding.viewProfile.setOnClickListener { openViewMyProfile() }
        // Skip and start swiping trigger the same presenter action.
        binding.header.skip.setOnClickListener { presenter.onSkipOrStartSwiping() }
        binding.startSwiping.setOnClickListener { presenter.onSkipOrStartSwiping() }
        binding.continueSettingUpProfile.setOnClickListener { hideNewUserPopUpMessage() }
    }

    private fun openViewMyProfile(){
        val intent = Intent(this, ViewProfileActivity::class.java)
        intent.putExtra("isLoggedInUser", true)
        intent.putExtra("user_id", presenter.userId)
        // The profile screen is opened in logged-in-user mode for the presenter's current userId.
        startActivity(intent)
    }

    private fun showNewUserPopUpMessage(){
        binding.newUserPopUpMessageContainer.visibility = View.VISIBLE
    }
    private fun hideNewUserPopUpMessage(){
        binding.newUserPopUpMessageContainer.visibility = View.GONE
    }

    ///////////////////////////////////////////////////////////////////////////
    // OVERRIDDEN METHODS
    // ///////////////////////////////////////////////////////////////////////////

    fun showAlertDialog(dialog: AlertDialog) {
        val dialogBuilder = getAlertDialogBuilder(this, dialog)
        // Showing a dialog while the activity is finishing would attach it to a window being torn
        // down, so it is dropped in that case.
        if (!isFinishing) {
            dialogBuilder.show()
        }
    }

    /**
     * These adapter requests are passed on to the presenter rather than shown here; within this
     * class, dialogs reach the screen only through state.dialog in updateState.
     */
    override fun showPendingAlert() {
        presenter.onPendingAlertNeeded()
    }

    override fun showVerifiedAlert() {
        presenter.onVerifiedAlertNeeded()
    }

    override fun showFailedAlert() {
        presenter.onFailedAlertNeeded()
    }

    override fun openTags() {
        val intent = Intent(this, NewEditProfileFragmentActivity::class.java)
        intent.putExtra("destination", "interests")
        startActivity(intent)
    }

    override fun openPhotos() {
        val intent = Intent(this, NewEditProfileFragmentActivity::class.java)
        intent.putExtra("destination", "profile_photos")
        startActivityForResult(intent, 208)
    }

    override fun turnOffHideIncompleteIndicator(itemName: String) {
        presenter.turnOffHideIncompleteIndicator(itemName)
    }
    ///////////////////////////////////////////////////////////////////////////
    // PRESENTER OVERRIDDEN METHODS
    // ///////////////////////////////////////////////////////////////////////////

    override fun updateState(state: EditProfileListPresenter.State) {
        // Wrapping in runOnUiThread lets the presenter call from any thread; on the main thread
        // the block runs at once.
        runOnUiThread {
            adapter.profileStatus = state.profileStatus
            binding.loader.visibility = state.loaderVisibility

            // The photo is reloaded on each update until profilePhotoUploaded is true;
            // onResourceReady reports success to the presenter, and returning false from both
            // callbacks leaves Glide to put the image or error into profileImage itself.
            if (!state.profilePhotoUploaded) {
                Glide
                    .with(this)
                    .load(state.profilePhoto)
                    .apply(RequestOptions.circleCropTransform())
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            return false
                        }

                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            presenter.onProfilePhotoUploaded()
                            return false
                        }
                    })
                    .into(binding.profileImage)
            }

            // The text is only reset when it differs, which avoids redundant view updates on
            // repeated states.
            if (state.firstName != binding.firstNameLabel.text.toString())
                binding.firstNameLabel.text = state.firstName

            // A null or non-AlertDialog value shows nothing.
            if (state.dialog is AlertDialog)
                showAlertDialog(state.dialog as AlertDialog)

            // Each section's marker changes only when its should-change flag is set; the keys are
            // the adapter's section names, and "profile_photos", "interests" and
            // "account_verification" double as destination extras.
            if (state.shouldChangePersonalInfoIncompleteIndicatorVisibility)
                adapter.showHideIncompleteIndicator("personal_information", state.personalInfoIncompleteIndicatorVisibility)

            if (state.shouldChangeProfilePhotosIncompleteIndicatorVisibility)
                adapter.showHideIncompleteIndicator("profile_photos", state.photosIncompleteIndicatorVisibility)

            if (state.shouldChangeAboutYouIncompleteIndicatorVisibility)
                adapter.showHideIncompleteIndicator("about_you", state.aboutYouIncompleteIndicatorVisibility)

            if (state.shouldChangeInterestsIncompleteIndicatorVisibility)
                adapter.showHideIncompleteIndicator("interests", state.interestsIncompleteIndicatorVisibility)

            if (state.shouldChangeVerifyIncompleteIndicatorVisibility)
                adapter.showHideIncompleteIndicator("account_verification", state.verifyIncompleteIndicatorVisibility)
        }
    }

    override fun goToMain() {
        // This activity's own intent, with its extras, is handed on to the app's main screen.
        NewMainActivity.startFirstTimeUserFlow(this, intent)
    }

    override fun openVerifyFlow() {
        val intent = Intent(this, NewEditProfileFragmentActivity::class.java)
        if (isNewUser){
            intent.putExtra("is_new_user", true)
            // The completion percent is computed fresh here and sent only in new-user mode.
            intent.putExtra("profile_complete_percent", presenter.calculateProfileCompletePercent())
        }
        intent.putExtra("destination", "account_verification")
        startActivityForResult(intent, 204)
    }

    override fun setProfileCompletePercentText() {
        // For example, a percent of 40 is turned into "40%" and formatted into the string
        // resource.
        binding.profileCompletePercentText.text =
            resources.getString(R.string.profile_completion_status_android, presenter.calculateProfileCompletePercent().toString() + "%" )
    }

    override fun setProfileCompletePercentProgress() {
        // The presenter recalculates the percent on each call rather than reusing the one from the
        // text.
        binding.profileCompletePercentProgressBar.progress = presenter.calculateProfileCompletePercent()
    }

    ///////////////////////////////////////////////////////////////////////////
    // STATIC METHODS
    ///////////////////////////////////////////////////////////////////////////

    companion object {
        /**
         * Launches this screen in new-user mode; the Activity is used only as the context for the
         * intent and the start call.
         */
        fun startFirstTimeUserFlow(context: Activity){
            val intent = Intent(context, EditProfileListActivity::class.java)
            intent.putExtra("is_new_user", true)
            context.startActivity(intent)
        }
    }
}
