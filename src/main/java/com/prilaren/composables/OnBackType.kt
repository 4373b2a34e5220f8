/*
 * Two-value enum telling a left back handler apart from a right one.
 */
package com.prilaren.composables

enum class OnBackType {
    LEFT,
    RIGHT
}
