package com.prilaren.dataobjects

/**
 * A [count] of -1 means the suggestion is in vague mode
 */
fun FilterSuggestion.isVagueMode(): Boolean {
    // Only exactly -1 counts as vague mode. Other negative counts return false.
    return count == -1
}
