/*
 * Integer ids that name bindable properties and layout variables in notifyPropertyChanged,
 * setVariable and the onChange handlers, where _all (0) means the whole object changed.
 */
package com.prilaren.dates.datessdk;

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
}
