/*
 * Checked exception carrying only a message, with no other fields.
 */
package br.com.fendelin.shared.exception;

public class UnknownSupportTypeException extends Exception {

    public UnknownSupportTypeException(String msg) {
        super(msg);
    }
}
