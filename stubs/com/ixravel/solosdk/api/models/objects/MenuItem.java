// Stand-in for the SDK's menu item model, which is also the cart line: a plain Gson class with the customer's choices.
package com.ixravel.solosdk.api.models.objects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuItem {
    private String id;
    private Attributes attributes = new Attributes();
    /** Size options; the selected size's position picks the combo entry. */
    private ModifierGroup sizes = new ModifierGroup();
    private ModifierGroup drinks = new ModifierGroup();
    private ModifierGroup fries = new ModifierGroup();
    private List<ModifierGroup> modifierGroups = new ArrayList<>();
    private List<ModifierItem> modifierItems = new ArrayList<>();
    private List<Ingredient> ingredients = new ArrayList<>();
    public boolean isCombo;
    public boolean isSandwichOnly;
    /** One entry per size. */
    public List<Combo> combo = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getName(String language) {
        String name = attributes.translatedName.getValue(language);
        return name != null ? name : attributes.name;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public ModifierGroup getSizes() {
        return sizes;
    }

    public ModifierGroup getDrinks() {
        return drinks;
    }

    public ModifierGroup getFries() {
        return fries;
    }

    public List<ModifierGroup> getModifierGroups() {
        return modifierGroups;
    }

    public List<ModifierItem> getModifierItems() {
        return modifierItems;
    }

    public List<Ingredient> getIngredients() {
        return ingredients;
    }

    public static class Combo {
        public List<MenuItemComponents> components = new ArrayList<>();
    }

    public static class Attributes {
        private String name;
        private Translated translatedName = new Translated();
        private String image;
        private double price;
        /** Prices that differ from price, by store id. */
        private Map<String, Double> locationPrices = new HashMap<>();
        private int quantity = 1;
        private String notes = "";
        private boolean upsell;
        private int upsellQuantity;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public double getPrice() {
            return price;
        }

        /** The store's own price when it has one, else the base price; a null store gives the base price. */
        public double getPrice(String storeId) {
            Double storePrice = storeId != null ? locationPrices.get(storeId) : null;
            return storePrice != null ? storePrice : price;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public boolean isUpsell() {
            return upsell;
        }

        public void setUpsell(boolean upsell) {
            this.upsell = upsell;
        }

        public int getUpsellQuantity() {
            return upsellQuantity;
        }

        public void setUpsellQuantity(int upsellQuantity) {
            this.upsellQuantity = upsellQuantity;
        }
    }
}
