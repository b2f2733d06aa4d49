package com.selnolia.control.phone.online.utils;

import java.util.Locale;

/**
 * An ISO 3166-1 alpha-2 country code with its English name, as radio directories list countries.
 */
public class CountryCode {

    private final String code;
    private final String name;

    private CountryCode(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * The country for a two-letter code in either case ("de" or "DE"); null for anything that is
     * not a known code.
     */
    public static CountryCode getByCode(String code) {
        if (code == null || code.length() != 2) {
            return null;
        }
        String upper = code.toUpperCase(Locale.ROOT);
        for (String iso : Locale.getISOCountries()) {
            if (iso.equals(upper)) {
                return new CountryCode(iso, new Locale("", iso).getDisplayCountry(Locale.ENGLISH));
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
