package com.prilaren.editVersion3.uploadPhoto

import com.prilaren.dataobjects.PhotoData

/**
 * The image a photo tile loads: the photo's url.
 */
internal class PhotoImageModel(private val photo: PhotoData) : () -> Any? {
    override fun invoke(): Any? = photo.url
}
