/*
 * Sets up the realtime client: a custom Authorizer signs channel subscriptions through the app's
 * chat-channel auth endpoint, and the Pusher singleton uses it and starts connecting as soon as
 * Dagger first builds it. The companion's connectionState mirrors the latest state the listener
 * reports, so it can be read without holding the Pusher object.
 */
package com.prilaren.di.dagger.app

import com.prilaren.Config
import com.prilaren.service.MutualApi
import com.prilaren.service.PusherAuthModel
import com.pusher.android.notifications.PushNotificationRegistration
import com.pusher.client.AuthorizationFailureException
import com.pusher.client.Authorizer
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionState
import com.pusher.client.connection.ConnectionStateChange

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import timber.log.Timber

@Module
class PusherModule {
    companion object {
        /**
         * Shared across the process; stays DISCONNECTED until the first state change, and only the
         * listener in providePusher writes it.
         */
        var connectionState: ConnectionState = ConnectionState.DISCONNECTED
    }

    @Provides
    @Singleton
    fun providePusherAuthorizer(api: MutualApi.IMutualApi): Authorizer =
        object : Authorizer {
            @Throws(AuthorizationFailureException::class)
            override fun authorize(channelName: String?, socketId: String?): String? {
                try {
                    val body = PusherAuthModel(channelName!!, socketId!!)
                    val res = api.authChatChannel(body).execute()

                    if (res.isSuccessful) {
                        return res.body()?.string()
                    }

                    // Both ends are included, so a 404 or 500 adds this log line with the request
                    // body, while a 503 only reaches the generic log below.
                    if (res.code() in 400..500) {
                        Timber.e("authChatChannel 400-500 code ${res.code()} body $body")
                    }

                    Timber.e("Auth Chat Channel Failed \nMessage: %s \nCode: %d", res.message(), res.code())
                    // This exception is itself caught below, so it is logged again and replaced by
                    // one that carries only its message.
                    throw AuthorizationFailureException(res.toString())
                } catch (e: Exception) {
                    Timber.e(e)
                    throw AuthorizationFailureException(e.message)
                }
            }
        }

    @Provides
    @Singleton
    fun providePusher(authorizer: Authorizer): Pusher {
        Timber.d("Initializing Pusher...")
        val options =
            PusherOptions().setCluster("us2").setEncrypted(true).setAuthorizer(authorizer)
        // Config's realtime service, where one is set, in place of the hosted one.
        Config.REALTIME_URL?.let { java.net.URI(it) }?.let {
            val secure = it.scheme.equals("wss", true) || it.scheme.equals("https", true)
            options.setHost(it.host).setUseTLS(secure)
            // URI reports -1 when no port is given, so the library's default ports stay; a ws URL
            // with port 6001 sets only the ws port.
            if (it.port != -1) {
                if (secure) options.setWssPort(it.port) else options.setWsPort(it.port)
            }
        }

        // connect() runs during provisioning, so the first injection of Pusher opens the socket,
        // once per component.
        return Pusher("PUSHER_APP_KEY", options).apply {
            connect(
                object : ConnectionEventListener {
                    override fun onConnectionStateChange(change: ConnectionStateChange) {
                        connectionState = change.currentState
                        Timber.w(change.currentState.toString())
                    }

                    override fun onError(message: String, code: String?, e: Exception?) {
                        Timber.e(e, message)
                    }
                }
            )
        }
    }

    /** The device's push registration, which the older chat screen holds. */
    @Provides
    fun providePusherNative(): PushNotificationRegistration = PushNotificationRegistration()
}
