// Stand-in for the SDK's application configuration model: a plain Gson class with the home design, menu-only flag and payment types.
package com.ixravel.solosdk.api.models.objects;

import java.util.ArrayList;
import java.util.List;

public class Application {
    private Attributes attributes = new Attributes();

    public Attributes getAttributes() {
        return attributes;
    }

    public static class Attributes {
        private String homeScreenDesign;
        private boolean menuOnly;
        private List<PaymentType> deliverPaymentTypes = new ArrayList<>();
        private List<PaymentType> pickupPaymentTypes = new ArrayList<>();

        public String getHomeScreenDesign() {
            return homeScreenDesign;
        }

        public boolean getMenuOnly() {
            return menuOnly;
        }

        public List<PaymentType> getDeliverPaymentTypes() {
            return deliverPaymentTypes;
        }

        public List<PaymentType> getPickupPaymentTypes() {
            return pickupPaymentTypes;
        }
    }
}
