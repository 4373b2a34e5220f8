// Stand-in for Zoomy's TapListener (Zoomy is served by no registry).
package com.ablanco.zoomy;

import android.view.View;

public interface TapListener {
    void onTap(View v);
}
