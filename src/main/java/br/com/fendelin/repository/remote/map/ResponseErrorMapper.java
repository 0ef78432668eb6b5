/*
 * Translates failures from Retrofit calls into the app's exception types: transport IOExceptions
 * become NetworkException, HTTP 4xx responses become UnauthorizedException or ClientException
 * carrying the parsed ErrorVO, and codes of 500 and above become ServerException. Anything else is
 * returned unchanged.
 */
package br.com.fendelin.repository.remote.map;

import br.com.fendelin.shared.model.ErrorVO;
import br.com.fendelin.shared.remote.exception.ClientException;
import br.com.fendelin.shared.remote.exception.ConversionException;
import br.com.fendelin.shared.remote.exception.NetworkException;
import br.com.fendelin.shared.remote.exception.ServerException;
import br.com.fendelin.shared.remote.exception.UnauthorizedException;

import com.google.gson.Gson;

import java.io.IOException;

import retrofit2.HttpException;

public class ResponseErrorMapper {

    private Gson gson;

    public ResponseErrorMapper(Gson gson) {
        this.gson = gson;
    }

    public Throwable mapError(Throwable throwable) {
        if (throwable instanceof IOException) {
            return new NetworkException(throwable);
        }

        if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            int code = exception.code();

            if (code >= 400 && code < 500) {
                ErrorVO errorVO;

                try {
                    // Any failure reading or parsing the error body, including a missing body,
                    // yields ConversionException with the code, even for a 401.
                    errorVO = this.gson.fromJson(exception.response().errorBody().charStream(), ErrorVO.class);
                } catch (Exception e) {
                    return new ConversionException("Could not parse error response", code);
                }

                // For example, 401 becomes UnauthorizedException, while 404 or 422 become
                // ClientException with their code.
                if (code == 401) {
                    return new UnauthorizedException("Unauthorized exception", errorVO);
                } else {
                    return new ClientException("Client Exception", code, errorVO);
                }
            }

            if (code >= 500) {
                return new ServerException("Server Exception", code);
            }
        }

        // Reached for errors that are neither IO nor HTTP, and for HTTP codes below 400, which
        // pass through as they are.
        return throwable;
    }
}
