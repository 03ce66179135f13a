// Stand-in for the SDK's payment type enum: the stored text of each payment type.
package com.ixravel.solosdk.api.models.objects;

public enum PaymentType {
    NONE("none"), CASH("cash"), CARD("card"), CARD_ON_DELIVERY("card_on_delivery"), CARD_ON_PICKUP("card_on_pickup"),
    LOYALTY("loyalty");

    private final String value;

    PaymentType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
