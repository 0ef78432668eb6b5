/*
 * Checked error with a fixed message, signalling that Google Play Services is unavailable.
 */
package br.com.fendelin.data.repository.device;

public class GooglePlayServicesUnavailableException extends Exception {

    public GooglePlayServicesUnavailableException(){
        super("Google Play Services unavailable.");
    }
}
