package com.melvinia.beacon.model

/**
 * What the help screen puts first: the articles (self service) or the ways to reach a person
 * (ask first).
 */
enum class FocusMode {
    SELF_SERVICE,
    ASK_FIRST
}
