/*
 * Tags every outgoing OkHttp request with a User-Agent built from the stored user id and a
 * per-instance session id, and adds the JWT from MutualApplication to requests whose URL contains
 * "experiences". A 200 on a login or signup URL fetches a fresh token. A 401 or 403, unless it is
 * a 401 whose body has code chat_disabled, forces a new Firebase ID token and records in
 * preferences whether the user signed in by phone. It then logs in again in the background through
 * login, which loads the user through getUser and replays the chain at most once per URL, as
 * tracked in errorCountMap. The caller always receives the first response.
 */
package com.prilaren.login.network

import android.content.Context
import android.content.SharedPreferences
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.prilaren.MutualApplication
import com.prilaren.dataobjects.IdObject
import com.prilaren.dataobjects.User
import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.dataModels.ErrorResponseModel
import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.AuthBody
import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.AuthenticationRepository
import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.LoginMethod
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response as ApiResponse
import com.prilaren.helper.mutualcommonandnetworking.utils.LogoutManager
import com.prilaren.helper.mutualcommonandnetworking.utils.getToken
import com.prilaren.restart
import com.prilaren.tenMinutesTilTokenExpires
import com.prilaren.user.UserRepository
import dagger.Lazy
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.util.HashMap
import java.util.UUID
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

class MutualInterceptor : Interceptor {

  @Inject
  lateinit var authRepo: Lazy<AuthenticationRepository>

  @Inject
  lateinit var pref: SharedPreferences

  @Inject
  lateinit var userRepo: Lazy<UserRepository>

  @Inject
  lateinit var context: Context

  @Inject
  lateinit var logoutManagerLazy: Lazy<LogoutManager>

  /**
   * Replay count per request URL: missing or 0 allows one replay, 1 blocks it. Writes come from
   * intercept and from the RxJava IO callback in login, so every access is synchronized on the
   * map.
   */
  private var errorCountMap: HashMap<String, Int> = HashMap()
  /**
   * Set when re-login fails with "User is banned" and never cleared here, so later 401/403
   * responses skip login.
   */
  private var banned = false

  val auth: FirebaseAuth

  private var sessionId: String

  /**
   * Injection must run before intercept reads pref or the lazies. The session id is the first UUID
   * group, for example "1b4e28ba-2fa1-…" becomes "1b4e28ba".
   */
  init {
    auth = FirebaseAuth.getInstance()
    Injection.inject(this)
    sessionId = UUID.randomUUID().toString()
    sessionId = sessionId.substringBefore("-")
    getToken(true, {
      MutualApplication.jwtToken = it
    })
  }

  override fun intercept(chain: Interceptor.Chain): Response {
    val original: Request = chain.request()
    val userId = pref.getString("user__id", "")
    Timber.i("sendReceiptBug mutualInterceptor userId on shared preferences ${pref.getString("user__id", "")}")
    // The format is userId|1700408|sessionId. With no stored user__id, the header starts with a
    // bare "|".
    var newUserAgent: String = "$userId|1700408|$sessionId"
    val url = chain.request().url.toString()
    Timber.i("sendReceiptBug mutualInterceptor url ${url}")
    val requestBuilder: Request.Builder = original.newBuilder()
        .addHeader("User-Agent", newUserAgent)
    // When tenMinutesTilTokenExpires() reports true, a refresh is requested, and its callback
    // overwrites MutualApplication.jwtToken.
    if (tenMinutesTilTokenExpires()) {
      getToken(true, {
        MutualApplication.jwtToken = it
      })
    }
    if (url.contains("experiences")) {
      requestBuilder.addHeader("Authorization", MutualApplication.jwtToken)
    }
    val response: Response = chain.proceed(requestBuilder.build())
    // Only a 200 counts here. A login or signup call with any other code falls to the 401/403
    // branch or to the reset branch.
    if ((url.contains("login") || url.contains("signup")) && response.code == 200) {
      getToken(false, {
        MutualApplication.jwtToken = it
      })
    } else if (response.code == 403 || response.code == 401) {
      if (response.code == 401) {
        // peekBody reads a copy, so the body of the returned response can still be consumed by the
        // caller.
        val errorBody = response.peekBody(Long.MAX_VALUE).string()

        var err: ErrorResponseModel? = null
        try {
          err = ObjectMapper().readValue(errorBody, ErrorResponseModel::class.java)
        } catch (e: IOException) {
          e.printStackTrace()
        }

        // A chat_disabled 401 is returned unchanged, with no token refresh or re-login. A body
        // that fails to parse leaves err null and continues to re-authentication.
        if (err != null && err.code == "chat_disabled") {
          return response
        }
      }
      val user = auth.currentUser
          ?.apply {
            // With more than one provider, entry 1 decides: "facebook.com" means not phone auth,
            // and anything else means phone auth. With a single provider, the presence of a phone
            // number decides.
            if (providerData.size > 1) {
              val userHasPhoneAuth = providerData[1]?.providerId == "facebook.com"
              with(pref.edit()) {
                putBoolean("is_phone_auth", !userHasPhoneAuth)
                apply()
              }
            } else {
              phoneNumber?.let {
                with(pref.edit()) {
                  putBoolean("is_phone_auth", true)
                  apply()
                }
              }
                      ?: run {
                        with(pref.edit()) {
                          putBoolean("is_phone_auth", false)
                          apply()
                        }
                      }
            }
          }
          ?.getIdToken(true)
          ?.addOnCompleteListener {
            // Handles completion of the forced ID-token refresh. A failed task or a null token
            // leads to restart.
            if (it.isSuccessful) {
              val idToken = it.result!!.token
              if (idToken != null) {
                MutualApplication.jwtToken = idToken
                val method = if (pref.getBoolean("is_phone_auth", false)) LoginMethod.PHONE
                else LoginMethod.FACEBOOK
                // Banned users and login URLs skip re-login, so a failing login call does not feed
                // back into login.
                if (!banned && !url.contains("login")) {
                  login(idToken, method, chain)
                }
              } else {
                restart(context, logoutManagerLazy)
              }
            } else {
              restart(context, logoutManagerLazy)
            }
          }
      // Without a signed-in Firebase user there is no token to refresh, so the app restarts.
      if (user == null) {
        restart(context, logoutManagerLazy)
      }
    } else {
      // Any response other than 401/403 or a 200 login/signup resets this URL's count to 0, which
      // allows a replay after a later failure.
      synchronized(errorCountMap) {
        errorCountMap[chain.request().url.toString()] = 0
      }
    }

    // Return the response for the original request
    return response
  }

