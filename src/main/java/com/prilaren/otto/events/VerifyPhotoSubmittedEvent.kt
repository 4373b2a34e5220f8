package com.prilaren.otto.events

/**
 * Broadcasts event when the user submits a new verify photo for approval
 */
class VerifyPhotoSubmittedEvent {
}
