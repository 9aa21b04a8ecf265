/*
 * Gives each bindable variable name a fixed integer id. The mapper's InnerBrLookup lists the same
 * names in the same order, so each id equals its index there.
 */
package com.elvezo.elvezo;

public class BR {
  public static final int _all = 0;

  public static final int coin = 1;

  public static final int coinListViewModel = 2;

  public static final int coinTestViewModel = 3;

  public static final int enterEmailViewModel = 4;

  public static final int iapViewModel = 5;

  public static final int itemClickListener = 6;

  public static final int locked = 7;

  public static final int loginViewModel = 8;

  public static final int viewModel = 9;

  public static final int viewModelBind = 10;
}
