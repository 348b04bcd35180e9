/*
 * Appends a value and one closing character, then returns the whole built text.
 */
package shared;

/**
 * Closes a generated toString body.
 */
public final class Strings {
    public static String finish(StringBuilder sb, String value, char tail) {
        return sb.append(value).append(tail).toString();
    }
}
