package com.zenvafen.helper.utils;

public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Upper-cases the first character and leaves the rest: "arabic" gives "Arabic". Null and ""
     * come back unchanged.
     */
    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }
}
