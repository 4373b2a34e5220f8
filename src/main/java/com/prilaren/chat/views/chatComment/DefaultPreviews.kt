package com.prilaren.chat.views.chatComment

import androidx.compose.ui.tooling.preview.Preview

/**
 * The preview settings that the chat comment previews share: each marked preview shows on the
 * default background.
 */
@Preview(showBackground = true)
annotation class DefaultPreviews
