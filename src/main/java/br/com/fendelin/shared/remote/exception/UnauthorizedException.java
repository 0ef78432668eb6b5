package br.com.fendelin.shared.remote.exception;

import br.com.fendelin.shared.model.ErrorVO;

/**
 * <p>
 * {@link RuntimeException} thrown when the API return error 401 HTTP STATUS CODE.
 *
 */
public class UnauthorizedException extends ClientException {
    public UnauthorizedException(String message, ErrorVO errorVO) {
        // The status is fixed, so getHttpStatus() always returns 401.
        super(message, 401, errorVO);
    }


}
