// Stand-in for the SDK's saved payment card model: a plain Gson class.
package com.ixravel.solosdk.api.models.objects;

public class CustomerCard {
}
