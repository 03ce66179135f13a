// Stand-in for the SDK's modifier group model: a plain Gson class with its items and visibility.
package com.ixravel.solosdk.api.models.objects;

import java.util.ArrayList;
import java.util.List;

public class ModifierGroup {
    private Attributes attributes = new Attributes();
    private List<ModifierItem> modifierItems = new ArrayList<>();
    /** Stores where this group is not offered. */
    private List<String> locationIds = new ArrayList<>();

    public Attributes getAttributes() {
        return attributes;
    }

    public List<ModifierItem> getModifierItems() {
        return modifierItems;
    }

    public List<String> getLocationIds() {
        return locationIds;
    }

    public static class Attributes {
        private VisibilityConfig visibilityConfig;

        public VisibilityConfig getVisibilityConfig() {
            return visibilityConfig;
        }
    }
}
