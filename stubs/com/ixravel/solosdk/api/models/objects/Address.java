// Stand-in for the SDK's address model: a plain Gson class with the street line the cart shows.
package com.ixravel.solosdk.api.models.objects;

public class Address {
    private Attributes attributes = new Attributes();

    public Attributes getAttributes() {
        return attributes;
    }

    public static class Attributes {
        private String line1;

        public String getLine1() {
            return line1;
        }
    }
}
