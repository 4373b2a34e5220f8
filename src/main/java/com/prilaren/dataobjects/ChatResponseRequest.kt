package com.prilaren.dataobjects

/**
 * Has no fields or body, so every instance holds nothing.
 */
class ChatResponseRequest
