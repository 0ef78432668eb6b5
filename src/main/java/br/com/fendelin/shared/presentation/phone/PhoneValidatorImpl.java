/*
 * Each check compiles its pattern and requires a full match; \A and \z bind the whole input, so no
 * extra text is accepted.
 */
package br.com.fendelin.shared.presentation.phone;

import android.support.annotation.NonNull;

import java.util.regex.Pattern;

/**
 * Accept brazilian formatted phones only
 */
public class PhoneValidatorImpl implements PhoneValidator {

    /**
     * Accepts e.g. "(11) 98765-4321" or "(11) 9876-5432"; exactly one whitespace character must
     * follow the closing parenthesis.
     */
    private static final String REGEX_PHONE = "\\A\\(\\d{2}\\)\\s\\d{4,5}-\\d{4}\\z";
    private static final String REGEX_VALID_LOCAL_PHONE = "\\A\\d{4,5}-\\d{4}\\z";
    private static final String REGEX_VALID_DDD = "\\A\\d{2}\\z";

    @Override
    public boolean isValidPhone(@NonNull String number) {
        return Pattern.compile(REGEX_PHONE).matcher(number).matches();
    }

    @Override
    public boolean isValidLocalPhone(@NonNull String number) {

        return Pattern.compile(REGEX_VALID_LOCAL_PHONE).matcher(number).matches();
    }

    @Override
    public boolean isValidDDD(@NonNull String number) {
        return Pattern.compile(REGEX_VALID_DDD).matcher(number).matches();
    }
}
