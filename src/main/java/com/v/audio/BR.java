/*
 * Defines the single binding variable id constant _all with value 0.
 */
package com.v.audio;

public class BR {
  public static final int _all = 0;
}
