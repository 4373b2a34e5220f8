/*
 * Singleton callback that takes a Boolean; invoke ignores the checked value and changes no state.
 */
package com.prilaren.settings

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object SettingsFragmentConstructToolsList5 : Lambda<Unit>(1), Function1<Boolean, Unit> {
    // No-op toggle handler.
    override fun invoke(checked: Boolean) {
    }
}
