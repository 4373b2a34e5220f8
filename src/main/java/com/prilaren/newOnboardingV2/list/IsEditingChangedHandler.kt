/*
 * Callable wrapper passing each editing flag straight to the given setter.
 */
package com.prilaren.newOnboardingV2.list

class IsEditingChangedHandler (
    private val setIsEditing: (Boolean) -> Unit
): (Boolean) -> Unit{
    override fun invoke(isEditing: Boolean) {
        setIsEditing(isEditing)
    }
}
