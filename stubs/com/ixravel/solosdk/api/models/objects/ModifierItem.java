// Stand-in for the SDK's modifier model (sizes, drinks, fries and group options): a plain Gson class.
package com.ixravel.solosdk.api.models.objects;

import java.util.ArrayList;
import java.util.List;

public class ModifierItem {
    private String id;
    private Attributes attributes = new Attributes();
    /** Stores where this modifier is not offered. */
    private List<String> locationIds = new ArrayList<>();

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public List<String> getLocationIds() {
        return locationIds;
    }

    public static class Attributes {
        private boolean selected;
        private int quantity = 1;
        private double price;
        private Translated translatedName = new Translated();

        public boolean isSelected() {
            return selected;
        }

        public int getQuantity() {
            return quantity;
        }

        public double getPrice() {
            return price;
        }

        public Translated getTranslatedName() {
            return translatedName;
        }
    }
}
