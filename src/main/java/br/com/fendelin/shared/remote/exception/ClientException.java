package br.com.fendelin.shared.remote.exception;

import br.com.fendelin.shared.model.ErrorVO;

/**
 * <p>
 * {@link RuntimeException} for client errors returned by the API, with the HTTP status and error body.
 *
 */
public class ClientException extends RuntimeException {
    /**
     * Holds the status as passed in. UnauthorizedException always passes 401.
     */
    private final int httpStatus;
    /**
     * Stored as given, with no null check.
     */
    private final ErrorVO errorVO;

    public ClientException(String message, int httpStatus, ErrorVO errorVO) {
        super(message);
        this.httpStatus = httpStatus;
        this.errorVO = errorVO;
    }

    public ErrorVO getErrorVO() {
        return errorVO;
    }

    public int getHttpStatus() {
        return httpStatus;
    }
}
