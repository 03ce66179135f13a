// Stand-in for the SDK's curbside car model: a plain Gson class with public fields, as the cart reads them.
package com.ixravel.solosdk.api.models.objects.curbside;

public class CustomerCar {
    public Attributes attributes = new Attributes();

    public static class Attributes {
        public String plateNumber;
        public String carMakerId;
        public String carMakerImageUri;
        public String carMakerName;
        public String color = "#000000";
    }
}
