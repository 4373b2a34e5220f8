package com.prilaren.editProfile.editPrompts

/**
 * The close button of the prompt catalogue's header: closes the hosting fragment's bottom sheet.
 */
internal class ViewAllPromptsScreenCloseAction(private val fragment: EditPromptsFragment) : () -> Unit {
    override fun invoke() {
        fragment.closeBottomSheet()
    }
}
