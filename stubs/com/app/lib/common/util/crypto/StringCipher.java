// Stand-in for the maker's string cipher, which can't be had: it decodes nothing and
// hands its first argument back as given, so the hidden strings stay hidden.
package com.app.lib.common.util.crypto;

public final class StringCipher {

    private StringCipher() {
    }

    public static String decode(String text, String key) {
        return text;
    }
}
