/*
 * Checks text against a masked phone, a masked local number and a two-digit area code.
 */
package br.com.fendelin.shared.presentation.phone;

import android.support.annotation.NonNull;

/**
 * Brazilian phone validator.
 */
public interface PhoneValidator {

    public boolean isValidPhone(@NonNull String text);

    public boolean isValidLocalPhone(@NonNull String text);

    public boolean isValidDDD(@NonNull String text);

}
