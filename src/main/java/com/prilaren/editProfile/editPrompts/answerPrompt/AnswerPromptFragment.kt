/*
 * Hosts the screen where the user answers one profile prompt and optionally attaches a photo to
 * it. The injected presenter owns the answer state and pushes every change back through
 * updateState, which copies it into the activity-scoped EditPromptsViewModel. Compose reads that
 * ViewModel's LiveData and redraws, so the UI shows only what the presenter has published. Photos
 * come from a system content picker: the result is handed to the presenter to download, and Glide
 * then decodes the resulting URL into a bitmap for the presenter to save. Closing, saving and
 * opening the photo sheet all go through an interactor that the host must assign.
 */
package com.prilaren.editProfile.editPrompts.answerPrompt

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.melvinia.common.extensions.isNotNullOrEmpty
import com.prilaren.C
import com.prilaren.R
import com.prilaren.SystemDirectoryManager
import com.prilaren.api.ContentProviderApi
import com.prilaren.composables.AppPreview
import com.prilaren.composables.BlueLightBulbTip
import com.prilaren.composables.Card
import com.prilaren.composables.EditTextComposable
import com.prilaren.composables.buttons.ActionButtonLarge
import com.prilaren.composables.buttons.ButtonBasedOnType
import com.prilaren.composables.buttons.secondaryButton
import com.prilaren.composables.lottieAnim.LottieLoader
import com.prilaren.databinding.FragmentAnswerPromptBinding
import com.prilaren.dataobjects.Prompt
import com.prilaren.editProfile.editPrompts.EditPromptsViewModel
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.capitalized
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringId
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.util.RotateTransformation
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import dagger.android.support.AndroidSupportInjection
import java.io.File
import javax.inject.Inject
import timber.log.Timber
import androidx.fragment.app.Fragment

/**
 * This Fragment displays the UI where the user will be able to enter an Answer to a singlePrompt
 */
