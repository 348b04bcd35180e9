/*
 * Outcome values delivered through onError; failed queries and ErrorStateJob send ERROR.
 */
package app.billing;

public enum BillingState {
    CANCELED,
    ERROR,
    ALREADY_PURCHASED;

}
