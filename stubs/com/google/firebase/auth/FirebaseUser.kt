// Stand-in for Firebase Auth's FirebaseUser (Firebase Auth is not served): the identity a credential
// signed in, with one provider entry after the "firebase" one for each linked credential.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.Base64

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
     * The id token the backend is given, a JWT as Firebase's (unsigned here, valid for an hour): its
     * subject names the provider and identity signed in first.
     */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> {
        val part = { json: String -> Base64.getUrlEncoder().withoutPadding().encodeToString(json.toByteArray()) }
        val claims = """{"sub":"standin-${first.provider}-${first.identity}","exp":${System.currentTimeMillis() / 1000 + 3600}}"""
        return Tasks.forResult(GetTokenResult(part("""{"alg":"none"}""") + "." + part(claims) + "."))
    }

    fun linkWithCredential(credential: AuthCredential): Task<AuthResult> {
        val problem = credential.problem()
            ?: if (linked.any { it.provider == credential.provider }) "provider already linked" else null
        if (problem != null) return Tasks.forException(FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", problem))
        linked.add(credential)
        return Tasks.forResult(object : AuthResult {})
    }
}
