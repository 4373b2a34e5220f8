// Stand-in for Firebase Auth's FirebaseUser (Firebase Auth is not served): the identity a credential
// signed in, with one provider entry after the "firebase" one for each linked credential.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.JsonObject
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class FirebaseUser internal constructor(private val first: AuthCredential) {
    private val linked = mutableListOf(first)

    val providerData: List<UserInfo>
        get() = listOf(UserInfo("firebase")) + linked.map { UserInfo(it.provider) }

    val phoneNumber: String?
        get() = linked.firstOrNull { it is PhoneAuthCredential }?.identity

    val email: String? = null
    val displayName: String? = null
    val isAnonymous: Boolean = false

    /**
     * The id token the backend is given, a JWT as Firebase's are: base64url header and claims (the
     * user's id, which names the provider and identity signed in first, the provider, and issued
     * now for an hour), then a signature part: an HMAC-SHA256 of the two under the plain word
     * "standin" (no keys here; nothing checks it).
     */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> {
        val now = System.currentTimeMillis() / 1000
        val uid = "standin-${first.provider}-${first.identity}"
        val claims = JsonObject().apply {
            addProperty("user_id", uid)
            addProperty("sub", uid)
            addProperty("iat", now)
            addProperty("exp", now + 3600)
            phoneNumber?.let { addProperty("phone_number", it) }
            add("firebase", JsonObject().apply { addProperty("sign_in_provider", first.provider) })
        }
        val encode = { bytes: ByteArray -> Base64.getUrlEncoder().withoutPadding().encodeToString(bytes) }
        val signed = encode("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." + encode(claims.toString().toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec("standin".toByteArray(), "HmacSHA256")) }
        return Tasks.forResult(GetTokenResult(signed + "." + encode(mac.doFinal(signed.toByteArray()))))
    }

    fun linkWithCredential(credential: AuthCredential): Task<AuthResult> {
        val problem = credential.problem()
            ?: if (linked.any { it.provider == credential.provider }) "provider already linked" else null
        if (problem != null) return Tasks.forException(FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", problem))
        linked.add(credential)
        return Tasks.forResult(object : AuthResult {})
    }
}
