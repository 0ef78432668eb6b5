package br.com.fendelin.shared.remote.exception;

/**
 * <p>
 * Listener to implement handle exceptions thrown by remote calls.
 *
 */
public interface OnResponseError {
    // server error
    void onServerException(ServerException ex, TryAgain tryAgain);

    // unauthorized (401) error
    void onUnauthorizedException(UnauthorizedException ex);

    // client error
    void onClientException(ClientException ex, TryAgain tryAgain);

    // error when cant convert the response
    void onConversionException(ConversionException ex, TryAgain tryAgain);

    // network error
    void onNetworkException(NetworkException ex, TryAgain tryAgain);

    // error when unknown error
    void onGenericException(Throwable ex, TryAgain tryAgain);

    /**
     * interface used to make the call again
     */
    interface TryAgain {
        /**
         * call again the method that make the request
         */
        void tryAgain();
    }
}
