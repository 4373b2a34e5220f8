/*
 * Wraps setIsEditing so that a single remembered instance can pass editing-state changes straight
 * through to it.
 */
package com.prilaren.onboarding.list

import kotlin.Unit

internal class EditingChangedHandler(
    private val setIsEditing: Function1<Boolean, Unit>,
) : Function1<Boolean, Unit> {
    override fun invoke(isEditing: Boolean) {
        setIsEditing(isEditing)
    }
}
