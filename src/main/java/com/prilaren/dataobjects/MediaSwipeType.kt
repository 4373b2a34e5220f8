/*
 * Lists three swipe kinds: photo, prompt, or none of these.
 */
package com.prilaren.dataobjects

enum class MediaSwipeType {
    PHOTO, PROMPT, NONE
}
