/*
 * Groups up to five log files, where only the first is required.
 */
package com.prilaren.dataobjects

import java.io.File

data class UploadLogsBody(
    val log1: File,
    val log2: File?,
    val log3: File?,
    val log4: File?,
    val log5: File?
)
