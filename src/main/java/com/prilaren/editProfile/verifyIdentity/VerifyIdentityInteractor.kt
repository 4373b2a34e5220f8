/*
 * Declares the operations a photo verification flow relies on: advancing screens, retaking or
 * finalizing a photo File, toggling a spinner, reporting errors and holding an optional Pose.
 * The same interface as editVersion3's, whose camera screen (VerifyIdentity2Fragment) this
 * version's identity check hosts too.
 */
package com.prilaren.editProfile.verifyIdentity

typealias VerifyIdentityInteractor = com.prilaren.editVersion3.verifyIdentity.VerifyIdentityInteractor
