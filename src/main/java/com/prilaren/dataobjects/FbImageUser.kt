package com.prilaren.dataobjects

/**
 * A Facebook friend as the mutual-friends list shows it: the name and the picture url.
 */
data class FbImageUser(
    val name: String?,
    val imgUrl: String?
)
