/*
 * Shows a form where the signed-in user picks a reason from a radio group and types a description,
 * then unmatches or reports another user through MutualApi. onCreate reads the other user's id and
 * two mode flags from the Intent that start builds. The submit menu item runs onSubmitPressed,
 * which checks the input and either calls unmatch at once or opens ReviewWarningDialogFragment.
 * submitReport then picks the call by mode. A successful report sets unmatch to true and chains an
 * unmatch call, and a successful unmatch sets RESULT_OK and finishes.
 */
package com.prilaren.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.ContentLoadingProgressBar

import com.google.android.material.textfield.TextInputLayout
import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.utils.setStatusBarGone
import com.prilaren.dataobjects.UnmatchModel
import com.prilaren.di.Injection
import com.prilaren.flagsSuspensionsNotifications.dataObjects.FlagType
import com.prilaren.flagsSuspensionsNotifications.dataObjects.FlagType.*
import com.prilaren.flagsSuspensionsNotifications.dataObjects.FlagUserRequest
import com.prilaren.fragments.ErrorDialogFragment
import com.prilaren.service.MutualApi

import javax.inject.Inject
import javax.inject.Named

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class UnMatchActivity : AppCompatActivity(), UserReporter {

    /**
     * Filled by Injection.inject in onCreate and stays 0 until then; it is sent as the reporter id
     * in both API calls.
     */
    @Inject
    @field:Named("user_id")
    @JvmField
    var signedInUserId: Long = 0
    /**
     * Chooses unmatch or report mode, and makeCall also sets it to true after a successful report
     * so that the next success finishes the activity.
     */
    private var unmatch = false
    /**
     * When false, onCreate hides the three reasons about in-app messages, off-app messages and
     * offline behavior.
     */
    private var isMatched = false

    private lateinit var radioGroup: RadioGroup
    private lateinit var reasonEditText: EditText
    /**
     * Read from the "user_id" extra; a missing key gives an empty string instead of an exception.
     */
    private lateinit var otherUserId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before any API call because signedInUserId is only set here.
        Injection.inject(this)
        setStatusBarGone(this)
        setContentView(R.layout.activity_un_match)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = ""
        }

        // An Intent with no extras bundle throws; start always puts all three keys.
        intent.extras?.let { bundle ->
            otherUserId = bundle.getString("user_id", "")
            unmatch = bundle.getBoolean("INTENT_ACTION_UNMATCH", false)
            isMatched = bundle.getBoolean("is_matched", false)
        } ?: throw IllegalArgumentException("Must have extras for otherUserId=\"userId\"")

        reasonEditText = findViewById(R.id.reasonEditText)
        radioGroup = findViewById(R.id.radioGroup)
        val reasonContainer = findViewById<TextInputLayout>(R.id.reasonContainer)

        // Each change of selection clears the old "must have description" error and swaps the
        // hint; ids not listed here leave the hint as it was.
        radioGroup.setOnCheckedChangeListener { radioGroup, i ->
            reasonEditText.error = null
            when(i) {
                R.id.badOfflineBehavior ->
                    reasonContainer.hint = getString(R.string.please_tell_us_what_happened)
                R.id.inappropriateInAppMessages ->
                    reasonContainer.hint = getString(R.string.please_tell_us_what_happened)
                R.id.inappropriateOffAppMessages ->
                    reasonContainer.hint = getString(R.string.please_tell_us_what_happened)
                R.id.fakeAccount ->
                    reasonContainer.hint = getString(R.string.flag_prompt_fake_account)
                R.id.other ->
                    reasonContainer.hint = getString(R.string.please_tell_us_what_happened)
                R.id.advertisement ->
                    reasonContainer.hint = getString(R.string.flag_prompt_advertisement)
                R.id.spam ->
                    reasonContainer.hint = getString(R.string.flag_prompt_spam)
                R.id.requestingMoney ->
                    reasonContainer.hint = getString(R.string.flag_prompt_requesting_money)
                R.id.inappropriateBio ->
                    reasonContainer.hint = getString(R.string.flag_prompt_inappropriate_bio)
                R.id.inappropriatePhotos ->
                    reasonContainer.hint = getString(R.string.what_makes_their_photos_inappropriate)
                R.id.inappropriateTags ->
                    reasonContainer.hint = getString(R.string.flag_prompt_inappropriate_tags)
            }
        }

        val title = findViewById<TextView>(R.id.title)
        // Unmatch mode retitles the screen and hides the reporting text; report mode keeps it.
        if (unmatch) {
            title.setText(R.string.unmatch_reason)
            findViewById<View>(R.id.reporting_text).visibility = View.GONE
        } else {
            title.setText(R.string.report_user)
        }

        // The listener is already attached, so this default check also sets the bio hint on first
        // display.
        radioGroup.check(R.id.inappropriateBio)

        // The default choice is inappropriateBio, so none of the hidden buttons can start out
        // checked.
        if (!isMatched) {
            val badOfflineBehavior = radioGroup.findViewById<RadioButton>(R.id.badOfflineBehavior)
            val inappropriateInAppMessages = radioGroup.findViewById<RadioButton>(R.id.inappropriateInAppMessages)
            val inappropriateOffAppMessages = radioGroup.findViewById<RadioButton>(R.id.inappropriateOffAppMessages)
            badOfflineBehavior.visibility = View.GONE
            inappropriateInAppMessages.visibility = View.GONE
            inappropriateOffAppMessages.visibility = View.GONE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.submit, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_submit) {
            onSubmitPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun onSubmitPressed() {
        val type = getTypeFromRadioGroup()
        when {
            // In unmatch mode the "other" reason skips both the description check and the review
            // dialog; for example, an empty description with "other" checked goes straight to
            // callUnmatch.
            unmatch && OTHER == type -> callUnmatch()
            // Only an empty string is rejected, so a description of spaces passes to the dialog.
            reasonEditText.text.toString().isEmpty() ->
                reasonEditText.error = getString(R.string.must_have_description)
            else -> showReviewWarningDialog()
        }
    }

    /**
     * Maps the checked button to a FlagType; no selection (-1) or any unlisted id falls back to
     * OTHER.
     */
    private fun getTypeFromRadioGroup() : FlagType {
        return when (radioGroup.checkedRadioButtonId) {
            R.id.badOfflineBehavior -> OFFLINE_BEHAVIOR
            R.id.inappropriateInAppMessages -> IN_APP_MESSAGES
            R.id.inappropriateOffAppMessages -> OFF_APP_MESSAGES
            R.id.fakeAccount -> FAKE
            R.id.other -> OTHER
            R.id.advertisement -> AD
            R.id.spam -> SPAM
            R.id.requestingMoney -> MONEY_REQUESTED
            R.id.inappropriateBio -> BIO
            R.id.inappropriatePhotos -> PHOTOS
            R.id.inappropriateTags -> TAGS
            else -> OTHER
        }
    }

    /**
     * Reached only when the description is not empty, or in report mode when the reason is OTHER.
     */
    private fun showReviewWarningDialog() {
        ReviewWarningDialogFragment.newInstance()
                .show(supportFragmentManager, "reasonDialog")
    }

    /**
     * UserReporter callback; sends an unmatch in unmatch mode, otherwise a flag report that
     * makeCall follows with an unmatch.
     */
    override fun submitReport() {
        if (unmatch) {
            callUnmatch()
        } else {
            callReport()
        }
    }

    private fun callUnmatch() {
        // Both ids are sent as strings here, unlike callReport, which sends the signed-in id as an
        // Int.
        val unmatchCall = MutualApi.getMutualApi().unmatch(
                UnmatchModel(signedInUserId.toString(), otherUserId), null)
        makeCall(unmatchCall, "Unmatch User")
    }

    /**
     * signedInUserId is a Long and is narrowed to Int here.
     */
    private fun callReport() {
        // The flag type goes over the wire as its num value in string form, and the description is
        // sent as typed.
        val reportData = FlagUserRequest(
                signedInUserId.toInt(),
                getTypeFromRadioGroup().num.toString(),
                reasonEditText.text.toString()
        )
        val call = MutualApi.getMutualApi().flagUser(otherUserId, reportData)
        makeCall(call, "Report User")
    }

    /**
     * Shows the progress bar, then enqueues the call; the tag only labels the log lines.
     */
    private fun makeCall(call: Call<ResponseBody>, tag: String) {
        findViewById<ContentLoadingProgressBar>(R.id.progressBar).show()
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // A success in report mode keeps the progress bar shown while the chained unmatch
                // runs, and only the unmatch success ends the screen.
                if (response.isSuccessful) {
                    if (unmatch) {
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        // A successful report is followed by an unmatch
                        unmatch = true
                        callUnmatch()
                    }
                } else {
                    Timber.e("%s Failed. \nMessage: %s \nCode: %d", tag, response.message(), response.code())
                    findViewById<ContentLoadingProgressBar>(R.id.progressBar).hide()
                    // Showing a DialogFragment after the state is saved, or after the activity is
                    // destroyed, would throw, so the error is only logged in that case.
                    if (isDestroyed || supportFragmentManager.isStateSaved) return
                    val dialog = ErrorDialogFragment.newInstance(response.code(), response.message())
                    dialog.show(supportFragmentManager, "error")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Timber.e(t, "%s Failed. Throwable Message: %s", tag, t.localizedMessage)
                findViewById<ContentLoadingProgressBar>(R.id.progressBar).hide()
                if (isDestroyed || supportFragmentManager.isStateSaved) return
                // A transport failure has no HTTP status, so 0 is passed as the code and a null
                // message becomes an empty string.
                val dialog = ErrorDialogFragment.newInstance(0, t.message ?: "")
                dialog.show(supportFragmentManager, "error")
            }
        })
    }

    companion object {
        /**
         * Launches for a result with request code 100, and the activity sets RESULT_OK only after
         * an unmatch succeeds.
         */
        fun start(activity: Activity, otherUserId: String, unmatch: Boolean, isMatched: Boolean) {
            Intent(activity, UnMatchActivity::class.java).let {
                it.putExtra("user_id", otherUserId)
                it.putExtra("is_matched", isMatched)
                it.putExtra("INTENT_ACTION_UNMATCH", unmatch)
                activity.startActivityForResult(it, 100)
            }
        }
    }

}
