/*
 * Holds the integer constants that data binding uses as property IDs.
 */
package com.amap.locationlib;

//所有用到的ID，都要在这里编号，以便数据绑定


public class BR {
  /**
   * New entries must keep unique values; this one takes 0.
   */
  public static final int _all = 0;

  public static final int onClickEvent = 1;
}
