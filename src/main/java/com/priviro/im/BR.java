/*
 * Holds integer ids for binding variables, named again in DataBinderMapperImpl's lookup.
 */
package com.priviro.im;

public class BR {
  public static final int _all = 0;

  public static final int onClickEvent = 1;
}
