/*
 * Unchecked exception for a failed network call; its constructors mirror RuntimeException's, with
 * optional message and cause.
 */
package br.com.fendelin.shared.remote.exception;

/**
 * <p>
 * {@link RuntimeException} for network failures.
 *
 */
public class NetworkException extends RuntimeException {
    public NetworkException() {
    }

    public NetworkException(String message) {
        super(message);
    }

    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }

    public NetworkException(Throwable cause) {
        super(cause);
    }

}
