package navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

/**
 * Directions to an action or destination id with the arguments the subclass puts in.
 */
public class Directions implements NavDirections {
    private final int actionId;
    protected final Bundle arguments = new Bundle();

    public Directions(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public Bundle getArguments() {
        return arguments;
    }
}
