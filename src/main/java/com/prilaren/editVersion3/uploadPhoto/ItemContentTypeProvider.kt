/*
 * Turns a grid index into the content type of the item at that index.
 */
package com.prilaren.editVersion3.uploadPhoto

internal class ItemContentTypeProvider(
    val contentType: (Any) -> Any?,
    val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
