// Stand-in for Zoomy's LongPressListener (Zoomy is served by no registry).
package com.ablanco.zoomy;

import android.view.View;

public interface LongPressListener {
    void onLongPress(View v);
}
