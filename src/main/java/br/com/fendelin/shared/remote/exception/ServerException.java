package br.com.fendelin.shared.remote.exception;

/**
 * <p>
 * {@link RuntimeException} for server errors returned by the API, with the HTTP status.
 *
 */

public class ServerException extends RuntimeException {
    /**
     * HTTP status as passed in. No range is checked here.
     */
    private final int httpStatus;

    public ServerException(String message, int httpStatus) {
        super(message);
        this.httpStatus = httpStatus;
    }

    public int getHttpStatus(){
        return httpStatus;
    }
}
