// Stand-in for Firebase Auth's AuthResult (Firebase Auth is not served): the result of a sign-in or
// link task; the app reads only whether the task succeeded.
package com.google.firebase.auth

interface AuthResult
