/*
 * Holds the current customer in one process-wide object. isLoggedIn is only a null check, so any
 * stored customer counts as signed in.
 */
package app.cache;

import com.ixravel.solosdk.api.models.objects.Customer;

/**
 * The signed-in customer (a guest too); null when signed out. INSTANCE and instance are one object.
 */
public final class CustomerSession {
    public static final CustomerSession INSTANCE = new CustomerSession();
    public static final CustomerSession instance = INSTANCE;
    private Customer customer;

    private CustomerSession() {
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public boolean isLoggedIn() {
        return customer != null;
    }
}
