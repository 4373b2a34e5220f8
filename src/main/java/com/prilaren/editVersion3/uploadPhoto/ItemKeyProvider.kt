/*
 * Turns a grid index into the key of the item there.
 */
package com.prilaren.editVersion3.uploadPhoto

internal class ItemKeyProvider(
    val key: ((Any) -> Any),
    val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
