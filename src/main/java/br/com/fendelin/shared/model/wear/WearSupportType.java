/*
 * Tells whether a PolicySupport came from a coverage or from an assistance.
 */
package br.com.fendelin.shared.model.wear;

public enum WearSupportType {

    COVERAGE, ASSISTANCE
}
