package com.melvinia.beacon.model

/**
 * Values the contact form starts with, so the user does not type them again.
 */
data class PreFilledForm(
    val name: String = "",
    val subject: String = "",
    val message: String = "",
    val email: String = ""
)
