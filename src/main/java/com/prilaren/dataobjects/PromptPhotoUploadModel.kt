/*
 * Wraps the local photo File to upload for a prompt.
 */
package com.prilaren.dataobjects

import java.io.File

data class PromptPhotoUploadModel(val photo: File)
