/*
 * Pairs a raw string, as the API sends it, with its display form.
 */
package br.com.fendelin.android.sdk.api.type;

public interface ApiUxType {

    String getApiValue();

    String getUxValue();

}
