// Stand-in for the SDK's store (branch) model: a plain Gson class with the store's id and name.
package com.ixravel.solosdk.api.models.objects;

public class Store {
    private String id;
    private Attributes attributes = new Attributes();

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public static class Attributes {
        private String name;

        public String getName() {
            return name;
        }
    }
}
