/*
 * Sealed base type for the optional extender a NavBarItem carries.
 */
package com.prilaren.composables

sealed class NavBarExtender()
