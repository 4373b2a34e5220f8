// Stand-in for Zoomy's DoubleTapListener (Zoomy is served by no registry).
package com.ablanco.zoomy;

import android.view.View;

public interface DoubleTapListener {
    void onDoubleTap(View v);
}
