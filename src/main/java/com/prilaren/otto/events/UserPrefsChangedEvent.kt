/*
 * Holds two required flags and an optional SuggestionType that defaults to null.
 */
package com.prilaren.otto.events

import com.prilaren.dataobjects.SuggestionType

class UserPrefsChangedEvent(val latLngIsZero: Boolean, val isNewLocation: Boolean, val suggestionType: SuggestionType? = null)
