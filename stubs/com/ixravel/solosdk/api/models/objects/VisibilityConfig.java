// Stand-in for the SDK's visibility setting of a modifier group: "hidden" hides the group.
package com.ixravel.solosdk.api.models.objects;

public class VisibilityConfig {
    private String initialValue;

    public String getInitialValue() {
        return initialValue;
    }
}
