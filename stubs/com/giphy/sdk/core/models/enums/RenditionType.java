/*
 * Stand-in for the Giphy SDK's rendition choice (com.giphy.sdk:ui, served by no registry): which
 * size of a GIF a media view shows. Only the value the app passes.
 */
package com.giphy.sdk.core.models.enums;

public enum RenditionType {
    original
}
