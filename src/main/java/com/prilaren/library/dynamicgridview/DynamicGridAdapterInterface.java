/*
 * Defines what a grid adapter provides: its column count, plus checking and performing item moves
 * between positions.
 */
package com.prilaren.library.dynamicgridview;

public interface DynamicGridAdapterInterface {
    int getColumnCount();

    void reorderItems(int originalPosition, int newPosition);

    boolean canReorder(int position);
}
