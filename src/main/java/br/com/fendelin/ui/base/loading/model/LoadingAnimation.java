/*
 * The three phases a loading status can report.
 */
package br.com.fendelin.ui.base.loading.model;

public enum LoadingAnimation {
    LOADING, SUCCESS, FAILED
}
