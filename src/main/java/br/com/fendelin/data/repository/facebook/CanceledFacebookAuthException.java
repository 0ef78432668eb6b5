/*
 * Checked error for a cancelled Facebook login; the constructor argument becomes the message.
 */
package br.com.fendelin.data.repository.facebook;

public class CanceledFacebookAuthException extends Exception {

    public CanceledFacebookAuthException(String itemName) {
        super(itemName);
    }
}
