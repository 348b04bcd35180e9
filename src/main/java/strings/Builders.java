/*
 * addHash folds one nullable string into a running hash, and finish appends an int and a tail to
 * the builder and returns the text.
 */
package strings;

/**
 * Helpers that the generated equals/hashCode/toString bodies of the event classes share.
 */
public final class Builders {
    public static int addHash(int hash, int multiplier, String value) {
        // A null value adds 0; e.g. addHash(1, 31, "a") gives (1 + 97) * 31 = 3038.
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static String finish(StringBuilder sb, int value, String tail) {
        return sb.append(value).append(tail).toString();
    }
}
