/*
 * Base for the app's navigation directions. The id goes to ActionOnlyNavDirections, and
 * getArguments returns the one bundle that subclass constructors fill.
 */
package navigation;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;

/**
 * Directions to an action or destination id with the arguments the subclass puts in.
 */
public class Directions extends ActionOnlyNavDirections {
    /**
     * Created empty with each instance and never replaced, so getArguments always returns this
     * same bundle.
     */
    protected final Bundle arguments = new Bundle();

    public Directions(int actionId) {
        super(actionId);
    }

    @Override
    public Bundle getArguments() {
        return arguments;
    }
}
