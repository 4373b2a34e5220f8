package com.prilaren.composables

// No-op click callback used by CommonComponentAdditionalInfo.
internal object ComposeCommonComponentsKtCommonComponentAdditionalInfo12 : () -> Unit {
    /**
     * As an object, one shared instance is reused wherever this callback is passed.
     */
    override fun invoke() {
    }
}
