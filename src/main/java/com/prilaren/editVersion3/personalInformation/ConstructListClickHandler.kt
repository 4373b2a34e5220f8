/*
 * Adapts a no-argument callback into a function object that simply runs the callback when invoked.
 */
package com.prilaren.editVersion3.personalInformation

internal class ConstructListClickHandler(private val onClick: () -> Unit) : () -> Unit {

  override operator fun invoke() = onClick()
}
