/*
 * Stand-in for SwipeRevealLayout's ViewBinderHelper (com.chauthai.swipereveallayout), which no
 * registry serves: only what the conversation lists call. It keeps which row shows which item id,
 * so that a row can be closed by its item's id; a row bound to another item starts closed.
 */
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.Map;

public class ViewBinderHelper {
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();

    public void bind(SwipeRevealLayout layout, String id) {
        if (layouts.get(id) != layout) {
            layouts.values().remove(layout);
            layouts.put(id, layout);
            layout.close(false);
        }
    }

    public void closeLayout(String id) {
        SwipeRevealLayout layout = layouts.get(id);
        if (layout != null) layout.close(true);
    }
}