  /**
   * Sends the ID token and method to the authentication repository on the IO scheduler. Success
   * with data parses an IdObject, then starts getUser and a possible replay. An error other than
   * the banned one, or success without data, restarts.
   */
  fun login(
    accessToken: String,
    type: LoginMethod,
    chain: Interceptor.Chain
  ) {
    val authBody = AuthBody(type, accessToken)
    Single.fromCallable {
      authRepo.get().login(authBody)
    }
        .subscribeOn(AppSchedulers.IO)
        .observeOn(AppSchedulers.IO)
        .subscribe({ response ->
          when (response) {
            is ApiResponse.Success -> {
              if (response.data != null) {
                val jsonData = response.data as JsonObject
                val newGson = GsonBuilder().create()
                val type = object : TypeToken<IdObject>() {
                }.type
                val idObj: IdObject = newGson.fromJson(jsonData, type)
                getUser(idObj.id)

                // The check and the set happen under one lock, so a URL replays at most once until
                // the reset branch clears it. For example, missing becomes 1 and replays, while 1
                // stays 1 and does not replay.
                val replay = synchronized(errorCountMap) {
                  if (errorCountMap[chain.request().url.toString()] == null
                      || errorCountMap[chain.request().url.toString()] == 0) {

                    errorCountMap[chain.request().url.toString()] = 1
                    true
                  } else {
                    false
                  }
                }
                if (replay) {
                  // Runs the whole interceptor again on the same chain, so headers are rebuilt
                  // from the current jwtToken and preferences.
                  intercept(chain)
                }
              } else {
                restart(context, logoutManagerLazy)
              }
            }
            is ApiResponse.Error.OtherError -> {
              // Only the exact error body "User is banned" avoids restart. It sets banned instead.
              if (response.errorBody != "User is banned") {
                restart(context, logoutManagerLazy)
              } else {
                banned = true
              }
            }
            else -> {
              restart(context, logoutManagerLazy)
            }
          }
        }, {
          Timber.e(it)
          restart(context, logoutManagerLazy)
        })
  }

  /**
   * Fetches the user on the IO scheduler and saves it on the UI scheduler. Non-success results are
   * ignored and errors are only logged.
   */
  fun getUser(id: String) {
    Single.fromCallable {
      userRepo.get().getUserV2(id)
    }
        .subscribeOn(AppSchedulers.IO)
        .observeOn(AppSchedulers.UI)
        .subscribe({
          when (it) {
            is ApiResponse.Success -> {
              userRepo.get().saveUser(it.data as User)
            }
              else -> {}
          }
        }, {
          Timber.e(it)
        })
  }
}
