package com.ixravel.account.views;

import android.app.Activity;

/**
 * The profile screen; c_2 case 15 is its sign-out step after the account is deleted.
 */
public class EditProfileActivity extends Activity {
}
