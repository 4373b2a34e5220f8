/*
 * Stand-in for the Giphy SDK's GIF view (com.giphy.sdk:ui, served by no registry). The real view
 * fetches the GIF from Giphy's servers, which can't be had here: this one is a plain image view
 * that keeps the media id and rendition it was given and names the GIF for accessibility.
 */
package com.giphy.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.giphy.sdk.core.models.enums.RenditionType;

public class GifView extends AppCompatImageView {
    private String mediaId;
    private RenditionType renditionType;

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the GIF with this Giphy id in the given rendition. */
    public void setMediaWithId(String id, RenditionType renditionType) {
        this.mediaId = id;
        this.renditionType = renditionType;
        setContentDescription("GIF " + id);
    }
}
