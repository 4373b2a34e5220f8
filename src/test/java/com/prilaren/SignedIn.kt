package com.prilaren

import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.prilaren.backend.BackendState

/**
 * Someone signed in, as the log-in screen leaves them (LoginActivity.navToNextActivity): an account
 * in the backend stand-in, with the given profile fields, and its id under "user__id" in the app's
 * default preferences, where the screens read it. Returns the user id.
 */
object SignedIn {
    fun user(backend: RunningBackend, fields: JsonObject.() -> Unit = {}): String {
        val id = synchronized(backend.state) {
            val id = backend.state.newId().toString()
            backend.state.users[id] = JsonObject().apply {
                addProperty("id", id)
                addProperty("paused", false)
                addProperty("profile_status", "verified")
                addProperty("created_at", BackendState.now())
                addProperty("modified_at", BackendState.now())
                fields()
            }
            backend.state.logins[id] = id
            id
        }
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
            .edit().putString("user__id", id).commit()
        return id
    }
}
