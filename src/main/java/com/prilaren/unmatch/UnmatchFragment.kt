/*
 * Shows report reasons as radio buttons with a free-text field, and either unmatches another user
 * or flags them to the server. onAttach takes the host as a MainInteractor or an
 * UnmatchInteractor, and onCreateView injects fields, inflates the binding and wires the
 * listeners. Submit checks the input and opens ReviewWarningDialogFragment with this fragment as
 * its UserReporter; the dialog's submitReport callback sends the unmatch or flag call through
 * makeCall. For a matched user, a successful report also turns on unmatch mode and sends an
 * unmatch call. The success panel then appears, and its done button closes the screen through
 * whichever interactor is set.
 */
package com.prilaren.unmatch

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.prilaren.R
import com.prilaren.databinding.ActivityUnMatchBinding
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.UnmatchModel
import com.prilaren.di.Injection
import com.prilaren.flagsSuspensionsNotifications.dataObjects.FlagType
import com.prilaren.flagsSuspensionsNotifications.dataObjects.FlagUserRequest
import com.prilaren.fragments.ErrorDialogFragment
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.utils.hideKeyboard
import com.prilaren.newMain.MainInteractor
import com.prilaren.service.MutualApi
import com.prilaren.ui.UnmatchInteractor
import javax.inject.Inject
import javax.inject.Named
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class UnmatchFragment : Fragment(), UserReporter {

  @Inject
  lateinit var pref: SharedPreferences

  /**
   * Filled by Injection.inject in onCreateView; callReport parses it with toInt, so it must hold a
   * numeric string by then.
   */
  @field:[Inject Named("user__id")]
  @JvmField var signedInUserId: String = ""

  internal lateinit var binding: ActivityUnMatchBinding
  /**
   * Must be assigned before submitting or pressing done; reading it unset throws
   * UninitializedPropertyAccessException.
   */
  lateinit var otherUserId: String

  /**
   * Picks the "source" analytics value ("chat" or "swipings") and adds the video-chat event in
   * showReportSubmitted.
   */
  var isReportingFromVideoChat: Boolean = false
  /**
   * Set before the view exists, only the flag is stored; setup later applies the title, but the
   * unresponsive option keeps its layout visibility.
   */
  var unmatch: Boolean = false
    set(value) {
      field = value
      if (::binding.isInitialized) {
        if (field) {
          binding.unresponsive.visibility = View.VISIBLE
        } else {
          binding.unresponsive.visibility = View.GONE
        }
        setTitle()
      }
    }
  /**
   * Sent as the second argument of the unmatch API call.
   */
  var isArchived: Boolean = false
  /**
   * onAttach assigns at most one of these two, so every use checks isInitialized first.
   */
  lateinit var interactor: MainInteractor
  lateinit var admirerInteractor: UnmatchInteractor
  var admirerToBlock: PotentialMatch? = null

  //the match-only report options are shown only when this is a match
  var isMatched: Boolean = false
    set(value) {
      // The setter reads binding, so assigning this before onCreateView throws on the lateinit
      // binding.
      field = value

      removeOptionsForNonMatchedUsers()
    }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Must run before setup so that signedInUserId is filled when a report is built.
    Injection.inject(this)
    binding = ActivityUnMatchBinding.inflate(inflater, container, false)
    setup()
    return binding.root
  }

  private fun setup() {
    setupClickListeners()
    setCheckChangeListener()
    context?.run {
      binding.header.icon.visibility = View.VISIBLE
      binding.header.icon.setImageDrawable(
        ContextCompat.getDrawable(
          this,
          R.drawable.ic_shield
        )
      )
    }

    setTitle()
    // The listener is already attached, so this preselection also sets the hint to the bio prompt.
    binding.radioGroup.check(R.id.inappropriateBio)
    removeOptionsForNonMatchedUsers()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // A host that implements both interfaces is treated only as a MainInteractor.
    if (context is MainInteractor) {
      interactor = context
    } else if (context is UnmatchInteractor) {
      admirerInteractor = context
    }
    activity?.run {
      // Pan while this screen is attached; onDetach restores resize mode.
      window?.run { setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN) }
    }
  }

  override fun onDetach() {
    super.onDetach()
    activity?.run {
      window?.run { setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) }
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    outState.clear()
    super.onSaveInstanceState(outState)
  }

  override fun onStart() {
    super.onStart()
    activity?.run {
      Analytics.setCurrentScreen(this, "Unmatch Screen", null)
    }
  }

  override fun onStop() {
    super.onStop()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  private fun removeOptionsForNonMatchedUsers() {
    val badOfflineBehavior =
      binding.radioGroup.findViewById(R.id.badOfflineBehavior) as RadioButton
    val inappropriateInAppMessages =
      binding.radioGroup.findViewById(R.id.inappropriateInAppMessages) as RadioButton
    val inappropriateOffAppMessages =
      binding.radioGroup.findViewById(R.id.inappropriateOffAppMessages) as RadioButton

    if (isMatched.not()) {
      badOfflineBehavior.visibility = View.GONE
      inappropriateInAppMessages.visibility = View.GONE
      inappropriateOffAppMessages.visibility = View.GONE
    } else {
      badOfflineBehavior.visibility = View.VISIBLE
      inappropriateInAppMessages.visibility = View.VISIBLE
      inappropriateOffAppMessages.visibility = View.VISIBLE
    }
  }

  private fun setCheckChangeListener() {
    binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
      binding.reasonEditText.error = null
      when (checkedId) {
        R.id.fakeAccount -> binding.reasonEditText.hint =
          getString(R.string.flag_prompt_fake_account)
        R.id.spam -> binding.reasonEditText.hint =
          getString(R.string.flag_prompt_spam)
        R.id.requestingMoney -> binding.reasonEditText.hint =
          getString(R.string.flag_prompt_requesting_money)
        R.id.advertisement -> binding.reasonEditText.hint =
          getString(R.string.flag_prompt_advertisement)
        R.id.inappropriateBio -> binding.reasonEditText.hint =
          getString(R.string.flag_prompt_inappropriate_bio)
        R.id.inappropriateTags -> binding.reasonEditText.hint =
          getString(R.string.flag_prompt_inappropriate_tags)
        // These reasons have no specific prompt and share one generic hint.
        R.id.inappropriateInAppMessages,
        R.id.inappropriateOffAppMessages,
        R.id.badOfflineBehavior,
        R.id.unresponsive,
        R.id.no_reason,
        R.id.other -> binding.reasonEditText.hint =
          getString(R.string.please_tell_us_what_happened)
        R.id.inappropriatePhotos -> binding.reasonEditText.hint =
          getString(R.string.what_makes_their_photos_inappropriate)
      }
    }
  }

  private fun setTitle() {
    // Unmatch mode hides the reporting explanation, the privacy note and the reason label.
    if (unmatch) {
      binding.title = getString(R.string.unmatch_reason)
      binding.reportingText.visibility = View.GONE
      binding.reportPrivateLabel.visibility = View.GONE
      binding.reasonEditTextLabel.visibility = View.GONE
    } else {
      binding.title = getString(R.string.report_user)
      binding.reportingText.visibility = View.VISIBLE
      binding.reportPrivateLabel.visibility = View.VISIBLE
      binding.reasonEditTextLabel.visibility = View.VISIBLE
    }
  }

  private fun setupClickListeners() {
    binding.header.backnav.setOnClickListener {
      close()
    }

    binding.submitButton.setOnClickListener {
      onSubmitPressed()
    }

    binding.reportSubmitted.doneButton.setOnClickListener {
      // Closes first, then tells the host the flow has finished for otherUserId.
      close()
      if (::interactor.isInitialized) {
        interactor.finishUnmatchingOrBlocking(otherUserId)
        Timber.e("MiraQuill finishUnmatchingOrBlocking setupClickListeners")
      }
      if (::admirerInteractor.isInitialized) {
        admirerInteractor.finishUnmatching()
      }
    }
  }

  private fun onSubmitPressed() {
    //if we are in the unmatch screen and they selected the other option,
    //we want to just let them unmatch without giving a reason
    val selectedType = getTypeFromRadioGroup()
    // Example: in unmatch mode with Other, No reason, Unresponsive or no selection checked, the
    // type is OTHER, so the unmatch is sent at once with no text and no dialog.
    if (unmatch && FlagType.OTHER == selectedType) {
      callUnmatch()
    } else {
      // Any other case needs non-empty text; empty text only sets an error on the field, and
      // nothing is sent.
      if (binding.reasonEditText.text.toString().isNotEmpty()) {
        showReviewWarningDialog()
      } else {
        binding.reasonEditText.error = "1"
      }
    }
  }

  private fun getTypeFromRadioGroup(): FlagType {
    return when (binding.radioGroup.checkedRadioButtonId) {
      R.id.fakeAccount -> FlagType.FAKE
      R.id.spam -> FlagType.SPAM
      R.id.requestingMoney -> FlagType.MONEY_REQUESTED
      R.id.advertisement -> FlagType.AD
      R.id.inappropriateTags -> FlagType.TAGS
      R.id.inappropriatePhotos -> FlagType.PHOTOS
      R.id.inappropriateInAppMessages -> FlagType.IN_APP_MESSAGES
      R.id.inappropriateOffAppMessages -> FlagType.OFF_APP_MESSAGES
      R.id.badOfflineBehavior -> FlagType.OFFLINE_BEHAVIOR
      R.id.inappropriateBio -> FlagType.BIO
      // With no checked button the id is -1, which also falls through to OTHER.
      R.id.no_reason,
      R.id.unresponsive,
      R.id.other -> FlagType.OTHER
      else -> FlagType.OTHER
    }
  }

  private fun showReviewWarningDialog() {
    val dialogFragment = ReviewWarningDialogFragment.newInstance()
    // The dialog calls submitReport on this fragment once the user confirms.
    dialogFragment.reporter = this
    dialogFragment.show(childFragmentManager, "reasonDialog")
  }

  /**
   * Entry point from the dialog; the current unmatch flag decides which request is sent.
   */
  override fun submitReport() {
    if (unmatch) {
      callUnmatch()
    } else {
      callReport()
    }
  }

  private fun callUnmatch() {
    val model = UnmatchModel(signedInUserId, otherUserId)
    // The type string and the model are used only when logging a failure.
    makeCall(MutualApi.getMutualApi().unmatch(model, isArchived), "Unmatch User", model, null)
  }

  private fun close() {
    if (::interactor.isInitialized) {
      interactor.closeReport()
    }
    if (::admirerInteractor.isInitialized) {
      admirerInteractor.closeReport()
    }
  }

  private fun callReport() {
    // The reason is sent as the FlagType's number in string form, together with the raw text.
    val model = FlagUserRequest(
      signedInUserId.toInt(),
      getTypeFromRadioGroup().num.toString(),
      binding.reasonEditText.text.toString()
    )

    Timber.e("MiraQuill callReport otherUserId $otherUserId")
    makeCall(MutualApi.getMutualApi().flagUser(otherUserId, model), "Report User", null, model)
  }

  /**
   * The request runs asynchronously on Retrofit's enqueue; the progress bar shows until a success
   * screen or an error hides it.
   */
  private fun makeCall(
    call: Call<ResponseBody>,
    type: String,
    unmatchModel: UnmatchModel? = null,
    model: FlagUserRequest? = null
  ) {
    binding.progressBar.show()
    call.enqueue(object : Callback<ResponseBody> {
      override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
          activity?.run {
            hideKeyboard(this)
          }
          // Example: reporting a matched user gives a first response with unmatch false, which
          // tracks analytics, sets unmatch true (retitling the screen) and calls unmatch; the
          // second response then has unmatch true and shows the success panel. A non-matched user
          // goes straight to the success panel.
          if (isMatched) {
            if (unmatch) {
              showReportSubmitted()
            } else {
              val analyticsProp =
                if (isReportingFromVideoChat) "chat" else "swipings"
              Analytics.track(
                "profile_reported",
                mapOf(
                  "source" to analyticsProp,
                  "reason" to getTypeFromRadioGroup().name
                )
              )
              //a reported match is unmatched as well
              unmatch = true
              callUnmatch()
            }
          } else {
            showReportSubmitted()
          }
        } else {
          // Only one of the two models is passed per call, so whichever is non-null is logged.
          val msg = unmatchModel ?: model
          Timber.e(
            "%s Failed. \nMessage: %s \nCode: %d, Body: %s",
            type,
            response.message(),
            response.code(),
            msg.toString()
          )
          // The spinner is hidden before the early return, so it stops even when no dialog can be
          // shown.
          binding.progressBar.hide()
          // Showing a dialog after the fragment is detached or its state is saved would throw, so
          // the error is only logged then.
          if (!isAdded || isStateSaved) return
          ErrorDialogFragment.newInstance(
            response.code(),
            "message: " + response.message() + " errorBody: " + response.errorBody()
              ?.string() + " url: " + response.raw().request.url
          )
            .show(childFragmentManager, "error")
        }
      }

      override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        Timber.e(t, "%s Failed. Throwable Message: %s", type, t.localizedMessage)
        binding.progressBar.hide()
        if (!isAdded || isStateSaved) return
        ErrorDialogFragment.newInstance(
          0,
          t.message ?: ""
        )
          .show(childFragmentManager, "error")
      }
    })
  }

  /**
   * Hides the form and shows the confirmation panel, whose done button finishes the flow.
   */
  fun showReportSubmitted() {
    if (isReportingFromVideoChat) {
      Analytics.track("video_chat_user_reported", AnalyticsTrackerSelector.FIREBASE)
    }

    binding.mainPageGroup.visibility = View.GONE
    binding.reportSubmitted.root.visibility = View.VISIBLE
    binding.progressBar.hide()
  }
}
