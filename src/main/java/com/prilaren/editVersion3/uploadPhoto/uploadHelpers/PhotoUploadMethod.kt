/*
 * Enumerates the two photo upload methods: SERVER and CLOUD.
 */
package com.prilaren.editVersion3.uploadPhoto.uploadHelpers

enum class PhotoUploadMethod {
    SERVER,
    CLOUD
}
