// Stand-in for the SDK's ingredient model: a plain Gson class; an unselected ingredient is one the customer removed.
package com.ixravel.solosdk.api.models.objects;

public class Ingredient {
    private String id;
    private Attributes attributes = new Attributes();

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public static class Attributes {
        private boolean selected = true;

        public boolean isSelected() {
            return selected;
        }
    }
}
