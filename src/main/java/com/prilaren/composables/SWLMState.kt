/*
 * Holds exactly two states, so an exhaustive when over it needs both branches.
 */
package com.prilaren.composables

enum class SWLMState {
    YOU_LIKED,
    LIKES_YOU
}
