// Stand-in for Facebook's LoginManager under its other name: the same single instance.
package login;

import com.facebook.login.LoginManager;

public class SocialLoginManager extends LoginManager {
    public static SocialLoginManager getInstance() {
        return (SocialLoginManager) LoginManager.getInstance();
    }
}
