// Stand-in for the SDK's customer model: a plain Gson class with the account type ("full", "guest", ...) and names.
package com.ixravel.solosdk.api.models.objects;

public class Customer {
    private String id;
    private Attributes attributes = new Attributes();

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public static class Attributes {
        private String accountType;
        private String firstName;
        private String lastName;

        public String getAccountType() {
            return accountType;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }
    }
}
