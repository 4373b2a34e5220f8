/*
 * Runs an editable profile screen as a passive view for EditProfilePresenter. Edits in text
 * fields, taps, the seek bar and drag-reordering of photos are forwarded to presenter callbacks.
 * The presenter pushes a whole State back through updateState, which redraws every widget and
 * opens the dialog or bottom sheet the state names. Photo picking uses startActivityForResult:
 * gallery picks go to a crop screen first, and cropped or album results are uploaded as files.
 * One-shot flags in State are acknowledged with turnOff calls so the next state does not apply
 * them again.
 */
package com.prilaren.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.NumberPicker
import android.widget.SeekBar
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prilaren.R
import com.prilaren.adapter.SimpleListAdapter
import com.prilaren.edit.photo.AlbumListActivity
import com.prilaren.edit.photo.CropImageActivity
import com.prilaren.edit.photo.ImagesGridActivity
import com.prilaren.helper.mutualcommonandnetworking.ui.SimpleTextWatcher
import com.prilaren.newMain.NewMainActivity as MainActivity
import com.prilaren.ui.fragments.DatePickerFragment

import dagger.android.AndroidInjection

import java.io.File

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_edit_profile.*

import timber.log.Timber

class EditProfileActivity : AppCompatActivity(), EditProfilePresenter.View {

    /**
     * Request codes let onActivityResult and onRequestPermissionsResult tell results apart.
     * GET_CONTENT and CROP_IMAGE_REQUEST_CODE form a chain: a gallery result starts the crop
     * screen, and the crop result is uploaded.
     */
    companion object {
        private const val TAG_REQUEST_CODE = 200
        private const val FACEBOOK_REQUEST_CODE = 300
        private const val GET_CONTENT = 303
        private const val CROP_IMAGE_REQUEST_CODE = 302
        private const val PERMISSIONS_CODE = 100
        /**
         * Launches the screen for a user. isForwardable switches the toolbar from an up arrow to
         * the forward menu action.
         */
        fun start(context: Context, userId: Long, isForwardable: Boolean) {
            context.startActivity(
                Intent(context, EditProfileActivity::class.java)
                    .apply {
                        putExtra("user_id", userId)
                        putExtra("isforwardable", isForwardable)
                    }
            )
        }
    }

    @Inject
    lateinit var presenter: EditProfilePresenter
    /**
     * Both adapters exist before onCreate so their listeners can be wired before the first state
     * arrives.
     */
    var photosAdapter: ProfilePhotosAdapter = ProfilePhotosAdapter()
    var tagsAdapter: TagAdapter = TagAdapter()
    /**
     * Lazy because the intent can only be read once the activity is attached. A missing extra
     * gives false or 0.
     */
    private val isForwardable by lazy { intent.getBooleanExtra("isforwardable", false) }
    private val userId by lazy { intent.getLongExtra("user_id", 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so the presenter is set before anything
        // restored during creation can reach it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            // Up navigation is offered only outside the forward flow. In the forward flow the
            // screen is left through the forward menu item instead.
            if (!isForwardable) {
                setDisplayShowHomeEnabled(true)
                setDisplayHomeAsUpEnabled(true)
            }
            setDisplayShowTitleEnabled(false)
        }
        photoRecyclerView.adapter = photosAdapter
        // Drag-only touch helper. A long press drags a photo horizontally (START/END), and swiping
        // is off through both zero swipe flags and isItemViewSwipeEnabled.
        ItemTouchHelper(object : ItemTouchHelper.Callback() {

            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                val dragFlags = ItemTouchHelper.START or ItemTouchHelper.END
                val swipeFlags = 0
                return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags)
            }

            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                // The presenter decides whether the move is accepted. Its Boolean tells
                // ItemTouchHelper whether the item moved from the first adapter position to the
                // second.
                return presenter.onPhotoMoved(viewHolder.adapterPosition, target.adapterPosition)
            }

            // Required by the abstract callback. It is not reached because swiping is disabled.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, swipeDir: Int) {}

            override fun isLongPressDragEnabled(): Boolean {
                return true
            }

            override fun isItemViewSwipeEnabled(): Boolean {
                return false
            }

