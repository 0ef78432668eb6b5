/*
 * Recognizes specific API error responses by pairing an expected HTTP status with an error code
 * from the body.
 */
package br.com.fendelin.shared.model;

import br.com.fendelin.shared.remote.exception.ClientException;
import br.com.fendelin.shared.remote.exception.UnauthorizedException;

import java.io.Serializable;
import java.net.HttpURLConnection;

public enum ErrorType implements Serializable {

    INVALID_GRANT("invalid_grant");

    private final int expectedStatus;
    private final String errorCode;

    ErrorType(String errorCode) {
        // Every constant gets HTTP 401 here; only the code string differs.
        this.expectedStatus = HttpURLConnection.HTTP_UNAUTHORIZED;
        this.errorCode = errorCode;
    }

    /**
     * True only when the status matches and the body's error equals the code exactly; e.g. 401
     * with invalid_grant matches, 400 with invalid_grant does not.
     */
    public final boolean match(int httpStatus, ErrorVO errorVO) {
        return expectedStatus == httpStatus &&
                errorVO != null &&
                errorVO.getError() != null &&
                errorVO.getError().equals(errorCode);
    }

    /**
     * A null exception gives false instead of throwing.
     */
    public final boolean match(ClientException e) {
        return e != null && match(e.getHttpStatus(), e.getErrorVO());
    }

    public final boolean match(UnauthorizedException e) {
        return e != null && match(e.getHttpStatus(), e.getErrorVO());
    }
}
