/*
 * Integer ids of bindable properties, matched by name in InnerBrLookup.
 */
package com.cynonia.recordingtwo;

public class BR {
  public static final int _all = 0;
  public static final int onClickListener = 1;
  public static final int titleRight = 2;
  public static final int titleStr = 3;
}
