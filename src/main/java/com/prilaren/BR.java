/*
 * Gives each data-binding variable name its own integer id, numbered in sequence from 0 for _all
 * up to 12 for activity. Binding code looks variables up by these ids, so no two may share a
 * value.
 */
package com.prilaren;

public class BR {
  public static final int _all = 0;

  public static final int activePage = 1;

  public static final int ageRangeHigh = 2;

  public static final int ageRangeLow = 3;

  public static final int criteria = 4;

  public static final int fragment = 5;

  public static final int location = 6;

  public static final int res = 7;

  public static final int searchRange = 8;

  public static final int title = 9;

  public static final int user = 10;

  public static final int versionA = 11;

  /**
   * The variable of ActivityDeleteAccountBinding, registered after the others.
   */
  public static final int activity = 12;
}
