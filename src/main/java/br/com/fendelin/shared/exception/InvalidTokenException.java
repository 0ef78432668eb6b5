/*
 * Checked exception that carries only a message, declared non-null.
 */
package br.com.fendelin.shared.exception;

import android.support.annotation.NonNull;

public class InvalidTokenException extends Exception {

    public InvalidTokenException(@NonNull String message) {
        super(message);
    }
}
