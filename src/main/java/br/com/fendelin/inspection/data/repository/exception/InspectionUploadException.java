/*
 * Checked exception with only the default constructor, so it carries no message.
 */
package br.com.fendelin.inspection.data.repository.exception;

public class InspectionUploadException extends Exception {

}
