// Stand-in for the SDK's order rating model: a plain Gson class with the rated aspect's name.
package com.ixravel.solosdk.api.models.objects;

public class Rating {
    private String id;
    private Translated name = new Translated();

    public String getId() {
        return id;
    }

    public Translated getName() {
        return name;
    }
}
