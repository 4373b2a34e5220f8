/*
 * Supplies a back-navigation callback that finishes the fragment when invoked.
 */
package com.prilaren.editProfile.uploadPhoto

@Suppress("NAME_SHADOWING")
internal val UploadPhotoFragment.ScreenNavigateBack: () -> Unit
    get() = {
        this.finish()
    }
