/*
 * Lets implementing adapters report an int count through getRealCount, the interface's single
 * method.
 */
package com.prilaren.adapter;

public interface LoopingPagerAdapter {
  int getRealCount();
}
