package com.melvinia.beacon

import android.content.Context
import android.content.SharedPreferences
import com.melvinia.beacon.internal.core.model.BeaconAuthType
import com.melvinia.beacon.model.BeaconConfigOverrides
import com.melvinia.beacon.model.PreFilledForm
import com.melvinia.beacon.model.SuggestedArticle
import org.json.JSONObject

/**
 * Holds Beacon's state for one process. Who the user is, their attributes, the push token and the
 * contact-form draft are kept in preferences and outlive the process; the settings, the session
 * attributes and the suggested list last for the process only.
 */
class BeaconDatastore(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    var beaconId: String = ""

    var logsEnabled: Boolean = false

    var beaconConfigOverrides: BeaconConfigOverrides = BeaconConfigOverrides()

    var suggestionArticles: List<SuggestedArticle> = emptyList()

    var sessionAttributes: Map<String, String> = emptyMap()

    var preFilledForm: PreFilledForm? = null

    var showPrefilledCustomFields: Boolean = false

    val email: String
        get() = prefs.getString(KEY_EMAIL, "") ?: ""

    val name: String
        get() = prefs.getString(KEY_NAME, "") ?: ""

    val signature: String
        get() = prefs.getString(KEY_SIGNATURE, "") ?: ""

    val authType: BeaconAuthType
        get() = if (email.isEmpty()) BeaconAuthType.ANONYMOUS else BeaconAuthType.BASIC

    /** A copy: changes are kept only once written back with the setter. */
    var userAttributes: MutableMap<String, String>
        get() {
            val json = JSONObject(prefs.getString(KEY_ATTRIBUTES, "{}") ?: "{}")
            val map = LinkedHashMap<String, String>()
            json.keys().forEach { key -> map[key] = json.getString(key) }
            return map
        }
        set(value) = prefs.edit().putString(KEY_ATTRIBUTES, JSONObject(value).toString()).apply()

    var pushToken: String
        get() = prefs.getString(KEY_PUSH_TOKEN, "") ?: ""
        set(value) = prefs.edit().putString(KEY_PUSH_TOKEN, value).apply()

    var pushTokenRegistered: Boolean
        get() = prefs.getBoolean(KEY_PUSH_TOKEN_REGISTERED, false)
        set(value) = prefs.edit().putBoolean(KEY_PUSH_TOKEN_REGISTERED, value).apply()

    /** The contact form's unsent text, kept while the user leaves the screen. */
    var contactFormDraft: String
        get() = prefs.getString(KEY_DRAFT, "") ?: ""
        set(value) = prefs.edit().putString(KEY_DRAFT, value).apply()

    var contactFormDraftSubject: String
        get() = prefs.getString(KEY_DRAFT_SUBJECT, "") ?: ""
        set(value) = prefs.edit().putString(KEY_DRAFT_SUBJECT, value).apply()

    val docsEnabled: Boolean
        get() = beaconConfigOverrides.docsEnabled ?: true

    val messagingEnabled: Boolean
        get() = beaconConfigOverrides.messagingEnabled ?: true

    val chatEnabled: Boolean
        get() = beaconConfigOverrides.chatEnabled ?: false

    val enablePreviousMessages: Boolean
        get() = beaconConfigOverrides.enablePreviousMessages ?: true

    fun setOverrideChatEnabled(enabled: Boolean) {
        beaconConfigOverrides = beaconConfigOverrides.copy(chatEnabled = enabled)
    }

    fun setOverrideDocsEnabled(enabled: Boolean) {
        beaconConfigOverrides = beaconConfigOverrides.copy(docsEnabled = enabled)
    }

    fun setOverrideMessagingEnabled(enabled: Boolean) {
        beaconConfigOverrides = beaconConfigOverrides.copy(messagingEnabled = enabled)
    }

    fun login(email: String, name: String?) {
        prefs.edit().putString(KEY_EMAIL, email).putString(KEY_NAME, name ?: "").apply()
    }

    /** Stores each given value as a user attribute; nulls are skipped. */
    fun addSpecialAttributes(plan: String?, numberOfMonthlyViews: String?, numberOfSeatsPermitted: String?) {
        val attributes = userAttributes
        plan?.let { attributes[ATTRIBUTE_PLAN] = it }
        numberOfMonthlyViews?.let { attributes[ATTRIBUTE_MONTHLY_VIEWS] = it }
        numberOfSeatsPermitted?.let { attributes[ATTRIBUTE_SEATS_PERMITTED] = it }
        userAttributes = attributes
    }

    /** Forgets the user, their attributes and their unsent text; the Beacon and device stay set. */
    fun logout() {
        prefs.edit()
            .remove(KEY_EMAIL)
            .remove(KEY_NAME)
            .remove(KEY_SIGNATURE)
            .remove(KEY_ATTRIBUTES)
            .apply()
        sessionAttributes = emptyMap()
        preFilledForm = null
        clearContactFormDraft(true)
    }

    /**
     * Empties the contact form's text; with includeSubject the subject line goes too.
     */
    fun clearContactFormDraft(includeSubject: Boolean) {
        val editor = prefs.edit().remove(KEY_DRAFT)
        if (includeSubject) editor.remove(KEY_DRAFT_SUBJECT)
        editor.apply()
    }

    fun clearPrefilledForm() {
        preFilledForm = null
    }

    /** Back to a fresh install: everything stored and every setting goes. */
    fun clear() {
        prefs.edit().clear().apply()
        beaconId = ""
        logsEnabled = false
        beaconConfigOverrides = BeaconConfigOverrides()
        suggestionArticles = emptyList()
        sessionAttributes = emptyMap()
        preFilledForm = null
        showPrefilledCustomFields = false
    }

    private companion object {
        const val PREFS_NAME = "com.melvinia.beacon.datastore"
        const val KEY_EMAIL = "email"
        const val KEY_NAME = "name"
        const val KEY_SIGNATURE = "signature"
        const val KEY_ATTRIBUTES = "user_attributes"
        const val KEY_PUSH_TOKEN = "push_token"
        const val KEY_PUSH_TOKEN_REGISTERED = "push_token_registered"
        const val KEY_DRAFT = "contact_form_draft"
        const val KEY_DRAFT_SUBJECT = "contact_form_draft_subject"
        const val ATTRIBUTE_PLAN = "plan"
        const val ATTRIBUTE_MONTHLY_VIEWS = "monthly-views"
        const val ATTRIBUTE_SEATS_PERMITTED = "seats-permitted"
    }
}
