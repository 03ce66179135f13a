package com.ixravel.auth.views;

import android.app.Activity;

/**
 * The sign-in screen, opened with the extra "from_delete" after an account is deleted.
 */
public class AuthActivity extends Activity {
}
