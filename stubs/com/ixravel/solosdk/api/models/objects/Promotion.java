// Stand-in for the SDK's promotion model: a plain Gson class whose type says what the promotion gives ("item", ...).
package com.ixravel.solosdk.api.models.objects;

public class Promotion {
    private Attributes attributes = new Attributes();

    public Attributes getAttributes() {
        return attributes;
    }

    public static class Attributes {
        private String type;
        /** The percentage or amount off, for those types. */
        private double value;
        /** The item an "item" promotion gives. */
        private MenuItem menuItem;

        public String getType() {
            return type;
        }

        public double getValue() {
            return value;
        }

        public MenuItem getMenuItem() {
            return menuItem;
        }
    }
}
