// Stand-in for the SDK's menu category model: a plain Gson class.
package com.ixravel.solosdk.api.models.objects;

public class MenuCategory {
    private String name;

    public String getName() {
        return name;
    }
}
