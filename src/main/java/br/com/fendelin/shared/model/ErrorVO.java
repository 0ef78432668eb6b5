/*
 * Error body parsed from the API, with a general error code, a description and a list of per-field
 * errors; Serializable, as is the nested field type.
 */
package br.com.fendelin.shared.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ErrorVO implements Serializable {

    /**
     * Stays null when the body has no field errors.
     */
    @SerializedName("errors")
    private List<ErrorFieldVO> errorFields;
    @Expose
    private String error;
    @SerializedName("error_description")
    private String description;

    public ErrorVO(){

    }

    /**
     * Builds an error in code; the field error list stays null.
     */
    public ErrorVO(String error, String description) {
        this.error = error;
        this.description = description;
    }

    public List<ErrorFieldVO> getErrorFields() {
        return errorFields;
    }

    public String getError() {
        return error;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Debug text only; includes all three fields, with null printed as null.
     */
    @Override
    public String toString() {
        return "ErrorVO{" +
                "errorFields=" + errorFields +
                ", error='" + error + '\'' +
                ", description='" + description + '\'' +
                '}';
    }

    /**
     * One field-level error: the field's name from field_name and its message.
     */
    public static class ErrorFieldVO implements Serializable {

        @SerializedName("field_name")
        String fieldName;
        @Expose
        String message;

        public String getFieldName(){
            return fieldName;
        }

        public String getMessage(){
            return message;
        }

        @Override
        public String toString() {
            return "FieldErrorVO{" +
                    "fieldName='" + fieldName + '\'' +
                    ", message='" + message + '\'' +
                    '}';
        }
    }
}
