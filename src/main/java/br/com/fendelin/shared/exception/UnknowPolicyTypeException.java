package br.com.fendelin.shared.exception;

/**
 * Checked exception with a free-form message. Callers must catch or declare it.
 */
public class UnknowPolicyTypeException extends Exception {

    public UnknowPolicyTypeException(String msg) {
        super(msg);
    }
}
