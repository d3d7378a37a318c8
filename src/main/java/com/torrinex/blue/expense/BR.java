package com.torrinex.blue.expense;

/**
 * Ids of the variables declared in the data-binding layouts, in name order after _all, which stands
 * for every variable at once.
 */
public class BR {
    public static final int _all = 0;

    public static final int appBarViewModel = 1;

    public static final int menuViewModel = 2;

    public static final int statusObserver = 3;

    public static final int viewModel = 4;
}
