package com.prilaren.chat

import android.os.Looper
import android.preference.PreferenceManager
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.backend.str
import com.prilaren.connectGetStreamUser
import com.prilaren.mainScreen
import com.prilaren.nav.ExternalNavigationUtility
import com.prilaren.rateapp.RateAppPresenter
import com.prilaren.remoteConfig.DynamicConfig
import org.robolectric.Shadows.shadowOf

/** Matches and chat for the tests of the chat screens. */
object Chat {
    /** Someone with a photo who likes [userId] back: the backend makes their match (and its channel). Returns their id and the match id. */
    fun matchWith(backend: RunningBackend, userId: String, firstName: String): Pair<String, String> = synchronized(backend.state) {
        val other = backend.state.newId().toString()
        backend.state.users[other] = JsonObject().apply { addProperty("id", other); addProperty("first_name", firstName) }
        backend.state.photos += JsonObject().apply { addProperty("id", "p$other"); addProperty("user_id", other); addProperty("url", "${backend.url}uploads/p$other") }
        for ((from, to) in listOf(other to userId, userId to other)) {
            backend.state.connect(JsonObject().apply { addProperty("user_id", from); addProperty("match_user_id", to); addProperty("liked", true) })
        }
        other to backend.state.matchOf(userId, other)!!.str("id")
    }

    /**
     * The chat connected as the log-in screen leaves it for someone in the chat A/B test's variant:
     * the backend's chat token stored, then the app's own connect.
     */
    fun connect(userId: String) {
        val pref = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
        pref.edit().putBoolean("enable_get_stream_chat_variant", true)
            .putString("get_stream_token_2", "standin-chat-token-$userId").commit()
        connectGetStreamUser(userId, pref, {}, {})
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Whether a swipe on the main screen brings the rating ask now, the swipes counted up to the
     * remote config's number: the main screen's rating presenter over the app's preferences.
     */
    fun swipeBringsTheRatingAsk(): Boolean {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val pref = PreferenceManager.getDefaultSharedPreferences(app)
        pref.edit().putInt("rate_app_snooze_session", DynamicConfig.getLong("rate_app_snooze_time_multiplier").toInt()).commit()
        var asked = false
        RateAppPresenter(object : RateAppPresenter.View {
            override fun showRateDialog(allowUserSuppression: Boolean, successCallback: (Int) -> Unit, dismissCallback: () -> Unit, suppressCallback: () -> Unit) { asked = true }
            override fun showAskFeedbackDialog(successCallback: () -> Unit, dismissCallback: () -> Unit) = Unit
            override fun showZendeskEmailDialog() = Unit
            override fun showAskRateDialog(successCallback: () -> Unit, dismissCallback: () -> Unit) = Unit
        }, pref, ExternalNavigationUtility(app)).onSwipe()
        return asked
    }

    /** The main screen, as the log-in screen opens it, on its chat tab; returns its nav controller. */
    fun chatTab(): NavController = mainScreen().findNavController(R.id.nav_host_fragment).apply { navigate(R.id.navigation_chat) }
}