class AnswerPromptFragment :
    Fragment(),
    AnswerPromptPresenter.View {

    // ***** Class Properties ********************************************************************************************
    // ***** Injected Properties *****
    @Inject
    lateinit var presenter: AnswerPromptPresenter

    // ***** Other Properties *****
    var prompt: Prompt? = null
        set(prompt) {
            // Store the prompt first so the field always matches what was last given to the
            // presenter.
            field = prompt
            // A null prompt is stored but nothing is loaded. A non-null one needs the presenter
            // already injected, so it must be set after onCreateView, and originalId must be set
            // before it because it is read at this moment.
            if (prompt != null) {
                presenter.loadPromptIntoState(prompt, originalId)
            }
        }

    /**
     * Scoped to the activity, so this state is shared with every other fragment in the same
     * activity and outlives this fragment's view.
     */
    internal val editPromptsViewModel: EditPromptsViewModel by activityViewModels()

    /**
     * Must be assigned by the host. Every use below checks isInitialized first, so calls made
     * before that are silently dropped.
     */
    lateinit var interactor: AnswerPromptInteractor
    /**
     * Its promptPhoto view is used only as the Glide target in updateState.
     */
    lateinit var binding: FragmentAnswerPromptBinding
    /**
     * Remembers the last photo URL passed to Glide, so repeated updateState calls carrying the
     * same photoUrlToUpload do not decode it again.
     */
    private var promptPhotoUrl = ""

    /**
     * Passed along with the prompt when it is loaded into the presenter's state.
     */
    var originalId: String? = null
    var photoUrl: String? = null

    // ***** Overridden Functions *****
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Injects presenter and other dependencies into this fragment, required by Dependency Injection
        AndroidSupportInjection.inject(this)

        // Binds this view to the XML for the UI
        binding = FragmentAnswerPromptBinding.inflate(inflater, container, false)

        // Hosts the Compose UI in this Fragment's view
        return ComposeView(requireContext()).apply {
            // The live screen content is the composable named Preview below, not the XML layout.
            setContent {
                // Despite its name and annotations, this is the production UI entry point.
                Preview()
            }
        }
    }

    @Preview("Compact", group = "Small Screens", device = Devices.PHONE, showSystemUi = true)
    @Preview("Medium", group = "Tablets", device = Devices.PIXEL_C, showSystemUi = true)
    @Preview("Expanded", group = "Large Screens", device = Devices.TABLET, showSystemUi = true)
    @Composable
    private fun Preview() {
        // Each value unwraps a LiveData of a wrapper, and every flag falls back to false until the
        // ViewModel has emitted one.
        AppPreview {
            Surface(
                modifier = Modifier.fillMaxSize(),
                shape = AppTheme.shapes.topRoundedCornersCard,
                color = MaterialTheme.colors.background
            ) {
                // A null state is allowed; Screen treats every missing field as empty.
                val state = editPromptsViewModel.state.observeAsState().value?.value
                val stateLoaded = editPromptsViewModel.stateLoaded.observeAsState().value?.value ?: false
                val isReplacing = editPromptsViewModel.isReplacing().observeAsState().value?.value ?: false
                val loaderIsVisible = editPromptsViewModel.answerFragLoaderIsVisible.observeAsState().value?.value
                    ?: false
                // Keep the collection here and the drawing in Screen, so that the tooling previews
                // can call Screen with fixed values.
                Screen(loaderIsVisible, stateLoaded, isReplacing, state)
            }
        }
    }

    /**
     * Draws one of three things: the loader, the editor, or nothing at all.
     */
    @Composable
    internal fun Screen(
        loaderIsVisible: Boolean,
        stateLoaded: Boolean,
        isReplacing: Boolean,
        state: AnswerPromptPresenter.State?
    ) {
        // Order matters: a visible loader hides the editor even after the state has loaded.
        when {
            // Shown while a photo is being picked, downloaded or uploaded, driven by the
            // presenter's loaderIsVisible.
            loaderIsVisible -> LottieLoader()
            // Reached only after markStateLoaded has set stateLoaded in the ViewModel.
            stateLoaded -> {
                // Allows adjusting Save button color/tappability from tap of this Composable
                var tapEnable by remember { mutableStateOf(value = state?.answer.isNotNullOrEmpty()) }

                // This Column holds the row with the save button and the scrolling content below it
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    // Header row: back arrow on the left, Save on the right.
                    Row(
                        modifier = Modifier
                            .padding(top = AppTheme.spaces.large),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Back button closes this screen through the interactor
                        ActionButtonLarge(
                            modifier = Modifier.padding(start = AppTheme.spaces.xxL),
                            onClick = {
                                if (this@AnswerPromptFragment::interactor.isInitialized) {
                                    // Same exit path as finish().
                                    interactor.close()
                                }
                            },
                            iconId = R.drawable.ic_back_arrow_30_by_30
                        )
                        // The weighted spacer takes all the free width, which pushes Save to the
                        // end of the row.
                        Spacer(Modifier.weight(1f))
                        // User can't save if they have not added an Answer
                        Text(
                            text = stringResource(R.string.actions_save),
                            color = if (tapEnable) {
                                // Enabled colour when the answer is non-empty.
                                AppTheme.colors.primary
                            } else {
                                // Disabled colour when the answer is empty.
                                AppTheme.colors.textDisabled
                            },
                            style = AppTheme.typography.subtitle3,
                            modifier = Modifier
                                .padding(end = AppTheme.spaces.xxL)
                                .clickable {
                                    // Taps are ignored while no answer is entered.
                                    if (tapEnable) {
                                        // The second argument is passed on from the ViewModel's
                                        // isReplacing flag.
                                        presenter.getReadyToSave(
                                            true,
                                            isReplacing
                                        )
                                    }
                                }
                        )
                    }
                    // Assembles the Answer and Comment into one String if there is a Comment
                    val displayAnswer = run {
                        // Example: answer "Blue Cow" with comment "hi" gives "Blue Cow hi". An
                        // empty or null comment leaves the answer unchanged, and a null answer
                        // starts from an empty string.
                        var answer = state?.answer ?: ""
                        state?.comment?.let { comment ->
                            if (comment.isNotEmpty()) answer += " $comment"
                        }
                        // Only this joined text is given to the edit field as its initial content.
                        answer
                    }

                    // This Column scrolls around both the EditText for the Answer and the displayed picture if one
                    //   is being included in the Answer
                    Column(
                        modifier = Modifier.verticalScroll(
                            state = rememberScrollState()
                        ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Example: "My Three Wishes" becomes "My Three Wishes...". A missing title
                        // leaves just "...".
                        val promptTitle = "${state?.promptTitle ?: ""}..."
                        // The hint comes from the state's answerHint, run through capitalized(),
                        // or is empty when there is none.
                        val hintBasedOnType = state?.answerHint?.capitalized() ?: ""
                        // The field allows at most 350 characters and is at least 300 dp high.
                        EditTextComposable(
                            15,
                            maxChar = C.charCount.ABOUT_ME_MAX,
                            textFieldHeight = 300.dp,
                            title = promptTitle,
                            startingText = displayAnswer,
                            hint = hintBasedOnType,
                        ) { fieldValue: TextFieldValue ->
                            presenter.onAnswerChanged(fieldValue.text)
                            // Keep the Save colour and tappability in step with the current text
                            // on every edit.
                            tapEnable = fieldValue.text.isNotEmpty()
                        }

                        // A photo shows a card with a delete button; without one, an add-photo
                        // button and a tip are shown instead.
                        if (state?.photoUrl.isNotNullOrEmpty()) {
                            // Still within the Column so this will be scrollable but able to have Box, which won't work
                            //   with Column and we need Box to put the Deleted Photo Button in the TopEnd position
                            Box(
                                modifier = Modifier,
                                contentAlignment = Alignment.TopStart
                            ) {
                                // The card is 300 dp high and shares the Box with the
                                // delete-button row drawn on top of it.
                                Card(
                                    modifier = Modifier
                                        .height(height = 300.dp)
                                        .padding(
                                            start = AppTheme.spaces.xxL,
                                            top = AppTheme.spaces.large,
                                            end = AppTheme.spaces.xxL
                                        )
                                ) {
                                    // In inspection mode a plain placeholder is drawn instead of loading the image
                                    if (LocalInspectionMode.current) {
                                        // Empty primary-coloured block of the same shape, so
                                        // previews can render without network image loading.
                                        Row(modifier = Modifier
                                            .fillMaxSize()
                                            .clip(shape = AppTheme.shapes.card)
                                            .background(color = AppTheme.colors.primary)
                                            ) {

                                        }
                                    } else {
                                        // Loads state.photoUrl into the card, cropped to fill it
                                        // and clipped to the card shape.
                                        GlideImage(
                                            imageModel = { state?.photoUrl },
                                            // Crop scales the image so that we fill the bounds of the
                                            // Container and we may crop some of the image to do this.
                                            imageOptions = ImageOptions(
                                                contentScale = ContentScale.Crop,
                                                alignment = Alignment.Center,
                                            ),
                                            modifier = Modifier
                                                .fillMaxSize()
                                                .clip(shape = AppTheme.shapes.card)
                                        )
                                    }
                                }
                                // Row to place the Photo-delete button at the top right of the image
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // The spacer pushes the delete button to the top-right corner
                                    // of the image.
                                    Spacer(Modifier.weight(1f))
                                    // Deleting goes through the presenter; the card disappears
                                    // once the new state has an empty photoUrl.
                                    ActionButtonLarge(
                                        modifier = Modifier.padding(top = AppTheme.spaces.large, end = AppTheme.spaces.xxL),
                                        onClick = {
                                            presenter.deletePhoto()
                                        },
                                        iconId = R.drawable.ic_dark_circle_white_x
                                    )
                                }
                            }
                        } else {
                            // Tapping opens the add-photo sheet through the interactor, or does
                            // nothing when no interactor has been set.
                            ButtonBasedOnType(
                                modifier = Modifier.padding(top = AppTheme.spaces.large),
                                item = secondaryButton.copy(
                                    titleId = R.string.about_you_add_photo,
                                    onClick = {
                                        if (this@AnswerPromptFragment::interactor.isInitialized) {
                                            interactor.openAddPhotoBottomSheet()
                                        }
                                    },
                                    iconId = R.drawable.ic_add_prompt_photo,
                                )
                            )
                            // Tip shown below the add-photo button.
                            BlueLightBulbTip(
                                modifier = Modifier.padding(
                                    start = AppTheme.spaces.xxL,
                                    top = AppTheme.spaces.large,
                                    end = AppTheme.spaces.xxL
                                ),
                            )
                        }
                    }
                }
            }
            else -> Timber.i("DevBlueCow else")
        }
    }

    /**
     * Design-time sample of the editor with no photo, which shows the add-photo button and the
     * tip.
     */
    @Preview("Compact", group = "Small Screens", device = Devices.PHONE, showSystemUi = true)
    @Preview("Medium", group = "Tablets", device = Devices.PIXEL_C, showSystemUi = true)
    @Preview("Expanded", group = "Large Screens", device = Devices.TABLET, showSystemUi = true)
    @Composable
    private fun ToolsPreviewNoPhotoPresent() {
        // Calls Screen with the loader off and the state loaded, so the editor branch is drawn.
        AppPreview {
            // No photoUrl, so Screen takes the add-photo branch.
            val state = AnswerPromptPresenter.State(
                promptTitle = "My Three Wishes",
                answer = "Blue Cow Blue Cow Blue Cow Blue Cow",
            )
            // The loader is off, stateLoaded is true and isReplacing is false.
            Screen(false, true, false, state)
        }
    }

    /**
     * Design-time sample with a photo, which shows the card and its delete button.
     */
    @Preview("Compact", group = "Small Screens", device = Devices.PHONE, showSystemUi = true)
    @Preview("Medium", group = "Tablets", device = Devices.PIXEL_C, showSystemUi = true)
    @Preview("Expanded", group = "Large Screens", device = Devices.TABLET, showSystemUi = true)
    @Composable
    private fun ToolsPreviewPhotoPresent() {
        // In inspection mode the card shows the placeholder block, so the sample URL is never
        // loaded.
        AppPreview {
            // Any non-empty photoUrl is enough to select the photo branch.
            val state = AnswerPromptPresenter.State(
                promptTitle = "My Three Wishes",
                answer = "Blue Cow Blue Cow Blue Cow Blue Cow",
                photoUrl = "test"
            )
            // Same flags as the no-photo sample.
            Screen(false, true, false, state)
        }
    }

    /**
     * Reports the screen to analytics, then lets the presenter start its work.
     */
    override fun onStart() {
        super.onStart()
        // Skipped when the fragment has no activity.
        activity?.let { Analytics.setCurrentScreen(it, "Answer Prompt", null) }
        // Paired with presenter.onStop below.
        presenter.onStart()
    }

    /**
     * Mirrors onStart so the presenter is stopped while the fragment is not visible.
     */
    override fun onStop() {
        super.onStop()
        // Called after super.onStop().
        presenter.onStop()
    }

    /**
     * The result is an Intent that will pass the Uri of the selected image.  This Uri is then used to upload
     * the users' photo. The cameraRollPhotoPickLauncher will handle the receiving of this.
     */
    private val cameraRollPhotoPickLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val photoUri: Uri? = result.data?.data
            // A cancelled pick, or a result with no data Uri, is ignored and the loader is never
            // shown.
            if (result.resultCode == RESULT_OK && photoUri != null) {
                // The Loader needs to be started before beginning the upload work
                presenter.showLoader()
                // Without a Context no dependencies are created and no download starts.
                context?.let { context ->
                    // The SDM requires a Context so it can't be injected
                    presenter.sdm = SystemDirectoryManager(context = context)
                    // The ContentProviderApi requires a Context, so it can't be injected
                    presenter.albumApi = ContentProviderApi(context = context)
                    // Once we have the Context we can proceed to start downloading the picked photo
                    val pickedPhotoId = photoUri.toString()
                    // The picked Uri is passed to the presenter as a string id.
                    presenter.photoId = pickedPhotoId
                    // Must come after sdm, albumApi and photoId are assigned, since the download
                    // relies on them.
                    presenter.downloadPhoto()
                }
            }
        }

    /**
     * Shows the loader first so the user sees progress during the upload.
     */
    fun uploadPhoto(uri: Uri) {
        // The loader stays up until the presenter publishes a state that hides it.
        presenter.showLoader()
        // The File is built from the Uri's path, not its full string form.
        presenter.uploadPhoto(File(uri.path ?: ""))
    }

    /**
     * Shown only when the fragment has a Context and its activity exists, is not finishing and
     * passes isRunning, so no dialog is raised on a closing screen.
     */
    private fun showAlertDialog(alertDialog: AlertDialog) {
        // Without a Context no dialog is built.
        context?.let { ctx ->
            val alert = getAlertDialogBuilder(ctx, alertDialog)
            // Take the activity once so the null check and the later calls see the same instance.
            val currentActivity = activity
            // All three conditions must hold before the dialog is shown.
            if (currentActivity != null && !currentActivity.isFinishing && isRunning(currentActivity)) {
                // Shows the dialog built from the given AlertDialog.
                alert.showAlertDialogWithDefaultInsets()
            }
        }
    }

    /**
     * Opens the system content picker limited to image MIME types; the chosen item arrives in
     * cameraRollPhotoPickLauncher.
     */
    fun startCameraRollPhotoPick() {
        // The run block sets the type and returns the same Intent.
        cameraRollPhotoPickLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).run { type = "image/*"; this })
    }

    /**
     * Runs on the UI thread, so the presenter may call it from any thread. Nothing happens when
     * the fragment has no activity.
     */
    override fun updateState(state: AnswerPromptPresenter.State) {
        activity?.let { currentActivity ->
            currentActivity.runOnUiThread {
                // A dialog is shown each time a state carrying one arrives.
                if (state.dialog is AlertDialog) {
                    // The dialog is still subject to the activity checks in showAlertDialog.
                    showAlertDialog(state.dialog)
                }

                // Compared by equals, so publishing an equal state does not trigger a redraw.
                val currentState = editPromptsViewModel.state.value?.value

                // Only updates the ViewModel when the state has changed
                if (currentState != state) {
                    // Compose observes this LiveData, so this is what redraws the screen.
                    editPromptsViewModel.addState(state)
                }

                // The loader flag is published separately because Screen reads it from its own
                // LiveData.
                val loaderState = editPromptsViewModel.answerFragLoaderIsVisible.value?.value
                // Skipped when the flag already matches.
                if (loaderState != state.loaderIsVisible) {
                    // Updates the answerFragLoaderIsVisible LiveData.
                    editPromptsViewModel.addanswerFragLoaderIsVisible(state.loaderIsVisible)
                }

                // A null or empty URL is skipped and leaves the remembered URL unchanged.
                if (promptPhotoUrl != state.photoUrlToUpload) {
                    state.photoUrlToUpload?.let { photoUrl ->
                        if (photoUrl.isNotEmpty()) {
                            // Recorded before loading, so a URL that fails is not tried again
                            // until a different one arrives.
                            promptPhotoUrl = photoUrl
                            // Decodes the URL into a bitmap of at most 675 by 1200 with a
                            // zero-degree rotation transform, and hands the result to the
                            // presenter.
                            Glide.with(currentActivity)
                                .asBitmap()
                                .load(photoUrl)
                                .apply(
                                    RequestOptions.bitmapTransform(RotateTransformation(0f))
                                        .override(675, 1200)
                                )
                                .into(
                                    object : CustomViewTarget<AppCompatImageView, Bitmap>(binding.promptPhoto) {
                                        // Decode failures are logged and reported to the
                                        // presenter.
                                        override fun onLoadFailed(errorDrawable: Drawable?) {
                                            // Log the failure.
                                            Timber.e("AnswerPromptFragment Load image failed.")
                                            // Presenter handles the failed photo.
                                            presenter.onPhotoPickFailed()
                                        }

                                        // Nothing to release, because the bitmap is only handed to
                                        // the presenter and never shown in the view.
                                        override fun onResourceCleared(placeholder: Drawable?) {
                                            // no-op
                                        }

                                        // The decoded bitmap goes straight to the presenter to be
                                        // saved.
                                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                            // Hand the bitmap to the presenter.
                                            presenter.onSaveCameraRollPhoto(resource)
                                        }
                                    }
                                )
                        }
                    }
                }
            }
        }
    }

    /**
     * Switches Screen from drawing nothing to drawing the editor. Posted to the UI thread and
     * skipped if the fragment has no activity.
     */
    override fun markStateLoaded() {
        // Only runs when an activity is present.
        activity?.runOnUiThread {
            // Log the state-loaded event.
            Timber.i("DevBlueCow ModalBottomSheetValue.Hidden addstateloaded true")
            // Sets stateLoaded so Screen draws the editor.
            editPromptsViewModel.addStateLoaded(true)
        }
    }

    /**
     * Forwards the answer to the interactor, or drops it when none has been set.
     */
    override fun setAnswerToViewModel(answer: String) {
        // Checks the interactor has been assigned.
        if (this::interactor.isInitialized) {
            // Pass the answer on.
            interactor.setAnswerToViewModel(answer)
        }
    }

    /**
     * Same forwarding rule as the answer.
     */
    override fun setCommentToViewModel(comment: String) {
        // Checks the interactor has been assigned.
        if (this::interactor.isInitialized) {
            // Pass the comment on.
            interactor.setCommentToViewModel(comment)
        }
    }

    /**
     * Looks up a string resource id by name, returning 0 when the fragment has no Context.
     */
    override fun getStringId(stringName: String): Int = context?.let { getStringId(it, stringName) } ?: 0

    /**
     * Forwards the edited prompt and its original id to the interactor, or drops them when none
     * has been set.
     */
    override fun updatePrompt(prompt: Prompt, originalId: String) {
        // Checks the interactor has been assigned.
        if (this::interactor.isInitialized) {
            // Pass the edited prompt on.
            interactor.updateAnsweredPrompt(prompt, originalId)
        }
    }

    /**
     * Presenter-driven exit, the same path as the back button.
     */
    override fun finish() {
        // Checks the interactor has been assigned.
        if (this::interactor.isInitialized) {
            // Close the screen.
            interactor.close()
        }
    }
}
