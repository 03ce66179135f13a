// Stand-in for the SDK's campaign model: a plain Gson class with a name and an optional promotion.
package com.ixravel.solosdk.api.models.objects;

public class Campaign {
    private String id;
    private Attributes attributes = new Attributes();
    private Promotion promotion;

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public Promotion getPromotion() {
        return promotion;
    }

    public static class Attributes {
        private String name;

        public String getName() {
            return name;
        }
    }
}
