package com.prilaren.chat

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.MediaStore
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.prilaren.MutualApplication
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.backend.str
import com.prilaren.connectGetStreamUser
import com.prilaren.mainScreen
import com.prilaren.nav.ExternalNavigationUtility
import com.prilaren.rateapp.RateAppPresenter
import com.prilaren.remoteConfig.DynamicConfig
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.User
import java.awt.image.BufferedImage
import java.io.File
import java.net.URLConnection
import javax.imageio.ImageIO
import org.robolectric.Robolectric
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

    /**
     * The chat client on [userId]'s own phone, connected, in this process. The SDK keeps one client
     * instance, so the app builds its own again afterwards (as it does on a change of chat server).
     */
    fun otherMember(userId: String): ChatClient {
        val app = ApplicationProvider.getApplicationContext<MutualApplication>()
        val other = ChatClient.Builder("other-phone", app).build()
        other.connectUser(User(id = userId), "standin-chat-token-$userId").execute()
        app.setChatClient()
        return other
    }

    /** Puts a photo named [name] (a PNG) on the device, in its media store; returns its bytes. */
    fun devicePhoto(name: String): ByteArray {
        val file = File(ApplicationProvider.getApplicationContext<MutualApplication>().filesDir, name)
        ImageIO.write(BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB).apply {
            createGraphics().run { color = java.awt.Color(0x2E7D32); fillRect(0, 0, 320, 200) }
        }, "png", file)
        DeviceMedia.files += file
        Robolectric.setupContentProvider(DeviceMedia::class.java, MediaStore.AUTHORITY)
        // Its content, as the content resolver reads it from the media store's uris of the photo.
        val resolver = shadowOf(ApplicationProvider.getApplicationContext<MutualApplication>().contentResolver)
        for (volume in listOf(MediaStore.Files.getContentUri("external"), MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
            resolver.registerInputStreamSupplier(ContentUris.withAppendedId(volume, DeviceMedia.files.lastIndex.toLong())) { file.inputStream() }
        }
        return file.readBytes()
    }

    /** The main screen, as the log-in screen opens it, on its chat tab; returns its nav controller. */
    fun chatTab(): NavController = mainScreen().findNavController(R.id.nav_host_fragment).apply { navigate(R.id.navigation_chat) }
}

/** The device's media store (its provider is not on the host): lists the files a test put there, all in the external volume. */
class DeviceMedia : ContentProvider() {
    companion object { val files = mutableListOf<File>() }

    private fun mimeType(file: File) = URLConnection.guessContentTypeFromName(file.name)

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?) =
        MatrixCursor(arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE)).apply {
            files.forEachIndexed { id, file ->
                if ("images" !in uri.pathSegments || mimeType(file).startsWith("image/")) addRow(arrayOf(id, file.name, mimeType(file)))
            }
        }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
