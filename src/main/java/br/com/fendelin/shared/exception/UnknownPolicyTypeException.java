/*
 * Checked exception carrying only a message, with no extra state.
 */
package br.com.fendelin.shared.exception;

public class UnknownPolicyTypeException extends Exception {

    public UnknownPolicyTypeException(String msg) {
        super(msg);
    }
}
