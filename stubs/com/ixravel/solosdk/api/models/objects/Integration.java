// Stand-in for the SDK's integration settings model: a plain Gson class.
package com.ixravel.solosdk.api.models.objects;

public class Integration {
}
