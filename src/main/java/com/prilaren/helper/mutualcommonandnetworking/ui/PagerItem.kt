/*
 * Sealed root type: every subclass must share its package and module, like PhotoItem.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui

sealed class PagerItem
