/*
 * Singleton zero-argument callback; invoking it returns immediately and changes no state.
 */
package com.prilaren.settings

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object SettingsFragmentConstructToolsList9 : Lambda<Unit>(0), Function0<Unit> {
    // No-op action.
    override fun invoke() {
    }
}
