package com.bratetor.ui.view;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a pattern into the string stored as the lock and back: one digit 0-8 per dot, in drawing
 * order (row * 3 + column), e.g. the top row left to right is "012".
 */
public final class PatternCodec {

    private PatternCodec() {
    }

    public static String encode(List<Item> pattern) {
        StringBuilder sb = new StringBuilder();
        if (pattern != null) {
            for (Item item : pattern) {
                sb.append((char) ('0' + item.getIndex()));
            }
        }
        return sb.toString();
    }

    /**
     * Characters other than 0-8 are skipped; null gives an empty pattern.
     */
    public static List<Item> decode(String text) {
        List<Item> pattern = new ArrayList<Item>();
        if (text == null) {
            return pattern;
        }
        for (int i = 0; i < text.length(); i++) {
            int index = text.charAt(i) - '0';
            if (index >= 0 && index <= 8) {
                pattern.add(Item.of(index / 3, index % 3));
            }
        }
        return pattern;
    }
}
