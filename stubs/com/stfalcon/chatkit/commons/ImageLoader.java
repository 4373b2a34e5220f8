/*
 * Stand-in for ChatKit's image loading callback (com.stfalcon.chatkit, served by no registry): the
 * app hands the message list one, and its rows call it to fill an image view from a url.
 */
package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, String url, Object payload);
}
