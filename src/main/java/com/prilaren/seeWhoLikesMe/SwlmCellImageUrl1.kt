/*
 * Zero-argument supplier that returns its constructor string unchanged.
 */
package com.prilaren.seeWhoLikesMe

class SwlmCellImageUrl1(
    private val imageUrl : String
): () -> String {
    override fun invoke(): String {
        return imageUrl
    }
}
