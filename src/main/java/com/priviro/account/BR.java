/*
 * Binding variable ids: 0 stands for all variables and 1 for onClickEvent.
 */
package com.priviro.account;

public class BR {
  public static final int _all = 0;

  public static final int onClickEvent = 1;
}
