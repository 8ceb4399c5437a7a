/*
 * Integer IDs of data-binding variables; the mapper's name table uses the same numbers, so each
 * value must stay unique.
 */
package com.rennenex.translator.core;

public class BR {
  public static final int _all = 0;

  public static final int detail1 = 2;

  public static final int detail2 = 3;

  public static final int detail3 = 6;

  public static final int option = 8;

  public static final int optionMonth = 5;

  public static final int optionWeek = 4;

  public static final int optionYear = 1;

  public static final int optionYearTrial = 7;
}
