/*
 * Dispatches a remote-call error to one listener callback chosen by its exception type, passing
 * the retry hook to every callback except the unauthorized one.
 */
package br.com.fendelin.shared.remote.exception;

/**
 * <p>
 * This class forwards each exception to the
 * matching method of the {@link OnResponseError} listener.
 *
 */
public class ResponseErrorForwarder {
    private OnResponseError listener;

    public ResponseErrorForwarder(OnResponseError listener) {
        this.listener = listener;
    }

    public void handleException(Throwable error, OnResponseError.TryAgain tryAgain) {
        if (error instanceof NetworkException) {
            listener.onNetworkException((NetworkException) error, tryAgain);
        } else if (error instanceof UnauthorizedException) {
            listener.onUnauthorizedException((UnauthorizedException) error);
        } else if (error instanceof ConversionException) {
            listener.onConversionException((ConversionException) error, tryAgain);
        } else if (error instanceof ServerException) {
            listener.onServerException((ServerException) error, tryAgain);
        } else if (error instanceof ClientException) {
            listener.onClientException((ClientException) error, tryAgain);
        } else{
            // Any other Throwable ends here, including null, since instanceof is false for null.
            listener.onGenericException(error, tryAgain);
        }
    }

}
