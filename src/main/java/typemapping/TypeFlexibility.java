/*
 * Enumeration of three type flexibility cases, in declaration order.
 */
package typemapping;

public enum TypeFlexibility {
    FLEXIBLE_LOWER,
    FLEXIBLE_UPPER,
    INFLEXIBLE
}
