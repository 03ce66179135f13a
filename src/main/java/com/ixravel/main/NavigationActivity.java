package com.ixravel.main;

import com.ixravel.base.BaseActivity;

/**
 * A host screen for pages outside MainActivity's navigation, such as the cart opened on its own.
 */
public class NavigationActivity extends BaseActivity {
    /** The destination the host shows, as MainActivity's selectedNavId. */
    public int selectedNavId = -1;
}
