// Stand-in for the SDK's combo component item: a plain Gson class with public fields, as its callers read them.
package com.ixravel.solosdk.api.models.objects;

import java.util.ArrayList;
import java.util.List;

public class ComponentModifierItem {
    public String id;
    public boolean selected;
    public Translated name = new Translated();
    public List<ModifierGroup> modifierGroups = new ArrayList<>();
}
