/*
 * Maps server-side field errors onto form input layouts and sends whatever is left over to an
 * optional catch-all handler.
 */
package br.com.fendelin.util;

import android.support.design.widget.TextInputLayout;

import br.com.fendelin.shared.model.ErrorVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Provides a builder for handling field errors in forms.
 *
 * Usage:
 *
 * <pre>
 *            final FieldErrorHandler fieldErrorHandler = new FieldErrorHandler.Builder()
 *                .withField("field_name_1", getView().getMobileNumberLayout())
 *                .unhandledError(getView())
 *                .build();
 * </pre>
 */
public class FieldErrorHandler {
    private Map<String, TextInputLayout> fieldLayouts;
    private GenericHandler genericHandler;

    private FieldErrorHandler(Builder builder) {
        this.fieldLayouts = builder.fieldLayouts;
        this.genericHandler = builder.genericHandler;
    }

    /**
     * Returns true only when every error was shown somewhere. Example: error null, fields [{phone,
     * "invalid"}] with phone registered sets "invalid" on the phone layout and returns true; add
     * an unknown field and, with a generic handler set, the whole errorVO goes to that handler
     * instead (the phone error is still shown) and true is returned, or false without one. A null
     * errorVO reaches the generic handler as null.
     */
    public boolean handleError(ErrorVO errorVO) {
        boolean hasHandledAllFields = false;

        if (errorVO != null) {
            List<ErrorVO.ErrorFieldVO> errorFields = errorVO.getErrorFields();
            // Starts true so that an empty field list counts as fully handled.
            boolean hasHandledAllFieldErrors = true;
            if (errorFields != null) {
                for (ErrorVO.ErrorFieldVO errorField : errorFields) {
                    final String field = errorField.getFieldName();
                    final String message = errorField.getMessage();
                    boolean handled;
                    // A field counts as handled only if it has a name, a message and a registered
                    // layout; any other entry marks the whole error as unhandled.
                    if (field != null && message != null && fieldLayouts.containsKey(field)) {
                        fieldLayouts.get(field).setError(message);
                        handled = true;
                    } else {
                        handled = false;
                    }

                    hasHandledAllFieldErrors = hasHandledAllFieldErrors && handled;
                }
            }

            // A top-level error message, or a missing field list, always sends the error to the
            // generic handler.
            hasHandledAllFields = errorVO.getError() == null && errorFields != null && hasHandledAllFieldErrors;
        }

        // anything not handled by the fields goes to the generic handler, which counts as handled
        if (genericHandler != null && !hasHandledAllFields) {
            genericHandler.handleError(errorVO);
            return true;
        }

        // Reached only without a generic handler, so false means some error was not shown at all.
        return hasHandledAllFields;
    }

    /**
     * Gets the whole ErrorVO, including any field errors already shown on layouts.
     */
    public interface GenericHandler {
        void handleError(ErrorVO error);
    }

    public static class Builder {
        private Map<String, TextInputLayout> fieldLayouts = new HashMap<>();
        private GenericHandler genericHandler;

        /**
         * Registering the same field name twice keeps only the last layout.
         */
        public Builder withField(String fieldName, TextInputLayout fieldLayout) {
            fieldLayouts.put(fieldName, fieldLayout);
            return this;
        }

        public Builder unhandledError(GenericHandler errorHandler) {
            this.genericHandler = errorHandler;
            return this;
        }

        public FieldErrorHandler build() {
            return new FieldErrorHandler(this);
        }
    }
}
