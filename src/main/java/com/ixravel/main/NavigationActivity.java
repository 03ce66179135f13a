package com.ixravel.main;

import com.ixravel.base.BaseActivity;

/**
 * A host screen other than MainActivity that the cart checks for; on it, the cart records itself
 * as the shown destination.
 */
public class NavigationActivity extends BaseActivity {
    /** The destination the host shows, as MainActivity's selectedNavId. */
    public int selectedNavId = -1;
}
