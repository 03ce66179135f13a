// Stand-in for the Google sign-in client under its other name: the same GoogleSignInClient.
package signin;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class SignInClient extends GoogleSignInClient {
    public SignInClient(Context context, GoogleSignInOptions options) {
        super(context, options);
    }
}
