package com.prilaren.composables

// No-op Boolean callback used by CommonComponentTextBubble.
internal object ComposeCommonComponentsKtCommonComponentTextBubble1 : (Boolean) -> Unit {
    /**
     * The Boolean is ignored for both true and false; one shared instance serves every caller.
     */
    override fun invoke(it: Boolean) {
    }
}
