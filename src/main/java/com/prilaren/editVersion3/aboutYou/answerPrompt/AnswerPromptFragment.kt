/*
 * Shows a Compose screen for writing an answer to a prompt and optionally attaching a photo. The
 * presenter pushes each new State through updateState, which copies it into the activity-scoped
 * AboutYouViewModel, and Preview reads those view model values to pick what Screen draws. Saving,
 * deleting and photo work go to the presenter, while closing and writing results back go to the
 * interactor. Photos come from the picker launcher, which hands the URI to the presenter to
 * download, or from uploadPhoto. The uploaded URL returns in a State and is loaded with Glide.
 */
package com.prilaren.editVersion3.aboutYou.answerPrompt

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.melvinia.common.extensions.isNotNullOrEmpty
import com.prilaren.C
import com.prilaren.R
import com.prilaren.SystemDirectoryManager
import com.prilaren.api.ContentProviderApi
import com.prilaren.composables.ActionButtonLarge
import com.prilaren.composables.AppPreview
import com.prilaren.composables.BlueLightBulbTip
import com.prilaren.composables.ButtonItem
import com.prilaren.composables.Card
import com.prilaren.composables.ImageButton
import com.prilaren.composables.LottieLoader
import com.prilaren.databinding.FragmentAnswerPromptBinding
import com.prilaren.editVersion3.aboutYou.AboutYouViewModel
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.models.Prompt
import com.prilaren.util.RotateTransformation
import dagger.android.support.AndroidSupportInjection
import java.io.File
import javax.inject.Inject
import timber.log.Timber

class AnswerPromptFragment : Fragment(), AnswerPromptPresenter.View {

    /**
     * Filled by AndroidSupportInjection in onCreateView, so prompt must not be set before the view
     * is created, or the setter touches an uninitialized lateinit.
     */
    @Inject lateinit var presenter: AnswerPromptPresenter
    /**
     * Not injected here and set from outside, so every use first checks isInitialized, and calls
     * made before it is set do nothing.
     */
    lateinit var interactor: AnswerPromptInteractor

    var prompt: Prompt? = null
        set(value) {
            // The setter passes whatever originalId holds at that moment, so originalId must be
            // assigned before prompt for the presenter to receive it. A null prompt is stored but
            // loads nothing.
            field = value
            value?.let {
                presenter.loadPromptIntoState(value, originalId)
            }
        }
    var originalId: String? = null

    var photoUrl: String? = null

    private val aboutYouViewModel: AboutYouViewModel by activityViewModels()

    /**
     * The last URL handed to Glide, compared in updateState so that repeated states with the same
     * URL load the image only once.
     */
    private var promptPhotoUrl: String = ""

    /**
     * The returned view is the ComposeView, and this binding is kept only for its promptPhoto
     * view, which serves as the Glide target in updateState.
     */
    lateinit var binding: FragmentAnswerPromptBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection has to come first, since the composed content and the lifecycle callbacks call
        // the presenter.
        AndroidSupportInjection.inject(this)

        binding = FragmentAnswerPromptBinding.inflate(inflater, container, false)

