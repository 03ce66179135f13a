// Stand-in for androidx.navigation.ActionOnlyNavDirections: directions made of an action id and no arguments.
package androidx.navigation;

import android.os.Bundle;

public class ActionOnlyNavDirections implements NavDirections {
    private final int actionId;

    public ActionOnlyNavDirections(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public Bundle getArguments() {
        return new Bundle();
    }
}
