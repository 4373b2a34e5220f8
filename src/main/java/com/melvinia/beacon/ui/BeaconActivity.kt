/*
 * Builds the help screen entirely in code, with no layout file. onCreate takes the shared
 * datastore from BeaconInitProvider and reads the overrides and lists once, so later changes to
 * them show only on the next creation. The two EditText fields exist only when the contact section
 * was built. onPause copies them into the stored draft, and send reads them, shares the text and
 * then empties both the fields and the stored draft.
 */
package com.melvinia.beacon.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.melvinia.beacon.BeaconDatastore
import com.melvinia.beacon.BeaconInitProvider
import com.melvinia.beacon.model.FocusMode
import com.melvinia.beacon.model.SuggestedArticle

/**
 * The help screen: the suggested articles and a contact form, in the order the focus mode asks
 * for and in the accent colour of the settings. A sent message goes out through the device's own
 * share sheet, with the user's identity and attributes below the text; the unsent text is kept as
 * a draft while the screen is away.
 */
class BeaconActivity : AppCompatActivity() {

    /**
     * Set first thing in onCreate; onPause and send can only run after that.
     */
    private lateinit var datastore: BeaconDatastore
    /**
     * Stays null when the contact section is not shown, so onPause then writes nothing and leaves
     * any stored draft as it was.
     */
    private var messageInput: EditText? = null
    private var subjectInput: EditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        datastore = BeaconInitProvider.initDataStore(this)
        val overrides = datastore.beaconConfigOverrides
        // A colour Color.parseColor rejects, such as "#12", throws inside runCatching and falls
        // back to DEFAULT_ACCENT.
        val accent = overrides.color?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: DEFAULT_ACCENT

        val content = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        content.addView(TextView(this).apply {
            text = TITLE
            textSize = 22f
            setTextColor(Color.WHITE)
            setBackgroundColor(accent)
            setPadding(PADDING, PADDING, PADDING, PADDING)
        })

        val sections = mutableListOf<View>()
        // Docs count as on when the override is null, but an empty suggested list still hides the
        // section.
        if (datastore.docsEnabled && datastore.suggestionArticles.isNotEmpty()) {
            sections += articlesSection()
        }
        // A null enableContactForm counts as on. With chatEnabled false, messagingEnabled unset
        // (so true) and enableContactForm unset, the form is shown; setting enableContactForm to
        // false hides it unless chat is on.
        if (datastore.chatEnabled || (datastore.messagingEnabled && overrides.enableContactForm != false)) {
            sections += contactSection(accent)
        }
        // With both sections, [articles, contact] becomes [contact, articles]; with one section or
        // none, the order does not change.
        if (overrides.focusMode == FocusMode.ASK_FIRST) sections.reverse()
        sections.forEach { content.addView(it) }

        setContentView(ScrollView(this).apply { addView(content) })
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause. After send has emptied the fields, this stores empty strings.
        messageInput?.let { datastore.contactFormDraft = it.text.toString() }
        subjectInput?.let { datastore.contactFormDraftSubject = it.text.toString() }
    }

    private fun articlesSection(): View = LinearLayout(this).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(PADDING, PADDING, PADDING, 0)
        addView(TextView(context).apply { text = ARTICLES_TITLE; textSize = 18f })
        // The when is exhaustive over the sealed class, so a new SuggestedArticle subtype will not
        // compile here until it is given a label.
        datastore.suggestionArticles.forEach { article ->
            val label = when (article) {
                is SuggestedArticle.SuggestedArticleWithId -> "Article ${article.id}"
            }
            addView(TextView(context).apply { text = label; setPadding(0, PADDING / 2, 0, PADDING / 2) })
        }
    }

    private fun contactSection(accent: Int): View = LinearLayout(this).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(PADDING, PADDING, PADDING, 0)
        val form = datastore.preFilledForm
        addView(TextView(context).apply { text = CONTACT_TITLE; textSize = 18f })
        subjectInput = EditText(context).apply {
            hint = SUBJECT_HINT
            // A saved draft wins; only an empty draft falls back to the prefilled subject, and ""
            // when there is no form.
            setText(datastore.contactFormDraftSubject.ifEmpty { form?.subject.orEmpty() })
        }
        messageInput = EditText(context).apply {
            hint = MESSAGE_HINT
            minLines = 3
            setText(datastore.contactFormDraft.ifEmpty { form?.message.orEmpty() })
        }
        addView(subjectInput)
        addView(messageInput)
        addView(Button(context).apply {
            text = SEND
            setTextColor(Color.WHITE)
            setBackgroundColor(accent)
            setOnClickListener { send() }
        })
    }

    private fun send() {
        // A blank message marks the field with the hint as its error and returns. Nothing is
        // shared and the draft stays.
        val message = messageInput?.text?.toString().orEmpty()
        if (message.isBlank()) {
            messageInput?.error = MESSAGE_HINT
            return
        }
        val form = datastore.preFilledForm
        // The login email from the datastore comes first; the prefilled email is used only when
        // nobody is logged in.
        val sender = datastore.email.ifEmpty { form?.email.orEmpty() }
        val name = datastore.name.ifEmpty { form?.name.orEmpty() }
        // On the map plus, session values replace user values with the same key: user plan=free
        // with session plan=pro gives "plan: pro".
        val details = (datastore.userAttributes + datastore.sessionAttributes)
            .entries.joinToString("\n") { "${it.key}: ${it.value}" }
        // The identity line is added only when there is a sender. Empty parts are dropped and the
        // rest are joined with blank lines, so "Hi" with no email and no attributes gives just
        // "Hi".
        val body = listOf(message, "$name <$sender>".takeIf { sender.isNotEmpty() }, details)
            .filterNot { it.isNullOrEmpty() }
            .joinToString("\n\n")

        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, subjectInput?.text?.toString().orEmpty())
            putExtra(Intent.EXTRA_TEXT, body)
        }
        // The fields and the draft are cleared as soon as the chooser starts, whether or not the
        // user finishes sending in the chosen app.
        startActivity(Intent.createChooser(send, CONTACT_TITLE))
        messageInput?.setText("")
        subjectInput?.setText("")
        datastore.clearContactFormDraft(true)
    }

    companion object {
        private const val TITLE = "Help"
        private const val ARTICLES_TITLE = "Suggested articles"
        private const val CONTACT_TITLE = "Contact us"
        private const val SUBJECT_HINT = "Subject"
        private const val MESSAGE_HINT = "How can we help?"
        private const val SEND = "Send"
        private const val PADDING = 32
        private val DEFAULT_ACCENT = Color.parseColor("#38ABFF")

        /**
         * Shows the help screen; from a context that is not an activity it starts a new task.
         */
        @JvmStatic
        fun open(context: Context) {
            val intent = Intent(context, BeaconActivity::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an activity.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
