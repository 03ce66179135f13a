// Stand-in for the SDK's combo component model: a plain Gson class holding the component's items.
package com.ixravel.solosdk.api.models.objects;

import java.util.ArrayList;
import java.util.List;

public class MenuItemComponents {
    public List<ComponentModifierItem> items = new ArrayList<>();
}
