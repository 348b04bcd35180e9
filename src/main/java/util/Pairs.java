/*
 * Swaps its arguments into a Pair: of(5, "count") gives Pair("count", 5).
 */
package util;

import kotlin.Pair;

/**
 * Bundle entries for the analytics tracker: the value comes first and the parameter name second.
 */
public final class Pairs {
    public static Pair<String, Object> of(Object value, String name) {
        return new Pair<>(name, value);
    }
}
