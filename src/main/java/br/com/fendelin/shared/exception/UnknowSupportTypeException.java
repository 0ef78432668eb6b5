package br.com.fendelin.shared.exception;

/**
 * Checked exception with a free-form message. Callers must catch or declare it.
 */
public class UnknowSupportTypeException extends Exception {

    public UnknowSupportTypeException(String msg) {
        super(msg);
    }
}
