// Stand-in for the SDK's order type enum: the stored numbers 0 to 4.
package com.ixravel.solosdk.api.models.objects;

public enum OrderType {
    NONE(0), PICKUP(1), DINE_IN(2), DELIVERY(3), CURBSIDE(4);

    private final int value;

    OrderType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
