/*
 * Validates text fields for e-mail, password and password confirmation. Each constant's getError
 * returns null for an acceptable value, or a FieldError holding a message string resource. isValid
 * reads the text of a TextInputLayout's EditText, runs getError and, when showFeedback is true,
 * shows the message or clears it with an empty string. Only CONFIRM_PASSWORD implements the
 * four-argument isValid that compares with a second value; EMAIL and PASSWORD throw
 * UnsupportedOperationException there.
 */
package br.com.fendelin.ui.util;

import android.support.annotation.StringRes;
import android.support.design.widget.TextInputLayout;
import android.util.Patterns;
import android.widget.EditText;

import br.com.fendelin.R;

public enum FieldValidator {

    EMAIL {

        @Override
        public FieldError getError(String fieldValue, boolean mandatory) {
            FieldError fieldError = null;

            // An empty optional field passes without checks: "" with mandatory false gives null,
            // while "a@" gives validation_email_invalid.
            boolean needsToValidateEmail = mandatory || (fieldValue != null && !fieldValue.isEmpty());
            if (needsToValidateEmail) {
                if (mandatory && (fieldValue == null || fieldValue.isEmpty())) {
                    fieldError = new FieldError(R.string.validation_email_mandatory);
                } else if (!Patterns.EMAIL_ADDRESS.matcher(fieldValue).matches()) {
                    fieldError = new FieldError(R.string.validation_email_invalid);
                }
            }

            return fieldError;
        }

    },

    CONFIRM_PASSWORD {

        @Override
        public FieldError getError(String fieldValue, boolean mandatory) {
            return validateLength(fieldValue, mandatory, minPasswordLength,
                    R.string.validation_password_confirmation_mandatory,
                    R.string.validation_password_confirmation_invalid_length
            );
        }

        @Override
        public boolean isValid(TextInputLayout textInputLayout, boolean validateEmpty, boolean showFeedback,
                               String fieldValueCompare) {
            EditText editText = textInputLayout.getEditText();
            // The length rule runs first; the comparison below happens only when it passes.
            FieldError fieldError = getError(editText, validateEmpty);
            boolean hasMainEditText = editText != null;
            // 0 means no drawable, so an icon left from an earlier call is removed.
            int iconRes = 0;

            if (showFeedback) {
                if (fieldError == null) {
                    // Only compare against the other value when there is one
                    if (fieldValueCompare != null && !fieldValueCompare.isEmpty()) {
                        // Example: with showFeedback true, "password1" against "password2" passes
                        // the 8-character rule but differs, so the mismatch error and error icon
                        // are set; an equal pair shows the success icon.
                        if (!hasMainEditText || editText.getText().toString().equals(fieldValueCompare)) {
                            iconRes = hasMainEditText ? R.drawable.ic_check_success : 0;
                        } else {
                            fieldError = new FieldError(R.string.validation_password_confirmation_invalid);
                            iconRes = R.drawable.ic_check_error;
                        }
                    }
                } else {
                    iconRes = R.drawable.ic_check_error;
                }

                if (hasMainEditText) {
                    editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0);
                }
                textInputLayout.setError(
                        fieldError != null ?
                                textInputLayout.getResources().getString(fieldError.getMessageRes()) :
                                "");
            }

            // When showFeedback is false the comparison above never ran, so it is repeated here.
            // With a null or empty compare value, only the length rule decides.
            return fieldError == null && (showFeedback || fieldValueCompare == null || fieldValueCompare.isEmpty()
                    || !hasMainEditText || editText.getText().toString().equals(fieldValueCompare));
        }

    },

    PASSWORD {

        @Override
        public FieldError getError(String fieldValue, boolean mandatory) {
            return validateLength(fieldValue, mandatory, minPasswordLength,
                    R.string.validation_password_mandatory,
                    R.string.validation_password_invalid_length
            );
        }

    };

    /**
     * Shared minimum for both password constants. It is a mutable package-visible static, so a
     * change affects every later validation.
     */
    static int minPasswordLength = 8;

    static FieldError validateLength(String fieldValue, boolean mandatory, int minLengthValue,
                                     @StringRes int nullOrEmptyMessageRes, @StringRes int invalidLengthMessageRes) {
        FieldError fieldError = null;

        // Examples with the minimum of 8: "" optional gives null, "" mandatory gives the empty
        // message, "abc" gives the length message, "abcdefgh" gives null.
        boolean needsToValidatePassword = mandatory || (fieldValue != null && !fieldValue.isEmpty());
        if (needsToValidatePassword) {
            if (mandatory && (fieldValue == null || fieldValue.isEmpty())) {
                fieldError = new FieldError(nullOrEmptyMessageRes);
            } else if (fieldValue.length() < minLengthValue) {
                fieldError = new FieldError(invalidLengthMessageRes);
            }
        }

        return fieldError;
    }

    public abstract FieldError getError(String fieldValue, boolean mandatory);

    /**
     * Validates the EditText's current text, so the EditText must be non-null.
     */
    public FieldError getError(EditText editText, boolean mandatory) {
        return getError(editText.getText().toString(), mandatory);
    }

    public boolean isValid(TextInputLayout textInputLayout, boolean validateEmpty, boolean showFeedback) {
        EditText editText = textInputLayout.getEditText();
        FieldError fieldError = getError(editText, validateEmpty);

        if (showFeedback) {
            textInputLayout.setError(
                    fieldError != null ?
                            textInputLayout.getResources().getString(fieldError.getMessageRes()) :
                            ""
            );
        }

        return fieldError == null;
    }

    public boolean isValid(TextInputLayout textInputLayout, boolean validateEmpty, boolean showFeedback,
                           String fieldValueCompare) {
        throw new UnsupportedOperationException();
    }

    /**
     * Holds only a string resource id; callers turn it into text with getResources().getString, as
     * isValid does.
     */
    public static class FieldError {

        private final int messageRes;

        public FieldError(@StringRes int messageRes) {
            this.messageRes = messageRes;
        }

        @StringRes
        public int getMessageRes() {
            return messageRes;
        }

    }
}
