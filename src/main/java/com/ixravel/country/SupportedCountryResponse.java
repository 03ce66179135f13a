/*
 * The list sits in a public field named to match the JSON key; it is null until filled.
 */
package com.ixravel.country;

import java.util.List;

/**
 * Top level of the supported-country JSON: {"data": [...]}.
 */
public class SupportedCountryResponse {
    public List<SupportedCountry> data;
}
