// Stand-in for Zoomy's ZoomListener (Zoomy is served by no registry): told when a pinch on the
// target starts and ends.
package com.ablanco.zoomy;

import android.view.View;

public interface ZoomListener {
    void onViewStartedZooming(View view);

    void onViewEndedZooming(View view);
}
