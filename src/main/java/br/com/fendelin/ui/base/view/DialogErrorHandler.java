/*
 * Turns request failures into AlertDialogs shown on a given activity. Each OnResponseError
 * callback picks a title and message, then handleError builds a dialog with Cancel and, only when
 * a TryAgain is given, a retry button that calls it. Network failures get their own strings.
 * Client, server, conversion and generic failures share the base title and a message that
 * subclasses can change through getDefaultMessageForRequestNotCompleted.
 */
package br.com.fendelin.ui.base.view;

import android.app.Activity;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;

import br.com.fendelin.R;
import br.com.fendelin.shared.remote.exception.ClientException;
import br.com.fendelin.shared.remote.exception.ConversionException;
import br.com.fendelin.shared.remote.exception.NetworkException;
import br.com.fendelin.shared.remote.exception.OnResponseError;
import br.com.fendelin.shared.remote.exception.ServerException;
import br.com.fendelin.shared.remote.exception.UnauthorizedException;

public class DialogErrorHandler implements OnResponseError {

    /**
     * Context for every dialog builder; it must still be able to show a dialog when an error
     * arrives.
     */
    protected Activity activity;

    public DialogErrorHandler(Activity activity) {
        this.activity = activity;
    }

    public AlertDialog.Builder newDialog(@StringRes int message) {
        return new AlertDialog.Builder(activity).setMessage(message);
    }

    public AlertDialog.Builder newDialog(@StringRes int title, @StringRes int message) {
        // Builds on the message-only overload, then adds the title.
        return newDialog(message).setTitle(title);
    }

    public void handleError(@StringRes int title, @StringRes int message, final TryAgain tryAgain) {
        final AlertDialog.Builder dialog = newDialog(title, message)
                .setNegativeButton(R.string.cancel, (d, w) -> d.dismiss());

        // With a null tryAgain the dialog offers only Cancel.
        if (tryAgain != null) {
            dialog.setPositiveButton(R.string.try_again, (d, w) -> tryAgain.tryAgain());
        }

        dialog.show();
    }

    @Override
    public void onNetworkException(NetworkException e, final TryAgain tryAgain) {
        handleError(R.string.no_network_title, R.string.no_network_message, tryAgain);
    }

    @Override
    public void onClientException(ClientException e, final TryAgain tryAgain) {
        handleError(R.string.base_error_title, getDefaultMessageForRequestNotCompleted(), tryAgain);
    }

    @Override
    public void onServerException(ServerException e, final TryAgain tryAgain) {
        handleError(R.string.base_error_title, getDefaultMessageForRequestNotCompleted(), tryAgain);
    }

    @Override
    public void onUnauthorizedException(UnauthorizedException e) {
        // Reuses the client path but passes null, so no retry button is offered for an
        // unauthorized response.
        onClientException(e, null);
    }

    @Override
    public void onConversionException(ConversionException e, final TryAgain tryAgain) {
        handleError(R.string.base_error_title, getDefaultMessageForRequestNotCompleted(), tryAgain);
    }

    @Override
    public void onGenericException(Throwable error, TryAgain tryAgain) {
        handleError(R.string.base_error_title, getDefaultMessageForRequestNotCompleted(), tryAgain);
    }

    /**
     * Override point for the message shared by the non-network error callbacks.
     */
    @StringRes
    protected int getDefaultMessageForRequestNotCompleted() {
        return R.string.could_not_complete_request;
    }
}
