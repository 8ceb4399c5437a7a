/*
 * Holds the translated text that Translator hands its listener on success.
 */
package com.zenvafen.helper.translate;

/**
 * The result of a translation.
 */
public class Translation {
    private final String toText;

    public Translation(String toText) {
        this.toText = toText;
    }

    public String getToText() {
        return toText;
    }
}
