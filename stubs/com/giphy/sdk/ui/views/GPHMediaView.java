/*
 * Stand-in for the Giphy SDK's media view (com.giphy.sdk:ui, served by no registry): the GIF view
 * that chat rows hold. It adds nothing the app calls to GifView.
 */
package com.giphy.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;

public class GPHMediaView extends GifView {
    public GPHMediaView(Context context) {
        super(context);
    }

    public GPHMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
