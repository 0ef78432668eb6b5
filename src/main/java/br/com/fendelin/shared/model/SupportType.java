/*
 * Kinds of support item; AssistanceVO and CoverageVO each return one fixed constant.
 */
package br.com.fendelin.shared.model;

public enum SupportType {

    ASSISTANCE,
    COVERAGE;
}