            // When a drag starts, the photo grows to 1.2x over 100 ms and its delete button hides
            // so it cannot be tapped mid-drag. The safe cast skips holders of any other type.
            // clearView undoes both changes.
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    val holder = viewHolder as? ProfilePhotosAdapter.PhotoViewHolder
                    holder?.imageView?.run {
                        animate()
                            .scaleX(1.2f)
                            .scaleY(1.2f)
                            .setDuration(100)
                            .start()
                    }
                    holder?.delete?.visibility = View.INVISIBLE
                }
            }

            // Runs when the drag or its settle animation ends. It restores scale 1 and shows the
            // delete button again, mirroring onSelectedChanged.
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                val holder = viewHolder as? ProfilePhotosAdapter.PhotoViewHolder
                holder?.imageView?.run {
                    animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(100)
                        .start()
                }
                holder?.delete?.visibility = View.VISIBLE
            }
        }).apply { attachToRecyclerView(photoRecyclerView) }
        tagsRecyclerView.adapter = tagsAdapter
        photosAdapter.run {
            setDeleteListener(presenter::onPhotoDeleteClicked)
            setAddListener(presenter::onPhotoAddClicked)
        }
        tagsAdapter.run {
            onTagClicked = { presenter.onTagRemoveClicked() }
        }
        setupClickListeners()
        setupEditTexts()
        // Only changes made by the user are forwarded. When updateState calls setProgress,
        // fromUser is false, so the state is not echoed back to the presenter.
        relationshipInterestSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    Timber.d("progress : $progress")
                    // The seek bar is 0-based and the presenter's interest level is 1-based. For
                    // example, progress 0 is sent as interest 1.
                    presenter.onRelationshipInterestChanged(progress + 1)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    /**
     * The forward action is inflated only in forwardable mode. Otherwise the default handling adds
     * no items.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return if (isForwardable) {
            menuInflater.inflate(R.menu.edit_profile, menu)
            true
        } else {
            super.onCreateOptionsMenu(menu)
        }
    }

    /**
     * Any other item, including the home/up button, goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_forward) {
            presenter.onForwardClicked()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Each tappable value only notifies the presenter. Any picker or dialog appears later through
     * a state pushed to updateState.
     */
    private fun setupClickListeners() {
        genderValue.setOnClickListener { presenter.onGenderClicked() }
        ageValue.setOnClickListener { presenter.onAgeClicked() }
        heightValue.setOnClickListener { presenter.onHeightClicked() }
        aboutMeButton.setOnClickListener { presenter.onAboutMePromptClicked() }
        tagsButton.setOnClickListener { presenter.onTagAddClicked() }
        locationValue.setOnClickListener { presenter.onLocationClicked() }
        retryAboutMeLoad.setOnClickListener { presenter.onAboutMeReload() }
        retryTagsLoad.setOnClickListener { presenter.onTagsReload() }
    }

    /**
     * Every edit is streamed to the presenter, and updateState writes text back only when it
     * differs. First name is not wired here; its watcher is added only when
     * state.makeFirstNameEditable arrives.
     */
    private fun setupEditTexts() {
        lastNameValue.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(newText: String) {
                presenter.onLastNameChanged(newText)
            }
        })
        workValue.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(newText: String) {
                presenter.onWorkChanged(newText)
            }
        })
        schoolValue.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(newText: String) {
                presenter.onSchoolChanged(newText)
            }
        })
        missionValue.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(newText: String) {
                presenter.onMissionChanged(newText)
            }
        })
        fromValue.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(newText: String) {
                presenter.onFromChanged(newText)
            }
        })
        aboutMeField.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(newText: String) {
                presenter.onAboutMeChanged(newText)
            }
        })
        aboutMeField.setOnFocusChangeListener { v, hasFocus -> presenter.onAboutMeFocusChanged(hasFocus) }
    }

    /**
     * The presenter's active period matches the screen's visible period, from onStart to onStop.
     */
    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun handleSameLocation() {
        Toast.makeText(this, resources.getString(R.string.same_location), Toast.LENGTH_LONG).show()
    }

    override fun handleFailedLocation() {
        Toast.makeText(this, resources.getString(R.string.failed_location), Toast.LENGTH_LONG).show()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    /**
     * Wrapped in runOnUiThread so the presenter may call from any thread. On the main thread it
     * runs at once. Every widget is reassigned from the state on each call.
     */
    override fun updateState(state: EditProfilePresenter.State) {
        runOnUiThread {
            loader.visibility = state.loaderVisibility
            photosAdapter.setPhotoUrls(state.photos)
            tagsAdapter.setItems(state.tagList)
            ageValue.text = state.age
            heightValue.text = state.height
            genderValue.text = state.gender
            locationValue.text = state.location
            // Text is set only when it differs from what is shown. Otherwise setText would fire
            // the field's watcher with the same text and reset the cursor while the user types.
            firstNameValue?.apply { if (state.firstName != firstNameValue.text.toString()) setText(state.firstName) }
            lastNameValue?.apply { if (state.lastName != lastNameValue.text.toString()) setText(state.lastName) }
            workValue?.apply { if (state.work != workValue.text.toString()) setText(state.work) }
            schoolValue?.apply { if (state.school != schoolValue.text.toString()) setText(state.school) }
            missionValue?.apply { if (state.mission != missionValue.text.toString()) setText(state.mission) }
            fromValue?.apply { if (state.from != fromValue.text.toString()) setText(state.from) }
            aboutMeLabel.text = state.prompt
            aboutMeField?.apply {
                if (state.aboutMe != aboutMeField.text.toString()) setText(state.aboutMe) // only set if there is a change
            }
            charactersRemaining.text = state.aboutMeCharactersRemaining.toString()
            charactersRemaining.visibility = state.aboutMeCharactersRemainingVisibility
            // Converts the 1-based interest back to 0-based progress. For example, interest 3
            // becomes progress 2.
            relationshipInterestSeekBar.setProgress(state.relationshipInterest - 1)

            // Shows the dialog that matches the state's dialog type; a null or unlisted value
            // shows nothing. As long as state.dialog stays set, each later updateState opens it
            // again. That is why every dialog reports dismissal back through dismissCallback.
            when (state.dialog) {
                is EditProfilePresenter.AlertDialog -> showAlertDialog(state.dialog)
                is EditProfilePresenter.FirstTimeUserProfileNotSavedDialog -> showFirstTimeUserProfileNotSavedDialog(state.dialog)
                is EditProfilePresenter.MissingDataDialog -> showMissingDataDialog(state.dialog)
                is EditProfilePresenter.ImperialHeightDialog -> showImperialHeightDialog(state.dialog)
                is EditProfilePresenter.MetricHeightDialog -> showMetricHeightDialog(state.dialog)
                is EditProfilePresenter.PromptBottomSheet -> showPromptBottomSheet(state.dialog)
                is EditProfilePresenter.AddPhotoBottomSheet -> showAddPhotoBottomSheet(state.dialog)
            }
            if (state.showAgeDialog) {
                // The picker reports the chosen date to the presenter directly through the
                // presenter field assigned here.
                val picker = DatePickerFragment()
                picker.presenter = presenter
                picker.show(supportFragmentManager, "datePicker")
            }

            // One-shot flag. After applying it, the turnOff call asks the presenter to clear it,
            // which may push another state into this method.
            if (state.showLastNameField) {
                showLastNameField()
                presenter.turnOffShowLastNameField()
            }

            if (state.showLocationField) {
                showLocationField()
                presenter.turnOffShowLocationField()
            }

            // Enabled and clickable but not focusable, so the name acts as a button. Taps go to
            // onNameClicked and no keyboard opens.
            if (state.makeFirstNameClickable) {
                firstNameValue.isEnabled = true
                firstNameValue.isFocusable = false
                firstNameValue.isClickable = true
                firstNameValue.setOnClickListener { presenter.onNameClicked() }
                presenter.turnOffMakeFirstNameClickable()
            }

            if (state.makeFirstNameDisabled) {
                firstNameValue.isEnabled = false
                firstNameValue.isClickable = false
                presenter.turnOffMakeFirstNameDisabled()
            }

            // A new watcher is added each time this flag arrives. Clearing the flag straight away
            // keeps it to one watcher; a second one would report each change twice.
            if (state.makeFirstNameEditable) {
                firstNameValue.addTextChangedListener(object : SimpleTextWatcher() {
                    override fun onTextChanged(newText: String) {
                        presenter.onFirstNameChanged(newText)
                    }
                })
                presenter.turnOffMakeFirstNameEditable()
            }
        }
    }

    /**
     * A button is added only for each non-null callback, so the dialog shows any mix of positive,
     * negative and neutral buttons. The dismiss listener runs on every dismissal, including after
     * a button tap. The isFinishing check keeps a dialog from being attached to an activity that
     * is finishing.
     */
    fun showAlertDialog(dialog: EditProfilePresenter.AlertDialog) {
        val alertDialogBuilder = AlertDialog.Builder(this@EditProfileActivity)
            .setTitle(dialog.title)
            .setMessage(dialog.message)
            .setOnDismissListener { dialog.dismissCallback.invoke() }

        dialog.positiveCallback?.let {
            alertDialogBuilder.setPositiveButton(dialog.positiveText) { _, _ ->
                it.invoke()
            }
        }

        dialog.negativeCallback?.let {
            alertDialogBuilder.setNegativeButton(dialog.negativeText) { _, _ ->
                it.invoke()
            }
        }

        dialog.neutralCallback?.let {
            alertDialogBuilder.setNeutralButton(dialog.neutralText) { _, _ ->
                it.invoke()
            }
        }

        if (!isFinishing) alertDialogBuilder.show()
    }

    /**
     * Both buttons are always shown. Their callbacks are nullable, so a tap may only close the
     * dialog.
     */
    fun showFirstTimeUserProfileNotSavedDialog(dialog: EditProfilePresenter.FirstTimeUserProfileNotSavedDialog) {
        val builder = AlertDialog.Builder(this)
            .setTitle(dialog.title)
            .setMessage(dialog.message)
            .setPositiveButton(dialog.positiveText) { _, _ -> dialog.positiveCallback?.invoke() }
            .setNegativeButton(dialog.negativeText) { _, _ -> dialog.negativeCallback?.invoke() }
            .setOnDismissListener { dialog.dismissCallback.invoke() }

        if (!isFinishing) builder.show()
    }

    /**
     * Used when back or up finds gender missing. Because it cannot be cancelled, only the positive
     * button closes it.
     */
    fun showMissingDataDialog(dialog: EditProfilePresenter.MissingDataDialog) {
        val builder = AlertDialog.Builder(this)
            .setTitle(dialog.title)
            .setMessage(dialog.message)
            .setPositiveButton(dialog.positiveText) { _, _ ->
                dialog.positiveCallback?.invoke()
            }
            .setCancelable(false) // press back does not dismiss
            .setOnDismissListener { dialog.dismissCallback.invoke() }

        if (!isFinishing) builder.show()
    }

    /**
     * Feet are limited to 3–7 and inches to 0–11. The positive button returns both values as they
     * are at tap time.
     */
    fun showImperialHeightDialog(dialog: EditProfilePresenter.ImperialHeightDialog) {
        val rootView = layoutInflater.inflate(R.layout.height_picker_dialog_imperial, root, false)
        val feetPicker = rootView.findViewById<View>(R.id.num_picker) as NumberPicker
        val inchesPicker = rootView.findViewById<View>(R.id.inches_picker) as NumberPicker
        feetPicker.minValue = 3
        feetPicker.maxValue = 7
        feetPicker.value = dialog.feet
        inchesPicker.minValue = 0
        inchesPicker.maxValue = 11
        inchesPicker.value = dialog.inches

        // The negative button has no listener, so it only closes the dialog. dismissCallback still
        // runs through the dismiss listener.
        val builder = AlertDialog.Builder(this)
            .setView(rootView)
            .setPositiveButton(dialog.positiveText) { _, _ ->
                dialog.positiveCallback.invoke(feetPicker.value, inchesPicker.value)
            }
            .setNegativeButton(dialog.negativeText, null)
            .setOnDismissListener { dialog.dismissCallback.invoke() }

        if (!isFinishing) builder.show()
    }

    fun showMetricHeightDialog(dialog: EditProfilePresenter.MetricHeightDialog) {
        val rootView = layoutInflater.inflate(R.layout.height_picker_dialog_metric, root, false)
        val cmPicker = rootView.findViewById<View>(R.id.cm_picker) as NumberPicker
        cmPicker.minValue = 91 // 3 ft
        cmPicker.maxValue = 213 // 7 ft
        // The positive callback receives the picker's centimetre value at tap time.
        cmPicker.value = dialog.cm

        val builder = AlertDialog.Builder(this)
            .setView(rootView)
            .setPositiveButton(dialog.positiveText) { _, _ ->
                dialog.positiveCallback.invoke(cmPicker.value)
            }
            .setNegativeButton(dialog.negativeText, null)
            .setOnDismissListener { dialog.dismissCallback.invoke() }

        if (!isFinishing) builder.show()
    }

    /**
     * A tap closes the sheet and passes the tapped position in dialog.list to the presenter.
     */
    fun showPromptBottomSheet(dialog: EditProfilePresenter.PromptBottomSheet) {
        val builder = BottomSheetDialog(this)
        val layout = builder.layoutInflater.inflate(R.layout.prompt_bottom_sheet, builder.root, false)

        val optionSelected: (selectedOption: Int) -> Unit = { selectedOption ->
            builder.dismiss()
            dialog.optionSelected.invoke(selectedOption)
        }

        (layout.findViewById<View>(R.id.recyclerView) as RecyclerView).adapter = SimpleListAdapter(dialog.list, android.R.layout.simple_selectable_list_item, optionSelected)
        builder.setContentView(layout)
        builder.setOnCancelListener { dialog.dismissCallback }
        // Cancelling a dialog also dismisses it, so this listener covers both the back/outside-tap
        // path and option selection.
        builder.setOnDismissListener { dialog.dismissCallback.invoke() }
        if (!isFinishing) builder.show()
    }

    /**
     * dialog.list holds string resource ids. The rows show the resolved text, and a tap maps the
     * position back to the id. For example, position 1 passes dialog.list[1], so the presenter
     * sees an id rather than display text.
     */
    fun showAddPhotoBottomSheet(dialog: EditProfilePresenter.AddPhotoBottomSheet) {
        val builder = BottomSheetDialog(this)
        // The root of this layout is itself the RecyclerView, so the inflated view is cast
        // directly and used as content.
        val layout = builder.layoutInflater.inflate(R.layout.photo_upload_sheet, builder.root, false) as RecyclerView

        val optionSelected: (selectedOption: Int) -> Unit = { selectedOption ->
            builder.dismiss()
            dialog.optionSelected.invoke(dialog.list[selectedOption])
        }

        layout.adapter = SimpleListAdapter(dialog.list.map { getString(it) }, android.R.layout.simple_selectable_list_item, optionSelected)
        builder.setContentView(layout)
        builder.setOnCancelListener { dialog.dismissCallback }
        builder.setOnDismissListener { dialog.dismissCallback.invoke() }
        if (!isFinishing) builder.show()
    }

    override fun startTagPick() {
        TagViewActivity.start(this, userId, TAG_REQUEST_CODE)
    }

    /**
     * Both album-based pickers use FACEBOOK_REQUEST_CODE, so their results take the same upload
     * branch in onActivityResult.
     */
    override fun startFacebookPhotoPick() {
        AlbumListActivity.startForResult(this, FACEBOOK_REQUEST_CODE)
    }

    override fun startInstagramPhotoPick() {
        ImagesGridActivity.startForResult(this, 0L, "instagram", FACEBOOK_REQUEST_CODE)
    }

    /**
     * Any app that serves image content can answer. The returned uri goes through the crop screen
     * before upload.
     */
    override fun startCameraRollPhotoPick() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        startActivityForResult(intent, GET_CONTENT)
    }

    /**
     * Only PERMISSIONS_CODE is handled, and only the first result is checked. An empty
     * grantResults (an interrupted request) counts as denied and shows the toast.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            PERMISSIONS_CODE -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCameraRollPhotoPick()
                } else {
                    Toast.makeText(this, resources.getString(R.string.camera_roll_permission_needed), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Up is blocked while gender is missing: the missing-data dialog opens and true is returned.
     * Otherwise the presenter decides how to leave. Gender is the only field checked here.
     */
    override fun onSupportNavigateUp(): Boolean {
        if (presenter.genderIsMissing()) {
            presenter.onMissingDataDetected(arrayListOf(EditProfilePresenter.MissingFields.GENDER))
            return true
        } else {
            presenter.onBackPressed()
            return false
        }
    }

    /**
     * Uses the same gate as up navigation. super.onBackPressed is never called, so back never
     * finishes the activity by itself.
     */
    override fun onBackPressed() {
        if (presenter.genderIsMissing()) {
            presenter.onMissingDataDetected(arrayListOf(EditProfilePresenter.MissingFields.GENDER))
        } else {
            presenter.onBackPressed()
        }
    }

    /**
     * The visibility checks make these toggles repeat-safe. Views change only on a switch from
     * success to failure, and repeated failures leave them alone.
     */
    override fun handleGetAboutMeFail() {
        if (retryAboutMeLoad.visibility == View.GONE) {
            showAboutMeRetryLoadButton()
            hideAboutMeField()
        }
    }

    override fun handleGetAboutMeSuccess() {
        if (retryAboutMeLoad.visibility == View.VISIBLE) {
            hideAboutMeRetryLoadButton()
            showAboutMeField()
        }
    }

    override fun handleGetTagsFail() {
        if (retryTagsLoad.visibility == View.GONE) {
            showTagsRetryLoadButton()
            hideTagsView()
        }
    }

    override fun handleGetTagsSuccess() {
        if (retryTagsLoad.visibility == View.VISIBLE) {
            hideTagsRetryLoadButton()
            showTagsView()
        }
    }

    override fun handleFailedPromptList() {
        Toast.makeText(this, resources.getString(R.string.notes_purchase_error), Toast.LENGTH_LONG).show()
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP finishes the activities above the main screen if it is already in
     * the task, including this one.
     */
    override fun navigateToHome() {
        startActivity(Intent(applicationContext, MainActivity::class.java)
            .apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            })
    }

    /**
     * Cancelled results and results without a data uri are ignored. A gallery pick runs
     * GET_CONTENT, then the crop screen, then returns as CROP_IMAGE_REQUEST_CODE, which uploads.
     * Cropped and album results are uploaded from the uri's path component, read as a local file
     * path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val uri = data?.data
        if (resultCode == Activity.RESULT_OK && uri != null) {
            when (requestCode) {
                FACEBOOK_REQUEST_CODE, CROP_IMAGE_REQUEST_CODE -> {
                    presenter.uploadPhoto(File(uri.path))
                }
                GET_CONTENT -> {
                    CropImageActivity.startForResult(this, uri.toString(), "camera_roll", CROP_IMAGE_REQUEST_CODE)
                }
            }
        }
    }

    /**
     * Label and value are shown together so they stay paired. This is called from updateState's
     * one-shot flags.
     */
    fun showLastNameField() {
        lastNameLabel.visibility = View.VISIBLE
        lastNameValue.visibility = View.VISIBLE
    }

    fun showLocationField() {
        locationLabel.visibility = View.VISIBLE
        locationValue.visibility = View.VISIBLE
    }

    /**
     * These helpers switch only between VISIBLE and GONE. The handle* methods test for exactly
     * those two values, so using INVISIBLE here would stop them from switching the views.
     */
    private fun showAboutMeRetryLoadButton() {
        retryAboutMeLoad.visibility = View.VISIBLE
    }

    private fun hideAboutMeRetryLoadButton() {
        retryAboutMeLoad.visibility = View.GONE
    }

    private fun showAboutMeField() {
        aboutMeField.visibility = View.VISIBLE
    }

    private fun hideAboutMeField() {
        aboutMeField.visibility = View.GONE
    }

    private fun showTagsRetryLoadButton() {
        retryTagsLoad.visibility = View.VISIBLE
    }

    private fun hideTagsRetryLoadButton() {
        retryTagsLoad.visibility = View.GONE
    }

    private fun showTagsView() {
        tagsRecyclerView.visibility = View.VISIBLE
    }

    private fun hideTagsView() {
        tagsRecyclerView.visibility = View.GONE
    }
}
