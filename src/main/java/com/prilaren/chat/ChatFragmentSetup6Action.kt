package com.prilaren.chat

/**
 * Stateless no-op, so one shared object serves every caller.
 */
internal object ChatFragmentSetup6Action : () -> Unit {
    override fun invoke() {
        // nothing to do
    }
}
