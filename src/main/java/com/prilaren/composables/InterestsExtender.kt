/*
 * Data holder that extends NavBarExtender with a single interest count.
 */
package com.prilaren.composables

data class InterestsExtender(val interestCount: Int): NavBarExtender()
