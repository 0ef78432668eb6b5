package br.com.fendelin.shared.remote.exception;

/**
 * <p>
 * {@link RuntimeException} for a response that can't be converted, with the HTTP status.
 *
 */
public class ConversionException extends RuntimeException {
    /**
     * HTTP status of the response whose body could not be converted.
     */
    private final int httpStatus;

    public ConversionException(String message, int httpStatus) {
        super(message);
        this.httpStatus = httpStatus;
    }


    public int getHttpStatus(){
        return httpStatus;
    }

}