        return ComposeView(requireContext()).apply {
            setContent {
                Preview()
            }
        }
    }

    @Composable
    private fun Preview() {
        AppPreview {
            Surface(
                modifier = Modifier.fillMaxSize(),
                shape = AppTheme.shapes.topRoundedCornersCard,
                color = MaterialTheme.colors.background
            ) {
                // Each view model holder is turned into a plain value: a missing or null value
                // counts as false, or as a null state.
                Screen(
                    loaderIsVisible = aboutYouViewModel.getAnswerFragLoaderIsVisible().value?.value == true,
                    stateLoaded = aboutYouViewModel.getStateLoaded().value?.value == true,
                    isReplacing = aboutYouViewModel.isReplacing().value?.value == true,
                    state = aboutYouViewModel.getState().value?.value
                )
            }
        }
    }

    @Composable
    private fun Screen(
        loaderIsVisible: Boolean,
        stateLoaded: Boolean,
        isReplacing: Boolean,
        state: AnswerPromptPresenter.State?
    ) {
        // The loader takes priority, so while it shows, the loaded content is hidden even if
        // stateLoaded is true. When neither flag is set, only a log line is written and nothing is
        // drawn.
        when {
            loaderIsVisible -> {
                LottieLoader()
            }
            stateLoaded -> {
                // Starts as true only when the answer is not empty. It is remembered without a
                // key, so later states don't reset it, and from then on only answerContent changes
                // it, through onSaveEnabledChange.
                var saveEnabled by remember { mutableStateOf(state?.answer?.isNotNullOrEmpty() == true) }

                Column {
                    // Top bar
                    Row(modifier = Modifier.padding(top = AppTheme.spaces.large), verticalAlignment = Alignment.CenterVertically) {
                        ActionButtonLarge(
                            modifier = Modifier.padding(start = AppTheme.spaces.xxL),
                            onClick = { if (::interactor.isInitialized) interactor.close() },
                            iconId = R.drawable.ic_back_arrow_30_by_30
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        Text(
                            text = stringResource(R.string.actions_save),
                            modifier = Modifier
                                .padding(end = AppTheme.spaces.xxL)
                                .clickable {
                                    // Tapping does nothing while saving is disabled. Otherwise it
                                    // saves, asks the presenter to close afterwards, and passes on
                                    // the current replacing flag.
                                    if (saveEnabled) presenter.getReadyToSave(shouldCloseAfterSave = true, isReplacing)
                                },
                            color = if (saveEnabled) {
                                AppTheme.colors.primary
                            } else {
                                AppTheme.colors.textDisabled
                            },
                            style = AppTheme.typography.subtitle3
                        )
                    }

                    // Builds the starting text. For example, an answer of "Hi" with a comment of
                    // "there" gives "Hi there". With no comment the result is just "Hi", with no
                    // trailing space, and with a null state it is an empty string.
                    val text = state?.answer ?: ""
                    var comment = ""
                    if(state?.comment?.isNotEmpty() == true) {
                        comment = " ${state.comment}"
                    }
                    val theAnswer = "$text$comment"

                    // Seeded once from theAnswer and then owned by the field, so new states don't
                    // overwrite what the user is typing.
                    var enteredAnswer by remember { mutableStateOf(TextFieldValue(theAnswer)) }
                    val requester = remember { FocusRequester() }

                    val scrollState = rememberScrollState()
                    Column(modifier = Modifier.verticalScroll(scrollState)) {
                        Card(modifier = Modifier
                            .height(300.dp)
                            .clickable {
                                // Focus the answer input and move the cursor to the end
                                requester.requestFocus()
                                // A collapsed selection at the text length puts the cursor at the
                                // end. For a 10-character answer, the selection is TextRange(10).
                                enteredAnswer = enteredAnswer.copy(selection = TextRange(enteredAnswer.text.length))
                            }
                            .padding(start = AppTheme.spaces.xxL, top = AppTheme.spaces.large, end = AppTheme.spaces.xxL),) {
                            // The text and the save flag stay hoisted here. answerContent reports
                            // changes back through the two callbacks and limits input to
                            // ABOUT_ME_MAX.
                            answerContent(
                                maxLength = C.charCount.ABOUT_ME_MAX,
                                state = state,
                                focusRequester = requester,
                                enteredAnswer = enteredAnswer,
                                onAnswerChange = { enteredAnswer = it },
                                view = this@AnswerPromptFragment,
                                saveEnabled = saveEnabled,
                                onSaveEnabledChange = { saveEnabled = it }
                            )
                        }

                        // With a photo URL, the photo card shows with a delete button layered over
                        // its top-right corner. Without one, an add-photo button and a tip show
                        // instead.
                        if(state?.photoUrl.isNotNullOrEmpty()) {
                            Box(modifier = Modifier) {

                                //Image
                                Card(modifier = Modifier
                                    .height(300.dp)
                                    .padding(start = AppTheme.spaces.xxL, top = AppTheme.spaces.large, end = AppTheme.spaces.xxL)) {
                                    AnswerPromptCardContent(state = state)
                                }

                                //delete Button
                                Row(modifier = Modifier.fillMaxWidth()) {
                                    Spacer(modifier = Modifier.weight(1f))
                                    // The delete action goes straight to the presenter, which is
                                    // injected and so needs no initialization check.
                                    ActionButtonLarge(
                                        modifier = Modifier.padding(top = AppTheme.spaces.large, end = AppTheme.spaces.xxL),
                                        onClick = { presenter.deletePhoto() },
                                        iconId = R.drawable.ic_dark_circle_white_x
                                    )
                                }
                            }
                        } else {
                            // Choosing a photo source is left to the interactor's bottom sheet,
                            // which in the end may call startCameraRollPhotoPick or uploadPhoto.
                            ImageButton(
                                modifier = Modifier
                                    .padding(top = AppTheme.spaces.large),
                                ButtonItem(
                                    titleId = R.string.about_you_add_photo,
                                    onClick = { if (::interactor.isInitialized) interactor.openAddPhotoBottomSheet() }),
                                color = AppTheme.colors.secondary,
                                textColor = Color.White,
                                shouldHaveElevation = false,
                                iconId = R.drawable.ic_add_prompt_photo
                            )

                            BlueLightBulbTip(
                                modifier = Modifier.padding(start = AppTheme.spaces.xxL, top = AppTheme.spaces.large, end = AppTheme.spaces.xxL)
                            )
                        }
                    }
                }
            } else -> { Timber.i("MiraBlueCow else") }
        }
    }

    @Composable
    private fun ToolsPreviewNoPhotoPresent() {
        AppPreview {
            // Fixed sample state with no photoUrl, so Screen takes the add-photo branch.
            val state = AnswerPromptPresenter.State(answer = "Blue Cow Blue Cow Blue Cow Blue Cow", promptTitle = "My Three Wishes")
            Screen(loaderIsVisible = false, stateLoaded = true, isReplacing = false, state = state)
        }
    }

    @Composable
    private fun ToolsPreviewPhotoPresent() {
        AppPreview {
            // Sets a non-empty photoUrl so Screen takes the photo card branch.
            val state = AnswerPromptPresenter.State(answer = "Blue Cow Blue Cow Blue Cow Blue Cow", promptTitle = "My Three Wishes", photoUrl = "test")
            Screen(loaderIsVisible = false, stateLoaded = true, isReplacing = false, state = state)
        }
    }

    override fun onStart() {
        super.onStart()
        activity?.let {
            // Records the screen name only while an activity is attached.
            Analytics.setCurrentScreen(it, "Answer Prompt", null)
        }

        // Tells the presenter the screen is visible, after the analytics call. onStop below
        // mirrors this.
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    fun uploadPhoto(uri: Uri) {
        // The loader shows before the upload starts. Only the URI's path part is used to build the
        // File.
        presenter.showLoader()
        val file = File(uri.path ?: "")
        presenter.uploadPhoto(file)
    }

    private fun showAlertDialog(dialog: AlertDialog) {
        // Returns silently when the fragment is detached. The dialog is then shown only if the
        // activity is still running and not finishing.
        val context = context ?: return
        val builder = getAlertDialogBuilder(context, dialog)

        activity?.let { activity ->
            if (!activity.isFinishing && activity.isRunning()) {
                showAlertDialogWithDefaultInsets(builder)
            }
        }
    }

    /**
     * Registered as a property initializer so the registration exists when the fragment is
     * created. A cancelled result, or one without a URI, does nothing.
     */
    private val cameraRollPhotoPickLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val imageIntents = result.data
        val imageUri = imageIntents?.data
        if (result.resultCode == Activity.RESULT_OK && imageUri != null) {
            presenter.showLoader()
            context?.let {
                // The presenter's directory manager, album API and photo id are all set before
                // downloadPhoto, which uses them. This happens only while a context is attached.
                presenter.sdm = SystemDirectoryManager(it)
                presenter.albumApi = ContentProviderApi(it)
                presenter.photoId = imageUri.toString()
                presenter.downloadPhoto()
            }
        }
    }

    fun startCameraRollPhotoPick() {
        // GET_CONTENT with an image MIME type lets the user pick an image from any provider that
        // offers one.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        cameraRollPhotoPickLauncher.launch(intent)
    }

    override fun updateState(state: AnswerPromptPresenter.State) {

        // Work hops to the UI thread, because the presenter may call this from elsewhere. If no
        // activity is attached, the state is dropped.
        activity?.let { activity ->
            activity.runOnUiThread {
                // Show Dialog if required
                state.dialog?.let {
                    // Only AlertDialog instances are shown. Other dialog types in the state are
                    // ignored here.
                    if (it is AlertDialog) {
                        showAlertDialog(it)
                    }
                }

                // States are pushed only when they differ by equals from the stored one, and the
                // loader flag below is handled the same way.
                if (aboutYouViewModel.getState().value?.value != state) {
                    aboutYouViewModel.addState(state)
                }

                if (aboutYouViewModel.getAnswerFragLoaderIsVisible().value?.value != state.loaderIsVisible) {
                    aboutYouViewModel.addanswerFragLoaderIsVisible(state.loaderIsVisible)
                }

                // A new non-empty upload URL triggers a single load. The same URL arriving again,
                // or a null or empty URL, leaves promptPhotoUrl and the image alone.
                if (promptPhotoUrl != state.photoUrlToUpload) {
                    state.photoUrlToUpload?.let {
                        if (it.isNotEmpty()) {
                            promptPhotoUrl = it

                            // Loads the image as a bitmap scaled to fit 675 by 1200 with a
                            // zero-degree rotation, and delivers it to AnswerPromptImageTarget,
                            // which gets this fragment and the promptPhoto view.
                            Glide.with(activity)
                                .asBitmap()
                                .load(it)
                                .apply(
                                    RequestOptions.bitmapTransform(RotateTransformation(0.toFloat())).override(675, 1200)
                                )
                                .into(AnswerPromptImageTarget(this@AnswerPromptFragment, binding.promptPhoto))
                        }
                    }
                }
            }
        }
    }

    override fun markStateLoaded() {
        activity?.runOnUiThread {
            Timber.i("MiraBlueCow ModalBottomSheetValue.Hidden addstateloaded true")
            // Setting stateLoaded moves Screen out of its empty else branch, once the loader is no
            // longer visible.
            aboutYouViewModel.addStateLoaded(true)
        }
    }

    override fun setAnswerToViewModel(answer: String) {
        // Forwarded only when the interactor is set. Otherwise the answer is dropped, as are the
        // comment, prompt update and finish calls below.
        if (::interactor.isInitialized) interactor.setAnswerToViewModel(answer)
    }

    override fun setCommentToViewModel(comment: String) {
        if (::interactor.isInitialized) interactor.setCommentToViewModel(comment)
    }

    /**
     * Returns 0 when no context is attached or no name is given.
     */
    override fun getStringId(stringName: String?): Int {
        context?.let {
            // The lookup itself is done by the shared utility with the attached context.
            return com.prilaren.helper.mutualcommonandnetworking.utils.getStringId(it, stringName ?: return 0)
        }
        return 0
    }

    override fun updatePrompt(prompt: Prompt, originalId: String) {
        // Passes the edited prompt together with the id it replaces, for the caller to store.
        if (::interactor.isInitialized) interactor.updateAnsweredPrompt(prompt, originalId)
    }

    override fun finish() {
        // Finishing the screen closes through the interactor, the same way the back button does.
        if (::interactor.isInitialized) interactor.close()
    }

}
