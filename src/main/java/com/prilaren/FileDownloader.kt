/*
 * Copies the body at a URL into a file, 512 bytes at a time; download blocks until the copy ends
 * and lets I/O errors from connecting, reading or writing propagate.
 */
package com.prilaren

import java.io.File
import java.io.FileOutputStream
import java.net.URL

internal class FileDownloader(private val urlString: String,
                              private val file: File) {
    fun download() {
        URL(urlString).openConnection().getInputStream().use { inputStream ->
            FileOutputStream(file).use { stream ->
                val data = ByteArray(512)
                var len = inputStream.read(data)
                // read returns -1 at end of stream; each pass writes only the len bytes actually
                // read.
                while (len != -1) {
                    stream.write(data, 0, len)
                    len = inputStream.read(data)
                }
                inputStream.close()
                stream.flush()
                stream.close()
            }
        }
    }
}
